package com.belvovia.common.webView

/** Page events of a RobustWebView. */
interface WebViewListener {
    fun onPageFinished(webView: RobustWebView, url: String)
    fun onReceivedTitle(webView: RobustWebView, title: String)
    fun onProgressChanged(webView: RobustWebView, newProgress: Int)
}
