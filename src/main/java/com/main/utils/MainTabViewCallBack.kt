/*
 * Callback that passes a fragment, possibly null, and a top colour int back to whoever implements
 * it.
 */
package com.main.utils

import androidx.fragment.app.Fragment

interface MainTabViewCallBack {
    fun back(mFragment: Fragment?, topColor: Int)
}
