/*
 * Runs a login screen that signs a user in by password, by SMS code or through WeChat, posting
 * each attempt to the server built from the stored home URL. Click listeners check the input, then
 * call one of the request methods; every successful login stores the token and user info and goes
 * to requestBind, which, on success, runs the permission step that ends in setBackData. loginType,
 * set by setLoginTypeState, decides which request the login button sends. WeChat answers and pages
 * opened for a result can route back into requestBind with a shop id. requestBind also asks the
 * view model to reload the app config, whose result is handled by the observer set up in
 * initViewModel.
 */
package com.login.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.rongcloud.im.im.IMManager

import com.base.bean.SendBean
import com.base.fragment.BaseFragment
import com.ext.goneViews
import com.ext.showViews
import com.google.gson.Gson
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.login.activity.BindPhoneInvitationCodeActivity
import com.login.activity.InvitationCodeActivity
import com.login.activity.RegisterActivity
import com.login.bean.LoginBean
import com.login.bean.PushBindBean
import com.login.bean.WeChatLoginBean
import com.main.activity.MainActivity
import com.push.utils.JGPushHelper
import com.rongclound.utils.RongCloundHelper
import com.daldavel.bean.ConfigBean
import com.daldavel.viewmodel.AppViewModel
import com.pay.utils.OnLinePayHelper
import com.utils.ColorHelper
import com.utils.CommonDialogCallBackHelper
import com.utils.CountDownTimerUtils
import com.utils.LogHelper
import com.utils.PermissionsDialogHelper
import com.utils.PermissionsHelper
import com.utils.PermissionsXCallBackHelper
import com.utils.PreferenceHelper
import com.utils.ProgressDialogHelper
import com.utils.StringHelper
import com.utils.TaoShopHelper
import com.utils.ToastHelper
import com.symetia.zkb.R
import kotlinx.android.synthetic.main.activity_login.*

class LoginRootFragment : BaseFragment() {

    // mFragment is set to the live instance in initView and cleared in onDestroy only when it
    // still points at that same instance, so a newer page is not wiped by an older one.
    companion object {

        /**
         * The three strings are only stored here; they are read lazily by the showBack, title and
         * from properties below, so changing a key here means changing it there too.
         */
        fun newInstance(showBack: String, title: String, from: String): LoginRootFragment {
            val fragment = LoginRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("from", from)
            fragment.arguments = arguments
            return fragment
        }

        //fragment
        var mFragment: LoginRootFragment? = null
    }

    // A missing showBack argument falls back to "show", which makes the back button visible and
    // lets setBackData finish the activity.
    private val showBack: String by lazy { arguments().getString("showBack") ?: "show" }
    private val title: String by lazy { arguments().getString("title") ?: "" }
    private val from: String by lazy { arguments().getString("from") ?: "" }

    //viewModel
    private var appViewModel: AppViewModel? = null

    //1 pwd 密码登录 2 code 验证码登录 默认为 pwd
    private var loginType = ""
    // 密码显示隐藏
    private var pwdVisible = false

