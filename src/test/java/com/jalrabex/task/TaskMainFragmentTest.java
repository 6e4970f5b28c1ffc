/*
 * Calls the task page's JavaScript entry point directly and checks each action. A video reward
 * with "3" must store ("AdReward", "3") in params. goldReward must credit gold to 125 and start
 * DialogActivity. An interstitial with "4" must also start DialogActivity, later leave
 * ("allQuery", "4") in params and bring gold to 250.
 */
package com.jalrabex.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.ui.activities.TaskMainActivity;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

import app.task.TaskUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskMainFragmentTest {

    @Test
    public void pageTasksAddGoldOrHandBackParams() throws Exception {
        TaskTestServer.login(60);
        TaskMainActivity activity = Robolectric.buildActivity(TaskMainActivity.class).setup().get();
        // The fragment is looked up in the activity's content container.
        TaskMainFragment f = (TaskMainFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        f.jsLoad("videoReward", "3");
        assertEquals(List.of("AdReward", "3"), f.params.get());
        f.jsLoad("goldReward");
        // Waits for both the credit and the started activity, as either may be recorded first.
        TaskTestServer.await(() -> TaskUtils.getTotalGold() == 125 && shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the next peek sees only the
        // interstitial's start.
        assertEquals(DialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        f.jsLoad("interstitial", "4");
        TaskTestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TaskTestServer.await(() -> List.of("allQuery", "4").equals(f.params.get()));
        assertEquals(250, TaskUtils.getTotalGold());
    }
}
