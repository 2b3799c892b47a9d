/*
 * Routes a view click to one of three owners chosen by the constructor id. With 0 the target is an
 * ExportAudioActivity and the click plays a short shrink animation that carries a follow-up
 * action. With 1 it is an EnterTextDialog, whose text is rebuilt, passed on and the dialog closed.
 * Any other id toggles a TextQAView. The target is cast on every click, so an id that does not
 * match its target fails with a ClassCastException when clicked, not when constructed.
 */
package app.callbacks

import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import app.extensions.AnimationEndListener
import app.extensions.showToastText
import app.rename.EnterTextDialog
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.ExportAudioActivity
import com.dorvetor.videomaker.ui.customview.TextQAView

/**
 * Click actions for ExportAudioActivity, EnterTextDialog and TextQAView, selected by id.
 */
class ClickActionListener(
    val target: KeyEvent.Callback,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> handleExportAudio(view)
            1 -> handleEnterText(view)
            else -> handleTextQA(view)
        }
    }

    private fun handleExportAudio(view: View) {
        val activity = target as ExportAudioActivity
        val endAction = SupplierDispatch(0, activity)
        // Clickable is switched off before the animation starts so further taps cannot restart it;
        // nothing in this listener switches it back on.
        view.isClickable = false
        val animationSet = AnimationSet(true)
        // Shrinks to 98% on both axes, with the pivot at half of the view's own width and height.
        val scaleAnimation = ScaleAnimation(
            1.0f, 0.98f, 1.0f, 0.98f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 50L
        }
        animationSet.addAnimation(scaleAnimation)
        // The SupplierDispatch action is not run here; it is handed to AnimationEndListener
        // together with the view as the set's listener.
        animationSet.setAnimationListener(AnimationEndListener(view, endAction))
        view.startAnimation(animationSet)
    }

    private fun handleEnterText(view: View) {
        val dialog = target as EnterTextDialog
        // Empty input only shows a toast and leaves the dialog open.
        if (dialog.binding.edtEnterText.text.isEmpty()) {
            showToastText(0, dialog.context, dialog.context.getString(R.string.noti_text_must_not_be_empty))
        } else {
            val context = dialog.context
            (context.getSystemService("input_method") as InputMethodManager)
                .toggleSoftInput(1, 0)
            // sentence is cleared first because the loop appends to it. For example, lines "a" and
            // "b" give "a\nb", and a line that already ends in a newline is not given a second
            // one.
            dialog.sentence = ""
            val lines = EnterTextDialog.splitLines(dialog.binding.edtEnterText)
            for (index in lines.indices) {
                // Every line except the last gets a line break unless it already ends with one
                val newline = if (index < EnterTextDialog.splitLines(dialog.binding.edtEnterText).size - 1 &&
                    !EnterTextDialog.splitLines(dialog.binding.edtEnterText)[index].endsWith("\n", false)
                ) {
                    "\n"
                } else ""
                dialog.sentence = dialog.sentence +
                    EnterTextDialog.splitLines(dialog.binding.edtEnterText)[index] + newline
            }
            // The caller gets the text and the original inputText before the dialog closes.
            dialog.onTextConfirmed(dialog.sentence, dialog.inputText)
            dialog.dismiss()
        }
    }

    private fun handleTextQA(view: View) {
        val textQAView = target as TextQAView
        textQAView.setExtend(!textQAView.extended)
    }
}
