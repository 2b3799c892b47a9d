package app.rename

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.media.HomeKeyWatcher

/**
 * HomeKeyListener implementation that toggles the soft keyboard when the home button is pressed.
 *
 * @property dialog The dialog associated with this keyboard callback.
 *                  Used to get the context for accessing the InputMethodManager.
 */
class KeyboardCallback(
    val dialog: BaseDialog
) : HomeKeyWatcher.HomeKeyListener {

    /**
     * Called when the recent apps button is pressed.
     * This implementation does nothing for recent apps events.
     */
    override fun onRecentApps() {
        // No action needed for recent apps
    }

    /**
     * Called when the home button is pressed.
     * Toggles the soft keyboard using the InputMethodManager.
     */
    override fun onHomeKey() {
        // toggleSoftInput flips the keyboard's current state, so a Home press hides the keyboard
        // when it is shown and shows it when it is hidden.
        val imm =
            dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}
