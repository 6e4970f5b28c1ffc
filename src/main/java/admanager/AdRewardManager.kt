/*
 * Loads a reward ad for a position through RewardAd, shows it as soon as it loads and turns its
 * events into AdListener calls. The activity must be set, by the constructor or by attach, before
 * showAd. release clears both activity and listener, so later showAd calls return at once. The
 * companion keeps a shared default instance.
 */
package admanager

import ads.AdListener
import android.app.Activity
import com.belvovia.ad_lib.reward.RewardAd

/**
 * Loads and shows reward ads for an activity. A rewarded manager tells the ad's end as onReward
 * when the ad rewards, any other one as onClose.
 */
class AdRewardManager(
    private var activity: Activity? = null,
    private val rewarded: Boolean = false,
    private var listener: AdListener? = null,
) {
    fun attach(activity: Activity) {
        this.activity = activity
    }

    fun showAd(oaIdOrImei: String, adSlotId: String, mediationAdId: String, position: Int) {
        val host = activity ?: return
        RewardAd.load(host, position, object : RewardAd.LoadListener {
            override fun onLoaded(ad: RewardAd) {
                var rewardGiven = false
                ad.show(null, object : RewardAd.ShowListener {
                    override fun onShow() {
                        listener?.onSuccess()
                    }

                    override fun onReward(ecpm: Float) {
                        // Only a rewarded manager marks the reward as given, which then suppresses
                        // onClose. With rewarded=false the end arrives as onClose; with
                        // rewarded=true and a reward it arrives as onReward alone.
                        rewardGiven = rewarded
                        if (rewarded) listener?.onReward(ecpm)
                    }

                    override fun onClose() {
                        if (!rewardGiven) listener?.onClose()
                    }
                })
            }

            override fun onFailed(msg: String) {
                listener?.onError(msg)
            }
        })
    }

    fun release() {
        activity = null
        listener = null
    }

    companion object {
        /**
         * The shared instance starts with no activity and no listener.
         */
        private val shared = AdRewardManager()

        @JvmStatic
        fun get(): AdRewardManager = shared
    }
}
