/*
 * setMoney animates a float from 0 to the amount over one second and writes each frame's value
 * with two decimals.
 */
package com.jalrabex.task.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a money amount counting up from 0.
 */
public class RunTextView extends AppCompatTextView {

    public RunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoney(float money) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, money);
        animator.setDuration(1000);
        // %.2f follows the default locale, so in some locales 12.5 shows as 12,50.
        animator.addUpdateListener(a -> setText(String.format("%.2f", (float) a.getAnimatedValue())));
        animator.start();
    }
}
