/*
 * Builds a launch request for the release build of a mini program at the given path, and sends it
 * through a WeChat API object created for wxAppId.
 */
package com.utils

import android.app.Activity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatHelper {
    fun openWeChatApplets(activity: Activity, wxAppId: String, miniProgramId: String, path: String) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniProgramId
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        WXAPIFactory.createWXAPI(activity, wxAppId).sendReq(req)
    }
}
