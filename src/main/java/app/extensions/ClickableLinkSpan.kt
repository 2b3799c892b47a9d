/*
 * Makes a stretch of text clickable: a tap moves the TextView's selection to position 0, redraws
 * the view, then passes the view to the paired listener. The span is drawn underlined in a fixed
 * colour.
 */
package app.extensions

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class ClickableLinkSpan(
    private val clickPair: Pair<String, View.OnClickListener>,
) : ClickableSpan() {

    override fun onClick(view: View) {
        // The span must sit in an AppCompatTextView whose text is Spannable, or the cast or the !!
        // throws.
        val tv = view as AppCompatTextView
        Selection.setSelection((tv.text as Spannable?)!!, 0)
        view.invalidate()
        clickPair.second.onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = Color.parseColor("#2C80E2")
        textPaint.isUnderlineText = true
    }
}
