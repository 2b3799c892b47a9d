package com.dorvetor.videomaker.activity

import app.callbacks.ToolbarClickListener2
import app.videoedit.BaseActivity
import app.ui.binding.ImageOverlayBinding
import com.bumptech.glide.Glide
import java.io.File

/**
 * Full-screen preview of one photo of the picker. PickPhotoDetailOpener passes the photo's path
 * in "extra_image" and opens this screen with a shared-element transition of the same name.
 */
class DetailImageActivity : BaseActivity<ImageOverlayBinding>() {

    override fun createBinding(): ImageOverlayBinding =
        ImageOverlayBinding.inflate(layoutInflater)

    override fun initViews() {
        // Without a path there is nothing to show, so the screen closes.
        val path = intent.getStringExtra("extra_image")
        if (path == null) {
            finish()
            return
        }
        // secondImage is the layout's photo (imgDetail), firstImage its back button (btnBack).
        Glide.with(this).load(File(path)).into(binding.secondImage)
    }

    override fun initListeners() {
        binding.firstImage.setOnClickListener(ToolbarClickListener2(this, INITIAL_INDEX))
    }

    /** Back goes to the picker. */
    override fun onReady() {
        finish()
    }

    companion object {
        /** Kind passed to ToolbarClickListener2 for this screen's back button. */
        const val INITIAL_INDEX = 0
    }
}
