/*
 * Checks the main screen's bottom tabs in several cases. Tabs load from the API stub, and a
 * login-gated tab is replayed after the login result. An offline start rebuilds tabs from cached
 * JSON. Each action tab is checked for its side effect, and MainTabViewHelper is checked for how
 * it maps tab types to pages and status-bar colours. Offline cases set a null active network, so
 * the activity builds from the bottomTabData preference instead of the server.
 */
package com.symetia.zkb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.base.bean.FuncArgBean
import com.base.fragment.EmptyFragment
import com.google.gson.Gson
import com.login.activity.LoginActivity
import com.main.activity.MainActivity
import com.main.bean.BottomTabBean
import com.main.bean.BottomTabLayoutBean
import com.main.utils.MainTabViewCallBack
import com.main.utils.MainTabViewHelper
import com.personalcenter.fragment.MessageRootFragment
import com.scancode.activity.ScanCodeActivity
import com.taoshop.fragment.DayHalfRootFragment
import com.taoshop.fragment.CollectCouponsFragment
import com.taoshop.fragment.TaoShopRootFragment
import com.utils.PreferenceHelper
import com.webview.fragment.CommonWebViewRootFragment
import io.dcloud.feature.sdk.DCUniMPSDK
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiStub.ensureRunning()
    }

    /**
     * Counts the rendered tab items, or 0 when the tab list has no adapter yet.
     */
    private fun tabCount(activity: Activity) =
        activity.findViewById<RecyclerView>(R.id.tabRecyclerView).adapter?.itemCount ?: 0

    @Test
    fun tabsFromApiAndLoginTabReplayedAfterLogin() {
        // setup runs the lifecycle up to resume; the tab request then answers on another thread,
        // so the count is waited for.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ApiStub.waitUntil { tabCount(activity) == 5 }
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The pager holds one page per tab.
        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)

        // tab 3 needs a login: with no token it opens LoginActivity for result, the tab position as request code
        val tabs = activity.findViewById<RecyclerView>(R.id.tabRecyclerView)
        // findViewHolderForAdapterPosition needs the row to be laid out, which setup and the wait
        // have done.
        tabs.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, request.intent.component!!.className)
        assertEquals(3, request.requestCode)
        // The pager does not move until the login result comes back.
        assertEquals(0, pager.currentItem)

        // The token is stored first so that the replayed tab finds a logged-in user.
        PreferenceHelper.getInstance(activity).setToken("token-after-login")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        // RESULT_OK under request code 3 switches the pager to tab 3.
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun offlineRebuildsCachedTabsOrToastsWithoutCache() {
        // A null active network makes the activity take the offline path.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        val empty = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no cached tabs, the offline start only toasts and builds no tabs.
        assertEquals("请打开网络后重新进入再使用", ShadowToast.getTextOfLatestToast())
        assertEquals(0, tabCount(empty))

        val cached = BottomTabBean()
        // focus_index is a string; "1" selects the second tab, as asserted below.
        cached.focus_index = "1"
        cached.layout = listOf(tab("page", "0"), tab("webview", "0"))
        // The cache is a JSON list of layouts, written under the key the offline start reads.
        PreferenceHelper.getInstance(context).put("bottomTabData", Gson().toJson(listOf(cached)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(2, tabCount(activity))
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun actionTabsRunTheirActions() {
        // a cached layout of action tabs, read back as the offline start does
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val layout = BottomTabBean()
        layout.focus_index = "0"
        // Indexes 0 to 6: a plain page, the IM tab, two image saves (the second for a missing
        // file), two mini-program loads (the second missing), and a tab that opens the code
        // scanner.
        layout.layout = listOf(tab("page", "0"), tab("im_chat_view", "0"), tab("sys_save_image", "0"), tab("sys_save_image", "0"),
            tab("remote_loadwgt", "0"), tab("remote_loadwgt", "0"), tab("aroundshop_good_detail", "0"))
        // func_arg fields are filled per tab after building, since tab() gives each tab its own
        // FuncArgBean.
        layout.layout[2].func_arg.file = "http://localhost:18080/static/cup1.png"
        layout.layout[2].func_arg.msg = "图片已保存"
        layout.layout[3].func_arg.file = "http://localhost:18080/static/no_such.png"
        layout.layout[4].func_arg.wgt_url = "http://localhost:18080/static/demo.wgt"
        layout.layout[4].func_arg.wgt_name = "demo"
        layout.layout[5].func_arg.wgt_url = "http://localhost:18080/static/no_such.wgt"
        layout.layout[5].func_arg.wgt_name = "none"
        layout.layout[6].func_arg.optype = "2"
        val prefs = PreferenceHelper.getInstance(context)
        prefs.put("bottomTabData", Gson().toJson(listOf(layout)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The 100 ms idle also runs any work posted by the previous click before the next click is
        // made; a missing view holder fails the test through !!.
        val click = { i: Int ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // lays the tab row out again after a switch
            activity.findViewById<RecyclerView>(R.id.tabRecyclerView).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        // Waits until the latest toast shows exactly this text; any other toast keeps it waiting
        // until the timeout fails the test.
        val toasted = { text: String -> ApiStub.waitUntil { ShadowToast.getTextOfLatestToast() == text } }

        // IM tab: open but not logged in toasts and opens the login; closed toasts; open with a token switches
        prefs.put("imOpen", "1")
        click(1)
        // A missing login is reported before the IM switch is looked at.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        prefs.setToken("token")
        prefs.put("imOpen", "0")
        click(1)
        assertEquals("后台未打开IM功能", ShadowToast.getTextOfLatestToast())
        // A closed IM switch leaves the pager on tab 0.
        assertEquals(0, pager.currentItem)
        prefs.put("imOpen", "1")
        click(1)
        assertEquals(1, pager.currentItem)

        click(2)
        toasted("图片已保存")
        // The saved file, named by the URL's last path segment, has the same byte length as the
        // stub's static source.
        assertEquals(File("stubs/api/static/cup1.png").length(), File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cup1.png").length())
        click(3)
        // The stub has no such file, so the download reports failure and SaveImageHelper shows its
        // fixed failure toast.
        toasted("图片保存失败")

        click(4)
        // The mini program counts as loaded once the SDK reports it running under its wgt_name.
        ApiStub.waitUntil { DCUniMPSDK.getInstance().runningAppid == "demo" }
        // Its package is unpacked under files/unimp/<wgt_name>.
        assertTrue(File(activity.filesDir, "unimp/demo/manifest.json").isFile)
        click(5)
        toasted("小程序下载失败")

        click(6)
        val scan = shadowOf(activity).nextStartedActivity
        assertEquals(ScanCodeActivity::class.java.name, scan.component!!.className)
        // optype reaches the scanner as its opType extra.
        assertEquals("2", scan.getStringExtra("opType"))
        // Action tabs do not move the pager; it stays on the IM tab chosen earlier.
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun tabTypeMapsToPageAndStatusBarColour() {
        // Each entry pairs the page that was built with the colour value passed to back.
        val built = ArrayList<Pair<Fragment?, Int>>()
        val callBack = object : MainTabViewCallBack {
            override fun back(mFragment: Fragment?, topColor: Int) {
                built.add(Pair(mFragment, topColor))
            }
        }
        val web = tab("webview", "0")
        web.func_arg.url = "http://localhost:18080/appview/help"
        web.func_arg.referer = "http://localhost/"
        // Calls the helper once per tab with its index; the callback records in call order, so
        // built[i] belongs to tab i.
        listOf(tab("tbk_view", "0"), tab("tbk_dtk_daysales_view", "0"), tab("tbk_exchangelog_view", "0"),
            tab("message_view", "1"), tab("no_such_type", "0"), web, tab("webview", "0"))
            .forEachIndexed { i, bean -> MainTabViewHelper.getMainTabView(context, i, bean, callBack) }

        assertTrue(built[0].first is TaoShopRootFragment)
        assertEquals(-1, built[0].second)
        assertTrue(built[1].first is DayHalfRootFragment)
        assertEquals(R.color.main_color, built[1].second)
        assertTrue(built[2].first is CollectCouponsFragment)
        // 0 is the value that StatusBarHelper.setTopColor turns into a transparent status bar.
        assertEquals(0, built[2].second)
        assertTrue(built[3].first is MessageRootFragment)
        assertEquals(R.color.white, built[3].second)
        // An unknown type falls back to a bare EmptyFragment; comparing javaClass rules out
        // subclasses such as the video fragments.
        assertEquals(EmptyFragment::class.java, built[4].first!!.javaClass)
        // requireArguments throws if the factory left the arguments unset.
        val webArgs = (built[5].first as CommonWebViewRootFragment).requireArguments()
        assertEquals("http://localhost:18080/appview/help", webArgs.getString("url"))
        assertEquals("http://localhost/", webArgs.getString("referer"))
        // the next tab's func_arg starts from the defaults, not from the previous tab's values
        val nextArgs = (built[6].first as CommonWebViewRootFragment).requireArguments()
        // Fields the tab never set reach the fragment as "" and "0", never as null.
        assertEquals("", nextArgs.getString("url"))
        assertEquals("", nextArgs.getString("referer"))
        assertEquals("0", nextArgs.getString("gps"))
    }

    /**
     * Builds a tab whose name equals its type, with a new FuncArgBean so that func_arg values
     * never leak between tabs.
     */
    private fun tab(type: String, needLogin: String): BottomTabLayoutBean {
        val bean = BottomTabLayoutBean()
        bean.name = type
        bean.type = type
        bean.need_login = needLogin
        bean.func_arg = FuncArgBean()
        return bean
    }
}
