/*
 * Robolectric tests for PrivacyActivity. Each build passes an optional "type" extra. The test then
 * reads the title text and the last URL the shadowed WebView loaded, and compares that pair with a
 * fixed page for each type. A second test searches the decor view tree for a SpinnerDrawable and
 * checks that finishing the page load stops it and removes it.
 */
package com.belvovia.common.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import widget.SpinnerDrawable

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {
    private fun open(type: Int?): PrivacyActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyActivity::class.java)
        // With null the extra is left out, which the first test uses to show that a missing type
        // behaves like type 0.
        if (type != null) intent.putExtra("type", type)
        return Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
    }

    /**
     * Takes child 1 of the binding's title bar as the title TextView, so a layout change that
     * reorders the bar's children breaks this cast.
     */
    private fun shown(activity: PrivacyActivity) =
        (activity.binding.titleBar.getChildAt(1) as TextView).text.toString() to shadowOf(activity.webView).lastLoadedUrl

    @Test
    fun eachTypeOpensItsPageAndMissingTypeReadsAsZero() {
        val base = "http://127.0.0.1:8089/pages/"
        assertEquals("用户协议" to base + "agreement.html", shown(open(0)))
        assertEquals("隐私政策" to base + "privacy.html", shown(open(1)))
        assertEquals("联系客服" to base + "service.html", shown(open(2)))
        assertEquals("用户协议" to base + "agreement.html", shown(open(null)))
    }

    /**
     * Depth-first search that returns the first SpinnerDrawable held by any ImageView, or null
     * when the tree holds none.
     */
    private fun spinner(view: View): SpinnerDrawable? = when (view) {
        is ImageView -> view.drawable as? SpinnerDrawable
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { spinner(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun spinnerRunsWhileThePageLoads() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyActivity::class.java)
        // Only create() is driven here, unlike open(), so the lifecycle stops right after onCreate
        // while the page is still loading.
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java, intent).create().get()
        val running = spinner(activity.window.decorView)!!
        assertTrue(running.isRunning)
        // Calls the WebViewClient's onPageFinished directly, with a null URL, to end the load.
        shadowOf(activity.webView).webViewClient.onPageFinished(activity.webView, null)
        assertFalse(running.isRunning)
        // After the load ends the spinner must be gone from the view tree, not merely stopped.
        assertNull(spinner(activity.window.decorView))
    }
}
