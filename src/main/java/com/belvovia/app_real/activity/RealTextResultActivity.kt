/*
 * Shows the text passed in the "content" extra and titles the screen from the mode held in
 * ModeHolder. It lets the user copy that text to the clipboard or close the screen. start builds
 * the intent from the application context, so a caller needs no Activity; initViews then reads the
 * extra back, wires the buttons and loads a banner. The banner manager is paused, resumed and
 * destroyed with the activity, and each resume logs a page-show event chosen by the mode.
 */
package com.belvovia.app_real.activity

import analytics.tracker.ThinkingDataTracker
import android.content.ClipboardManager
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.belvovia.ad_lib.manager.AdBannerManager
import com.belvovia.app_real.databinding.ActivityRealTextResultBinding
import com.belvovia.common.ui.base.BaseActivity
import callback.BannerAdCallback
import adconfig.AdConfig
import utils.AppLogger
import utils.KeyValueStore
import utils.ToastUtil
import mode.ModeHolder
import scan.ScanType

class RealTextResultActivity : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so the first use of
     * binding in initViews is what puts the layout on screen.
     */
    private val binding by lazy { ActivityRealTextResultBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private var adBannerManager: AdBannerManager? = null

    companion object {
        fun start(content: String?) {
            val intent = Intent(Utils.getApp(), RealTextResultActivity::class.java)
            // A null argument is stored as an empty string, so getStringExtra in initViews gets a
            // non-null value for intents built here.
            intent.putExtra("content", content ?: "")
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initViews() {
        val content = intent.getStringExtra("content")
        binding.tvContent.text = content

        val mode = ModeHolder.getMode()

        // Only FOUR_CODE gets a different title; THREE_CODE and any other mode fall to the same
        // text.
        if(mode == ScanType.THREE_CODE.code){
            binding.tvTitle.text = "拍照翻译"
        }else if(mode == ScanType.FOUR_CODE.code){
            binding.tvTitle.text = "文字提取"
        }else{
            binding.tvTitle.text = "拍照翻译"
        }
        binding.ivGoHome.setOnClickListener {
            // Each button turns itself off and back on after 1000 ms, so a second tap within that
            // second is ignored.
            binding.ivGoHome.isClickable = false
            finish()
            binding.ivGoHome.postDelayed({
                binding.ivGoHome.isClickable = true
            }, 1000)
        }

        binding.tvToCamera.setOnClickListener {
            binding.tvToCamera.isClickable = false
            finish()
            binding.tvToCamera.postDelayed({
                binding.tvToCamera.isClickable = true
            }, 1000)
        }

        binding.tvSave.setOnClickListener {
             binding.tvSave.isClickable = false
           val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the text as displayed, which is the extra read in initViews.
            clipboardManager.setText(binding.tvContent.text.toString())
            ToastUtil.showToast("已经复制到剪切板")

            binding.tvSave.postDelayed({
                binding.tvSave.isClickable = true
            }, 1000)
        }

        setupAdBanner()

        // Both flags are written only on the first visit; once is_not_new_people is true, later
        // visits skip this block.
        if (!KeyValueStore.get().getBoolean("is_not_new_people")) {
            KeyValueStore.get().putBoolean("is_not_new_people", true)
           KeyValueStore.get().putBoolean("not_show_interstitial_flag", true)
        }

    }

    override fun initListeners() {
    }

    override fun onDestroy() {
        super.onDestroy()
        adBannerManager?.destroy()
    }

    override fun onPause() {
        super.onPause()
        adBannerManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        adBannerManager?.resume()
        // This runs on every resume, including a return from the background; a mode outside the
        // four codes logs nothing.
        trackPage(ModeHolder.getMode())
    }

    private fun setupAdBanner() {
        adBannerManager = AdBannerManager(this, object : BannerAdCallback() {
            override fun onAdShow() {
            }

            override fun onAdClose() {
                AppLogger.log("onAdClose")
            }

            override fun onShowFail() {
                AppLogger.log("onShowFail")
                handleAdShowFail()
            }
        })
        adBannerManager?.loadAd(AdConfig.getBannerAdId(), AdConfig.getBannerAdParams())
    }

 private fun trackPage(mode: Int) {
        when {
            mode == ScanType.ONE_CODE.code -> ThinkingDataTracker.trackPageShow("文档扫描结果页")
            mode == ScanType.TWO_CODE.code -> ThinkingDataTracker.trackPageShow("证件扫描结果页")
            mode == ScanType.THREE_CODE.code -> ThinkingDataTracker.trackPageShow("拍照翻译结果页")
            mode == ScanType.FOUR_CODE.code -> ThinkingDataTracker.trackPageShow("提取文字结果页")
        }
    }
}
