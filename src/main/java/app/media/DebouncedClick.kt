@file:JvmName("DebouncedClickKt")

package app.media

import android.view.View

/**
 * Kotlin form of ViewExtensionsKt.setDebouncedClickListener, so `view.setDebouncedClickListener(...)`
 * reaches the same debounced listener. Takes both Kotlin lambdas and the Java Function1 handlers.
 */
@Suppress("UNCHECKED_CAST")
fun View.setDebouncedClickListener(onClick: Function1<View, Any?>) {
    ViewExtensionsKt.setDebouncedClickListener(this, onClick as Function1<View, Unit>)
}
