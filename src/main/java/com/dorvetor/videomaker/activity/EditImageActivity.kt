/*
 * Shows one photo from the path in the intent, filtered through GPUImage, with sticker views in a
 * container sized to the photo's on-screen area, and renders photo and stickers into a JPEG on
 * save. Taps in the tool list open the sticker picker or mirror the preview; the other tool types
 * go to EditImageToolHandler. The view model holds sticker data and publishes selection through
 * selectedId and lastAddedSticker, which the observers turn into edit states and bottom panels.
 * filterInput is shared by the preview, the filter fragment and the save. previewWidth and
 * previewHeight, set after the first layout, scale the stickers at save time.
 */
package com.dorvetor.videomaker.activity

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.iterator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.HiltInjectedDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.crop.UCropActivity
import com.dorvetor.videomaker.model.StickerInfo
import com.dorvetor.videomaker.model.StickerItem
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
import com.dorvetor.videomaker.ui.customview.StickerView
import com.dorvetor.videomaker.viewmodel.EditImageViewModel
import app.adapter.ToolListAdapter
import app.ui.binding.EditImageBinding as ActivityEditImageBinding
import app.rename.ConfirmDialog
import app.filter.ui.FilterCategoryFragment
import app.extensions.VisibilityAnimationListener
import app.extensions.hideLoading
import app.extensions.show
import app.extensions.showToastRes as showToast
import filter.FilterInput
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ISticker as OnStickerActionListener
import app.callbacks.SaveImageResultHandler
import app.callbacks.EditImageToolHandler
import app.callbacks.EditImageBooleanCallback
import app.callbacks.DispatchFunction
import app.callbacks.EditClickListener
import app.callbacks.EditClickHandler
import app.callbacks.MultiActionFunction
import app.callbacks.StickerMiscCallbacks
import android.view.View.generateViewId
import com.dorvetor.videomaker.model.TextStickerData
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.editor.EditTextFragment as PickStickerFragment
import app.editor2.PickStickerFragment as StickerListFragment
import app.model.ToolType
import app.media.BitmapRequestListener
import app.media.MediaFiles
import app.media.OnBitmapLoadListener
import app.media.RemoveAllViewsAction
import app.media.ShowOnStartAnimatorListener
import app.media.StoragePaths
import app.media.VisibilityAnimatorListener
import app.media.setDebouncedClickListener
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

/**
 * onStickerSelected is the sticker listener callback. addSticker, onReady, initViews,
 * initListeners and observer are overrides that the base screen calls.
 */
class EditImageActivity : HiltInjectedDialog<ActivityEditImageBinding>(), OnStickerActionListener {
    /**
     * Scoped to this activity by viewModels(), so sticker state survives a configuration change.
     */
    private val viewModel: EditImageViewModel by viewModels()
    private lateinit var toolAdapter: ToolListAdapter
    /**
     * Both slide animations are loaded once in initViews. hideFunctionEditor plays the slide-out
     * one; while it is null, the editor is hidden at once.
     */
    @JvmField var slideInAnimation: Animation? = null
    private var slideOutAnimation: Animation? = null
    /**
     * Registered in initViews, during creation, as the Activity Result API requires; each result
     * goes to onCropResult.
     */
    @JvmField var cropLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Pixel size of the photo as drawn inside imageEdit, set by the pre-draw pass in loadImage.
     * Both stay 0 until that pass has run, and the save divides by previewWidth.
     */
    private var previewWidth = 0
    private var previewHeight = 0

    /**
     * initialImagePath keeps the path from the intent, while imagePath follows the latest crop and
     * is what the preview and the save load.
     */
    @JvmField var initialImagePath: String = ""
    private var imagePath: String = ""

    /**
     * Holds the loaded bitmap, its path and the chosen filter; the preview, the filter fragment
     * and BackgroundTask all read this one instance.
     */
    @JvmField val filterInput = FilterInput()
    /**
     * The sticker view now in edit mode; the selectedId collector moves it and the null branch of
     * handleLastAddedSticker clears it.
     */
    private var currentStickerView: StickerView? = null

    override fun createBinding() = ActivityEditImageBinding.inflate(layoutInflater)

    override fun initListeners() {
        // A tap on the photo closes an open panel, else clears the selection.
        binding.imageEdit.setOnClickListener(EditClickListener(this, 0))

        binding.btnSave.setDebouncedClickListener {
            // The progress overlay shows, an open filter editor closes, and BackgroundTask (the
            // save) runs on IO.
            EditClickHandler(0, this).invoke(it)
        }

        // The back arrow runs onReady, which closes the topmost open panel or asks whether to save
        // before leaving.
        binding.ivBack.setDebouncedClickListener {
            onReady()
        }
    }

