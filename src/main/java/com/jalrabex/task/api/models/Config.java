/*
 * Exposes the int flags as booleans: a flag reads true only when it is exactly 1, so 2 or -1 read
 * false.
 */
package com.jalrabex.task.api.models;

/**
 * The user's task state: gold held, sign-in days and 0/1 flags.
 */
public class Config {
    public long gold;
    public int signNum;
    public int isWithdraw;
    public int isFist;
    public int isSign;
    public int isBind;

    public boolean isFist() {
        return isFist == 1;
    }

    public void setFist(boolean fist) {
        isFist = fist ? 1 : 0;
    }

    public boolean isSignIn() {
        return isSign == 1;
    }

    public void setSignIn(boolean signIn) {
        isSign = signIn ? 1 : 0;
    }

    public boolean isBindWechat() {
        return isBind == 1;
    }

    /**
     * Unlike the other setters, this one stores the int as given, so passing 2 makes isBindWechat
     * return false.
     */
    public void setBindWechat(int bind) {
        isBind = bind;
    }
}
