package com.utils

import android.content.res.Resources

/**
 * App-wide data; the screen size comes from the display metrics on first use.
 */
class GlobalData private constructor() {

    companion object {
        private val instance = GlobalData()

        fun getInstance(): GlobalData {
            return instance
        }
    }

    class ScreenData(val screenWidth: Int)

    val screenData: ScreenData by lazy {
        /**
         * The system resources' metrics, not the window's; read once, so a later rotation does not
         * change it.
         */
        ScreenData(Resources.getSystem().displayMetrics.widthPixels)
    }
}
