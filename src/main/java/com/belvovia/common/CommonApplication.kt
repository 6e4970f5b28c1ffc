/*
 * Serves as the process-wide Application. As soon as a base context is attached, it installs
 * multidex, prepares the key-value store and runs the startup initializer. In onCreate it
 * publishes itself through the static instance and context, initialises the utility library and
 * builds the app configuration. It also gives CameraX a Camera2-based config that runs camera work
 * on the shared runtime dispatcher and logs only errors.
 */
package com.belvovia.common

import runtime.AppRuntime
import runtime.ExecutorAdapter
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.Utils
import com.lhl.utils.PackageUtil
import utils.KeyValueStore
import kotlin.properties.Delegates
import config.AppConfig
import config.AppConfigBuilder
import config.EnvironmentConfig
import config.StartupInitializer

open class CommonApplication : Application(), CameraXConfig.Provider {
    private lateinit var appConfig: AppConfig

    /**
     * Keeps the builder object itself as the config, so getAppConfig hands back that same builder.
     */
    fun setAppConfig(appConfig: AppConfigBuilder) {
        this.appConfig = appConfig
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initAppConfig has run in
     * onCreate.
     */
    open fun getAppConfig(): AppConfig = appConfig

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so multidex and the key-value store are ready
        // before any onCreate code uses them.
        MultiDex.install(this)
        KeyValueStore.getInstance().init(this)
        StartupInitializer
            .init(this)
    }

    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setCameraExecutor(ExecutorAdapter.asExecutor(AppRuntime.getDispatcher()))
            .setMinimumLoggingLevel(Log.ERROR).build()
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        instance = this
        Utils.init(this)
        initAppConfig()

    }
    /**
     * 初始化应用配置信息
     */
    fun initAppConfig() {
        val builder = AppConfigBuilder()
        setAppConfig(builder)
        builder
            // 是否是调试模式
            .setDebug(PackageUtil.isApkInDebug(this))

            .setEnvironmentConfig(
                EnvironmentConfig(
                    PackageUtil.isApkInDebug(this)
                )
            )

            .setBuildType("release")
    }
    companion object {


        val TAG = "CommonApplication"
        /**
         * Both delegates throw IllegalStateException if read before onCreate assigns them; context
         * can only be set from inside this class.
         */
        var instance: CommonApplication by Delegates.notNull()
        var context: Context by Delegates.notNull()
            private set

    }
}
