/*
 * Robolectric tests of SplashActivity's start-up: the privacy dialog, the choice of device id,
 * attribution through Tracking, which screen opens next, and the loading text. Each launch passes
 * a launch_type extra and calls PaidServer.url() first. started() waits until the activity is
 * finishing and the user info, pay URL and strategy values are stored. It then takes the one
 * Intent that was started and checks that nothing else starts after 16 more seconds. Values in
 * KeyValueStore and the tracking preferences carry across launches within a test, and a system
 * property turns a launch into a campaign install.
 */
package com.dalretec.sm.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.TextPaint
import androidx.fragment.app.DialogFragment
import com.belvovia.app_real.PaidServer
import com.belvovia.app_real.activity.PayWebViewActivity
import com.belvovia.app_real.activity.RealMainActivity
import com.dalretec.sm.R
import com.jalrabex.task.Manager
import com.reyun.tracking.sdk.Tracking
import login.LoginState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.KeyValueStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = KeyValueStore.get()

    @After
    fun organic() {
        System.clearProperty("reyun.campaign")
    }

    private fun launch(launchType: Int = 1): SplashActivity {
        PaidServer.url()
        val intent = Intent(app, SplashActivity::class.java).putExtra("launch_type", launchType)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** The attribution stand-in answers once per install; this lets it answer the next start too. */
    private fun answerAttributionAgain() = app.getSharedPreferences("reyun_tracking", Context.MODE_PRIVATE).edit().clear().commit()

    private fun privacyDialog(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag("SplashDialog") as DialogFragment?

    /** The one screen that the start opens: none other follows, even once the 15 s fallback has passed. */
    private fun started(activity: SplashActivity): Intent {
        // Polls until all of these hold: the activity is finishing, user_info and isPayUrlA are
        // non-empty, and a strategy is set, meaning isStrategyA is true or strategyNum is above 0.
        PaidServer.await {
            activity.isFinishing && store.getString("user_info").isNotEmpty() && store.getString("isPayUrlA").isNotEmpty() &&
                (store.getBoolean("isStrategyA") || store.getInt("strategyNum") > 0)
        }
        // The Intent is taken before idling, so the null check below sees only starts made during
        // the extra 16 seconds.
        val next = shadowOf(activity).nextStartedActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertNull(shadowOf(activity).nextStartedActivity)
        return next
    }

    @Test
    fun privacyDialogCancelClosesAgreeGoesOnAndLaterStartsSkipIt() {
        // With no oaid stored, this ANDROID_ID becomes the device id saved when the user agrees.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        val first = launch()
        // Cancel finishes the activity without storing agreement.
        privacyDialog(first)!!.dialog!!.findViewById<android.view.View>(R.id.tv_cancel)!!.performClick()
        assertTrue(first.isFinishing)
        assertFalse(store.getBoolean("agreePrivacy"))

        val second = launch()
        privacyDialog(second)!!.dialog!!.findViewById<android.view.View>(R.id.tv_agree)!!.performClick()
        assertTrue(store.getBoolean("agreePrivacy"))
        assertEquals("android-1", store.getString("oaIdOrImei"))

        // Once agreePrivacy is stored, a new launch shows no dialog.
        assertNull(privacyDialog(launch()))
    }

    @Test
    fun deviceIdIsTheOaidOrTheAndroidIdWhenThereIsNoneOrItIsAllZeros() {
        store.putBoolean("agreePrivacy", true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        Settings.Secure.putString(app.contentResolver, "oaid", "oaid-1")
        // A real oaid takes precedence over the ANDROID_ID.
        launch()
        assertEquals("oaid-1", store.getString("oaIdOrImei"))
        // Both this value and the null below fall back to the ANDROID_ID.
        Settings.Secure.putString(app.contentResolver, "oaid", "00000000-0000-0000-0000-000000000000")
        launch()
        assertEquals("android-1", store.getString("oaIdOrImei"))
        Settings.Secure.putString(app.contentResolver, "oaid", null)
        launch()
        assertEquals("android-1", store.getString("oaIdOrImei"))
    }

    @Test
    fun organicInstallKeepsItsGroupStoresConfigCreatesTheUserAndOpensMainActivity() {
        store.putBoolean("agreePrivacy", true)
        // Strategy values stored beforehand must survive the start unchanged, as checked further
        // down.
        store.putInt("strategyNum", 10)
        store.putBoolean("isStrategyA", true)
        Settings.Secure.putString(app.contentResolver, "oaid", "organic-1")
        val activity = launch()
        assertEquals(MainActivity::class.java.name, started(activity).component!!.className)
        // The two later starts must not overwrite a stored attribution_date.
        store.putString("attribution_date", "2020-01-01")
        repeat(2) {
            answerAttributionAgain()
            assertEquals(MainActivity::class.java.name, started(launch()).component!!.className)
        }
        assertEquals("2020-01-01", store.getString("attribution_date"))

        assertEquals(10, store.getInt("strategyNum"))
        assertTrue(store.getBoolean("isStrategyA"))
        assertTrue(store.getString("isPayUrlA").endsWith("plan=A"))
        assertTrue(store.getString("isPayUrlB").endsWith("plan=B"))
        assertFalse(store.getBoolean("isGenuine"))
        assertFalse(store.getBoolean("is_vip"))
        // An organic install leaves frameThree empty, while the campaign test expects one child
        // there.
        assertEquals(0, activity.findViewById<android.widget.FrameLayout>(R.id.frameThree)!!.childCount)

        // Posts to user/create with the same oaid and expects the returned record to carry the
        // channel, strategy, system and attribution values from the start.
        val user = PaidServer.post("user/create", JSONObject().put("oaid", "organic-1")) as JSONObject
        assertEquals("2", user.getString("channel"))
        assertEquals("A", user.getString("strategy"))
        assertEquals("安卓" + android.os.Build.VERSION.RELEASE, user.getString("phoneSystem"))
        assertEquals("自然量", user.getString("attribution"))
        assertTrue(LoginState.isLogin())
        PaidServer.await { Manager.getInstance().main != null }
    }

    @Test
    fun failedAttributionQueryStartsWithNone() {
        store.putBoolean("agreePrivacy", true)
        // Marking the query as answered keeps it from answering by itself, so the test can deliver
        // the result by hand.
        app.getSharedPreferences("reyun_tracking", Context.MODE_PRIVATE).edit().putBoolean("answered", true).commit()
        val activity = launch()
        // Reads Tracking's static listener by reflection and completes it with code 500 and an
        // error message.
        val listener = Tracking::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(null)
        (listener as Tracking.AttributionQueryListener).onComplete(500, "timeout")
        assertEquals(MainActivity::class.java.name, started(activity).component!!.className)
        // A failed query leaves the stored attribution empty and still opens MainActivity.
        assertEquals("", store.getString("attribution"))
    }

    @Test
    fun campaignInstallLoadsThePayPageAndANewUserGoesToItWhileAMemberGoesToRealMain() {
        // A non-null campaign makes this a campaign install; organic() clears the property after
        // the test.
        System.setProperty("reyun.campaign", "summer")
        store.putBoolean("agreePrivacy", true)
        Settings.Secure.putString(app.contentResolver, "oaid", "campaign-1")
        val activity = launch()
        val pay = started(activity)
        // The group follows strategyNum: A at 50 or less, B above 50.
        assertEquals(store.getInt("strategyNum") <= 50, store.getBoolean("isStrategyA"))
        assertTrue(store.getBoolean("isGenuine"))
        assertEquals("summer", store.getString("re_yun_info_result"))
        assertEquals(1, activity.findViewById<android.widget.FrameLayout>(R.id.frameThree)!!.childCount)
        assertEquals(PayWebViewActivity::class.java.name, pay.component!!.className)
        // The pay URL handed to PayWebViewActivity ends with the plan of the chosen group, and the
        // destination extra is SPLASH.
        val plan = if (store.getBoolean("isStrategyA")) "A" else "B"
        assertTrue(pay.getStringExtra("extra_url")!!.endsWith("plan=$plan"))
        assertEquals("SPLASH", pay.getStringExtra("extra_destination"))

        // With is_not_new_people set, the same campaign user goes to RealMainActivity instead of
        // the pay page.
        store.putBoolean("is_not_new_people", true)
        assertEquals(RealMainActivity::class.java.name, started(launch()).component!!.className)
    }

    @Test
    fun progressCountsUpWithItsColouredNumberBackIsIgnoredAndOtherLaunchTypesOnlyClose() {
        store.putBoolean("agreePrivacy", true)
        // launch_type 2 finishes the activity without starting another screen.
        val activity = launch(launchType = 2)
        val text = activity.findViewById<android.widget.TextView>(R.id.textView)!!.text as Spanned
        assertEquals("正在加载100%", text.toString())
        // Exactly one AgreementSpan covers characters 4 to 7 of the text, exclusive at the end,
        // which is the digits 100 without the percent sign.
        val span = text.getSpans(0, text.length, AgreementSpan::class.java).single()
        assertEquals(4, text.getSpanStart(span))
        assertEquals(7, text.getSpanEnd(span))
        val paint = TextPaint()
        // The span sets the colour #FF00A0FA and turns the underline off.
        span.updateDrawState(paint)
        assertEquals(Color.parseColor("#FF00A0FA"), paint.color)
        assertFalse(paint.isUnderlineText)

        // Back is ignored: nothing starts right away, and the activity still finishes later
        // without starting anything.
        activity.onBackPressed()
        assertNull(shadowOf(activity).nextStartedActivity)
        PaidServer.await { activity.isFinishing }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
