/*
 * Builds this page with its settings: newInstance stores showBack, title, classId and shopId as
 * strings in the arguments Bundle under the same key names.
 */
package com.nearshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 附近商家分类. Its page is not in this version; it opens empty.
 */
class NearShopMerchantListRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, classId: String, shopId: String): NearShopMerchantListRootFragment {
            val fragment = NearShopMerchantListRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("classId", classId)
            arguments.putString("shopId", shopId)
            // Arguments are set before the instance is returned, so they are in place before any
            // transaction adds it.
            fragment.arguments = arguments
            return fragment
        }
    }
}
