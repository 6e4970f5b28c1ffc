/*
 * Drives the fist reward flow under Robolectric, from dialog to red-packet page and back. It logs
 * in user 40, opens FistActivity and expects a FistDialog at once. Clicking the dialog's
 * position-1 view should credit gold up to 125 and start RedPacketActivity. The test builds that
 * page from the very intent FistActivity fired, then checks its first row, item count, time order
 * and amount sum against the adapter's items. A click at position 1 then sets RESULT_OK, and
 * handing that result back to FistActivity should bring up a DoubleRedPacketDialog.
 */
package com.jalrabex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.task.ui.activities.FistActivity;
import com.jalrabex.task.ui.activities.RedPacketActivity;
import com.jalrabex.task.ui.dialogs.DoubleRedPacketDialog;
import com.jalrabex.task.ui.dialogs.FistDialog;

import app.task.TaskUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FistRedPacketTest {

    @Test
    public void redPacketPageThenDoubleDialog() throws Exception {
        TaskTestServer.login(40);
        FistActivity fist = Robolectric.buildActivity(FistActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FistDialog);
        // The stub binder turns a "click=1" tag into a listener calling the model's onClick(1), so
        // this clicks the dialog's position-1 action.
        SignInChainTest.view(ShadowDialog.getLatestDialog(), "click=1").performClick();
        // await also idles the main looper, so the activity start posted after the credit has been
        // recorded before the next step reads it.
        TaskTestServer.await(() -> TaskUtils.getTotalGold() == 125);

        Intent intent = shadowOf(fist).getNextStartedActivity();
        assertEquals(RedPacketActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the page whatever extras FistActivity put into
        // it.
        RedPacketActivity page = Robolectric.buildActivity(RedPacketActivity.class, intent).setup().get();
        List<TaskUtils.Quote> quotes = page.redPacketAdapter.items;
        RecyclerView list = page.getRoot().findViewWithTag("adapter=redPacketAdapter");
        View row = list.getChildAt(0);
        assertEquals(quotes.get(0).text, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(quotes.get(0).timeText, ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        // The money cell is expected to show two decimals and the yuan sign, so an amount of 3.5
        // reads "3.50元".
        assertEquals(String.format("%.2f元", quotes.get(0).amount), ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(49, quotes.size());
        float sum = 0;
        for (int i = 0; i < quotes.size(); i++) {
            sum += quotes.get(i).amount;
            // Each timestamp must be no later than the one before it, so the list runs newest
            // first.
            if (i > 0) assertTrue(quotes.get(i - 1).timestamp >= quotes.get(i).timestamp);
        }
        // The 0.05 tolerance absorbs float rounding across the 49 additions.
        assertEquals(194.12f, sum, 0.05f);

        page.onClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Robolectric does not return results by itself; this delivers RESULT_OK to FistActivity
        // with the same intent it started.
        shadowOf(fist).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DoubleRedPacketDialog);
    }
}
