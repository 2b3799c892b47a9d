/*
 * Handles the OK click. It hides the keyboard, rejects an empty trimmed name, then builds the new
 * path in the same folder with extensionFile. A target that already exists is refused. On API 30
 * and above the name goes to onNameSelected and no file is touched here. Below that, the file is
 * renamed directly, both paths are rescanned, and mediaItem is updated before onFinished runs.
 */
package app.rename

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.media.MediaScanLogger
import com.dorvetor.videomaker.R
import java.io.File

class RenameOkListener(private val dialog: RenameDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val imm: InputMethodManager = dialog.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)

        if (dialog.binding.edtText.text.toString().trim().isEmpty()) {
            dialog.showSnackbar(R.string.error_name)
            return
        }

        val name = dialog.binding.edtText.text.toString().trim()
        if (name.isBlank()) {
            dialog.showSnackbar(R.string.error_name)
            return
        }

        // Cập nhật tên
        val mediaItem = dialog.mediaItem
        val path = mediaItem.path.orEmpty()
        // For "/sdcard/Movies/a.mp4", oldName is "/a.mp4", so name "b" with extension "mp4" yields
        // "/sdcard/Movies/b.mp4".
        val endIndex = path.lastIndexOf("/")
        val oldName = path.substring(endIndex)
        val newPath = path.replace(oldName, "/$name.${dialog.extensionFile}")
        val d = File(newPath)

        // Checked before any rename, so an existing file is never overwritten.
        if (d.exists()) {
            dialog.showSnackbar(R.string.txt_error_video_exist)
            return
        }

        // Here renaming is left to onNameSelected, and the dialog closes at once.
        if (Build.VERSION.SDK_INT >= 30) {
            dialog.onNameSelected?.invoke(name)
            dialog.dismiss()
        } else {
            val from = File(path)
            if (from.exists()) {
                val newFile = from.renameTo(d)
                if (newFile) {
                    // Both the new and the old path are scanned as video.
                    MediaScannerConnection.scanFile(
                        dialog.context,
                        arrayOf(File(d, "").toString()),
                        arrayOf("video/*"),
                        MediaScanLogger()
                    )

                    MediaScannerConnection.scanFile(
                        dialog.context,
                        arrayOf(File(from, "").toString()),
                        arrayOf("video/*"),
                        MediaScanLogger()
                    )

                    // mediaItem changes only after renameTo succeeds. onFinished runs after the
                    // dialog is dismissed.
                    mediaItem.title = name
                    mediaItem.path = newPath
                    dialog.dismiss()
                    dialog.onFinished?.invoke()
                } else {
                    dialog.showSnackbar(R.string.filename_invalid)
                }
                // When the source file is absent, nothing happens and the dialog stays open.
                return
            }
        }

    }

}
