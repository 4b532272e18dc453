/*
 * Builds this page with its settings: newInstance stores showBack and shopId as strings in the
 * arguments Bundle under the same key names.
 */
package com.nearshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 附近商家详情. Its page is not in this version; it opens empty.
 */
class NearShopMerchantDetailsFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, shopId: String): NearShopMerchantDetailsFragment {
            val fragment = NearShopMerchantDetailsFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("shopId", shopId)
            // Arguments are set before the instance is returned, so they are in place before any
            // transaction adds it.
            fragment.arguments = arguments
            return fragment
        }
    }
}
