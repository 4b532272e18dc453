/*
 * Offers a factory that packs showBack, title and position into a fresh fragment's arguments.
 */
package com.ralvevio.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 兑换订单. Its page is not in this version; it opens empty.
 */
class RalveVioOrderRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, position: Int): RalveVioOrderRootFragment {
            val fragment = RalveVioOrderRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            // Stored with putInt, so it must be read back with getInt; getString on this key
            // returns null.
            arguments.putInt("position", position)
            fragment.arguments = arguments
            return fragment
        }
    }
}
