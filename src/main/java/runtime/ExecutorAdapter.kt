/*
 * Lets Executor-based APIs run their work on a coroutine dispatcher.
 */
package runtime

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor

object ExecutorAdapter {
    fun asExecutor(dispatcher: CoroutineDispatcher): Executor = dispatcher.asExecutor()
}
