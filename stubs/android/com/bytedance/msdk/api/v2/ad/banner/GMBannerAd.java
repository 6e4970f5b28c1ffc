// Stand-in for the ad SDK's banner ad: no ad service here, so every load fills at once with a plain
// placeholder view.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class GMBannerAd {
    public interface LoadCallback {
        void onAdLoaded();

        void onAdLoadFail(String msg);
    }

    private final Activity activity;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void loadAd(int widthDp, int heightDp, LoadCallback callback) {
        activity.runOnUiThread(() -> {
            bannerView = new View(activity);
            bannerView.setBackgroundColor(Color.parseColor("#FFFFA000"));
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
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
