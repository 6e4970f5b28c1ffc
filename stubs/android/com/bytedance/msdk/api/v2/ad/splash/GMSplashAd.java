// Stand-in for the ad SDK's splash ad: no ad service here, so every load fills at once with a plain
// placeholder view, which is shown and then closes by itself.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class GMSplashAd {
    public interface Listener {
        void onAdLoaded();

        void onAdShow();

        void onAdDismiss();
    }

    private final Activity activity;
    private View adView;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void loadAd(String appKey, String userId, Listener listener) {
        activity.runOnUiThread(listener::onAdLoaded);
    }

    public void showAd(ViewGroup container, Listener listener) {
        adView = new View(activity);
        adView.setBackgroundColor(Color.parseColor("#FF00A0FA"));
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
        container.post(() -> {
            container.removeView(adView);
            listener.onAdDismiss();
        });
    }

    public void destroy() {
        adView = null;
    }
}
