package app.coroutine2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.sequences.SequenceScope

/**
 * Yields the view itself, then all of its descendants, depth first.
 */
suspend fun SequenceScope<View>.yieldAllViews(v: View) {
    yield(v)
    if (v is ViewGroup) {
        for (child in v.children) yieldAllViews(child)
    }
}
