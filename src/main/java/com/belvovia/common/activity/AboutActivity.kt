/*
 * Shows the about screen: a title bar, a fixed version label and body text from a string resource.
 * In that text, the part from the first "q" to the end is drawn as an underlined, coloured
 * clickable span. The view binding is created lazily, and its first use also sets the content
 * view, so setupPage and initView both work on the same inflated layout.
 */
package com.belvovia.common.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.belvovia.common.R
import com.belvovia.common.databinding.ActivityAboutBinding
import com.belvovia.common.ui.base.BaseActivity
import utils.ImmersiveHelper

class AboutActivity : BaseActivity() {

    companion object {
        fun start(){
            ActivityUtils.startActivity(AboutActivity::class.java)
        }
    }

    // 创建视图绑定，并将其根视图设为内容视图
    val binding: ActivityAboutBinding by lazy {
        val viewBinding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun setupPage() {
        binding.titleBar.setTitle("关于我们")
    }
    override fun initView() {
        // 全面屏
        ImmersiveHelper.enableImmersive(this)
        ImmersiveHelper.setStatusBarMode(
            this,
            true
        )
        binding.titleBar.setBackModel(0)
        binding.titleBar.setStatusBarHeight(true)
        binding.tvVersion.text = "V1.0.3"
       val spannable = SpannableString(
            resources.getString(R.string.activity_about)
        )

        // The resource text must contain a lowercase q, or indexOf gives -1 and setSpan gets an
        // invalid start. With text of length 30 and q at 18, characters 18 to 29 get the span.
        val start = spannable.indexOf("q")
        val end = spannable.length
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(resources.getColor(R.color.color_FF575FF2))
                ds.setUnderlineText(
                    true
                ) //是否设置下划线
            }

            override fun onClick(widget: View) {

            }
        }
        spannable.setSpan(
            clickableSpan,
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the background normally drawn while the span is pressed.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT

        binding.tvContent.setText(spannable)
    }
}
