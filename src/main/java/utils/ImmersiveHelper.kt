package utils

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/** Draws the screen under a transparent status bar, with dark or light status bar icons. */
object ImmersiveHelper {
    fun enableImmersive(activity: Activity) = BarUtils.transparentStatusBar(activity)

    fun setStatusBarMode(activity: Activity, isLightMode: Boolean) = BarUtils.setStatusBarLightMode(activity, isLightMode)
}
