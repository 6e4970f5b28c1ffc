/*
 * Runs the launch screen. It waits for privacy consent, resolves a device id, then starts a
 * 15-second progress timer and the attribution SDK. Remote config and attribution results are
 * written to KeyValueStore, and later steps read them back to pick a strategy group, a tracker
 * segment, whether to show a pay WebView and where to navigate. A splash ad loads either at once,
 * when an earlier launch stored an attribution, or when the attribution callback arrives. The
 * screen is left when the timer finishes or when the ad is dismissed, skipped or fails, and every
 * such exit ends in finish().
 */
package com.dalretec.sm.activity

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalretec.sm.databinding.ActivitySplashBinding
import app.splash.SplashViewModel
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import analytics.tracker.ThinkingDataTracker
import privacy.dialog.PrivacyDialog
import com.dalretec.sm.R
import com.belvovia.app_real.activity.PayWebViewActivity
import com.belvovia.app_real.activity.RealMainActivity
import com.belvovia.common.CommonApplication
import adconfig.AdConfig
import ad.AdHelper
import admanager.AdRewardManager
import login.LoginState
import com.belvovia.common.model.ConfigModelReq
import com.belvovia.common.model.CreateUserReq
import com.belvovia.common.model.PayConfigModel
import com.belvovia.common.model.ReYunBean
import order.OrderEntrance
import sdk.SdkInitializer
import util.ChannelInfo
import utils.KeyValueStore
import com.belvovia.common.ui.base.BaseActivity
import com.belvovia.common.utils.OaIdHelper
import com.belvovia.common.webView.WebViewCacheHolder
import com.belvovia.common.webView.WebViewInitTask
import com.reyun.tracking.sdk.InitParameters
import com.reyun.tracking.sdk.Tracking
import com.tencent.bugly.crashreport.CrashReport

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Inflating also sets the content view, so the first access of binding is what puts the layout
     * on screen.
     */
    private val binding: ActivitySplashBinding by lazy { ActivitySplashBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel: SplashViewModel by viewModels()

    /**
     * Created in handleOaId and null until a device id is resolved, hence the safe calls
     * elsewhere.
     */
    private var timer: ProgressTimer? = null
    private var adHelper: AdHelper? = null
    /**
     * Both the config observer and the attribution callback can trigger checkAndLoadPayWebView, so
     * this flag keeps the pay WebView from being added twice.
     */
    private var isWebViewAdded = false
    /**
     * Only 1 leads to another screen in navigateToNextPage; any other value just closes the
     * splash.
     */
    private var launchType = 1
    private var oaId = ""
    /**
     * Segment channel sent to the ad SDK and to the user request: "1" for a genuine install,
     * otherwise "2".
     */
    private var channel = "2"
    /**
     * Set when the privacy dialog is shown and cleared in the first setupAdSegment, so the popup
     * event is tracked at most once.
     */
    private var privacyDialogShown = false

    /**
     * Drives the progress bar and label. Its finish is one exit from the screen, alongside the ad
     * callbacks.
     */
    inner class ProgressTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        private var progress = 0f

        override fun onTick(millisUntilFinished: Long) {
            // Each tick adds a third of a percent. With 15000 ms and a 50 ms interval there are
            // about 300 ticks, so the bar nears 100 by the end.
            if (!isFinishing) updateProgress(1)
        }

        override fun onFinish() {
            // The UI update is skipped when the activity is already finishing, but the segment is
            // still set up and navigation still runs.
            if (!isFinishing) updateProgress(0)
            setupAdSegment()
            navigateOnUiThread()
        }

        fun updateProgress(step: Int) {
            // A step of 0 jumps straight to 100; any other step adds step/3. For example, 10.0
            // with step 1 becomes 10.33, which is shown as 10.
            progress = if (step == 0) 100f else step * 1.0f / 3 + progress
            binding.progressBar.progress = progress.toInt()
            val spannableString = SpannableString(resources.getString(R.string.splash_progress) + progress.toInt() + "%")
            // The colored range starts just after the first "载" and ends before "%", so it covers
            // the number. If "载" is absent, indexOf gives -1 and the span starts at 0.
            val start = spannableString.indexOf("载") + 1
            val end = spannableString.indexOf("%")
            spannableString.setSpan(AgreementSpan(this@SplashActivity), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // LinkMovementMethod plus a transparent highlight lets the span act as clickable
            // without showing a press color.
            binding.textView.movementMethod = LinkMovementMethod.getInstance()
            binding.textView.highlightColor = Color.TRANSPARENT
            binding.textView.text = spannableString
        }
    }

    override fun getAssets(): AssetManager = resources.assets

    override fun initData() {
        // Requests the group probability config, which the observer below uses only when no draw
        // is stored yet.
        lifecycleScope.launchWhenCreated { viewModel.loadGroupConfigInfo(ConfigModelReq("049", "group_probability")) }
        viewModel.groupConfigInfo.observe(this) { configModelBaseResponse ->
            // The strategy group is drawn once and kept for later launches
            val strategyNum = KeyValueStore.get().getInt("strategyNum", 0)
            if (strategyNum > 0) return@observe
            // Draws 0–99 and compares it with the configured percentage. With profileValue 30, a
            // draw of 25 puts the user in group A and a draw of 40 in group B.
            val randomNum = (Math.random() * 100).toInt()
            KeyValueStore.get().putInt("strategyNum", randomNum)
            KeyValueStore.get().putBoolean("isStrategyA", randomNum <= configModelBaseResponse.data.profileValue.toInt())
        }
        lifecycleScope.launchWhenCreated { viewModel.loadConfigInfo(ConfigModelReq("049", "pay_url")) }
        viewModel.configInfo.observe(this) { configModelBaseResponse ->
            val payConfigModel = GsonUtils.fromJson(configModelBaseResponse.data.profileValue, PayConfigModel::class.java)
            KeyValueStore.get().putString("isPayUrlA", payConfigModel.url_a)
            KeyValueStore.get().putString("isPayUrlB", payConfigModel.url_b)
            // Config may arrive before or after attribution marks the install genuine, so the load
            // check runs from both places.
            checkAndLoadPayWebView()
        }
        viewModel.userInfo.observe(this) { userInfoModelBaseResponse ->
            if (userInfoModelBaseResponse.succ) {
                // Only a successful response is stored and logged in. Membership is true only when
                // isMember is "1".
                KeyValueStore.get().putObject("user_info", userInfoModelBaseResponse.data)
                KeyValueStore.get().putBoolean("is_vip", "1" == userInfoModelBaseResponse.data.isMember)
                LoginState.login(this, userInfoModelBaseResponse.data.userId.toLong(), oaId, ChannelInfo.get().getValue("base_url"))
            }
        }
    }

    override fun initView() {
        // A missing intent or missing extra both default to 1, the value that navigates onward.
        launchType = intent?.getIntExtra("launch_type", 1) ?: 1
        // Without consent nothing else starts until the dialog's onAgree runs the same two calls.
        if (KeyValueStore.get().getBoolean("agreePrivacy")) {
            initWebSdks()
            fetchDeviceIds()
        } else {
            showPrivacyDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so onFinish cannot navigate from a destroyed activity, and releases the
        // ad.
        timer?.cancel()
        adHelper?.release()
    }

    override fun onResume() {
        super.onResume()
        // The tracker is only initialized inside setupAdSegment, so resumes before that point
        // track nothing.
        if (ThinkingDataTracker.isInitialized() && KeyValueStore.get().getBoolean("agreePrivacy")) {
            ThinkingDataTracker.trackPageShow("启动页")
        }
    }

    /**
     * Back is ignored. The screen is left only through navigation or the privacy dialog's cancel.
     */
    override fun onBackPressed() {}

    private fun showPrivacyDialog() {
        privacyDialogShown = true
        PrivacyDialog(object : PrivacyDialog.PrivacyDialogListener {
            override fun onAgree() {
                KeyValueStore.get().putBoolean("agreePrivacy", true)
                initWebSdks()
                fetchDeviceIds()
            }

            override fun cancel() {
                // Declining closes the splash without starting any SDK.
                finish()
            }
        }).show(supportFragmentManager, "SplashDialog")
    }

    private fun initWebSdks() {
        // Crash reporting and WebView setup start only after consent. The WebView is prepared now
        // so loadPayWebView can take it from the cache holder.
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        WebViewInitTask.init(application)
        WebViewCacheHolder.prepareWebViewNow()
    }

    private fun fetchDeviceIds() {
        // The id arrives through a callback, which onOaIdFetched moves onto the UI thread.
        OaIdHelper({ id -> onOaIdFetched(id) }, this).getDeviceIds()
    }

    private fun onOaIdFetched(id: String?) {
        runOnUiThread { handleOaId(id) }
    }

    private fun handleOaId(id: String?) {
        // Fall back to the Android ID when no usable OAID is available
        oaId = if (id.isNullOrEmpty() || "00000000-0000-0000-0000-000000000000" == id) {
            DeviceUtils.getAndroidID()
        } else {
            id
        }
        KeyValueStore.get().putString("oaIdOrImei", oaId)
        // The 15 s timer starts only once an id is known. Its finish is the fallback exit if no ad
        // callback leaves first.
        timer = ProgressTimer(15000, 50).apply { start() }
        SdkInitializer.setUserId(CommonApplication.instance, oaId)
        val lastAttribution = KeyValueStore.get().getString("attribution")
        // A stored attribution means an earlier launch was attributed, so the ad is shown without
        // waiting for this launch's callback.
        if (lastAttribution.isNotEmpty()) {
            KeyValueStore.get().putBoolean("isFirst", false)
            setupAdSegment()
            showSplashAd()
            AdRewardManager.get().attach(this)
        }
        // Tracking starts on every launch, and its attribution callback drives
        // onAttributionResult.
        initTracking()
    }

    private fun initTracking() {
        val initParameters = InitParameters().apply {
            appKey = "YOUR_REYUN_APP_KEY"
            channelId = ""
            oid = "YOUR_REYUN_OID"
            oaid = oaId
        }
        // The listener is registered before initialization, so onAttributionResult is in place
        // before init runs.
        Tracking.setAttributionQueryListener { status, msg -> onAttributionResult(status, msg) }
        Tracking.initWithKeyAndChannelId(application, initParameters)
        // The resolved device id is also used as the login id.
        Tracking.setLoginSuccessBusiness(oaId)
    }

    private fun checkAndLoadPayWebView() {
        // All four conditions must hold: the WebView is not yet added, the install is genuine, and
        // both pay URLs are stored.
        if (!isWebViewAdded && KeyValueStore.get().getBoolean("isGenuine") && KeyValueStore.get().getString("isPayUrlA").isNotEmpty() && KeyValueStore.get().getString("isPayUrlB").isNotEmpty()) {
            runOnUiThread { loadPayWebView() }
        }
    }

    private fun loadPayWebView() {
        // Hardware acceleration is enabled on the window before the WebView is attached.
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        val payWeb = WebViewCacheHolder.acquireWebViewInternal(this)
        binding.frameThree.addView(payWeb)
        // Group A loads url_a and group B loads url_b, the same choice navigateToNextPage makes.
        if (KeyValueStore.get().getBoolean("isStrategyA")) {
            payWeb.loadUrl(KeyValueStore.get().getString("isPayUrlA"))
        } else {
            payWeb.loadUrl(KeyValueStore.get().getString("isPayUrlB"))
        }
        isWebViewAdded = true
    }

    private fun showSplashAd() {
        adHelper = AdHelper(this, object : AdHelper.Listener {
            override fun onAdLoaded() {
                // Once the ad loads, the bar jumps to 100 and the timer stops, so leaving the
                // screen now waits on dismiss, skip or failure.
                timer?.updateProgress(0)
                timer?.cancel()
            }

            override fun onAdDismiss() {
                navigateOnUiThread()
            }

            override fun onAdSkip() {
                navigateOnUiThread()
            }

            override fun onAdFailed() {
                navigateOnUiThread()
            }
        })
        val appKey = AdConfig.getAppKey()
        // The ad renders into frameTwo, keyed by the stored device id.
        adHelper?.loadSplashAd(KeyValueStore.get().getString("oaIdOrImei"), appKey, AdConfig.getPlacement(), binding.frameTwo)
    }

    private fun navigateOnUiThread() {
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread, so every caller can use this.
        runOnUiThread { navigateToNextPage() }
    }

    private fun navigateToNextPage() {
        // Cancelling first keeps the timer's onFinish from navigating again after an ad callback.
        timer?.cancel()
        timer?.updateProgress(0)
        // Genuine installs that are members or not new go to the real main screen. Other genuine
        // installs go to the pay page for their strategy group, tagged with the new-user entrance.
        // Non-genuine installs go to MainActivity.
        if (launchType == 1) {
            if (KeyValueStore.get().getBoolean("isGenuine")) {
                if (KeyValueStore.get().getBoolean("is_vip") || KeyValueStore.get().getBoolean("is_not_new_people")) {
                    RealMainActivity.start()
                } else {
                    KeyValueStore.get().putString("tracker_order_entrance", OrderEntrance.NEW_PEOPLE_PROCESS.value)
                    if (KeyValueStore.get().getBoolean("isStrategyA")) {
                        PayWebViewActivity.start(KeyValueStore.get().getString("isPayUrlA"), "SPLASH")
                    } else {
                        PayWebViewActivity.start(KeyValueStore.get().getString("isPayUrlB"), "SPLASH")
                    }
                }
            } else {
                MainActivity.start()
            }
        }
        // Runs for every launch type, so any launch type other than 1 simply closes the splash.
        finish()
    }

    private fun onAttributionResult(status: Int, msg: String?) {
        // Only the first attribution stamps today's date, which setupAdSegment compares to split
        // new from old users.
        KeyValueStore.get().putBoolean("isFirst", true)
        if (KeyValueStore.get().getString("attribution").isEmpty()) {
            KeyValueStore.get().putString("attribution_date", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")))
        }
        // Only a 200 response is stored and parsed. Any non-"organic" result marks the install as
        // genuine.
        if (status == 200) {
            KeyValueStore.get().putString("attribution", msg)
            val reYunBean = GsonUtils.fromJson(msg, ReYunBean::class.java)
            // A null bean or null info leaves the flags unchanged, but the raw response stays
            // stored.
            if (reYunBean?.info != null) {
                if ("organic" != reYunBean.info.result) {
                    KeyValueStore.get().putBoolean("isGenuine", true)
                    checkAndLoadPayWebView()
                }
                KeyValueStore.get().putString("re_yun_info_result", reYunBean.info.result)
            }
        }
        // The segment is rebuilt now that attribution may have changed the genuine flag and the
        // date.
        setupAdSegment()
        // A returning launch has loaded the ad already, before this callback.
        if (adHelper != null) return
        showSplashAd()
        AdRewardManager.get().attach(this)
    }

    private fun setupAdSegment() {
        val attribution = KeyValueStore.get().getString("attribution")
        val isEmpty = attribution.isEmpty()
        // The genuine flag is only set in onAttributionResult, so the channel stays "2" until a
        // non-organic result arrives.
        channel = if (KeyValueStore.get().getBoolean("isGenuine")) "1" else "2"
        val now = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        // No stored attribution gives "无归因", an attribution date equal to today gives "新用户", and
        // anything else gives "老用户". For example, an attribution stamped on the first launch and
        // read again the next day gives the last label.
        when {
            isEmpty -> ThinkingDataTracker.init(CommonApplication.instance, "无归因")
            now == KeyValueStore.get().getString("attribution_date") -> ThinkingDataTracker.init(CommonApplication.instance, "新用户")
            else -> ThinkingDataTracker.init(CommonApplication.instance, "老用户")
        }
        // Recorded once, and only on a launch that showed the privacy dialog.
        if (privacyDialogShown) ThinkingDataTracker.trackPopShow("展示隐私协议弹窗")
        privacyDialogShown = false
        val userInfo = GMConfigUserInfoForSegment().apply {
            channel = this@SplashActivity.channel
            userId = oaId
        }
        GMMediationAdSdk.setUserInfoForSegment(userInfo)
        // Every call ends by sending the user request. This method runs on timer finish, on a
        // returning launch and on each attribution callback.
        createUser()
    }

    private fun createUser() {
        val attribution = KeyValueStore.get().getString("attribution")
        // Stays "自然量" unless the stored attribution parses to a non-organic result, which then
        // replaces it.
        var result = "自然量"
        if (!TextUtils.isEmpty(attribution)) {
            val reYunBean = GsonUtils.fromJson(attribution, ReYunBean::class.java)
            val info = reYunBean?.info
            if (info != null && "organic" != info.result) {
                result = info.result
            }
        }
        val model = "${DeviceUtils.getManufacturer()} ${DeviceUtils.getModel()}"
        val sys = "安卓${DeviceUtils.getSDKVersionName()}"
        // Empty when oaId equals the Android ID, which is the case after the fallback in
        // handleOaId.
        val imei = if (oaId != DeviceUtils.getAndroidID()) oaId else ""
        // The group letter comes from the stored strategy draw; it is B when no draw has been
        // stored.
        val group = if (KeyValueStore.get().getBoolean("isStrategyA", false)) "A" else "B"
        val createUserReq = CreateUserReq("049", oaId, channel, model, sys, "V1.0.3", result, imei, DeviceUtils.getAndroidID(), group)
        // A successful user response is handled by the userInfo observer in initData, which stores
        // the user and logs in.
        viewModel.createUserOrQuery(createUserReq)
    }
}
