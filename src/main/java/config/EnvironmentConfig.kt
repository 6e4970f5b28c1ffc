package config

/** Which environment the app runs against: the debug build's or the release build's. */
class EnvironmentConfig(val debug: Boolean)
