/*
 * Checks the About screen's title, its version text, and the single clickable span in its content.
 * The span must run from the first lowercase q to the end and draw in a fixed colour with
 * underline.
 */
package com.belvovia.common.activity

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun showsTitleVersionAndColouredSpanFromFirstQ() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val binding = activity.binding
        // The title is read from the title bar's second child, so the test depends on that child
        // order.
        assertEquals("关于我们", (binding.titleBar.getChildAt(1) as TextView).text.toString())
        assertEquals("V1.0.3", binding.tvVersion.text.toString())

        val text = binding.tvContent.text as Spanned
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(text.indexOf("q"), text.getSpanStart(span))
        assertEquals(text.length, text.getSpanEnd(span))
        // The span's updateDrawState is applied to a fresh TextPaint, to read the colour and
        // underline the span sets.
        val paint = TextPaint()
        span.updateDrawState(paint)
        assertEquals(Color.parseColor("#FF575FF2"), paint.color)
        assertTrue(paint.isUnderlineText)
    }
}
