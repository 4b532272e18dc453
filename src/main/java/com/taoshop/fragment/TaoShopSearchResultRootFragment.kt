/*
 * Provides a factory that writes seven string values, including isTmall and showSearch, as
 * arguments of a fresh fragment.
 */
package com.taoshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 淘宝商品列表（淘宝）. Its page is not in this version; it opens empty.
 */
class TaoShopSearchResultRootFragment : EmptyFragment() {

    companion object {
        /**
         * isTmall and showSearch are passed as strings, not booleans, so they come back through
         * getString under those keys.
         */
        fun newInstance(showBack: String, title: String, classId: String, tag: String, isTmall: String, keyWord: String, showSearch: String): TaoShopSearchResultRootFragment {
            val fragment = TaoShopSearchResultRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("classId", classId)
            arguments.putString("tag", tag)
            arguments.putString("isTmall", isTmall)
            arguments.putString("keyWord", keyWord)
            arguments.putString("showSearch", showSearch)
            // Bundle arguments are restored when the system re-creates the fragment.
            fragment.arguments = arguments
            return fragment
        }
    }
}
