package com.utils

import android.app.Activity
import android.graphics.Color

object StatusBarUtil {
    /**
     * Colours the status bar, darkened by alpha (0 keeps the colour as it is, 255 is black).
     */
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        // Example: alpha 51 keeps 0.8, so red 200 becomes 160; the colour's own alpha is dropped.
        val keep = 1 - alpha / 255f
        activity.window.statusBarColor = Color.rgb((Color.red(color) * keep).toInt(), (Color.green(color) * keep).toInt(), (Color.blue(color) * keep).toInt())
    }
}
