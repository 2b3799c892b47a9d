package app.rename

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.EnterTextBinding
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import java.util.ArrayList

/**
 * Dialog for entering and editing text.
 * This dialog provides a text input field with character count, save and close buttons,
 * and handles keyboard showing behavior.
 *
 * @param inputText The initial text to be displayed in the editor
 * @param onTextConfirmed Callback invoked when text is saved
 * @param onDismissed Callback invoked when the dialog is closed with the close button
 */
class EnterTextDialog(
    context: Context,
    var inputText: String,
    val onTextConfirmed: (String, String) -> Any?,
    val onDismissed: () -> Any?
) :
    BaseDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    var sentence = ""

    lateinit var binding: EnterTextBinding

    init {
        // SHOW_FORCED opens the keyboard at once. The edit text asks for it again
        // after 100 ms.
        binding.editText.requestFocus()
        val inputMethodManager =
            this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )

        // Asks for the keyboard again once the dialog's window has had 100 ms to take focus
        binding.editText.postDelayed({
            inputMethodManager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
        }, 100L)

        // Only non-empty initial text is loaded. FocusRunnable is posted 100 ms after setText.
        if (inputText.isNotEmpty()) {
            binding.editText.run {
                requestFocus()
                setText(
                    inputText,
                    TextView.BufferType.EDITABLE
                )
                postDelayed(FocusRunnable(binding, this@EnterTextDialog), 100L)
            }
        }

        // This sets only the initial count, e.g. "hello" shows "5/300". CharCountWatcher updates
        // it as the text changes.
        binding.countText.text = "${inputText.length}/300"
        binding.closeButton.setOnClickListener(CloseKeyboardClickListener(this))
        binding.saveButton.setOnClickListener {
            // Input is trimmed before the check. Whitespace-only text counts as empty, so Save
            // does nothing and the dialog stays open.
            sentence = binding.editText.text.trim().toString()
            if (sentence.isEmpty()) {
                // Do nothing
            } else {
                // The trimmed new text is passed first and the original inputText second.
                onTextConfirmed.invoke(sentence, inputText)
                dismiss()
            }
        }
        binding.editText.addTextChangedListener(CharCountWatcher(this))
    }

    /**
     * Inflates and sets up the dialog's view.
     * Handles view binding and initial configuration.
     */
    override fun inflateView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_enter_text, null, false)
        fun missingViewError(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val editText = ViewBindings.findChildViewById<EditText>(view, R.id.edtEnterText) ?: throw missingViewError(R.id.edtEnterText)
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose) ?: throw missingViewError(R.id.ivClose)
        val saveButton = ViewBindings.findChildViewById<ImageView>(view, R.id.ivSave) ?: throw missingViewError(R.id.ivSave)
        val countText = ViewBindings.findChildViewById<TextView>(view, R.id.tvCountEditText)
            ?: throw missingViewError(R.id.tvCountEditText)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.viewToolbar) ?: throw missingViewError(R.id.viewToolbar)

        val root = view as ConstraintLayout
        binding = EnterTextBinding(root, editText, closeButton, saveButton, countText, toolbar)
        setContentView(root)
        setCancelable(true)
    }

    /**
     * Companion object containing constants and utility functions.
     */
    companion object {
        const val DEFAULT_COUNT = 0

        /** The display lines of [editText], for callers that pass it (EnterTextDialog.splitLines(editText)). */
        @JvmName("splitLinesOf")
        fun splitLines(editText: EditText): ArrayList<String> = editText.splitLines()

        /**
         * Splits the edit text's laid-out text into its display lines.
         *
         * @return List of strings, one per display line; empty while the view has no layout
         */
        @JvmStatic
        fun EditText.splitLines(): ArrayList<String> {
            val result = ArrayList<String>()
            // Until the view has been laid out it has no layout, so the list stays empty.
            this.layout?.let { layout ->
                val lineCount = layout.lineCount
                val text = layout.text
                var start = 0
                var end: Int
                for (i in 0 until lineCount) {
                    end = layout.getLineEnd(i)
                    // getLineEnd includes the line's trailing newline, so the slices cover the
                    // whole text with no gaps. For example, "ab\ncd" gives ["ab\n", "cd"].
                    val line = text.subSequence(start, end).toString()
                    result.add(line)
                    start = end
                }
            }
            return result
        }
    }
}