    /*********************************** basic ************************************************************/
    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        // Publishes this instance through the companion field before any listener or request can
        // run.
        mFragment = this
        showViews(rightText)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released so the static field does not keep a closed page and its activity alive.
        if (mFragment === this) mFragment = null
    }

    override fun setListener() {
        backLayout?.setOnClickListener {
            // When showBack is anything but "show" the tap does nothing; initData also hides this
            // layout in that case.
            if ("show" == showBack) {
                mBaseActivity().finish()
            }
        }
        rightLayout?.setOnClickListener {
            // Request code 3 is one of the codes handled in myActivityResult, so a registration
            // that returns RESULT_OK with a shopId extra goes straight to requestBind.
            startActivityForResult(Intent(mBaseActivity(), RegisterActivity::class.java), 3)
        }
        //pwdLoginBtn
        pwdLoginBtn?.setOnClickListener {
            setLoginTypeState("pwd")
        }
        //codeLoginBtn
        codeLoginBtn?.setOnClickListener {
            setLoginTypeState("code")
        }
        //show passwrod
        showPwdLayout?.setOnClickListener {
            pwdVisible = !pwdVisible
            setShowPwdState(pwdVisible)
        }
        //getCodeBtn
        getCodeBtn?.setOnClickListener {
            if (TextUtils.isEmpty(inputPhoneNumber?.text)) {
                ToastHelper.shortToast(mBaseActivity(), inputPhoneNumber?.hint)
                return@setOnClickListener
            }
            requestSend(inputPhoneNumber?.text.toString())
        }
        //loginBtn
        loginBtn?.setOnClickListener {
            // Checks run in a fixed order: agreement box, phone number, then only the field that
            // belongs to the current loginType. The first failure shows a toast and stops. For
            // empty fields, the toast text is that field's hint.
            if (!checkBox.isChecked) {
                ToastHelper.shortToast(mBaseActivity(), "您需要阅读并同意服务条款。")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(inputPhoneNumber?.text)) {
                ToastHelper.shortToast(mBaseActivity(), inputPhoneNumber?.hint)
                return@setOnClickListener
            }
            // Any loginType other than "pwd" uses the code branch. Before initData calls
            // setLoginTypeState, loginType is empty, so a click then would take this else path.
            if ("pwd" == loginType) {
                if (TextUtils.isEmpty(inputPwdView?.text)) {
                    ToastHelper.shortToast(mBaseActivity(), inputPwdView?.hint)
                    return@setOnClickListener
                }
                requestLogin(inputPhoneNumber?.text.toString(), inputPwdView?.text.toString())
            } else {
                if (TextUtils.isEmpty(inputCodeView?.text)) {
                    ToastHelper.shortToast(mBaseActivity(), inputCodeView?.hint)
                    return@setOnClickListener
                }
                requestMobileLogin(inputPhoneNumber?.text.toString(), inputCodeView?.text.toString())
            }
        }
        //checkBoxLayout
        checkBoxLayout?.setOnClickListener {
            // The whole layout toggles the box, so taps beside the small checkbox also count.
            checkBox?.setChecked(!checkBox.isChecked)
        }
        //agreementText
        agreementText?.setOnClickListener {
            // The agreement page URL is the home URL with "appview/useragreement" appended.
            TaoShopHelper.openWebView(mBaseActivity(), "", StringHelper.getHomeUrl(mBaseActivity()) + "appview/useragreement")
        }
        //weChatLoginBtn
        weChatLoginBtn?.setOnClickListener {
            if (!checkBox.isChecked) {
                ToastHelper.shortToast(mBaseActivity(), "您需要阅读并同意服务条款。")
                return@setOnClickListener
            }
            // The agreement check above also applies to WeChat login. Only the first value passed
            // to the callback is used; it is sent to requestWxLogin as the code.
            OnLinePayHelper.weChatBind(mBaseActivity(), getString(R.string.wx_appid)) { code, _ ->
                requestWxLogin(code)
            }
        }
    }

    override fun initData() {
        if ("show" == showBack) {
            showViews(backLayout)
        } else {
            goneViews(backLayout)
        }
        centerText?.text = title
        rightText?.text = "注册"

        // The screen always opens in password mode with the password hidden, since pwdVisible
        // starts false.
        setLoginTypeState("pwd")
        setShowPwdState(pwdVisible)
        //key为weChatLoginOpen的值为1代表开启微信登录，0代表隐藏微信登录
        if ("1" == PreferenceHelper.getInstance(mBaseActivity()).getString("weChatLoginOpen", "0")) {
            showViews(weChatLoginLayout)
        } else {
            goneViews(weChatLoginLayout)
        }
        //初始化viewModel
        initViewModel()
    }

    /*********************************** method ************************************************************/
    //initViewModel
    private fun initViewModel() {
        // The observer is bound to this fragment's lifecycle. It receives the config that
        // requestBind asks for through requestConfig. A null result or an errcode other than 200
        // is ignored. On success, im_open and im_appkey are saved first; the IM client is started
        // only when im_open is "1" and the key is not empty.
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        appViewModel?.requestConfigResult()?.observe(this, Observer<HttpResult<*>> { result ->
            if (result != null && result.errcode == 200) {
                val data = (result.data as ConfigBean)
                PreferenceHelper.getInstance(mBaseActivity()).put("imOpen", data.im_open)
                PreferenceHelper.getInstance(mBaseActivity()).put("imAppKey", data.im_appkey)
                if ("1" == data.im_open && !TextUtils.isEmpty(data.im_appkey)) {
                    IMManager.getInstance().init(mBaseActivity(), data.im_appkey)
                    RongCloundHelper.requestGetToken(mBaseActivity(), data.im_appkey)
                }
            }
        })
    }

    //设置登录方式切换状态
    private fun setLoginTypeState(type: String) {
        // Stores the mode that the login button reads, then restyles both tabs. The active tab
        // gets black_3 at 18f, the other gray_9 at 15f, and only the matching input layout is
        // visible.
        loginType = type
        if ("pwd" == type) {
            pwdLoginBtn?.setTextColor(ColorHelper.getColor(mBaseActivity(), R.color.black_3))
            pwdLoginBtn?.textSize = 18f
            codeLoginBtn?.setTextColor(ColorHelper.getColor(mBaseActivity(), R.color.gray_9))
            codeLoginBtn?.textSize = 15f
            showViews(pwdLayout)
            goneViews(codeLayout)
        } else {
            pwdLoginBtn?.setTextColor(ColorHelper.getColor(mBaseActivity(), R.color.gray_9))
            pwdLoginBtn?.textSize = 15f
            codeLoginBtn?.setTextColor(ColorHelper.getColor(mBaseActivity(), R.color.black_3))
            codeLoginBtn?.textSize = 18f
            goneViews(pwdLayout)
            showViews(codeLayout)
        }
    }

    //显示隐藏密码切换设置
    private fun setShowPwdState(isShow: Boolean) {
        // Switching between the hide-returns and password transformation methods shows or masks
        // the typed password. The icon changes along with it.
        if (isShow) {
            showPwdImage?.setBackgroundResource(R.mipmap.show_pwd_image)
            inputPwdView?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            showPwdImage?.setBackgroundResource(R.mipmap.close_pwd_image)
            inputPwdView?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // After the transformation changes, the cursor is put back at the end of the typed text;
        // an empty field is skipped.
        if (!TextUtils.isEmpty(inputPwdView?.text)) {
            inputPwdView?.setSelection(inputPwdView?.text!!.length)
        }
    }

    //requestLogin
    private fun requestLogin(account: String, password: String) {
        // The progress dialog is shown before the post and closed first thing in the callback,
        // whatever the errcode.
        ProgressDialogHelper.showProgressDialog(mBaseActivity(), "")
        val map = HashMap<String, String>()
        map["account"] = account
        map["password"] = password
        HttpHelper.post(mBaseActivity(), "${StringHelper.getHomeUrl(mBaseActivity())}api/user/login", map, LoginBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(info: IBaseModel?) {
                val result = info as HttpResult<*>
                ProgressDialogHelper.cancelProgressDialog()
                if (result.errcode == 200) {
                    // Account, password, token and the raw response text are all stored before the
                    // push bind starts. The login is therefore saved even if the bind later fails.
                    // shop_id from the reply becomes the push alias inside requestBind.
                    val data = (result.data as LoginBean)
                    PreferenceHelper.getInstance(mBaseActivity()).setAccount(account)
                    PreferenceHelper.getInstance(mBaseActivity()).setPassword(password)
                    PreferenceHelper.getInstance(mBaseActivity()).setToken(data.userinfo.token)
                    PreferenceHelper.getInstance(mBaseActivity()).setUserInfo(result.text)
                    requestBind(JGPushHelper.getRegistrationID(mBaseActivity()), data.userinfo.shop_id)
                } else {
                    ToastHelper.shortToast(mBaseActivity(), result.errmsg)
                }
            }
        })
    }

    //验证码接口
    private fun requestSend(mobile: String) {
        ProgressDialogHelper.showProgressDialog(mBaseActivity(), "")
        val map = HashMap<String, String>()
        map["mobile"] = mobile//手机号
        // The event value "mobilelogin" is sent with the phone number as the purpose of the SMS
        // code.
        map["event"] = "mobilelogin"//登录事件
        HttpHelper.post(mBaseActivity(), "${StringHelper.getHomeUrl(mBaseActivity())}api/sms/send", map, SendBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(info: IBaseModel?) {
                val result = info as HttpResult<*>
                ProgressDialogHelper.cancelProgressDialog()
                // The server message is shown whether or not the send succeeded. The countdown on
                // getCodeBtn starts only on errcode 200, with 60000 and 1000 passed as its two
                // timings.
                ToastHelper.shortToast(mBaseActivity(), result.errmsg)
                if (result.errcode == 200) {
                    CountDownTimerUtils(getCodeBtn, 60000, 1000).start()
                }
            }
        })
    }

    //手机验证码登录接口
    private fun requestMobileLogin(mobile: String, captcha: String) {
        ProgressDialogHelper.showProgressDialog(mBaseActivity(), "")
        val map = HashMap<String, String>()
        map["mobile"] = mobile//手机号
        map["captcha"] = captcha//验证码
        HttpHelper.post(mBaseActivity(), "${StringHelper.getHomeUrl(mBaseActivity())}api/user/mobilelogin", map, LoginBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(info: IBaseModel?) {
                val result = info as HttpResult<*>
                ProgressDialogHelper.cancelProgressDialog()
                if (result.errcode == 200) {
                    val data = (result.data as LoginBean)
                    // Unlike the password path, the stored password here is the one in the server
                    // reply's userinfo, not anything the user typed.
                    PreferenceHelper.getInstance(mBaseActivity()).setAccount(mobile)
                    PreferenceHelper.getInstance(mBaseActivity()).setPassword(data.userinfo.password)
                    PreferenceHelper.getInstance(mBaseActivity()).setToken(data.userinfo.token)
                    PreferenceHelper.getInstance(mBaseActivity()).setUserInfo(result.text)
                    requestBind(JGPushHelper.getRegistrationID(mBaseActivity()), data.userinfo.shop_id)
                } else {
                    ToastHelper.shortToast(mBaseActivity(), result.errmsg)
                }
            }
        })
    }

    //requestBind
    private fun requestBind(registrationId: String, shopId: String) {
        // Only the push registration id is posted; shopId is kept for the success callback. The
        // server message is always shown as a toast. Only errcode 200 sets the push alias and
        // moves on to requestPermissions.
        ProgressDialogHelper.showProgressDialog(mBaseActivity(), "")
        val map = HashMap<String, String>()
        map["registration_id"] = registrationId
        HttpHelper.post(mBaseActivity(), "${StringHelper.getHomeUrl(mBaseActivity())}api/push/bind", map, PushBindBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(info: IBaseModel?) {
                val result = info as HttpResult<*>
                ProgressDialogHelper.cancelProgressDialog()
                ToastHelper.shortToast(mBaseActivity(), result.errmsg)
                if (result.errcode == 200) {
                    JGPushHelper.setAlias(mBaseActivity(), alias = shopId)
                    //权限处理
                    requestPermissions()
                }
            }
        })
        //重新加载app 配置
        appViewModel?.requestConfig(mBaseActivity())
    }

    //requestWxLogin
    fun requestWxLogin(code: String) {
        ProgressDialogHelper.showProgressDialog(mBaseActivity(), "")
        val map = HashMap<String, String>()
        map["code"] = code
        // The WeChat code is the only field sent. The reply's errcode picks one of four branches
        // below.
        HttpHelper.post(mBaseActivity(), "${StringHelper.getHomeUrl(mBaseActivity())}api/user/wxlogin", map, LoginBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(info: IBaseModel?) {
                val result = info as HttpResult<*>
                ProgressDialogHelper.cancelProgressDialog()
                LogHelper.i("data===", "===errcode===" + result.errcode)
                when (result.errcode) {
                    // For errcode 30101 and 30102, the raw response text is parsed again with Gson
                    // to read authtoken. That token is passed on to the opened page, under request
                    // code 1 or 2 respectively.
                    30101 -> {
                        val bean = Gson().fromJson(result.text, WeChatLoginBean::class.java)
                        val intent = Intent(mBaseActivity(), BindPhoneInvitationCodeActivity::class.java)
                        intent.putExtra("authToken", bean.authtoken)
                        startActivityForResult(intent, 1)
                    }
                    30102 -> {
                        val bean = Gson().fromJson(result.text, WeChatLoginBean::class.java)
                        val intent = Intent(mBaseActivity(), InvitationCodeActivity::class.java)
                        intent.putExtra("authToken", bean.authtoken)
                        startActivityForResult(intent, 2)
                    }
                    200 -> {
                        val data = (result.data as LoginBean)
                        // Only the mobile, token and user info are stored here; the WeChat path
                        // never sets a password.
                        PreferenceHelper.getInstance(mBaseActivity()).setAccount(data.userinfo.mobile)
                        PreferenceHelper.getInstance(mBaseActivity()).setToken(data.userinfo.token)
                        PreferenceHelper.getInstance(mBaseActivity()).setUserInfo(result.text)
                        requestBind(JGPushHelper.getRegistrationID(mBaseActivity()), data.userinfo.shop_id)
                    }
                    else -> {
                        ToastHelper.shortToast(mBaseActivity(), result.errmsg)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        myActivityResult(requestCode, resultCode, data)
    }

    fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 1, 2 and 3 match the bind-phone, invitation-code and register pages opened
        // above. Only a RESULT_OK reply that carries data moves on to requestBind, using that
        // data's shopId extra. Any other code or result is ignored.
        if (requestCode == 1 || requestCode == 2 || requestCode == 3) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                val shopId = data.getStringExtra("shopId")
                requestBind(JGPushHelper.getRegistrationID(mBaseActivity()), shopId)
            }
        }
    }

    // Always reports RESULT_OK to the host activity with an empty intent. Example: with from =
    // "main" and showBack = "hide", MainActivity is started but this page stays open; with
    // showBack = "show", the host activity is finished as well.
    fun setBackData() {
        val intent = Intent()
        mBaseActivity().setResult(Activity.RESULT_OK, intent)
        if ("main" == from) {
            startActivity(Intent(mBaseActivity(), MainActivity::class.java))
        }
        if ("show" == showBack) {
            mBaseActivity().finish()
        }
    }

    /************************************************* 权限处理 *************************************************/
    //获取网络权限
    private fun requestPermissions() {
        // When the permission is already granted, the page completes. The remind flag is set back
        // to true, so if the permission is missing on a later login the dialog shows again.
        if (PermissionsHelper.isHasSplashPermissionX(mBaseActivity())) {
            setBackData()
            PreferenceHelper.getInstance(mBaseActivity()).put("remindOpenSplashPermission", true)
        } else if (PreferenceHelper.getInstance(mBaseActivity()).getBoolean("remindOpenSplashPermission", true)) {
            //访问网络权限提示弹窗
            PermissionsDialogHelper.permissionsDialog(mBaseActivity(), object : CommonDialogCallBackHelper {
                override fun back(viewId: Int, msg: String) {
                    when (viewId) {
                        // After the permission request, the page completes only through the
                        // helper's back callback.
                        R.id.confirmTextView -> {
                            //权限授权
                            PermissionsHelper.getPermissionsX(mBaseActivity(), PermissionsHelper.getNetWorkPermission(), object : PermissionsXCallBackHelper {
                                override fun back() {
                                    setBackData()
                                }
                            })
                        }
                        else -> {
                            setBackData()
                            // The cancel button, labeled "不再提醒", completes the page and stores
                            // false. On later logins, the remind check then fails and the final
                            // else completes without showing the dialog.
                            PreferenceHelper.getInstance(mBaseActivity()).put("remindOpenSplashPermission", false)
                        }
                    }
                }
            }, content = "为了正常识别手机设备和运营商网络，保证您正常使用，请您允许" + getString(R.string.app_name) + "使用获取设备信息权限。", cancelText = "不再提醒")
        } else {
            // Reached when the permission is missing and the user has turned off the reminder.
            setBackData()
        }
    }
}
