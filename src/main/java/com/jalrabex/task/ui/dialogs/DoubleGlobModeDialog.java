package com.jalrabex.task.ui.dialogs;

import com.jalrabex.task.ui.activities.FistActivity;

import com.jalrabex.task.R;

/**
 * Shown when the sign-in claim is skipped: back to signing in, or on to binding WeChat.
 */
public class DoubleGlobModeDialog extends ChoiceDialog<FistActivity> {
    public DoubleGlobModeDialog(FistActivity activity) {
        super(activity);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_double_glob_mode;
    }

    @Override
    public void onClick(int position) {
        dismiss();
        if (position == 1) {
            new SignInDialog(activity).show();
        } else {
            new NewBindWechatDialog(activity).show();
        }
    }
}
