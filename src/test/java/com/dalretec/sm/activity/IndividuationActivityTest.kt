/*
 * Checks that tapping the individuation icon flips the boolean stored under "individuation" in
 * KeyValueStore and swaps the icon. It also checks that a newly built activity shows the flipped
 * state. Icons arrive asynchronously, so they are compared by polling one pixel of the loaded
 * bitmap.
 */
package com.dalretec.sm.activity

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.dalretec.sm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class IndividuationActivityTest {
    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms each round, until the
     * view holds a BitmapDrawable, then returns its pixel at (1, 1). It throws if no bitmap
     * arrives.
     */
    private fun iconColour(view: ImageView): Int {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            (view.drawable as? BitmapDrawable)?.let { return it.bitmap.getPixel(1, 1) }
            Thread.sleep(20)
        }
        throw AssertionError("no icon loaded")
    }

    @Test
    fun tapFlipsTheStoredFlagAndIconAndTheValueSurvivesARestart() {
        val first = Robolectric.buildActivity(IndividuationActivity::class.java).setup()
        val icon = first.get().findViewById<ImageView>(R.id.ivIndividuation)!!
        val off = iconColour(icon)
        assertFalse(KeyValueStore.get().getBoolean("individuation"))

        // Clearing the drawable first makes the next iconColour wait for the newly loaded icon
        // instead of reading the old one.
        icon.setImageDrawable(null)
        icon.performClick()
        assertTrue(KeyValueStore.get().getBoolean("individuation"))
        val on = iconColour(icon)
        assertTrue(on != off)
        // The first instance is destroyed before the second is built, so the second can learn the
        // state only from storage.
        first.destroy()

        val again = Robolectric.buildActivity(IndividuationActivity::class.java).setup()
        assertEquals(on, iconColour(again.get().findViewById<ImageView>(R.id.ivIndividuation)!!))
    }
}
