/*
 * Walks the sign-in reward chain opened through DialogActivity. SignInDialog first shows 0 gold, a
 * reward of 100 and zero sign days. Claiming adds 100 gold and opens ShowGetGlobDialog, whose
 * claim doubles the total to 200 and opens ShowGetDoubleGlobDialog. A second double claim for the
 * same user must then give a null body while the award query still reports 200. The close view of
 * the last dialog starts invisible and must appear after three seconds of main-looper time. The
 * view helper is also used by FistRedPacketTest.
 */
package com.jalrabex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.ui.dialogs.ShowGetDoubleGlobDialog;
import com.jalrabex.task.ui.dialogs.ShowGetGlobDialog;
import com.jalrabex.task.ui.dialogs.SignInDialog;

import api.TaskApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInChainTest {

    /**
     * findViewWithTag matches the whole tag string, so a view tagged
     * "visible=visible;enabled=clickAble;click=0" is found only by that full text; it gives null
     * when no view matches.
     */
    static View view(Dialog dialog, String tag) {
        return dialog.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** Holds the task thread a while, as a slow network would, so a claim returns after its ad has closed. */
    static void slowNetwork() {
        Manager.getInstance().runIo(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // Runnable cannot throw checked exceptions, so an interruption is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void claimAddsGoldAndLeadsToTheDoubleDialog() throws Exception {
        TaskTestServer.login(30);
        Robolectric.buildActivity(DialogActivity.class,
                DialogActivity.startIntent(RuntimeEnvironment.getApplication(), SignInDialog.class)).setup();
        Dialog sign = ShadowDialog.getLatestDialog();
        // Each label reads gold=yuan; the later values 100=0.01元 and 200=0.02元 agree with 10000
        // gold to a yuan, e.g. 100 / 10000 = 0.01.
        assertEquals("0=0.00元", ((TextView) view(sign, "text=allGoldNum")).getText().toString());
        assertEquals("100", ((TextView) view(sign, "text=goldNum")).getText().toString());
        assertEquals("0", ((TextView) view(sign, "text=signNum")).getText().toString());

        // The delay is queued just before the click, so the claim's reply comes back late.
        slowNetwork();
        view(sign, "click=1").performClick();
        TaskTestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ShowGetGlobDialog);
        Dialog glob = ShadowDialog.getLatestDialog();
        assertEquals("100=0.01元", ((TextView) view(glob, "text=allGoldNum")).getText().toString());

        slowNetwork();
        view(glob, "click=1").performClick();
        TaskTestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ShowGetDoubleGlobDialog);
        Dialog twice = ShadowDialog.getLatestDialog();
        assertEquals("200=0.02元", ((TextView) view(twice, "text=allGoldNum")).getText().toString());
        AddGold again = new AddGold();
        again.userId = 30;
        again.isDouble = "1";
        // The duplicate double claim is expected to come back as an error envelope, which the API
        // layer turns into a null body.
        assertNull(TaskApi.api.addGold(again).execute().body());
        assertEquals(200, TaskApi.api.queryNewAwardByUser(new QueryNewAwardByUser()).execute().body().gold);
        // This single tag carries the close view's visibility, enabled state and position-0 click.
        View close = view(twice, "visible=visible;enabled=clickAble;click=0");
        assertEquals(View.INVISIBLE, close.getVisibility());
        // Advancing the looper clock by three seconds runs the delayed work that reveals the close
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());
    }
}
