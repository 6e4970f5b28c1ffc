/*
 * Runs each recognition request for an image file path through OcrApiClient on the IO dispatcher
 * and publishes the callback results as LiveData. Text, handwriting and car results all go to one
 * string LiveData. Classification results go to their own LiveData. Errors from all four requests
 * share one error LiveData, so an observer cannot tell which request produced a value.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belvovia.app_real.model.FoodResult
import com.belvovia.app_real.model.UniversalModel
import com.belvovia.app_real.model.WordsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ocr.OcrApiClient

class RecognitionViewModel : BaseViewModel() {

    /**
     * Written by the text, handwriting and car requests; text results are first flattened by
     * parseWords.
     */
    val resultLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<String>()
    val foodLiveData = MutableLiveData<FoodResult>()
    val universalLiveData = MutableLiveData<UniversalModel>()

    fun requestTextData(filePath: String) {
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared; withContext moves the client call off the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrApiClient.recognizeText(
                    filePath,
                    { wordsResults: List<WordsResult> ->
                        resultLiveData.postValue(parseWords(wordsResults))
                    },
                    { error: String ->
                        errorLiveData.postValue(
                            error
                        )
                    }
                )
            }
        }
    }

    fun requestHandwritingData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrApiClient.removeHandwriting(
                    filePath,
                    { result: String ->
                        resultLiveData.postValue(
                            result
                        )
                    },
                    { error: String ->
                        errorLiveData.postValue(
                            error
                        )
                    }
                )
            }
        }
    }

    fun requestUniversalData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Classification is the only request that delivers a UniversalModel, so it posts
                // to universalLiveData rather than resultLiveData.
                OcrApiClient.classifyImage(
                    filePath,
                    { result: UniversalModel ->
                        universalLiveData.postValue(
                            result
                        )
                    },
                    { error: String ->
                        errorLiveData.postValue(
                            error
                        )
                    }
                )
            }
        }
    }

    fun requestCarData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrApiClient.recognizeCar(
                    filePath,
                    { result: String ->
                        resultLiveData.postValue(
                            result
                        )
                    },
                    { error: String ->
                        errorLiveData.postValue(
                            error
                        )
                    }
                )
            }
        }
    }

    var ready = true

    // Joins the recognized words, one entry per line
    fun parseWords(wordsResults: List<WordsResult>): String {
        val builder = StringBuffer()
        for (result in wordsResults) {
            // Every entry gets a trailing newline, so words "a" and "b" give "a\nb\n", and an
            // empty list gives an empty string.
            builder.append(result.words).append("\n")
        }
        return builder.toString()
    }
}
