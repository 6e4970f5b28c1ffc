/*
 * Checks which navigation graph and bottom tabs RealMainActivity builds for a logged-out member
 * and for a logged-in user with the task module, and what it stores from the server's user answer.
 * graph finds the one NavHostFragment and tabs finds the bottom bar. logOut sets LoginState's
 * private field login to false by reflection. It passes null as the receiver, so the field must be
 * static.
 */
package com.belvovia.app_real.activity

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.task.TaskUtils
import com.belvovia.app_real.PaidServer
import com.belvovia.app_real.R
import com.belvovia.app_real.model.event.RefreshMineEvent
import com.belvovia.common.model.UserInfoModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrabex.task.Manager
import eventbus.EventBus
import eventbus.EventBusHolder
import kotlinx.coroutines.Dispatchers
import login.LoginState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import utils.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class RealMainActivityTest {
    /**
     * single() fails unless exactly one NavHostFragment is attached.
     */
    private fun graph(activity: RealMainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController

    private fun tabs(activity: RealMainActivity) = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!

    private fun logOut() = LoginState::class.java.getDeclaredField("login").run { isAccessible = true; setBoolean(null, false) }

    @Test
    fun loggedOutShowsDefaultGraphStoresTheUserAnswerAndAClosedAdOpensTheCamera() {
        logOut()
        // The RefreshMineEvent key is cleared first, so an event left on the bus by an earlier
        // test can't satisfy the check below.
        EventBusHolder.get(EventBus::class.java).unregister(RefreshMineEvent::class.java.name)
        val user = PaidServer.user("main-member", true)
        // Set to true beforehand, so the later read shows the activity overwrote it with false.
        // That read defaults to true, so a missing key can't pass either.
        KeyValueStore.get().putBoolean("is_bind_phone", true)
        val activity = Robolectric.buildActivity(RealMainActivity::class.java).setup().get()
        assertEquals(R.id.real_nav_graph, graph(activity).graph.id)
        assertNull(tabs(activity).menu.findItem(R.id.taskMainFragment))

        // Both the VIP flag and a non-empty refund URL must be stored before the user, phone and
        // refund checks run.
        PaidServer.await { KeyValueStore.get().getBoolean("is_vip") && KeyValueStore.get().getString("refund_url").isNotEmpty() }
        assertEquals(user.getString("userId"), KeyValueStore.get().decode("user_info", UserInfoModel::class.java)!!.userId)
        assertFalse(KeyValueStore.get().getBoolean("is_bind_phone", true))
        assertEquals(PaidServer.url() + "web/refund.html", KeyValueStore.get().getString("refund_url"))
        var event: RefreshMineEvent? = null
        // The observer only registers after the activity has started. The assertion needs the
        // event posted during startup to still reach it once the main looper idles.
        EventBusHolder.get(EventBus::class.java).observe<RefreshMineEvent>(activity, RefreshMineEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, true) { event = it }
        ShadowLooper.idleMainLooper()
        assertEquals(RefreshMineEvent(true), event)

        // With empty ids and a zero, showAd is expected to end with RealCameraActivity started.
        activity.adRewardManager.showAd("", "", "", 0)
        assertEquals(RealCameraActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggedInWithTaskModuleOpensTheTaskTabWhichGoesOnLogOut() {
        val user = PaidServer.user("main-task", false)
        // The gold list is cleared, so the wait below only passes once login has loaded a fresh
        // one.
        TaskUtils.setGoldList(null)
        // The server answer holds userId as a string, so it is parsed to Long for login.
        LoginState.login(RuntimeEnvironment.getApplication(), user.getString("userId").toLong(), "main-task", PaidServer.url())
        PaidServer.await { TaskUtils.goldList != null && Manager.getInstance().main != null }
        val controller = Robolectric.buildActivity(RealMainActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(R.id.real_nav_graph_money, graph(activity).graph.id)
        assertEquals(R.id.taskMainFragment, graph(activity).currentDestination!!.id)
        assertEquals(R.id.taskMainFragment, tabs(activity).selectedItemId)

        // After logout, a pause and resume is enough for the tab menu to drop the task tab. The
        // activity is not recreated.
        logOut()
        controller.pause().resume()
        assertNull(tabs(activity).menu.findItem(R.id.taskMainFragment))
    }
}
