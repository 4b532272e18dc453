/*
 * Shows a points-shop commodity detail page and lets the user pick a two-level specification
 * before ordering. initData calls initViewModel and then asks RalveVioViewModel for the detail of
 * the item id. The observer fills the banner, prices, title and web content, and caches the
 * first-level specification list and the confirmation-prompt settings. The confirm button opens a
 * bottom dialog whose two lists write the chosen id, value and freight through
 * getCommodityChoiceData. showMsg may show a prompt before toConfirmOrder passes those values to
 * RalveVioConfirmOrderActivity; getPosition and getChildrenPosition outlive the dialog, so
 * reopening it restores the last pick.
 */
package com.ralvevio.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.base.fragment.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.goneViews
import com.ext.initBanner
import com.ext.initRecyclerView
import com.ext.initWebView
import com.ext.showViews
import com.http.HttpResult
import com.ralvevio.activity.RalveVioConfirmOrderActivity
import com.ralvevio.adapter.SpecificationOneAdapter
import com.ralvevio.adapter.SpecificationTwoAdapter
import com.ralvevio.bean.RalveVioCommodityDetailBean
import com.ralvevio.bean.SpecificationListBean
import com.ralvevio.bean.SpecificationTwoBean
import com.utils.ColorHelper
import com.utils.CommonMsgPromptDialogHelper
import com.utils.GlideHelper
import com.utils.GlobalData
import com.utils.LogHelper
import com.utils.StringHelper
import com.utils.ToastHelper
import com.view.CustomDialog
import com.viewmodel.RalveVioViewModel
import com.webview.view.X5WebView
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.symetia.zkb.R

/**
 * 积分商品详情
 * 包含多属性规格选择
 */
class RalveVioCommodityDetailTwoRootFragment : BaseFragment() {

    /**
     * Any value other than "show", including a missing argument that falls back to "hide", hides
     * the back button and makes its click do nothing.
     */
    private val getShowBack: String by lazy { arguments().getString("showBack") ?: "hide" }
    private val getItemId: String by lazy { arguments().getString("itemId") ?: "" }

    private var ralveVioViewModel: RalveVioViewModel? = null

    private var detailBean: RalveVioCommodityDetailBean? = null

    /**
     * Filled from the detail response and handed to the banner; replaced only when the response
     * has at least one image.
     */
    private val bannerImageList: ArrayList<String> = ArrayList()

    private var commodityChoiceDialog: CustomDialog? = null//底部规格选择框

    private var choiceImageView: ImageView? = null//规则选择图
    private var choiceNewPrice: TextView? = null//规则选择售价
    private var choiceOldPrice: TextView? = null//规则选择原价
    private var choiceTypeView: TextView? = null//规则选择已选框

    private var getOneTitle = ""
    private var oneTitleView: TextView? = null//一级规则名称

    /**
     * Backing list of the first-level adapter. It holds the same items as specificationDataList,
     * copied in each time the dialog opens, so the index of a clicked row also indexes the
     * original list.
     */
    private var specificationOneDataList: ArrayList<SpecificationListBean> = ArrayList()

    private var oneRecyclerView: RecyclerView? = null//一级规则
    private var oneAdapter: SpecificationOneAdapter? = null
    /**
     * Index of the selected first-level item. It is not reset when the dialog closes, so the next
     * dialog opens on the same item.
     */
    private var getPosition = 0

    private var getTwoTitle = ""
    private var twoTitleView: TextView? = null//二级规则名称

    /**
     * Rebuilt from the selected first-level item's second.list whenever that item changes; only
     * one entry is checked at a time.
     */
    private var specificationTwoDataList: ArrayList<SpecificationTwoBean> = ArrayList()

    private var twoRecyclerView: RecyclerView? = null//二级规则
    private var twoAdapter: SpecificationTwoAdapter? = null
    /**
     * Index into the current second-level values. It is reset to 0 whenever a different
     * first-level item is clicked.
     */
    private var getChildrenPosition = 0

    /**
     * Filled only from a response whose specification has both a name and a list; an empty list
     * here makes confirm skip the dialog.
     */
    private val specificationDataList: ArrayList<SpecificationListBean> = ArrayList()

    /**
     * The order extras below stay empty until getCommodityChoiceData runs, so confirming without
     * specifications sends empty id, value and freight.
     */
    private var getSpecificationId = ""
    private var getSpecificationValue = ""
    private var getFreight = ""
    private var getOpenConfirmMsg = ""
    private var getConfirmMsg = ""
    private var getChoiceNameOne = ""



    override fun getLayout(): Int {
        return R.layout.activity_point_shop_commodity_detail_two
    }

