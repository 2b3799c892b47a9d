@file:JvmName("DebouncedClickKt")

package app.media

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Kotlin form of ViewExtensionsKt.setDebouncedClickListener, so `view.setDebouncedClickListener(...)`
 * reaches the same debounced listener. Takes both Kotlin lambdas and the Java Function1 handlers.
 */
@Suppress("UNCHECKED_CAST")
fun View.setDebouncedClickListener(onClick: Function1<View, Any?>) {
    ViewExtensionsKt.setDebouncedClickListener(this, onClick as Function1<View, Unit>)
}

/** The same on a binding's root view, the form the effect list's rows use. */
fun ViewBinding.setDebouncedClickListener(onClick: Function1<View, Any?>) {
    root.setDebouncedClickListener(onClick)
}

/**
 * Kotlin form of ViewExtensionsKt.setDebouncedRootClickListener: the debounced listener on the
 * binding's root view.
 */
@Suppress("UNCHECKED_CAST")
fun ViewBinding.setDebouncedRootClickListener(onClick: Function1<View, Any?>) {
    ViewExtensionsKt.setDebouncedRootClickListener(this, onClick as Function1<View, Unit>)
}
