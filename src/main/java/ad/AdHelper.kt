/*
 * Each load creates a GMSplashAd for the placement and keeps it so release can destroy it. The ad
 * is loaded with the app key and user id. Once it loads, the listener hears onAdLoaded and then
 * the ad is shown in the container.
 */
package ad

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd

/** Loads the splash ad into its container and tells the splash screen how it went. */
class AdHelper(private val activity: Activity, private val listener: Listener) {
    interface Listener {
        fun onAdLoaded()
        fun onAdDismiss()
        fun onAdSkip()
        fun onAdFailed()
    }

    private var splashAd: GMSplashAd? = null

    fun loadSplashAd(userId: String, appKey: String, placement: String, container: ViewGroup) {
        val ad = GMSplashAd(activity, placement)
        splashAd = ad
        ad.loadAd(appKey, userId, object : GMSplashAd.Listener {
            override fun onAdLoaded() {
                listener.onAdLoaded()
                // The same load listener goes to showAd, so the shown ad's dismiss is forwarded
                // too; the show event itself is ignored.
                ad.showAd(container, this)
            }

            override fun onAdShow() {}

            override fun onAdDismiss() = listener.onAdDismiss()
        })
    }

    fun release() {
        splashAd?.destroy()
        splashAd = null
    }
}
