/*
 * Home screen that turns taps on its entry images into a scan mode, stores that mode in ModeHolder
 * and opens the camera screen. setScanType logs a loading-animation event, records the type and
 * switch time, then calls jumpToCamera, which writes the mode before starting the camera. The
 * buy-VIP image picks a payment URL from a stored strategy flag, and onResume shows or hides it by
 * VIP status. initView creates two ad managers: a home ad whose listener keeps a per-day show
 * count in KeyValueStore, and a loading ad whose close also opens the camera.
 */
package com.belvovia.app_real.home

import analytics.tracker.ThinkingDataTracker
import android.view.View
import base.BaseFragment
import ads.AdListener
import adlistener.HomeAdListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.TimeUtils
import com.belvovia.app_real.R
import com.belvovia.app_real.activity.PayWebViewActivity
import com.belvovia.app_real.activity.RealCameraActivity
import com.belvovia.app_real.databinding.RealFragmentHomeBinding
import admanager.AdRewardManager
import admanager.HomeAdManager
import utils.KeyValueStore
import utils.VipManager
import mode.ModeHolder
import order.OrderEntrance
import scan.ScanType

class RealHomeFragment : BaseFragment(R.layout.real_fragment_home) {
    private val binding: RealFragmentHomeBinding by viewBinding(RealFragmentHomeBinding::bind)

    /**
     * Stamped with the current time when the home ad closes or fails to show.
     */
    private var lastAdShownTime = 0L
    /**
     * Starts at the fragment's construction time and is reset on each scan-type choice.
     */
    private var lastSwitchTime = System.currentTimeMillis()

    /**
     * Defaults to ONE_CODE, so jumpToCamera called from the loading ad before any tap opens the
     * camera in that mode.
     */
    private var currentScanType = ScanType.ONE_CODE
    private var homeAdManager: HomeAdManager? = null
    private var loadingAdManager: AdRewardManager? = null

  override fun initView() {

        // Both ad managers exist before any click listener is attached.
        setupLoadingAd()
        setupBannerAd()

        binding.homeIvBanner.setOnClickListener {
             binding.homeIvBanner.isClickable = false
            // The banner, first and second images all select ONE_CODE; the third selects TWO_CODE,
            // the fourth THREE_CODE and the fifth FOUR_CODE.
            setScanType(ScanType.ONE_CODE)
             binding.homeIvBanner.postDelayed({
                binding.homeIvBanner.isClickable = true
            }, 1000)
        }
        binding.homeIvOne.setOnClickListener {
           binding.homeIvOne.isClickable = false
            setScanType(ScanType.ONE_CODE)
            binding.homeIvOne.postDelayed({
                binding.homeIvOne.isClickable = true
            }, 1000)
        }

        binding.homeIvTwo.setOnClickListener {
           binding.homeIvTwo.isClickable = false
            setScanType(ScanType.ONE_CODE)
             binding.homeIvTwo.postDelayed({
                 binding.homeIvTwo.isClickable = true
            }, 1000)
        }

        binding.homeIvThree.setOnClickListener {
           binding.homeIvThree.isClickable = false
            setScanType(ScanType.TWO_CODE)
            binding.homeIvThree.postDelayed({
                binding.homeIvThree.isClickable = true
            }, 1000)
        }

        binding.homeIvFour.setOnClickListener {
             binding.homeIvFour.isClickable = false
            setScanType(ScanType.THREE_CODE)
            binding.homeIvFour.postDelayed({
                binding.homeIvFour.isClickable = true
            }, 1000)
        }

        binding.homeIvFive.setOnClickListener {
            binding.homeIvFive.isClickable = false
            setScanType(ScanType.FOUR_CODE)
           binding.homeIvFive.postDelayed({
                binding.homeIvFive.isClickable = true
            }, 1000)
        }

    binding.homeIvBuyVip.setOnClickListener {
            binding.homeIvBuyVip.isClickable = false
           // The entrance is written as MAIN before the payment page opens.
           KeyValueStore.get().putString("tracker_order_entrance", OrderEntrance.MAIN.value)
            // A true strategy flag opens the URL stored under isPayUrlA; any other value opens the
            // one under isPayUrlB.
            if (KeyValueStore.get().getBoolean("isStrategyA")) {
                 val PayUrlA = KeyValueStore.get().getString("isPayUrlA")
                PayWebViewActivity.start(PayUrlA)
            } else {
               val PayUrlB = KeyValueStore.get().getString("isPayUrlB")
                PayWebViewActivity.start(PayUrlB)
            }
            binding.homeIvBuyVip.postDelayed({
                binding.homeIvBuyVip.isClickable = true
            }, 1000)
        }

        ThinkingDataTracker.trackPageShow("首页")
    }

