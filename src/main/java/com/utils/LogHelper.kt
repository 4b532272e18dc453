/*
 * Writes msg to the Android log at info level under tag.
 */
package com.utils

import android.util.Log

object LogHelper {
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
