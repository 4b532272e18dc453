/*
 * Builds this page with its settings: newInstance stores showBack and title as strings and
 * position as an int in the arguments Bundle.
 */
package com.personalcenter.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 我的收藏. Its page is not in this version; it opens empty.
 */
class MyCollectionRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, position: Int): MyCollectionRootFragment {
            val fragment = MyCollectionRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            // position is stored as an int, so it must be read with getInt, which gives 0 when the
            // key is absent.
            arguments.putInt("position", position)
            fragment.arguments = arguments
            return fragment
        }
    }
}
