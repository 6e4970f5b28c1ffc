/*
 * Base for spinner drawables. It holds one shared Paint, set up as an anti-aliased grey fill, and
 * routes the Drawable alpha, color filter and color setters to it, so subclasses only need to
 * draw.
 */
package widget;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BaseSpinnerDrawable extends Drawable {

    public Paint paint;

    public BaseSpinnerDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

        paint.setColorFilter(colorFilter);
    }

    /**
     * The color carries its own alpha, so this also replaces any alpha set before.
     */
    public void setColor(int color){
        paint.setColor(color);
    }


    /**
     * Reported as translucent because the paint's alpha can take any value and subclasses draw
     * partly transparent shapes.
     */
    @Override
    public int getOpacity() {

        return PixelFormat.TRANSLUCENT;
    }



}
