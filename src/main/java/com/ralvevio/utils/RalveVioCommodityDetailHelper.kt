package com.ralvevio.utils

import android.content.Context
import androidx.fragment.app.Fragment
import com.ralvevio.fragment.RalveVioCommodityDetailTwoRootFragment

object RalveVioCommodityDetailHelper {
    /**
     * The detail page that this version holds is the one with several specifications.
     */
    fun toRalveVioCommodityDetailByFragment(context: Context?, showBack: String, title: String, from: String, itemId: String): Fragment {
        // Note the order: the target takes itemId before from, unlike this helper's own
        // parameters.
        return RalveVioCommodityDetailTwoRootFragment.newInstance(showBack, title, itemId, from)
    }
}
