package app.editor2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorvetor.videomaker.R

/**
 * Shown when an effect cannot be downloaded because the device has no internet connection.
 */
class NetworkDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.network_unavaible)
            .setMessage(R.string.please_check_internet_connection)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
