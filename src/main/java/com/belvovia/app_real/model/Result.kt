/*
 * Holds one recognized item with its location, major and minor labels, probability and type.
 */
package com.belvovia.app_real.model

data class Result(
    val location: SignetLocation,
    val major: Major,
    val minor: List<Minor>,
    val probability: Double,
    val type: String,
)
