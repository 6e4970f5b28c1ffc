package com.jalrabex.task;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.task.TaskUtils;
import login.LoginState;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/** Starts the stand-in server once and logs a user in against it. */
final class TaskTestServer {
    private static String url;

    static String url() throws Exception {
        if (url == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Class.forName("StubServer").getMethod("start", int.class).invoke(null, port);
            url = "http://127.0.0.1:" + port + "/";
        }
        return url;
    }

    static void login(long userId) throws Exception {
        TaskUtils.setGoldList(null);
        LoginState.login(RuntimeEnvironment.getApplication(), userId, "device", url());
        await(() -> TaskUtils.goldList != null && Manager.getInstance().getMain() != null);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
