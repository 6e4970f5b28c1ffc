/*
 * Shows a short toast with the application context on the UI thread, so any thread may call it.
 */
package utils

import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

object ToastUtil {
    fun showToast(msg: String?) {
        ThreadUtils.runOnUiThread { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
    }
}
