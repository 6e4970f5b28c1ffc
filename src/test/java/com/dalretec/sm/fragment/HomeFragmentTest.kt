/*
 * Tests MainActivity's bottom navigation and the home screen tiles. shown() reads the primary
 * navigation fragment of the NavHostFragment's child manager to tell which tab is displayed. After
 * each tile click the test checks ModeHolder's mode, the stored result_title_fake and the started
 * activity. It also checks that posting RefreshVipEvent on the EventBus starts CameraActivity.
 */
package com.dalretec.sm.fragment

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.belvovia.app_real.model.event.RefreshVipEvent
import com.dalretec.sm.R
import com.dalretec.sm.activity.CameraActivity
import com.dalretec.sm.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import eventbus.EventBus
import eventbus.EventBusHolder
import mode.ModeHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scan.ScanType
import utils.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private fun shown(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Null-safe, so it returns null when nothing was started.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun mainOpensOnHomeAndEachTabReachesItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(shown(activity) is HomeFragment)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        tabs.selectedItemId = R.id.mineFragment
        // Navigation is carried out on the main looper, which must be idled before the shown
        // fragment is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(activity) is MineFragment)
        tabs.selectedItemId = R.id.homeFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(activity) is HomeFragment)
    }

    @Test
    fun eachTileStoresModeAndTitleAndOpensCameraAsDoesARefreshVipEvent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each tile id with the ScanType and title it must store; the ids and modes do not share
        // numbers, for example image_three maps to EIGHT_CODE.
        val tiles = listOf(
            Triple(R.id.image_four, ScanType.FOUR_CODE, "文字提取"),
            Triple(R.id.image_five, ScanType.FIVE_CODE, "万物识别"),
            Triple(R.id.image_three, ScanType.EIGHT_CODE, "试卷擦除"),
            Triple(R.id.image_two, ScanType.NINE_CODE, "车型识别"),
        )
        for ((id, type, title) in tiles) {
            activity.findViewById<View>(id)!!.performClick()
            assertEquals(type.code, ModeHolder.getMode())
            assertEquals(title, KeyValueStore.get().getString("result_title_fake"))
            // nextStarted consumes the start, so each tile's check sees only its own click.
            assertEquals(CameraActivity::class.java.name, nextStarted())
        }

        // Posts RefreshVipEvent(true) under its class name with zero delay, and idling the looper
        // delivers it.
        EventBusHolder.get(EventBus::class.java).post(RefreshVipEvent::class.java.name, RefreshVipEvent(true), 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CameraActivity::class.java.name, nextStarted())
    }
}
