/*
 * Holds process-wide login and trial flags and starts the task module when the user logs in. login
 * sets the module's host, then initialises Manager with the application context, a TaskAdProvider
 * and a shared listener, and only after that marks the user as logged in. The listener logs the
 * module's init result, supplies LoadAdDialog as its loading dialog and hands the module's sign-in
 * requests to WechatSignIn.
 */
package login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.jalrabex.task.Manager;
import com.jalrabex.task.TaskListener;
import com.jalrabex.task.ui.dialogs.LoadAdDialog;

import common.LoginCallback;

/**
 * The signed-in user of this process. Logging in starts the task module for that user.
 */
public class LoginState {

    private static boolean login;
    /**
     * Starts true, so isTrial reports trial until setTrial changes it.
     */
    private static boolean trial = true;

    private static final TaskListener LISTENER = new TaskListener() {
        @Override
        public void onInitSuccess() {
            Log.d("LoginState", "task module ready");
        }

        @Override
        public void onInitError(String msg) {
            Log.w("LoginState", "task module: " + msg);
        }

        @Override
        public Dialog loadDialog(Activity activity) {
            return new LoadAdDialog(activity);
        }

        @Override
        public void loginIn(int position, LoginCallback callback) {
            WechatSignIn.signIn(callback);
        }
    };

    public static void login(Context context, long userId, String deviceId, String baseUrl) {
        Manager.setHost(baseUrl);
        Manager.getInstance().init(context.getApplicationContext(), new TaskAdProvider(), userId, LISTENER, deviceId, "049");
        login = true;
    }

    public static boolean isLogin() {
        return login;
    }

    public static boolean isTrial() {
        return trial;
    }

    public static void setTrial(boolean trial) {
        LoginState.trial = trial;
    }
}
