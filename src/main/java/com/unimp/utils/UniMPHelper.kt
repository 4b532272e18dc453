/*
 * Drives one flow: it shows a progress dialog, downloads the package into the cache directory,
 * then releases it into the uni-app runtime and opens it, with a toast on each failure.
 */
package com.unimp.utils

import androidx.fragment.app.FragmentActivity
import com.http.HttpHelper
import com.utils.ProgressDialogHelper
import com.utils.ToastHelper
import io.dcloud.feature.sdk.DCUniMPSDK
import java.io.File

object UniMPHelper {
    /**
     * Downloads the mini-program package wgtName from wgtUrl, releases it into the runtime and opens
     * it.
     */
    fun upDateWgt(activity: FragmentActivity, wgtUrl: String?, wgtName: String?, wgtProName: String?) {
        // The same name serves as the runtime app id and as the cache file name.
        val appId = wgtName ?: ""
        val file = File(activity.cacheDir, "$appId.wgt")
        ProgressDialogHelper.showProgressDialog(activity, "正在加载" + (wgtProName ?: ""))
        HttpHelper.download(wgtUrl, file) { success ->
            ProgressDialogHelper.cancelProgressDialog()
            if (!success) {
                ToastHelper.shortToast(activity, "小程序下载失败")
                return@download
            }
            DCUniMPSDK.getInstance().releaseWgtToRunPath(activity, appId, file.path) { code, _ ->
                try {
                    // Release code 1 opens the app; any other code shows a release-failure toast.
                    if (code == 1) DCUniMPSDK.getInstance().openUniMP(activity, appId) else ToastHelper.shortToast(activity, "小程序释放失败")
                } catch (e: Exception) {
                    ToastHelper.shortToast(activity, e.message)
                }
                null
            }
        }
    }
}
