package task;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * A task the task page asks TaskMainFragment to run.
 */
public interface HeaderBinding {
    void execute(TaskMainFragment f, String... params);
}