    private fun setScanType(type: ScanType) {
        trackLoadingAnimation(type.code)
        currentScanType = type
        lastSwitchTime = System.currentTimeMillis()
        jumpToCamera()
    }

    private fun jumpToCamera() {
        // The mode must be written before the camera starts, because ModeHolder is the only way
        // the mode reaches the camera screen from here.
        ModeHolder.setMode(currentScanType.code)
        RealCameraActivity.start()
    }

    private fun setupBannerAd() {
        homeAdManager = HomeAdManager(requireActivity(), object : HomeAdListener {
            override fun onAdShow() {
                // Reset the daily show counter when the day changes, then count this show
                val date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                val adDate = KeyValueStore.get().getStringOrDefault("home_ad_day", "")
                // If the stored day is missing or differs from today, the count restarts at 0. The
                // first show of a new day therefore stores 1, and the second stores 2.
                if (date != adDate) {
                    KeyValueStore.get().putString("home_ad_day", date)
                    KeyValueStore.get().putInt("home_ad_count", 0)
                }
                var adShowCount = KeyValueStore.get().getInt("home_ad_count", 0) + 1
                KeyValueStore.get().putInt("home_ad_count", adShowCount)
            }

            override fun onAdClose() {
                // Both closing and failing set the same timestamp, so it marks the end of the last
                // ad attempt either way.
                lastAdShownTime = System.currentTimeMillis()
            }

            override fun onShowFail() {
                lastAdShownTime = System.currentTimeMillis()
            }
        })
    }

    private fun setupLoadingAd() {
        loadingAdManager = AdRewardManager(
            requireActivity(),
            false,
            object : AdListener {
                override fun onSuccess() {}
                // Hides the loading indicator, then opens the camera with whatever currentScanType
                // holds at that moment.
                override fun onClose() {
                    dismissLoading()
                    jumpToCamera()
                }

                override fun onError(msg: String?) {
                    // An error only hides the loading indicator; no navigation follows.
                    dismissLoading()
                }
            })
    }

    fun trackLoadingAnimation(mode: Int) {
        when {
            // Mode codes outside the four cases log nothing.
            mode == ScanType.ONE_CODE.code -> ThinkingDataTracker.trackPageShow("文档扫描加载动画")
            mode == ScanType.TWO_CODE.code -> ThinkingDataTracker.trackPageShow("证件扫描加载动画")
            mode == ScanType.THREE_CODE.code -> ThinkingDataTracker.trackPageShow("拍照翻译加载动画")
            mode == ScanType.FOUR_CODE.code -> ThinkingDataTracker.trackPageShow("提取文字加载动画")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the loading ad manager is released here.
        loadingAdManager?.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onInvisible() {
    }

    override fun onResume() {
        super.onResume()
        // Visibility is written only when it differs from the target, so VIP users never see the
        // button and others always do after a resume.
        if (VipManager.isVip()) {
            if (binding.homeIvBuyVip.visibility == View.VISIBLE) {
                binding.homeIvBuyVip.visibility = View.GONE
            }
        } else {
            if (binding.homeIvBuyVip.visibility == View.GONE) {
                binding.homeIvBuyVip.visibility = View.VISIBLE
            }
        }
    }
}
