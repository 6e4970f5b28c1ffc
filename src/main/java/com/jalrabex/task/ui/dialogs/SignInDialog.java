/*
 * Presents the sign-in reward with values from the server config and embeds an ad when shown.
 * Construction records source "2" in TaskUtils; the AddGold requests here and in ShowGetGlobDialog
 * send that value back. View id 0 moves a FistActivity host on to DoubleGlobModeDialog or finishes
 * any other host. Ids 1 and 2 play a reward ad, send a non-doubled AddGold request on the io
 * thread and, when the ad closes, open ShowGetGlobDialog. Any failure on that path finishes the
 * activity, whatever the host is.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Size;

import androidx.databinding.ObservableField;

import ads.AdLoadCallback;
import ads.AdProvider;
import ads.AdListener;
import ads.LoadedAd;

import com.jalrabex.task.Manager;
import com.jalrabex.task.R;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.ui.activities.FistActivity;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;

import binding.DataBindingIds;

import api.TaskApi;

import app.task.TaskUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SignInDialog extends BaseDialog implements BindData.OnClickListener {

    public ObservableField<String> goldNum = new ObservableField<>("0");
    public ObservableField<String> allGoldNum = new ObservableField<>("0=0.0元");
    public ObservableField<String> signNum = new ObservableField<>("0");

    private Activity activity;

    public SignInDialog(Activity context) {
        super(context);
        this.activity = context;
        // Set at construction, before any reward request, because getSource is read when each
        // AddGold request is built, here and in ShowGetGlobDialog.
        TaskUtils.setSource("2", getContext());
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(DataBindingIds.onClick, this);
        Config config = TaskUtils.getConfig();
        // With no config, all three fields keep their "0" placeholders.
        if (config != null) {
            // The total comes from the config's gold, not from the TaskUtils total used by the
            // other dialogs. Example: 3000 gold at a rate of 10000 gives "3000=0.30元".
            double total = config.gold;
            double yuan = (double) Math.round((total / TaskUtils.getGoldRate()) * 100) / 100;
            String txt = String.format("%.0f=%.2f元", total, yuan);
            allGoldNum.set(txt);
            signNum.set(String.valueOf(config.signNum));
            goldNum.set(String.valueOf(TaskUtils.getSignGold()));
        }
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public int width() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Override
    public int height() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_sign_in;
    }

    @Override
    public void onClick(int viewId) {
        // Every click dismisses first; ids other than 0, 1 and 2 only close the dialog.
        dismiss();
        if (viewId == 0) {
            if (activity instanceof FistActivity) {
                DoubleGlobModeDialog dialog = new DoubleGlobModeDialog((FistActivity) activity);
                dialog.show();
            } else {
                activity.finish();
            }

            return;
        }
        // Both ids start the same reward flow with no difference in the request.
        if (viewId == 1 || viewId == 2) {
            AdProvider provider = Manager.getInstance().getLoadAd();
            if (provider == null) {
                // Without an ad provider the flow ends here by finishing the activity, even for a
                // FistActivity host.
                activity.finish();
                return;
            }
            provider.load(new AdLoadCallback() {
                @Override
                public void onSuccess(LoadedAd ad) {
                    ad.show(null, new AdListener() {
                        @Override
                        public void onReward(float rewardValue) {
                            // Calls the interface default first, then sends the reward request on
                            // the io thread.
                            AdListener.super.onReward(rewardValue);
                            Manager.getInstance().runIo(() -> {
                                AddGold addGold = new AddGold();
                                addGold.appCode = Manager.getInstance().getAppCode();
                                addGold.source = TaskUtils.getSource(activity);
                                addGold.ecpm = rewardValue;
                                addGold.deviceId = Manager.getInstance().getDeviceId();
                                // Marks the first, non-doubled reward.
                                addGold.isDouble = "0";
                                addGold.setUserId(Manager.getInstance().getUuid());
                                try {
                                    AddGoldResult body = TaskApi.api.addGold(addGold).execute().body();
                                    // A null body or an IOException leaves the stored totals as
                                    // they were before the ad.
                                    if (body != null) {
                                        TaskUtils.setEarnedGold(body.gold);
                                        TaskUtils.setTotalGold(body.myGold);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            // A show error finishes the activity, skipping the ShowGetGlobDialog
                            // step.
                            activity.finish();
                        }

                        @Override
                        public void onClose() {
                            // Opened on close, once the reward request on the io thread is over.
                            Manager.getInstance().runIo(() -> Manager.getInstance().runMain(() -> {
                                ShowGetGlobDialog dialog = new ShowGetGlobDialog(activity);
                                dialog.show();
                            }));
                        }

                        @Override
                        public void onSuccess() {
                            AdListener.super.onSuccess();
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    // A load error also finishes the activity instead of opening the next dialog.
                    activity.finish();
                }
            }, 5, null, activity);
        }
    }

    @Override
    public void show() {
        super.show();
        Map<String, String> map = new HashMap<>();
        map.put("iaa_pop_name", "签到");
        // Posted on every show, whatever the host activity.
        Manager.getInstance().post("iaa_pop_show", map);

        AdProvider provider = Manager.getInstance().getLoadAd();
        if (provider == null) {
            return;
        }
        // Same dp_306 by dp_275 slot size as the other dialogs' embedded ads.
        Size size = new Size(activity.getResources().getDimensionPixelSize(com.lhl.dp.R.dimen.dp_306), activity.getResources().getDimensionPixelSize(com.lhl.dp.R.dimen.dp_275));
        provider.load(new AdLoadCallback() {
            @Override
            public void onSuccess(LoadedAd ad) {
                // The embedded ad fills ad_group; its callbacks only defer to the interface
                // defaults.
                ad.show(getDataBinding().getBinding().getRoot().findViewById(R.id.ad_group), new AdListener() {
                    @Override
                    public void onReward(float rewardValue) {
                        AdListener.super.onReward(rewardValue);
                    }

                    @Override
                    public void onError(String msg) {
                        AdListener.super.onError(msg);
                    }

                    @Override
                    public void onClose() {
                        AdListener.super.onClose();
                    }

                    @Override
                    public void onSuccess() {
                        AdListener.super.onSuccess();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                AdLoadCallback.super.onError(msg);
            }
        }, 15, size, activity);
    }
}
