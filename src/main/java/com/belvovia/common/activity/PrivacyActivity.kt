/*
 * Shows one of three web pages, chosen by the integer "type" extra that start puts on the intent:
 * the user agreement, the privacy policy or customer service. initView shows a loading indicator,
 * creates the WebView, adds it to the container and configures its settings. setupPage then loads
 * the chosen URL and sets the matching title. The indicator is hidden when the WebViewClient
 * reports that the page has finished.
 */
package com.belvovia.common.activity

import android.content.Intent
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.belvovia.common.databinding.ActivityPrivacyBinding
import com.belvovia.common.ui.base.BaseActivity
import utils.ImmersiveHelper
import java.io.File
import privacy.PrivacyUrls

class PrivacyActivity : BaseActivity() {
    // 创建视图绑定，并将其根视图设为内容视图
    val binding: ActivityPrivacyBinding by lazy {
        val viewBinding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding
    }

    /**
     * Assigned only in initView and read by setupPage, so initView must run first or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView

    private val userAgreementUrl: String = PrivacyUrls.userAgreementUrl()
    private val privacyUrl: String = PrivacyUrls.privacyPolicyUrl()
    private val contactUrl: String = PrivacyUrls.customerServiceUrl()

    /**
     * Lazy, so cacheDir is only read when configureWebSettings first asks for databaseCachePath,
     * once the activity has a context.
     */
    private val webViewCacheDir by lazy {
        File(cacheDir, "webView")
    }
    private val databaseCachePath by lazy {
        File(webViewCacheDir, "databaseCache").absolutePath
    }

    companion object {
        fun start(type: Int, activity: FragmentActivity) {
            val intent = Intent(activity, PrivacyActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }

    }
    override fun setupPage() {
        // A missing extra defaults to 0, the user agreement; any value other than 0, 1 or 2 loads
        // no page and leaves the title unchanged.
        when (intent.getIntExtra("type", 0)) {
            // 打开用户协议
            0 -> {
                webView.loadUrl(
                    userAgreementUrl
                )
                binding.titleBar.setTitle("用户协议")
            }

            // 打开隐私政策
            1 -> {
                webView.loadUrl(
                    privacyUrl
                )
                binding.titleBar.setTitle("隐私政策")
            }

            // 打开联系客服
            2 -> {
                webView.loadUrl(
                    contactUrl
                )
                binding.titleBar.setTitle("联系客服")
            }
        }
    }


    override fun initView() {


        // Only onPageFinished in the client below hides this indicator.
        showLoading()
        ImmersiveHelper.enableImmersive(this)
        ImmersiveHelper.setStatusBarMode(
            this,
            true
        )

        webView = WebView(this@PrivacyActivity)

        // 添加到容器中
        binding.webContainer.addView(webView)

        binding.titleBar.setStatusBarHeight(true)

        binding.titleBar.setHeadBackgroundMode(3)

        // Set in initView, ahead of the loadUrl calls in setupPage, so the finished callback is in
        // place for the first page.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
            }
        }

        configureWebSettings()
    }

    /**
     * 配置 WebView 设置
     */
    fun configureWebSettings() {
        val settings = webView.settings

        // 基本设置
        settings.javaScriptEnabled = true // 允许执行JavaScript
        settings.useWideViewPort = true // 使用广视口
        settings.loadWithOverviewMode = true // 加载完成后缩放到适合屏幕
        settings.setSupportZoom(false) // 禁止缩放
        settings.builtInZoomControls = false // 禁用内置缩放控件
        settings.displayZoomControls = false // 不显示缩放控件
        settings.allowFileAccess = true // 允许WebView访问文件系统
        settings.allowContentAccess = true // 允许WebView访问内容
        settings.loadsImagesAutomatically = true // 自动加载图片

        // 安全设置 - Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.safeBrowsingEnabled = false // 禁用Safe Browsing
        }

        // 缓存设置
        settings.domStorageEnabled = true // 启用DOM存储
        settings.databaseEnabled = true // 启用数据库存储
        // Places WebView database storage under webView/databaseCache in the app cache directory.
        settings.setDatabasePath(databaseCachePath) // 设置数据库路径
        settings.cacheMode = WebSettings.LOAD_DEFAULT // 使用网络或缓存

        // 其他设置
        settings.javaScriptCanOpenWindowsAutomatically = true // 允许JavaScript自动打开窗口
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 允许混合内容
    }
}
