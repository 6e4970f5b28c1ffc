package com.jalrabex.task.api.models;

/**
 * gold: what this claim added; myGold: the user's gold after it.
 */
public class AddGoldResult {
    public int gold;
    public long myGold;
}
