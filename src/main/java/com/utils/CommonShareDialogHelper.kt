/*
 * Shows a bottom sheet with friend, moments and cancel buttons; a share tap closes it, loads ico
 * through Glide as a small bitmap, then builds a WeChat webpage message and sends it.
 */
package com.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.symetia.zkb.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.view.CustomDialog
import android.view.Gravity
import java.io.ByteArrayOutputStream

object CommonShareDialogHelper {

    /** The thumbnail's longest side; as JPEG it stays well under WeChat's 32 KB. */
    private const val THUMB_SIZE = 100

    /**
     * Shares the page to WeChat friends or moments, with ico as its thumbnail when it loads; callBack hears the chosen scene.
     */
    fun commonShareDialog(activity: Activity, wxAppId: String, title: String?, ico: String?, url: String?, subTitle: String?, callBack: (scene: Int) -> Unit) {
        val dialog = CustomDialog(activity, R.layout.dialog_share)
        dialog.setGravity(Gravity.BOTTOM)
        // Wraps url as a webpage and sets title, subTitle as the description, and the scene that
        // picks friends or moments; the transaction tag is made unique by the current time, and
        // callBack runs right after sendReq, whatever that returns.
        val send = { scene: Int, thumb: Bitmap? ->
            val message = WXMediaMessage(WXWebpageObject(url))
            message.title = title
            message.description = subTitle
            if (thumb != null) {
                val bytes = ByteArrayOutputStream()
                // Quality 85 JPEG bytes become thumbData; without a bitmap the message goes out
                // with no thumbnail.
                thumb.compress(Bitmap.CompressFormat.JPEG, 85, bytes)
                message.thumbData = bytes.toByteArray()
            }
            val req = SendMessageToWX.Req()
            req.transaction = "webpage" + System.currentTimeMillis()
            req.message = message
            req.scene = scene
            WXAPIFactory.createWXAPI(activity, wxAppId).sendReq(req)
            callBack(scene)
        }
        // override with fitCenter scales ico to fit 100 by 100 and keeps its shape, so a 400×200
        // icon becomes 100×50; Glide.with(activity) ties the load to the activity, so nothing is
        // sent if the activity is destroyed first.
        val share = { scene: Int ->
            dialog.dismiss()
            Glide.with(activity).asBitmap().load(ico).override(THUMB_SIZE).fitCenter().into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = send(scene, resource)
                // A failed or null ico still shares, just without a thumbnail.
                override fun onLoadFailed(errorDrawable: Drawable?) = send(scene, null)
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
        dialog.setOnItemClickListener(R.id.shareFriendView) { share(SendMessageToWX.Req.WXSceneSession) }
        dialog.setOnItemClickListener(R.id.shareMomentsView) { share(SendMessageToWX.Req.WXSceneTimeline) }
        // Cancel only closes the sheet; callBack is not called.
        dialog.setOnItemClickListener(R.id.cancelTextView) { dialog.dismiss() }
        dialog.show()
    }
}
