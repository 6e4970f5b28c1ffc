/*
 * Runs the paid scan flow end to end. A picture is imported through the camera screen's gallery
 * and run through the generating screen against a local stub server, then the result screen is
 * checked for each scan mode. Before each test the service URLs in AppConfig are pointed at the
 * stub's port and a token is fetched. After each test the server is stopped. import, generate and
 * open chain together: each hands the intent the previous screen started to the next, and open
 * fails if that intent names another activity. Waits use idleUntil, which runs the main looper and
 * fails after 30 seconds.
 */
package com.belvovia.app_real.activity

import com.belvovia.app_real.idleUntil
import com.belvovia.app_real.textPicture
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.auth.AccessTokenFetcher
import com.belvovia.app_real.R
import com.sun.net.httpserver.HttpServer
import mode.ModeHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import utils.ImageHelper
import utils.KeyValueStore
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ScanFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is then read back from server.address.
        server = StubServer.start(0)
        pointAt(server.address.port, "ocr_token_url", "ocr_text_url", "doc_scan_url", "id_card_url", "image_translate_url")
        // idleUntil blocks until a token is present or fails after 30 seconds, so every test
        // starts with a token.
        AccessTokenFetcher.refreshAccessToken()
        idleUntil { AccessTokenFetcher.accessToken.isNotEmpty() }
    }

    @After
    fun stopServer() = server.stop(0)

    private fun pointAt(port: Int, vararg keys: String) {
        for (key in keys) {
            AppConfig.settings.setProperty(key, AppConfig.getInstance().getString(key).replace(Regex(":\\d+/"), ":$port/"))
        }
    }


    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Takes the next plain start off the application's queue, or null when there is none.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Checks the class name before building, so a wrong next screen fails here and the message
     * shows both names.
     */
    private inline fun <reified T : Activity> open(intent: Intent?): T {
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Imports the files through the paid camera screen's gallery; answers the camera and what it started. */
    private fun import(mode: ScanType, vararg files: File): Pair<RealCameraActivity, Intent> {
        // The ScanType code is stored through ModeHolder before the camera screen is built.
        ModeHolder.setMode(mode.code)
        val camera = Robolectric.buildActivity(RealCameraActivity::class.java).setup().get()
        camera.view<View>(R.id.iconGallery).performClick()
        var pick: Intent
        // Other starts-for-result are skipped until the gallery pick with ACTION_GET_CONTENT. The
        // loop throws once that queue runs out.
        do pick = shadowOf(camera).nextStartedActivityForResult.intent while (pick.action != Intent.ACTION_GET_CONTENT)
        val uris = files.map { Uri.fromFile(it) }
        // All uris go into one ClipData: the first seeds it and the rest are added as items in
        // order, so two files give two items in the order passed. files must not be empty, or
        // uris[0] throws.
        val data = Intent().apply { clipData = ClipData.newRawUri("", uris[0]).also { c -> uris.drop(1).forEach { c.addItem(ClipData.Item(it)) } } }
        // Earlier starts are cleared, so started() can only see what handling the result begins.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, data)
        // Plain starts are checked first, then starts for result. This covers both the one-picture
        // path straight to generating and the several-picture path through the preview.
        return camera to (started() ?: shadowOf(camera).nextStartedActivityForResult.intent)
    }

    /** Runs the generating screen to its end; answers what it started. */
    private fun generate(intent: Intent): Intent? {
        val generating = open<RealPhotoGeneratingActivity>(intent)
        var result: Intent? = null
        // The started intent is read inside the condition at the moment the screen is finishing,
        // before further idling. result stays null if the screen finished without starting
        // anything.
        idleUntil { generating.isFinishing.also { if (it) result = started() } }
        return result
    }

    @Test
    fun scansEndOnTheImageResultAndAPictureOpensFullScreen() {
        val page = open<RealImageResultActivity>(generate(import(ScanType.ONE_CODE, textPicture("SCAN ME")).second))
        val image = page.view<LinearLayout>(R.id.images).getChildAt(0) as ImageView
        val scanned = (image.drawable as BitmapDrawable).bitmap
        // For one line, textPicture draws a canvas 520 wide and 80 + 20 = 100 high. A bitmap
        // narrower than 520 and under 100 high shows that the result is a crop of the printed
        // line.
        assertTrue(scanned.width in 100 until 520 && scanned.height < 100)

        image.performClick()
        val big = open<RealBigImageActivity>(started())
        assertEquals(scanned, (big.view<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap)
        big.view<View>(R.id.btnClose).performClick()
        assertTrue(big.isFinishing)

        val sides = mutableListOf<String>()
        // A second server stands in front of the stub for id_card_url. It records each request's
        // card_side query value, re-sends the body by POST to the stub with the same path and
        // query, and copies back the stub's status and body.
        val spy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        spy.createContext("/") { exchange ->
            sides += Regex("card_side=(\\w+)").find(exchange.requestURI.rawQuery)!!.groupValues[1]
            val conn = URL("http://127.0.0.1:${server.address.port}${exchange.requestURI}").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.outputStream.use { exchange.requestBody.copyTo(it) }
            val body = conn.inputStream.readBytes()
            exchange.sendResponseHeaders(conn.responseCode, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        spy.start()
        // Only id_card_url moves to the spy. Every other URL keeps the stub's port.
        pointAt(spy.address.port, "id_card_url")
        val (_, preview) = import(ScanType.TWO_CODE, textPicture("FRONT"), textPicture("BACK"))
        // Next on the preview leads to the generating screen.
        open<LookMorePhotoActivity>(preview).view<View>(R.id.tvNext).performClick()
        val cards = open<RealImageResultActivity>(generate(started()!!))
        spy.stop(0)
        // The two requests carry the sides FRONT and then BACK, in the order the pictures were
        // imported.
        assertEquals(listOf("FRONT", "BACK"), sides)
        assertEquals(2, cards.view<LinearLayout>(R.id.images).childCount)
    }

    @Test
    fun textModesEndOnTheTextResult() {
        // The flag must start false, so the check after the first translation shows the flow set
        // it.
        assertFalse(KeyValueStore.get().getBoolean("not_show_interstitial_flag"))
        val translated = open<RealTextResultActivity>(generate(import(ScanType.THREE_CODE, textPicture("HELLO WORLD")).second))
        // As the expected strings show, each recognized line ends with a newline.
        assertEquals("HELLO WORLD\n", translated.view<TextView>(R.id.tvContent).text.toString())
        assertEquals("拍照翻译", translated.view<TextView>(R.id.tvTitle).text.toString())
        assertTrue(KeyValueStore.get().getBoolean("is_not_new_people") && KeyValueStore.get().getBoolean("not_show_interstitial_flag"))

        val extracted = open<RealTextResultActivity>(generate(import(ScanType.FOUR_CODE, textPicture("COPY ME")).second))
        assertEquals("文字提取", extracted.view<TextView>(R.id.tvTitle).text.toString())
        // In this mode tvSave puts the content on the clipboard.
        extracted.view<View>(R.id.tvSave).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("COPY ME\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun severalPhotosArePreviewedThenGeneratedInOrder() {
        val (camera, intent) = import(ScanType.FOUR_CODE, textPicture("FIRST PAGE"), textPicture("SECOND PAGE"))
        val preview = open<LookMorePhotoActivity>(intent)
        val index = preview.view<TextView>(R.id.tvIndex)
        assertEquals("1/2", index.text.toString())
        preview.view<ViewPager2>(R.id.viewPager).currentItem = 1
        assertEquals("2/2", index.text.toString())

        // Back on the preview opens a dialog tagged SplashDialog. answer idles so the dialog
        // exists, presses one button, and idles again so its action runs.
        preview.onBackPressedDispatcher.onBackPressed()
        fun answer(button: Int) {
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = (preview.supportFragmentManager.findFragmentByTag("SplashDialog") as DialogFragment).dialog as AlertDialog
            dialog.getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The negative button keeps the preview open. The positive one finishes it with RESULT_OK.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(preview.isFinishing)
        preview.onBackPressedDispatcher.onBackPressed()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(preview.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)

        // The same intent is opened again, so a new preview is built from the two imported
        // pictures.
        val again = open<LookMorePhotoActivity>(intent)
        again.view<View>(R.id.tvNext).performClick()
        // Next finishes both the preview and the camera screen under it.
        assertTrue(again.isFinishing && camera.isFinishing)
        val result = open<RealTextResultActivity>(generate(started()!!))
        // photoCache holds each page's text in import order, while the result screen shows the
        // last page.
        assertEquals(listOf("FIRST PAGE\n", "SECOND PAGE\n"), ImageHelper.photoCache)
        assertEquals("SECOND PAGE\n", result.view<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun failedRequestToastsAndCloses() {
        // A file holding plain text under a .png name, so it can't be read as an image.
        val junk = File.createTempFile("junk", ".png").apply { writeText("not a picture") }
        // generate answers null because the generating screen finishes without starting a result
        // screen.
        assertEquals(null, generate(import(ScanType.ONE_CODE, junk).second))
        assertEquals("image format error", ShadowToast.getTextOfLatestToast())
    }
}
