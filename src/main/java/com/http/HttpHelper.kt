/*
 * Runs HTTP work on a cached thread pool and hands each outcome to the listener on the main
 * thread. post sends a form with the saved token, reads the JSON reply and fills an HttpResult,
 * turning an exception into errcode -1 with its message; download copies a URL into a file and
 * reports success as a Boolean.
 */
package com.http

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.utils.LogHelper
import com.utils.PreferenceHelper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

object HttpHelper {

    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Form POST off the main thread with the saved token in the "token" header. The reply's data is
     * parsed into clazz and the HttpResult is delivered on the main thread; a failed request
     * delivers errcode -1 with the reason.
     */
    fun post(context: Context, url: String, params: HashMap<String, String>, clazz: Class<*>, listener: INetListenner<IBaseModel>) {
        // The token is read on the calling thread before the work moves to the pool.
        val token = PreferenceHelper.getInstance(context).token
        executor.execute {
            val result = HttpResult<Any>()
            try {
                // Keys and values are URL-encoded and joined with &, so a map of version_code to
                // 12 becomes version_code=12, and an empty map sends an empty body.
                val body = params.entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                }
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.connectTimeout = 10000
                connection.readTimeout = 15000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                connection.setRequestProperty("token", token)
                connection.outputStream.use { it.write(body.toByteArray()) }
                // A status of 400 or more makes inputStream throw, which lands in the catch as
                // errcode -1.
                val text = connection.inputStream.bufferedReader().use { it.readText() }
                connection.disconnect()
                val json = JsonParser.parseString(text).asJsonObject
                result.text = text
                // A reply without errcode fails here and is reported as errcode -1.
                result.errcode = json.get("errcode").asInt
                // A missing or JSON-null errmsg becomes an empty string.
                result.errmsg = json.get("errmsg")?.takeIf { !it.isJsonNull }?.asString ?: ""
                val data = json.get("data")
                if (data != null && !data.isJsonNull) {
                    // data is parsed only when present and not JSON null; otherwise result.data
                    // stays null.
                    result.data = Gson().fromJson(data, clazz)
                }
            } catch (e: Exception) {
                LogHelper.i("data===", "===post failed===$url $e")
                result.errcode = -1
                result.errmsg = "网络请求失败：" + e.message
            }
            mainHandler.post { listener.onResult(result) }
        }
    }

    /**
     * Downloads url into file off the main thread; listener hears on the main thread whether it
     * worked.
     */
    fun download(url: String?, file: File, listener: (success: Boolean) -> Unit) {
        executor.execute {
            val success = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                // Only 200 counts as success; a null url fails earlier, in the URL constructor,
                // and also reports false.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw java.io.IOException("HTTP " + connection.responseCode)
                file.parentFile?.mkdirs()
                connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: Exception) {
                LogHelper.i("data===", "===download failed===$url $e")
                false
            }
            mainHandler.post { listener(success) }
        }
    }
}
