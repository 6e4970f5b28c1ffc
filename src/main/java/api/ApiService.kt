/*
 * Declares the backend's Retrofit calls. Each is a suspend function that posts the caller's body
 * to a relative path and decodes the reply into a BaseResponse wrapping the listed payload.
 * Callers must run them in a coroutine, as BaseViewModel.launchRequest does on the IO dispatcher.
 */
package api

import com.belvovia.common.api.base.BaseResponse
import com.belvovia.common.model.BoughtOrderModel
import com.belvovia.common.model.ConfigModel
import com.belvovia.common.model.PayOrderInfo
import com.belvovia.common.model.UserInfoModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The app backend: each call posts a JSON body and answers in a BaseResponse. */
interface ApiService {
    @POST("api/order/bought")
    suspend fun getBoughtOrders(@Body body: RequestBody): BaseResponse<List<BoughtOrderModel>>

    @POST("api/config")
    suspend fun getConfig(@Body body: RequestBody): BaseResponse<ConfigModel>

    @POST("api/user/create")
    suspend fun createUser(@Body body: RequestBody): BaseResponse<UserInfoModel>

    @POST("api/user/cancelRight")
    suspend fun cancelRight(@Body body: RequestBody): BaseResponse<Boolean>

    /**
     * Posts to the pay order create path and answers the order's payment info.
     */
    @POST("api/pay/order/create")
    suspend fun queryPayOrder(@Body body: RequestBody): BaseResponse<PayOrderInfo>

    @POST("api/pay/sign/query")
    suspend fun querySignStatus(@Body body: RequestBody): BaseResponse<String>

    @POST("api/pay/fail")
    suspend fun reportPayFail(@Body body: RequestBody): BaseResponse<Any>
}
