/*
 * Factory that packs a back-button flag and an item id into the arguments of a fragment whose
 * behaviour all comes from the empty base.
 */
package com.videorecharge.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 视频教程详情. Its page is not in this version; it opens empty.
 */
class VideoRechargeDetailRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, id: String): VideoRechargeDetailRootFragment {
            val fragment = VideoRechargeDetailRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("id", id)
            // Arguments set through the Bundle survive fragment re-creation, unlike constructor
            // parameters.
            fragment.arguments = arguments
            return fragment
        }
    }
}
