package adlistener

/** The home screen banner's events. */
interface HomeAdListener {
    fun onAdShow()

    fun onAdClose()

    fun onShowFail()
}
