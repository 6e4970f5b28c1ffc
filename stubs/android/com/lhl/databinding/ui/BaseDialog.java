// Stand-in for the lhl data-binding library's dialog: on first show inflates layout() at
// width() x height(), then bindModel(); bindModel(id, model) binds the views' tags to the model.
package com.lhl.databinding.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lhl.databinding.BindData;

public abstract class BaseDialog extends Dialog {

    private BindData dataBinding;

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int layout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(layout(), null);
        setContentView(root);
        setCancelable(backClose());
        setCanceledOnTouchOutside(touchClose());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(width(), height());
        dataBinding = new BindData(root);
        bindModel();
        dataBinding.executePendingBindings();
    }

    public void bindModel() {
    }

    public void bindModel(int id, Object model) {
        dataBinding.bind(model);
    }

    public boolean backClose() {
        return true;
    }

    public boolean touchClose() {
        return true;
    }

    public int width() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BindData getDataBinding() {
        return dataBinding;
    }
}
