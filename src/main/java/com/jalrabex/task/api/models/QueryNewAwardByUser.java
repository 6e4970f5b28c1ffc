/*
 * Field initialisers copy the user id, app code and device id from Manager at construction, so
 * build it only once Manager has them.
 */
package com.jalrabex.task.api.models;

import com.jalrabex.task.Manager;

public class QueryNewAwardByUser {
    public long userId = Manager.getInstance().getUuid();
    public String appCode = Manager.getInstance().getAppCode();
    public String deviceId = Manager.getInstance().getDeviceId();
}
