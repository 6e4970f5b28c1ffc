/*
 * Claims gold for the ad reward recorded on a TaskMainFragment, then shows the reward dialog.
 * execute moves the work onto Manager's io thread, where requestGold makes a blocking addGold call
 * with the fragment's ecpm and the stored source. It saves the earned and total gold through
 * TaskUtils and then opens the dialog on the main thread.
 */
package task;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.ui.dialogs.ShowGetGlobDialog;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

import api.TaskApi;

import app.task.TaskUtils;

import java.io.IOException;

public class GoldRewardTask implements HeaderBinding {

    public static void requestGold(TaskMainFragment f){
        AddGold addGold = new AddGold();
        addGold.appCode = Manager.getInstance().getAppCode();
        addGold.ecpm = f.ecpm;
        addGold.source = TaskUtils.getSource(f.getContext());
        addGold.deviceId = Manager.getInstance().getDeviceId();
        addGold.isDouble = "0";
        addGold.setUserId(Manager.getInstance().getUuid());
        try {
            // execute() blocks, which is why this runs only through runIo. A null body saves
            // nothing and opens no dialog, and network errors are only logged.
            AddGoldResult body = TaskApi.api.addGold(addGold).execute().body();
            if (body!=null){
                TaskUtils.setEarnedGold( body.gold);
                TaskUtils.setTotalGold(  body.myGold);
                Manager.getInstance().runMain(() -> {
                    showGoldDialog(f);
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void showGoldDialog(TaskMainFragment f) {
        f.startActivity(DialogActivity.startIntent(f.getContext(), ShowGetGlobDialog.class));
    }

    @Override
    public void execute(TaskMainFragment f,String... params) {
        Manager.getInstance().runIo(() -> {
            requestGold(f);
        });
    }
}
