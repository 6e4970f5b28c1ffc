package eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Events by key. An observer receives them while its owner is at least in the given state, on the
 * given dispatcher; with sticky it also receives the last sticky event posted under its key.
 */
class EventBus {
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val stickyEvents = ConcurrentHashMap<String, Any>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun flow(key: String) = flows.getOrPut(key) { MutableSharedFlow(extraBufferCapacity = 64) }

    @Suppress("UNCHECKED_CAST")
    fun <T> observe(
        owner: LifecycleOwner,
        key: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        sticky: Boolean,
        onEvent: (T) -> Unit
    ) {
        owner.lifecycleScope.launch(dispatcher) {
            owner.repeatOnLifecycle(minState) {
                if (sticky) stickyEvents[key]?.let { onEvent(it as T) }
                flow(key).collect { onEvent(it as T) }
            }
        }
    }

    fun post(key: String, event: Any, delayMillis: Long) {
        if (delayMillis <= 0) {
            flow(key).tryEmit(event)
        } else {
            scope.launch {
                delay(delayMillis)
                flow(key).emit(event)
            }
        }
    }

    fun postSticky(key: String, event: Any, delayMillis: Long) {
        stickyEvents[key] = event
        post(key, event, delayMillis)
    }

    /** Drops the key's events; its flow stays while other observers still collect it. */
    fun unregister(key: String) {
        flows.computeIfPresent(key) { _, events -> events.takeIf { it.subscriptionCount.value > 0 } }
        stickyEvents.remove(key)
    }
}
