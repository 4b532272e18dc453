/*
 * Checks the points-mall item detail page end to end in Robolectric. Each test opens the page in a
 * bare FragmentActivity and waits until ApiStub's answer for an item id has filled the title. It
 * then drives the specification dialog, and any confirm-message dialog that follows, and reads the
 * intent recorded for the order screen. Item 101 has specifications, 102 has none and 999 is
 * refused. The helpers share state through ShadowDialog's latest dialog, so they must be called in
 * the order the dialogs appear.
 */
package com.symetia.zkb

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.base.bean.FuncArgBean
import com.main.bean.BottomTabLayoutBean
import com.main.utils.MainTabViewCallBack
import com.main.utils.MainTabViewHelper
import com.ralvevio.activity.RalveVioConfirmOrderActivity
import com.ralvevio.fragment.RalveVioCommodityDetailTwoRootFragment
import com.utils.StringHelper
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PointsDetailTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        ApiStub.ensureRunning()
        // setup() drives the activity through create, start and resume, so fragments added later
        // are attached to a live host.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun open(page: Fragment): View {
        // commitNow runs the transaction at once, so requireView can return the inflated view;
        // with commit() the view would not exist yet.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page.requireView()
    }

    private fun openLoaded(itemId: String): View {
        val view = open(RalveVioCommodityDetailTwoRootFragment.newInstance("hide", "", itemId, ""))
        // Loading is asynchronous; an empty title means the detail answer has not been applied
        // yet, so the wait polls until it appears.
        ApiStub.waitUntil { text(view, R.id.commodityTitleText).isNotEmpty() }
        return view
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * getLatestDialog gives the most recently shown dialog. Once a confirm-message dialog opens
     * over the specification dialog, every dialog() call refers to the newer one.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun choose(listId: Int, position: Int) {
        val list = dialog().findViewById<RecyclerView>(listId)
        // The dialog's list has not been laid out in a test. Measuring it at an exact 1080-pixel
        // width and unbounded height, then laying it out, gives each row a view holder; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        // Clicking the row view goes through the item click listener that the adapter sets on each
        // bound row.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun chooseBlack750() {
        choose(R.id.oneRecyclerView, 1)
        choose(R.id.twoRecyclerView, 1)
        // Position 1 in each list yields the label "已选 黑色 750ml".
        assertEquals("已选 黑色 750ml", text(dialog().window!!.decorView, R.id.choiceTypeView))
        dialog().findViewById<View>(R.id.confirmBtn).performClick()
    }

    /**
     * nextStartedActivity removes the recorded intent it returns, so each call consumes one; null
     * means nothing was started.
     */
    private fun startedOrder(): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun detailTabFillsPageAndChosenSpecificationGoesToOrder() {
        val tab = BottomTabLayoutBean()
        tab.type = "ralvevio_detail"
        tab.func_arg = FuncArgBean()
        tab.func_arg.item_id = "101"
        var page: Fragment? = null
        // The page comes from the same tab helper the main screen uses, with type
        // "ralvevio_detail" and item_id "101". page!! relies on back having been called before
        // getMainTabView returns.
        MainTabViewHelper.getMainTabView(context, 1, tab, object : MainTabViewCallBack {
            override fun back(mFragment: Fragment?, topColor: Int) {
                page = mFragment
            }
        })
        val view = open(page!!)
        ApiStub.waitUntil { text(view, R.id.commodityTitleText).isNotEmpty() }

        assertEquals("保温杯 500ml", text(view, R.id.commodityTitleText))
        // This uses the same format as StringHelper.getBalanceString with every part present:
        // cash, then points, then balance.
        assertEquals("¥9.90+200积分+5余额", text(view, R.id.commodityPriceText))
        assertEquals("原价：¥39.00", text(view, R.id.oldPriceText))
        assertEquals("已售128件", text(view, R.id.saleNumberText))
        val banner = view.findViewById<Banner>(R.id.bannerView)
        assertEquals(3, (banner.getChildAt(0) as ViewPager).adapter!!.count)

        view.findViewById<View>(R.id.confirmTextView).performClick()
        // Before anything is chosen, the dialog already shows the first entry "白色 350ml" as
        // selected.
        assertEquals("已选 白色 350ml", text(dialog().window!!.decorView, R.id.choiceTypeView))
        chooseBlack750()
        // open_confirm_msg "1": the chosen entry's confirm_msg is asked first
        assertEquals("黑色款兑换后不支持退换，确认兑换？", text(dialog().window!!.decorView, R.id.contentTextView))
        // Here confirmTextView is looked up in the confirm-message dialog, not in the page, which
        // has a view with the same id.
        dialog().findViewById<View>(R.id.confirmTextView).performClick()

        val order = startedOrder()!!
        assertEquals(RalveVioConfirmOrderActivity::class.java.name, order.component!!.className)
        // The order gets the chosen entry's id "12", its second-level value "750ml" and that
        // value's freight "8.00".
        assertEquals("12", order.getStringExtra("specificationId"))
        assertEquals("750ml", order.getStringExtra("specificationValue"))
        assertEquals("8.00", order.getStringExtra("freight"))
    }

    @Test
    fun entryWithoutSecondValuesSendsItsOwnFreight() {
        val view = openLoaded("101")
        view.findViewById<View>(R.id.confirmTextView).performClick()
        choose(R.id.oneRecyclerView, 2)
        // Position 2 is the entry with no second-level values; the label keeps a trailing space
        // where a second value would go.
        assertEquals("已选 礼盒 ", text(dialog().window!!.decorView, R.id.choiceTypeView))
        dialog().findViewById<View>(R.id.confirmBtn).performClick()
        dialog().findViewById<View>(R.id.confirmTextView).performClick()

        val order = startedOrder()!!
        assertEquals("13", order.getStringExtra("specificationId"))
        // With no second value chosen, specificationValue is empty and the freight "0.00" comes
        // from the entry itself.
        assertEquals("", order.getStringExtra("specificationValue"))
        assertEquals("0.00", order.getStringExtra("freight"))
    }

    @Test
    fun productWithoutSpecificationsGoesStraightToOrder() {
        val view = openLoaded("102")
        // Item 102 has no original price, so the label stays empty.
        assertEquals("", text(view, R.id.oldPriceText))
        // Without specifications, no dialog opens and the click starts the order at once. All
        // three extras are empty strings, not null.
        view.findViewById<View>(R.id.confirmTextView).performClick()

        val order = startedOrder()!!
        assertEquals(RalveVioConfirmOrderActivity::class.java.name, order.component!!.className)
        assertEquals("", order.getStringExtra("specificationId"))
        assertEquals("", order.getStringExtra("specificationValue"))
        assertEquals("", order.getStringExtra("freight"))
    }

    @Test
    fun refusedDetailToastsServerMessage() {
        open(RalveVioCommodityDetailTwoRootFragment.newInstance("hide", "", "999", ""))
        // getTextOfLatestToast is null until some toast is shown, so the wait ends at the first
        // toast.
        ApiStub.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun decliningConfirmMessageOpensNothingAndChoiceIsKept() {
        val view = openLoaded("101")
        view.findViewById<View>(R.id.confirmTextView).performClick()
        chooseBlack750()
        // Cancelling the confirm message starts nothing. Reopening the dialog shows that the black
        // 750ml choice was kept.
        dialog().findViewById<View>(R.id.cancelTextView).performClick()
        assertNull(startedOrder())

        view.findViewById<View>(R.id.confirmTextView).performClick()
        assertEquals("已选 黑色 750ml", text(dialog().window!!.decorView, R.id.choiceTypeView))
    }

    @Test
    fun balanceStringsLeaveOutZeroScoreAndUnexchangeableBalance() {
        // A score of "0" drops the points part. A third argument of "0" drops the balance part
        // even though the balance is 5, while "1" keeps it.
        assertEquals("¥9.90+5余额", StringHelper.getBalanceString(context, "9.90", "0", "1", "5"))
        assertEquals("¥9.90+200积分", StringHelper.getBalanceString(context, "9.90", "200", "0", "5"))
    }
}
