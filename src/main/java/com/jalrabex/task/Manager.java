/*
 * Keeps the task module's shared state in one eagerly created instance: the host URL, caller
 * context, a wrapped ad provider, user id, device id, app code and a TaskListener. The public init
 * checks its inputs, stores them, then queues three blocking API calls on a background "task_api"
 * thread and saves each result through TaskUtils. Only after all three succeed is the init flag
 * set and onInitSuccess posted to the main thread; an IOException posts onInitError instead. The
 * Intent and Fragment getters return null until then. It also forwards statistics events to
 * registered listeners and exposes helpers for posting work to the background or main thread.
 */
package com.jalrabex.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import ads.AdProvider;

import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.api.models.QueryConfigReq;
import com.jalrabex.task.api.models.QueryConfigRes;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.ui.activities.ChangeActivity;
import com.jalrabex.task.ui.activities.TaskMainActivity;
import com.jalrabex.task.ui.dialogs.LoadAdDialog;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

import api.TaskApi;

import app.task.TaskUtils;

import common.LoginCallback;

import wrapper.LoadAdWrapper;

import statistics.StatisticsListener;
import config.AppConfig;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Manager implements StatisticsListener {

    private Context context;

    // The default host is the app's task_host setting (assets/app_config.properties).
    private static String host = AppConfig.getInstance().getString("task_host");

    public static String getHost() {
        return host;
    }

    /**
     * Stores the host exactly as given, unlike setHost, which appends a path segment.
     */
    public static void setRoute(String host) {
        Manager.host = host;
    }

    /**
     * Appends "qionqi/" to the given base, so "x/" becomes "x/qionqi/"; pass a base ending in "/"
     * to keep the segments separate.
     */
    public static void setHost(String host) {
        Manager.host = host + "qionqi/";
    }

    private AdProvider loadAd;

    /**
     * Stays 0 until init is called with valid arguments.
     */
    private long uuid = 0;

    /**
     * Copy-on-write lets post iterate while other threads register or unregister listeners,
     * without a ConcurrentModificationException.
     */
    private List<StatisticsListener> statisticsList = new CopyOnWriteArrayList<>();

    private Handler main = new Handler(Looper.getMainLooper());

    /**
     * Bound to the looper of the thread started in the constructor, so queued tasks run one at a
     * time in posting order.
     */
    private Handler api;

    /**
     * Written on the api thread once every config request has finished, and never reset to false.
     */
    private boolean init = false;

    private String deviceId;

    private String appCode;

    public Manager() {
        HandlerThread thread = new HandlerThread("task_api");
        thread.start();
        api = new Handler(thread.getLooper());
    }

    /**
     * Created when the class loads, so the background thread already exists before any caller asks
     * for the instance.
     */
    private static Manager manager = new Manager();

    public static Manager getInstance() {
        return manager;
    }

    /**
     * Returns null until background initialisation has completed successfully.
     */
    public Intent getChangeActivity() {
        if (!init) {
            return null;
        }

        return new Intent(context, ChangeActivity.class);
    }

    public Intent getMainActivity() {
        if (!init) {
            return null;
        }
        return new Intent(context, TaskMainActivity.class);
    }

    public Fragment getMain() {
        if (!init) {
            return null;
        }
        return new TaskMainFragment();
    }

    public long getUuid() {
        return uuid;
    }

    public Context getContext() {
        return context;
    }

    public AdProvider getLoadAd() {
        return loadAd;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppCode() {
        return appCode;
    }

    private TaskListener listener;

    /**
     * Returns early on a null context or ad provider, reporting through the listener if one is
     * given, and changes no fields. deviceId and appCode are stored unchecked. The ad provider is
     * always wrapped in LoadAdWrapper, so getLoadAd never returns the caller's own object.
     */
    public void init(Context context, AdProvider loadAd, long uuid, TaskListener listener, String deviceId, String appCode) {
        if (context == null) {
            if (listener != null) {
                listener.onInitError("context is null");
            }
            return;
        }

        if (loadAd == null) {
            if (listener != null) {
                listener.onInitError("loadAd is null");
            }
            return;
        }

        this.deviceId = deviceId;
        this.appCode = appCode;

        this.context = context;
        this.loadAd = new LoadAdWrapper(loadAd);
        this.uuid = uuid;
        this.listener = listener;
        init();

    }

    /**
     * When a listener is set, its dialog is returned as-is, even if null; LoadAdDialog is only the
     * fallback for a missing listener.
     */
    public Dialog loadingDialog(Activity activity) {
        if (listener != null) {
            return listener.loadDialog(activity);
        }


        return new LoadAdDialog(activity);
    }

    /**
     * Without a listener, the callback gets an error at once; otherwise the position and callback
     * pass to the listener unchanged.
     */
    public void login(LoginCallback callback, int position) {
        if (listener == null) {
            callback.onLoginError("not found login");
            return;
        }
        listener.loginIn(position, callback);
    }

    /**
     * Runs the three requests in order on the api thread; an IOException skips the remaining ones
     * and leaves init false. A null body is stored as null rather than treated as an error.
     */
    private void init() {
        api.post(() -> {
            try {
                Config config = TaskApi.api.queryNewAwardByUser(new QueryNewAwardByUser()).execute().body();
                TaskUtils.setConfig(config);
                if (config != null) {
                    TaskUtils.setFirst(context, config.isFist());
                    TaskUtils.setSignedIn(context, config.isSignIn());
                    TaskUtils.setTotalGold(config.gold);
                    TaskUtils.setSignDays(config.signNum);
                }
                QueryConfigRes configRes = TaskApi.api.queryConfig(new QueryConfigReq()).execute().body();
                TaskUtils.setQueryConfig(configRes == null ? null : configRes.toQueryConfig());
                // get the goldList config
                QueryConfigReq queryConfigReq = new QueryConfigReq();
                queryConfigReq.profileKey = "task_list";
                QueryConfigRes goldListRes = TaskApi.api.queryConfig(queryConfigReq).execute().body();
                TaskUtils.setGoldList(goldListRes != null ? goldListRes.toGoldList() : null);

                // Set before posting success so that code run from onInitSuccess already sees the
                // getters return non-null values.
                init = true;

                main.post(() -> {
                    if (listener != null) listener.onInitSuccess();
                });
            } catch (IOException e) {
                e.printStackTrace();

                main.post(() -> {
                    if (listener != null) listener.onInitError(e.getMessage());
                });

            }
        });
    }

    /**
     * Shares its queue with init, so a runnable posted during initialisation runs after the config
     * requests.
     */
    public void runIo(Runnable runnable) {
        api.post(runnable);
    }

    public void runMain(Runnable runnable) {
        main.post(runnable);
    }

    /**
     * Delay is in milliseconds.
     */
    public void runMain(Runnable runnable, long time) {
        main.postDelayed(runnable, time);
    }

    public void removeMain(Runnable runnable) {
        main.removeCallbacks(runnable);
    }

    /**
     * Null and already-registered listeners, compared with equals, are ignored, so each listener
     * is notified at most once per event.
     */
    public void registerStatistics(StatisticsListener listener) {
        if (listener == null) {
            return;
        }

        if (statisticsList.contains(listener)) {
            return;
        }

        statisticsList.add(listener);
    }

    public void unRegisterStatistics(StatisticsListener listener) {
        if (listener == null) {
            return;
        }
        statisticsList.remove(listener);
    }

    /**
     * Sends the same type and map to every registered listener in registration order.
     */
    @Override
    public void post(String type, Map<String, String> map) {
        for (StatisticsListener listener : statisticsList) {
            listener.post(type, map);
        }
    }

}
