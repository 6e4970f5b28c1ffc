package com.belvovia.app_real.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.binding.CameraPreviewBinding
import com.belvovia.app_real.R
import com.belvovia.app_real.model.ApiCommonModel
import com.belvovia.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/** 付费版拍照或导入：一张直接生成，多张先预览 */
class RealCameraActivity : BaseActivity() {

    private val binding by binding<CameraPreviewBinding>()
    private var imageCapture: ImageCapture? = null

    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera() else binding.tvOcrStatus.setText(R.string.camera_unavailable)
    }

    private val gallery = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val paths = ArrayList(uris.mapIndexed { i, uri -> copyToCache(uri, i) })
        if (paths.size == 1) {
            RealPhotoGeneratingActivity.start2(ApiCommonModel(paths), ENTER_GALLERY, false)
            finish()
        } else if (paths.size > 1) {
            LookMorePhotoActivity.start(this, ApiCommonModel(paths), false, REQUEST_MORE_PHOTO)
        }
    }

    override fun setupViews() {
        binding.titleBarView.setStatusBarHeight(true)
        binding.titleBarView.setTitle(getString(R.string.camera_title))
        binding.iconGallery.setOnClickListener { gallery.launch("image/*") }
        binding.iconCamera.setOnClickListener { takePhoto() }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            permission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            runCatching {
                val provider = future.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                val capture = ImageCapture.Builder().build()
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                imageCapture = capture
            }.onFailure { binding.tvOcrStatus.setText(R.string.camera_unavailable) }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    RealPhotoGeneratingActivity.start2(ApiCommonModel(arrayListOf(file.absolutePath)), ENTER_CAMERA, true)
                    finish()
                }

                override fun onError(exception: ImageCaptureException) {
                    binding.tvOcrStatus.text = exception.message
                }
            })
    }

    private fun copyToCache(uri: Uri, index: Int): String {
        val file = File(cacheDir, "gallery_${System.currentTimeMillis()}_$index.jpg")
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.absolutePath
    }

    companion object {
        private const val ENTER_GALLERY = 1
        private const val ENTER_CAMERA = 3
        private const val REQUEST_MORE_PHOTO = 1001

        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), RealCameraActivity::class.java))
        }
    }
}
