package com.belvovia.app_real.order

import android.os.Looper
import java.net.ServerSocket
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import u6.AppConfig

/** Starts the stand-in server once and points the app's base_url at it. */
object BoughtOrderTestServer {
    private val url: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        Class.forName("StubServer").getMethod("start", Int::class.java).invoke(null, port)
        "http://127.0.0.1:$port/"
    }

    fun use() {
        AppConfig.settings.setProperty("base_url", url)
    }

    fun addOrder(json: String) {
        val request = Request.Builder().url(url + "api/order/add")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
    }

    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
