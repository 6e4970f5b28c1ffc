/*
 * Tests TextResultActivity, which receives its text in a content extra. It shows the text and a
 * title, adds a history entry to ModeHolder's JSON history, copies the text to the clipboard, and
 * leaves for MainActivity or CameraActivity. The history is read back by parsing
 * ModeHolder.getHistoryJson() into ResultHistoryModel objects with Gson.
 */
package com.dalretec.sm.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belvovia.app_real.model.ResultHistoryModel
import com.blankj.utilcode.util.GsonUtils
import com.dalretec.sm.R
import com.google.gson.reflect.TypeToken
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
class TextResultActivityTest {
    /**
     * A getter, so each access fetches the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(content: String, fastJump: Boolean = false): TextResultActivity {
        val intent = Intent(app, TextResultActivity::class.java).putExtra("content", content).putExtra("is_fast_jump", fastJump)
        return Robolectric.buildActivity(TextResultActivity::class.java, intent).setup().get()
    }

    private fun history(): List<ResultHistoryModel> =
        GsonUtils.fromJson(ModeHolder.getHistoryJson(), object : TypeToken<List<ResultHistoryModel>>() {}.type)

    /**
     * Throws if nothing was started; each call consumes one start.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity.component!!.className

    @Test
    fun showsContentAndTitleCopiesAndLeavesForHomeOrCamera() {
        ModeHolder.setMode(ScanType.FOUR_CODE.code)
        val first = open("hello")
        assertEquals("hello", first.findViewById<TextView>(R.id.input)!!.text.toString())
        // With no result_title_fake stored, the title is 拍照翻译, the same prefix the history entry
        // uses.
        assertEquals("拍照翻译", first.findViewById<TextView>(R.id.textThree)!!.text.toString())
        assertEquals(listOf("拍照翻译：hello" to ScanType.FOUR_CODE.code), history().map { it.desc to it.code })

        first.findViewById<View>(R.id.tvSave)!!.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())

        first.findViewById<View>(R.id.ivGoHome)!!.performClick()
        assertTrue(first.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted())

        // A stored result_title_fake replaces the title on the next open.
        KeyValueStore.get().putString("result_title_fake", "文字提取")
        val second = open("again")
        assertEquals("文字提取", second.findViewById<TextView>(R.id.textThree)!!.text.toString())
        second.findViewById<View>(R.id.tvToCamera)!!.performClick()
        assertTrue(second.isFinishing)
        assertEquals(CameraActivity::class.java.name, nextStarted())
    }

    @Test
    fun historyKeepsAtMostTwentyAndAFastJumpSavesNone() {
        // Twenty stored entries fill the history. Adding one drops the oldest, old1, and appends
        // the new entry at the end, so twenty remain.
        val old = (1..20).map { ResultHistoryModel("", "old$it", "", 1) }
        ModeHolder.saveHistoryJson(GsonUtils.toJson(old))
        open("new")
        val kept = history()
        assertEquals(listOf("old2") + (3..20).map { "old$it" } + "拍照翻译：new", kept.map { it.desc })

        // is_fast_jump set to true shows the content but leaves the history exactly as it was.
        open("skipped", fastJump = true)
        assertEquals(kept, history())
    }
}
