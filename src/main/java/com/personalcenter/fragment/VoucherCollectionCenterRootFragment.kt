/*
 * Gives the page a factory that stores showBack, title and shopId as string arguments under keys
 * of the same names.
 */
package com.personalcenter.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 附近商家团购券. Its page is not in this version; it opens empty.
 */
class VoucherCollectionCenterRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, shopId: String): VoucherCollectionCenterRootFragment {
            val fragment = VoucherCollectionCenterRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("shopId", shopId)
            // Arguments set before the fragment is attached are saved and restored when Android
            // re-creates it.
            fragment.arguments = arguments
            return fragment
        }
    }
}
