package com.belvovia.common.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import widget.SpinnerDrawable

/**
 * The app's screens. onCreate runs the view hooks, then the data hooks; a screen overrides those
 * it needs. Its layout is attached when its binding is first read.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loadingView: FrameLayout? = null
    private var spinner: SpinnerDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViews()
        setupViews()
        setupPage()
        initListeners()
        initData()
        onInitData()
        loadData()
    }

    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun setupPage() {}
    open fun initListeners() {}
    open fun initData() {}
    open fun onInitData() {}
    open fun loadData() {}
    open fun onDestroyed() {}

    override fun onDestroy() {
        hideLoading()
        onDestroyed()
        super.onDestroy()
    }

    inline fun <reified T : ViewBinding> binding(): Lazy<T> = lazy {
        (T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T)
            .also { setContentView(it.root) }
    }

    /** Covers the window with a spinner until hideLoading; it stays over a later setContentView. */
    fun showLoading() {
        if (loadingView != null) return
        val drawable = SpinnerDrawable().apply { setColor(Color.WHITE) }
        val size = SizeUtils.dp2px(44f)
        val overlay = FrameLayout(this).apply {
            setBackgroundColor(0x66000000)
            isClickable = true
            addView(ImageView(context).apply { setImageDrawable(drawable) }, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        }
        (window.decorView as ViewGroup).addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        drawable.start()
        loadingView = overlay
        spinner = drawable
    }

    fun hideLoading() {
        spinner?.stop()
        loadingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        loadingView = null
        spinner = null
    }

    /** An ad that failed to show leaves no loading state behind. */
    open fun handleAdShowFail() {
        hideLoading()
    }
}
