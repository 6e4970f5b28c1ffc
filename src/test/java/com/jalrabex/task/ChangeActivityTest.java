/*
 * Tests the withdrawal screen ChangeActivity against TaskTestServer. A user logs in and gold is
 * added through TaskApi. The task tab's WebView link then opens ChangeActivity, and a withdrawal
 * passes through a watch-video hint, a bind-wechat dialog and a success dialog. Views are found by
 * tags such as click=N, and open() waits until the page's allGoldNum equals the expected balance.
 * A second withdrawal with too little gold ends in a toast and leaves the balance unchanged.
 */
package com.jalrabex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.ui.activities.ChangeActivity;
import com.jalrabex.task.ui.activities.TaskMainActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeActivityTest {

    /**
     * Builds the activity from a plain Intent without extras.
     */
    private ChangeActivity open(String gold) throws Exception {
        return open(gold, new Intent(RuntimeEnvironment.getApplication(), ChangeActivity.class));
    }

    private ChangeActivity open(String gold, Intent intent) throws Exception {
        ChangeActivity page = Robolectric.buildActivity(ChangeActivity.class, intent).setup().get();
        // The balance comes from the server after setup, so this waits for it instead of reading
        // it straight away.
        TaskTestServer.await(() -> gold.equals(page.allGoldNum.get()));
        return page;
    }

    private void withdraw(ChangeActivity page) throws Exception {
        // The tag click=5 starts a withdrawal, which first shows HintWatchVideoAd; that dialog's
        // click=1 view goes on from there.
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
        // One addGold call with ecpm 300 leaves user 50 with 3000 gold, the balance that open()
        // waits for below.
        TaskApi.api.addGold(add).execute();

        TaskMainActivity tab = Robolectric.buildActivity(TaskMainActivity.class).setup().get();
        android.webkit.WebView taskPage = (android.webkit.WebView) tab.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        assertTrue(shadowOf(taskPage).getWebViewClient().shouldOverrideUrlLoading(taskPage, "activity://change?change=false"));
        Intent link = shadowOf(tab).getNextStartedActivity();
        assertEquals(ChangeActivity.class.getName(), tab.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ChangeActivity page = open("3000", link);
        View root = page.getRoot();
        // The test expects 3000 gold to show as 0.30元, and the preselected option to need 1000
        // gold.
        assertEquals("0.30元", ((TextView) root.findViewWithTag("text=allMoney")).getText().toString());
        assertEquals(1000, (int) page.needGoldNum.get());
        assertTrue(root.findViewWithTag("visible=visible;click=2;sel1=pos").isSelected());
        // click=1 opens the rules page in Web, with a url ending in rule.html.
        root.findViewWithTag("click=1").performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/qionqi/rule.html"));
        withdraw(page);
        // The withdrawal stops at BindWechatDialog, and after its click=1 view the request reaches
        // the server and ChangeSuccessDialog appears.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindWechatDialog);
        SignInChainTest.view(ShadowDialog.getLatestDialog(), "click=1").performClick();
        TaskTestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ChangeSuccessDialog);
        assertTrue(TaskUtils.isWithdrawEnabled(page));
        // Withdrawing 1000 leaves 2000 gold.
        ChangeActivity again = open("2000");

        // Selects the option tagged sel2 before withdrawing; the server refuses with 金币不足, and
        // HintWatchVideoAd stays the latest dialog.
        again.getRoot().findViewWithTag("click=3;sel2=pos").performClick();
        withdraw(again);
        TaskTestServer.await(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintWatchVideoAd);
        // After the refused withdrawal the balance is still 2000.
        open("2000");
    }
}
