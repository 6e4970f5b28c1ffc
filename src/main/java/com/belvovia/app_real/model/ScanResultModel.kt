/*
 * Holds a processed image string, its log_id and the detected points.
 */
package com.belvovia.app_real.model

data class ScanResultModel(
    val image_processed: String, val log_id: Long, val points: List<Point>,
)
