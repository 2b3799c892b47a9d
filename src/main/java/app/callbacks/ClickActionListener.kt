package app.callbacks

import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
// [not in the build yet] import app.extensions.AnimationEndListener
import app.extensions.showToastText
// [not in the build yet] import app.rename.EnterTextDialog
import com.dorvetor.videomaker.R
// [not in the build yet] import com.dorvetor.videomaker.activity.ExportAudioActivity
import com.dorvetor.videomaker.ui.customview.TextQAView

/**
 * Click actions for ExportAudioActivity, EnterTextDialog and TextQAView, selected by id.
 */
class ClickActionListener(
    val target: KeyEvent.Callback,
    val id: Int
) : View.OnClickListener {

    /**
     * id 0 expects an ExportAudioActivity target, 1 an EnterTextDialog, and any other id a
     * TextQAView; a mismatched target throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (id) {
            0 -> handleExportAudio(view)
            1 -> handleEnterText(view)
            else -> handleTextQA(view)
        }
    }

    private fun handleExportAudio(view: View) {
// [not in the build yet]         val activity = target as ExportAudioActivity
// [not in the build yet]         val endAction = ExportAudioAction(0, activity)
// [not in the build yet]         // Clicks are switched off before the 50 ms press animation, so a second tap during it
// [not in the build yet]         // cannot start another action.
// [not in the build yet]         view.isClickable = false
// [not in the build yet]         val animationSet = AnimationSet(true)
// [not in the build yet]         // Shrinks to 98% on both axes, with the pivot at half of the parent's width and height.
// [not in the build yet]         val scaleAnimation = ScaleAnimation(
// [not in the build yet]             1.0f, 0.98f, 1.0f, 0.98f,
// [not in the build yet]             Animation.RELATIVE_TO_PARENT, 0.5f,
// [not in the build yet]             Animation.RELATIVE_TO_PARENT, 0.5f
// [not in the build yet]         ).apply {
// [not in the build yet]             duration = 50L
// [not in the build yet]         }
// [not in the build yet]         animationSet.addAnimation(scaleAnimation)
// [not in the build yet]         animationSet.setAnimationListener(AnimationEndListener(view, endAction))
// [not in the build yet]         view.startAnimation(animationSet)
    }

    private fun handleEnterText(view: View) {
// [not in the build yet]         val dialog = target as EnterTextDialog
// [not in the build yet]         // Empty input shows a toast and leaves the dialog open.
// [not in the build yet]         if (dialog.binding.edtEnterText.text.isEmpty()) {
// [not in the build yet]             showToastText(0, dialog.context, dialog.context.getString(R.string.noti_text_must_not_be_empty))
// [not in the build yet]         } else {
// [not in the build yet]             val context = dialog.context
// [not in the build yet]             (context.getSystemService("input_method") as InputMethodManager)
// [not in the build yet]                 .toggleSoftInput(1, 0)
// [not in the build yet]             // The text is cleared first so that confirming again does not append to the earlier
// [not in the build yet]             // result.
// [not in the build yet]             dialog.currentText = ""
// [not in the build yet]             val lines = EnterTextDialog.splitLines(dialog.binding.edtEnterText)
// [not in the build yet]             for (index in lines.indices) {
// [not in the build yet]                 // Every line except the last gets a line break unless it already ends with one
// [not in the build yet]                 val newline = if (index < EnterTextDialog.splitLines(dialog.binding.edtEnterText).size - 1 &&
// [not in the build yet]                     !EnterTextDialog.splitLines(dialog.binding.edtEnterText)[index].endsWith("\n", false)
// [not in the build yet]                 ) {
// [not in the build yet]                     "\n"
// [not in the build yet]                 } else ""
// [not in the build yet]                 // The lines "ab" and "cd" give "ab\ncd". A line that already ends in "\n" gets no
// [not in the build yet]                 // extra break, and the last line never gets one.
// [not in the build yet]                 dialog.currentText = dialog.currentText +
// [not in the build yet]                     EnterTextDialog.splitLines(dialog.binding.edtEnterText)[index] + newline
// [not in the build yet]             }
// [not in the build yet]             // The caller gets the text and requestTag before the dialog closes.
// [not in the build yet]             dialog.onTextConfirmed(dialog.currentText, dialog.requestTag)
// [not in the build yet]             dialog.dismiss()
// [not in the build yet]         }
    }

    private fun handleTextQA(view: View) {
        val textQAView = target as TextQAView
        textQAView.setExtend(!textQAView.extended)
    }
}
