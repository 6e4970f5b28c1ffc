/*
 * Sends a WeChat Pay request built from a JSON parameter string, then waits for the SDK's result
 * callback. Both onCreate and onNewIntent pass their intent to the SDK, which calls back into
 * onResp. A pay response becomes a PayResultEvent carrying the SDK error code. That event is
 * posted on the EventBus under its class name, and then the activity closes. The activity finishes
 * early when WeChat is missing, no parameters exist, the JSON is malformed or sendReq fails.
 */
package com.dalretec.sm.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvovia.common.model.PayResultEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.AppConfig
import utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject
import eventbus.EventBus
import eventbus.EventBusHolder

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    companion object {
        const val WX_PAY_CODE = "wxPayCode"
    }

    var wxApi: IWXAPI? = null
    
    // Payment parameters used when the launch intent carries none
    var pendingParams: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same app id key is read again in sendPayRequest, and the later !! uses of wxApi rely
        // on this assignment.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getInstance().getString("wx_app_id"), true)
        wxApi?.handleIntent(intent, this)

        if (wxApi!!.isWXAppInstalled) {
            val params = intent.getStringExtra("params")
            if (params != null) {
                sendPayRequest(params)
            } else {
                val stored = pendingParams
                if (stored != null) {
                    sendPayRequest(stored)
                } else {
                    finish()
                }
            }
        } else {
            ToastUtil.showToast("抱歉，您未安装微信")
            finish()
        }
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent current before the SDK parses the callback
        // it carries.
        setIntent(intent)
        wxApi!!.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        // Other response types are ignored and leave the activity open.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Wrap response
            val result = PayResultEvent(resp.errCode)
            
            // Post to EventBus
            EventBusHolder.get(EventBus::class.java)
                .post(PayResultEvent::class.java.name, result, 0)
            
            // Finish Activity
             finish()
        }
    }

    override fun onReq(req: BaseReq?) {}
    
    /**
     * optString turns any missing key into an empty string, so only malformed JSON ends the
     * attempt here; after a successful send the activity stays open until onResp arrives.
     */
    fun sendPayRequest(paramStr: String) {
        try {
            val json = JSONObject(paramStr)
            val req = PayReq().apply {
                appId = AppConfig.getInstance().getString("wx_app_id")
                partnerId = json.optString("partnerid")
                prepayId = json.optString("prepayid")
                packageValue = json.optString("package")
                nonceStr = json.optString("noncestr")
                timeStamp = json.optString("timestamp")
                sign = json.optString("sign")
            }
            if (!wxApi!!.sendReq(req)) {
                 finish()
            }
        } catch (e: JSONException) {
            finish()
            e.printStackTrace()
        }
    }
}
