/*
 * Hosts a web view whose settings and first load come from the arguments that newInstance stores.
 * The view and listener hooks are empty. initData reads the arguments back, adjusts the user agent
 * and geolocation, then loads the URL with an optional Referer header.
 */
package com.webview.fragment

import android.os.Bundle
import android.text.TextUtils
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import com.base.fragment.BaseFragment
import com.webview.view.X5WebView
import com.symetia.zkb.R

/**
 * A web page: url with the Referer header and user agent when given, geolocation on when gps is
 * "1".
 */
class CommonWebViewRootFragment : BaseFragment() {

    companion object {
        fun newInstance(showBack: String, title: String, url: String, referer: String, userAgent: String, gps: String): CommonWebViewRootFragment {
            val fragment = CommonWebViewRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            arguments.putString("url", url)
            arguments.putString("referer", referer)
            arguments.putString("userAgent", userAgent)
            arguments.putString("gps", gps)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_common_webview
    }

    override fun initView() {
    }

    override fun setListener() {
    }

    override fun initData() {
        // requireView throws if it is called before the view exists, so initData has to run after
        // the layout is inflated.
        val webView = requireView().findViewById<X5WebView>(R.id.webView)
        val userAgent = arguments().getString("userAgent")
        if (!TextUtils.isEmpty(userAgent)) {
            // An empty or missing agent keeps the web view's default.
            webView.settings.userAgentString = userAgent
        }
        if ("1" == arguments().getString("gps")) {
            webView.settings.setGeolocationEnabled(true)
            webView.webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                    // Grants the requesting origin for this prompt only: allow is true and retain
                    // is false.
                    callback?.invoke(origin, true, false)
                }
            }
        }
        val headers = HashMap<String, String>()
        val referer = arguments().getString("referer")
        if (!TextUtils.isEmpty(referer)) {
            // The !! holds because isEmpty returned false, which rules out null.
            headers["Referer"] = referer!!
        }
        // A missing url loads an empty string, and the headers map stays empty when no referer was
        // given.
        webView.loadUrl(arguments().getString("url") ?: "", headers)
    }
}
