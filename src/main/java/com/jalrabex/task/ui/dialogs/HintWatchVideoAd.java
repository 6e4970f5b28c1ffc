/*
 * Dismisses itself, then for position 1 loads an ad from Manager's provider and shows it; closing
 * the ad calls ChangeActivity.delChange.
 */
package com.jalrabex.task.ui.dialogs;

import ads.AdListener;
import ads.AdLoadCallback;
import ads.AdProvider;
import ads.LoadedAd;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.activities.ChangeActivity;

import com.jalrabex.task.R;

/**
 * Asks for a video ad before the withdrawal; the withdrawal goes on when the ad closes.
 */
public class HintWatchVideoAd extends ChoiceDialog<ChangeActivity> {
    public HintWatchVideoAd(ChangeActivity activity) {
        super(activity);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_hint_watch_video_ad;
    }

    @Override
    public void onClick(int position) {
        dismiss();
        AdProvider provider = Manager.getInstance().getLoadAd();
        // Any other button, or a missing ad provider, just closes the dialog without going on to
        // delChange.
        if (position != 1 || provider == null) {
            return;
        }
        // Only a successful load is handled here; if loading fails, delChange is not called.
        provider.load(new AdLoadCallback() {
            @Override
            public void onSuccess(LoadedAd ad) {
                ad.show(null, new AdListener() {
                    @Override
                    public void onClose() {
                        activity.delChange();
                    }
                });
            }
        }, 9, null, activity);
    }
}
