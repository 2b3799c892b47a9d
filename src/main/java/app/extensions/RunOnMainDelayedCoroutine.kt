/*
 * Builds a launch block that waits timeMillis on the caller's dispatcher, then runs the block on
 * Main; cancellation during the wait skips it.
 */
package app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers as MainDispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Suppress("NOTHING_TO_INLINE")
inline fun RunOnMainDelayedCoroutine(
    timeMillis: Long,
    crossinline block: suspend () -> Unit
): suspend CoroutineScope.() -> Unit = {
    delay(timeMillis)
    withContext(MainDispatchers.Main) {
        block()
    }
}
