/*
 * Draws an animated loading spinner made of twelve rounded spokes around the center of its bounds.
 * The ValueAnimator drives an angle that onAnimationUpdate snaps to 30° steps before redrawing, so
 * the spokes tick round instead of sweeping. draw caches the spoke shape in path and rebuilds it
 * only when the bounds size changes. start and stop attach and detach this drawable as the
 * animator's listener.
 */
package widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BaseSpinnerDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    /**
     * Size the cached path was built for. Starting at 0 forces a build on the first draw with
     * nonzero bounds.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;
    public Path path;
    public ValueAnimator animator;


    public SpinnerDrawable() {
        path = new Path();
        // Counts from 30 to 3600 over 10 s, linearly because the interpolator is null. That is ten
        // full turns, one turn per second, repeated forever.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int w = rect.width();
        int h = rect.height();
        // One spoke is a capsule on the right half of the horizontal center line: radius is w/22,
        // at least 1, and the spoke runs from w-5r to w-r. For w = 220, r = 10, so the spoke spans
        // x 170 to 210 with half-height 10.
        float radius = Math.max(1, w / 22f);
        if (lastWidth != w || lastHeight != h) {
            path.reset();
            path.addCircle(w - radius, h / 2f, radius, Path.Direction.CW);
            path.addRect(w - radius * 5, h / 2f - radius, w - radius, h / 2f + radius, Path.Direction.CW);
            path.addCircle(w - radius * 5, h / 2f, radius, Path.Direction.CW);
            lastWidth = w;
            lastHeight = h;
        }
        // save and restore keep the rotations below from carrying over to whatever draws on the
        // canvas next.
        canvas.save();
        canvas.rotate(rotation, w / 2f, h / 2f);
        for (int i = 0; i < 12; i++) {
            // Twelve segments, 30° apart, with alpha rising by 17 per segment from 68 to 255, which
            // gives a fading tail.
            paint.setAlpha((i + 4) * 17);
            // Rotations add up, so segment i lands at rotation + 30(i+1). The last and brightest
            // segment sits at rotation itself, and each one a step back is dimmer.
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        // Integer division snaps the angle down to a multiple of 30, so 47 gives 30 and the
        // spinner moves in whole spoke steps.
        rotation = value / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The listener is added only when starting, so repeated start calls don't register it
        // twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed before cancel, so nothing redraws after stop. start adds the
            // update listener again next time.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
