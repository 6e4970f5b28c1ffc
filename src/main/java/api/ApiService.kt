package api

import com.belvovia.common.api.base.BaseResponse
import com.belvovia.common.model.BoughtOrderModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The app backend: each call posts a JSON body and answers in a BaseResponse. */
interface ApiService {
    @POST("api/order/bought")
    suspend fun getBoughtOrders(@Body body: RequestBody): BaseResponse<List<BoughtOrderModel>>
}
