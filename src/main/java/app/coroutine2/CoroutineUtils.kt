/*
 * Two Flow terminal helpers that use kotlinx internals, which is why the invisible-member warnings
 * are suppressed. firstOrThrow stops collection after one element by throwing an abort owned by
 * its own collector. collectFirst forwards every value to a given collector and decides which
 * failure is returned and which is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlin.coroutines.coroutineContext

suspend fun <T> Flow<T>.firstOrThrow(): T {
    // NULL marks "no value yet", so a null element is still a valid first element
    var result: Any? = NULL
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            // The owner tag lets the catch below rethrow aborts that belong to other collectors.
            throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        if (e.owner !== collector) throw e
    }

    // An empty flow never calls emit, so the NULL marker is still in place.
    if (result === NULL) throw NoSuchElementException("Expected at least one element")
    @Suppress("UNCHECKED_CAST")
    return result as T
}

suspend fun <T> Flow<T>.collectFirst(collector: FlowCollector<T>): Throwable? {
    var fromDownstream: Throwable? = null
    try {
        collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                // This records the downstream failure so the outer catch can tell it apart from an
                // upstream one.
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstream = fromDownstream
        // Failures of the downstream collector and cancellation are rethrown unchanged
        if (downstream != null && downstream == e) throw e
        val job = coroutineContext[Job]
        if (job != null && job.isCancelled && job.getCancellationException() == e) throw e
        // An upstream failure alone is returned, not thrown, and normal completion returns null.
        if (downstream == null) return e
        // When both sides failed, an upstream cancellation is attached to the downstream error;
        // otherwise the upstream error wins and carries the downstream one as suppressed.
        if (e is CancellationException) {
            downstream.addSuppressed(e)
            throw downstream
        }
        e.addSuppressed(downstream)
        throw e
    }
    return null
}
