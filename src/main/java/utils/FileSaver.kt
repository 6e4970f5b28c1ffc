/*
 * saveBitmap writes a PNG into the app cache, named by the current time, and reports its path.
 * saveFile then inserts a MediaStore image entry and copies that file's bytes into it.
 */
package utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/** Saves a result picture: first to a file of the app, then from that file to the album. */
object FileSaver {
    fun saveBitmap(bitmap: Bitmap, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        val file = File(Utils.getApp().cacheDir, "result_${System.currentTimeMillis()}.png")
        if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) onSuccess(file.absolutePath) else onError("保存失败")
    }

    fun saveFile(context: Context, filePath: String, callback: (String) -> Unit) {
        val file = File(filePath)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            // Only a png extension gives image/png; every other extension is labelled JPEG.
            put(MediaStore.Images.Media.MIME_TYPE, if (file.extension == "png") "image/png" else "image/jpeg")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val out = uri?.let { context.contentResolver.openOutputStream(it) }
        // A failed insert or a failed stream open ends here with the failure message, and no bytes
        // are copied.
        if (out == null) return callback("保存失败")
        out.use { file.inputStream().use { input -> input.copyTo(it) } }
        callback("已保存到相册")
    }
}
