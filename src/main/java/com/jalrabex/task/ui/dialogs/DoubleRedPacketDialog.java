/*
 * Leads from the doubled red packet to SignInDialog on the same FistActivity, or closes the page.
 */
package com.jalrabex.task.ui.dialogs;

import com.jalrabex.task.ui.activities.FistActivity;

import com.jalrabex.task.R;

/**
 * The doubled red packet was won: goes on to signing in.
 */
public class DoubleRedPacketDialog extends ChoiceDialog<FistActivity> {
    public DoubleRedPacketDialog(FistActivity activity) {
        super(activity);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_double_red_packet;
    }

    @Override
    public void onClick(int position) {
        dismiss();
        // Position 1 moves on; any other position finishes the FistActivity and ends the flow.
        if (position == 1) {
            new SignInDialog(activity).show();
        } else {
            activity.finish();
        }
    }
}
