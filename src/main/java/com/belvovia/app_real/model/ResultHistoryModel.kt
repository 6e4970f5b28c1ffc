/*
 * Holds one history record: a file path, description, time string and integer code.
 */
package com.belvovia.app_real.model

data class ResultHistoryModel(
    val filePath: String, val desc: String,
    val time: String, val code: Int,
)
