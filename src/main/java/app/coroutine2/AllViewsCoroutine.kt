package app.coroutine2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.sequences.SequenceScope

/**
 * Yields the view itself, then only its direct children; deeper descendants are not visited.
 */
suspend fun SequenceScope<View>.yieldAllViews(v: View) {
    yield(v)
    if (v is ViewGroup) {
        yieldAll(v.children)
    }
}
