/*
 * refreshAccessToken posts an empty body to the configured token URL on an IO coroutine and
 * returns at once. A successful reply's access_token field replaces the stored token. A failed
 * status or I/O error is only logged and leaves the old value. The token stays empty until a fetch
 * succeeds.
 */
package app.auth

import runtime.AppRuntime
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import config.AppConfig
import utils.AppLogger
import java.io.IOException

/** Fetches the recognition API's access token, which OcrApiClient sends with each request. */
object AccessTokenFetcher {
    /**
     * Volatile so a token written on the IO coroutine is seen by requests running on other
     * threads.
     */
    @Volatile
    var accessToken = ""
        private set

    private class TokenResult(val access_token: String)

    fun refreshAccessToken() {
        CoroutineScope(AppRuntime.io()).launch {
            val request = Request.Builder().url(AppConfig.getInstance().getString("ocr_token_url"))
                .post(ByteArray(0).toRequestBody()).build()
            try {
                OkHttpClient().newCall(request).execute().use {
                    if (it.isSuccessful) accessToken = Gson().fromJson(it.body!!.string(), TokenResult::class.java).access_token
                    else AppLogger.log("access token: ${it.code}")
                }
            } catch (e: IOException) {
                AppLogger.log("access token: ${e.message}")
            }
        }
    }
}
