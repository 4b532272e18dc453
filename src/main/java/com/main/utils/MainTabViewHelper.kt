/*
 * Turns one bottom-tab entry into the Fragment to show and a status-bar color, and hands both to a
 * MainTabViewCallBack rather than returning them. getMainTabView first has getFuncArg reset the
 * object's shared fields and copy the tab's FuncArgBean values into them. It then matches the
 * tab's type string in a single when block, building the fragment from those fields, calls the
 * callback, and finally logs the fields. The fields must therefore be refreshed by getFuncArg
 * before the when reads them. A type that matches no branch yields an EmptyFragment with a white
 * status bar.
 */
package com.main.utils

import android.content.Context

import androidx.fragment.app.Fragment

import cn.rongcloud.im.ui.fragment.MainContactsListFragment
import cn.rongcloud.im.ui.fragment.MainMeFragment

import com.address.fragment.AddressListRootFragment
import com.base.bean.FuncArgBean
import com.base.fragment.EmptyFragment
import com.fastelectric.fragment.FastElectricRootFragment
import com.fastslowrecharge.fragment.FastSlowRechargeRootFragment
import com.login.fragment.LoginRootFragment
import com.main.bean.BottomTabLayoutBean
import com.member.fragment.MemberCenterFragment
import com.nearshop.fragment.DiyNearShopRootFragment
import com.nearshop.fragment.NearShopCommodityDetailRootFragment
import com.nearshop.fragment.NearShopMerchantAdRootFragment
import com.nearshop.fragment.NearShopMerchantCouponRootFragment
import com.nearshop.fragment.NearShopMerchantDetailsFragment
import com.nearshop.fragment.NearShopMerchantListRootFragment
import com.nearshop.fragment.NearShopMerchantNewsRootFragment
import com.nearshop.fragment.NearShopOrderRootFragment
import com.nearshop.fragment.NearShopRootFragment
import com.nearshop.fragment.NearShopTwoRootFragment
import com.nearshop.fragment.StorePayRootFragment
import com.oil.fragment.OilCardRechargeFragment
import com.oil.fragment.OilOrderRootFragment
import com.oil.fragment.OilRootFragment
import com.oil.fragment.OilTwoRootFragment
import com.personalcenter.fragment.CardAgentApplyFragment
import com.personalcenter.fragment.ContactTrainerRootFragment
import com.personalcenter.fragment.DistributionCenterRootFragment
import com.personalcenter.fragment.FeedBackFragment
import com.personalcenter.fragment.LifeRechargeRootFragment
import com.personalcenter.fragment.MerchantEntryFragment
import com.personalcenter.fragment.MessageRootFragment
import com.personalcenter.fragment.MyCollectionRootFragment
import com.personalcenter.fragment.MyTeamRootFragment
import com.personalcenter.fragment.PersonalCenterFragment
import com.personalcenter.fragment.SetFragment
import com.personalcenter.fragment.SharePosterRootFragment
import com.personalcenter.fragment.VoucherCollectionCenterRootFragment
import com.personalcenter.fragment.WithdrawalRootFragment
import com.ralvevio.fragment.RalveVioClassifyListRootFragment
import com.ralvevio.fragment.RalveVioCommodityListRootFragment
import com.ralvevio.fragment.RalveVioOrderRootFragment
import com.ralvevio.fragment.RalveVioRootFragment
import com.ralvevio.utils.RalveVioCommodityDetailHelper
import com.privilege.fragment.OpenPrivilegeRootFragment
import com.privilege.fragment.PrivilegeRootFragment
import com.privilege.fragment.RechargeCenterRootFragment
import com.rongclound.fragment.MainConversationListRootFragment
import com.taoshop.fragment.BrandRootFragment
import com.taoshop.fragment.CollectCouponsFragment
import com.taoshop.fragment.DayHalfRootFragment
import com.taoshop.fragment.DiyRootFragment
import com.taoshop.fragment.FreePostageRootFragment
import com.taoshop.fragment.PinJingSuRootFragment
import com.taoshop.fragment.RankRootFragment
import com.taoshop.fragment.RebateMallFragment
import com.taoshop.fragment.TaoShopCommodityDetailRootFragment
import com.taoshop.fragment.TaoShopCommodityListRoorFragment
import com.taoshop.fragment.TaoShopOrderRootFragment
import com.taoshop.fragment.TaoShopRootFragment
import com.taoshop.fragment.TaoShopSearchResultRootFragment
import com.taoshop.fragment.TaoShopSearchRootFragment
import com.taoshop.fragment.WechatMomentsCopyWritingRootFragment
import com.taoshop.fragment.WireReportRootFragment
import com.task.fragment.TaskRootFragment
import com.task.fragment.TaskVideoRootFragment
import com.telephone.fragment.PhoneBillRechargeRootFragment
import com.telephone.fragment.TelePhoneRootFragment
import com.tiktok.fragment.TikTokRootFragment
import com.utils.LogHelper
import com.videorecharge.fragment.VideoRechargeDetailRootFragment
import com.videorecharge.fragment.VideoRechargeDetailTwoRootFragment
import com.videorecharge.fragment.VideoRechargeListRootFragment
import com.videorecharge.fragment.VideoRechargeOrderRootFragment
import com.videorecharge.fragment.VideoRechargeRootFragment
import com.webview.fragment.CommonWebViewRootFragment
import com.symetia.zkb.R

