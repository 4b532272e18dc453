/*
 * Downloads a remote image into the app's own external pictures directory, then shows a toast with
 * msg on success or a fixed failure text otherwise.
 */
package com.utils

import android.app.Activity
import android.net.Uri
import android.os.Environment
import com.http.HttpHelper
import java.io.File

object SaveImageHelper {
    /**
     * Downloads the image into the device's pictures, then toasts msg.
     */
    fun save(activity: Activity, fileUrl: String?, msg: String?) {
        // A null URL is parsed as empty, and a URL with no path falls back to a timestamped png
        // name.
        val name = Uri.parse(fileUrl ?: "").lastPathSegment ?: ("image" + System.currentTimeMillis() + ".png")
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
        HttpHelper.download(fileUrl, file) { success ->
            ToastHelper.shortToast(activity, if (success) msg else "图片保存失败")
        }
    }
}
