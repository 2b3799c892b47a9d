package app.rename

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/**
 * Base of the app's dialogs: a dialog without a title over a transparent window, whose content
 * each subclass inflates and sets in inflateView.
 */
abstract class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    abstract fun inflateView()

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
}