/**
 * As a Kotlin object there is one instance, so one set of the fields below serves every caller in
 * the process and keeps its values between calls until the next getFuncArg.
 */
object MainTabViewHelper {

    /**
     * All nineteen fields are shared, mutable state on this singleton. getMainTabView overwrites
     * them through getFuncArg and then reads them, so two overlapping calls would read each
     * other's values.
     */
    private var getShowBack = "hide" //是否显示回退按钮
    /**
     * Like getShowBack, getFuncKey and getNeedLogin, this field is reset by getFuncArg but never
     * copied from the bean there, so the factories and the log read its reset value.
     */
    private var getTitle = "" //标题
    private var getFuncKey = "" //功能 key
    /**
     * -1 is the value after each reset; this field is read only by the log line at the end of
     * getMainTabView.
     */
    private var getNeedLogin = -1 //是否需要登录 0否，1是
    private var getUrl = ""
    private var getReferer = ""
    private var getUserAgent = ""
    /**
     * Passed unchanged as the last argument to every CommonWebViewRootFragment built below;
     * getFuncArg restores "0" when the bean has no get_gps.
     */
    private var getGps = "0"      //0（不获取） 1（获取）
    /**
     * Read by the aroundshop_good_detail, ralvevio_detail and tbk_detail branches.
     */
    private var getItemId = ""  //商品id
    private var getClassId = ""  //分类Id
    /**
     * Read by the tbk_search, tbk_taobao_view and tbk_tmall_view branches.
     */
    private var getKeyWord = ""  //关键词
    /**
     * Read only by the tbk_search branch.
     */
    private var getItemType = ""  //搜索类型
    private var getDiyId = ""  //diy自定义Id
    /**
     * Read by tbk_taobao_view, tbk_tmall_view and tbk_tag.
     */
    private var getTag = ""  //标签
    /**
     * Filled from the bean but read only by the log line.
     */
    private var getMobile = ""  //手机号码
    /**
     * Shared by every aroundshop branch that takes a shop id, including the coupon, class, diy,
     * qrcode, detail, onpay and dynamic views.
     */
    private var getShopId = ""  //附近商家id
    /**
     * Read by video_detail_view and video_pinpai_view.
     */
    private var getId = ""  //视频充值任务id
    /**
     * Read only by video_class_view.
     */
    private var getCid = ""  //视频充值分类id
    /**
     * Read only by oilv2_view. Because getFuncArg restores "0", an oil tab whose bean lacks a type
     * always gets "0".
     */
    private var getType = "0"  //油卡：0油卡，1预购卡

