/*
 * Fetches a commodity's detail by item id and publishes the reply through LiveData, which screens
 * observe via requestDetailResult.
 */
package com.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.ralvevio.bean.RalveVioCommodityDetailBean
import com.utils.StringHelper

class RalveVioViewModel : ViewModel() {

    private val detailResult = MutableLiveData<HttpResult<*>>()

    fun requestDetailResult() = detailResult

    fun requestDetail(context: Context, itemId: String) {
        val map = HashMap<String, String>()
        map["item_id"] = itemId
        // The endpoint is the home URL resource plus a fixed path; the bean class is handed to the
        // HTTP helper as the reply type.
        HttpHelper.post(context, StringHelper.getHomeUrl(context) + "api/ralvevio/detail", map, RalveVioCommodityDetailBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(info: IBaseModel?) {
                // Assigning value directly needs this callback on the main thread, as LiveData
                // requires for setValue.
                detailResult.value = info as HttpResult<*>
            }
        })
    }
}
