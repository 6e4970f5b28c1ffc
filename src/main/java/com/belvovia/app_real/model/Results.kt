/*
 * Holds one named match with its score, year and attached baike_info details.
 */
package com.belvovia.app_real.model

data class Results(val baike_info: BaikesInfo, val name: String, val score: Double, val year: String)
