package app.extensions

import com.google.android.gms.internal.ads.withContext
import hh.CoroutineScope
import hh.MainDispatchers
import hh.delay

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
