package utils

import android.content.Context
import android.graphics.Bitmap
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
        val saved = ImageUtils.save2Album(ImageUtils.getBitmap(filePath), Bitmap.CompressFormat.PNG)
        callback(if (saved != null) "已保存到相册" else "保存失败")
    }
}
