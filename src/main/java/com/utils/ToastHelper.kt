/*
 * Shows a short toast, and does nothing when the context is null or the message is null or empty.
 */
package com.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

object ToastHelper {
    fun shortToast(context: Context?, msg: CharSequence?) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
