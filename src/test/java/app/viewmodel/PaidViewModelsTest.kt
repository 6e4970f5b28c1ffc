/*
 * Robolectric tests that drive the real view models against the local server from PaidServer,
 * whose url() also points the app's base_url at it. They check three things: membership comes only
 * from a notified paid order; cancelling rights succeeds only for a member and ends the
 * membership; and a config value answers with the server's address.
 */
package app.viewmodel

import com.belvovia.app_real.PaidServer
import com.belvovia.common.model.ConfigModelReq
import com.belvovia.common.model.CreateUserReq
import com.jalrabex.task.api.models.BindUserWechatReq
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaidViewModelsTest {
    /**
     * Called again with the same oaid to reread the user's current membership.
     */
    private fun createUser(oaid: String) = RealMainViewModel().run {
        createUserOrQuery(CreateUserReq("049", oaid, "1", "m", "安卓15", "V1.0.3", "c", oaid, "a", "A"))
        PaidServer.await { userInfoLiveData.value != null }
        userInfoLiveData.value!!.data
    }

    @Test
    fun userBecomesMemberOnlyThroughAPaidOrderAndCancellingEndsIt() {
        PaidServer.url()
        val user = createUser("oaid-vm")
        assertEquals("0", user.isMember)
        val cancel = RealMineViewModel()
        val req = BindUserWechatReq().apply { userId = user.userId.toLong(); appCode = "049" }
        cancel.cancelRight(req)
        PaidServer.await { cancel.cancelRightLiveData.value != null }
        // Cancelling before any payment answers false.
        assertEquals(false, cancel.cancelRightLiveData.value!!.data)

        val order = PaidServer.post("pay/order/create", JSONObject().put("userId", user.userId).put("vipId", 1).put("payChannel", "alipay")) as JSONObject
        // A created but unpaid order does not make the user a member.
        assertEquals("0", createUser("oaid-vm").isMember)
        // The payment notification for the order is what grants membership, with an invalid time
        // containing a space.
        PaidServer.post("pay/notify", JSONObject().put("orderId", order.getString("orderId")))
        val member = createUser("oaid-vm")
        assertEquals("1", member.isMember)
        assertTrue(member.invalidTime!!.contains(" "))

        // Clearing the value first makes await wait for the second answer instead of seeing the
        // first.
        cancel.cancelRightLiveData.value = null
        cancel.cancelRight(req)
        PaidServer.await { cancel.cancelRightLiveData.value != null }
        assertEquals(true, cancel.cancelRightLiveData.value!!.data)
        assertEquals("0", createUser("oaid-vm").isMember)
    }

    @Test
    fun configAnswersByProfileKeyWithTheServersAddress() {
        val base = PaidServer.url()
        val model = RealMainViewModel()
        model.getConfigInfo(ConfigModelReq("049", "refund_url"))
        PaidServer.await { model.configLiveData.value != null }
        assertEquals(model.configLiveData.value!!.msg, base + "web/refund.html", model.configLiveData.value!!.data?.profileValue)
    }
}
