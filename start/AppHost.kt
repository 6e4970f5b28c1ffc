import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host for the README's start command: it launches the manifest's launcher activity under
 * Robolectric, follows each screen that the app starts, runs each for a while as a device would,
 * and saves a picture of the windows it shows under target/screens. Where the first screen asks
 * for consent, it agrees, as a new user would.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    private val out = File("target/screens")
    private var pictures = 0

    @Test
    fun start() {
        out.mkdirs()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        while (intent != null && screens++ < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            run(20)
            save(activity)
            agree(activity)?.let {
                it.performClick()
                run(20)
                save(activity)
            }
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /** Runs the main thread for the given seconds of device time, letting background work finish. */
    private fun run(seconds: Int) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The windows on screen: the activity's first, then those over it. */
    private fun windows(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<String>
        val screen = activity.window.decorView
        val views = names.map { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View }
        return listOf(screen) + views.filter { it !== screen && owner(it.context) === activity }
    }

    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    private fun agree(activity: Activity): View? = windows(activity).drop(1).firstNotNullOfOrNull { root -> find(root) { it is TextView && it.text.startsWith("同意") } }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Draws every window, the screen first and its dialogs over it, into one picture. */
    private fun save(activity: Activity) {
        val windows = windows(activity).filter { it.width > 0 && it.height > 0 }
        val screen = windows.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows) {
            canvas.save()
            canvas.translate((screen.width - window.width) / 2f, (screen.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val file = File(out, "%02d-%s.png".format(++pictures, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
