/*
 * Every call goes through post, which reads the endpoint URL from AppConfig by key, adds the
 * current AccessTokenFetcher token and any extra query pairs, and posts the image file as a JPEG
 * body. The request runs synchronously on the calling thread, so calls belong off the main thread.
 * A successful reply is parsed into the call's result type and mapped for its onSuccess. A failed
 * status, an I/O error or a JSON error reaches onError as a message. Image results are decoded
 * from Base64 into cache files and answered as paths.
 */
package app.ocr

import android.util.Base64
import app.auth.AccessTokenFetcher
import com.belvovia.app_real.model.AdvancedInfoModel
import com.belvovia.app_real.model.CarModel
import com.belvovia.app_real.model.Content
import com.belvovia.app_real.model.RequestIDCardScanModel
import com.belvovia.app_real.model.ScanResultModel
import com.belvovia.app_real.model.TextIdentifyModel
import com.belvovia.app_real.model.UniversalModel
import com.belvovia.app_real.model.WordsResult
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import config.AppConfig
import java.io.File
import java.io.IOException

/** The recognition API: each call posts the image file and answers through its callbacks. */
object OcrApiClient {
    /**
     * One client serves all calls, so OkHttp can reuse its connections.
     */
    private val client = OkHttpClient()
    private val gson = Gson()

    /**
     * An instance accessor for callers; it returns the object itself.
     */
    val instance: OcrApiClient get() = this

    enum class Side { FRONT, BACK }

    private class ImageResult(val image: String)
    private class ErrorResult(val error_msg: String)
    /**
     * AdvancedInfo holds JSON as a string, which scanIdCard parses a second time.
     */
    private class IdCardResult(val AdvancedInfo: String)
    private class TranslateResult(val data: TranslateData)
    private class TranslateData(val content: List<Content>)

    fun recognizeText(filePath: String, onSuccess: (List<WordsResult>) -> Unit, onError: (String) -> Unit) =
        post("ocr_text_url", filePath, TextIdentifyModel::class.java, { onSuccess(it.words_result) }, onError)

    fun removeHandwriting(filePath: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) =
        post("ocr_handwriting_url", filePath, ImageResult::class.java, { onSuccess(it.image) }, onError)

    fun classifyImage(filePath: String, onSuccess: (UniversalModel) -> Unit, onError: (String) -> Unit) =
        post("image_classify_url", filePath, UniversalModel::class.java, onSuccess, onError)

    fun recognizeCar(filePath: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) =
        post("car_classify_url", filePath, CarModel::class.java, {
            // Only the first result is used; the answer is its name, a newline, then baike_info's
            // description.
            val car = it.result[0]
            onSuccess("${car.name}\n${car.baike_info.description}")
        }, onError)

    /** Document scan: answers the path of the processed picture. */
    fun scanImage(filePath: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) =
        post("doc_scan_url", filePath, ScanResultModel::class.java, { onSuccess(saveImage(it.image_processed)) }, onError)

    /** ID card scan of one side: answers the path of the cropped card. */
    fun scanIdCard(model: RequestIDCardScanModel, onSuccess: (String) -> Unit, onError: (String) -> Unit) =
        post("id_card_url", model.filePath, IdCardResult::class.java, {
            // This inner parse runs inside post's try, so malformed AdvancedInfo JSON also reaches
            // onError.
            onSuccess(saveImage(gson.fromJson(it.AdvancedInfo, AdvancedInfoModel::class.java).getIdCard()!!))
        }, onError, "card_side" to model.side.name, "config" to gson.toJson(model.config))

    /** Photo translation: answers the translated lines, each ending with a newline. */
    fun translateImage(filePath: String, from: String, to: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) =
        post("image_translate_url", filePath, TranslateResult::class.java, { result ->
            onSuccess(result.data.content.joinToString("") { it.dst + "\n" })
        }, onError, "from" to from, "to" to to)

    private fun saveImage(base64: String): String {
        // nanoTime gives each saved file its own name, so successive results don't overwrite each
        // other.
        val file = File(Utils.getApp().cacheDir, "result_${System.nanoTime()}.png")
        file.writeBytes(Base64.decode(base64, Base64.DEFAULT))
        return file.absolutePath
    }

    private fun <T> post(
        key: String, filePath: String, type: Class<T>, onSuccess: (T) -> Unit, onError: (String) -> Unit,
        vararg query: Pair<String, String>,
    ) {
        val url = AppConfig.getInstance().getString(key).toHttpUrl().newBuilder()
            .addQueryParameter("access_token", AccessTokenFetcher.accessToken)
        // Extra pairs follow the token in order; for example, translateImage with from=en and
        // to=zh gives ?access_token=T&from=en&to=zh.
        query.forEach { url.addQueryParameter(it.first, it.second) }
        val request = Request.Builder().url(url.build())
            .post(File(filePath).asRequestBody("image/jpeg".toMediaType())).build()
        try {
            client.newCall(request).execute().use { response ->
                val body = response.body!!.string()
                // A failed status's body is read as an error_msg object; an error body that isn't
                // valid JSON throws JsonParseException, which is caught below.
                if (response.isSuccessful) onSuccess(gson.fromJson(body, type))
                else onError(gson.fromJson(body, ErrorResult::class.java).error_msg)
            }
        } catch (e: IOException) {
            // When the exception has no message, a fixed fallback text is sent instead.
            onError(e.message ?: "网络错误")
        } catch (e: JsonParseException) {
            onError(e.message ?: "数据错误")
        }
    }
}
