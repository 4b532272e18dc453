/*
 * Builds the main screen from a server-sent bottom-tab layout, or from the cached copy when there
 * is no network. For each tab it creates one fragment and one top color through MainTabViewHelper
 * and shows the fragments in a ViewPager2 that cannot be swiped. Control runs from initData to
 * initViewModel, which registers observers, then to the requests; the bottom-tab observer caches
 * the layout and calls setBottomTabView, which ends in setCurrentItem. bottomTabDataList,
 * fragmentDataList and topColorDataList are filled together and read by the same index, and
 * currentPosition points into all three. Tab taps go through commonClickListener, which either
 * runs an action or switches the page.
 */
package com.main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.base.activity.BaseActivity
import com.base.bean.LayoutBean
import com.ext.initRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.http.HttpResult
import com.main.adapter.BottomTabAdapter
import com.main.adapter.FragmentViewPagerAdapter
import com.main.bean.BottomTabBean
import com.main.bean.BottomTabLayoutBean
import com.main.utils.MainTabViewCallBack
import com.main.utils.MainTabViewHelper
import com.main.utils.PopMsgDialogHelper
import com.main.utils.TestPromptDialogHelper
import com.scancode.activity.ScanCodeActivity
import com.daldavel.viewmodel.AppViewModel
import com.taoshop.fragment.TaoShopRootFragment
import com.unimp.utils.UniMPHelper
import com.utils.CommonShareDialogHelper
import com.utils.LogHelper
import com.utils.NetWorkHelper
import com.utils.PreferenceHelper
import com.utils.SaveImageHelper
import com.utils.SoftHelper
import com.utils.StatusBarHelper
import com.utils.StatusBarUtil
import com.utils.StringHelper
import com.utils.TaoShopHelper
import com.utils.ToastHelper
import com.utils.WeChatHelper
import com.utils.YIntentHelper
import com.symetia.zkb.R
import kotlinx.android.synthetic.main.activity_main_test.*
import kotlin.system.exitProcess

class MainActivity: BaseActivity() {

    companion object{
        /**
         * Set in initView, so reading it before the first instance's initView throws
         * UninitializedPropertyAccessException; each new instance overwrites it.
         */
        lateinit var mActivity: MainActivity

        /**
         * 封装Intent
         */
        fun startActivity(context: Context?){
            val intent = Intent(context, MainActivity::class.java)
            // With a null context nothing is started.
            context?.startActivity(intent)
        }


    }

    /**
     * Assigned as the first step of initData, before any request is sent.
     */
    private var appViewModel: AppViewModel?=null

    //退出时间
    private var exitTime: Long = 0

    //当前页位置
    private var currentPosition = 0

    override fun getLayoutResource(): Int {
        return R.layout.activity_main_test
    }

    /**
     * Wraps the same bottomTabDataList object, so clearing and refilling that list only needs a
     * notify to show the new tabs.
     */
    private var mAdapter: BottomTabAdapter?=null

    //fragment数据列表
    private var fragmentDataList = java.util.ArrayList<Fragment>()

    //底部tab数据列表
    private var bottomTabDataList = java.util.ArrayList<BottomTabLayoutBean>()

    //顶部样式的数据列表
    private var topColorDataList = ArrayList<Int>()

    override fun initView() {
        mActivity = this
    }

