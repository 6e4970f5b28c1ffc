/*
 * start passes a title and a URL as extras. initView shows a loading state, sets an immersive
 * light status bar, titles the bar, and loads the URL in a RobustWebView created in code and added
 * to webContainer. The loading state ends when the page finishes, and the web view is destroyed
 * with the activity.
 */
package com.belvovia.app_real.activity

import android.content.Intent
import com.belvovia.common.databinding.ActivityPrivacyBinding
import com.belvovia.common.ui.base.BaseActivity
import com.belvovia.common.webView.RobustWebView
import com.belvovia.common.webView.WebViewListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import utils.ImmersiveHelper

/** A web page under a title bar (the refund page). */
class RealCommonWebActivity : BaseActivity() {
    val binding by binding<ActivityPrivacyBinding>()
    lateinit var webView: RobustWebView

    override fun initView() {
        // Shown first and hidden only by onPageFinished, so a page that never finishes keeps it
        // up.
        showLoading()
        ImmersiveHelper.enableImmersive(this)
        ImmersiveHelper.setStatusBarMode(this, true)
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setHeadBackgroundMode(3)
        // A missing title extra shows as an empty title.
        binding.titleBar.setTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())
        // webView is lateinit and set only here, so onDestroy depends on initView having run.
        webView = RobustWebView(this)
        webView.setWebViewListener(object : WebViewListener {
            override fun onPageFinished(webView: RobustWebView, url: String) { hideLoading() }
            override fun onReceivedTitle(webView: RobustWebView, title: String) {}
            override fun onProgressChanged(webView: RobustWebView, newProgress: Int) {}
        })
        binding.webContainer.addView(webView)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_URL = "extra_url"

        fun start(title: String, url: String) {
            ActivityUtils.startActivity(
                Intent(Utils.getApp(), RealCommonWebActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url)
            )
        }
    }
}
