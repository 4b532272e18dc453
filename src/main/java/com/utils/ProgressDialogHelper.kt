/*
 * Keeps at most one progress dialog in a shared field: showing cancels the previous one first, and
 * cancelling dismisses it and forgets it.
 */
package com.utils

import android.app.Activity
import android.app.ProgressDialog

@Suppress("DEPRECATION")
object ProgressDialogHelper {

    private var progressDialog: ProgressDialog? = null

    fun showProgressDialog(activity: Activity, msg: String) {
        cancelProgressDialog()
        // A finishing activity gets no dialog, and the field stays null.
        if (!activity.isFinishing) {
            progressDialog = ProgressDialog(activity).apply {
                setMessage(msg)
                setCancelable(false)
                show()
            }
        }
    }

    fun cancelProgressDialog() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        progressDialog = null
    }
}
