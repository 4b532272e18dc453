package com.scancode.activity

import com.base.activity.BaseActivity
import com.symetia.zkb.R

/**
 * 扫一扫 (extra opType). The scanner is not in this version; the screen opens plain.
 */
class ScanCodeActivity : BaseActivity() {

    /**
     * The shared common layout; the opType extra is not read by this screen.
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
