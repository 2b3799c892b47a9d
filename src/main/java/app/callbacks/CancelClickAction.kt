/*
 * Runs one of three click actions, picked by mode, against the target object. Mode 0 shares
 * through a fixed package, 1 closes a ConfirmDialog and calls its cancel callback, and any other
 * value scrolls and selects an effect category. Every branch returns Unit.
 */
package app.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.editor2.EffectToolFragment
import app.rename.ConfirmDialog
import com.dorvetor.videomaker.activity.ExportAudioActivity

internal class CancelClickAction(private val mode: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> { (target as ExportAudioActivity).let { self ->
            val v = p1 as View
            self.shareToPackage("com.facebook.katana")
            Unit
        }
        }
        // The dialog is dismissed before onCancel runs, and a null onCancel is skipped.
        1 -> { (target as ConfirmDialog).let { self ->
            val view = p1 as View
            self.dismiss()
            self.onCancel?.invoke()
            Unit
        }
        }
        else -> { (target as EffectToolFragment).let { self ->
            val index = p1 as Int
            val manager = self.binding.categoryRV.layoutManager as LinearLayoutManager
            val itemCount: Int = self.adapterCategory.items.size
            val currentIndex: Int = manager.findFirstVisibleItemPosition()
            var position = index
            // Step one item further when the target sits at the edge of the visible range
            if (position >= manager.findLastVisibleItemPosition() - 1) {
                ++position
            } else if (position <= currentIndex + 1) {
                --position
            }
            // Keeps the scroll target within 0 to itemCount - 1.
            if (position < 0) {
                position = 0
            } else if (position >= itemCount) {
                position = itemCount - 1
            }
            self.binding.categoryRV.smoothScrollToPosition(position)
            // Selection uses the original index, not the adjusted scroll target.
            self.selectAnimType(index)
            Unit
        }
        }
    }
}
