/*
 * Starts an interstitial for a task. The source comes from the first parameter, is recorded
 * through TaskUtils, and is loaded through Manager's AdProvider with an InterstitialLoadCallback.
 */
package task;

import ads.AdProvider;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

import app.task.TaskUtils;

public class InterstitialTask implements HeaderBinding {

    public void showInterstitial(String source, TaskMainFragment f) {
        // Saved before the provider check, so the source is stored even when no ad can load.
        TaskUtils.setSource(source, f.getContext());
        AdProvider loadAd = Manager.getInstance().getLoadAd();
        if (loadAd == null) {
            return;
        }
        loadAd.load(new InterstitialLoadCallback(this, source, f), 14, null, f.getActivity());
    }

    @Override
    public void execute(TaskMainFragment f,String... params) {
        if (params!=null&&params.length>0){
            showInterstitial(params[0],f);
        }
    }
}
