package com.belvovia.common.utils

import android.app.Activity
import android.provider.Settings

/**
 * Asks the device for its OAID (the anonymous device id that the system's id service keeps in the
 * secure settings) and answers it, or null when the device gives none.
 */
class OaIdHelper(private val callback: (String?) -> Unit, private val activity: Activity) {
    fun getDeviceIds() {
        callback(Settings.Secure.getString(activity.contentResolver, "oaid"))
    }
}