    override fun initView() {
        val bannerView = requireView().findViewById<Banner>(R.id.bannerView)

        // Copies the current banner layout params and sets the height to the screen width, e.g.
        // 1080 px wide gives a 1080 px tall banner.
        val bannerLinearLayoutParams = LinearLayout.LayoutParams(bannerView?.layoutParams)
        val screenData = GlobalData.getInstance().screenData
        bannerLinearLayoutParams.height = screenData.screenWidth
        bannerView?.layoutParams = bannerLinearLayoutParams
    }

    override fun setListener() {
        requireView().findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if ("show" == getShowBack){
                    mBaseActivity().finish()
                }
            }

        })

        requireView().findViewById<TextView>(R.id.confirmTextView)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // The dialog needs at least one first-level item, because it indexes
                // list[getPosition] directly.
                if (specificationDataList.isNotEmpty()){
                    commodityChoiceDialog(mBaseActivity(),specificationDataList)
                }else{
                    showMsg()
                }
            }

        })
    }

    override fun initData() {
        // The white title color and the visible back button are applied only when the page was
        // opened with showBack = "show".
        if ("show" == getShowBack){
            setTitleLayoutColor(mBaseActivity(),ColorHelper.getColor(mBaseActivity(),R.color.white))
            requireView().findViewById<LinearLayout>(R.id.backLayout).showViews()
        }else{
            requireView().findViewById<LinearLayout>(R.id.backLayout).goneViews()
        }

        // Must come before requestDetail: ralveVioViewModel is null until initViewModel runs, so
        // the safe call below would otherwise do nothing.
        initViewModel()

        ralveVioViewModel?.requestDetail(mBaseActivity(),getItemId)
    }

    /**
     * 初始化页面数据
     */
    private fun initViewModel(){
        ralveVioViewModel = ViewModelProvider(this).get(RalveVioViewModel::class.java)

        ralveVioViewModel?.requestDetailResult()?.observe(this,object :Observer<HttpResult<*>>{
            override fun onChanged(t: HttpResult<*>?) {
                // Only errcode 200 fills the page; any other code, or a null result, shows the
                // server message as a toast.
                if (t != null && t.getErrcode() == 200 ){

                    if (t.getData() != null){
                        val data = t.getData() as RalveVioCommodityDetailBean

                        detailBean = data

                        // When the image list is empty, the banner and bannerImageList keep their
                        // earlier contents.
                        if (data.images!!.isNotEmpty()){
                            bannerImageList.clear()
                            bannerImageList.addAll(data.images)

                            for (x in bannerImageList.indices){
                                LogHelper.i("data===","===bannerImageList==="+bannerImageList[x])
                            }

                            if (bannerImageList.isNotEmpty()) {
                                requireView().findViewById<Banner>(R.id.bannerView)?.initBanner(bannerImageList, bannerStyle = BannerConfig.NUM_INDICATOR, indicatorGravity = BannerConfig.RIGHT)
                            }
                        }

                        requireView().findViewById<TextView>(R.id.commodityPriceText)?.text = StringHelper.getBalanceString2(data.price)+StringHelper.getBalanceString3(mBaseActivity(),data.score,data.exchange_balance,data.balance)
                        // The original price is shown only when it is above zero, e.g. "0" gives
                        // an empty label and "12.5" gives "原价：¥12.5".
                        requireView().findViewById<TextView>(R.id.oldPriceText)?.text = if (data.old_price.toDouble() > 0) "原价：¥"+data.old_price else ""

                        requireView().findViewById<TextView>(R.id.saleNumberText)?.text = "已售"+data.sales+"件"

                        requireView().findViewById<TextView>(R.id.commodityTitleText)?.text = data.title


                        if (!TextUtils.isEmpty(data.content)){
                            requireView().findViewById<X5WebView>(R.id.webView)?.initWebView(data.content!!)
                        }

                        // Cleared on every successful response, so a response without
                        // specifications leaves the list empty and confirm goes straight to
                        // showMsg.
                        specificationDataList.clear()

                        if (data.specification != null && data.specification.name != null && data.specification.list != null){
                            getOneTitle = data.specification.name

                            if (data.specification.list.isNotEmpty()){
                                specificationDataList.addAll(data.specification.list)
                            }
                        }

                        getOpenConfirmMsg = data.open_confirm_msg
                        // This page-level message is overwritten by the selected item's
                        // confirm_msg once the dialog computes a choice.
                        getConfirmMsg = data.confirm_msg
                    }
                } else {
                    ToastHelper.shortToast(
                        mBaseActivity(),
                        t?.getErrmsg()
                    )
                }
            }

        })
    }

    /**
     * 底部规则选择弹窗
     */
    private fun commodityChoiceDialog(context: Context,list: List<SpecificationListBean>){
        // A new dialog is built on every open, and the view fields are pointed at its views, so
        // older dialogs are no longer updated.
        commodityChoiceDialog =
            CustomDialog(context, R.layout.dialog_point_commodity_choice)
        commodityChoiceDialog?.setGravity(Gravity.BOTTOM)

        commodityChoiceDialog?.show()

        choiceImageView = commodityChoiceDialog?.findViewById<ImageView>(R.id.choiceImageView)//规则选择图
        choiceNewPrice = commodityChoiceDialog?.findViewById<TextView>(R.id.choiceNewPrice)//规则选择售价
        choiceOldPrice = commodityChoiceDialog?.findViewById<TextView>(R.id.choiceOldPrice)//规则选择原价
        choiceTypeView = commodityChoiceDialog?.findViewById<TextView>(R.id.choiceTypeView)//已选

        oneTitleView = commodityChoiceDialog?.findViewById<TextView>(R.id.oneTitleView)//一级规则名称
        oneRecyclerView = commodityChoiceDialog?.findViewById<RecyclerView>(R.id.oneRecyclerView)//一级规则
        twoTitleView = commodityChoiceDialog?.findViewById<TextView>(R.id.twoTitleView)//二级规则名称
        twoRecyclerView = commodityChoiceDialog?.findViewById<RecyclerView>(R.id.twoRecyclerView)//二级规则


        // Both lists use a span count of 3, e.g. seven values take three rows.
        oneRecyclerView?.initRecyclerView(mBaseActivity(), spanCount = 3)//一级规则
        twoRecyclerView?.initRecyclerView(mBaseActivity(), spanCount = 3)//二级规则
        oneAdapter =
            SpecificationOneAdapter(specificationOneDataList)
        oneRecyclerView?.adapter = oneAdapter
        oneAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Clears and notifies before rebuilding, so the second list never shows the
                // previous item's values against the new index.
                specificationTwoDataList.clear()
                twoAdapter?.notifyDataSetChanged()

                getPosition = position
                // Reset to 0 to match the first value, which is checked in the loop below.
                getChildrenPosition = 0

                if (specificationOneDataList[position].second.list.isNotEmpty()){
                    for (x in list[position].second.list.indices){
                        val specificationTwoBean = SpecificationTwoBean()
                        specificationTwoBean.name = list[position].second.list[x]

                        if (x == 0){
                            specificationTwoBean.setChecked(true)
                        }else{
                            specificationTwoBean.setChecked(false)
                        }

                        specificationTwoDataList.add(specificationTwoBean)
                    }
                }

                twoAdapter?.notifyDataSetChanged()

                for (i in specificationOneDataList.indices){
                    if (i == position){
                        specificationOneDataList[i].setChecked(true)
                    }else{
                        specificationOneDataList[i].setChecked(false)
                    }
                }

                oneAdapter?.notifyDataSetChanged()

                // Recomputes price, image and the selected id, value and freight for the newly
                // chosen first-level item.
                getCommodityChoiceData(context,list,getPosition,getChildrenPosition)


            }

        })

        twoAdapter = SpecificationTwoAdapter(specificationTwoDataList)
        twoRecyclerView?.adapter = twoAdapter
        twoAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {

                for (i in specificationTwoDataList.indices){
                    if (i == position){
                        specificationTwoDataList[i].setChecked(true)
                    }else{
                        specificationTwoDataList[i].setChecked(false)
                    }
                }

                twoAdapter?.notifyDataSetChanged()

                // Stored after the check marks are updated; getCommodityChoiceData reads the value
                // at this index as the selected specification value.
                getChildrenPosition = position

                getCommodityChoiceData(context,list,getPosition,getChildrenPosition)


            }

        })

        oneTitleView?.text = getOneTitle
        // Clears, notifies, then refills from list. specificationOneDataList is a separate
        // ArrayList, so clearing it does not empty the caller's list.
        specificationOneDataList.clear()
        oneAdapter?.notifyDataSetChanged()
        specificationOneDataList.addAll(list)

        // Restores the check mark to the item picked the last time the dialog was open.
        for (i in specificationOneDataList.indices){
            if (i == getPosition){
                specificationOneDataList[i].setChecked(true)
            }else{
                specificationOneDataList[i].setChecked(false)
            }
        }

        oneAdapter?.notifyDataSetChanged()

        specificationTwoDataList.clear()
        twoAdapter?.notifyDataSetChanged()

        // Unlike the click handler, this rebuild checks the stored getChildrenPosition rather than
        // always the first value, restoring the earlier second-level pick.
        if (list[getPosition].second.list.isNotEmpty()){
            for (x in list[getPosition].second.list.indices){
                val specificationTwoBean = SpecificationTwoBean()
                specificationTwoBean.name = list[getPosition].second.list[x]

                if (x == getChildrenPosition){
                    specificationTwoBean.setChecked(true)
                }else{
                    specificationTwoBean.setChecked(false)
                }

                specificationTwoDataList.add(specificationTwoBean)
            }
        }

        twoAdapter?.notifyDataSetChanged()

        // Fills the dialog header once on open, so price and "已选" text are correct before any
        // click.
        getCommodityChoiceData(context,list,getPosition,getChildrenPosition)

        commodityChoiceDialog?.setOnItemClickListener(R.id.cancelImageBtn,object : View.OnClickListener{
            override fun onClick(view: View) {
                commodityChoiceDialog?.dismiss()
            }

        })

        commodityChoiceDialog?.setOnItemClickListener(R.id.confirmBtn,object : View.OnClickListener{
            override fun onClick(view: View) {
                // The dialog is dismissed before showMsg, so any prompt appears over the detail
                // page.
                commodityChoiceDialog?.dismiss()

                showMsg()


            }

        })


    }

    /**
     * With open_confirm_msg equal to "1", the order page opens only when the prompt callback
     * reports which == 1; any other setting opens it directly.
     */
    private fun showMsg(){
        if ("1" == getOpenConfirmMsg){
            CommonMsgPromptDialogHelper.commonMsgPromptDialog(mBaseActivity(), content = getConfirmMsg){ which, _ ->
                if (1 == which){
                    toConfirmOrder()
                }
            }
        }else{
            toConfirmOrder()
        }

    }

    private fun toConfirmOrder(){
        val intent =
            Intent(mBaseActivity(), RalveVioConfirmOrderActivity::class.java)
        // The detail bean is attached only when a response has arrived; the three specification
        // extras are always added, possibly as empty strings.
        if (detailBean != null){
            intent.putExtra("data", detailBean)
        }

        intent.putExtra("specificationId",getSpecificationId)
        intent.putExtra("specificationValue",getSpecificationValue)
        intent.putExtra("freight",getFreight)

        startActivity(intent)
    }

    /**
     * 填充底部规则弹窗数据
     */
    private fun getCommodityChoiceData(context: Context,list: List<SpecificationListBean>,position: Int,childrenPosition: Int){
        LogHelper.i("data===","===position==="+position)
        LogHelper.i("data===","===childrenPosition==="+childrenPosition)

        // With an empty list nothing is recomputed, and the labels below show the values left from
        // the previous call.
        if (list.isNotEmpty()){
            GlideHelper.loadImage(context, choiceImageView, list[position].image_url)
            choiceNewPrice?.text = StringHelper.getBalanceString(context,list[position].price,list[position].score,list[position].exchange_balance,list[position].balance)
            // Unlike the page label, the dialog shows the original price even when it is zero.
            choiceOldPrice?.text = "原价"+"¥"+list[position].old_price
            getChoiceNameOne = list[position].name
            getConfirmMsg = list[position].confirm_msg
            getSpecificationId = list[position].id
            getFreight = list[position].freight

            // The second-level title and value come from the selected item only when it has
            // values; otherwise the value is cleared but the previous title stays.
            if (list[position].second.list.isNotEmpty()){
                getTwoTitle = list[position].second.name
                // For example, position 1 with values ["S", "M"] and childrenPosition 1 selects
                // "M", and the label becomes "已选 <item name> M".
                getSpecificationValue = list[position].second.list[childrenPosition]
            }else{
                getSpecificationValue = ""
            }
        }

        twoTitleView?.text = getTwoTitle
        choiceTypeView?.text = "已选"+" "+getChoiceNameOne+" "+getSpecificationValue
    }

    companion object {
        /**
         * Packs the four strings into the argument bundle; showBack and itemId are read back
         * through the lazy properties above.
         */
        fun newInstance(showBack: String,title: String,itemId:String,from:String): RalveVioCommodityDetailTwoRootFragment {
            val fragment = RalveVioCommodityDetailTwoRootFragment()
            val bundle = Bundle()
            bundle.putString("showBack", showBack)
            bundle.putString("title", title)
            bundle.putString("itemId",itemId)
            bundle.putString("from",from)
            fragment.setArguments(bundle)
            return fragment
        }
    }

}
