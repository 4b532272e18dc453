/*
 * Provides a factory that stores showBack, title, keyWord and classId as string arguments in a new
 * Bundle attached to a fresh fragment.
 */
package com.ralvevio.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 积分商品列表. Its page is not in this version; it opens empty.
 */
class RalveVioCommodityListRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, keyWord: String, classId: String): RalveVioCommodityListRootFragment {
            val fragment = RalveVioCommodityListRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("keyWord", keyWord)
            arguments.putString("classId", classId)
            // The arguments Bundle is saved and handed back when the system re-creates the
            // fragment.
            fragment.arguments = arguments
            return fragment
        }
    }
}
