/*
 * Factory that stores a back-button flag, a title and a position as arguments of a fragment that
 * adds nothing to the empty base.
 */
package com.videorecharge.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 视频订单. Its page is not in this version; it opens empty.
 */
class VideoRechargeOrderRootFragment : EmptyFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, position: String): VideoRechargeOrderRootFragment {
            val fragment = VideoRechargeOrderRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            // The position is kept as a String, exactly as the caller passes it.
            arguments.putString("position", position)
            fragment.arguments = arguments
            return fragment
        }
    }
}
