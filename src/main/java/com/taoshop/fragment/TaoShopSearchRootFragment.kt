/*
 * Holds a factory that stores showBack, itemType, title, keyWord and from as string arguments of a
 * new fragment.
 */
package com.taoshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 搜索. Its page is not in this version; it opens empty.
 */
class TaoShopSearchRootFragment : EmptyFragment() {

    companion object {
        /**
         * itemType comes second, before title, unlike the other page factories, so argument order
         * needs care at call sites.
         */
        fun newInstance(showBack: String, itemType: String, title: String, keyWord: String, from: String): TaoShopSearchRootFragment {
            val fragment = TaoShopSearchRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("itemType", itemType)
            arguments.putString("title", title)
            arguments.putString("keyWord", keyWord)
            arguments.putString("from", from)
            fragment.arguments = arguments
            return fragment
        }
    }
}
