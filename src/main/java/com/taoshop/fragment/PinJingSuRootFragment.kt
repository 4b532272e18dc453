package com.taoshop.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 苏宁. Its page is not in this version; it opens empty.
 */
class PinJingSuRootFragment : EmptyFragment() {

    companion object {
        /**
         * platform is a String argument; setting arguments after the fragment's state is saved
         * would throw.
         */
        fun newInstance(showBack: String, platform: String): PinJingSuRootFragment {
            val fragment = PinJingSuRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("platform", platform)
            fragment.arguments = arguments
            return fragment
        }
    }
}
