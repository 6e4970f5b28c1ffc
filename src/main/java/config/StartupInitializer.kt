package config

import android.content.Context
import config.AppConfig

/** Start-up work that runs before the application's onCreate: loads the app's settings. */
object StartupInitializer {
    fun init(context: Context) {
        context.assets.open("app_config.properties").use { AppConfig.settings.load(it.reader()) }
    }
}
