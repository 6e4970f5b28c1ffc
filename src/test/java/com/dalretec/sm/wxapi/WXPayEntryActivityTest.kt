/*
 * Tests WXPayEntryActivity's onResp: a pay response is posted as a PayResultEvent on the EventBus,
 * and other response types post nothing. A lifecycle-bound observer on the immediate main
 * dispatcher collects the error codes. The main looper is idled after each call so that delivery
 * completes before the check.
 */
package com.dalretec.sm.wxapi

import androidx.lifecycle.Lifecycle
import com.belvovia.common.model.PayResultEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import eventbus.EventBus
import eventbus.EventBusHolder
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    @Test
    fun payAnswersArePostedAndCloseOtherTypesAreIgnored() {
        val controller = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup()
        val activity = controller.get()
        val codes = mutableListOf<Int>()
        EventBusHolder.get(EventBus::class.java).observe<PayResultEvent>(activity, PayResultEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) { codes += it.errCode }
        ShadowLooper.idleMainLooper()
        // Starting the activity without the WeChat app installed shows this toast.
        assertEquals("抱歉，您未安装微信", ShadowToast.getTextOfLatestToast())

        // A response whose getType is 1 and that is not a PayResp must not post an event.
        activity.onResp(object : BaseResp() {
            override fun getType() = 1
            override fun checkArgs() = true
        })
        ShadowLooper.idleMainLooper()
        assertTrue(codes.isEmpty())

        // A PayResp with errCode -2 is posted, and the observer receives that code.
        activity.onResp(PayResp().apply { errCode = -2 })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(-2), codes)
    }
}
