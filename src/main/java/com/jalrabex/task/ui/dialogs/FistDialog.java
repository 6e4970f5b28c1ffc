package com.jalrabex.task.ui.dialogs;

import com.jalrabex.task.ui.activities.FistActivity;

import app.task.TaskUtils;

import com.jalrabex.task.R;

/**
 * The first red packet: opening it plays the ad that leads to RedPacketActivity.
 */
public class FistDialog extends ChoiceDialog<FistActivity> {
    public FistDialog(FistActivity activity) {
        super(activity);
        TaskUtils.setSource("1", activity);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_fist;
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
