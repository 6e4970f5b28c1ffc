/*
 * Fluent setters that each return the builder itself so calls chain; the builder is itself an
 * AppConfig.
 */
package config

class AppConfigBuilder : AppConfig() {
    fun setDebug(debug: Boolean) = apply { this.debug = debug }

    fun setEnvironmentConfig(environmentConfig: EnvironmentConfig) = apply { this.environmentConfig = environmentConfig }

    fun setBuildType(buildType: String) = apply { this.buildType = buildType }
}
