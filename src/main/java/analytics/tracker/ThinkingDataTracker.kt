package analytics.tracker

import utils.AppLogger

/** Records the app's analytics events in the log; no analytics service is attached. */
object ThinkingDataTracker {
    fun trackPageShow(page: String) {
        AppLogger.log("page_show: $page")
    }

    fun trackPageClick(page: String, button: String) {
        AppLogger.log("page_click: $page $button")
    }

    fun trackOrder(event: String, code: String, reason: String) {
        AppLogger.log("order: $event $code $reason")
    }
}
