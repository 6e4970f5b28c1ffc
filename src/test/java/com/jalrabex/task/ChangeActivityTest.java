package com.jalrabex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.ui.activities.ChangeActivity;
import com.jalrabex.task.ui.activities.Web;
import com.jalrabex.task.ui.dialogs.BindWechatDialog;
import com.jalrabex.task.ui.dialogs.ChangeSuccessDialog;
import com.jalrabex.task.ui.dialogs.HintWatchVideoAd;

import api.TaskApi;
import app.task.TaskUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeActivityTest {

    private ChangeActivity open(String gold) throws Exception {
        ChangeActivity page = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        TaskTestServer.await(() -> gold.equals(page.allGoldNum.get()));
        return page;
    }

    private void withdraw(ChangeActivity page) throws Exception {
        page.getRoot().findViewWithTag("click=5").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintWatchVideoAd);
        SignInChainTest.view(ShadowDialog.getLatestDialog(), "click=1").performClick();
    }

    @Test
    public void withdrawalNeedsWechatThenReachesTheServer() throws Exception {
        TaskTestServer.login(50);
        AddGold add = new AddGold();
        add.userId = 50;
        add.ecpm = 300;
        TaskApi.api.addGold(add).execute();

        ChangeActivity page = open("3000");
        View root = page.getRoot();
        assertEquals("0.30元", ((TextView) root.findViewWithTag("text=allMoney")).getText().toString());
        root.findViewWithTag("visible=visible;click=2;sel1=pos").performClick();
        assertEquals(1000, (int) page.needGoldNum.get());
        assertTrue(root.findViewWithTag("visible=visible;click=2;sel1=pos").isSelected());
        root.findViewWithTag("click=1").performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/qionqi/rule.html"));
        withdraw(page);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindWechatDialog);

        BindUserWechatReq bind = new BindUserWechatReq();
        bind.userId = 50;
        bind.code = "wx";
        TaskApi.api.bindUserWechat(bind).execute();
        ChangeActivity bound = open("3000");
        bound.getRoot().findViewWithTag("visible=visible;click=2;sel1=pos").performClick();
        withdraw(bound);
        TaskTestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ChangeSuccessDialog);
        assertTrue(TaskUtils.isWithdrawEnabled(bound));
        open("2000");
    }
}
