/*
 * Checks the bought-orders list for a user with two orders and for one with none. Orders are added
 * through PaidServer's order/add. open stores a UserInfoModel with the given id under user_info,
 * builds the activity, and waits until the list has an adapter. row waits for the holder at a
 * position and returns its binding.
 */
package com.belvovia.app_real.order

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvovia.app_real.order.activity.RealBoughtOrderActivity
import com.belvovia.common.model.UserInfoModel
import databinding.ItemBoughtOrderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.belvovia.app_real.PaidServer
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import ui.orders.BoughtOrderAdapter
import utils.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class RealBoughtOrderActivityTest {
    private fun open(userId: String): RealBoughtOrderActivity {
        PaidServer.url()
        KeyValueStore.get().putObject("user_info", UserInfoModel(userId, "user", "0", 0, null))
        val activity = Robolectric.buildActivity(RealBoughtOrderActivity::class.java).setup().get()
        PaidServer.await { activity.findViewById<RecyclerView>(com.belvovia.app_real.R.id.rvOrders)!!.adapter != null }
        return activity
    }

    /**
     * findViewHolderForAdapterPosition is null until that row is laid out, so the wait comes
     * first. The cast expects the adapter's own holder type.
     */
    private fun row(list: RecyclerView, position: Int): ItemBoughtOrderBinding {
        PaidServer.await { list.findViewHolderForAdapterPosition(position) != null }
        return (list.findViewHolderForAdapterPosition(position) as BoughtOrderAdapter.BoughtOrderViewHolder).binding
    }

    @Test
    fun userWithTwoOrdersSeesBothAndCopiesAnOrderId() {
        // Only the first order carries refundStatus W, and only its row shows the refund image.
        PaidServer.post("order/add", JSONObject("""{"userId":"two","payOrderId":"A100","payChannel":"alipay","realTotalFee":1999,"payedTime":"2024-05-01 10:00","refundStatus":"W"}"""))
        PaidServer.post("order/add", JSONObject("""{"userId":"two","payOrderId":"B200","payChannel":"weixin","realTotalFee":500,"payedTime":"2024-05-02 11:00"}"""))
        val list = open("two").findViewById<RecyclerView>(com.belvovia.app_real.R.id.rvOrders)!!
        assertEquals(2, list.adapter!!.itemCount)

        val first = row(list, 0)
        assertEquals("订单号：A100", first.tvOrderId.text.toString())
        assertEquals("支付宝支付", first.tvPayChannel.text.toString())
        assertNotNull(first.tvPayChannel.compoundDrawablesRelative[0])
        // realTotalFee is in cents: 1999 shows as 19.99 and 500 as 5.0, so the amount is printed
        // as a plain number without padding to two decimals.
        assertEquals("19.99", first.tvAmount.text.toString())
        assertEquals("2024-05-01 10:00", first.tvPayTime.text.toString())
        assertEquals(View.VISIBLE, first.ivRefund.visibility)
        // The refund image only has a drawable some time after binding, so this waits instead of
        // checking at once.
        PaidServer.await { first.ivRefund.drawable != null }

        val second = row(list, 1)
        assertEquals("微信支付", second.tvPayChannel.text.toString())
        assertEquals("5.0", second.tvAmount.text.toString())
        assertEquals(View.GONE, second.ivRefund.visibility)

        // Copy on the second row puts its payOrderId, B200, on the clipboard.
        second.btnCopy.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("B200", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun userWithoutOrdersSeesEmpty() {
        val activity = open("none")
        // With no orders, the empty text is shown and the list is hidden.
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.belvovia.app_real.R.id.tvEmpty)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(com.belvovia.app_real.R.id.rvOrders)!!.visibility)
    }
}
