package com.utils

import android.app.Activity
import com.symetia.zkb.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.view.CustomDialog
import android.view.Gravity

object CommonShareDialogHelper {

    /**
     * Shares the page to WeChat friends or moments; callBack hears the chosen scene.
     */
    fun commonShareDialog(activity: Activity, wxAppId: String, title: String?, ico: String?, url: String?, subTitle: String?, callBack: (scene: Int) -> Unit) {
        val dialog = CustomDialog(activity, R.layout.dialog_share)
        dialog.setGravity(Gravity.BOTTOM)
        val share = { scene: Int ->
            dialog.dismiss()
            val message = WXMediaMessage(WXWebpageObject(url))
            message.title = title
            message.description = subTitle
            val req = SendMessageToWX.Req()
            req.transaction = "webpage" + System.currentTimeMillis()
            req.message = message
            req.scene = scene
            WXAPIFactory.createWXAPI(activity, wxAppId).sendReq(req)
            callBack(scene)
        }
        dialog.setOnItemClickListener(R.id.shareFriendView) { share(SendMessageToWX.Req.WXSceneSession) }
        dialog.setOnItemClickListener(R.id.shareMomentsView) { share(SendMessageToWX.Req.WXSceneTimeline) }
        dialog.setOnItemClickListener(R.id.cancelTextView) { dialog.dismiss() }
        dialog.show()
    }
}
