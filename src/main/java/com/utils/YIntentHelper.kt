/*
 * Starts other screens: the login activity for a result with fixed extras, and any URL in
 * whichever app handles a view intent.
 */
package com.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.login.activity.LoginActivity

object YIntentHelper {

    /**
     * Opens the login screen for result; requestCode comes back to the caller's onActivityResult.
     */
    fun toLogin(activity: Activity, from: String = "", requestCode: Int = 100) {
        val intent = Intent(activity, LoginActivity::class.java)
        // showBack "show" and an empty title are fixed; only from and the request code vary per
        // caller.
        intent.putExtra("showBack", "show")
        intent.putExtra("title", "")
        intent.putExtra("from", from)
        activity.startActivityForResult(intent, requestCode)
    }

    fun openSystemWebView(activity: Activity, url: String?) {
        try {
            // With no app to handle the URL, the exception becomes a toast rather than a crash.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            ToastHelper.shortToast(activity, "没有可以打开链接的应用")
        }
    }
}
