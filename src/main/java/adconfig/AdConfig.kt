package adconfig

import config.AppConfig

/** The ad SDK's app key, the splash and banner ad unit ids (app settings), the banner size in dp. */
object AdConfig {
    fun getAppKey(): String = AppConfig.getInstance().getString("ad_app_key")

    fun getPlacement(): String = AppConfig.getInstance().getString("splash_ad_id")

    fun getBannerAdId(): String = AppConfig.getInstance().getString("banner_ad_id")

    fun getBannerAdParams(): Map<String, Int> = mapOf("width" to 320, "height" to 50)
}
