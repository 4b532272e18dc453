package com.pay.utils

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.UUID

object OnLinePayHelper {

    private var authCallBack: ((code: String, state: String) -> Unit)? = null
    private var authState = ""

    /**
     * Asks WeChat for authorisation; WXEntryActivity hands the code back through authBack.
     */
    fun weChatBind(activity: Activity, wxAppId: String, callBack: (code: String, state: String) -> Unit) {
        val api = WXAPIFactory.createWXAPI(activity, wxAppId, true)
        api.registerApp(wxAppId)
        authCallBack = callBack
        // A new random state for each request replaces the previous one, so only the reply to the
        // latest request is accepted.
        authState = UUID.randomUUID().toString()
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = authState
        api.sendReq(req)
    }

    /**
     * The answer of the last weChatBind; one with another state is not ours and is dropped.
     */
    fun authBack(code: String, state: String) {
        val callBack = authCallBack
        if (callBack != null && state == authState) {
            // Cleared before calling, so a repeated reply cannot run the callback twice.
            authCallBack = null
            callBack(code, state)
        }
    }
}
