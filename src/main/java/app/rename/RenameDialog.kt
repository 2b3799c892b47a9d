/*
 * Builds a rename dialog from a view-binding layout and prefills its edit field with the media
 * item's title. The OK, cancel and clear buttons get listeners that receive the dialog itself.
 * Those listeners read binding, mediaItem, extensionFile and both callbacks from it. The init
 * block uses binding, so inflateView must already have assigned it.
 */
package app.rename

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.setDebouncedClickListener
import app.mediapicker.RemoveItemAction
import app.mediapicker.WriteRequestCallback
import app.ui.binding.DialogButtonsBinding
import app.ui.binding.DialogRenameBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.MediaItem

class  RenameDialog(
    context: Context,
    val mediaItem: MediaItem,
    val extensionFile: String,
    val onFinished: RemoveItemAction?,
    val onNameSelected: WriteRequestCallback?
) : BaseDialog(context, android.R.style.Theme_Material_Light_Dialog) {

    /**
     * Assigned only in inflateView, and only once every required child view has been found.
     */
    lateinit var binding: DialogRenameBinding

    /**
     * Forces the soft keyboard open. RenameCancelListener and RenameOkListener hide it again.
     */
    init {
        (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        // A null title yields an empty field with the cursor at 0.
        val name = mediaItem.title ?: ""
        binding.edtText.apply {
            setText(name)
            requestFocus()
            // Places the cursor after the last character of the name.
            setSelection(name.length)
        }

        binding.btnDelete.setOnClickListener(ClearNameListener(this))
        // Cancel and OK use debounced listeners, while clear uses a plain click listener.
        binding.buttons.cancelButton.setDebouncedClickListener(RenameCancelListener(this))
        binding.buttons.okButton.setDebouncedClickListener(RenameOkListener(this))
    }

    /**
     * Looks up the required children in a fixed order: btnDelete, edt_text, iclButton, textView.
     * missingId advances just before each lookup, so the exception names the first missing view.
     * For example, a layout without edt_text throws with edt_text's resource name.
     */
    override fun inflateView() {
        val view: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_rename, null, false)
        // Id of the first required child view that is missing
        var missingId = R.id.btnDelete
        val btnDelete = ViewBindings.findChildViewById(view, R.id.btnDelete) as ImageView?
        if (btnDelete != null) {
            missingId = R.id.edt_text
            val edtText = ViewBindings.findChildViewById(view, R.id.edt_text) as EditText?
            if (edtText != null) {
                missingId = R.id.iclButton
                val iclButton = ViewBindings.findChildViewById<View>(view, R.id.iclButton)
                if (iclButton != null) {
                    val buttons = DialogButtonsBinding.bind(iclButton)
                    // textView must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.textView) as TextView? != null) {
                        val root = view as ConstraintLayout
                        // Only reached when all four views exist, which sets binding and the
                        // content view together.
                        binding = DialogRenameBinding(root, btnDelete, edtText, buttons)
                        setContentView(root)
                        return
                    }
                    missingId = R.id.textView
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    fun showSnackbar(@StringRes resId: Int) {
        // Anchored to the dialog's root view with a short duration.
        Snackbar.make(binding.root, context.getString(resId), Snackbar.LENGTH_SHORT).show()
    }
}
