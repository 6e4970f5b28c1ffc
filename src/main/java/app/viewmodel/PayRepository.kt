/*
 * Turns a parameter map into a JSON request body and queries the pay order endpoint, returning the
 * response wrapped as a Result by the inherited call helper.
 */
package app.viewmodel

import api.ApiService
import com.blankj.utilcode.util.GsonUtils
import com.belvovia.common.api.base.BaseRepository
import com.belvovia.common.api.base.Result
import com.belvovia.common.model.PayOrderInfo
import network.ServiceCreator
import util.RequestBodyUtils

class PayRepository : BaseRepository() {
    /**
     * Created once per repository and reused by every query.
     */
    val service = ServiceCreator.create(ApiService::class.java)

    /** 查询支付订单信息 */
    suspend fun queryPayOrderInfo(maps: Map<String, Any>): Result<PayOrderInfo> {
        val json = GsonUtils.toJson(maps)
        val body = RequestBodyUtils.create(json)
        return call { service.queryPayOrder(body)}
    }
}
