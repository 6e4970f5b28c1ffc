/*
 * Shows a result passed in through two intent extras, a file path and a text, and lets the user
 * copy the text, render it to a bitmap and save it, or return to the camera screen. start() writes
 * the extras under fixed keys, and setupViews reads them back, sets up the title bar, calls
 * showResult to choose the layout from the current ModeHolder mode, then attaches the click
 * listeners. Each button disables itself when tapped and enables itself again 1000 ms later.
 */
package com.dalretec.sm.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.dalretec.sm.databinding.ActivityCommonResultBinding
import com.belvovia.common.ui.base.BaseActivity
import coil.load
import mode.ModeHolder
import scan.ScanType
import utils.BitmapHelper
import utils.FileSaver
import utils.KeyValueStore
import utils.ToastUtil

/**
 * 常规结果界面
 *
 * 该界面显示结果，支持以下操作：
 * - 保存结果（本地保存）
 * - 复制到剪贴板
 * - 继续扫描（返回摄像头）
 */
class CommonResultActivity : BaseActivity() {

    private val binding by binding<ActivityCommonResultBinding>()

    // 生成结果的文件路径
    var generatedFilePath: String = ""

    // 描述内容
    private var userDescription: String = ""

    override fun onDestroyed() {

    }

    companion object {
        /**
         * 启动 CommonResultActivity
         *
         * @param filePath 结果文件路径
         * @param description 描述内容
         */
        fun start(filePath: String, description: String) {
            // These extra keys must match the ones setupViews reads.
            val intent = Intent(com.blankj.utilcode.util.Utils.getApp(), CommonResultActivity::class.java)
            intent.putExtra("extra_file_path", filePath)
            intent.putExtra("extra_description", description)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setupViews() {

        // Missing extras fall back to an empty string, so later code never handles null.
        generatedFilePath = intent.getStringExtra("extra_file_path") ?: ""
        userDescription = intent.getStringExtra("extra_description") ?: ""


        binding.titleBar.setHeadBackgroundMode(3)
        binding.titleBar.setStatusBarHeight(true)

        // The title comes from the key-value store and is empty if nothing was stored under that
        // key.
        binding.titleBar.setTitle(KeyValueStore.get().getString("result_title_fake",""))

        showResult()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        // 继续扫描按钮
        binding.ivToCamera.setOnClickListener {
            // Blocks repeated taps for one second. The button is enabled again by the delayed post
            // below.
            binding.ivToCamera.isClickable = false
            finish()
            CameraActivity.start()
            binding.ivToCamera.postDelayed({
                binding.ivToCamera.isClickable = true

            }, 1000)
        }

        // 复制按钮
        binding.ivSave.setOnClickListener {
            binding.ivSave.isClickable = false
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setText(userDescription)
            ToastUtil.showToast("已经复制到剪切板")
            binding.ivSave.postDelayed({
                binding.ivSave.isClickable = true

            }, 1000)
        }

        // 保存按钮
        binding.ivSavePhoto.setOnClickListener {
            binding.ivSavePhoto.isClickable = false
            // A null bitmap shows the failure toast. Otherwise saving runs in two steps:
            // saveBitmap hands the path to saveFile on success, and the toast shows any message
            // from either step.
            val bitmap = BitmapHelper.create(userDescription)
            if(bitmap==null){
                ToastUtil.showToast("保存失败")
            } else {
                FileSaver.saveBitmap(bitmap, { filePath ->
                    FileSaver.saveFile(this@CommonResultActivity, filePath) { msg ->
                        ToastUtil.showToast(msg)
                    }
                }, { msg ->
                    ToastUtil.showToast(msg)
                })
            }
            // Runs on either branch, so the button is enabled again 1000 ms after the tap whatever
            // the save outcome.
            binding.ivSavePhoto.postDelayed({
                binding.ivSavePhoto.isClickable = true
            }, 1000)
        }
    }

    private fun showResult() {

        val code = ModeHolder.getMode()

        // Eight-code mode draws the text as a bitmap into the logo view, shows the save button and
        // hides the copy button.
        if(code == ScanType.EIGHT_CODE.code){
            binding.ivSavePhoto.visibility = View.VISIBLE

            binding.ivSave.visibility = View.GONE

            binding.logo.visibility = View.VISIBLE
            binding.logo.setImageBitmap(BitmapHelper.create(userDescription))
            return
        }

        // Any mode not matched here leaves every view with the visibility set in the layout.
        if(code == ScanType.FIVE_CODE.code
            || code == ScanType.NINE_CODE.code
            ||code == ScanType.FOUR_CODE.code){
            binding.commonLayout.root.visibility = View.VISIBLE

            binding.commonLayout.ivPhoto.load(java.io.File(generatedFilePath))
            binding.commonLayout.titleBar.text = userDescription
            return
        }

    }

}
