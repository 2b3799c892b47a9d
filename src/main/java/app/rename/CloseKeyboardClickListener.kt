package app.rename

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * A View.OnClickListener implementation that closes the text entry dialog when a view is clicked.
 * 
 * @property dialog The EnterTextDialog instance to be closed
 */
class CloseKeyboardClickListener(val dialog: EnterTextDialog) : View.OnClickListener {

    /**
     * Handles the click event by invoking the dialog's dismissal callback,
     * toggling the soft keyboard and dismissing the dialog.
     * 
     * @param v The view that was clicked
     */
    override fun onClick(v: View) {
        // Order is onDismissed, then hiding the keyboard, then dismiss.
        dialog.onDismissed()
        val imm = dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        dialog.dismiss()
    }
}
