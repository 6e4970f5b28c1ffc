/*
 * Checks the home tab of RealMainActivity for free users and a member. It covers the mode each
 * tile stores and the screen it opens, the pay address the buy button picks, and the reset of the
 * home banner counter. open sets LoginState's private static field login to false by reflection
 * and registers the user with PaidServer. It then builds the activity and waits for
 * is_not_new_people to be stored before any assertion.
 */
package com.belvovia.app_real.home

import android.content.Intent
import android.view.View
import com.belvovia.app_real.PaidServer
import com.belvovia.app_real.R
import com.belvovia.app_real.activity.PayWebViewActivity
import com.belvovia.app_real.activity.RealCameraActivity
import com.belvovia.app_real.activity.RealMainActivity
import com.blankj.utilcode.util.TimeUtils
import login.LoginState
import mode.ModeHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class RealHomeFragmentTest {
    private fun open(oaid: String, member: Boolean): RealMainActivity {
        LoginState::class.java.getDeclaredField("login").run { isAccessible = true; setBoolean(null, false) }
        PaidServer.user(oaid, member)
        val activity = Robolectric.buildActivity(RealMainActivity::class.java).setup().get()
        PaidServer.await { KeyValueStore.get().getBoolean("is_not_new_people") }
        return activity
    }

    /**
     * The return type is non-null, so this throws when nothing was started.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun eachTileStoresItsModeAndOpensTheCamera() {
        val activity = open("home-tiles", false)
        // Each click is read at once as a pair of mode and started class, so every pair belongs to
        // one tile.
        val opened = listOf(R.id.home_iv_banner, R.id.home_iv_one, R.id.home_iv_two, R.id.home_iv_three, R.id.home_iv_four, R.id.home_iv_five)
            .map { activity.findViewById<View>(it)!!.performClick(); ModeHolder.getMode() to started().component!!.className }
        // The banner and tiles one and two store mode 1. Tiles three, four and five store 2, 3 and
        // 4, and every tile opens the camera.
        assertEquals(listOf(1, 1, 1, 2, 3, 4).map { it to RealCameraActivity::class.java.name }, opened)
    }

    @Test
    fun buyVipStoresTheMainEntranceAndOpensThePayAddressOfTheStrategy() {
        val buy = open("home-buy", false).findViewById<View>(R.id.home_iv_buy_vip)!!
        assertEquals(View.VISIBLE, buy.visibility)
        // Both addresses are set, and isStrategyA chooses on each click: true gives the a address,
        // false gives the b address.
        KeyValueStore.get().putString("isPayUrlA", "http://127.0.0.1/a")
        KeyValueStore.get().putString("isPayUrlB", "http://127.0.0.1/b")
        val urls = listOf(true, false).map {
            KeyValueStore.get().putBoolean("isStrategyA", it)
            buy.performClick()
            started().also { intent -> assertEquals(PayWebViewActivity::class.java.name, intent.component!!.className) }.getStringExtra("extra_url")
        }
        assertEquals(listOf("http://127.0.0.1/a", "http://127.0.0.1/b"), urls)
        // The clicks also store main as the order entrance.
        assertEquals("main", KeyValueStore.get().getString("tracker_order_entrance"))
    }

    @Test
    fun vipSeesNoBuyButtonAndTheBannerCountStartsAgainOnANewDay() {
        // Seeded with a past day and a count of 5. After opening, the day is today in yyyy-MM-dd
        // and the count is 1, not 6.
        KeyValueStore.get().putString("home_ad_day", "2000-01-01")
        KeyValueStore.get().putInt("home_ad_count", 5)
        val activity = open("home-vip", true)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_iv_buy_vip)!!.visibility)
        assertEquals(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")), KeyValueStore.get().getString("home_ad_day"))
        assertEquals(1, KeyValueStore.get().getInt("home_ad_count"))
    }
}
