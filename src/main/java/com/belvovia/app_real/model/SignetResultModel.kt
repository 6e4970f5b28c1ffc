/*
 * Holds a log_id, the list of Result entries and the count reported with them.
 */
package com.belvovia.app_real.model

data class SignetResultModel(
    val log_id: String, val result: List<Result>,
    val result_num: Int,
)
