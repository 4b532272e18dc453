package com.taoshop.fragment

import com.base.fragment.EmptyFragment
import com.main.activity.MainActivity
import com.utils.ColorHelper
import com.symetia.zkb.R

/**
 * 淘宝首页. Its page is not in this version; it opens empty and colours the status bar with its
 * header colour.
 */
class TaoShopRootFragment : EmptyFragment() {

    companion object {
        //set while the page's view exists
        var mFragment: TaoShopRootFragment? = null
    }

    override fun initView() {
        mFragment = this
    }

    override fun initData() {
        myRefreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared only if it still points here, so a newer instance keeps its reference.
        if (mFragment === this) {
            mFragment = null
        }
    }

    /**
     * Re-applies the page's header colour to the status bar.
     */
    fun myRefreshData() {
        val color = ColorHelper.getColor(mBaseActivity(), R.color.main_color)
        // The mask drops the alpha byte and %06X pads to six digits, e.g. 0xFF0000FF gives
        // "#0000FF".
        MainActivity.mActivity.setTopColor(String.format("#%06X", 0xFFFFFF and color))
    }
}
