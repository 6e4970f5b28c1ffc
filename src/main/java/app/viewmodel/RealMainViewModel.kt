/*
 * Sends config and user-creation requests, each serialized with Gson into a request body, through
 * the inherited launchRequest, which passes each response to the matching LiveData that observers
 * read.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import api.ApiService
import base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.belvovia.common.api.base.BaseResponse
import com.belvovia.common.model.ConfigModel
import com.belvovia.common.model.ConfigModelReq
import com.belvovia.common.model.CreateUserReq
import com.belvovia.common.model.UserInfoModel
import network.ServiceCreator
import util.RequestBodyUtils

class RealMainViewModel: BaseViewModel() {
    val userInfoLiveData = MutableLiveData<BaseResponse<UserInfoModel>>()
    val configLiveData = MutableLiveData<BaseResponse<ConfigModel>>()
    /**
     * 获取配置信息
     * @param configModelReq 请求参数
     */
    fun getConfigInfo(configModelReq: ConfigModelReq) {
        // The lambda runs inside launchRequest, so serialization and the service lookup happen on
        // each call; both requests in this class pass false as the third argument.
        launchRequest({
            val bodyString = GsonUtils.toJson(configModelReq)
            val body = RequestBodyUtils.create(bodyString)
            ServiceCreator.create(ApiService::class.java).getConfig(body)
        },configLiveData, false)
    }
    /**
     * 注册用户
     */
    fun createUserOrQuery(createUserReq: CreateUserReq) {
        // Same shape as getConfigInfo, but the response is passed to userInfoLiveData instead of
        // configLiveData.
        launchRequest({
            val bodyString = GsonUtils.toJson(createUserReq)
            val body = RequestBodyUtils.create(bodyString)
            ServiceCreator.create(ApiService::class.java).createUser(body)
        },userInfoLiveData, false)
    }
}
