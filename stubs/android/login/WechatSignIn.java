// Stand-in for WeChat sign-in: the WeChat app and its sign-in service are not rebuilt. Every
// request is answered on the main thread with a new sign-in code, as WeChat hands one back.
package login;

import android.os.Handler;
import android.os.Looper;

import common.LoginCallback;

import java.util.UUID;

public final class WechatSignIn {
    private WechatSignIn() {
    }

    public static void signIn(LoginCallback callback) {
        String code = "stand-in-" + UUID.randomUUID();
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoginSuccess(code));
    }
}
