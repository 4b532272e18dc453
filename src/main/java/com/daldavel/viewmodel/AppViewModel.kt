/*
 * Loads shared app data: each request method posts a form to the home URL plus an api/common path
 * and puts the HttpResult into its own LiveData, which screens reach through the matching getter
 * and observe. Bottom-tab and config replies parse data into BottomTabBean and ConfigBean; version
 * and pop-up replies use Any, so Gson turns their data into generic maps and lists.
 */
package com.daldavel.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldavel.bean.ConfigBean
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.main.bean.BottomTabBean
import com.utils.StringHelper

class AppViewModel : ViewModel() {

    private val bottomTabResult = MutableLiveData<HttpResult<Any>>()
    private val versionResult = MutableLiveData<HttpResult<Any>>()
    private val popMsgResult = MutableLiveData<HttpResult<Any>>()
    private val configResult = MutableLiveData<HttpResult<Any>>()

    fun requestBottomTabResult() = bottomTabResult
    fun requestVersionResult() = versionResult
    fun requestPopMsgResult() = popMsgResult
    fun requestConfigResult() = configResult

    fun requestBottomTab(context: Context) {
        request(context, "api/common/bottom_tab", HashMap(), BottomTabBean::class.java, bottomTabResult)
    }

    fun requestVersion(context: Context, versionCode: Int) {
        val map = HashMap<String, String>()
        // The version goes as a string form field, so 12 is sent as version_code=12.
        map["version_code"] = versionCode.toString()
        request(context, "api/common/version", map, Any::class.java, versionResult)
    }

    fun requestPopMsg(context: Context) {
        request(context, "api/common/pop_msg", HashMap(), Any::class.java, popMsgResult)
    }

    fun requestConfig(context: Context) {
        request(context, "api/common/config", HashMap(), ConfigBean::class.java, configResult)
    }

    @Suppress("UNCHECKED_CAST")
    private fun request(context: Context, path: String, map: HashMap<String, String>, clazz: Class<*>, result: MutableLiveData<HttpResult<Any>>) {
        HttpHelper.post(context, StringHelper.getHomeUrl(context) + path, map, clazz, object : INetListenner<IBaseModel> {
            override fun onResult(info: IBaseModel?) {
                // HttpHelper calls back on the main thread, so setting value directly is allowed;
                // each reply it delivers is an HttpResult, failures included as errcode -1.
                result.value = info as HttpResult<Any>
            }
        })
    }
}
