/*
 * Supplies a factory that puts showBack and itemId into a Bundle, which becomes the new fragment's
 * arguments.
 */
package com.taoshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 企鹅联盟商品详情. Its page is not in this version; it opens empty.
 */
class TaoShopCommodityDetailRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, itemId: String): TaoShopCommodityDetailRootFragment {
            val fragment = TaoShopCommodityDetailRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("itemId", itemId)
            // Arguments set here survive re-creation of the fragment by the system.
            fragment.arguments = arguments
            return fragment
        }
    }
}
