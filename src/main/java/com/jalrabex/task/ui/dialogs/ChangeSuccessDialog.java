/*
 * Success notice for ChangeActivity; a button at any position only dismisses it and leaves the
 * page open.
 */
package com.jalrabex.task.ui.dialogs;

import com.jalrabex.task.ui.activities.ChangeActivity;

import com.jalrabex.task.R;

public class ChangeSuccessDialog extends ChoiceDialog<ChangeActivity> {
    public ChangeSuccessDialog(ChangeActivity activity) {
        super(activity);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_change_success;
    }

    @Override
    public void onClick(int position) {
        dismiss();
    }
}
