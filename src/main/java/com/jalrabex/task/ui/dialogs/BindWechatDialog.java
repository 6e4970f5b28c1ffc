/*
 * Shows the bind prompt on ChangeActivity and, on its position-1 button, binds with login position
 * 1 and then calls delChange. The static bind carries the flow: Manager.login delivers a code, the
 * bind request runs through Manager.runIo, and on a non-null reply the bound state is saved and
 * the follow-up runs through Manager.runMain.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.widget.Toast;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.ui.activities.ChangeActivity;

import api.TaskApi;
import app.task.TaskUtils;
import common.LoginCallback;

import java.io.IOException;

import com.jalrabex.task.R;

/**
 * A withdrawal needs WeChat bound: binds it, then withdraws again.
 */
public class BindWechatDialog extends ChoiceDialog<ChangeActivity> {
    public BindWechatDialog(ChangeActivity activity) {
        super(activity);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_bind_wechat;
    }

    @Override
    public void onClick(int position) {
        dismiss();
        // Any other position only closes the dialog.
        if (position == 1) {
            bind(activity, 1, activity::delChange);
        }
    }

    /**
     * Signs in to WeChat through the app, binds the code on the server, then runs bound.
     */
    public static void bind(Activity activity, int position, Runnable bound) {
        Manager.getInstance().login(new LoginCallback() {
            @Override
            public void onLoginSuccess(String code) {
                Manager.getInstance().runIo(() -> {
                    BindUserWechatReq req = new BindUserWechatReq();
                    req.code = code;
                    req.appCode = Manager.getInstance().getAppCode();
                    req.deviceId = Manager.getInstance().getDeviceId();
                    req.userId = Manager.getInstance().getUuid();
                    try {
                        // Success is judged only by a non-null body; a Retrofit error response has
                        // a null body, so neither step below runs.
                        if (TaskApi.api.bindUserWechat(req).execute().body() != null) {
                            // Goes back to the main thread before saving the bound state and
                            // running bound, since the follow-ups such as finish or delChange act
                            // on the page.
                            Manager.getInstance().runMain(() -> {
                                TaskUtils.setBindWechat(activity);
                                bound.run();
                            });
                        }
                    } catch (IOException e) {
                        // A network failure is only printed, and bound is not called.
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onLoginError(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }, position);
    }
}
