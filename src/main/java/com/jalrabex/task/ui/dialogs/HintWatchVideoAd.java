package com.jalrabex.task.ui.dialogs;

import ads.AdListener;
import ads.AdLoadCallback;
import ads.AdProvider;
import ads.LoadedAd;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.activities.ChangeActivity;

import com.jalrabex.task.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;

import binding.DataBindingIds;

/**
 * Asks for a video ad before the withdrawal; the withdrawal goes on when the ad closes.
 */
public class HintWatchVideoAd extends BaseDialog implements BindData.OnClickListener {
    private final ChangeActivity activity;

    public HintWatchVideoAd(ChangeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_hint_watch_video_ad;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(DataBindingIds.onClick, this);
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public void onClick(int position) {
        dismiss();
        AdProvider provider = Manager.getInstance().getLoadAd();
        if (position != 1 || provider == null) {
            return;
        }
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
