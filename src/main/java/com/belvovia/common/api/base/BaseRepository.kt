package com.belvovia.common.api.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {
    /** Runs the request off the main thread; an unsuccessful answer or a failure becomes Error. */
    suspend fun <T> call(request: suspend () -> BaseResponse<T>): Result<T> = try {
        val response = withContext(Dispatchers.IO) { request() }
        if (response.succ) Result.Success(response.data) else Result.Error(response.code, response.msg)
    } catch (e: Exception) {
        Result.Error(-1, e.message)
    }
}
