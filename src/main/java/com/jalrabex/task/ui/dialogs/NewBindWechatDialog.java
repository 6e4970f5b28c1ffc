package com.jalrabex.task.ui.dialogs;

import com.jalrabex.task.ui.activities.FistActivity;

import com.jalrabex.task.R;

/**
 * End of the first red packet: offers to bind WeChat, then closes the page.
 */
public class NewBindWechatDialog extends ChoiceDialog<FistActivity> {
    public NewBindWechatDialog(FistActivity activity) {
        super(activity);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_new_bind_wechat;
    }

    @Override
    public void onClick(int position) {
        dismiss();
        if (position == 1) {
            BindWechatDialog.bind(activity, 0, activity::finish);
        } else {
            activity.finish();
        }
    }
}
