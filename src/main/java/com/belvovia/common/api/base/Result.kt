package com.belvovia.common.api.base

/** A backend call's outcome: its data, or the reason it failed. */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()

    data class Error(val code: Int, val msg: String?) : Result<Nothing>()
}
