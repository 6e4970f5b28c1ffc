package adlistener

/** A reward ad's events as AdRewardManager tells them; a screen overrides those it acts on. */
interface AdListener {
    fun onAdShow() {}

    fun onAdClose() {}

    fun onAdReward() {}

    fun onShowFail() {}
}
