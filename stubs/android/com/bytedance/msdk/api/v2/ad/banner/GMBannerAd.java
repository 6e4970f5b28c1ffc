// Stand-in for the ad SDK's banner ad: no ad service here, so every load reports no fill.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

public class GMBannerAd {
    public interface LoadCallback {
        void onAdLoaded();

        void onAdLoadFail(String msg);
    }

    private final Activity activity;
    private final String adUnitId;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(int widthDp, int heightDp, LoadCallback callback) {
        activity.runOnUiThread(() -> callback.onAdLoadFail("no fill for " + adUnitId));
    }

    public View getBannerView() {
        return null;
    }

    public void setOnCloseListener(Runnable listener) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