    override fun initData() {
        initViewModel()
        // When the isTest string resource equals "yes", a prompt dialog is shown before loading.
        if ("yes" == getString(R.string.isTest)) {
            TestPromptDialogHelper.promptCommonDialog(mBaseActivity())
        }
        // Online path: the three results arrive through the observers, so initViewModel must
        // already have run.
        if (NetWorkHelper.hasNet(mBaseActivity())) {
            appViewModel?.requestBottomTab(mBaseActivity())
            appViewModel?.requestVersion(mBaseActivity(), SoftHelper.getVersionCode(mBaseActivity()))
            appViewModel?.requestPopMsg(mBaseActivity())
        }else{
            // Offline path: reads the one-element JSON list that the bottom-tab observer saved; an
            // empty stored string leaves the list empty.
            var bottomTabBeanList = ArrayList<BottomTabBean>()
            val bottomTabData = PreferenceHelper.getInstance(mBaseActivity()).getString("bottomTabData", "")
            if (!TextUtils.isEmpty(bottomTabData)){
                bottomTabBeanList = Gson().fromJson(bottomTabData, object : TypeToken<ArrayList<BottomTabBean>>(){}.type)
            }
            if (bottomTabBeanList.isNotEmpty()) {
                // Only the first cached bean is used, matching the single bean the observer
                // stores.
                setBottomTabView(bottomTabBeanList[0])
            }else{
                ToastHelper.shortToast(mBaseActivity(), "请打开网络后重新进入再使用")
            }
        }
        // In the offline path this runs after setBottomTabView, so the first setCurrentItem finds
        // mAdapter null and skips the notify; the adapter then shows the list as already filled.
        initAdapter()
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager(){
        // The adapter holds the fragmentDataList reference that setBottomTabView has just
        // refilled.
        viewPager?.adapter = FragmentViewPagerAdapter(this, fragmentDataList)
        // Swiping is off, so pages change only through setCurrentItem.
        viewPager?.isUserInputEnabled = false
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        tabRecyclerView?.initRecyclerView(mBaseActivity(), 0, bottomTabDataList.size, 0, false)
    }

    /**
     * 初始化Adapter
     */
    private fun initAdapter() {
        mAdapter = BottomTabAdapter(bottomTabDataList)
        tabRecyclerView?.adapter = mAdapter
        // Passes the tapped index together with the bean at that index.
        mAdapter?.setOnItemClickListener { adapter, view, i ->
            commonClickListener(i, bottomTabDataList[i])
        }
    }

    //底部点击
    private fun commonClickListener(position: Int, bean: BottomTabLayoutBean?) {
        // Any exception from a branch is printed and swallowed, so a bad tab entry does nothing
        // instead of crashing.
        try {
            // A null bean or a null need_login makes the tap do nothing, not even switch the page.
            if (bean?.need_login != null) {
                // Any value other than "0" requires a stored token; without one the login screen
                // opens and the tap stops here.
                if ("0" != bean.need_login) {
                    if (TextUtils.isEmpty(PreferenceHelper.getInstance(mBaseActivity()).token)){
                        YIntentHelper.toLogin(mBaseActivity(), "main", position)
                        return
                    }
                }
                // Action types such as web view, mini program, share, widget, Taobao order list,
                // image saving and scan leave the current page as it is; only the IM types (when
                // allowed) and unmatched types call setCurrentItem.
                if (bean.type != null && "sysurl" == bean.type) {
                    // A missing func_arg or url passes an empty string.
                    YIntentHelper.openSystemWebView(mBaseActivity(), if (bean.func_arg!=null && bean.func_arg.url!=null) bean.func_arg.url else "")
                } else if (bean.type != null && "wx_app_view" == bean.type) {
                    WeChatHelper.openWeChatApplets(
                        mBaseActivity(), getString(R.string.wx_appid), if (bean.func_arg?.appid!=null) bean.func_arg?.appid.toString() else "", if (bean.func_arg?.path!=null) bean.func_arg?.path.toString() else ""
                    )
                } else if (bean.type != null && "wx_share" == bean.type) {
                    if (bean.func_arg!=null)
                    CommonShareDialogHelper.commonShareDialog(
                        mBaseActivity(),
                        getString(R.string.wx_appid),
                        bean.func_arg.title,
                        bean.func_arg.ico,
                        bean.func_arg.url,
                        bean.func_arg.sub_title
                    ) { }
                } else if (bean.type != null && "remote_loadwgt" == bean.type) {
                    if (bean.func_arg!=null)
                    UniMPHelper.upDateWgt(mBaseActivity() as FragmentActivity, bean.func_arg.wgt_url, bean.func_arg.wgt_name, bean.func_arg.wgt_proname)
                } else if (bean.type != null && "tb_orderlist_view" == bean.type) {
                    TaoShopHelper.openTaoBaoApp(mBaseActivity(), "", "tbopen://h5.m.taobao.com/mlapp/olist.html")
                } else if (bean.type != null && "sys_save_image" == bean.type) {
                    SaveImageHelper.save(mBaseActivity(), bean.func_arg?.file, bean.func_arg?.msg)
                } else if (bean.type != null && "im_chat_view" == bean.type || bean.type != null && "im_contact_view" == bean.type || bean.type != null && "im_myinfo_view" == bean.type) {
                    // IM tabs switch only when the IM flag is "1" and a token exists. With flag
                    // "1" and no token the login screen opens. Every other combination shows the
                    // same "IM not enabled" toast.
                    if ("1" == StringHelper.getImOpen(mBaseActivity()) && !TextUtils.isEmpty(StringHelper.getToken(mBaseActivity()))) {
                        setCurrentItem(position)
                    } else if ("1" == StringHelper.getImOpen(mBaseActivity()) && TextUtils.isEmpty(StringHelper.getToken(mBaseActivity()))) {
                        ToastHelper.shortToast(mBaseActivity(), "请先登录")
                        YIntentHelper.toLogin(mBaseActivity())
                    } else if ("0" == StringHelper.getImOpen(mBaseActivity()) && !TextUtils.isEmpty(StringHelper.getToken(mBaseActivity()))) {
                        ToastHelper.shortToast(mBaseActivity(), "后台未打开IM功能")
                    } else {
                        ToastHelper.shortToast(mBaseActivity(), "后台未打开IM功能")
                    }
                } else if (bean.type != null && "aroundshop_good_detail" == bean.type) {
                    val intent = Intent(mBaseActivity(), ScanCodeActivity::class.java)
                    // With a null func_arg or optype, toString yields the text "null".
                    intent.putExtra("opType", bean.func_arg?.optype.toString())
                    startActivity(intent)
                }else{
                    // Any unmatched type, including unknown ones, switches to that tab's page.
                    setCurrentItem(position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置显示的fragment
     */
    private fun setCurrentItem(item: Int, smoothScroll: Boolean = false) {
        // Precondition: item must be a valid index into topColorDataList, or the final line
        // throws.
        currentPosition = item
        tabRecyclerView?.scrollToPosition(item)
        viewPager?.setCurrentItem(item, smoothScroll)
        // Only the tapped index ends up checked; with an empty list the loop does not run.
        for (i in 0..bottomTabDataList.size - 1) {
            bottomTabDataList[i].isChecked = i == item
        }
        mAdapter?.notifyDataSetChanged()
        // For example, item 2 applies topColorDataList[2].
        setCurrentTopColor(topColorDataList[currentPosition])
    }

    /**
     * 初始化ViewModel
     */
    private fun initViewModel(){
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        appViewModel?.requestBottomTabResult()?.observe(this, object : Observer<HttpResult<Any>>{
            override fun onChanged(result: HttpResult<Any>?) {
                // Only errcode 200 is handled; data is cast to BottomTabBean and stored as a
                // one-element list, so the offline path in initData reads the same shape.
                if (result!=null && result.errcode == 200){
                    val bean = result.data as BottomTabBean
                    val bottomTabBeanList = ArrayList<BottomTabBean>()
                    bottomTabBeanList.add(bean)
                    PreferenceHelper.getInstance(mBaseActivity()).put("bottomTabData", Gson().toJson(bottomTabBeanList))
                    setBottomTabView(bean)
                }
            }
        })

        appViewModel?.requestVersionResult()?.observe(this, object : Observer<HttpResult<Any>>{
            override fun onChanged(result: HttpResult<Any>?) {
            }
        })

        appViewModel?.requestPopMsgResult()?.observe(this, object :Observer<HttpResult<Any>>{
            override fun onChanged(result: HttpResult<Any>?) {
                if (result!=null && result.errcode == 200){
                    // The pop message is parsed from result.text rather than result.data.
                    val bean = Gson().fromJson(result.text, LayoutBean::class.java)
                    PopMsgDialogHelper.popMsgDialog(mBaseActivity(), bean)
                }
            }
        })
    }

    //初始化布局
    private fun setBottomTabView(bean: BottomTabBean?){
        bottomTabDataList.clear()
        // Precondition: bean and its layout are non-null, otherwise the !! throws
        // NullPointerException before any list is cleared further.
        bottomTabDataList.addAll(bean?.layout!!)
        fragmentDataList.clear()
        topColorDataList.clear()
        if (bottomTabDataList.isNotEmpty()) {
            for (i in 0 until bottomTabDataList.size) {
                // Fragments and colors are appended in the order the callback fires, so they line
                // up with the tabs only if it fires once per tab with a non-null fragment.
                MainTabViewHelper.getMainTabView(mBaseActivity(), i, bottomTabDataList[i], object : MainTabViewCallBack {
                    override fun back(mFragment: Fragment?, topColor: Int) {
                        fragmentDataList.add(mFragment!!)
                        topColorDataList.add(topColor)
                    }
                })
            }
            // A non-negative lastChoicePosition extra wins; otherwise focus_index is used. For
            // example, a missing extra reads -1, so a focus_index of 2 selects tab 2.
            currentPosition = if (intent.getIntExtra("lastChoicePosition", -1) >= 0)
                intent.getIntExtra("lastChoicePosition", -1)
            else bean.focus_index.toInt()
        }
        // The pager is set up even with no tabs, but setCurrentItem is skipped in that case.
        initViewPager()
        if (bottomTabDataList.isNotEmpty()) setCurrentItem(currentPosition)
    }

    /**
     * 初始化头部样式
     */
    private fun setCurrentTopColor(topColor: Int) {
        // A color of -1 marks a tab that does not use a fixed color; for it the Taobao root
        // fragment is refreshed instead of the status bar being colored.
        if (topColor == -1) {
            try {
                if (TaoShopRootFragment.mFragment != null) {
                    TaoShopRootFragment.mFragment?.myRefreshData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            StatusBarHelper.setTopColor(mBaseActivity(), topColor)
        }
    }

    /**
     * 设置头部颜色
     */
    fun setTopColor(color: String) {
        // Only acts while the current tab's color is -1. Color.parseColor throws
        // IllegalArgumentException on an unparsable string.
        val top = topColorDataList[currentPosition]
        if (top == -1) {
            if (!TextUtils.isEmpty(color))
                StatusBarUtil.setColor(this, Color.parseColor(color), 0)
        }
    }

    /**
     * 处理底部点击操作跳转
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 0 to 4 with RESULT_OK and data replay the tap on that tab index. For
        // example, code 3 is replayed only when there are at least 4 tabs.
        if (requestCode in 0..4 && data != null && resultCode == Activity.RESULT_OK) {
            if (bottomTabDataList.size >= requestCode + 1)
                commonClickListener(requestCode, bottomTabDataList[requestCode])
        } else {
            LogHelper.i("data===", "===requestCode===$requestCode")
        }
    }

    /**
     * 退出系统
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Reacts only to the first down event of the back key, ignoring auto-repeat.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            // exitTime starts at 0, so the first press always shows the toast. A second press
            // within 2000 ms finishes the activity and ends the process.
            if (System.currentTimeMillis() - exitTime <= 2000) {
                this.finish()
                exitProcess(0)
            } else {
                ToastHelper.shortToast(mBaseActivity(), "再按一次退出")
                exitTime = System.currentTimeMillis()
            }
            // The back key is consumed in both cases, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setListener() {}

}
