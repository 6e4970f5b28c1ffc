/*
 * Sends a cancel-rights request, built by serializing a BindUserWechatReq with Gson, through the
 * inherited launchRequest and exposes the Boolean response through cancelRightLiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import api.ApiService
import base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.jalrabex.task.api.models.BindUserWechatReq
import com.belvovia.common.api.base.BaseResponse
import network.ServiceCreator
import util.RequestBodyUtils

class RealMineViewModel : BaseViewModel() {
    /**
     * 是否注销权益
     */
    val cancelRightLiveData = MutableLiveData<BaseResponse<Boolean>>()

    /**
     * 注销权益
     */
    fun cancelRight(cancelRightReq: BindUserWechatReq) {
        // ServiceCreator.create is called on every request instead of keeping the service in a
        // field, as PayRepository does.
        launchRequest({
            val bodyString = GsonUtils.toJson(cancelRightReq)
            val body = RequestBodyUtils.create(bodyString)
            ServiceCreator.create(ApiService::class.java).cancelRight(body)
        }, cancelRightLiveData, false)
    }
}
