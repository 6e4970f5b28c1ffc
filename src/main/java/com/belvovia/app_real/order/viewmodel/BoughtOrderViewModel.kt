/*
 * Asks the backend for a user's bought orders. loadOrders wraps a JSON object with the single key
 * userId as the request body. It passes that call, together with ordersLiveData, which
 * RealBoughtOrderActivity observes, to launchRequest.
 */
package com.belvovia.app_real.order.viewmodel

import androidx.lifecycle.MutableLiveData
import api.ApiService
import base.BaseViewModel
import com.belvovia.common.api.base.BaseResponse
import com.belvovia.common.model.BoughtOrderModel
import com.blankj.utilcode.util.GsonUtils
import network.ServiceCreator
import util.RequestBodyUtils

class BoughtOrderViewModel : BaseViewModel() {
    val ordersLiveData = MutableLiveData<BaseResponse<List<BoughtOrderModel>>>()

    fun loadOrders(userId: String) {
        launchRequest({
            val body = RequestBodyUtils.create(GsonUtils.toJson(mapOf("userId" to userId)))
            ServiceCreator.create(ApiService::class.java).getBoughtOrders(body)
        }, ordersLiveData, true)
    }
}
