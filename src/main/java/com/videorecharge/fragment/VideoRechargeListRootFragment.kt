/*
 * Factory that stores a back-button flag, a title and a category id, cid, as arguments of a
 * fragment that adds nothing to the empty base.
 */
package com.videorecharge.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 视频分类. Its page is not in this version; it opens empty.
 */
class VideoRechargeListRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, cid: String): VideoRechargeListRootFragment {
            val fragment = VideoRechargeListRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("cid", cid)
            // Using the Bundle keeps these values when the system re-creates the fragment.
            fragment.arguments = arguments
            return fragment
        }
    }
}
