package app.rename

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.gone
import app.media.setDebouncedClickListener
import app.ui.binding.ConfirmBinding
import app.ui.binding.DialogButtonsBinding
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R

/**
 * Confirmation dialog with customizable title, message, and buttons.
 *
 * A versatile dialog that allows for confirming user actions with
 * customized title and message text. Includes Cancel and OK buttons
 * with configurable labels and callbacks.
 *
 * @param context The context for dialog display
 * @param title The title text to display at the top of the dialog
 * @param message The main message text explaining what confirmation is being requested;
 *                the message view is hidden when it is empty
 * @property binding Binding for accessing dialog views
 * @property onConfirm Function to execute when the user confirms the action
 * @property onCancel Optional function to execute when the user cancels the action
 */
class ConfirmDialog(
    context: Context,
    title: String,
    message: String,
    @JvmField
    val onConfirm: () -> Unit,
    val onCancel: (() -> Unit)? = null,
) : BaseDialog(context, android.R.style.Theme_Material_Light_Dialog) {

    /**
     * Filled in by inflateView. The init block reads it, so inflateView must have run before init.
     */
    lateinit var binding: ConfirmBinding

    init {
        // An empty message hides its view. The text is still assigned below, but with an empty
        // string nothing would show anyway.
        if (message.isEmpty()) {
            binding.message.visibility = View.GONE
        }
        binding.message.text = message
        binding.title.text = title

        // With no onCancel, this button only dismisses the dialog. In both listeners the callback
        // runs before dismiss().
        binding.buttons.cancelButton.setDebouncedClickListener {
            onCancel?.invoke()
            dismiss()
        }

        binding.buttons.okButton.setDebouncedClickListener {
            onConfirm.invoke()
            dismiss()
        }
    }

    /**
     * Constructor with simplified parameters for common use cases.
     *
     * This constructor uses a predefined title and message, requiring
     * only the context and a confirmation callback function.
     *
     * @param context The context for the dialog
     * @param onConfirm Callback to execute when the user confirms the action
     */
    constructor(context: Context, onConfirm: () -> Unit) : this(
        context,
        context.getString(R.string.noti_warning),
        context.getString(R.string.cancel_split_audio_message),
        onConfirm,
        null
    )

    /**
     * Inflates the dialog view and sets it as the content view.
     *
     * This method creates the layout inflater, inflates the dialog's
     * layout, binds its required child views and sets it as the content
     * view of the dialog.
     */
    override fun inflateView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_confirm, null, false)
        fun missingViewError(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The buttons come from a separate include bound on its own; cancelButton and okButton are
        // both read from it.
        val buttonsView = ViewBindings.findChildViewById<View>(view, R.id.iclButton) ?: throw missingViewError(R.id.iclButton)
        val buttons = DialogButtonsBinding.bind(buttonsView)
        val messageText = ViewBindings.findChildViewById<TextView>(view, R.id.tvMessage) ?: throw missingViewError(R.id.tvMessage)
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) ?: throw missingViewError(R.id.tvTitle)

        val root = view as ConstraintLayout
        binding = ConfirmBinding(root, buttons, messageText, titleText)

        setContentView(root)
    }

    /**
     * Updates the button labels with custom text.
     *
     * This method allows changing the text for the Cancel and OK buttons
     * or hiding one of them by passing null.
     *
     * @param cancel The text for the Cancel button, or null to hide it
     * @param ok The text for the OK button, or null to hide it
     */
    fun setButtonLabels(cancel: String?, ok: String?) {
        // Null hides a button with gone(), so it takes no space. A non-null label only replaces
        // the text and leaves visibility unchanged, so a button hidden earlier stays hidden.
        if (cancel == null) {
            binding.buttons.cancelButton.gone()
        } else {
            binding.buttons.cancelButton.text = cancel
        }
        if (ok == null) {
            binding.buttons.okButton.gone()
        } else {
            binding.buttons.okButton.text = ok
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
