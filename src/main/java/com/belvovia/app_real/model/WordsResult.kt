/*
 * Wraps a single text value, words, compared by value.
 */
package com.belvovia.app_real.model

data class WordsResult(val words: String)
