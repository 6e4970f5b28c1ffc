package com.belvovia.common.webView

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebView with JavaScript on that reports page events to its WebViewListener and hands the
 * page's calls on window.android (goBuyVip, onClose) to its JsCallBack on the main thread.
 */
@SuppressLint("SetJavaScriptEnabled")
class RobustWebView(context: Context) : WebView(context) {

    interface JsCallBack {
        fun goBuyVip(vipId: Int, payChannel: String, type: Int)
        fun onClose()
    }

    private var listener: WebViewListener? = null
    private var jsCallBack: JsCallBack? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                listener?.onPageFinished(this@RobustWebView, url)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                listener?.onReceivedTitle(this@RobustWebView, title)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgressChanged(this@RobustWebView, newProgress)
            }
        }
        addJavascriptInterface(PageBridge(), "android")
    }

    fun setWebViewListener(listener: WebViewListener?) {
        this.listener = listener
    }

    fun setJsCallBack(callBack: JsCallBack?) {
        jsCallBack = callBack
    }

    inner class PageBridge {
        @JavascriptInterface
        fun goBuyVip(vipId: Int, payChannel: String, type: Int) {
            post { jsCallBack?.goBuyVip(vipId, payChannel, type) }
        }

        @JavascriptInterface
        fun onClose() {
            post { jsCallBack?.onClose() }
        }
    }
}
