package com.personalcenter.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 充水费. Its page is not in this version; it opens empty.
 */
class LifeRechargeRootFragment : EmptyFragment() {

    companion object {
        /**
         * showBack and type are stored as strings in the arguments, which outlive the instance on
         * recreation.
         */
        fun newInstance(showBack: String, type: String): LifeRechargeRootFragment {
            val fragment = LifeRechargeRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("type", type)
            fragment.arguments = arguments
            return fragment
        }
    }
}
