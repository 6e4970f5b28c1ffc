package com.jalrabex.task.ui.dialogs;

import com.jalrabex.task.ui.activities.ChangeActivity;

import com.jalrabex.task.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;

import binding.DataBindingIds;

public class ChangeSuccessDialog extends BaseDialog implements BindData.OnClickListener {
    public ChangeSuccessDialog(ChangeActivity activity) {
        super(activity);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_change_success;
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
    }
}
