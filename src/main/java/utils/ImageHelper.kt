package utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/** The photos of a batch being generated, and the shrinking of large photos before upload. */
object ImageHelper {
    private const val MAX_SIDE = 2048
    private const val LARGE_BYTES = 2L * 1024 * 1024

    val photoCache = arrayListOf<String>()

    fun isLargeFile(path: String): Boolean = File(path).length() > LARGE_BYTES

    fun scale(bitmap: Bitmap): Bitmap {
        val ratio = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        if (ratio >= 1) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true)
    }

    fun load(path: String): Bitmap? = ImageUtils.getBitmap(path, MAX_SIDE, MAX_SIDE)?.let { scale(it) }
}
