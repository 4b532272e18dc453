package com.personalcenter.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 设置. Its page is not in this version; it opens empty.
 */
class SetFragment : EmptyFragment() {

    companion object {
        /**
         * Arguments rather than fields, so showBack and title survive the system recreating the
         * fragment.
         */
        fun newInstance(showBack: String, title: String): SetFragment {
            val fragment = SetFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            fragment.arguments = arguments
            return fragment
        }
    }
}
