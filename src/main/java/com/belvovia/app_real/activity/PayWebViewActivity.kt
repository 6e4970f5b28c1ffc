/*
 * Hosts a pooled WebView that shows a subscription page, takes purchase requests from the page's
 * JavaScript, creates an order through PayViewModel and starts Alipay (by external URI or by
 * PayHelper) or WeChat Pay. Results arrive by three routes: a PayResultEvent on the EventBus, the
 * Alipay callback passed to PayHelper, and an ACTION_VIEW intent in onNewIntent; onResume also
 * queries while payPending is set. Success on any route leads to a sign-status query that stores
 * VIP flags in KeyValueStore and opens RealMainActivity. The payType set in goBuyVip must be in
 * place before payOrder emits, because the order observer branches on it.
 */
package com.belvovia.app_real.activity

import login.LoginState
import admanager.AdRewardManager
import analytics.tracker.ThinkingDataTracker
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.belvovia.common.api.base.BaseResponse
import com.belvovia.common.model.AlipayResultInfo
import com.belvovia.common.model.PayResultEvent
import com.belvovia.common.model.QueryUserSignReq
import com.belvovia.common.model.UserInfoModel
import com.belvovia.common.ui.base.BaseActivity
import com.belvovia.common.webView.RobustWebView
import com.belvovia.common.webView.WebViewCacheHolder
import com.belvovia.common.webView.WebViewListener
import databinding.ActivityPayWebviewBinding
import eventbus.EventBus
import eventbus.EventBusHolder
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import pay.PayHelper
import util.ChannelInfo
import utils.AppLogger
import utils.KeyValueStore
import utils.ToastUtil
import viewmodel.PayViewModel

class PayWebViewActivity : BaseActivity() {

    private val logTag = "PayWebViewActivity"

