package adconfig

import u6.AppConfig

/** The banner ad's unit id (app settings) and slot size in dp. */
object AdConfig {
    fun getBannerAdId(): String = AppConfig.getInstance().getString("banner_ad_id")

    fun getBannerAdParams(): Map<String, Int> = mapOf("width" to 320, "height" to 50)
}
