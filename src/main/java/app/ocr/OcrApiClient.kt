package app.ocr

import com.belvovia.app_real.model.CarModel
import com.belvovia.app_real.model.TextIdentifyModel
import com.belvovia.app_real.model.UniversalModel
import com.belvovia.app_real.model.WordsResult
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import u6.AppConfig
import java.io.File
import java.io.IOException

/** The recognition API: each call posts the image file and answers through its callbacks. */
object OcrApiClient {
    private val client = OkHttpClient()
    private val gson = Gson()

    private class ImageResult(val image: String)
    private class ErrorResult(val error_msg: String)

    fun recognizeText(filePath: String, onSuccess: (List<WordsResult>) -> Unit, onError: (String) -> Unit) =
        post("ocr_text_url", filePath, TextIdentifyModel::class.java, { onSuccess(it.words_result) }, onError)

    fun removeHandwriting(filePath: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) =
        post("ocr_handwriting_url", filePath, ImageResult::class.java, { onSuccess(it.image) }, onError)

    fun classifyImage(filePath: String, onSuccess: (UniversalModel) -> Unit, onError: (String) -> Unit) =
        post("image_classify_url", filePath, UniversalModel::class.java, onSuccess, onError)

    fun recognizeCar(filePath: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) =
        post("car_classify_url", filePath, CarModel::class.java, {
            val car = it.result[0]
            onSuccess("${car.name}\n${car.baike_info.description}")
        }, onError)

    private fun <T> post(key: String, filePath: String, type: Class<T>, onSuccess: (T) -> Unit, onError: (String) -> Unit) {
        val request = Request.Builder().url(AppConfig.getInstance().getString(key))
            .post(File(filePath).asRequestBody("image/jpeg".toMediaType())).build()
        try {
            client.newCall(request).execute().use { response ->
                val body = response.body!!.string()
                if (response.isSuccessful) onSuccess(gson.fromJson(body, type))
                else onError(gson.fromJson(body, ErrorResult::class.java).error_msg)
            }
        } catch (e: IOException) {
            onError(e.message ?: "网络错误")
        }
    }
}
