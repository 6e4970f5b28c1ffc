package runtime

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app's coroutine dispatchers: background work and the main thread. */
object AppRuntime {
    fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun io(): CoroutineDispatcher = Dispatchers.IO

    fun scope(): AppRuntime = this

    fun main(): CoroutineDispatcher = Dispatchers.Main
}
