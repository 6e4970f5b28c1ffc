/*
 * Styles a stretch of text in a fixed resource color with no underline. Clicking it does nothing,
 * so it only recolors the text.
 */
package com.dalretec.sm.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dalretec.sm.R

class AgreementSpan(private val activity: SplashActivity) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = activity.resources.getColor(R.color.color_FF00A0FA)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
    }
}
