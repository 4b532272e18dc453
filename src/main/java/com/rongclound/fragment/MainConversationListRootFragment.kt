/*
 * Holds a factory that puts showBack and title into a Bundle set as the arguments of a new
 * instance.
 */
package com.rongclound.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 聊天. Its page is not in this version; it opens empty.
 */
class MainConversationListRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String): MainConversationListRootFragment {
            val fragment = MainConversationListRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            // Set before attachment, so Android restores these arguments on re-creation.
            fragment.arguments = arguments
            return fragment
        }
    }
}
