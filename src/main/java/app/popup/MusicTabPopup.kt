package app.popup

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.dorvetor.videomaker.activity.MusicActivity

/**
 * An invisible, full-height popup over the music picker that measures how much of the screen the
 * soft keyboard covers and reports that height to its listeners (the picker then lifts its
 * guideline above the keyboard).
 */
class MusicTabPopup(val activity: MusicActivity) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {

    /** Receives the keyboard height in pixels; 0 when the keyboard is hidden. */
    fun interface ValueListener {
        fun onValueChanged(value: Int)
    }

    val listeners = ArrayList<ValueListener>()
    val popupView: View = FrameLayout(activity)
    var parentView: View? = null
    private var lastHeight = -1

    init {
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
    }

    /** Shows the popup over parentView and starts following its size. */
    fun start() {
        val parent = parentView ?: return
        if (!isShowing && parent.windowToken != null) {
            popupView.viewTreeObserver.addOnGlobalLayoutListener(this)
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        popupView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = activity.resources.displayMetrics.heightPixels
        val keyboardHeight = (screenHeight - visible.bottom).coerceAtLeast(0)
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight
            listeners.forEach { it.onValueChanged(keyboardHeight) }
        }
    }
}
