package com.dorvetor.videomaker.activity

import android.os.Parcelable
import androidx.activity.viewModels
import app.callbacks.ExportActivityBase
import app.state.ExportState
import app.ui.binding.ActivityExportSlideShowBinding
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment
import com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel
import app.callbacks.VideoEffectExtras

/**
 * Export screen of the video editors. key_bundle holds extra_video_type (1 effects, 2 music,
 * 3 cut, 4 speed) and extra_video: DataVideoEffectSave for 1 and 2, DataVideoCut for 3, the
 * VideoItem for 4 with its speed under extra_speed. ExportVideoFragment shows the progress and
 * the result.
 */
class ExportVideoEffectActivity : ExportActivityBase<ActivityExportSlideShowBinding>() {

    val viewModel by viewModels<ExportVideoEffectViewModel>()

    override fun createBinding() = ActivityExportSlideShowBinding.inflate(layoutInflater)

    override fun initViews() {
        setStatusBarColor2(R.color.gray_bg)
        // The export starts only from READY. The view model outlives a recreated activity, which
        // finds the export running or done and does not start it again.
        if (viewModel.state.value == ExportState.READY) {
            val bundle = intent.getBundleExtra("key_bundle")
            val type = bundle?.getInt("extra_video_type") ?: 0
            // The effect and music edits (types 1, 2) are read as DataVideoEffectSave.
            @Suppress("DEPRECATION")
            val data = if (bundle != null && type in 1..2) VideoEffectExtras.getVideoEffectSave(bundle) as Parcelable?
                else bundle?.getParcelable<Parcelable>("extra_video")
            if (bundle == null || data == null || type !in 1..4) {
                finish()
                return
            }
            viewModel.startExport(type, data, bundle.getFloat("extra_speed", 1f))
        }
    }

    override fun onReady() {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as? ExportVideoFragment)?.showCancelOrBackDialog()
    }
}
