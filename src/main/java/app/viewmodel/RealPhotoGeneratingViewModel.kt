/*
 * Runs OCR work on image files and publishes the outcomes through two LiveData fields. Each public
 * method launches a coroutine in viewModelScope, switches to AppRuntime.io() and calls
 * OcrApiClient.instance with a success callback and an error callback. Successes post to
 * resultText and failures to errorText, and all four operations share these fields.
 */
package app.viewmodel

import runtime.AppRuntime
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.ocr.OcrApiClient
import com.belvovia.app_real.model.RequestIDCardScanModel
import com.belvovia.app_real.model.WordsResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RealPhotoGeneratingViewModel : BaseViewModel() {

    // The first ID card scan is the front side, every later one the back side
    var isFrontPending = true
    /**
     * Observers cannot tell which operation produced a value, because every operation posts here.
     */
    val resultText = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()

    fun scanIdCard(filePath: String) {
        // The flag flips on the caller's thread before the coroutine starts, so two quick calls
        // give FRONT then BACK even if the first request is still running; nothing here resets it
        // to true.
        val requestParams = if (isFrontPending) {
            isFrontPending = false
            RequestIDCardScanModel(filePath, OcrApiClient.Side.FRONT)
        } else {
            RequestIDCardScanModel(filePath, OcrApiClient.Side.BACK)
        }
        viewModelScope.launch {
            withContext(AppRuntime.io()) {
                OcrApiClient.instance.scanIdCard(requestParams, {
                    // postValue is used so that posting works whichever thread the client invokes
                    // the callback on.
                    resultText.postValue(it)
                }, {
                    errorText.postValue(it)
                })
            }
        }
    }
    fun scanImage(filePath: String) {
        viewModelScope.launch {
            withContext(AppRuntime.io()) {
                OcrApiClient.instance.scanImage(filePath, onSuccess = {
                    resultText.postValue(it)
                }, onError = {
                    errorText.postValue(it)
                })
            }
        }
    }
    
    fun recognizeText(filePath: String) {
        viewModelScope.launch {
            withContext(AppRuntime.io()) {
                OcrApiClient.instance.recognizeText(filePath, {
                    resultText.postValue(joinWords(it))
                }, {
                    errorText.postValue(it)
                })
            }
        }
    }

    fun translate(filePath: String, fromLetter: String, toLetter: String) {
        viewModelScope.launch {
            withContext(AppRuntime.io()) {
                OcrApiClient.instance.translateImage(filePath, fromLetter, toLetter, onSuccess = {
                    resultText.postValue(it)
                }, onError = {
                    errorText.postValue(it)
                })
            }
        }
    }

    private fun joinWords(wordsResults: List<WordsResult>) : String {
        // Each words value is followed by a newline, so results "A" and "B" give "A\nB\n", and an
        // empty list gives an empty string.
        val sb = StringBuffer()
        for (wordsResult in wordsResults) {
            sb.append(wordsResult.words).append("\n")
        }
        return sb.toString()
    }
}
