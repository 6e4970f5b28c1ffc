package com.jalrabex.task.ui.dialogs;

import com.jalrabex.task.ui.activities.FistActivity;

import app.task.TaskUtils;

import com.jalrabex.task.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;

import binding.DataBindingIds;

/**
 * The first red packet: opening it plays the ad that leads to RedPacketActivity.
 */
public class FistDialog extends BaseDialog implements BindData.OnClickListener {
    private final FistActivity activity;

    public FistDialog(FistActivity activity) {
        super(activity);
        this.activity = activity;
        TaskUtils.setSource("1", activity);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_fist;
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
        if (position == 1) {
            activity.openRedPacket();
        } else {
            activity.finish();
        }
    }
}
