/*
 * Asks for the task_config setting of the app whose code Manager holds when the request is built.
 */
package com.jalrabex.task.api.models;

import com.jalrabex.task.Manager;

public class QueryConfigReq {
    public String appCode = Manager.getInstance().getAppCode();
    public String profileKey = "task_config";
}
