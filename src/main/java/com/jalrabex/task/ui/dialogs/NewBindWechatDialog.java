package com.jalrabex.task.ui.dialogs;

import com.jalrabex.task.ui.activities.FistActivity;

import com.jalrabex.task.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;

import binding.DataBindingIds;

/**
 * End of the first red packet: offers to bind WeChat, then closes the page.
 */
public class NewBindWechatDialog extends BaseDialog implements BindData.OnClickListener {
    private final FistActivity activity;

    public NewBindWechatDialog(FistActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_new_bind_wechat;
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
            BindWechatDialog.bind(activity, 0, activity::finish);
        } else {
            activity.finish();
        }
    }
}
