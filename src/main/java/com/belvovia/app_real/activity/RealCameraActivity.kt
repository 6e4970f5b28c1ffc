/*
 * Chooses the next screen in onPhotos, and the entry mode follows fromCamera. After a single-photo
 * hand-off this screen finishes. When several photos were picked it stays open beneath the
 * preview, which is started for a result under REQUEST_MORE_PHOTO.
 */
package com.belvovia.app_real.activity

import android.content.Intent
import com.belvovia.app_real.model.ApiCommonModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.dalretec.sm.activity.CameraActivity

/** 付费版拍照或导入：一张直接生成，多张先预览 */
class RealCameraActivity : CameraActivity() {

    override fun onPhotos(paths: ArrayList<String>, fromCamera: Boolean) {
        if (paths.size == 1) {
            // Both paths wrap the path list in an ApiCommonModel.
            RealPhotoGeneratingActivity.start(ApiCommonModel(paths), if (fromCamera) ENTER_CAMERA else ENTER_GALLERY, fromCamera)
            finish()
        } else {
            LookMorePhotoActivity.start(this, ApiCommonModel(paths), false, REQUEST_MORE_PHOTO)
        }
    }

    companion object {
        private const val REQUEST_MORE_PHOTO = 1001

        fun start() {
            ActivityUtils.startActivity(Intent(Utils.getApp(), RealCameraActivity::class.java))
        }
    }
}
