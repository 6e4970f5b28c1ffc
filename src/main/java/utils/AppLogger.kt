/*
 * Debug-logs a message under one tag; a null message is logged as the text null.
 */
package utils

import android.util.Log

object AppLogger {
    fun log(msg: String?) {
        Log.d("AppLogger", msg.toString())
    }
}
