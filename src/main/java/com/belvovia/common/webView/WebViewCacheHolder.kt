package com.belvovia.common.webView

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper

/**
 * Keeps one RobustWebView made ahead of time, so a page opens without the cost of creating the
 * WebView. A page takes it with acquireWebViewInternal; prepareWebView makes the next one once the
 * main thread is idle.
 */
object WebViewCacheHolder {
    internal var application: Application? = null
    private var cached: RobustWebView? = null

    fun acquireWebViewInternal(context: Context): RobustWebView {
        val webView = cached ?: return RobustWebView(context)
        cached = null
        (webView.context as MutableContextWrapper).baseContext = context
        return webView
    }

    fun prepareWebView() {
        if (cached != null) return
        Looper.myQueue().addIdleHandler {
            prepareWebViewNow()
            false
        }
    }

    fun prepareWebViewNow() {
        val app = application ?: return
        if (cached == null) cached = RobustWebView(MutableContextWrapper(app))
    }
}
