/*
 * Builds this page with its settings: newInstance stores showBack, title and type as strings in
 * the arguments Bundle under the same key names.
 */
package com.oil.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 油卡2.0. Its page is not in this version; it opens empty.
 */
class OilTwoRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, type: String): OilTwoRootFragment {
            val fragment = OilTwoRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("type", type)
            // Arguments are set before the instance is returned, so they are in place before any
            // transaction adds it.
            fragment.arguments = arguments
            return fragment
        }
    }
}
