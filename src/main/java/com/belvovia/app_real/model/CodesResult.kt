/*
 * An immutable pairing of a list of text strings with a single type string.
 */
package com.belvovia.app_real.model

data class CodesResult(
    val text: List<String>,
    val type: String
)
