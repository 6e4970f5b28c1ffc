package admanager

import adconfig.AdConfig
import adlistener.HomeAdListener
import android.app.Activity
import callback.BannerAdCallback
import com.belvovia.ad_lib.manager.AdBannerManager

/** The home screen's banner: loaded when the manager is made, its events handed to the listener. */
class HomeAdManager(activity: Activity, listener: HomeAdListener) {
    private val banner = AdBannerManager(activity, object : BannerAdCallback() {
        override fun onAdShow() = listener.onAdShow()

        override fun onAdClose() = listener.onAdClose()

        override fun onShowFail() = listener.onShowFail()
    }).apply { loadAd(AdConfig.getBannerAdId(), AdConfig.getBannerAdParams()) }
}
