package app.rename

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import app.media.HomeKeyWatcher

/**
 * Base of the app's dialogs: a dialog without a title over a transparent window, whose content
 * each subclass inflates and sets in inflateView.
 */
abstract class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    abstract fun inflateView()

    // While the dialog shows, a Home press toggles the soft keyboard (KeyboardCallback).
    private val homeKeyWatcher = HomeKeyWatcher(context).apply {
        homeKeyListener = KeyboardCallback(this@BaseDialog)
        receiver = SystemDialogReceiver()
    }

    // Runs at construction, before the subclass's init blocks, which read the binding that
    // inflateView assigns.
    init {
        // Window features must be requested before inflateView sets the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        inflateView()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(context, homeKeyWatcher.receiver, homeKeyWatcher.closeDialogsFilter, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onStop() {
        context.unregisterReceiver(homeKeyWatcher.receiver)
        super.onStop()
    }
}
