/*
 * Shows a recognized text passed in through the intent, lets the user copy it or leave for the
 * home or camera screen, and records it in a stored history list. initView reads the extras, fills
 * the views and wires the buttons. It then saves history unless the fast-jump flag is set, and
 * finally loads a banner ad. The banner manager created in loadBanner receives the activity's
 * pause, resume and destroy calls. saveHistory reuses the title text filled from KeyValueStore, so
 * it must run after that title is set.
 */
package com.dalretec.sm.activity

import android.content.ClipboardManager
import android.content.Context
import adconfig.AdConfig
import callback.BannerAdCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.dalretec.sm.databinding.ActivityTextResultBinding
import com.belvovia.ad_lib.manager.AdBannerManager
import com.belvovia.app_real.model.ResultHistoryModel
import com.belvovia.common.ui.base.BaseActivity
import mode.ModeHolder
import utils.AppLogger
import utils.KeyValueStore
import utils.ToastUtil

class TextResultActivity : BaseActivity() {

    /**
     * The first access inflates the layout and makes it the content view, so the first use in
     * initView is what attaches the UI.
     */
    private val binding: ActivityTextResultBinding by lazy {
        // 创建视图绑定并设置为内容视图
        val binding = ActivityTextResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }
    private var adBannerManager: AdBannerManager? = null
    /**
     * Set from the intent; when true, the result is shown but not added to history.
     */
    private var isFastJump = false

    override fun onInitData() {
    }

    override fun initView() {
        isFastJump = intent.getBooleanExtra("is_fast_jump", false)
        // Missing extras fall back to empty strings, so an absent path or text is still saved to
        // history as an empty value.
        val filePath = intent.getStringExtra("extra_file_path") ?: ""
        val content = intent.getStringExtra("content") ?: ""
        binding.input.text = content
        binding.textThree.text = KeyValueStore.getInstance().getString("result_title_fake", "拍照翻译")
        // 点击后禁用1秒，防止重复点击
        val ivGoHome = binding.ivGoHome
        ivGoHome.setOnClickListener {
            ivGoHome.isClickable = false
            finish()
            MainActivity.start()
            ivGoHome.postDelayed({ ivGoHome.isClickable = true }, 1000L)
        }
        val tvToCamera = binding.tvToCamera
        tvToCamera.setOnClickListener {
            tvToCamera.isClickable = false
            finish()
            CameraActivity.start()
            tvToCamera.postDelayed({ tvToCamera.isClickable = true }, 1000L)
        }
        val tvSave = binding.tvSave
        tvSave.setOnClickListener {
            tvSave.isClickable = false
            val cm = this@TextResultActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies what the text view shows, which is the content extra set above.
            cm.text = binding.input.text.toString()
            ToastUtil.showToast("已经复制到剪切板")
            tvSave.postDelayed({ tvSave.isClickable = true }, 1000L)
        }

        if (!isFastJump) {
            saveHistory(filePath, content)
        }
        loadBanner()
    }

    override fun onDestroy() {
        super.onDestroy()
        adBannerManager?.destroy()
    }

    override fun onPause() {
        super.onPause()
        adBannerManager?.pause()
    }

    /**
     * The ?. calls do nothing until loadBanner has created the manager.
     */
    override fun onResume() {
        super.onResume()
        adBannerManager?.resume()
    }

    private fun loadBanner() {
        //构建广告管理类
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

    /**
     * 保存历史记录
     */
    private fun saveHistory(filePath: String, content: String) {
        //历史记录
        val historyJson = ModeHolder.getHistoryJson()
        // Prefixes the content with the screen title and a full-width colon. For example, the
        // title 文字提取 and the content abc give 文字提取：abc.
        val title = binding.textThree.text.toString() + "：" + content
        val date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd · HH:mm"))
        val type = ModeHolder.getMode()
        val newItem = ResultHistoryModel(filePath, title, date, type)
        // An empty stored string starts a new list holding only this item. Otherwise the stored
        // JSON array is parsed, extended and written back whole.
        val newHistoryJson: String = if (historyJson.isEmpty()) {
            GsonUtils.toJson(arrayListOf(newItem))
        } else {
            val historyList: ArrayList<ResultHistoryModel> =
                GsonUtils.fromJson(historyJson, object : TypeToken<ArrayList<ResultHistoryModel>>() {
                }.type)
            // History never exceeds 20 entries, oldest first. At 20, the oldest is removed before
            // the new one is appended, so the size stays at 20.
            if (historyList.size < 20) {
                historyList.add(newItem)
            } else {
                historyList.removeAt(0)
                historyList.add(newItem)
            }
            GsonUtils.toJson(historyList)
        }
        //保存数据
        ModeHolder.saveHistoryJson(newHistoryJson)
    }

    companion object
}
