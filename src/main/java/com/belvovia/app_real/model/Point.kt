/*
 * An integer x, y pair, compared by value as a data class.
 */
package com.belvovia.app_real.model

data class Point(val x: Int, val y: Int)
