// Stand-in for the lhl result library: starts an activity for a result through the activity's
// ActivityResultRegistry and hands the answer to a callback.
package com.lhl.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lhl.result.activity.ResultCallback;

public class Result {

    private final ComponentActivity activity;
    private int next;

    private Result(ComponentActivity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(int requestCode, Intent intent, ResultCallback callback) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("lhl_result_" + next++,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(requestCode, result.getResultCode(), result.getData());
                });
        launcher[0].launch(intent);
    }

    public static class Build {
        private final ComponentActivity activity;

        public Build(ComponentActivity activity) {
            this.activity = activity;
        }

        public Result build() {
            return new Result(activity);
        }
    }
}
