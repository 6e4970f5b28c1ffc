/*
 * Page transformer whose scale and fade effects are switched on by setParams; both start off.
 */
package widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/** Shrinks and/or fades the pages beside the current one. */
class ViewPagerTransformer : ViewPager2.PageTransformer {
    private var scale = false
    private var fade = false

    fun setParams(scale: Boolean, fade: Boolean) {
        this.scale = scale
        this.fade = fade
    }

    override fun transformPage(page: View, position: Float) {
        // Offset is the distance from the centre, capped at 1. At position 0.5, scale is 0.925 and
        // alpha 0.75; pages one or more away get 0.85 and 0.5.
        val offset = min(1f, abs(position))
        if (scale) {
            page.scaleX = 1 - 0.15f * offset
            page.scaleY = 1 - 0.15f * offset
        }
        if (fade) page.alpha = 1 - 0.5f * offset
    }
}
