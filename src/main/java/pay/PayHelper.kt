package pay

import android.app.Activity
import android.content.Intent
import com.alipay.sdk.app.PayTask
import com.dalretec.sm.wxapi.WXPayEntryActivity
import kotlin.concurrent.thread

/** Hands an order to the payment SDKs. */
object PayHelper {
    /** Alipay blocks until the user is done, so it runs off the main thread; result comes back on it. */
    fun alipay(activity: Activity, payStr: String, result: (Map<String, String>) -> Unit) {
        thread {
            val payResult = PayTask(activity).payV2(payStr, true)
            activity.runOnUiThread { result(payResult) }
        }
    }

    /** WXPayEntryActivity sends the request; WeChat's answer comes back as a PayResultEvent. */
    fun wechatPay(activity: Activity, payParam: String) {
        activity.startActivity(Intent(activity, WXPayEntryActivity::class.java).putExtra("params", payParam))
    }
}
