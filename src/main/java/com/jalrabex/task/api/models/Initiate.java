package com.jalrabex.task.api.models;

/**
 * A withdrawal: fee in fen, sign over "userId_timeStr_".
 */
public class Initiate {
    public long userId;
    public String appCode;
    public String deviceId;
    public float fee;
    public String timeStr;
    public String sign;
}
