package analytics.tracker

import android.content.Context
import utils.AppLogger

/** Records the app's analytics events in the log; no analytics service is attached. */
object ThinkingDataTracker {
    private var userType: String? = null

    fun isInitialized() = userType != null

    /** Starts tracking for this install, tagged with its user type (no attribution, new or old user). */
    fun init(context: Context, userType: String) {
        this.userType = userType
    }

    fun trackPageShow(page: String) {
        AppLogger.log("page_show: $page ($userType)")
    }

    fun trackPopShow(pop: String) {
        AppLogger.log("pop_show: $pop ($userType)")
    }

    fun trackPageClick(page: String, button: String) {
        AppLogger.log("page_click: $page $button")
    }

    fun trackOrder(event: String, code: String, reason: String) {
        AppLogger.log("order: $event $code $reason")
    }
}
