// Stand-in for the attribution SDK; the attribution service is not rebuilt. Every install is
// "organic" unless the system property reyun.campaign names a campaign for it.
package com.reyun.tracking.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class Tracking {
    public interface AttributionQueryListener {
        void onComplete(int status, String msg);
    }

    private static AttributionQueryListener listener;

    public static void setAttributionQueryListener(AttributionQueryListener queryListener) {
        listener = queryListener;
    }

    public static void initWithKeyAndChannelId(Application application, InitParameters parameters) {
        String campaign = System.getProperty("reyun.campaign", "organic");
        String answer = "{\"info\":{\"result\":\"" + campaign.replace("\"", "") + "\"}}";
        AttributionQueryListener queryListener = listener;
        if (queryListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> queryListener.onComplete(200, answer));
        }
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }

    public static void exitSdk() {
    }
}
