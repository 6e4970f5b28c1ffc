package com.belvovia.common.webView

import android.app.Application

/** Run once after privacy consent: lets WebViewCacheHolder make WebViews ahead of time. */
object WebViewInitTask {
    fun init(application: Application) {
        WebViewCacheHolder.application = application
    }
}
