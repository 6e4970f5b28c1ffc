/*
 * Shows one bitmap full screen, with a close button that finishes the activity. start wraps the
 * bitmap in a RealBitmapBinder under the "imgBitmap" key, and initData unwraps it from that same
 * key, so the two must stay in step.
 */
package com.belvovia.app_real.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.belvovia.app_real.databinding.ActivityRealBigImageBinding
import com.belvovia.app_real.utils.RealBitmapBinder
import com.belvovia.common.ui.base.BaseActivity

/**
 * 全屏查看大图：
 *  - 点击关闭按钮直接 finish
 *  - 位图通过 Binder bundle 跨 Activity 传递
 */
class RealBigImageActivity : BaseActivity() {

    var bitmap: Bitmap? = null

    /** 一次性 inflate viewBinding + setContentView */
    val binding: ActivityRealBigImageBinding by lazy {
        val vb = ActivityRealBigImageBinding.inflate(layoutInflater)
        setContentView(vb.root)
        vb
    }

    override fun initData() {
        // The cast fails if the extra is missing or is not a RealBitmapBinder, so this screen must
        // be opened through start.
        bitmap = (intent.extras?.getBinder("imgBitmap") as RealBitmapBinder).bitmap
        binding.imageView.setImageBitmap(bitmap)
        binding.btnClose.setOnClickListener { closeOnClick(it) }
    }

    private fun closeOnClick(view: View) {
        this.finish()
    }

    override fun initView() {}

    companion object {
        fun start(bitmap: Bitmap) {
            val intent = Intent(Utils.getApp(), RealBigImageActivity::class.java)
            val bundle = Bundle()
            bundle.putBinder("imgBitmap", RealBitmapBinder(bitmap))
            intent.putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }
    }
}
