package com.jalrabex.task.ui.dialogs;

import android.app.Activity;

import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;

import binding.DataBindingIds;

/**
 * A module dialog that closes only through its buttons, which report their position to onClick.
 */
abstract class ChoiceDialog<A extends Activity> extends BaseDialog implements BindData.OnClickListener {
    protected final A activity;

    ChoiceDialog(A activity) {
        super(activity);
        this.activity = activity;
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
}
