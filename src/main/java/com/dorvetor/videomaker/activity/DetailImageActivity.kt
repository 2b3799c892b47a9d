package com.dorvetor.videomaker.activity

import app.callbacks.ToolbarClickListener2
import app.videoedit.BaseActivity
import com.bumptech.glide.Glide
import databinding.ActivityDetailImageBinding
import java.io.File

/**
 * Full-screen preview of one photo of the picker. PickPhotoDetailOpener passes the photo's path
 * in "extra_image" and opens this screen with a shared-element transition of the same name.
 */
class DetailImageActivity : BaseActivity<ActivityDetailImageBinding>() {

    override fun createBinding(): ActivityDetailImageBinding =
        ActivityDetailImageBinding.inflate(layoutInflater)

    override fun initViews() {
        // Without a path there is nothing to show, so the screen closes.
        val path = intent.getStringExtra("extra_image")
        if (path == null) {
            finish()
            return
        }
        Glide.with(this).load(File(path)).into(binding.imgDetail)
    }

    override fun initListeners() {
        binding.btnBack.setOnClickListener(ToolbarClickListener2(this, INITIAL_INDEX))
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
