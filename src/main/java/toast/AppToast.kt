/*
 * Builds short toasts whose custom view is a TextView with an icon at its start, on a rounded
 * background sized from the display density. success fills in the purchase text, tick icon and
 * colours, and successToast and customToast forward to success and makeToast. Each toast is
 * returned without being shown, so callers must call show().
 */
package toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dorvetor.videomaker.R

/**
 * The app's own toasts: a rounded coloured label with an icon, for the purchase results.
 */
object AppToast {

    fun success(context: Context): Toast = makeToast(
        context,
        context.getString(R.string.text_purchase_success),
        ContextCompat.getDrawable(context, R.drawable.ic_tick),
        ContextCompat.getColor(context, R.color.primaryColor),
        ContextCompat.getColor(context, R.color.white)
    )

    /** success and makeToast under the names the settings screen calls. */
    fun successToast(context: Context): Toast = success(context)

    fun customToast(context: Context, text: String, icon: Drawable?, backgroundColor: Int, textColor: Int): Toast =
        makeToast(context, text, icon, backgroundColor, textColor)

    fun makeToast(context: Context, text: String, icon: Drawable?, backgroundColor: Int, textColor: Int): Toast {
        // This is 12 dp in pixels, and the spacing below follows from it. At density 2.0 it is 24
        // px, giving 24 px sides, 12 px top and bottom, a 12 px gap beside the icon and a 24 px
        // corner radius.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val label = TextView(context).apply {
            this.text = text
            setTextColor(textColor)
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding / 2
            // A relative start drawable sits before the text in left-to-right layouts and after it
            // in right-to-left ones. A null icon leaves only the text.
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            setPadding(padding, padding / 2, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(backgroundColor)
                cornerRadius = padding.toFloat()
            }
        }
        // Toast.setView is deprecated on the platform, and the warning is suppressed so the label
        // can still be set as the toast's view.
        @Suppress("DEPRECATION")
        return Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            view = label
        }
    }
}
