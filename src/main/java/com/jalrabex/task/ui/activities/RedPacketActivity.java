/*
 * Shows the red-packet popup as an activity and reports to its caller whether the user earned the
 * doubled reward. bindModel binds this object as the view model. It fills the adapter with a
 * single quote item, sets the title from the app label and starts an animated amount. It also
 * reveals the hidden part of the layout after two seconds. Position 0 closes with RESULT_CANCELED;
 * any other click loads a rewarded ad. The result is RESULT_OK only if onReward fired before the
 * ad closed. A reward also credits gold with isDouble "1" on the IO thread.
 */
package com.jalrabex.task.ui.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.ui.adapter.RedPacketAdapter;
import com.jalrabex.task.ui.widgets.RunTextView;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;

import binding.DataBindingIds;

import api.TaskApi;

import app.task.Strings;
import app.task.TaskUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RedPacketActivity extends BaseActivity implements BindData.OnClickListener {

    /**
     * Starts INVISIBLE and becomes VISIBLE when runnable fires, two seconds after bindModel.
     */
    public ObservableInt visible = new ObservableInt(View.INVISIBLE);
    public RedPacketAdapter redPacketAdapter;
    public ObservableField<String> redPacketRoot = new ObservableField<>(Strings.text(""));
    /**
     * Posted to the main thread with a 2000 ms delay in bindModel.
     */
    private Runnable runnable = () -> visible.set(View.VISIBLE);

    @Override
    public int layout() {
        return R.layout.task_dialog_red_packet;

    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(DataBindingIds.viewModel, this);

        redPacketAdapter = new RedPacketAdapter(this);
        // setHasStableIds must be called before the adapter is attached to a RecyclerView, which
        // is why it is set right after construction.
        redPacketAdapter.setHasStableIds(true);
        redPacketAdapter.addItem(TaskUtils.drawQuotes(194.12f));


        redPacketRoot.set(getAppName() + Strings.text(""));

        Manager.getInstance().runMain(runnable, 2000);

        RunTextView tvNum = getRoot().findViewById(R.id.tv_num);
        // The view is looked up from the bound root, so this must come after bindModel has
        // inflated the layout.
        tvNum.setMoney(5.88f);
    }

    /**
     * Returns the label from the package's ApplicationInfo, or "APP" if the package cannot be
     * found.
     */
    public String getAppName() {
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).applicationInfo;
            return info.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "APP";
        }
    }


    @Override
    public void initOthers() {
        super.initOthers();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("iaa_pop_name", Strings.text(""));
        // Reports a popup-shown event with the popup name as its only parameter.
        Manager.getInstance().post("iaa_pop_show", hashMap);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Set in onReward and read in onClose to choose between RESULT_OK and RESULT_CANCELED.
     */
    private boolean doubleRed = false;

    @Override
    public void onClick(int position) {
        if (position == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Without an ad provider the popup closes as cancelled, so the caller takes the no-reward
        // path.
        AdProvider loadAd = Manager.getInstance().getLoadAd();
        if (loadAd == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        loadAd.load(new AdLoadCallback() {
            @Override
            public void onError(String code) {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onSuccess(LoadedAd ad) {
                ad.show(null, new AdListener() {
                    @Override
                    public void onError(String code) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onReward(float ecpm) {
                        // Set before the network call, so the result depends only on the ad's
                        // reward callback and not on whether the credit request succeeds.
                        doubleRed = true;
                        Manager.getInstance().runIo(() -> {
                            AddGold addGold = new AddGold();
                            addGold.appCode = Manager.getInstance().getAppCode();
                            addGold.ecpm = ecpm;
                            addGold.source = TaskUtils.getSource(RedPacketActivity.this);
                            addGold.deviceId = Manager.getInstance().getDeviceId();
                            // "1" marks this as the doubled reward, unlike the "0" sent by
                            // FistActivity.
                            addGold.isDouble = "1";
                            addGold.setUserId(Manager.getInstance().getUuid());

                            try {
                                AddGoldResult ret = TaskApi.api.addGold(addGold).execute().body();
                                if (ret != null) {
                                    TaskUtils.setEarnedGold(ret.gold);
                                    TaskUtils.setTotalGold(ret.myGold);
                                }
                            } catch (IOException e) {
                                // A failed credit is only logged; the activity still returns
                                // RESULT_OK when the ad closes.
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onClose() {
                        // The caller reads this result code: FistActivity shows the bind dialog on
                        // RESULT_CANCELED and the double-reward dialog otherwise.
                        if (!doubleRed) {
                            setResult(RESULT_CANCELED);
                            finish();
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }

                    }

                    @Override
                    public void onSuccess() {
                        AdEvents.onSuccess(this);
                    }
                });
            }
        }, 1, null, this);
    }

}
