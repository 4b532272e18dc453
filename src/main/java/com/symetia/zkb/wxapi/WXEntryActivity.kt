/*
 * Handles WeChat SDK callbacks: onCreate passes its launching intent to an API built from
 * wx_appid, with this activity as handler, then finishes.
 */
package com.symetia.zkb.wxapi

import android.app.Activity
import android.os.Bundle
import com.pay.utils.OnLinePayHelper
import com.symetia.zkb.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's answer: an authorisation code goes to the waiting OnLinePayHelper.weChatBind.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid), true).handleIntent(intent, this)
        // Finishing at once leaves no screen shown.
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Only a successful SendAuth reply goes on; cancelled or failed logins and other reply
        // types are ignored.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            OnLinePayHelper.authBack(resp.code, resp.state)
        }
    }
}
