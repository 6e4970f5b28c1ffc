/*
 * Drives the pay web page through its JavaScript bridge and checks the order record and the
 * screens that follow for the "weixin" and "alipay" channels. open registers a user with
 * PaidServer, starts PayWebViewActivity through its static start, and builds the activity from the
 * intent the application recorded. It then takes the bridge the web view exposes under the name
 * android. order reads the server's order for that user, and next takes the next started intent.
 * The user field is set in open, so order only works after open has run.
 */
package com.belvovia.app_real.activity

import android.content.Intent
import android.view.ViewGroup
import com.belvovia.app_real.PaidServer
import com.belvovia.app_real.R
import com.belvovia.common.webView.RobustWebView
import com.dalretec.sm.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import login.LoginState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import utils.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class PayWebViewActivityTest {
    private lateinit var user: JSONObject
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Robolectric records the intent from PayWebViewActivity.start instead of launching it, so
     * nextStartedActivity is consumed here to build the page. The first child of R.id.container is
     * cast to RobustWebView, so the layout must keep the web view in that slot.
     */
    private fun open(oaid: String): Pair<PayWebViewActivity, RobustWebView.PageBridge> {
        user = PaidServer.user(oaid, false)
        PayWebViewActivity.start(PaidServer.url() + "web/pay.html")
        val page = Robolectric.buildActivity(PayWebViewActivity::class.java, app.nextStartedActivity).setup().get()
        val webView = page.findViewById<ViewGroup>(R.id.container)!!.getChildAt(0) as RobustWebView
        return page to shadowOf(webView).getJavascriptInterface("android") as RobustWebView.PageBridge
    }

    /**
     * Queries by the userId of the user open stored. The cast fails if the answer is not a
     * JSONObject.
     */
    private fun order() = PaidServer.post("pay/order/query", JSONObject().put("userId", user.getString("userId"))) as JSONObject

    /**
     * peekNextStartedActivity looks without consuming, so the condition can be checked repeatedly.
     * The intent is only taken off the queue once the peek is non-null.
     */
    private fun next(): Intent {
        PaidServer.await { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    @Test
    fun wechatOrderEndsAsWechatAnswersAndAPaidOrderMakesAVip() {
        LoginState.setTrial(true)
        val (page, bridge) = open("pay-wx")
        bridge.goBuyVip(1, "weixin", 1)
        val wx = next()
        assertEquals(WXPayEntryActivity::class.java.name, wx.component!!.className)
        val orderId = order().getString("orderId")
        assertEquals("weixin", order().getString("payChannel"))
        assertTrue(wx.getStringExtra("params")!!.contains(orderId))

        // The answers come in order. errCode -1 must show up as a failure on the order, then -2 is
        // sent. pay/notify is posted for the order before errCode 0, so the success answer meets a
        // notified order.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, wx).setup().get()
        entry.onResp(PayResp().apply { errCode = -1 })
        PaidServer.await { order().optString("failure").contains("微信Code:-1") }
        entry.onResp(PayResp().apply { errCode = -2 })
        PaidServer.post("pay/notify", JSONObject().put("orderId", orderId))
        entry.onResp(PayResp().apply { errCode = 0 })
        PaidServer.await { page.isFinishing }
        assertEquals(RealMainActivity::class.java.name, next().component!!.className)
        assertTrue(KeyValueStore.get().getBoolean("is_vip"))
        assertFalse(LoginState.isTrial())
        // The first -1 failure is still on the order after the later answers and the VIP switch.
        assertTrue(order().getString("failure").contains("微信Code:-1"))
    }

    @Test
    fun unpaidAlipayIsReportedBackDoesNothingAndCloseGoesToMain() {
        val (page, bridge) = open("pay-ali")
        bridge.goBuyVip(1, "alipay", 1)
        PaidServer.await { ShadowToast.getTextOfLatestToast() == "支付宝不可用，未支付" && order().has("failure") }
        assertTrue(order().getString("failure").contains("支付宝Code:4000"))

        // Back alone leaves the page open. Only the bridge's onClose finishes it, once the main
        // looper has run, and then the main screen is started.
        page.onBackPressed()
        assertFalse(page.isFinishing)
        bridge.onClose()
        ShadowLooper.idleMainLooper()
        assertTrue(page.isFinishing)
        assertEquals(RealMainActivity::class.java.name, next().component!!.className)
    }
}
