package com.ralvevio.activity

import com.base.activity.BaseActivity
import com.symetia.zkb.R

/**
 * 积分兑换确认订单 (extras data, specificationId, specificationValue, freight). The order confirmation is not in this version; the screen opens plain.
 */
class RalveVioConfirmOrderActivity : BaseActivity() {

    /**
     * The shared activity_common layout; none of the extras named above are read by this screen.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_common
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun setListener() {
    }
}
