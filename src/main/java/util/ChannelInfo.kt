package util

import config.AppConfig

/** The build's channel settings, read from the app settings. */
class ChannelInfo private constructor() {
    fun getValue(key: String): String = AppConfig.getInstance().getString(key)

    /** True when payments go to the payment services' sandbox (setting pay_sandbox). */
    fun isSandbox(): Boolean = getValue("pay_sandbox").toBoolean()

    companion object {
        private val instance = ChannelInfo()

        @JvmStatic
        fun get(): ChannelInfo = instance

        @JvmStatic
        fun getInstance(): ChannelInfo = instance
    }
}
