package app.rename

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back pressed while the exit dialog shows closes the dialog and leaves the app.
 */
class ExitKeyListener(private val dialog: ExitAppDialog) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
        dialog.dismiss()
        dialog.activity.finish()
        return true
    }
}
