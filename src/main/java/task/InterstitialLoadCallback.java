/*
 * Load callback for interstitial ads that shows the ad as soon as it loads. It keeps the source
 * and fragment for the listener it creates.
 */
package task;

import ads.AdLoadCallback;
import ads.LoadedAd;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

public class InterstitialLoadCallback implements AdLoadCallback {
    public final String source;
    public final TaskMainFragment fragment;

    public InterstitialLoadCallback(InterstitialTask task, String source, TaskMainFragment fragment) {
        this.source = source;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoadedAd ad) {
        ad.show(null, new InterstitialRewardListener(this));
    }
}
