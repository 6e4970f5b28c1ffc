/*
 * Runs a full-screen entry page with no transition animations that opens FistDialog and leads the
 * user through a rewarded ad into the red-packet page. openRedPacket loads and shows the ad. A
 * reward credits gold on the IO thread with isDouble "0". Closing the ad opens RedPacketActivity
 * through the Result helper. Its result code picks the next dialog: a cancel shows
 * NewBindWechatDialog and anything else shows DoubleRedPacketDialog. If no ad provider exists, or
 * loading or showing the ad fails, the activity finishes instead.
 */
package com.jalrabex.task.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import ads.AdLoadCallback;
import ads.AdEvents;
import ads.LoadedAd;
import ads.AdListener;
import ads.AdProvider;

import com.jalrabex.task.Manager;
import com.jalrabex.task.R;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.ui.dialogs.DoubleRedPacketDialog;
import com.jalrabex.task.ui.dialogs.FistDialog;
import com.jalrabex.task.ui.dialogs.NewBindWechatDialog;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.result.Result;
import com.lhl.result.activity.ResultCallback;

import api.TaskApi;

import app.task.TaskUtils;

import java.io.IOException;

public class FistActivity extends BaseActivity {

    /**
     * Created in initOthers; openRedPacketPage depends on it, so that method must not run before
     * initOthers.
     */
    private Result result;

    @Override
    public int layout() {
        // Called while the activity is being set up, so passing 0, 0 here suppresses the enter
        // animation; finish does the same for the exit.
        overridePendingTransition(0, 0);
        return R.layout.task_activity_fist;
    }

    @Override
    public void finish() {
        overridePendingTransition(0, 0);
        super.finish();
    }

    /**
     * Data-binding adapter where color is a colour resource id; API 23 and later use
     * Context.getColor, older versions the Resources lookup.
     */
    @BindingAdapter("textColor")
    public static void textColor(TextView view, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextColor(view.getContext().getColor(color));
        } else {
            view.setTextColor(view.getContext().getResources().getColor(color));
        }
    }

    @Override
    public void initOthers() {
        super.initOthers();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        result = new Result.Build(this).build();
        new FistDialog(this).show();
    }

    /**
     * Each failure path ends the activity, so the user never stays on this page without an ad.
     */
    public void openRedPacket() {

        AdProvider loadAd = Manager.getInstance().getLoadAd();
        if (loadAd == null) {
            finish();
            return;
        }
        loadAd.load(new AdLoadCallback() {
            @Override
            public void onError(String code) {
                finish();
            }

            @Override
            public void onSuccess(LoadedAd ad) {
                ad.show(null, new AdListener() {
                    @Override
                    public void onError(String code) {
                        finish();
                    }

                    @Override
                    public void onReward(float ecpm) {

                        // Runs off the main thread because execute() blocks. The returned totals
                        // are saved only through TaskUtils, and no view is updated.
                        Manager.getInstance().runIo(() -> {
                            AddGold addGold = new AddGold();
                            addGold.appCode = Manager.getInstance().getAppCode();
                            addGold.ecpm = ecpm;
                            addGold.source = TaskUtils.getSource(FistActivity.this);
                            addGold.deviceId = Manager.getInstance().getDeviceId();
                            // "0" marks this as the plain reward; RedPacketActivity sends "1" for
                            // its reward.
                            addGold.isDouble = "0";
                            addGold.setUserId(Manager.getInstance().getUuid());

                            try {
                                AddGoldResult ret = TaskApi.api.addGold(addGold).execute().body();
                                if (ret != null) {
                                    TaskUtils.setEarnedGold(ret.gold);
                                    TaskUtils.setTotalGold(ret.myGold);
                                }
                            } catch (IOException e) {
                                // A failed credit is only logged and not retried; the flow still
                                // continues to the red-packet page when the ad closes.
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onClose() {
                        // Opens the red-packet page on close whether or not onReward fired.
                        openRedPacketPage();
                    }

                    @Override
                    public void onSuccess() {
                        AdEvents.onSuccess(this);
                    }
                });
            }
        },  0, null, this);
    }

    private void openRedPacketPage() {
        result.startActivityForResult(0, new Intent(this, RedPacketActivity.class), new ResultCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // RedPacketActivity returns RESULT_CANCELED unless its own ad granted a reward.
                if (resultCode == Activity.RESULT_CANCELED) {
                    new NewBindWechatDialog(FistActivity.this).show();
                } else {
                    new DoubleRedPacketDialog(FistActivity.this).show();
                }
            }
        });
    }
}
