/*
 * Factory that stores a back-button flag, a title and an id as arguments of a fragment that adds
 * nothing to the empty base.
 */
package com.videorecharge.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 视频正片. Its page is not in this version; it opens empty.
 */
class VideoRechargeDetailTwoRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, id: String): VideoRechargeDetailTwoRootFragment {
            val fragment = VideoRechargeDetailTwoRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("id", id)
            // Using the Bundle keeps these values when the system re-creates the fragment.
            fragment.arguments = arguments
            return fragment
        }
    }
}
