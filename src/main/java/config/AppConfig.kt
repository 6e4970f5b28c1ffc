package config

import com.belvovia.common.CommonApplication
import java.util.Properties

/** The app's configuration: build flags, and the settings read from assets/app_config.properties. */
open class AppConfig {
    var debug = false
    var buildType = ""
    var environmentConfig: EnvironmentConfig? = null

    fun getString(key: String): String = settings.getProperty(key, "")

    companion object {
        internal val settings = Properties()

        @JvmStatic
        fun getInstance(): AppConfig = CommonApplication.instance.getAppConfig()
    }
}
