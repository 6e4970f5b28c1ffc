/*
 * Runs the withdrawal screen: it shows the user's gold balance and its cash value, offers three
 * withdrawal tiers and a banner ad, and sends the withdrawal request. bindModel reads a "change"
 * flag from the launching Uri and picks the starting tier. It also starts a withdrawal at once
 * when that flag is true. initOthers loads the ad and fetches the balance on the IO thread, then
 * applies the result on the main thread. Taps arrive in onClick by position. A withdrawal goes
 * delChange, then change, then changeSuccess. pos and needGoldNum are always set together, so the
 * highlighted tier matches the amount that change() sends.
 */
package com.jalrabex.task.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import ads.AdLoadCallback;
import ads.AdEvents;
import ads.LoadedAd;
import ads.AdListener;
import ads.AdProvider;

import com.jalrabex.task.Manager;
import com.jalrabex.task.R;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.api.models.Initiate;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.ui.dialogs.BindWechatDialog;
import com.jalrabex.task.ui.dialogs.ChangeSuccessDialog;
import com.jalrabex.task.ui.dialogs.HintWatchVideoAd;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;

import binding.DataBindingIds;

import api.TaskApi;

import app.task.Strings;
import app.task.TaskUtils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeActivity extends BaseActivity implements BindData.OnClickListener {

    /**
     * Selected tier, 1 to 3, matching the 0.1, 100 and 200 tiers set in onClick.
     */
    public ObservableField<Integer> pos = new ObservableField<>(2);
    /**
     * VISIBLE only while TaskUtils reports withdrawal as not yet enabled; GONE otherwise and after
     * a successful withdrawal.
     */
    public ObservableInt visible = new ObservableInt(View.GONE);

    /**
     * Gold needed for the selected tier; the default holds only when bindModel returns before
     * picking a tier.
     */
    public ObservableField<Integer> needGoldNum = new ObservableField<>(1000000);
    public ObservableField<String> allGoldNum = new ObservableField<>("0");
    public ObservableField<String> allMoney = new ObservableField<>("0.0元");

    @Override
    public int layout() {
        return R.layout.task_activity_change;
    }

    /**
     * True when the launching Uri carried change=true; it makes bindModel start a withdrawal right
     * away.
     */
    private boolean changeSuccess = false;

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(DataBindingIds.viewModel, this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing parameter
        // (null) reads as false.
        changeSuccess = Boolean.valueOf(data.getQueryParameter("change"));
        // Before withdrawal is enabled, the small 0.1 tier is preselected; with a rate of 10000
        // that needs (int)(0.1*10000) = 1000 gold.
        if (!TaskUtils.isWithdrawEnabled(this)) {
            visible.set(View.VISIBLE);
            needGoldNum.set((int) (0.1 * TaskUtils.getGoldRate()));
            pos.set(1);
        } else {
            visible.set(View.GONE);
            needGoldNum.set((int) (100.0 * TaskUtils.getGoldRate()));
            pos.set(2);
        }

        // This runs after the tier is chosen, because change() derives the fee from needGoldNum.
        if (changeSuccess) {
            change();
        }
    }

    @Override
    public void initOthers() {
        super.initOthers();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        AdProvider loadAd = Manager.getInstance().getLoadAd();
        if (loadAd == null) {
            return;
        }
        // The ad slot size comes from the 306 and 275 dp dimension resources, turned into pixels.
        Size size = new Size(getResources().getDimensionPixelSize(com.lhl.dp.R.dimen.dp_306), getResources().getDimensionPixelSize(com.lhl.dp.R.dimen.dp_275));
        loadAd.load(new AdLoadCallback() {
            @Override
            public void onError(String code) {
                // Ad events are only forwarded to AdEvents; a failed ad leaves the rest of the
                // screen working.
                AdEvents.onError(this, code);
            }

            @Override
            public void onSuccess(LoadedAd ad) {
                ad.show(getDataBinding().getBinding().getRoot().findViewById(R.id.ad_group), new AdListener() {
                    @Override
                    public void onError(String code) {
                        AdEvents.onError(this, code);
                    }

                    @Override
                    public void onReward(float ecpm) {
                        AdEvents.onReward(this, ecpm);
                    }

                    @Override
                    public void onClose() {
                        AdEvents.onClose(this);
                    }

                    @Override
                    public void onSuccess() {
                        AdEvents.onSuccess(this);
                    }
                });
            }
        }, 10, size, this);

        Manager.getInstance().runIo(() -> {
            try {
                // execute() is a blocking call, which is why this runs on the IO thread. A null
                // body leaves the displayed balance unchanged.
                Config ret = TaskApi.api.queryNewAwardByUser(new QueryNewAwardByUser()).execute().body();
                if (ret != null) {
                    Manager.getInstance().runMain(() -> {
                        TaskUtils.setConfig(ret);
                        allGoldNum.set(String.valueOf(ret.gold));
                        // Converts gold to money rounded to two decimals: gold 12345 at rate 10000
                        // gives 1.2345, then round(123.45) = 123, then 1.23元.
                        String text = String.format("%.2f元", Math.round((ret.gold / TaskUtils.getGoldRate()) * 100.0) / 100d);
                        allMoney.set(text);
                    });

                }
            } catch (IOException e) {
                // Network errors are only logged; the balance keeps its default "0".
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(int position) {
        // Positions come from the layout's click bindings: 0 closes, 1 opens the rules page, 2 to
        // 4 pick a tier, and 5 shows the video hint dialog.
        if (position == 0) {
            finish();
            return;
        }
        if (position == 1) {
            startActivity(Web.startWebIntent(this, TaskUtils.getWithdrawRuleUrl(), Strings.text("")));
            return;
        }
        if (position == 2) {
            needGoldNum.set((int) (0.1 * TaskUtils.getGoldRate()));
            pos.set(1);
            return;
        }
        if (position == 3) {
            needGoldNum.set((int) (100.0 * TaskUtils.getGoldRate()));
            pos.set(2);
            return;
        }
        if (position == 4) {
            needGoldNum.set((int) (200.0 * TaskUtils.getGoldRate()));
            pos.set(3);
            return;
        }
        if (position == 5) {
            new HintWatchVideoAd(this).show();
        }
    }

    /**
     * A WeChat binding is required before withdrawing; otherwise the bind dialog is shown and no
     * request is sent.
     */
    public void delChange() {
        if (TaskUtils.isBindWechat(this)) {
            change();
        } else {
            new BindWechatDialog(this).show();
        }
    }

    private void change() {
        Manager.getInstance().runIo(() -> {
            try {
                Initiate initiate = new Initiate();
                initiate.appCode = Manager.getInstance().getAppCode();
                initiate.deviceId = Manager.getInstance().getDeviceId();
                initiate.userId = Manager.getInstance().getUuid();
                // The fee is the tier's money value times 100: 1000 gold at rate 10000 gives
                // 1000*100/10000 = 10.
                initiate.fee = (float) (needGoldNum.get() * 100.0F / TaskUtils.getGoldRate());
                @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = new Date();
                // The same timestamp string goes into both timeStr and the signed text, so both
                // must come from this one format call.
                String time = dateFormat.format(date);
                initiate.timeStr = time;
                initiate.sign = BindUserWechatReq.sign(String.format("%s_%s_%s",
                        Manager.getInstance().getUuid(), time, ""));
                Object body = TaskApi.api.initiateWithdraw(initiate).execute().body();
                // Any non-null body counts as success; no field of the response is checked.
                if (body != null) {
                    Manager.getInstance().runMain(new Runnable() {
                        @Override
                        public void run() {
                            changeSuccess();
                        }
                    });
                }
            } catch (IOException e) {
                // On an I/O failure the request is only logged, and no dialog or state change
                // follows.
                e.printStackTrace();
            }
        });
    }

    private void changeSuccess() {
        // Resets the screen to the 100 tier and records the withdrawal through TaskUtils before
        // showing the success dialog.
        visible.set(View.GONE);
        needGoldNum.set((int) (100.0 * TaskUtils.getGoldRate()));
        pos.set(2);
        TaskUtils.setWithdrawn(this);
        new ChangeSuccessDialog(this).show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the launch flag once the screen is resumed.
        if (changeSuccess) {
            changeSuccess = false;
        }
    }
}
