package app.rename

import android.view.View

/**
 * The rename dialog's clear button: it empties the name field.
 *
 * @property dialog The RenameDialog whose field is cleared
 */
class ClearNameListener(val dialog: RenameDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.binding.edtText.setText("")
    }
}
