/*
 * Shows the gold just earned and the running total converted to yuan in a full-screen dialog that
 * neither back press nor outside touch can close. show() posts an "iaa_pop_show" event and
 * schedules a runnable that reveals the close controls after 3000 ms. It also loads an ad into the
 * layout's ad_group view and sets clickAble once that ad arrives. Any click dismisses the dialog,
 * and dismiss() cancels the pending reveal. View id 0 then either opens NewBindWechatDialog when
 * the host is a FistActivity or finishes the host activity.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Size;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import ads.AdLoadCallback;
import ads.AdProvider;
import ads.AdListener;
import ads.LoadedAd;

import com.jalrabex.task.Manager;
import com.jalrabex.task.R;
import com.jalrabex.task.ui.activities.FistActivity;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;

import binding.DataBindingIds;

import app.task.TaskUtils;

import java.util.HashMap;
import java.util.Map;

public class ShowGetDoubleGlobDialog extends BaseDialog implements BindData.OnClickListener {
    /**
     * The close controls keep their space but stay hidden until the runnable sets them to
     * VISIBLE.
     */
    public ObservableInt visible = new ObservableInt(View.INVISIBLE);
    /**
     * Stays false unless the embedded ad in show() loads; when no ad provider exists it is never
     * set.
     */
    public ObservableBoolean clickAble = new ObservableBoolean(false);
    /**
     * Placeholders only; bindModel() overwrites both from the values stored in TaskUtils.
     */
    public ObservableField<String> goldNum = new ObservableField<>("0");
    public ObservableField<String> allGoldNum = new ObservableField<>("0=0.0元");
    private Activity activity;

    // Reveals the close controls a few seconds after the dialog is shown
    private Runnable runnable = () -> {
        // The delayed call can still arrive after the dialog has gone, so it does nothing unless
        // the dialog is showing.
        if (!isShowing()) {
            return;
        }
        visible.set(View.VISIBLE);
    };

    public ShowGetDoubleGlobDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(DataBindingIds.onClick, this);
        // Reads the earned gold that ShowGetGlobDialog's reward request stores through
        // TaskUtils.setEarnedGold.
        goldNum.set(String.valueOf(TaskUtils.getEarnedGold()));
        double totalGold = TaskUtils.getTotalGold();
        // Rounds to two decimals; the cast makes the division by 100 floating point rather than
        // long division. Example: 12345 gold at a rate of 10000 gives 1.2345 * 100 = 123.45,
        // rounded to 123, then 1.23.
        double yuan = (double) Math.round((totalGold / TaskUtils.getGoldRate()) * 100) / 100;
        // Yields text such as "12345=1.23元"; String.format uses the default locale, so the decimal
        // separator follows it.
        String txt = String.format("%.0f=%.2f元", totalGold, yuan);
        allGoldNum.set(txt);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the runnable stops a reveal from firing after the dialog has closed before its
        // 3000 ms delay ran out.
        Manager.getInstance().removeMain(runnable);
    }

    @Override
    public boolean backClose() {
        // Back press does not close the dialog, so onClick is the only way out.
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public int width() {
        // System display metrics make the dialog span the whole screen in both dimensions.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Override
    public int height() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_show_get_double_glob;
    }

    @Override
    public void onClick(int viewId) {
        // Every click dismisses first; only view id 0 has a follow-up, and other ids just close
        // the dialog.
        dismiss();
        if (viewId == 0) {
            if (activity instanceof FistActivity) {
                NewBindWechatDialog dialog = new NewBindWechatDialog((FistActivity) activity);
                dialog.show();
                return;
            }
            activity.finish();
            return;
        }
    }

    @Override
    public void show() {
        super.show();
        // The event name tells the two hosts apart: one value for a FistActivity, another for any
        // other activity.
        Map<String, String> map = new HashMap<>();
        if (activity instanceof FistActivity) {
            map.put("iaa_pop_name", "金币2");
        } else {
            map.put("iaa_pop_name", "双倍");
        }
        Manager.getInstance().post("iaa_pop_show", map);
        // Delay of 3000 before the close controls appear; dismiss() cancels it.
        Manager.getInstance().runMain(runnable, 3000);
        AdProvider provider = Manager.getInstance().getLoadAd();
        if (provider == null) {
            return;
        }
        // The ad slot is sized from the dp_306 by dp_275 dimension resources, resolved to pixels
        // for this activity.
        Size size = new Size(activity.getResources().getDimensionPixelSize(com.lhl.dp.R.dimen.dp_306), activity.getResources().getDimensionPixelSize(com.lhl.dp.R.dimen.dp_275));
        provider.load(new AdLoadCallback() {
            @Override
            public void onSuccess(LoadedAd ad) {
                // The ad goes into the ad_group view of this dialog's bound layout; every listener
                // callback only defers to the interface defaults.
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
                clickAble.set(true);
            }

            @Override
            public void onError(String msg) {
                AdLoadCallback.super.onError(msg);
            }
        }, 7, size, activity);
    }
}
