/*
 * Hosts TaskMainFragment as the page's whole content.
 */
package com.jalrabex.task.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

public class TaskMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment, so adding one only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new TaskMainFragment()).commit();
        }
    }
}
