package com.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

object TaoShopHelper {

    /**
     * Opens appUrl in the shopping app; where nothing handles it, url in the browser when given.
     */
    fun openTaoBaoApp(activity: Activity, url: String, appUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
        // Null means no installed app handles appUrl.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else if (!TextUtils.isEmpty(url)) {
            YIntentHelper.openSystemWebView(activity, url)
        } else {
            // Reached only when neither appUrl nor url can open.
            ToastHelper.shortToast(activity, "请先安装淘宝")
        }
    }

    /**
     * No web screen of the app's own is in this version, so the page opens in the system browser.
     */
    fun openWebView(activity: Activity, title: String, url: String) {
        YIntentHelper.openSystemWebView(activity, url)
    }
}
