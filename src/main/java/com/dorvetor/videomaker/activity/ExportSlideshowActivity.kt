package com.dorvetor.videomaker.activity

import androidx.activity.viewModels
import app.callbacks.InjectableBaseActivity
import app.ui.binding.ActivityExportSlideShowBinding
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel

/**
 * Export screen of the slideshow editor, opened by EditSlideshowExportHandler with the edit state
 * in the SlideShow and SlideShowSaveData singletons. Its view model starts the export when it is
 * made; ExportVideoFragment (fragmentContainerView) shows the progress and the result.
 */
class ExportSlideshowActivity : InjectableBaseActivity<ActivityExportSlideShowBinding>() {

    val viewModel by viewModels<ExportSlideShowViewModel>()

    override fun createBinding() = ActivityExportSlideShowBinding.inflate(layoutInflater)

    override fun initViews() {
        setStatusBarColor2(R.color.gray_bg)
        // Made here (not lazily by the fragment), so the export starts with the screen. A
        // recreated screen gets the same view model and does not start it again.
        viewModel.state
    }

    override fun onReady() {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as? ExportVideoFragment)?.showCancelOrBackDialog()
    }
}
