/*
 * Hosts the app's main screen: a bottom navigation bar bound to a navigation host, whose graph and
 * menu depend on login state and on the task manager's main value. On data setup it refreshes the
 * access token, then observes the view model's user-info and config results and caches them in the
 * key-value store. It sends a create-or-query user request built from device and stored
 * attribution values, and sends it again whenever a refresh event arrives. A reward-ad manager is
 * created with the view; closing an ad opens the camera screen.
 */
package com.belvovia.app_real.activity

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.viewmodel.RealMainViewModel
import login.LoginState
import runtime.AppRuntime
import ads.AdListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.DeviceUtils
import com.jalrabex.task.Manager
import com.belvovia.app_real.R
import com.belvovia.app_real.model.event.RefreshMineEvent
import com.belvovia.app_real.model.event.RefreshUserInfoEvent
import com.belvovia.common.R.dimen
import com.belvovia.common.model.ConfigModelReq
import com.belvovia.common.model.CreateUserReq
import com.belvovia.common.model.ReYunBean
import com.belvovia.common.ui.base.BaseActivity
import com.reyun.tracking.sdk.Tracking
import com.tencent.bugly.crashreport.CrashReport
import admanager.AdRewardManager
import utils.AppLogger
import utils.ImmersiveHelper
import utils.KeyValueStore
import binding.MainBinding
import app.auth.AccessTokenFetcher
import navigation.CustomFragmentNavigator
import eventbus.EventBus
import eventbus.EventBusHolder

class RealMainActivity : BaseActivity() {

