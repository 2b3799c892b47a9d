package app.rename

import android.view.View

/**
 * The OK button of the app-info dialog: closes it.
 */
class AppInfoDialogClickListener(
    private val dialog: AppInfoDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
