/*
 * Builds this page with its settings: newInstance stores showBack and title as strings and
 * position as an int in the arguments Bundle.
 */
package com.nearshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 商城订单. Its page is not in this version; it opens empty.
 */
class NearShopOrderRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, position: Int): NearShopOrderRootFragment {
            val fragment = NearShopOrderRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            // position is stored as an int, so it must be read with getInt, which gives 0 when the
            // key is absent.
            arguments.putInt("position", position)
            fragment.arguments = arguments
            return fragment
        }
    }
}
