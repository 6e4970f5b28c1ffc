/*
 * Shows a swipeable preview of several imported photos taken from the ApiCommonModel extra, with a
 * "current/total" counter beside the pager. The Next button passes the same model to
 * RealPhotoGeneratingActivity and closes both this screen and RealCameraActivity. Back opens a
 * confirm dialog whose confirmation returns RESULT_OK to the caller that launched this screen
 * through start. initData must run before any click, because it fills the model and the photo list
 * that both handlers read.
 */
package com.belvovia.app_real.activity

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.belvovia.app_real.databinding.ActivityLookMorePhotoBinding
import com.belvovia.app_real.model.ApiCommonModel
import com.belvovia.common.ui.base.BaseActivity
import adapter.PhotoPagerAdapter
import widget.ConfirmDialog
import widget.ViewPagerTransformer

/**
 * 多张导入照片预览：
 *  - 标题栏显示“多张导入”，ViewPager2 展示所有照片，并显示当前页 "1/N"
 *  - 点击"下一步"：启动 RealPhotoGeneratingActivity，并关闭当前页
 *  - 返回：弹出 ConfirmDialog；若用户确认，setResult(RESULT_OK) 并 finish
 */
class LookMorePhotoActivity : BaseActivity() {

    var apiCommonModel: ApiCommonModel? = null
    var photoPaths: ArrayList<String> = ArrayList()
    private var isBackLens = false

    /** 一次性 inflate viewBinding + setContentView */
    val binding: ActivityLookMorePhotoBinding by lazy {
        val vb = ActivityLookMorePhotoBinding.inflate(layoutInflater)
        setContentView(vb.root)
        vb
    }

    override fun initData() {
        apiCommonModel = intent.getSerializableExtra("apiCommonModel") as ApiCommonModel
        // isBackLens: 传给 RealPhotoGeneratingActivity
        isBackLens = intent.getBooleanExtra("isBackLens", false)
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setTitle("多张导入")
        // Throws if the model has no photo list; the pager adapter and the counter share this same
        // list.
        photoPaths = apiCommonModel!!.morePhotoFileArray!!
        binding.tvIndex.text = "1/${photoPaths.size}"
        setupViewPager()
        setupNextButton()
    }

    private fun setupNextButton() {
        val btn = binding.tvNext
        btn.setOnClickListener {
            // 暂时禁用按钮，防止重复点击
            btn.isClickable = false
            RealPhotoGeneratingActivity.start(apiCommonModel!!, 3, isBackLens)
            ActivityUtils.finishActivity(RealCameraActivity::class.java)
            finish()
            btn.postDelayed({ btn.isClickable = true }, 1000)
        }
        // This lambda finishes nothing itself; the screen closes with RESULT_OK only in onConfirm,
        // and cancel leaves it open.
        binding.titleBar.setBackInterceptor(this) {
            ConfirmDialog(object : ConfirmDialog.Listener {
                override fun onConfirm() {
                    setResult(RESULT_OK)
                    finish()
                }

                override fun cancel() {}
            }).show(supportFragmentManager, "SplashDialog")
            true
        }
    }

    private fun setupViewPager() {
        val adapter = PhotoPagerAdapter(photoPaths)
        val transformer = ViewPagerTransformer()
        transformer.setParams(true, true)
        binding.viewPager.setPageTransformer(transformer)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = 0
        // Keeps up to three pages built on each side of the current one.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position is zero-based, so selecting the third of five photos shows "3/5".
                binding.tvIndex.text = "${position + 1}/${photoPaths.size}"
            }
        })
    }

    override fun initView() {}

    companion object {
        fun start(activity: Activity, apiCommonModel: ApiCommonModel, isBackLens: Boolean?, requestCode: Int) {
            val intent = Intent(Utils.getApp(), LookMorePhotoActivity::class.java)
            intent.putExtra("apiCommonModel", apiCommonModel)
            // A null flag is stored as false, the same default that initData uses when reading it
            // back.
            intent.putExtra("isBackLens", isBackLens ?: false)
            // The requestCode lets the launching activity receive the RESULT_OK set when the
            // dialog is confirmed.
            ActivityUtils.startActivityForResult(activity, intent, requestCode)
        }
    }
}
