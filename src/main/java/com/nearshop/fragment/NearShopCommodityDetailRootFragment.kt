/*
 * Builds this page with its settings: newInstance stores showBack and itemId as strings in the
 * arguments Bundle under the same key names.
 */
package com.nearshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 附近商品详情. Its page is not in this version; it opens empty.
 */
class NearShopCommodityDetailRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, itemId: String): NearShopCommodityDetailRootFragment {
            val fragment = NearShopCommodityDetailRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("itemId", itemId)
            // Arguments are set before the instance is returned, so they are in place before any
            // transaction adds it.
            fragment.arguments = arguments
            return fragment
        }
    }
}
