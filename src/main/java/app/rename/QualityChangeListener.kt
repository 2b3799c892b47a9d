package app.rename

import enums.VideoQuality

/** ExportQualityDialog's seek bar callback: shows the chosen quality's note and hands the choice on. */
class QualityChangeListener(private val dialog: ExportQualityDialog) : (VideoQuality) -> Unit {
    override fun invoke(quality: VideoQuality) {
        dialog.showQualityInfo(quality)
        dialog.onQualityChanged(quality)
    }
}
