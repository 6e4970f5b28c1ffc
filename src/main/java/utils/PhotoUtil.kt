/*
 * Photo helpers over the app cache. compress saves a JPEG at quality 85 under a nanosecond-stamped
 * name. readRotated loads a file and, when asked, rotates it by its orientation degree.
 * saveToAlbum hands the file to FileSaver.saveFile.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/** Photo files: compressing to JPEG, reading upright, copying to the album. */
object PhotoUtil {
    fun compress(bitmap: Bitmap, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        val file = File(Utils.getApp().cacheDir, "photo_${System.nanoTime()}.jpg")
        if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, 85)) onSuccess(file.absolutePath)
        else onError("图片压缩失败")
    }

    fun readRotated(context: Context, path: String, rotate: Boolean): Bitmap? {
        val bitmap = ImageUtils.getBitmap(path) ?: return null
        val degree = if (rotate) ImageUtils.getRotateDegree(path) else 0
        return if (degree > 0) ImageUtils.rotate(bitmap, degree, 0f, 0f) else bitmap
    }

    fun saveToAlbum(context: Context, path: String, callback: () -> Unit) {
        // The callback runs on success and on failure alike, because the message is ignored.
        FileSaver.saveFile(context, path) { callback() }
    }
}
