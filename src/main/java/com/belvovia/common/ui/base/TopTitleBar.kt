package com.belvovia.common.ui.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.belvovia.common.R
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

/** A screen's title bar: a back button that closes the screen, and the title in the middle. */
class TopTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val back = ImageView(context)
    private val title = TextView(context)

    init {
        val height = SizeUtils.dp2px(48f)
        back.setImageResource(R.drawable.ic_title_back)
        back.scaleType = ImageView.ScaleType.CENTER
        back.setOnClickListener { (context as? Activity)?.finish() }
        addView(back, LayoutParams(height, height, Gravity.START or Gravity.BOTTOM))
        title.setTextColor(Color.parseColor("#FF333F4E"))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        title.gravity = Gravity.CENTER
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
    }

    fun setTitle(text: String) {
        title.text = text
    }

    /** 0 shows the back button; any other model hides it. */
    fun setBackModel(model: Int) {
        back.visibility = if (model == 0) VISIBLE else GONE
    }

    /** Leaves room for the status bar above the bar's content. */
    fun setStatusBarHeight(add: Boolean) {
        setPadding(0, if (add) BarUtils.getStatusBarHeight() else 0, 0, 0)
    }

    /** 3 gives the bar a white background; any other mode leaves it transparent. */
    fun setHeadBackgroundMode(mode: Int) {
        setBackgroundColor(if (mode == 3) Color.WHITE else Color.TRANSPARENT)
    }

    /** The back button and the system back ask the interceptor first; true keeps the screen open. */
    fun setBackInterceptor(activity: ComponentActivity, interceptor: () -> Boolean) {
        back.setOnClickListener { if (!interceptor()) activity.finish() }
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!interceptor()) activity.finish()
            }
        })
    }
}
