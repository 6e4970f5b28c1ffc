/*
 * Logs ad events under one tag as the fallback for AdListener's and AdLoadCallback's default
 * methods, naming the listener or callback involved. Errors are logged at warning level and the
 * rest at debug level.
 */
package ads;

import android.util.Log;

/**
 * Default handling of ad events nobody acts on: they are logged.
 */
public final class AdEvents {
    private static final String TAG = "task_ad";

    public static void onSuccess(AdListener listener) {
        Log.d(TAG, "show " + listener);
    }

    public static void onReward(AdListener listener, float ecpm) {
        Log.d(TAG, "reward " + ecpm + " " + listener);
    }

    public static void onClose(AdListener listener) {
        Log.d(TAG, "close " + listener);
    }

    public static void onError(Object source, String msg) {
        Log.w(TAG, "error " + msg + " " + source);
    }
}
