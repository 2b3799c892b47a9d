package app.rename

import android.view.View

/**
 * The details dialog's OK button: it closes the dialog.
 *
 * @property dialog The DetailsDialog to be closed
 */
class DetailsOkListener(
    private val dialog: DetailsDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
