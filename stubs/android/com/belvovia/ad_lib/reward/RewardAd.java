// Stand-in for the ad SDK: every load succeeds at once; a shown ad rewards with a fixed ecpm and closes.
package com.belvovia.ad_lib.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class RewardAd {

    public interface LoadListener {
        void onLoaded(RewardAd ad);

        void onFailed(String msg);
    }

    public interface ShowListener {
        void onShow();

        void onReward(float ecpm);

        void onClose();
    }

    public static final float ECPM = 12.5f;

    public static void load(Activity activity, int position, LoadListener listener) {
        listener.onLoaded(new RewardAd());
    }

    public void show(ViewGroup container, ShowListener listener) {
        if (container != null) {
            container.addView(new View(container.getContext()));
        }
        listener.onShow();
        listener.onReward(ECPM);
        listener.onClose();
    }
}