    // ViewBinding（调用绑定类的 inflate，并设为内容视图）
    private val binding: ActivityPayWebviewBinding by lazy {
        // The first access inflates the layout and sets it as the content view, so the first use
        // of binding in initView is what attaches the screen.
        ActivityPayWebviewBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    // ViewModel
    private val viewModel: PayViewModel by viewModels()

    // 成员变量
    private lateinit var webView: RobustWebView
    private lateinit var mURL: String
    private lateinit var mDestination: String
    /**
     * Stays -1 until goBuyVip sets it: 0 opens Alipay by URI, a positive value uses
     * PayHelper.alipay, and a negative value starts no Alipay payment.
     */
    private var payType: Int = -1
    /**
     * Set only before opening Alipay by URI and cleared only by an ACTION_VIEW intent, so every
     * resume in between starts another sign-status query.
     */
    private var payPending = false
    private var cleanupHandle: AdRewardManager? = null

    // WebView 事件监听
    private val webViewListener = object : WebViewListener {
        // Hides the loading indicator that initView shows before loadUrl.
        override fun onPageFinished(webView: RobustWebView, url: String) { hideLoading()  }
        override fun onReceivedTitle(webView: RobustWebView, title: String) {}
        override fun onProgressChanged(webView: RobustWebView, newProgress: Int) {}
    }

    override fun initView() {
        // Missing extras become empty strings, and an empty destination matches no branch in
        // navigateToDestination.
        mURL = intent.getStringExtra(EXTRA_URL) ?: ""
        mDestination = intent.getStringExtra(EXTRA_DESTINATION) ?: ""
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        // 从缓存池获取 WebView
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        // The listener is attached before loadUrl, so onPageFinished is able to hide the loading
        // shown below.
        webView.setWebViewListener(webViewListener)
        binding.container.addView(webView)

        showLoading()

        // 加载支付页面
        webView.loadUrl(mURL)

        // The order observer is registered before the JS callbacks, so it exists before any
        // goBuyVip can create an order.
        observePayOrder()
        registerCallbacks()
    }

    fun registerCallbacks() {

        webView.setJsCallBack(object : RobustWebView.JsCallBack {
            @Throws(JSONException::class)
            override fun goBuyVip(vipId: Int, payChannel: String, type: Int) {
                // Stored before createOrder because the payOrder observer reads payType when the
                // order arrives.
                payType = type
                // 根据支付渠道获取参数
                viewModel.createOrder(vipId, payChannel)
                // The flag is written true after a successful payment, so the click is tracked
                // only until then.
                if (!KeyValueStore.getInstance().getBoolean("is_not_new_people")) {
                    ThinkingDataTracker.trackPageClick(
                        "新人订阅页",
                        "订阅按钮"
                    )
                }
            }

            @Throws(JSONException::class)
            override fun onClose() {
                if (!KeyValueStore.getInstance().getBoolean("is_not_new_people")) {
                    ThinkingDataTracker.trackPageClick(
                        "新人订阅页",
                        "×"
                    )
                }
                // A destination matching no branch leaves this page open.
                navigateToDestination(mDestination)
            }
        })

        // Observed from STARTED on Main.immediate under the event class name, the same key
        // onDestroy unregisters.
        EventBusHolder.get(EventBus::class.java).observe<PayResultEvent>(
            this@PayWebViewActivity,
            PayResultEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            // For example, errCode 0 starts the sign query, -2 is ignored, -1 gets its mapped
            // message and 5 is tracked as "未知错误".
            when (it.errCode) {
                0 -> { // 支付成功
                    runCheckSignStatusAfterPay()
                }

                else -> {
                    val errMsg = when (it.errCode) {
                        -1 -> "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常原因等"
                        -2 -> "用户取消支付"
                        else -> "未知错误"
                    }
                    if (it.errCode != -2) {
                        ThinkingDataTracker.trackOrder(
                            "微信订阅失败",
                            "微信Code:${it.errCode}",
                            "$errMsg"
                        )
                        AppLogger.log("是否沙箱环境:${ChannelInfo.getInstance().isSandbox()}--微信Code:${it.errCode},$errMsg")
                        viewModel.reportPayFail("微信订阅失败!--微信Code:${it.errCode},$errMsg")
                    }
                }
            }
        }
    }

    fun observePayOrder(){
        // Any payMethod other than "alipay" is treated as WeChat and uses payParam, while the
        // Alipay branches use payStr.
        viewModel.payOrder().observe(this@PayWebViewActivity) {
            // 获取支付参数
            if(viewModel.payMethod() == "alipay"){
                when(payType){
                    0->{
                        // 跳转支付宝支付
                        if (isAlipayInstalled()) {
                            // 标记跳到支付宝，从支付宝返回时查询签约状态
                            payPending = true
                            val uri = Uri.parse(it.payStr)
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } else {
                            ToastUtil.showToast("请先安装支付宝")
                        }
                    }
                    else->{
                        if(payType > 0) {
                            // handleAlipayResult receives the result map from PayHelper.
                            PayHelper.alipay(this, it.payStr, ::handleAlipayResult)
                        }
                    }
                }
            } else {
                PayHelper.wechatPay(this, it.payParam)
            }
        }
    }


    /**
     * Only PackageManager.NameNotFoundException turns the result false.
     */
    fun isAlipayInstalled(): Boolean {
        var installed = true
        try {
            packageManager.getPackageInfo("com.eg.android.AlipayGphone", 1)
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        return installed
    }

    /**
     * "SPLASH" and "MAIN_ACTIVITY" both open the main screen, "AI_PAINTING_ACTIVITY" only finishes
     * and returns to the screen below, and any other string does nothing.
     */
    private fun navigateToDestination(destination: String) {
        when (destination) {
            "SPLASH" -> {
                RealMainActivity.start()
                finish()
            }

            "AI_PAINTING_ACTIVITY" -> {
                finish()
            }
            "MAIN_ACTIVITY" -> {
                RealMainActivity.start()
                finish()
            }
        }
    }

    // 支付宝支付结果回调
    private fun handleAlipayResult(payResult: Map<String, String>) {
        AppLogger.log(GsonUtils.toJson(payResult))
        val resultStatus = payResult.get("resultStatus")
        val memo = payResult.get("memo")
        // "9000" is treated as success, "6001" (user cancel) is ignored, and every other status,
        // including a missing one, is tracked and reported.
        when (resultStatus) {
            // 支付成功
            "9000" -> {
                runCheckSignStatusAfterPay()
            }

            // 支付宝支付失败
            else -> {
                // 其它值判断为支付失败，用户主动取消支付（6001）除外
                if (resultStatus != "6001") {
                    ThinkingDataTracker.trackOrder(
                        "支付宝订阅失败",
                        "支付宝Code:$resultStatus",
                        "$memo"
                    )
                    AppLogger.log("是否沙箱环境:${ChannelInfo.getInstance().isSandbox()}--支付宝Code:$resultStatus,$memo")
                    viewModel.reportPayFail("支付宝订阅失败!--支付宝Code:$resultStatus,$memo")

                    val result = payResult.get("result")
                    // When "result" is null or empty no toast is shown; otherwise its JSON is
                    // parsed for sub_msg.
                    if (!result.isNullOrEmpty()) {
                        val resultBean = GsonUtils.fromJson(result, AlipayResultInfo::class.java)
                        ToastUtil.showToast(resultBean.sub_msg)
                    }
                }
            }
        }
    }

    /**
     * 处理支付后的 SP 标记（查询成功时）与页面跳转。
     */
    private fun applyPostPaySuccessUiAndFlags(response: BaseResponse<String>) {
        // The flags are written only on succ. Trial survives only if it was already true and data
        // is "0": trial true with data "1" gives false.
        if (response.succ) {
            LoginState.setTrial(LoginState.isTrial() && "0" == response.data)
            KeyValueStore.getInstance().put("is_vip", true)
            KeyValueStore.getInstance().put("is_not_new_people", true)
        }
        // Navigation happens even when the query failed.
        RealMainActivity.start()
        finish()
    }

    /**
     * 查询签约状态，状态为 "1" 时写 SP 标记并跳转首页。
     */
    fun checkSignStatusOnResume() {
        // Each call adds another observer to the same signStatus LiveData, so after repeated
        // resumes, or a resume plus a payment, every registered observer reacts to one response.
        // This one acts only on succ with data "1" and otherwise leaves the page open.
        viewModel.signStatus().observe(this@PayWebViewActivity) {
            if (it.succ && "1" == it.data) {
                LoginState.setTrial(false)
                KeyValueStore.getInstance().put("is_vip", true)
                KeyValueStore.getInstance().put("is_not_new_people", true)
                RealMainActivity.start()
                finish()
            }
        }
        val user = KeyValueStore.getInstance().getObject("user_info", UserInfoModel::class.java)
        // user!! throws if no "user_info" object is stored.
        val request = QueryUserSignReq("049", user!!.userId)
        viewModel.querySignStatus(request)
    }

    /**
     * 支付回调后调用签约状态查询，写 SP 标记后跳转首页。
     */
    fun checkSignStatusAfterPay() {
        viewModel.signStatus().observe(this@PayWebViewActivity) {
            // Any response, failed or not, ends this page through applyPostPaySuccessUiAndFlags.
            applyPostPaySuccessUiAndFlags(it)
        }

        val user = KeyValueStore.getInstance().getObject("user_info", UserInfoModel::class.java)
        val request = QueryUserSignReq("049", user!!.userId)
        viewModel.querySignStatus(request)
    }


    /**
     * 在主线程执行支付后的签约状态查询。
     */
    fun runCheckSignStatusAfterPay() {
        // LiveData.observe must run on the main thread, and the event and Alipay callback paths
        // reach this method.
        runOnUiThread { checkSignStatusAfterPay() }
    }

    fun runCheckSignStatus() {
        runOnUiThread { checkSignStatusOnResume() }
    }

    override fun initListeners() {}

    override fun onDestroy() {
        super.onDestroy()

        WebViewCacheHolder.prepareWebView()

        // Unregisters under the same key used in registerCallbacks.
        EventBusHolder.get(EventBus::class.java).unregister(PayResultEvent::class.java.name)
        cleanupHandle?.release()
    }

    // 使用 singleTask 时，第二次启动会走这里
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { newIntent ->
            if (Intent.ACTION_VIEW == newIntent.action) {
                // onNewIntent runs before onResume, so clearing the flag here keeps onResume from
                // starting a second query for the same return.
                payPending = false
                val uri = newIntent.data
                AppLogger.log("${uri}")
                uri?.let { data ->
                    val resultCode = data.getQueryParameter("code")
                    val msg = data.getQueryParameter("sub_msg")
                    // "10000" starts the sign query and "6001" is ignored; every other code,
                    // including a missing one, is tracked, reported and shown.
                    when (resultCode) {
                        "10000" -> {
                            // 支付成功
                            runCheckSignStatusAfterPay()
                        }
                        "6001" -> {
                            // 用户取消支付，不处理
                        }
                        else -> {
                            // 支付失败，显示错误
                            ThinkingDataTracker.trackOrder(
                                "支付宝订阅失败",
                                "支付宝Code:$resultCode",
                                "$msg"
                            )
                            viewModel.reportPayFail("支付宝订阅失败!--支付宝Code:$resultCode,$msg")
                            // A missing sub_msg shows the text "null", since toString on a null
                            // String? gives that.
                            ToastUtil.showToast(msg.toString())
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the loading indicator when the page is left, for example when Alipay opens.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // The page-show event is tracked only until "is_not_new_people" is true.
        if (!KeyValueStore.getInstance().getBoolean("is_not_new_people")) {
            ThinkingDataTracker.trackPageShow("新人订阅页")
        }
        // 从支付宝返回时主动查询签约状态
        if (payPending) {
            // Queries sign status on every resume while an Alipay URI payment is pending.
            runCheckSignStatus()
        }
    }

    /**
     * super is not called, so back does nothing and the page closes only through onClose or a
     * payment result.
     */
    override fun onBackPressed() {
        // 禁止返回，不做任何处理
    }

    companion object Launcher {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_DESTINATION = "extra_destination"
        /** 启动新人订阅页 */
        fun start(url: String, destination: String? = null) {
            // Built on the application context, so it can start without an Activity reference.
            val intent = Intent(Utils.getApp(), PayWebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                // A null destination defaults to "MAIN_ACTIVITY", so closing leads to the main
                // screen.
                putExtra(EXTRA_DESTINATION, destination ?: "MAIN_ACTIVITY")
            }
            ActivityUtils.startActivity(intent)
        }
    }
}
