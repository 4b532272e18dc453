package com.nearshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 附近商家商品. Its page is not in this version; it opens empty.
 */
class NearShopTwoRootFragment : EmptyFragment() {

    companion object {
        /**
         * Set the arguments here, before adding the fragment; doing so after its state is saved
         * throws.
         */
        fun newInstance(showBack: String): NearShopTwoRootFragment {
            val fragment = NearShopTwoRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            fragment.arguments = arguments
            return fragment
        }
    }
}
