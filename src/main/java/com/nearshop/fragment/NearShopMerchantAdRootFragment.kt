package com.nearshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 我的广告. Its page is not in this version; it opens empty.
 */
class NearShopMerchantAdRootFragment : EmptyFragment() {

    companion object {
        /**
         * Pass values through here, not a constructor: only arguments survive the system
         * recreating the fragment.
         */
        fun newInstance(showBack: String): NearShopMerchantAdRootFragment {
            val fragment = NearShopMerchantAdRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            fragment.arguments = arguments
            return fragment
        }
    }
}
