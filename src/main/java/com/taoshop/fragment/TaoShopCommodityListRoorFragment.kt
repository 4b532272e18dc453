/*
 * Provides a factory that writes showBack, title, classId, tag, type and keyWord as string
 * arguments of a fresh fragment.
 */
package com.taoshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 淘宝商品分类列表. Its page is not in this version; it opens empty.
 */
class TaoShopCommodityListRoorFragment : EmptyFragment() {

    companion object {
        /**
         * Every parameter is a String, so the compiler cannot catch two swapped values; each lands
         * under the key of its own name.
         */
        fun newInstance(showBack: String, title: String, classId: String, tag: String, type: String, keyWord: String): TaoShopCommodityListRoorFragment {
            val fragment = TaoShopCommodityListRoorFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("classId", classId)
            arguments.putString("tag", tag)
            arguments.putString("type", type)
            arguments.putString("keyWord", keyWord)
            fragment.arguments = arguments
            return fragment
        }
    }
}
