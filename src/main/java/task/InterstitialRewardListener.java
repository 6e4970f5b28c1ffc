/*
 * Listens to an interstitial ad tied to an InterstitialLoadCallback and turns its reward into a
 * gold claim for the callback's fragment. The callback supplies the source and the fragment.
 * requestGold makes the blocking addGold call and, on success, saves the gold totals and publishes
 * params to the fragment. onSuccess forwards to AdEvents.
 */
package task;

import ads.AdListener;
import ads.AdEvents;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.ui.dialogs.ShowGetGlobDialog;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

import api.TaskApi;

import app.task.TaskUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * onReward requests gold on an io thread with the ad's ecpm. onClose opens the dialog whether or
 * not a reward happened, once that request is over.
 */
public class InterstitialRewardListener implements AdListener {

    /**
     * Read each time an event arrives, for its source and fragment fields.
     */
    public final InterstitialLoadCallback loadCallback;

    public InterstitialRewardListener(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Same request as GoldRewardTask.requestGold, except that source and ecpm come from the caller
     * and success publishes params instead of opening a dialog. It must run off the main thread
     * because execute() blocks.
     */
    public static void requestGold(String source, float ecpm, TaskMainFragment f){
        AddGold addGold = new AddGold();
        addGold.appCode = Manager.getInstance().getAppCode();
        addGold.source = source;
        addGold.ecpm = ecpm;
        addGold.deviceId = Manager.getInstance().getDeviceId();
        addGold.isDouble = "0";
        addGold.setUserId(Manager.getInstance().getUuid());
        try {
            AddGoldResult body = TaskApi.api.addGold(addGold).execute().body();
            if (body!=null){
                TaskUtils.setEarnedGold( body.gold);
                TaskUtils.setTotalGold(  body.myGold);
                // The list is built before the hop, so the main-thread lambda only captures a
                // finished list. With a null body no params are set, and the fragment keeps its
                // previous value.
                List<String> params=new ArrayList<>();
                params.add("allQuery");
                params.add(source);
                Manager.getInstance().runMain(() -> {
                    setParams(f,params);
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the fragment's params value as a whole. requestGold calls this on the main thread.
     */
    public static void setParams(TaskMainFragment f, List<String> params) {
        f.params.set(params);
    }

    @Override
    public void onReward(float ecpm) {
        Manager.getInstance().runIo(() -> {
            requestGold(loadCallback.source,ecpm,loadCallback.fragment);
        });
    }

    @Override
    public void onClose() {
        // Runs on every close, after the gold request queued before it on the io thread.
        Manager.getInstance().runIo(() -> Manager.getInstance().runMain(() ->
                loadCallback.fragment.startActivity(DialogActivity.startIntent(loadCallback.fragment.getContext(), ShowGetGlobDialog.class))));
    }

    @Override
    public void onSuccess() {
        // Reports the load success to AdEvents, passing this listener. onError below does nothing.
        AdEvents.onSuccess(this);
    }

    @Override
    public void onError(String msg) {

    }
}
