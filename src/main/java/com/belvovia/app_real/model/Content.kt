/*
 * An immutable record of source and destination strings, a line count, a Point list, a rect string
 * and a paste-image string.
 */
package com.belvovia.app_real.model

data class Content(
    val dst: String,
    val lineCount: Int,
    val pasteImg: String,
    val points: List<Point>,
    val rect: String,
    val src: String
)
