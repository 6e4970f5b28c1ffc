/*
 * Robolectric test that runs once for each of several stored modes. For each mode it shows
 * VideoTutorialDialog over an activity, checks the title and non-empty text, clicks start and
 * checks the dialog is gone.
 */
package app.dialog

import android.os.Looper
import com.belvovia.common.activity.AboutActivity
import mode.ModeHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scan.ScanType

@RunWith(RobolectricTestRunner::class)
class VideoTutorialDialogTest {
    @Test
    fun fillsTitleAndTextForTheModeAndClosesOnStart() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // FOUR_CODE and NINE_CODE expect the same title.
        val expected = mapOf(
            ScanType.ONE_CODE.code to "文档扫描",
            ScanType.TWO_CODE.code to "证件扫描",
            ScanType.THREE_CODE.code to "拍照翻译",
            ScanType.FOUR_CODE.code to "提取文字",
            ScanType.NINE_CODE.code to "提取文字"
        )
        for ((mode, title) in expected) {
            ModeHolder.setMode(mode)
            val dialog = VideoTutorialDialog()
            dialog.show(activity.supportFragmentManager, "tutorial")
            // Idling the main looper runs the pending fragment transaction, so the dialog's views
            // exist before they are read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(title, dialog.titleText!!.text.toString())
            assertEquals(true, dialog.contentText!!.text.isNotEmpty())

            dialog.startButton!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A missing tag shows that the start button dismissed the dialog, so the next mode's
            // show can reuse the tag.
            assertNull(activity.supportFragmentManager.findFragmentByTag("tutorial"))
        }
    }
}
