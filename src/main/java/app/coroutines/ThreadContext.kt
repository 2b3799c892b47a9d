/*
 * Applies the context's ThreadContextElements to the current thread and reverts them; the value
 * updateThreadContext returns must be passed back to restoreThreadContext with the same context.
 */
package app.coroutines

import com.google.android.gms.internal.ads.jc_2
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
internal val NO_THREAD_ELEMENTS = jc_2("NO_THREAD_ELEMENTS", 3)

@Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS", "UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
	// Either the number of thread context elements or, when there is only one, the element itself
	val stateT: Any = oldState ?: context.fold<Any?>(0) { state, element ->
		if (element is ThreadContextElement<*>) {
			// Fold state runs 0, then the first element, then 2, 3 and so on: three elements give
			// 3, while one element gives that element itself.
			val count = (state as? Int) ?: 1
			if (count == 0) element else count + 1
		} else state
	}!!
	// With no elements, the returned marker makes restore return at once.
	if (stateT === 0) return NO_THREAD_ELEMENTS

	if (stateT is Int) {
		return context.fold(ThreadContextState(context, stateT)) { state, element ->
			if (element is ThreadContextElement<*>) {
				val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
				state.values[state.index] = oldValue
				state.elements[state.index++] = element
			}
			state
		}
	}
	// With one element, its old value is returned bare, so restore finds that element again by
	// folding the context.
	return (stateT as ThreadContextElement<*>).updateThreadContext(context)
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
	if (oldState === NO_THREAD_ELEMENTS) return
	val state = oldState as? ThreadContextState
	if (state != null) {
		// Restore in reverse order of the updates
		for (i in state.elements.indices.reversed())
			// Reverse order unwinds the changes like a stack, last applied first undone.
			state.elements[i]!!.restoreThreadContext(context, state.values[i])
		return
	}
	@Suppress("UNCHECKED_CAST")
	val element = context.fold<ThreadContextElement<Any?>?>(null) { last, element ->
		if (last == null && element is ThreadContextElement<*>) element as ThreadContextElement<Any?> else last
	} as ThreadContextElement<Any?>
	element.restoreThreadContext(context, oldState)
}
