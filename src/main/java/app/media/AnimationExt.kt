package app.media

import android.view.ViewGroup

/**
 * Kotlin form of AnimationUtilsKt.animateTranslateY: shows the view and slides it from [from]
 * (its own height by default, so from just below its resting place) up to translation 0, then
 * runs [onEnd].
 */
fun ViewGroup.animateTranslateY(
    from: Float = height.toFloat(),
    duration: Long = 200L,
    onEnd: (() -> Unit)? = null
) {
    AnimationUtilsKt.animateTranslateY(this, from, duration, onEnd)
}

/** The name the effect list's custom entry (ItemActionHandler) opens its panel by. */
fun ViewGroup.showWithAnimation() = animateTranslateY()

/** The name the slideshow editor's quality button opens its edit panel by (showEditFragment). */
fun ViewGroup.slideUp() = animateTranslateY()
