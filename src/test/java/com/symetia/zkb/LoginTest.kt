/*
 * Drives the login activity through its password, SMS code, WeChat and registration paths against
 * the API stub. Each test checks the saved token, the push alias, the activity result and the
 * toasts. Robolectric gives each test a fresh application, so preferences start empty. setUp
 * builds a new login activity with the extras the login helper uses. HTTP replies arrive from
 * another thread, so each check that follows a request waits through ApiStub.waitUntil.
 */
package com.symetia.zkb

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import cn.rongcloud.im.im.IMManager
import com.login.activity.BindPhoneInvitationCodeActivity
import com.login.activity.LoginActivity
import com.login.activity.RegisterActivity
import com.main.activity.MainActivity
import com.symetia.zkb.wxapi.WXEntryActivity
import com.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * The Robolectric application; its preferences hold the token, account and alias that the
     * assertions read.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Reassigned by the WeChat test, which rebuilds the activity after changing a preference.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        ApiStub.ensureRunning()
        // the intent YIntentHelper.toLogin makes for a login-only tab
        val intent = Intent(context, LoginActivity::class.java)
            .putExtra("showBack", "show").putExtra("title", "").putExtra("from", "main")
        activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * performClick runs the click listener synchronously; any request it starts still answers
     * later.
     */
    private fun click(id: Int) = activity.findViewById<android.view.View>(id).performClick()

    /**
     * Returns null while no alias has been stored.
     */
    private fun pushAlias() = context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).getString("alias", null)

    private fun token() = PreferenceHelper.getInstance(context).token

    @Test
    fun passwordLoginSavesTokenBindsPushAndReturnsOk() {
        // With the phone-state permission granted, no permission dialog interrupts the login,
        // unlike in the code-login test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        type(R.id.inputPhoneNumber, "13800000001")
        type(R.id.inputPwdView, "123456")
        // Ticks the agreement; without it the login button only toasts, as
        // agreementAndEmptyFieldsStopTheRequest shows.
        click(R.id.checkBoxLayout)
        click(R.id.loginBtn)
        // Waits until the activity finishes; every check below relies on the flow having completed
        // by then.
        ApiStub.waitUntil { activity.isFinishing }

        assertTrue(token().isNotEmpty())
        assertEquals("1001", pushAlias())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // nextStartedActivity pops the intent from the queue, so a second call would see the next
        // one.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // the reloaded config has im_open "1": the IM client connects with the user's IM token
        ApiStub.waitUntil { IMManager.getInstance().isConnected }
    }

    @Test
    fun wrongPasswordToastsServerMessageAndSavesNothing() {
        type(R.id.inputPhoneNumber, "13800000001")
        type(R.id.inputPwdView, "000000")
        click(R.id.checkBoxLayout)
        click(R.id.loginBtn)
        // Waits for any toast, then checks its exact text, which comes from the stub's error
        // reply.
        ApiStub.waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        // With no token stored, the token reads as an empty string, not null.
        assertEquals("", token())
        // A failed login must leave the activity open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun agreementAndEmptyFieldsStopTheRequest() {
        type(R.id.inputPhoneNumber, "13800000001")
        type(R.id.inputPwdView, "123456")
        click(R.id.loginBtn)
        // The validation toasts appear before any request is made, so these checks need no wait.
        assertEquals("您需要阅读并同意服务条款。", ShadowToast.getTextOfLatestToast())

        // Clicking toggles the agreement on, which moves validation on to the now-empty password.
        click(R.id.checkBoxLayout)
        type(R.id.inputPwdView, "")
        click(R.id.loginBtn)
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())

        // The phone error wins while the password is also empty, so the phone number is checked
        // first.
        type(R.id.inputPhoneNumber, "")
        click(R.id.loginBtn)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // no request was made: the progress dialog of a request never showed
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun codeLoginWithSentCodeThenPermissionPromptRefusedForGood() {
        // Switches to code login before the phone number is typed.
        click(R.id.codeLoginBtn)
        type(R.id.inputPhoneNumber, "13900000009")
        click(R.id.getCodeBtn)
        // Waits for the get-code button to turn disabled before the code is read from the stub's
        // log.
        ApiStub.waitUntil { !activity.findViewById<TextView>(R.id.getCodeBtn).isEnabled }
        // smsCode takes the last code logged for this number, so earlier sends in the same log
        // file do not interfere.
        type(R.id.inputCodeView, ApiStub.smsCode("13900000009"))
        click(R.id.checkBoxLayout)
        click(R.id.loginBtn)
        // without the phone-state permission its dialog asks; "不再提醒" goes on without it
        ApiStub.waitUntil { (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.cancelTextView))?.text == "不再提醒" }
        // getLatestDialog cannot be null here, because the wait above already found its cancel
        // text.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancelTextView).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The account preference holds the phone number that logged in.
        assertEquals("13900000009", PreferenceHelper.getInstance(context).getString("account", ""))
        assertTrue(token().isNotEmpty())
        // The no-reminder choice stores false under remindOpenSplashPermission; the default read
        // here is true, so only a stored false passes.
        assertFalse(PreferenceHelper.getInstance(context).getBoolean("remindOpenSplashPermission", true))
    }

    @Test
    fun weChatLoginOfUnboundAccountOpensPhoneBinding() {
        // The preference is set before a new activity is built so that the new instance reads it;
        // the intent from setUp is reused.
        PreferenceHelper.getInstance(context).put("weChatLoginOpen", "1")
        activity = Robolectric.buildActivity(LoginActivity::class.java, activity.intent).setup().get()
        click(R.id.checkBoxLayout)
        click(R.id.weChatLoginBtn)
        // WeChat answers through the app's WXEntryActivity with a code that no account is bound to
        val answer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The answer is started on the application, so it is taken from the application's queue
        // and not from the login activity's.
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        // Creating the entry activity with that intent hands the code back into the app.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).create()
        // peek leaves the intent in place so that it can be popped and checked below.
        ApiStub.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val bind = shadowOf(activity).nextStartedActivity
        assertEquals(BindPhoneInvitationCodeActivity::class.java.name, bind.component!!.className)
        // The binding screen receives a non-empty authToken while no login token is saved yet.
        assertTrue(bind.getStringExtra("authToken")!!.isNotEmpty())
        assertEquals("", token())
    }

    @Test
    fun registerResultWithShopIdBindsPush() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // the registration screen leaves a logged-in user behind
        val connection = URL("http://localhost:18080/api/user/login").openConnection() as HttpURLConnection
        connection.doOutput = true
        // Writing to outputStream with doOutput set sends this form body as a POST.
        connection.outputStream.use { it.write("account=13800000002&password=654321".toByteArray()) }
        val reply = connection.inputStream.bufferedReader().readText()
        // Pulls the token out of the JSON reply with a regex that allows an optional space after
        // the colon; !! fails the test if none is found.
        PreferenceHelper.getInstance(context).setToken(Regex("\"token\": ?\"(\\w+)\"").find(reply)!!.groupValues[1])

        // This control opens the registration screen for a result.
        click(R.id.rightLayout)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RegisterActivity::class.java.name, request.intent.component!!.className)
        // Returns RESULT_OK with shopId 1002, as a successful registration screen would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("shopId", "1002"))
        ApiStub.waitUntil { activity.isFinishing }

        // The push alias is taken from the returned shopId, not from the user.
        assertEquals("1002", pushAlias())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
