/*
 * Checks the mine tab for a member, a free user and a recreated screen. It covers the name, avatar
 * and VIP expiry shown, cancelling VIP through a confirm dialog, and the screen each row opens.
 * open logs the user in against PaidServer and builds RealMainActivity, then waits until
 * is_not_new_people is stored. It selects the mine tab and idles so the fragment exists, and finds
 * it by the tab id's string as tag. main and user are set in open, so text, click and
 * confirmCancel only work after it.
 */
package com.belvovia.app_real.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.CancelConfirmDialog
import com.belvovia.app_real.PaidServer
import com.belvovia.app_real.R
import com.belvovia.app_real.activity.PayWebViewActivity
import com.belvovia.app_real.activity.RealCommonWebActivity
import com.belvovia.app_real.activity.RealMainActivity
import com.belvovia.app_real.order.activity.RealBoughtOrderActivity
import com.belvovia.common.activity.AboutActivity
import com.belvovia.common.activity.PrivacyActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import login.LoginState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import utils.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class RealMineFragmentTest {
    /**
     * Kept as the controller so tests can pause, restart and recreate. activity always reads the
     * controller's current instance, which is the new one after recreate.
     */
    private lateinit var main: ActivityController<RealMainActivity>
    private val activity get() = main.get()
    private lateinit var user: JSONObject

    private fun open(oaid: String, member: Boolean): RealMineFragment {
        user = PaidServer.user(oaid, member)
        LoginState.login(RuntimeEnvironment.getApplication(), user.getString("userId").toLong(), oaid, PaidServer.url())
        main = Robolectric.buildActivity(RealMainActivity::class.java).setup()
        PaidServer.await { KeyValueStore.get().getBoolean("is_not_new_people") }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.realMineFragment
        ShadowLooper.idleMainLooper()
        // The tag is the destination id as a string. The cast fails if a different fragment holds
        // that tag.
        return activity.supportFragmentManager.findFragmentByTag(R.id.realMineFragment.toString()) as RealMineFragment
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun click(id: Int) = activity.findViewById<View>(id)!!.performClick()

    /**
     * As a member, tv_open_vip opens a dialog tagged CancelRightDialog in the fragment's child
     * manager. Idling first makes sure the dialog's view exists before tv_agree is pressed.
     */
    private fun confirmCancel(mine: RealMineFragment) {
        click(R.id.tv_open_vip)
        ShadowLooper.idleMainLooper()
        (mine.childFragmentManager.findFragmentByTag("CancelRightDialog") as DialogFragment).requireView().findViewById<View>(R.id.tv_agree)!!.performClick()
    }

    @Test
    fun vipSeesNameAvatarExpiryAndCancelsThroughTheServer() {
        val mine = open("mine-vip", true)
        assertEquals(user.getString("name"), text(R.id.tv_name))
        PaidServer.await { activity.findViewById<ImageView>(R.id.iv_avatar)!!.drawable != null }
        // The expiry is expected 30 days from today, in LocalDate's yyyy-MM-dd form.
        assertEquals("超级会员 | 到期：" + LocalDate.now().plusDays(30), text(R.id.tv_vip_state))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_vip)!!.visibility)

        // A purchase opens another main screen over this one; back closes it again.
        main.pause().stop()
        // The second screen is built and paused while the first is stopped, and the first resumes
        // before the second is destroyed. The cancel that follows must still reach the first
        // screen's views.
        val bought = Robolectric.buildActivity(RealMainActivity::class.java).setup().pause()
        main.restart().resume()
        bought.stop().destroy()
        confirmCancel(mine)
        // Both the toast and the button text must change before the VIP badge is checked.
        PaidServer.await { ShadowToast.getTextOfLatestToast() == "解除成功" && text(R.id.tv_open_vip) == "立即开通" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_vip)!!.visibility)

        // is_vip is set by hand so the same button shows the dialog again. This time the cancel is
        // expected to end with the other toast.
        KeyValueStore.get().putBoolean("is_vip", true)
        confirmCancel(mine)
        PaidServer.await { ShadowToast.getTextOfLatestToast() == "解除失败" }
    }

    @Test
    fun recreatedScreenDropsTheCancelDialogAndOpensWithoutUserInfo() {
        open("mine-recreated", true)
        click(R.id.tv_open_vip)
        ShadowLooper.idleMainLooper()
        // user_info is cleared before recreate, so the new screen has no stored user and shows an
        // empty name.
        KeyValueStore.get().put("user_info", null)
        main.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals("", text(R.id.tv_name))
        // Walks every fragment and its child fragments recursively, so a dialog nested at any
        // depth is found.
        fun dialogs(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + dialogs(it.childFragmentManager) }
        assertEquals(emptyList<Fragment>(), dialogs(activity.supportFragmentManager).filterIsInstance<CancelConfirmDialog>())
    }

    @Test
    fun freeUserOpensThePayPageAndEachRowItsScreen() {
        open("mine-free", false)
        assertEquals("超级会员", text(R.id.tv_vip_state))
        // Only the b address is set, and the free user's pay page is expected to open it.
        KeyValueStore.get().putString("isPayUrlB", "http://127.0.0.1/b")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each click is followed by taking the next start, so opened lines up with the ids index
        // for index. clConnect, clPrivacy and clService all open PrivacyActivity and differ only
        // by the type extras 2, 1 and 0.
        val opened = listOf(R.id.tv_open_vip, R.id.clConnect, R.id.clPrivacy, R.id.clService, R.id.clOrder, R.id.clRefund, R.id.clAbout)
            .map { click(it); app.nextStartedActivity }
        assertEquals(listOf(PayWebViewActivity::class.java, PrivacyActivity::class.java, PrivacyActivity::class.java, PrivacyActivity::class.java,
            RealBoughtOrderActivity::class.java, RealCommonWebActivity::class.java, AboutActivity::class.java).map { it.name }, opened.map { it.component!!.className })
        assertEquals("mine", KeyValueStore.get().getString("tracker_order_entrance"))
        assertEquals("http://127.0.0.1/b", opened[0].getStringExtra("extra_url"))
        assertEquals(listOf(2, 1, 0), opened.subList(1, 4).map { it.getIntExtra("type", -1) })
        // The refund row opens the common web screen with the server's web/refund.html address.
        assertEquals(listOf("退款服务", PaidServer.url() + "web/refund.html"), listOf(opened[5].getStringExtra("extra_title"), opened[5].getStringExtra("extra_url")))
    }
}
