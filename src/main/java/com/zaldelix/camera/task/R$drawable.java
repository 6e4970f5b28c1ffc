/*
 * Holds the integer resource id for the ic_real_money drawable.
 */
package com.zaldelix.camera.task;

public final class R$drawable {
    public static final int ic_real_money = 2131231032;

    private R$drawable() {}
}
