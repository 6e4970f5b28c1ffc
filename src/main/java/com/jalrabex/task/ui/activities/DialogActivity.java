/*
 * startIntent stores the dialog's class name in the "dialog" extra; onCreate loads that class by
 * reflection, builds it with this page and shows it.
 */
package com.jalrabex.task.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A see-through page that shows one dialog, built with the page as its Activity.
 */
public class DialogActivity extends AppCompatActivity {

    public static Intent startIntent(Context context, Class<? extends Dialog> dialogClass) {
        return new Intent(context, DialogActivity.class).putExtra("dialog", dialogClass.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The dialog class needs a public constructor taking an Activity; if it lacks one or
            // the name cannot be loaded, the error is printed and the page finishes.
            Class<?> dialogClass = Class.forName(getIntent().getStringExtra("dialog"));
            ((Dialog) dialogClass.getConstructor(Activity.class).newInstance(this)).show();
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            finish();
        }
    }
}
