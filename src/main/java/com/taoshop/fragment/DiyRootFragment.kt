/*
 * Adds a factory that stores showBack, title and diyId as string arguments on a newly built
 * fragment.
 */
package com.taoshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * diy自定义. Its page is not in this version; it opens empty.
 */
class DiyRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, diyId: String): DiyRootFragment {
            val fragment = DiyRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("diyId", diyId)
            // Android keeps this Bundle and restores it whenever the fragment is re-created.
            fragment.arguments = arguments
            return fragment
        }
    }
}
