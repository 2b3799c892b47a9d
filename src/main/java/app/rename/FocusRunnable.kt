package app.rename

import app.ui.binding.EnterTextBinding

/**
 * Posted after the dialog's initial text is set: the caret goes to the end of the text, so typing
 * continues it.
 */
class FocusRunnable(private val binding: EnterTextBinding, private val dialog: EnterTextDialog) : Runnable {
    override fun run() {
        if (!dialog.isShowing) return
        binding.editText.requestFocus()
        binding.editText.setSelection(binding.editText.text.length)
    }
}
