package sdk

import android.app.Application
import com.tencent.bugly.crashreport.CrashReport

/** Hands the device's user id to the SDKs that report per user. */
object SdkInitializer {
    fun setUserId(application: Application, userId: String) {
        CrashReport.setUserId(application, userId)
    }
}
