package app.rename

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.EditSlideshowValueHandler
import enums.VideoQuality
import app.ui.binding.ExportQualityBinding
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.EditSlideshowActivity
import com.dorvetor.videomaker.ui.customview.ExportQualitySeekBar

/**
 * Dialog for selecting video export quality.
 *
 * This dialog allows users to select the quality of exported videos,
 * with options ranging from SD to QHD. It provides visual feedback
 * about the currently selected quality level.
 *
 * @param activity The EditSlideshowActivity instance that launched this dialog
 * @param qualitySave The initial video quality to display
 * @property onQualityChanged Handler for quality changes
 * @property binding The view binding for accessing dialog UI elements
 */
class ExportQualityDialog(
    activity: EditSlideshowActivity,
    qualitySave: VideoQuality,
    onQualityChanged: EditSlideshowValueHandler
) : BaseDialog(activity, android.R.style.Theme_Material_Light_Dialog) {

    /**
     * Assigned in inflateView. The init block reads it, so inflateView must have run before init.
     */
    lateinit var binding: ExportQualityBinding

    /**
     * Stored as a plain function so callers invoke it with the newly chosen quality.
     */
    val onQualityChanged: (VideoQuality) -> Unit = { onQualityChanged.invoke(it) }

    init {
        // The listener is attached before the initial quality is pushed into the seek bar. The
        // info text for that initial quality is set directly, not left to the listener.
        binding.qualitySeekBar.setChangeQualityCallback(QualityChangeListener(this))
        showQualityInfo(qualitySave)
        binding.qualitySeekBar.setQualitySave(qualitySave)
    }

    override fun inflateView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_choose_quality_export, null, false)
        fun missingViewError(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val seekBar = ViewBindings.findChildViewById<ExportQualitySeekBar>(view, R.id.exportSeekBar)
            ?: throw missingViewError(R.id.exportSeekBar)
        val infoText = ViewBindings.findChildViewById<TextView>(view, R.id.tvInfo) ?: throw missingViewError(R.id.tvInfo)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) ?: throw missingViewError(R.id.tvTitle)

        val root = view as ConstraintLayout
        binding = ExportQualityBinding(root, seekBar, infoText)

        setContentView(root)
    }

    /**
     * Updates the informational text to match the selected video quality.
     *
     * This method sets the display text according to the given video quality
     * option, providing users with specific information about each quality level.
     *
     * @param quality The video quality to display information for
     */
    fun showQualityInfo(quality: VideoQuality) {
        // The when has no else and covers every VideoQuality, so adding a quality will not compile
        // until it is mapped to a string here.
        binding.label.text = context.getString(
            when (quality) {
                VideoQuality.SD_480P -> R.string.info_guide_sd_video
                VideoQuality.HD_720P -> R.string.info_guide_hd_video
                VideoQuality.FULL_HD_1080P -> R.string.info_guide_full_hd_video
                VideoQuality.BEST_QHD_1440P -> R.string.info_guide_QHD_video
            }
        )
    }
}
