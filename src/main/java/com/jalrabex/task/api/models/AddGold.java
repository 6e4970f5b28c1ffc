/*
 * Fields of a gold claim: user, app, device, source, ecpm and isDouble; only userId has a setter.
 */
package com.jalrabex.task.api.models;

public class AddGold {
    public long userId;
    public String appCode;
    public String deviceId;
    public String source;
    public float ecpm;
    public String isDouble;

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
