/*
 * Builds its view in code: a square ImageView, sized by the dp_48 dimension, holding a
 * SpinnerDrawable on a clear window, with the spinner running only while the dialog is started.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import widget.SpinnerDrawable;

/**
 * A spinner shown while something loads.
 */
public class LoadAdDialog extends Dialog {

    private final SpinnerDrawable spinner = new SpinnerDrawable();

    public LoadAdDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(spinner);
        int size = getContext().getResources().getDimensionPixelSize(com.lhl.dp.R.dimen.dp_48);
        setContentView(view, new ViewGroup.LayoutParams(size, size));
        // Replaces the default dialog background with a clear one so only the spinner shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting here and stopping in onStop keeps the animation from running while the dialog
        // is not visible.
        spinner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        spinner.stop();
    }
}
