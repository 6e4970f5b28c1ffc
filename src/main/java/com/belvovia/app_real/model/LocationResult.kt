/*
 * A rectangle given by its left and top offsets plus its width and height, as integers.
 */
package com.belvovia.app_real.model

data class LocationResult(val left: Int, val top: Int, val width: Int, val height: Int)
