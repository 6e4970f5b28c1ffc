// Stand-in for the attribution SDK; the attribution service is not rebuilt. It answers once per
// install, as the service does: "organic" unless the system property reyun.campaign names a campaign.
package com.reyun.tracking.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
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
        SharedPreferences state = application.getSharedPreferences("reyun_tracking", Context.MODE_PRIVATE);
        if (queryListener != null && !state.getBoolean("answered", false)) {
            state.edit().putBoolean("answered", true).apply();
            new Handler(Looper.getMainLooper()).post(() -> queryListener.onComplete(200, answer));
        }
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }

    public static void exitSdk() {
    }
}
