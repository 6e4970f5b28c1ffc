package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvovia.common.api.base.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {
    /** Runs the request off the main thread and hands its answer, or a failed one, to result. */
    fun <T> launchRequest(
        request: suspend () -> BaseResponse<T>,
        result: MutableLiveData<BaseResponse<T>>,
        showLoading: Boolean
    ) {
        viewModelScope.launch {
            result.value = try {
                withContext(Dispatchers.IO) { request() }
            } catch (e: Exception) {
                BaseResponse(-1, e.message)
            }
        }
    }
}
