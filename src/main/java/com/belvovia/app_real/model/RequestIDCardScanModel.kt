/*
 * Bundles an image path, card side and OCR flags for one scan request.
 */
package com.belvovia.app_real.model

import app.ocr.OcrApiClient

data class RequestIDCardScanModel(
    val filePath: String,
    val side: OcrApiClient.Side = OcrApiClient.Side.FRONT,
    val config: Map<String, Boolean> = mapOf("CropIdCard" to true),
)
