package app.rename

import android.text.Editable
import android.text.TextWatcher

/** Keeps the dialog's "<length>/300" count in step with the text as it is typed. */
class CharCountWatcher(private val dialog: EnterTextDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        dialog.binding.countText.text = "${s?.length ?: 0}/300"
    }
}
