// Stand-in for the lhl data-binding library's page: inflates layout(), then bindModel() and
// initOthers(); bindModel(id, model) binds the views' tags to the model (see BindData).
package com.lhl.databinding.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lhl.databinding.BindData;

public abstract class BaseActivity extends AppCompatActivity {

    private View root;
    private BindData dataBinding;

    public abstract int layout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getLayoutInflater().inflate(layout(), null);
        setContentView(root);
        dataBinding = new BindData(root);
        bindModel();
        dataBinding.executePendingBindings();
        initOthers();
    }

    public void bindModel() {
    }

    public void bindModel(int id, Object model) {
        dataBinding.bind(model);
    }

    public void initOthers() {
    }

    public BindData getDataBinding() {
        return dataBinding;
    }

    public View getRoot() {
        return root;
    }
}
