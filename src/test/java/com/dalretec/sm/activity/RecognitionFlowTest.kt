/*
 * End-to-end Robolectric tests of the recognition flow. A mode is set in ModeHolder and
 * CameraActivity's gallery button is clicked. The picker result is fed back with file URIs, and
 * PhotoGeneratingActivity is run until it finishes. The Intent it started, if any, then opens
 * CommonResultActivity. Before each test a StubServer is started on a free port and the four
 * recognition URLs in AppConfig.settings are rewritten to that port; after each test it is
 * stopped. Failure cases rewrite single URLs or stop the server, and expect the failure toast and
 * no next screen.
 */
package com.dalretec.sm.activity

import com.belvovia.app_real.idleUntil
import com.belvovia.app_real.textPicture
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalretec.sm.R
import app.ocr.OcrApiClient
import mode.ModeHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import scan.ScanType
import config.AppConfig
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class RecognitionFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Replaced inside failedRecognitionToastsAndCloses after being stopped there, so that
     * stopServer still has a running instance to stop.
     */
    private lateinit var server: com.sun.net.httpserver.HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which pointAt then reads from the bound
        // address.
        server = StubServer.start(0)
        pointAt(server.address.port)
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Replaces each ":digits/" segment in the four URLs with the given port; for port 51234,
     * ":8080/recognition/text" becomes ":51234/recognition/text".
     */
    private fun pointAt(port: Int) {
        for (key in listOf("ocr_text_url", "ocr_handwriting_url", "image_classify_url", "car_classify_url")) {
            AppConfig.settings.setProperty(key, AppConfig.getInstance().getString(key).replace(Regex(":\\d+/"), ":$port/"))
        }
    }


    /**
     * Non-null lookups that fail at the lookup itself when an id is missing, rather than at a
     * later use.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Pops the next Intent the application recorded as started, or null; each call consumes one,
     * so the order of calls matters.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** Imports the files through the camera screen's gallery and runs the generating screen to its end. */
    private fun generate(mode: ScanType, vararg files: File): Pair<Activity, Intent?> {
        // The returned pair holds the generating activity and the Intent it had started by the
        // time it was finishing, or null when it started nothing.
        ModeHolder.setMode(mode.code)
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.view<View>(R.id.iconGallery).performClick()
        var pick: Intent
        // Loops over the started-for-result Intents until it reaches the ACTION_GET_CONTENT
        // picker.
        do pick = shadowOf(camera).nextStartedActivityForResult.intent while (pick.action != Intent.ACTION_GET_CONTENT)
        val uris = files.map { Uri.fromFile(it) }
        // The first URI seeds the ClipData and the rest are added as further items, so at least
        // one file is required or uris[0] throws.
        val data = Intent().apply { clipData = ClipData.newRawUri("", uris[0]).also { c -> uris.drop(1).forEach { c.addItem(ClipData.Item(it)) } } }
        // Clears earlier starts so that started() below returns the Intent produced by handing
        // back this result.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, data)
        val generating = Robolectric.buildActivity(PhotoGeneratingActivity::class.java, started()).setup().get()
        var result: Intent? = null
        // Captures the started Intent at the moment the activity is finishing, before any later
        // step can consume it.
        idleUntil { generating.isFinishing.also { if (it) result = started() } }
        return generating to result
    }

    /**
     * Fails unless the flow ended by opening CommonResultActivity, then builds that activity from
     * the same Intent.
     */
    private fun result(mode: ScanType, vararg files: File): CommonResultActivity {
        val (_, intent) = generate(mode, *files)
        assertEquals(CommonResultActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(CommonResultActivity::class.java, intent).setup().get()
    }

    /**
     * The text under test sits in the titleBar view inside commonLayout.
     */
    private fun caption(activity: Activity) = activity.view<View>(R.id.commonLayout).view<TextView>(R.id.titleBar).text.toString()

    @Test
    fun eachModeEndsOnItsResultScreen() {
        val photo = textPicture("HELLO WORLD", "SCAN 2024")
        // Text mode expects one line per line of text in the picture, each line ending in a
        // newline.
        assertEquals("HELLO WORLD\nSCAN 2024\n", caption(result(ScanType.FOUR_CODE, photo)))
        assertTrue(caption(result(ScanType.FIVE_CODE, photo)).contains("主色为白色"))
        assertTrue(caption(result(ScanType.NINE_CODE, photo)).startsWith("白色车辆\n"))
        // EIGHT_CODE shows the save-photo button and an image whose bitmap must measure 520 by
        // 180.
        val erased = result(ScanType.EIGHT_CODE, photo)
        assertEquals(View.VISIBLE, erased.view<View>(R.id.ivSavePhoto).visibility)
        val bitmap = (erased.view<ImageView>(R.id.logo).drawable as BitmapDrawable).bitmap
        assertEquals(520 to 180, bitmap.width to bitmap.height)

        // Calls OcrApiClient.classifyImage directly with solid 40 by 40 PNGs in four colours. The
        // first result keyword must be the colour name followed by 色图片, and the error callback
        // turns any failure into an assertion error.
        for ((rgb, name) in listOf(0xff0000 to "红", 0x00ff00 to "绿", 0x0000ff to "蓝", 0xffff00 to "黄")) {
            val picture = BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 40) for (y in 0 until 40) setRGB(x, y, rgb) }
            val file = File.createTempFile("colour", ".png").also { ImageIO.write(picture, "png", it) }
            OcrApiClient.classifyImage(file.path, { assertEquals(name + "色图片", it.result[0].keyword) }, { throw AssertionError(it) })
        }
    }

    @Test
    fun severalPhotosOpenTheResultAfterTheLast() {
        val result = result(ScanType.FOUR_CODE, textPicture("FIRST PAGE"), textPicture("SECOND PAGE"))
        // Two pictures yield their texts joined by an empty line, and nothing else is started once
        // the result opens.
        assertEquals("FIRST PAGE\n\nSECOND PAGE\n", caption(result))
        assertEquals(null, started())
    }

    @Test
    fun failedRecognitionToastsAndCloses() {
        // A file that is not an image must end with the failure toast and no result Intent.
        val junk = File.createTempFile("junk", ".png").apply { writeText("not a picture") }
        val (_, answer) = generate(ScanType.FOUR_CODE, junk)
        assertEquals(null, answer)
        assertEquals("生成失败", ShadowToast.getTextOfLatestToast())

        val textUrl = AppConfig.getInstance().getString("ocr_text_url")
        // Pointing at a missing path gives a reply the client cannot use; the URL is restored
        // right after, so later steps in this test use the real one.
        AppConfig.settings.setProperty("ocr_text_url", textUrl.replace("/recognition/text", "/missing"))
        ShadowToast.reset()
        val (_, notJson) = generate(ScanType.FOUR_CODE, textPicture("HELLO"))
        AppConfig.settings.setProperty("ocr_text_url", textUrl)
        assertEquals(null, notJson)
        assertEquals("生成失败", ShadowToast.getTextOfLatestToast())

        val classifyUrl = AppConfig.getInstance().getString("image_classify_url")
        // Handler that reads the request and replies 200 with an empty result list, so the request
        // succeeds but classification finds nothing.
        server.createContext("/nothing") { it.requestBody.readAllBytes(); it.sendResponseHeaders(200, 0); it.responseBody.use { b -> b.write("{\"log_id\":1,\"result\":[]}".toByteArray()) } }
        AppConfig.settings.setProperty("image_classify_url", classifyUrl.replace(Regex("/recognition/.*"), "/nothing"))
        ShadowToast.reset()
        val (_, nothing) = generate(ScanType.FIVE_CODE, textPicture("HELLO"))
        AppConfig.settings.setProperty("image_classify_url", classifyUrl)
        assertEquals(null, nothing)
        assertEquals("生成失败", ShadowToast.getTextOfLatestToast())

        // With the server stopped the request cannot connect; a new server is started afterwards
        // so that stopServer has one to stop.
        server.stop(0)
        val (_, down) = generate(ScanType.FIVE_CODE, textPicture("HELLO"))
        assertEquals(null, down)
        assertEquals("生成失败", ShadowToast.getTextOfLatestToast())
        server = StubServer.start(0)
    }

    @Test
    fun resultScreenCopiesSavesAndGoesBackToTheCamera() {
        val copy = result(ScanType.FOUR_CODE, textPicture("COPY ME"))
        // ivSave copies the recognised text to the clipboard.
        copy.view<View>(R.id.ivSave).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("COPY ME\n", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val erased = result(ScanType.EIGHT_CODE, textPicture("SAVE ME"))
        erased.view<View>(R.id.ivSavePhoto).performClick()
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        // The last insert into the content resolver is the saved image, which must be a PNG.
        val saved = shadowOf(app.contentResolver).insertStatements.last().contentValues
        assertEquals("image/png", saved.getAsString(MediaStore.Images.Media.MIME_TYPE))

        // ivToCamera finishes the result screen and starts CameraActivity.
        erased.view<View>(R.id.ivToCamera).performClick()
        assertTrue(erased.isFinishing)
        assertEquals(CameraActivity::class.java.name, started()!!.component!!.className)
    }
}
