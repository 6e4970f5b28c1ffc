/*
 * Adapts reward ads to the AdProvider contract. load asks RewardAd for an ad at the given
 * position. On success it hands the callback an object that shows the ad and forwards its show,
 * reward and close events to the caller's listener. A load failure passes its message to onError.
 */
package login;

import android.app.Activity;
import android.util.Size;

import com.belvovia.ad_lib.reward.RewardAd;

import ads.AdLoadCallback;
import ads.AdProvider;

/**
 * The app's ads for the task module, over the ad SDK.
 */
public class TaskAdProvider implements AdProvider {
    @Override
    public void load(AdLoadCallback callback, int position, Size size, Activity activity) {
        RewardAd.load(activity, position, new RewardAd.LoadListener() {
            @Override
            public void onLoaded(RewardAd ad) {
                // The ad is not shown here; showing waits until the caller invokes the returned
                // object with a container and a listener.
                callback.onSuccess((container, listener) -> ad.show(container, new RewardAd.ShowListener() {
                    @Override
                    public void onShow() {
                        listener.onSuccess();
                    }

                    @Override
                    public void onReward(float ecpm) {
                        listener.onReward(ecpm);
                    }

                    @Override
                    public void onClose() {
                        listener.onClose();
                    }
                }));
            }

            @Override
            public void onFailed(String msg) {
                callback.onError(msg);
            }
        });
    }
}
