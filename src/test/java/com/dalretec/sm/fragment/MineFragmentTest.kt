/*
 * Tests the rows, badge and version of MineFragment as hosted by MineActivity. open() stores
 * is_vip before building, so the fragment reads the wanted state when it is created. Each row
 * click is followed by reading the Intent it started.
 */
package com.dalretec.sm.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belvovia.app_real.order.activity.RealBoughtOrderActivity
import com.belvovia.common.activity.AboutActivity
import com.belvovia.common.activity.PrivacyActivity
import com.dalretec.sm.R
import com.dalretec.sm.activity.IndividuationActivity
import com.dalretec.sm.activity.MineActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private fun open(vip: Boolean): MineActivity {
        KeyValueStore.get().putBoolean("is_vip", vip)
        return Robolectric.buildActivity(MineActivity::class.java).setup().get()
    }

    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun eachRowOpensItsScreen() {
        val activity = open(false)
        // Clicks the six rows in order and pops one started Intent per click, so the list lines up
        // with the layouts.
        val rows = listOf(R.id.layoutOne, R.id.layoutTwo, R.id.layoutThree, R.id.layoutFour, R.id.layoutFive, R.id.layoutSix)
            .map { id -> activity.findViewById<View>(id)!!.performClick(); started() }
        assertEquals(
            listOf(RealBoughtOrderActivity::class.java.name, IndividuationActivity::class.java.name, PrivacyActivity::class.java.name,
                PrivacyActivity::class.java.name, PrivacyActivity::class.java.name, AboutActivity::class.java.name),
            rows.map { it.component!!.className }
        )
        // The three PrivacyActivity rows pass type 0, 1 and 2; a -1 here would mean the extra is
        // missing.
        assertEquals(listOf(0, 1, 2), rows.subList(2, 5).map { it.getIntExtra("type", -1) })
    }

    @Test
    fun badgeFollowsVipAndVersionIsShown() {
        val member = open(true)
        // imageEight is the badge, VISIBLE for a member and GONE otherwise.
        assertEquals(View.VISIBLE, member.findViewById<View>(R.id.imageEight)!!.visibility)
        // The version is shown with a V prefix.
        assertEquals("V1.0.3", member.findViewById<TextView>(R.id.textSeven)!!.text.toString())
        assertEquals(View.VISIBLE, member.findViewById<View>(R.id.content)!!.visibility)
        assertEquals(View.GONE, open(false).findViewById<View>(R.id.imageEight)!!.visibility)

        // After recreate, the restored fragment must not be added a second time, which leaves
        // exactly one MineFragment.
        val recreated = Robolectric.buildActivity(MineActivity::class.java).setup().recreate().get()
        assertEquals(1, recreated.supportFragmentManager.fragments.filterIsInstance<MineFragment>().size)
    }
}
