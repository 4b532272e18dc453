/*
 * Reads the installed package's version code through the package manager.
 */
package com.utils

import android.content.Context

object SoftHelper {
    fun getVersionCode(context: Context): Int {
        @Suppress("DEPRECATION")
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }
}
