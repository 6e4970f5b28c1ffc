package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** The picture a recognition answered with (Base64), or null when the answer is not one. */
object BitmapHelper {
    fun create(base64: String): Bitmap? {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