    override fun initViews() {
        setStatusBarColor2(R.color.primaryColor)
        // Without the path extra, nothing below runs: no image, tool list, animations or crop
        // launcher are set up.
        val path = intent.getStringExtra("extra_image_path") ?: return
        initialImagePath = path
        imagePath = path
        loadImage(path)

        // The adapter calls back with the tapped tool and its position. Only STICKER and FLIP are
        // handled here; every other type is delegated.
        toolAdapter = ToolListAdapter(this) { tool, position ->
            when (tool.type) {
                ToolType.FILTER, ToolType.ADJUST -> EditImageToolHandler(this).invoke(tool, position)
                ToolType.STICKER -> addSticker()
                // Each tap adds half a turn: 0 → 180 shows the photo mirrored, 360 shows it normal
                // again. BackgroundTask reads this value to decide whether to mirror the output.
                ToolType.FLIP -> binding.imageEdit.rotationY += 180f
                ToolType.CUT, ToolType.TEXT, ToolType.ROTATION -> EditImageToolHandler(this).invoke(tool, position)
            }
        }
        binding.toolRV.apply {
            layoutManager = SpeedyLinearLayoutManager()
            adapter = toolAdapter
        }

        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up)

        cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCropResult(it) }

        setBannerAdContainer(_binding?.adContainerView)
    }

    override fun observer() {
        viewModel.stickerBitmaps.observe(this) { DispatchFunction(0, this).invoke(it) }
        viewModel.previewBitmaps.observe(this) { MultiActionFunction(0, this).invoke(it) }
        viewModel.previewBitmapsFlow.observe(this) { binding.imageEdit.setImageBitmap(it) }
        viewModel.textFlow.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        // Selecting an emitted sticker funnels through setSelectedId, so the selectedId collector
        // below does the view work.
        viewModel.stickerFlow.observe(this) { viewModel.setSelectedId(it.id) }
        viewModel.removedStickers.observe(this) { StickerMiscCallbacks(0, this).invoke(it) }

        // The collector runs only while the screen is STARTED and resumes on each restart. Any id
        // first takes the previous sticker out of edit mode. An id that matches no child leaves
        // nothing in edit, though currentStickerView still points at the old view.
        val selectedId = viewModel.selectedId
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectedId.collect { stickerId ->
                    currentStickerView?.isInEdit = false
                    for (child in binding.stickerContainer) {
                        if (child.id == stickerId) {
                            val view = child as StickerView
                            view.show()
                            currentStickerView = view
                            view.isInEdit = true
                            // bringToFront moves the view to the end of the container's children,
                            // so it is drawn on top. The save also draws the stickers in this
                            // order.
                            view.bringToFront()
                            val sticker = viewModel.findStickerById(view.id)
                            // Editing is enabled only when the view model knows the id and that
                            // sticker's isSticker flag is false; an unknown id disables it.
                            view.isEditEnabled = sticker != null && !sticker.isSticker
                            view.invalidate()
                        }
                    }
                }
            }
        }

        // Unlike the selection collector, this one is not tied to STARTED; it runs for the whole
        // lifetime of lifecycleScope.
        lifecycleScope.launch {
            viewModel.lastAddedSticker.collect { handleLastAddedSticker(it as StickerInfo?) }
        }
    }

    /**
     * A non-null sticker enables only its own view, so touches reach just that sticker, and opens
     * its detail panel in frameBottomTwo when a selection exists. A null sticker re-enables every
     * view, ends editing and slides frameBottomTwo down by its own height, emptying it once
     * hidden.
     */
    private fun handleLastAddedSticker(sticker: StickerInfo?) {
        if (sticker != null) {
            for (view in binding.stickerContainer) {
                view.isEnabled = view.id == sticker.id
            }
            // With no selection (-1), the detail panel is not opened, though the other stickers
            // are still disabled.
            if (viewModel.selectedId.value != -1) {
                val stickerDetailsFragment = PickStickerFragment.newInstance(sticker, true)
                supportFragmentManager.beginTransaction()
                    .replace(binding.frameBottomTwo.id, stickerDetailsFragment, null)
                    .commit()
                binding.frameBottomTwo.show()
                val frame = binding.frameBottomTwo
                // The translation runs from 0 to 0, so the panel does not move; this resets any
                // offset left by an earlier slide-down and lets ShowOnStartAnimatorListener run.
                ObjectAnimator.ofFloat(frame, View.TRANSLATION_Y, 0f, 0f).apply {
                    duration = 200
                    addListener(ShowOnStartAnimatorListener(frame, null))
                    start()
                }
            }
        } else {
            for (view in binding.stickerContainer) {
                view.isEnabled = true
            }
            currentStickerView?.isInEdit = false
            currentStickerView = null

            if (binding.frameBottomTwo.visibility == View.VISIBLE) {
                val frame = binding.frameBottomTwo
                ObjectAnimator.ofFloat(
                    frame,
                    View.TRANSLATION_Y,
                    0f,
                    frame.height.toFloat()
                ).apply {
                    duration = 200
                    addListener(
                        VisibilityAnimatorListener(
                            frame,
                            RemoveAllViewsAction(frame)
                        )
                    )
                    start()
                }
            }
        }
    }

    /**
     * Clears the selection first, then closes one layer per call, in this order: filter editor,
     * sticker detail panel, sticker picker. Only when none is open does the save-or-exit dialog
     * appear.
     */
    override fun onReady() {
        viewModel.setSelectedId(-1)

        if (isFunctionEditorVisible()) {
            hideFunctionEditor()
        } else if (binding.frameBottomTwo.visibility == View.VISIBLE) {
            // The detail panel slides by frameBottomOne's height, not its own, and is emptied when
            // the animator's listener fires.
            ObjectAnimator.ofFloat(
                binding.frameBottomTwo,
                View.TRANSLATION_Y,
                0f,
                binding.frameBottomOne.height.toFloat()
            ).apply {
                duration = 200
                addListener(
                    VisibilityAnimatorListener(
                        binding.frameBottomTwo
                    ) { binding.frameBottomTwo.removeAllViews() }
                )
                start()
            }

            // Only this branch clears the view model's last added sticker.
            viewModel.clearLastAddedSticker()
        } else if (binding.frameBottomOne.visibility == View.VISIBLE) {
            ObjectAnimator.ofFloat(
                binding.frameBottomOne,
                View.TRANSLATION_Y,
                0f,
                binding.frameBottomOne.height.toFloat()
            ).apply {
                duration = 200
                addListener(
                    VisibilityAnimatorListener(
                        binding.frameBottomOne
                    ) { binding.frameBottomOne.removeAllViews() }
                )
                start()
            }
        } else {
            // OK (Save) runs the same save as the save button; Cancel (Exit) leaves without saving.
            ConfirmDialog(
                this@EditImageActivity,
                getString(R.string.noti_warning),
                getString(R.string.noti_save_exit),
                { binding.btnSave.performClick() },
                { finish() }
            ).apply {
                setButtonLabels(
                    getString(R.string.tv_exit),
                    getString(R.string.tv_save)
                )
            }.show()
        }
    }

    /**
     * Each call builds a fresh GPUImage from the bitmap passed in, and callers pass the originally
     * loaded bitmap. Filters therefore never stack: switching from filter A to filter B renders B
     * over the plain photo. A null result leaves the preview unchanged.
     */
    private fun displayBitmap(bitmap: Bitmap) {
        val gpuImage = GPUImage(this)
        gpuImage.setImage(bitmap)
        gpuImage.setFilter(filterInput.filter)
        (try { gpuImage.bitmapWithFilterApplied } catch (e: LinkageError) { bitmap })?.let { // no GL on this host: unfiltered
            binding.imageEdit.setImageBitmap(it)
        }
    }

    /**
     * Acts only while the editor container is visible. The tool list is enabled at once, and
     * EditImageBooleanCallback receives the visibility change when the animation ends.
     */
    fun hideFunctionEditor() {
        if (binding.flAllFunctionEditor.visibility == View.VISIBLE) {
            val editor = binding.flAllFunctionEditor
            val animation = slideOutAnimation
            val onVisibilityChanged: (Boolean) -> Unit = { visible ->
                binding.toolRV.isEnabled = !visible
            }
            if (animation != null) {
                editor.startAnimation(animation)
                onVisibilityChanged(false)
                animation.setAnimationListener(
                    VisibilityAnimationListener(
                        editor,
                        EditImageBooleanCallback(this) as (Boolean) -> Unit
                    )
                )
            } else
                editor.visibility = View.GONE
        }
    }

    /**
     * Replaces whatever frameBottomOne holds with a new sticker list and shows it using the same
     * 0-to-0 animator as the detail panel.
     */
    override fun addSticker() {
        val fragment = StickerListFragment()
        supportFragmentManager.beginTransaction()
            .replace(binding.frameBottomOne.id, fragment, null)
            .commit()
        val frame = binding.frameBottomOne
        ObjectAnimator.ofFloat(frame, View.TRANSLATION_Y, 0f, 0f).apply {
            duration = 200
            addListener(ShowOnStartAnimatorListener(frame, null))
            start()
        }
    }

    fun isFunctionEditorVisible(): Boolean {
        var visible = false
        // Counts as visible only if the container is shown and the filter fragment is attached.
        // A fragment hidden when the editor slid out (EditImageBooleanCallback) does not count.
        if (binding.flAllFunctionEditor.visibility == View.VISIBLE) {
            val fragment = supportFragmentManager.findFragmentByTag(FilterCategoryFragment.TAG)
            if (fragment != null && fragment.isAdded && !fragment.isHidden) {
                visible = true
            }
        }
        return visible
    }

    /**
     * Loads a bitmap of at most 1080 px on each side for the preview. The request is tied to the
     * application context rather than this screen. disallowHardwareConfig keeps the pixels in
     * normal memory, which GPUImage needs to read them.
     */
    private fun loadImage(path: String) {
        val callback = object : OnBitmapLoadListener {
            // A failed load closes the editor, including a reload after a crop.
            override fun onLoadFailed(path: String) {
                Toast.makeText(
                    this@EditImageActivity,
                    getString(R.string.msg_photo_has_problem),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }

            override fun onLoadStart(path: String) {}

            override fun onBitmapLoaded(bitmap: Bitmap, path: String) {
                // The full loaded bitmap is stored, not the filtered one, so later filter changes
                // start from the plain photo.
                filterInput.bitmap = bitmap
                filterInput.imagePath = imagePath
                displayBitmap(bitmap)
                val viewTreeObserver = binding.imageEdit.viewTreeObserver
                // Waits for imageEdit to be measured. The listener removes itself on its first
                // call, so it runs once per load, and returning true lets that frame draw.
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        binding.imageEdit.viewTreeObserver.removeOnPreDrawListener(this)
                        val width = bitmap.width
                        val height = bitmap.height
                        val measuredWidth = binding.imageEdit.measuredWidth
                        val measuredHeight = binding.imageEdit.measuredHeight
                        val layoutParams = binding.stickerContainer.layoutParams
                        val viewRatio = measuredWidth.toFloat() / measuredHeight
                        val bitmapRatio = bitmap.width.toFloat() / bitmap.height
                        // Fit the sticker container to the area the image occupies in the preview
                        if (bitmapRatio > viewRatio) {
                            // A photo wider than the view fills its width. For a 1080×720 photo in
                            // a 1080×1500 view, the width is 1080 and the height is 1080*720/1080
                            // = 720.
                            previewWidth = measuredWidth
                            previewHeight = measuredWidth * height / width
                        } else if (bitmapRatio < viewRatio) {
                            // A taller photo fills the height. For a 720×1080 photo in a 1080×1500
                            // view, the height is 1500 and the width is 1500*720/1080 = 1000;
                            // integer division truncates.
                            previewHeight = measuredHeight
                            previewWidth = measuredHeight * width / height
                        } else {
                            previewWidth = measuredWidth
                            previewHeight = measuredHeight
                        }
                        layoutParams.width = previewWidth
                        layoutParams.height = previewHeight
                        binding.stickerContainer.layoutParams = layoutParams
                        binding.stickerContainer.requestLayout()
                        Log.e("DBG123", "onPreDraw: previewWidth = $previewWidth ---- previewHeight = $previewHeight")
                        // Stickers already placed are told the new container size and refitted,
                        // which matters after a crop changes the photo's shape.
                        for (child in binding.stickerContainer) {
                            if (child is StickerView) {
                                child.containerWidth = previewWidth
                                child.containerHeight = previewHeight
                                child.invalidate()
                                child.fitToContainer()
                            }
                        }
                        return true
                    }
                })
            }
        }
        // submit() starts the request; BitmapRequestListener passes the outcome to the callback
        // above.
        Glide.with(applicationContext).asBitmap().load(path)
            .apply(
                RequestOptions()
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .disallowHardwareConfig()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(1080, 1080)
            )
            .listener(BitmapRequestListener(this, callback, path))
            .submit()
    }

    /**
     * One FilterCategoryFragment is kept in its companion instance. If an instance exists, it is
     * reopened with this filterInput; otherwise a new one is added under TAG and pushed on the
     * back stack.
     */
    private fun showFilterEditor() {
        val fragmentManager = supportFragmentManager
        val containerId = binding.flAllFunctionEditor.id
        // The Boolean is ignored: every filter change re-renders the preview from
        // filterInput.bitmap, and nothing happens before a photo has loaded.
        val onFilterChanged = { _: Boolean -> filterInput.bitmap?.let { displayBitmap(it) } }
        val onClose = { hideFunctionEditor() }
        if (FilterCategoryFragment.instance != null) {
            FilterCategoryFragment.reopen(fragmentManager, filterInput)
        } else {
            val fragment = FilterCategoryFragment(filterInput, onFilterChanged, onClose)
            FilterCategoryFragment.instance = fragment
            fragmentManager.beginTransaction()
                .add(containerId, fragment, FilterCategoryFragment.TAG)
                .addToBackStack(FilterCategoryFragment.TAG)
                .commit()
        }
    }

    override fun onStickerSelected(stickerItem: StickerItem) {
        // The download toast appears only for a non-empty localPath whose file is missing; an
        // empty localPath is added like a present file.
        if (!MediaFiles.fileExists(stickerItem.localPath) && stickerItem.localPath.isNotEmpty()) {
            showToast(R.string.please_download, Toast.LENGTH_SHORT)
        } else {
            viewModel.addSticker(stickerItem)
        }
    }

    override fun onDestroy() {
        // Clears the shared fragment instance so a later editor screen creates its own instead of
        // reopening one tied to this activity.
        FilterCategoryFragment.instance = null
        super.onDestroy()
    }

    /** SaveImageResultHandler hides the loading cover through this once the JPEG is written. */
    @JvmField val hideLoadingAction: () -> Unit = { _binding?.iclProgressBar?.hideLoading() }

    /**
     * Public wrappers around private members, for code that only holds the activity.
     */
    val editViewModel: EditImageViewModel
        get() = viewModel

    fun showFilterFragment() = showFilterEditor()

    fun showBottomFragment() = addSticker()

    /**
     * The crop screen wrote the cropped photo to the path it hands back: from now on the editor
     * shows and saves that file (a later crop starts again from the photo the editor opened with).
     */
    private fun onCropResult(result: ActivityResult) {
        // A cancelled crop, or a result without an output path, keeps the current photo.
        val path = result.data?.getStringExtra(UCropActivity.EXTRA_OUTPUT_PATH)
        if (result.resultCode == RESULT_OK && path != null) {
            imagePath = path
            loadImage(path)
        }
    }

    /**
     * The text tool's result: the entered text becomes a text sticker (one line per line of text);
     * the view model draws it and hands it to the sticker layer (stickerBitmaps, DispatchFunction).
     */
    fun addText(text: String) {
        // The text is split on "\n", so "Hi\nthere" becomes two lines and empty text becomes one
        // empty line. The text data and the sticker each take a fresh view id.
        val data = TextStickerData(generateViewId(), text, ArrayList(text.split("\n")))
        // The sticker starts with a 9-value matrix of zeros.
        viewModel.addStickerText(
            StickerInfo(generateViewId(), "", 0, viewModel.getDefaultStickerId(), FloatArray(9), false, data, 0, 0)
        )
    }

    /**
     * The save, started on IO by the save button (EditClickHandler 0): the photo fitted into 1920,
     * filtered and mirrored as previewed, the stickers drawn on it, written as a JPEG and handed to
     * SaveImageResultHandler; then the editor closes.
     */
    inner class BackgroundTask : suspend () -> Unit {
        override suspend fun invoke() {
            // Glide's get() blocks and must not run on the main thread, so this relies on running
            // on IO. With no size override, the photo comes at its original size.
            val source: Bitmap? = Glide.with(this@EditImageActivity).asBitmap().load(imagePath)
                .apply(RequestOptions().downsample(DownsampleStrategy.CENTER_INSIDE).disallowHardwareConfig())
                .submit().get()
            val result: Bitmap?
            var photoFailed = false
            if (source != null) {
                val maxSize = 1920f
                // The photo is scaled so its longer side is 1920, up or down. 4000×3000 gives
                // min(0.48, 0.64) = 0.48 → 1920×1440; 1000×800 gives 1.92 → 1920×1536.
                val scale = min(maxSize / source.width, maxSize / source.height)
                val scaled = Bitmap.createScaledBitmap(
                    source,
                    (source.width * scale).toInt(),
                    (scale * source.height).toInt(),
                    false
                ) ?: source
                // A blank ARGB_8888 canvas of the output size; the photo is drawn first and the
                // stickers over it.
                result = Bitmap.createBitmap(scaled.width, scaled.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                val matrix = Matrix()
                // Stickers are placed in preview coordinates, scale them to the output size
                val stickerScale = scaled.width.toFloat() / previewWidth
                val gpuImage = GPUImage(this@EditImageActivity)
                gpuImage.setImage(scaled)
                gpuImage.setFilter(filterInput.filter)
                try {
                    val filtered = try { gpuImage.bitmapWithFilterApplied } catch (e: LinkageError) { scaled } // no GL on this host
                    if (filtered != null) {
                        matrix.reset()
                        // An odd number of half turns around Y means the preview is mirrored
                        if (binding.imageEdit.rotationY.toInt() / 180 % 2 != 0) {
                            matrix.postScale(-1f, 1f, scaled.width / 2f, scaled.height / 2f)
                        }
                        canvas.drawBitmap(filtered, matrix, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    photoFailed = true
                }
                // The GL image and the scaled bitmap are released here; result already holds the
                // drawn pixels.
                gpuImage.deleteImage()
                scaled.recycle()
                _binding?.stickerContainer?.let { container ->
                    for (child in container) {
                        if (child is StickerView) {
                            // Only top-level stickers (parentIndex -1) are looked up by view id; a
                            // view with no match is not drawn.
                            val info = viewModel.stickers
                                .filter { it.parentIndex == -1 }
                                .firstOrNull { it.id == child.id }
                            if (info != null) {
                                // The view's export matrix is stored back on the sticker info and
                                // then scaled from preview to output pixels. For example, a
                                // sticker at preview x = 100 lands at about x = 178 with a scale
                                // of 1.78.
                                info.saveMatrix = child.matrixForExport
                                Log.e("DBG123", "drawStickerText: ${info.saveMatrix.asList()}")
                                matrix.reset()
                                val stickerMatrix = Matrix()
                                stickerMatrix.setValues(info.saveMatrix)
                                matrix.postConcat(stickerMatrix)
                                matrix.postScale(stickerScale, stickerScale)
                                canvas.drawBitmap(child.bitmap!!, matrix, null)
                            }
                        }
                    }
                }
            } else {
                result = null
            }

            if (result != null && !photoFailed) {
                // Passes the path and the error text to SaveImageResultHandler, then hides the
                // loading cover on the main thread.
                val onSaved: (String?, String?) -> Unit = { savedPath, detail ->
                    SaveImageResultHandler(this@EditImageActivity).invoke(savedPath, detail)
                    lifecycleScope.launch(Dispatchers.Main) {
                        _binding?.iclProgressBar?.hideLoading()
                    }
                }
                try {
                    val dir = File(StoragePaths.editedImageDir)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // A timestamped name keeps each save separate; a leftover file with the same
                    // name is deleted first.
                    val file = File(dir, "saving_" + System.currentTimeMillis() + ".jpg")
                    if (file.exists()) {
                        file.delete()
                    }
                    Log.e("DBG123", "SaveBitmapUtils: " + dir.absolutePath + " -----  file = " + file.absolutePath)
                    // use closes the stream even when compress or flush throws. The output is JPEG
                    // at quality 95.
                    FileOutputStream(file).use { stream ->
                        result.compress(Bitmap.CompressFormat.JPEG, 95, stream)
                        stream.flush()
                    }
                    onSaved(file.absolutePath, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On failure, the handler gets a null path and the exception's message.
                    onSaved(null, e.message)
                } finally {
                    // The rendered bitmap is recycled whether writing succeeded or not.
                    result.recycle()
                }
            } else {
                result?.recycle()
                // This code runs off the main thread, so the toast is posted to the UI thread.
                runOnUiThread {
                    Toast.makeText(
                        this@EditImageActivity,
                        getString(R.string.msg_photo_save_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The editor closes after every outcome, saved or failed.
            finish()
        }
    }

    companion object {
        const val defaultIndex = 0
        const val DEFAULT_INDEX = defaultIndex
    }
}
