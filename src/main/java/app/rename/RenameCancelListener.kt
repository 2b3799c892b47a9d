package app.rename

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class RenameCancelListener(
    private val dialog: RenameDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val imm: InputMethodManager = dialog.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard, which the dialog forced open, before the dialog closes.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        dialog.dismiss()
    }
}