    /**
     * position appears only in the log. context is forwarded only by the ralvevio_detail branch,
     * so a null context matters only there. The result reaches the caller solely through
     * callBack.back.
     */
    fun getMainTabView(
        context: Context?,
        position: Int,
        bean: BottomTabLayoutBean,
        callBack: MainTabViewCallBack
    ) {
        // If getFuncArg throws, the fields keep whatever values were set before the failure, and
        // the tab is still built from them.
        try {
            // A null func_arg resets every field to its default, so no tab inherits the previous
            // tab's url, shop id or item id.
            getFuncArg(bean.func_arg)
        } catch (e: Exception) {
            // The exception is only printed; getMainTabView goes on to build a fragment and call
            // back.
            e.printStackTrace()
        }
        // Kept when bean.type is null or matches no branch, and also chosen explicitly by keys
        // such as sysurl, sys_dial_tel, signday_v1 and sys_scan_qr_callback.
        var fragment: Fragment = EmptyFragment()
        //状态栏颜色，默认白色
        var statusBarColor = R.color.white
        // Matching is by string equality on the tab's type, and each branch assigns the fragment
        // once. Several keys share a factory with different fixed arguments. aboutme, help,
        // business_school, privacy_agreement, reg_agreement and webview all build
        // CommonWebViewRootFragment from the same six fields. The three LifeRecharge keys differ
        // only by water, electric or gas, and the three PinJingSu keys only by sn, jd or pdd.
        // Example: type tbk_tmall_view with class_id 12 and q shoes gives
        // TaoShopSearchResultRootFragment.newInstance("", "", "12", "", "1", "shoes", "") with the
        // white default.
        when (bean.type) {
            "tbk_view" -> {
                fragment = TaoShopRootFragment()
                // For this branch only, the raw number -1 replaces the color resource id and is
                // passed to the callback unchanged.
                statusBarColor = -1
            }
            "aroundshop_view" ->  //附近
                fragment = NearShopRootFragment.newInstance(getShowBack)
            "oil_view" ->  //加油
                fragment = OilRootFragment()
            "card_payment_view" ->  //卡券充值
                fragment = RechargeCenterRootFragment()
            "personal_view" ->  //个人中心
                fragment = PersonalCenterFragment()
            "tb_shopcart_view" ->  //淘宝购物车
                fragment = EmptyFragment()
            "setting_view" ->  //设置
                fragment = SetFragment()
            "message_view" ->  //消息
                fragment = MessageRootFragment()
            "personal_setting_view" ->  //设置
                fragment = SetFragment.newInstance("hide", "")
            "shop_apply_view" ->  //商家入驻
                fragment = MerchantEntryFragment()
            "sys_paywater_view" ->  //充水费
                fragment =
                    LifeRechargeRootFragment.newInstance(getShowBack, "water")
            "sys_payelectric_view" ->  //充电费
                fragment =
                    LifeRechargeRootFragment.newInstance(getShowBack, "electric")
            "sys_paygas_view" ->  //充气费
                fragment =
                    LifeRechargeRootFragment.newInstance(getShowBack, "gas")
            "charging_pile_view" ->  //充电费
                fragment = FastElectricRootFragment()
            "tel_charges_view" ->  //通用话费充值
                fragment = PhoneBillRechargeRootFragment()
            "tel_charges_v2_view" -> {//快慢充话费充值
                fragment = FastSlowRechargeRootFragment()
            }
            "dial_view" ->  //T拨号
                fragment = TelePhoneRootFragment()
            "aboutme_view" ->  //关于我们
                fragment =
                    CommonWebViewRootFragment.newInstance(getShowBack, getTitle, getUrl, getReferer, getUserAgent, getGps)
            "ralvevio_view" ->  //积分商城
                fragment = RalveVioRootFragment()
            "gas_card_view" ->  //加油卡
                fragment = OilCardRechargeFragment()
            "shop_collection_view",
            "my_collection_view",
            "tbk_collection_view" ->  //我的收藏
                fragment = MyCollectionRootFragment.newInstance(getShowBack, "", 0)
            "tbk_order_view" ->  //淘宝订单
                fragment = TaoShopOrderRootFragment()
            "tbk_taobao_view" ->  //淘宝商品列表（淘宝）
                fragment =
                    TaoShopSearchResultRootFragment.newInstance(getShowBack, getTitle, getClassId, getTag, "0", getKeyWord, "")
            "tbk_tmall_view" ->  //淘宝商品列表（天猫）
                fragment =
                    TaoShopSearchResultRootFragment.newInstance(getShowBack, getTitle, getClassId, getTag, "1", getKeyWord, "")
            "tbk_class" ->  //淘宝商品分类列表
                fragment = TaoShopCommodityListRoorFragment.newInstance(getShowBack, "", getClassId, "", "", "")
            "tbk_search" ->  //搜索
                fragment = TaoShopSearchRootFragment.newInstance(getShowBack, getItemType, "", getKeyWord, "")
            "tbk_search_view" ->  //搜索
                fragment = TaoShopSearchRootFragment()
            "shop_order_view" ->  //商城订单
                fragment = NearShopOrderRootFragment.newInstance(getShowBack, "", 0)
            "ralvevio_order_view" ->  //兑换订单
                fragment = RalveVioOrderRootFragment.newInstance(getShowBack, "", 0)
            "talent_view" ->  //新人卡券
                fragment = PrivilegeRootFragment()
            "im_contact_view" ->  //通讯录
                fragment = MainContactsListFragment.newInstance(getShowBack, "联系人")
            "im_myinfo_view" ->  //我的
                fragment = MainMeFragment.newInstance(getShowBack, "我的")
            "im_chat_view" ->  //聊天
                fragment = MainConversationListRootFragment.newInstance(getShowBack, "会话")
            "video_member_view" ->  //视频会员
                fragment = VideoRechargeRootFragment()
            "video_class_view" ->  //视频分类
                fragment = VideoRechargeListRootFragment.newInstance(getShowBack, "分类列表", getCid)
            "video_order_view" ->  //视频订单
                fragment = VideoRechargeOrderRootFragment.newInstance("", "", "0")
            "open_member_view" ->  //开通会员
                fragment = OpenPrivilegeRootFragment()
            "shipping_address_view" ->  //收货地址
                fragment = AddressListRootFragment()
            "withdrawal_view" ->  //提现
                fragment = WithdrawalRootFragment()
            "open_user_up_view" ->  //升级
                fragment = MemberCenterFragment()
            "usershare_view" ->  //分销用户
                fragment = DistributionCenterRootFragment()
            "usershare_poster_view" ->  //分享海报
                fragment = SharePosterRootFragment()
            "myteam_view" ->  //我的团队
                fragment = MyTeamRootFragment()
            "ct_friends_circle_list" ->  //朋友圈文案
                fragment = WechatMomentsCopyWritingRootFragment()
            "tbk_dtk_daysales_view" -> {//日销50
                fragment = DayHalfRootFragment()
                // This branch and the rank, 9.9 and brand branches below share main_color instead
                // of the white default.
                statusBarColor = R.color.main_color
            }
            "tbk_dtk_top_view" -> {//排行榜
                fragment = RankRootFragment()
                statusBarColor = R.color.main_color
            }
            "tbk_dtk_9k9_view" -> {//9.9包邮商家
                fragment = FreePostageRootFragment()
                statusBarColor = R.color.main_color
            }
            "tbk_dtk_brand_view" -> {//品牌清仓
                fragment = BrandRootFragment()
                statusBarColor = R.color.main_color
            }
            "tbk_exchangelog_view" -> {//领券中心
                fragment = CollectCouponsFragment()
                // A literal 0 is passed on in place of a resource id; the aroundshop_qrcode branch
                // does the same.
                statusBarColor = 0
            }
            "tbk_tag" ->  //标签
                fragment =
                    TaoShopSearchResultRootFragment.newInstance(getShowBack, getTitle, "", getTag, "", "", "hide")
            "help_view" ->  // 帮助
                fragment =
                    CommonWebViewRootFragment.newInstance(getShowBack, getTitle, getUrl, getReferer, getUserAgent, getGps)
            "business_school_view" ->  //商学院
                fragment =
                    CommonWebViewRootFragment.newInstance(getShowBack, getTitle, getUrl, getReferer, getUserAgent, getGps)
            "feedback_view" ->  // 意见反馈
                fragment = FeedBackFragment()
            "privilege_view" ->  //我的优惠
                fragment = PrivilegeRootFragment()
            "privacy_agreement_view" ->  //隐私协议
                fragment = CommonWebViewRootFragment.newInstance(getShowBack, getTitle, getUrl, getReferer, getUserAgent, getGps)
            "reg_agreement_view" ->  //注册协议
                fragment = CommonWebViewRootFragment.newInstance(getShowBack, getTitle, getUrl, getReferer, getUserAgent, getGps)
            "diy_view" ->  //diy自定义
                fragment = DiyRootFragment.newInstance(getShowBack, "", getDiyId)
            "aroundshop_coupon_view" ->  //附近商家团购券
                fragment = VoucherCollectionCenterRootFragment.newInstance(getShowBack, "", getShopId)
            "aroundshop_item_view" ->  //附近商家商品
                fragment = NearShopTwoRootFragment.newInstance(getShowBack)
            "aroundshop_class" ->  //附近商家分类
                fragment = NearShopMerchantListRootFragment.newInstance(getShowBack, "", "", getShopId)
            "aroundshop_diy_view" ->  //附近商家DIY
                fragment = DiyNearShopRootFragment.newInstance(getShowBack, "", getShopId)
            "aroundshop_mycoupon_view" -> {//我的团购券
                fragment = NearShopMerchantCouponRootFragment()
                // My-coupon is the only aroundshop branch with main_color; the other aroundshop
                // branches keep white, except aroundshop_qrcode.
                statusBarColor = R.color.main_color
            }
            "aroundshop_myad_view" ->  //我的广告
                fragment = NearShopMerchantAdRootFragment.newInstance(getShowBack)
            "aroundshop_qrcode" -> {//附近商家二维码
                fragment = StorePayRootFragment.newInstance(getShowBack, "", getShopId)
                // aroundshop_onpay_view builds the same StorePayRootFragment but keeps the white
                // default, so only this key changes the color.
                statusBarColor = 0
            }
            "aroundshop_detail" ->  //附近商家详情
                fragment = NearShopMerchantDetailsFragment.newInstance(getShowBack, getShopId)
            "sysurl" ->  //跳转外部链接
                fragment = EmptyFragment()
            "aroundshop_good_detail" ->  //附近商品详情
                fragment = NearShopCommodityDetailRootFragment.newInstance(getShowBack, getItemId)
            "aroundshop_onpay_view" ->  //附近商家当面付
                fragment = StorePayRootFragment.newInstance(getShowBack, "", getShopId)
            "sys_adtaskv1_view" ->  //视频任务
                fragment = TaskRootFragment()
            "sys_adtiktok_view" ->  //TikTok视频任务
                fragment = TaskVideoRootFragment()
            "tiktok_view" ->  //TikTok视频
                fragment = TikTokRootFragment()
            "ralvevio_detail" ->  //积分商品详情
                fragment = RalveVioCommodityDetailHelper.toRalveVioCommodityDetailByFragment(
                    context,
                    getShowBack,
                    "",
                    "",
                    getItemId
                )
            "sys_dial_tel" ->  //拨打
                fragment = EmptyFragment()
            "aroundshop_dynamic_view" ->  //商家动态
                fragment = NearShopMerchantNewsRootFragment.newInstance(getShowBack, "", getShopId)
            "signday_v1" ->  //每日签到
                fragment = EmptyFragment()
            "tbk_detail" ->  //企鹅联盟商品详情
                fragment = TaoShopCommodityDetailRootFragment.newInstance(getShowBack, getItemId)
            "sys_scan_qr_callback" ->  //扫一扫
                fragment = EmptyFragment()
            "webview" ->  //打开普通网页
                fragment = CommonWebViewRootFragment.newInstance(getShowBack, getTitle, getUrl, getReferer, getUserAgent, getGps)
            "sys_login_view" -> {
                //登录
                fragment = LoginRootFragment.newInstance(getShowBack, "", "main")
            }
            "sys_wxtutor_view" ->  //联系导师
                fragment = ContactTrainerRootFragment()
            "ct_tbk_wirereport" ->  //网赚教程
                fragment = WireReportRootFragment()
            "ct_agent_apply_view" ->  //代理申请
                fragment = CardAgentApplyFragment()
            "ct_ralvevio_classmain" ->  //积分分类
                fragment = RalveVioClassifyListRootFragment()
            "ralvevio_class" ->  //积分商品列表
                fragment = RalveVioCommodityListRootFragment.newInstance(getShowBack, "", "", getClassId)
            "video_detail_view" ->  //视频教程详情
                fragment = VideoRechargeDetailRootFragment.newInstance(getShowBack, getId)
            "video_pinpai_view" ->  //视频正片
                fragment = VideoRechargeDetailTwoRootFragment.newInstance(getShowBack, getTitle, getId)
            "duomai_view" ->  //多麦
                fragment = RebateMallFragment()
            "tbk_suning_view" ->  //苏宁
                fragment = PinJingSuRootFragment.newInstance(getShowBack, "sn")
            "tbk_jd_view" ->  //京东
                fragment = PinJingSuRootFragment.newInstance(getShowBack, "jd")
            "tbk_pdd_view" ->  //拼多多
                fragment = PinJingSuRootFragment.newInstance(getShowBack, "pdd")
            "oilv2_view" ->  //油卡2.0
                fragment = OilTwoRootFragment.newInstance(getShowBack, getTitle, getType)
            "nts_jyk_oil_order" ->  //油卡订单
                fragment = OilOrderRootFragment()
        }
        // The callback runs before the log, so a getMainTabView call made from inside back would
        // overwrite the fields before the log line below reads them.
        callBack.back(fragment, statusBarColor)
        // Not every field is logged: getShowBack, getGps, getTag, getId, getCid and getType are
        // left out.
        LogHelper.i("data===", "===click===position=" + position + ",name=" + getTitle + ",func_key=" + getFuncKey + ",need_login=" + getNeedLogin +
                ",url=" + getUrl + ",referer=" + getReferer + ",userAgent=" + getUserAgent + ",item_id=" + getItemId +
                ",class_id=" + getClassId + ",q=" + getKeyWord + ",item_type=" + getItemType + ",diy_id=" + getDiyId + ",mobile=" + getMobile+ ",shop_id=" + getShopId)
    }

