/*
 * View helpers: visibility setters that write only when the value changes, colours, tints and
 * icons loaded from resources, a transparent status bar, a top margin for Space, and a pair of
 * button styles for active and inactive states.
 */
@file:JvmName("ViewExKt")

package app.extensions

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.viewbinding.ViewBinding
import androidx.core.content.ContextCompat.getDrawable
import com.airbnb.lottie.LottieAnimationView
import com.dorvetor.videomaker.R

@Suppress("NOTHING_TO_INLINE")
inline fun LottieAnimationView.stopAnimation() {
    try {
        // Cancels only a running animation; any failure is only logged.
        if (isAnimating) {
            cancelAnimation()
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.getStringRes(@StringRes resId: Int): String {
    return context.getString(resId)
}

/**
 * Skips the setter when the view is already GONE. show and invisible below follow the same
 * pattern.
 */
fun View.gone() {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun ViewBinding.hideRoot() {
    root.gone()
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.invisible() {
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

/**
 * Does nothing on a null receiver. A colorRes of 0 leaves the icon untinted. SRC_ATOP recolours
 * the icon while keeping its alpha. The icon goes into the left slot, and the top, right and
 * bottom drawables are cleared.
 */
fun TextView?.setStartIconTinted(
    @DrawableRes idRes: Int,
    @ColorRes colorRes: Int
) {
    this?.let {
        val startIcon = getDrawable(it.context, idRes)
        if (colorRes != 0) {
            val color = ContextCompat.getColor(it.context, colorRes)
            startIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP
            )
        }
        it.setCompoundDrawablesWithIntrinsicBounds(startIcon, null, null, null)
    }
}

fun Activity.setTransparentStatusBar() {
    val SDK_INT = Build.VERSION.SDK_INT
    val window = this.window
    // The translucent flag must be cleared and the system-bar-backgrounds flag added, or
    // statusBarColor has no effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Assigning systemUiVisibility replaces every earlier flag. On 23 and up, the light flag gives
    // dark status icons, and layout-fullscreen lets content draw under the status bar.
    if (SDK_INT >= 23) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    } else {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    window.statusBarColor = Color.TRANSPARENT
}

fun Space.setSpaceTopMargin(value: Int) {
    // layoutParams must be MarginLayoutParams, or the cast throws. The left, right and bottom
    // margins are reset to 0, and assigning layoutParams again requests a new layout.
    val layoutParamsSpace = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParamsSpace.setMargins(0, value, 0, 0)
    this.layoutParams = layoutParamsSpace
}

// color
@Suppress("NOTHING_TO_INLINE")
inline fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ResourcesCompat.getColor(context.resources, colorRes, null))
}

@Suppress("NOTHING_TO_INLINE")
inline fun ImageView.setImageTintRes(@ColorRes colorRes: Int) {
    // ImageView.setColorFilter with only a colour uses SRC_ATOP, so the image is recoloured and
    // keeps its alpha.
    setColorFilter(ResourcesCompat.getColor(context.resources, colorRes, null))
}

/**
 * This style and setInactiveButtonStyle are applied as a pair to switch one button between states:
 * white text on the primary ripple, or black text on the inactive ripple.
 */
fun setPrimaryButtonStyle(textView: TextView) {
    textView.setTextColorRes(R.color.white)
    textView.background =
        ResourcesCompat.getDrawable(textView.context.resources, R.drawable.ripple_primary_14, null)
}

fun setInactiveButtonStyle(textView: TextView) {
    textView.setTextColorRes(R.color.black)
    textView.background = ResourcesCompat.getDrawable(
        textView.context.resources,
        R.drawable.ripple_music_inactive_14,
        null
    )
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.show() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun ViewBinding.showRoot() {
    root.show()
}

@Suppress("NOTHING_TO_INLINE")
inline fun AppCompatImageView.setVisible(canDelete: Boolean) {
    // Writes the visibility every time, unlike show and gone. false hides the view with GONE
    // rather than INVISIBLE.
    setVisibility(if (canDelete) View.VISIBLE else View.GONE)
}
