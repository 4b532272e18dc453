package com.utils

import android.app.Activity
import android.graphics.Color

object StatusBarHelper {
    /**
     * Colours the status bar with colorRes; 0 marks a page that draws under a transparent status
     * bar.
     */
    fun setTopColor(activity: Activity, colorRes: Int) {
        if (colorRes == 0) {
            activity.window.statusBarColor = Color.TRANSPARENT
        } else {
            // Alpha 0 applies the resource colour without darkening.
            StatusBarUtil.setColor(activity, ColorHelper.getColor(activity, colorRes), 0)
        }
    }
}
