/*
 * Pay page view model. createOrder asks PayRepository for an order and publishes it,
 * querySignStatus posts the request to ApiService, and reportPayFail reports a failure for the
 * last order. payMethod and orderId are remembered from createOrder so reportPayFail can name the
 * order; until an order succeeds, orderId stays empty.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.viewmodel.PayRepository
import base.BaseViewModel
import com.belvovia.common.api.base.BaseResponse
import com.belvovia.common.api.base.Result
import com.belvovia.common.model.PayOrderInfo
import com.belvovia.common.model.QueryUserSignReq
import com.belvovia.common.model.UserInfoModel
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.launch
import network.ServiceCreator
import util.RequestBodyUtils
import utils.KeyValueStore
import utils.ToastUtil

/** The pay page's orders: creates one on the backend for a plan and channel, and asks for the user's sign status. */
class PayViewModel : BaseViewModel() {
    private val repository = PayRepository()
    private val payOrder = MutableLiveData<PayOrderInfo>()
    private val signStatus = MutableLiveData<BaseResponse<String>>()
    private val payFailReport = MutableLiveData<BaseResponse<Any>>()
    private var payMethod = ""
    private var orderId = ""

    fun payOrder(): LiveData<PayOrderInfo> = payOrder

    fun payMethod(): String = payMethod

    fun signStatus(): LiveData<BaseResponse<String>> = signStatus

    /**
     * payMethod is set before the request, so it holds the channel even if order creation fails.
     */
    fun createOrder(vipId: Int, payChannel: String) {
        payMethod = payChannel
        val user = KeyValueStore.getInstance().getObject("user_info", UserInfoModel::class.java)
        // The user id comes from the stored user_info; when none is stored, it is an empty string.
        val order = mapOf("appCode" to "049", "userId" to user?.userId.orEmpty(), "vipId" to vipId, "payChannel" to payChannel)
        viewModelScope.launch {
            when (val result = repository.queryPayOrderInfo(order)) {
                is Result.Success -> {
                    // orderId is stored before publishing, so observers reacting to payOrder can
                    // already report a failure against it.
                    orderId = result.data.orderId
                    payOrder.value = result.data
                }
                is Result.Error -> ToastUtil.showToast(result.msg)
            }
        }
    }

    fun querySignStatus(request: QueryUserSignReq) {
        launchRequest({ service().querySignStatus(body(request)) }, signStatus, false)
    }

    fun reportPayFail(message: String) {
        // Sends the remembered orderId and channel, which are empty if no order was created.
        val report = mapOf("appCode" to "049", "orderId" to orderId, "payChannel" to payMethod, "message" to message)
        launchRequest({ service().reportPayFail(body(report)) }, payFailReport, false)
    }

    private fun service() = ServiceCreator.create(ApiService::class.java)

    private fun body(value: Any) = RequestBodyUtils.create(GsonUtils.toJson(value))
}