    private lateinit var navHostFragment: NavHostFragment
    private val viewModel: RealMainViewModel by viewModels()
    /**
     * The first access inflates the layout and calls setContentView, so setupNavigation's first
     * touch of binding is what puts the nav host fragment on screen before it is looked up by id.
     */
    private val binding by lazy {
        val mainBinding = MainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
        mainBinding
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(RealMainActivity::class.java)
        }
    }

    override fun initData() {
        AccessTokenFetcher.refreshAccessToken()

        // On success, is_vip is set only when isMember equals the string "1", and is_bind_phone
        // only when isBindPhone equals 1. Each attached fragment's onResume is then called
        // directly, so its resume code runs again after the new values are stored.
        viewModel.userInfoLiveData.observe(this) {
            if (it.succ) {
                KeyValueStore.getInstance().put("user_info", it.data)
                KeyValueStore.getInstance().putBoolean("is_vip", "1" == it.data.isMember)
                KeyValueStore.getInstance().putBoolean("is_bind_phone", 1 == it.data.isBindPhone)
                EventBusHolder.get(EventBus::class.java).postSticky(RefreshMineEvent::class.java.name, RefreshMineEvent(true), 0L)
                KeyValueStore.getInstance().putBoolean("is_not_new_people", true)
                KeyValueStore.getInstance().putBoolean("not_show_interstitial_flag", true)
                for (fragment in supportFragmentManager.fragments) {
                    fragment.onResume()
                }
            }
        }

        createUser()

        viewModel.configLiveData.observe(this) {
            if (it.succ) {
                KeyValueStore.getInstance().put("config_info", it.data)
                // Any config reply whose key is not refund_url overwrites the stored refund_url
                // with an empty string.
                KeyValueStore.getInstance().putString("refund_url", if (it.data.profileKey == "refund_url") it.data.profileValue else "")
                AppLogger.log(it.data.profileValue)
            }
        }
        viewModel.getConfigInfo(ConfigModelReq("049", "refund_url"))


        // The handler runs on the main dispatcher while the activity is at least STARTED, and
        // calls createUser only when the event's refresh flag is true.
        EventBusHolder.get(EventBus::class.java).observe<RefreshUserInfoEvent>(this, RefreshUserInfoEvent::class.java.name, Lifecycle.State.STARTED, AppRuntime.scope().main(), false) {
            if (it.refresh) {
                createUser()
            }
        }
    }

    override fun initView() {
        ImmersiveHelper.enableImmersive(this)
        ImmersiveHelper.setStatusBarMode(this, true)

        // A failed NavHostFragment cast is reported to Bugly instead of crashing, and
        // setupAdManager still runs; navHostFragment then stays uninitialized.
        try {
            setupNavigation()
        } catch (e: ClassCastException) {
            CrashReport.postCatchedException(e)
        }
        setupAdManager()
    }

    private fun setupNavigation() {
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.itemBackground = null
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.real_nav_host_fragment) as NavHostFragment
        // The custom navigator is registered before setGraph, because inflating a graph looks up a
        // navigator for each destination type.
        navHostFragment.navController.navigatorProvider.addNavigator(
            CustomFragmentNavigator(
                this,
                supportFragmentManager,
                navHostFragment.id
            )
        )
        binding.bottomNavigationView.setupWithNavController(navHostFragment.navController)
        binding.bottomNavigationView.itemIconSize =
            resources.getDimensionPixelSize(dimen.dp_25)
        // Both conditions must hold to switch to the money graph, swap in its menu and open the
        // task fragment; otherwise the default graph is used.
        if (LoginState.isLogin() && Manager.getInstance().main != null) {
            navHostFragment.navController.setGraph(R.xml.real_nav_graph_money)
            binding.bottomNavigationView.menu.clear()
            binding.bottomNavigationView.inflateMenu(R.menu.real_bottom_nav_menu_money)
            navHostFragment.navController.navigate(R.id.taskMainFragment)
        } else {
            navHostFragment.navController.setGraph(R.xml.real_nav_graph)
        }
    }

    /**
     * Builds the user request from stored values. For example, with no stored attribution, or with
     * an attribution whose result is "organic", customAttr keeps the default label; any other
     * result string is sent as is.
     */
    private fun createUser() {
        val oaid = KeyValueStore.getInstance().getString("oaIdOrImei")
        val partName =
            if (KeyValueStore.getInstance().getBoolean("isGenuine")) "1" else "2"
        val attribution = KeyValueStore.getInstance().getString("attribution")
        var customAttr = "自然量"
        if (!TextUtils.isEmpty(attribution)) {
            val reYunBean: ReYunBean =
                GsonUtils.fromJson(attribution, ReYunBean::class.java)
            customAttr =
                if ("organic" == reYunBean.info.result) "自然量" else reYunBean.info.result
        }

        val model =
            DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        val phoneSystem =
            "安卓" + DeviceUtils.getSDKVersionName()
        // Left empty when the stored id is only the Android id
        val imei = if (oaid == DeviceUtils.getAndroidID()) "" else oaid
        // A missing isStrategyA flag reads as false, so the strategy sent is "B".
        val strategy =
            if (KeyValueStore.getInstance().getBoolean("isStrategyA", false)) "A" else "B"
        viewModel.createUserOrQuery(
            CreateUserReq(
                "049",
                oaid,
                partName,
                model,
                phoneSystem,
                "V1.0.3",
                customAttr,
                imei,
                DeviceUtils.getAndroidID(),
                strategy
            )
        )
    }

    /**
     * Exits the tracking SDK, releases the ad manager and unregisters the refresh-event key that
     * initData observed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Tracking.exitSdk()
        adRewardManager.release()
        EventBusHolder.get(EventBus::class.java).unregister(RefreshUserInfoEvent::class.java.name)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while logged out, removing the task tab. Removing an id that is
        // absent changes nothing, and any throwable is only printed.
        if (!LoginState.isLogin()) {
            try {
                binding.bottomNavigationView.menu.removeItem(R.id.taskMainFragment)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Assigned in setupAdManager during initView and released in onDestroy.
     */
    lateinit var adRewardManager: AdRewardManager
    private fun setupAdManager() {
        // Close hides the loading indicator and starts the camera screen, an error only hides the
        // indicator, and success does nothing.
        adRewardManager = AdRewardManager(this, false, object : AdListener {
            override fun onClose() {
                AppLogger.log("onAdClose")
                openCamera()
            }

            override fun onError(msg: String?) {
                AppLogger.log("onShowFail")
                hideLoading()
            }

            override fun onSuccess() {
            }
        })
    }

    private fun openCamera() {
        hideLoading()
        RealCameraActivity.start()
    }


}
