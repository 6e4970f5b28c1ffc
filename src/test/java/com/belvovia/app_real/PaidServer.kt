package com.belvovia.app_real

import android.os.Looper
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import config.AppConfig
import utils.KeyValueStore
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/** The stand-in server for the paid side's tests, with the app's base_url pointed at it. */
object PaidServer {
    private var url: String? = null

    fun url(): String {
        val started = url ?: run {
            val port = ServerSocket(0).use { it.localPort }
            Class.forName("StubServer").getMethod("start", Int::class.java).invoke(null, port)
            "http://127.0.0.1:$port/"
        }
        url = started
        AppConfig.settings.setProperty("base_url", started)
        return started
    }

    /** Posts a JSON body to the backend and returns the answer's data. */
    fun post(path: String, body: JSONObject): Any? {
        val connection = URL(url() + "api/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText()).opt("data")
    }

    /** The backend's user of a device, a member through a paid order when asked; its JSON is also stored as user_info. */
    fun user(oaid: String, member: Boolean): JSONObject {
        val user = post("user/create", JSONObject().put("oaid", oaid)) as JSONObject
        if (member) {
            val order = post("pay/order/create", JSONObject().put("userId", user.getString("userId")).put("vipId", 1).put("payChannel", "alipay")) as JSONObject
            post("pay/notify", JSONObject().put("orderId", order.getString("orderId")))
        }
        KeyValueStore.get().putString("oaIdOrImei", oaid)
        KeyValueStore.get().putString("user_info", user.toString())
        return user
    }

    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
