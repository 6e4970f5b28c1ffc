/*
 * Loads and shows a rewarded video for a task. When the video closes after a reward, it publishes
 * an "AdReward" entry with the source to the fragment's params. The static isRewarded flag carries
 * the reward from onReward to onClose, and the ecpm the ad reports is left on the fragment.
 */
package task;

import ads.AdListener;
import ads.AdLoadCallback;
import ads.AdProvider;
import ads.LoadedAd;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

import app.task.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoRewardTask implements HeaderBinding {
    /**
     * Static, so one flag serves all calls, and showRewardAd clears it before each ad.
     */
    public static boolean isRewarded;
    public static void showRewardAd(String source, int position, TaskMainFragment f){
        // Cleared before the early returns, so a reward from an earlier ad cannot make this ad's
        // close publish params.
        isRewarded = false;
        if (f.getContext() == null) {
            return;
        }
        TaskUtils.setSource(source, f.getContext());
        AdProvider loadAd = Manager.getInstance().getLoadAd();
        if (loadAd == null) {
            return;
        }
        loadAd.load(new AdLoadCallback() {

            @Override
            public void onSuccess(LoadedAd ad) {
                ad.show(null, new AdListener() {
                    @Override
                    public void onReward(float ecpm) {
                        // Kept on the fragment, where GoldRewardTask.requestGold reads it as the
                        // ecpm to send.
                        f.ecpm = ecpm;
                        setRewarded(true);

                    }

                    @Override
                    public void onClose() {
                        // A close that comes without a reward leaves params untouched.
                        if (isRewarded()) {
                            List<String> params=new ArrayList<>();
                            params.add("AdReward");
                            params.add(source);
                            f.params.set(params);
                        }
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }

            @Override
            public void onError(String msg) {



            }
        }, position, null, f.getActivity());
    }
    /**
     * Returns the value just stored, as an assignment expression does.
     */
    public static boolean setRewarded(boolean b){
        return isRewarded=b;
    }
    public static boolean isRewarded(){
        return isRewarded;
    }


    @Override
    public void execute(TaskMainFragment f,String... params) {
        // Null or empty params start nothing, and only the first entry is used, as the source.
        if (params!=null&&params.length>0){
            showRewardAd(params[0], 19, f);
        }
    }
}
