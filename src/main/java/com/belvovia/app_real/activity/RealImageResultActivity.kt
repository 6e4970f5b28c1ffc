/*
 * Fills the images column from the paths in ImageHelper.photoCache, in their order. Each path gets
 * one full-width ImageView with a 12 dp gap below it.
 */
package com.belvovia.app_real.activity

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.belvovia.app_real.R
import com.belvovia.app_real.databinding.ActivityRealImageResultBinding
import com.belvovia.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import utils.ImageHelper

/** 扫描结果图片：逐张显示，点击查看大图 */
class RealImageResultActivity : BaseActivity() {
    private val binding by binding<ActivityRealImageResultBinding>()

    override fun initViews() {
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setTitle(getString(R.string.real_image_result))
        for (path in ImageHelper.photoCache) {
            // Paths whose bitmap can't be loaded are skipped, with no placeholder left in their
            // place.
            val bitmap = ImageHelper.load(path) ?: continue
            val image = ImageView(this).apply {
                // With a wrapped height, adjustViewBounds keeps each picture's aspect ratio.
                adjustViewBounds = true
                setImageBitmap(bitmap)
                // The click hands the bitmap already decoded here to the big image screen.
                setOnClickListener { RealBigImageActivity.start(bitmap) }
            }
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.bottomMargin = SizeUtils.dp2px(12f)
            binding.images.addView(image, params)
        }
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), RealImageResultActivity::class.java))
        }
    }
}
