/*
 * Holds a log_id, the recognized words_result entries and the count reported with them.
 */
package com.belvovia.app_real.model

data class TextIdentifyModel(
    val log_id: Long, val words_result: List<WordsResult>, val words_result_num: Int,
)
