/*
 * Banner ad event hooks with empty defaults; subclasses override only those they need.
 */
package callback

abstract class BannerAdCallback {
    open fun onAdShow() {}

    open fun onAdClose() {}

    open fun onShowFail() {}
}
