/*
 * Hooks for init success or failure, a loading Dialog per Activity, and a login that reports to a
 * LoginCallback.
 */
package com.jalrabex.task;

import android.app.Activity;
import android.app.Dialog;

import common.LoginCallback;

public interface TaskListener {
    void onInitSuccess();

    void onInitError(String msg);

    Dialog loadDialog(Activity activity);

    void loginIn(int position, LoginCallback callback);
}
