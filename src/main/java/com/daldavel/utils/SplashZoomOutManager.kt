package com.daldavel.utils

import android.view.View
import com.qq.e.ads.splash.SplashAD

/**
 * Keeps the splash ad and its view for a zoom-out on the next screen.
 */
class SplashZoomOutManager private constructor() {

    companion object {
        /**
         * A single instance is created eagerly when the class is first used.
         */
        private val instance = SplashZoomOutManager()

        fun getInstance(): SplashZoomOutManager = instance
    }

    var splashAD: SplashAD? = null
        private set
    var splashView: View? = null
        private set
    var decorView: View? = null
        private set

    /**
     * All three are replaced together; passing nulls clears the stored ad and views.
     */
    fun setSplashInfo(splashAD: SplashAD?, splashView: View?, decorView: View?) {
        this.splashAD = splashAD
        this.splashView = splashView
        this.decorView = decorView
    }
}