    /**
     * Works in two phases. First all nineteen fields are set to fixed defaults, so nothing from
     * the previous tab survives. Then each bean property that is not null is copied over its
     * default. With a null bean, every bean?. check evaluates to null, so only the resets take
     * effect.
     */
    private fun getFuncArg(bean: FuncArgBean?) {
        // Reset to an empty string, not the "hide" initializer. After the first call, the
        // factories always receive this empty value.
        getShowBack = ""
        getTitle = ""
        getFuncKey = ""
        getNeedLogin = -1
        getUrl = ""
        getReferer = ""
        getUserAgent = ""
        getGps = "0"      //0（不获取） 1（获取）
        getItemId = ""  //商品id
        getClassId = ""  //分类Id
        getKeyWord = ""  //关键词
        getItemType = ""  //搜索类型
        getDiyId = ""  //diy自定义Id
        getTag = ""  //标签
        getMobile = ""  //手机号码
        getShopId = ""  //附近商家id
        getId = ""  //视频充值任务id
        getCid = ""  //视频充值分类id
        // Restored to "0" here to match the field's declared default.
        getType = "0"  //油卡：0油卡，1预购卡

        // Each copy sits behind a null check, so a key that is missing from func_arg leaves its
        // default in place. The check also establishes that bean itself is not null, which the
        // plain access on the next line relies on.
        if (bean?.item_id != null) {
            getItemId = bean.item_id
        }
        if (bean?.class_id != null) {
            getClassId = bean.class_id
        }
        if (bean?.referer != null) {
            getReferer = bean.referer
        }
        // Example: a bean with url set and get_gps null leaves getUrl holding that url and getGps
        // at "0" for the web view factories.
        if (bean?.url != null) {
            getUrl = bean.url
        }
        if (bean?.user_agent != null) {
            getUserAgent = bean.user_agent
        }
        // Copied as given, with no check that the value is 0 or 1.
        if (bean?.get_gps != null) {
            getGps = bean.get_gps
        }
        // The bean's q key lands in getKeyWord, which is the name the search branches read.
        if (bean?.q != null) {
            getKeyWord = bean.q
        }
        if (bean?.item_type != null) {
            getItemType = bean.item_type
        }
        if (bean?.diy_id != null) {
            getDiyId = bean.diy_id
        }
        if (bean?.tag != null) {
            getTag = bean.tag
        }
        if (bean?.mobile != null) {
            getMobile = bean.mobile
        }
        // One shop_id feeds all of the aroundshop branches that take a shop id, so a tab whose
        // bean sets it passes it to whichever of those factories its type selects.
        if (bean?.shop_id != null) {
            getShopId = bean.shop_id
        }
        // id and cid are copied independently; the video branches read one or the other but never
        // both.
        if (bean?.id != null) {
            getId = bean.id
        }
        if (bean?.cid != null) {
            getCid = bean.cid
        }
        // This is func_arg's own type, separate from the BottomTabLayoutBean.type that drives the
        // when. Example: a func_arg type of "1" reaches OilTwoRootFragment as "1", while a missing
        // value leaves "0".
        if (bean?.type != null) {
            getType = bean.type
        }
    }

}
