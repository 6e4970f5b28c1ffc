package app.splash

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.belvovia.common.api.base.BaseResponse
import com.belvovia.common.model.ConfigModel
import com.belvovia.common.model.ConfigModelReq
import com.belvovia.common.model.CreateUserReq
import com.belvovia.common.model.UserInfoModel
import util.RequestBodyUtils
import api.ApiService
import network.ServiceCreator

class SplashViewModel: BaseViewModel() {
    @JvmField
    val userInfo = MutableLiveData<BaseResponse<UserInfoModel>>()
    @JvmField
    val configInfo = MutableLiveData<BaseResponse<ConfigModel>>()
    /**
     * Uses the same getConfig endpoint as configInfo but keeps its own LiveData, so the two
     * results never overwrite each other.
     */
    @JvmField
    val groupConfigInfo = MutableLiveData<BaseResponse<ConfigModel>>()

    fun getConfigInfo() = configInfo

    /**
     * Only the destination LiveData differs from loadConfigInfo; the request body is
     * configModelReq serialized by Gson.
     */
    fun loadGroupConfigInfo(configModelReq: ConfigModelReq){
        launchRequest({
            val json = GsonUtils.toJson(configModelReq)
            ServiceCreator.create(ApiService::class.java).getConfig(RequestBodyUtils.create(json))
        }, groupConfigInfo, false)
    }

    fun getGroupConfigInfo() = groupConfigInfo

    fun getUserInfo() = userInfo

    fun loadConfigInfo(configModelReq: ConfigModelReq) {
        launchRequest({
            val json = GsonUtils.toJson(configModelReq)
            ServiceCreator.create(ApiService::class.java).getConfig(RequestBodyUtils.create(json))
        }, configInfo, false)
    }

    /**
     * Serializes createUserReq to JSON and posts it through createUser; the response is delivered
     * into userInfo, which observers reach via getUserInfo.
     */
    fun createUserOrQuery(createUserReq: CreateUserReq) {
        launchRequest({
            val json = GsonUtils.toJson(createUserReq)
            ServiceCreator.create(ApiService::class.java).createUser(RequestBodyUtils.create(json))
        }, userInfo, false)
    }
}
