package app.rename

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.StoragePaths
import app.media.formatDuration
import app.media.setDebouncedClickListener
import app.ui.binding.DetailsBinding
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.MediaItem
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dialog for displaying detailed information about a media item.
 *
 * This dialog presents metadata about the selected media file,
 * including name, duration, size and save date, together with the folder
 * the app saves to. It also provides an OK button.
 *
 * @param context Android context needed to create and display the dialog
 * @param selectedItem The user-selected media item containing metadata
 */
class DetailsDialog(
    context: Context,
    selectedItem: MediaItem
) : BaseDialog(context, android.R.style.Theme_Material_Light_Dialog) {
    lateinit var binding: DetailsBinding

    /**
     * Initialization block that populates the dialog with the selected media item's details.
     *
     * This block sets up all the text views with appropriate information and
     * configures click listeners for interactive elements.
     */
    init {
        binding.name.text = selectedItem.title
        binding.duration.text = selectedItem.duration.formatDuration()
        // File.length() returns 0 for a missing file, which shows here as "0". The else branch
        // also needs a positive size, because log10 of 0 is not finite.
        val sizeInBytes = File(selectedItem.path).length()
        binding.size.text = if (sizeInBytes <= 0L) {
            "0"
        } else {
            // Human-readable size with 1024-based units
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            val size = sizeInBytes.toDouble()
            // The unit index is the floor of the log base 1024 of the size. For example, 1536
            // bytes gives 1.06, index 1, shown as "1.5 kB"; 1,048,576 bytes gives index 2, shown
            // as "1 MB".
            val unitIndex = (Math.log10(size) / Math.log10(1024.0)).toInt()
            "${DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, unitIndex.toDouble()))} ${units[unitIndex]}"
        }
        binding.saved.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            .format(Calendar.getInstance().apply {
                // dateModified is treated as seconds and scaled to milliseconds. The date is then
                // formatted as dd/MM/yyyy in the default locale.
                timeInMillis = selectedItem.dateModified * 1000
            }.time)

        // The output folder is created if it is absent, before its absolute path is shown.
        File(StoragePaths.outputDir).run {
            if (!exists()) {
                mkdirs()
            }
            binding.location.text = absolutePath
        }
        binding.okButton.setDebouncedClickListener(DetailsOkListener(this))
    }

    /**
     * Inflates the dialog's view and sets it as the content view.
     *
     * This method binds the required child views of the dialog's layout and
     * sets the layout as the content view of the dialog window.
     */
    override fun inflateView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_details, null, false)
        fun missingViewError(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views checked here but not passed to DetailsBinding only have to exist in the layout.
        ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) ?: throw missingViewError(R.id.barrier)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.body) ?: throw missingViewError(R.id.body)
        val okButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnOk) ?: throw missingViewError(R.id.btnOk)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvDetails) ?: throw missingViewError(R.id.tvDetails)
        val duration = ViewBindings.findChildViewById<TextView>(view, R.id.tvDuration) ?: throw missingViewError(R.id.tvDuration)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvDuration0) ?: throw missingViewError(R.id.tvDuration0)
        val location = ViewBindings.findChildViewById<TextView>(view, R.id.tvLocation) ?: throw missingViewError(R.id.tvLocation)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvLocation0) ?: throw missingViewError(R.id.tvLocation0)
        val name = ViewBindings.findChildViewById<TextView>(view, R.id.tvName) ?: throw missingViewError(R.id.tvName)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvName0) ?: throw missingViewError(R.id.tvName0)
        val saved = ViewBindings.findChildViewById<TextView>(view, R.id.tvSaved) ?: throw missingViewError(R.id.tvSaved)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvSaved0) ?: throw missingViewError(R.id.tvSaved0)
        val size = ViewBindings.findChildViewById<TextView>(view, R.id.tvSize) ?: throw missingViewError(R.id.tvSize)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvSize0) ?: throw missingViewError(R.id.tvSize0)

        val root = view as ConstraintLayout
        binding = DetailsBinding(root, okButton, duration, location, name, saved, size)

        setContentView(root)
    }
}
