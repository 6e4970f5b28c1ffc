/*
 * Bundles a color string, a LocationResult, a Long log id and a list of Results into one immutable
 * value.
 */
package com.belvovia.app_real.model

data class CarModel(
    val color_result: String,
    val location_result: LocationResult,
    val log_id: Long,
    val result: List<Results>
)
