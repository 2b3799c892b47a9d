package com.dorvetor.videomaker.crop

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import app.callbacks.ActivityClickListener
import app.ui.binding.ActivityCropBinding
import app.videoedit.BaseActivity
import com.dorvetor.videomaker.R
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.AspectRatio
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.widget.AspectRatioTextView
import java.io.File

/**
 * The image editor's crop screen: the app's own copy of uCrop's UCropActivity, which the sources
 * lack (written for this project on the uCrop views in stubs/). It shows the photo at
 * EXTRA_INPUT_PATH under a crop frame of the chosen ratio (a row of ratio chips; tapping the chosen
 * chip again turns it, 3:4 to 4:3); the photo moves and zooms under the frame. Apply cuts the part
 * under the frame, writes it to EXTRA_OUTPUT_PATH and returns RESULT_OK with that path under the
 * same key; back returns RESULT_CANCELED.
 */
class UCropActivity : BaseActivity<ActivityCropBinding>() {

    /** Null until the photo is set up; the ratio chips (ActivityClickListener) act on it. */
    var cropImageView: GestureCropImageView? = null

    /** The same crop view under the name CropActionClickListener (the 90-degree turn) reads. */
    @JvmField
    var gestureCropView: GestureCropImageView? = null

    /**
     * uCrop's view that blocks touches while a crop is saved; this screen's layout has none, so it
     * stays null and CropActionClickListener skips it.
     */
    @JvmField
    var blockingLayout: FrameLayout? = null

    /** The ratio chips: each a ViewGroup whose first child is its AspectRatioTextView. */
    val aspectRatioViews = ArrayList<ViewGroup>()

    override fun createBinding() = ActivityCropBinding.inflate(layoutInflater)

    override fun initViews() {
        val inputPath = intent.getStringExtra(EXTRA_INPUT_PATH)
        val outputPath = intent.getStringExtra(EXTRA_OUTPUT_PATH)
        if (inputPath.isNullOrEmpty() || outputPath.isNullOrEmpty()) {
            finish()
            return
        }
        binding.cropImageView.setImageUri(Uri.fromFile(File(inputPath)), Uri.fromFile(File(outputPath)))
        cropImageView = binding.cropImageView
        gestureCropView = binding.cropImageView

        // uCrop's default ratios; "Original" (the photo's own ratio) is chosen at the start.
        val ratios = listOf(
            AspectRatio(null, 1f, 1f),
            AspectRatio(null, 3f, 4f),
            AspectRatio(getString(R.string.crop_original), 0f, 0f),
            AspectRatio(null, 3f, 2f),
            AspectRatio(null, 16f, 9f)
        )
        for (ratio in ratios) {
            val chip = layoutInflater.inflate(R.layout.item_aspect_ratio, binding.layoutAspectRatio, false) as ViewGroup
            (chip.getChildAt(0) as AspectRatioTextView).setAspectRatio(ratio)
            chip.setOnClickListener(ActivityClickListener(this, 1))
            binding.layoutAspectRatio.addView(chip)
            aspectRatioViews.add(chip)
        }
        aspectRatioViews[DEFAULT_RATIO_INDEX].isSelected = true
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener { onReady() }
        binding.ivApply.setOnClickListener { cropAndSaveImage() }
    }

    override fun onReady() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun cropAndSaveImage() {
        val view = cropImageView ?: return
        view.cropAndSaveImage(COMPRESS_FORMAT, COMPRESS_QUALITY, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_OUTPUT_PATH, resultUri.path))
                finish()
            }

            override fun onCropFailure(t: Throwable) {
                Toast.makeText(this@UCropActivity, R.string.msg_photo_has_problem, Toast.LENGTH_SHORT).show()
                setResult(RESULT_CANCELED)
                finish()
            }
        })
    }

    companion object {
        const val EXTRA_INPUT_PATH = "com.gsmobile.applock.InputPath"
        const val EXTRA_OUTPUT_PATH = "com.gsmobile.applock.OutputPath"
        const val DEFAULT_RATIO_INDEX = 2
        const val COMPRESS_QUALITY = 100

        /** The editor names the output crop_image_<ms>.png. */
        @JvmField
        val COMPRESS_FORMAT: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    }
}
