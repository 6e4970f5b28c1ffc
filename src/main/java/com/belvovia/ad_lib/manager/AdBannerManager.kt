/*
 * Loads a GMBannerAd sized by the width and height entries of params. When it loads, its view is
 * pinned to the bottom of the activity's content frame at full width, with the height given in dp.
 * Show, close and failure events go to the callback. pause, resume and destroy pass the lifecycle
 * on to the kept ad.
 */
package com.belvovia.ad_lib.manager

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import callback.BannerAdCallback
import com.blankj.utilcode.util.SizeUtils
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd

/** Loads a banner for the activity and shows it at the bottom of its content. */
class AdBannerManager(private val activity: Activity, private val callback: BannerAdCallback) {
    private var bannerAd: GMBannerAd? = null

    fun loadAd(adId: String, params: Map<String, Int>) {
        val ad = GMBannerAd(activity, adId)
        bannerAd = ad
        // params must hold both width and height, else getValue throws.
        ad.loadAd(params.getValue("width"), params.getValue("height"), object : GMBannerAd.LoadCallback {
            override fun onAdLoaded() {
                val view = ad.bannerView ?: return callback.onShowFail()
                val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
                content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(params.getValue("height").toFloat()), Gravity.BOTTOM))
                ad.setOnCloseListener {
                    content.removeView(view)
                    callback.onAdClose()
                }
                callback.onAdShow()
            }

            override fun onAdLoadFail(msg: String) {
                callback.onShowFail()
            }
        })
    }

    fun pause() {
        bannerAd?.onPause()
    }

    fun resume() {
        bannerAd?.onResume()
    }

    fun destroy() {
        bannerAd?.destroy()
        bannerAd = null
    }
}
