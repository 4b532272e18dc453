/*
 * Wraps one request: an empty-bodied POST to the home URL plus api/im/token, whose reply drives
 * IMManager's connection.
 */
package com.rongclound.utils

import android.content.Context
import cn.rongcloud.im.im.IMManager
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.utils.StringHelper

object RongCloundHelper {
    /**
     * Asks the API for the user's IM token and connects the IM client with it.
     */
    fun requestGetToken(context: Context, appKey: String) {
        HttpHelper.post(context, "${StringHelper.getHomeUrl(context)}api/im/token", HashMap(), Map::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(info: IBaseModel?) {
                val result = info as HttpResult<*>
                // Data that is not a map, or that lacks a token key, gives null here.
                val token = (result.data as? Map<*, *>)?.get("token")
                // Connects only on errcode 200 with a token; any other reply is dropped without
                // notice.
                if (result.errcode == 200 && token != null) {
                    IMManager.getInstance().connectIM(token.toString())
                }
            }
        })
    }
}
