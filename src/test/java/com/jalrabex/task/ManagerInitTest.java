/*
 * Checks Manager.init's argument checks and its successful start. A call with a null context and
 * then one with a null ad provider must each report an error through the listener, in that order,
 * and leave main, main activity and change activity null. A full call must then, once the server
 * answers, report success on the main looper and leave the loaded config in TaskUtils: gold rate
 * 10000, a task URL ending in /qionqi/task.html, seven gold entries and a sign-in gold of 100.
 */
package com.jalrabex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.task.TaskUtils;
import common.LoginCallback;
import login.TaskAdProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManagerInitTest {
    /**
     * Collects every callback in arrival order, so the errors and the success can be compared as
     * one list.
     */
    private final List<String> events = new ArrayList<>();

    private final TaskListener listener = new TaskListener() {
        @Override
        public void onInitSuccess() {
            // Records whether success arrived on the main thread; the test expects "main=true".
            events.add("success main=" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onInitError(String msg) {
            events.add(msg);
        }

        @Override
        public Dialog loadDialog(Activity activity) {
            return null;
        }

        @Override
        public void loginIn(int position, LoginCallback callback) {
        }
    };

    @Test
    public void initNeedsContextAndProviderThenQueriesTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Points Manager at the test server's address before any init call is made.
        Manager.setHost(TaskTestServer.url());
        Manager manager = new Manager();
        manager.init(null, new TaskAdProvider(), 1, listener, "d", "049");
        manager.init(context, null, 1, listener, "d", "049");
        assertEquals(List.of("context is null", "loadAd is null"), events);
        assertNull(manager.getMain());
        assertNull(manager.getMainActivity());
        assertNull(manager.getChangeActivity());

        // Clearing the gold list first means the later size check of 7 can only pass on a list
        // loaded by this init.
        TaskUtils.setGoldList(null);
        manager.init(context, new TaskAdProvider(), 1, listener, "d", "049");
        // Two error messages are already recorded, so a third event is the outcome of the full
        // init.
        TaskTestServer.await(() -> events.size() == 3);
        assertEquals("success main=true", events.get(2));
        assertNotNull(manager.getMain());
        assertNotNull(manager.getChangeActivity());
        // A delta of 0 makes this an exact comparison of the rate.
        assertEquals(10000, TaskUtils.getGoldRate(), 0);
        assertTrue(TaskUtils.getTaskUrl(context).endsWith("/qionqi/task.html"));
        assertEquals(7, TaskUtils.goldList.size());
        assertEquals(100, TaskUtils.getSignGold());
    }
}
