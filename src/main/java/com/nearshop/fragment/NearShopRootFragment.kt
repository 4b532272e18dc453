package com.nearshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 附近. Its page is not in this version; it opens empty.
 */
class NearShopRootFragment : EmptyFragment() {

    companion object {
        /**
         * showBack is kept as a String in the arguments, which survive the fragment being
         * recreated.
         */
        fun newInstance(showBack: String): NearShopRootFragment {
            val fragment = NearShopRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            fragment.arguments = arguments
            return fragment
        }
    }
}
