/*
 * Listens to one socket connection's lifecycle and reports one outcome per attempt through
 * callBack. On connect, it sends a "q" probe that carries the app's identity fields. It does this
 * only while WelviFenHelper.isConnected is true, and clears that flag right after the send. A JSON
 * reply, a failure, or a disconnect seen while isConnected is false may each call callBack.
 * WelviFenHelper.isCallBack guards that call and is cleared on each path, so later events stay
 * silent. A reply and a disconnect with isConnected false both close the link through
 * WelviFenHelper.disconnect().
 */
package com.welvifen

import android.content.Context
import com.welvifen.entity.OriginReadData
import com.welvifen.entity.SocketAddress
import com.welvifen.interfaces.conn.SocketActionListener
import com.welvifen.message.WelviFenParamBean
import com.welvifen.message.WelviFenResultsBean
import com.utils.LogHelper
import com.utils.SoftHelper
import com.utils.StringHelper
import com.symetia.zkb.R
import org.json.JSONException
import org.json.JSONObject

/**
 * socket连接状态监听
 */
class InitWelviFenListener(
    private val context: Context?,
    private val callBack: (Int, WelviFenResultsBean)->Unit): SocketActionListener() {
    /**
     * socket连接成功回调
     * @param socketAddress 当前连接的地址类
     */
    override fun onSocketConnSuccess(socketAddress: SocketAddress) {
        LogHelper.i("WelviFenHelper===", "端口" + socketAddress.port + "---> 连接成功")
        //发送验证和测试链接--cmd:q
        val myParamsbean = WelviFenParamBean()
        // txtno is the current time in whole seconds as a string, so 12345678 ms gives "12345".
        myParamsbean.txtno = (System.currentTimeMillis() / 1000).toString()
        myParamsbean.cmd = "q"
        // context is nullable, so with a null context these string fields stay null through the
        // safe calls.
        myParamsbean.packname = context?.getString(R.string.getPackageName)
        myParamsbean.appname = context?.getString(R.string.app_name)
        myParamsbean.sha1 = WelviFenHelper.sHA1(context)
        myParamsbean.os= "0" // android平台是0
        myParamsbean.host = StringHelper.getHomeUrl(context)
        myParamsbean.ver = SoftHelper.getVersionCode(context) //app version
        myParamsbean.appkey = context?.getString(R.string.appKey)
        LogHelper.i("WelviFenHelper===", "isConnected===" + WelviFenHelper.isConnected)
        // Clearing isConnected right after the send means a disconnect arriving before the reply
        // is treated as final: it reports -1 and closes the link.
        if (WelviFenHelper.isConnected) {
            //验证服务器是否连接正常
            try {
                WelviFen.getInstance().upMessage(myParamsbean.pack())
                WelviFenHelper.isConnected = false
            } catch (e: Exception) {
                e.printStackTrace()
                // A probe that cannot be sent ends the attempt as a failed connection.
                onSocketConnFail(socketAddress, false)
            }
        }
    }

    /**
     * socket连接失败回调
     * @param socketAddress 当前连接的地址类
     * @param isNeedReconnect 是否需要重新连接
     */
    override fun onSocketConnFail(socketAddress: SocketAddress, isNeedReconnect: Boolean) {
        LogHelper.i("WelviFenHelper===", "onSocketConnFail===连接失败===")
        // The result is reported at most once; clearing isCallBack keeps a later reply or
        // disconnect from calling back again.
        if (WelviFenHelper.isCallBack) {
            callBack(-1, WelviFenResultsBean())
            WelviFenHelper.isCallBack = false
        }
        //失败后标记为未连接
        WelviFenHelper.isConnected = false
    }

    /**
     * 当前连接的socket断开回调
     * @param socketAddress 当前连接的地址类
     * @param isNeedReconnect 是否需要重新连接
     */
    override fun onSocketDisconnect(socketAddress: SocketAddress, isNeedReconnect: Boolean) {
        LogHelper.i("WelviFenHelper===", "onSocketDisconnect===断开连接===isConnected===" + WelviFenHelper.isConnected)
        //断开后关闭
        if (!WelviFenHelper.isConnected) {
            if (WelviFenHelper.isCallBack) {
                callBack(-1, WelviFenResultsBean())
                WelviFenHelper.isCallBack = false
            }
            WelviFenHelper.disconnect()
        }
    }

    /**
     * socket接收到返回的字符串消息回调
     * @param socketAddress 当前连接的地址类
     * @param readData 服务器返回的数据
     */
    override fun onSocketResponse(socketAddress: SocketAddress, readData: String) {
        LogHelper.i("WelviFenHelper===", "onSocketResponse===接收的数据===")
    }


    override fun onSocketResponse(socketAddress: SocketAddress, originReadData: OriginReadData) {
        super.onSocketResponse(socketAddress, originReadData)
        LogHelper.i("WelviFenHelper===", socketAddress.port.toString()+"端口SocketActionListener收到数据2-->${originReadData.bodyString}")

        var resp: WelviFenResultsBean
        // errcode starts at -1, so a body that is not JSON reports -1. If parsing fails after
        // errcode was read, the parsed code is kept and the strings are left empty.
        var errcode = -1
        try {
            val json = JSONObject(originReadData.bodyString)
            errcode = json.getInt("errcode")
            val errmsg = json.getString("errmsg")
            val recvhost = json.getString("host")
            val txtno = json.getString("txtno")
            val cmd = json.getString("cmd")
            resp = WelviFenResultsBean(errcode, errmsg, recvhost, txtno, cmd)
        } catch (e: JSONException) {
            e.printStackTrace()
            resp = WelviFenResultsBean(errcode,"","","","")
        }

        if (WelviFenHelper.isCallBack) {

            callBack(errcode, resp)
            WelviFenHelper.isCallBack = false
        }
        //断开连接
        WelviFenHelper.disconnect()
        WelviFenHelper.isConnected = false
    }

}
