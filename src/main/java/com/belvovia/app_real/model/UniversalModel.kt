/*
 * Holds one log_id and scored keyword results, each carrying root and baike_info.
 */
package com.belvovia.app_real.model

data class UniversalModel(val log_id: Long, val result: List<UniversalResult>)

data class UniversalResult(val keyword: String, val score: Double, val root: String, val baike_info: BaikeInfo)
