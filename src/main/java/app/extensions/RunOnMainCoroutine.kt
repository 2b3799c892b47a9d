/*
 * Turns a suspend block into a launch lambda; the thread comes from the launcher.
 */
@file:JvmName("RunOnMainCoroutine")

package app.extensions

import kotlinx.coroutines.CoroutineScope

@Suppress("NOTHING_TO_INLINE")
inline fun RunOnMainCoroutine(
    crossinline block: suspend () -> Unit
): suspend CoroutineScope.() -> Unit = {
    block()
}
