package com.jalrabex.task.ui.dialogs;

import com.jalrabex.task.ui.activities.FistActivity;

import com.jalrabex.task.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;

import binding.DataBindingIds;

/**
 * Shown when the sign-in claim is skipped: back to signing in, or on to binding WeChat.
 */
public class DoubleGlobModeDialog extends BaseDialog implements BindData.OnClickListener {
    private final FistActivity activity;

    public DoubleGlobModeDialog(FistActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_double_glob_mode;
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
            new SignInDialog(activity).show();
        } else {
            new NewBindWechatDialog(activity).show();
        }
    }
}
