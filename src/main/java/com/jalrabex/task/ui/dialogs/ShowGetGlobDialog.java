/*
 * Shows the gold just earned and the total in yuan, posts a pop-show event only for a FistActivity
 * host, and embeds an ad when the dialog appears. Clicking view id 0 closes the flow. Any other id
 * loads a full-screen reward ad. When that ad pays out, a doubled AddGold request runs on the io
 * thread and stores the returned gold and total in TaskUtils. Closing the ad opens
 * ShowGetDoubleGlobDialog, which reads those stored values. A missing provider, a load error or a
 * show error ends the same way as id 0: NewBindWechatDialog for a FistActivity, otherwise the
 * activity finishes.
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
import com.jalrabex.task.ui.activities.FistActivity;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;

import binding.DataBindingIds;

import api.TaskApi;

import app.task.TaskUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShowGetGlobDialog extends BaseDialog implements BindData.OnClickListener {
    public ObservableField<String> goldNum = new ObservableField<>("0");
    public ObservableField<String> allGoldNum = new ObservableField<>("0=0.0元");
    private Activity activity;
    private int currentGold = 0;

    public ShowGetGlobDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    /**
     * The cast throws for other activities, so each caller checks instanceof FistActivity first.
     */
    private void goBindWechatDialog() {
        NewBindWechatDialog dialog = new NewBindWechatDialog((FistActivity) activity);
        dialog.show();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(DataBindingIds.onClick, this);
        goldNum.set(String.valueOf(TaskUtils.getEarnedGold()));
        double totalGold = TaskUtils.getTotalGold();
        // Same rounding as the doubled dialog. Example: 5000 gold at a rate of 10000 gives 0.5 *
        // 100 = 50, then 0.50, shown as "5000=0.50元".
        double yuan = (double) Math.round((totalGold / TaskUtils.getGoldRate()) * 100) / 100;
        String txt = String.format("%.0f=%.2f元", totalGold, yuan);
        allGoldNum.set(txt);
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
        return R.layout.task_dialog_show_get_glob;
    }

    @Override
    public void onClick(int viewId) {
        // Dismisses before branching, so on the reward path the reward ad appears with this dialog
        // already gone.
        dismiss();
        if (viewId == 0) {
            if (activity instanceof FistActivity) {
                goBindWechatDialog();
                return;
            }
            activity.finish();
            return;
        }
        // Any view id other than 0 reaches this point and starts the reward ad flow.
        AdProvider provider = Manager.getInstance().getLoadAd();
        if (provider == null) {
            if (activity instanceof FistActivity) {
                goBindWechatDialog();
                return;
            }
            activity.finish();
            return;
        }
        // Loads without a size, unlike the embedded ad in show().
        provider.load(new AdLoadCallback() {
            @Override
            public void onSuccess(LoadedAd ad) {
                // No container view is passed here, unlike the embedded ads that go into ad_group,
                // since this dialog is already dismissed.
                ad.show(null, new AdListener() {
                    @Override
                    public void onReward(float rewardValue) {
                        // The blocking execute() call must stay off the main thread, so the
                        // request is built and sent on the io thread.
                        Manager.getInstance().runIo(() -> {
                            AddGold addGold = new AddGold();
                            addGold.appCode = Manager.getInstance().getAppCode();
                            addGold.ecpm = rewardValue;
                            addGold.source = TaskUtils.getSource(getContext());
                            addGold.deviceId = Manager.getInstance().getDeviceId();
                            // Flags this request as the doubled reward; SignInDialog sends "0" for
                            // the first reward.
                            addGold.isDouble = "1";
                            addGold.setUserId(Manager.getInstance().getUuid());
                            try {
                                AddGoldResult body = TaskApi.api.addGold(addGold).execute().body();
                                // A null body leaves the stored totals unchanged, and so does an
                                // IOException, which is only printed. ShowGetDoubleGlobDialog then
                                // shows the earlier values.
                                if (body != null) {
                                    TaskUtils.setEarnedGold(body.gold);
                                    // The server's gold and myGold replace the stored earned gold
                                    // and total that both result dialogs display.
                                    TaskUtils.setTotalGold(body.myGold);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        // A show failure exits the same way as view id 0, so the user is never
                        // left without a next screen.
                        if (activity instanceof FistActivity) {
                            goBindWechatDialog();
                            return;
                        }
                        activity.finish();
                    }

                    @Override
                    public void onClose() {
                        // Opened once the request started in onReward has returned: both run on
                        // the one io thread, so the stored totals are updated.
                        Manager.getInstance().runIo(() -> Manager.getInstance().runMain(() -> {
                            ShowGetDoubleGlobDialog dialog = new ShowGetDoubleGlobDialog(activity);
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
                // A load failure exits the same way as a show failure.
                if (activity instanceof FistActivity) {
                    goBindWechatDialog();
                    return;
                }
                activity.finish();
            }
        }, 5, null, activity);
    }

    @Override
    public void show() {
        super.show();
        // Only a FistActivity host reports this pop, unlike the other dialogs, which post for
        // every host.
        if (activity instanceof FistActivity) {
            Map<String, String> map = new HashMap<>();
            map.put("iaa_pop_name", "金币1");
            Manager.getInstance().post("iaa_pop_show", map);
        }
        AdProvider provider = Manager.getInstance().getLoadAd();
        if (provider == null) {
            return;
        }
        Size size = new Size(activity.getResources().getDimensionPixelSize(com.lhl.dp.R.dimen.dp_306), activity.getResources().getDimensionPixelSize(com.lhl.dp.R.dimen.dp_275));
        // The embedded ad only fills ad_group; none of its callbacks change this dialog's state.
        provider.load(new AdLoadCallback() {
            @Override
            public void onSuccess(LoadedAd ad) {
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
        }, 6, size, activity);
    }
}
