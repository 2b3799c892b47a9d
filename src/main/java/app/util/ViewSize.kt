package app.util

import android.animation.ValueAnimator
import android.view.View

/** Sets the view's layout height to [height] px at once. */
fun View.setHeight(height: Int) {
    layoutParams = layoutParams.also { it.height = height }
}

/** Animates the view's layout height from its current height to [target] px over 200 ms. */
fun View.animateHeight(target: Int) {
    ValueAnimator.ofInt(height, target).apply {
        duration = 200L
        addUpdateListener { setHeight(it.animatedValue as Int) }
        start()
    }
}
