/*
 * Shared helpers for the tests. login clears the gold list, logs a user in against the server's
 * URL and waits until both the gold list and Manager's main are set. await blocks until a
 * condition holds, then runs everything queued on the main looper.
 */
package com.jalrabex.task;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.task.TaskUtils;
import com.belvovia.app_real.PaidServer;
import login.LoginState;

import java.util.function.BooleanSupplier;

/** Logs a user in against the stand-in server. */
final class TaskTestServer {
    static String url() {
        return PaidServer.INSTANCE.url();
    }

    static void login(long userId) throws Exception {
        // Clearing first makes the wait below see the gold list loaded for this login, not one
        // left by an earlier test.
        TaskUtils.setGoldList(null);
        LoginState.login(RuntimeEnvironment.getApplication(), userId, "device", url());
        await(() -> TaskUtils.goldList != null && Manager.getInstance().getMain() != null);
    }

    static void await(BooleanSupplier condition) {
        PaidServer.INSTANCE.await(condition::getAsBoolean);
        // Idling afterwards runs work posted to the main thread, so UI changes are visible to the
        // caller.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
