/*
 * Runs the photo picker screen: an album list that slides in and out, a three-column grid of the
 * chosen album's images, and a strip of selected images that can be reordered by dragging. The
 * lists come from PickPhotoViewModel as LiveData observed in initFeatures. The albums themselves
 * are read on the IO dispatcher whenever the screen is started, then handed to the view model.
 * Clicks and drags go to callback objects that are given this activity. On resume, the slide
 * bitmaps held by the view model are recycled and reloaded unless the launch type is 2.
 */
package com.dorvetor.videomaker.activity

import android.content.Context
import android.transition.Slide
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dorvetor.videomaker.model.ImageItem

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import app.callbacks.AlbumSelectHandler
import app.callbacks.PickPhotoNoopAction
import app.callbacks.PickPhotoMoveCallback
import app.callbacks.ImageItemRemoveCallback
import app.callbacks.PickPhotoBaseActivity
import app.callbacks.PickPhotoClearClickListener
import app.callbacks.PickPhotoClickListener
import app.callbacks.PickPhotoDetailOpener
import app.callbacks.PhotoPickActionHandler
import app.callbacks.PhotoAlbumCallback
import app.callbacks.PickPhotoListConsumer
import app.callbacks.FrameCategoryUpdateHandler
import app.callbacks.PickPhotoSlideClickListener
import app.callbacks.ScopedActionPair
import app.adapter.ImageAdapter
import app.adapter.ImageAlbumAdapter
import app.ui.listeners.ViewClickHandler
import app.adapter.ImageSelectedAdapter
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
import com.dorvetor.videomaker.viewmodel.PickPhotoViewModel
import databinding.ActivityPickPhotoBinding
import app.extensions.getDrawableFromRes
import app.extensions.gone
import gallery.loadAlbums
import app.touch.ItemTouchConfig
import app.media.setDebouncedClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickPhotoActivity : PickPhotoBaseActivity<ActivityPickPhotoBinding>() {

    @JvmField var imageAdapter: ImageAdapter? = null
    @JvmField var albumAdapter: ImageAlbumAdapter? = null
    @JvmField var selectedAdapter: ImageSelectedAdapter? = null
    val viewModel by viewModels<PickPhotoViewModel>()

    /**
     * Launch type read from the intent bundle; the value 2 makes onResume leave all slide state
     * untouched.
     */
    var clickNextType = DEFAULT_CLICK_TYPE
    /**
     * Count passed in under NUMBER_IMAGE_BEFORE_ADD; it stays 0 when the bundle or the key is
     * missing.
     */
    @JvmField var imageCountBefore = 0
    /**
     * True while the album list is open; onReady closes the list instead of finishing the screen
     * while it is set.
     */
    @JvmField var albumVisible = false
    /**
     * Reset to false each time the activity reaches RESUMED, so a block set elsewhere lasts only
     * until the screen is resumed.
     */
    @JvmField var nextBlocked = false

    override fun initListeners() {
        // Drag moves in the selected strip go to this callback, while the end-of-move hook is a
        // no-op action cast to a plain function type.
        val itemTouchCallback = PickPhotoMoveCallback(this)
        val noopAction = PickPhotoNoopAction()
        val touchHelper = run {
            val config = ItemTouchConfig()
            config.onMove = itemTouchCallback
            @Suppress("UNCHECKED_CAST")
            config.onMoveEnd = noopAction as () -> Unit
            ItemTouchHelper(config)
        }
        // The same helper is also handed to the selected adapter below.
        touchHelper.attachToRecyclerView(binding.rvSelected)
        selectedAdapter = ImageSelectedAdapter(
            @Suppress("UNCHECKED_CAST")
            (ImageItemRemoveCallback(this) as (Int) -> Unit),
            touchHelper
        )
        val layoutManager = SpeedyLinearLayoutManager()
        binding.rvSelected.adapter = selectedAdapter
        binding.rvSelected.layoutManager = layoutManager
        binding.toolBar.btnBack.setOnClickListener(PickPhotoClickListener(this))
        binding.toolBar.tvTitle.setOnClickListener(PickPhotoSlideClickListener(this))
        binding.imgClear.setOnClickListener(PickPhotoClearClickListener(this))

        // Next uses a debounced listener, so rapid repeated taps do not each run the handler.
        binding.btnNext.setDebouncedClickListener(PhotoPickActionHandler(0, this))
    }

    override fun onReady() {
        // An open album list is closed first; the screen finishes only when the list is already
        // hidden.
        if (albumVisible) {
            hideAlbum()
        } else {
            finish()
        }
    }

    override fun initFeatures() {
        // Albums
        viewModel.albums.observe(this, PickPhotoListConsumer(0, this)::invoke)

        // Images of the chosen album
        viewModel.selectedAlbum.observe(this, PhotoAlbumCallback(0, this)::invoke)

        // Images selected
        viewModel.selectedCount.observe(this, FrameCategoryUpdateHandler(0, this)::invoke)
    }

    override fun initView() {
        setStatusBarColor2(R.color.primaryColor)
        // The bundle is optional and both reads fall back to defaults, so a missing bundle gives
        // clickNextType 0 and imageCountBefore 0.
        val extraBundle = intent.getBundleExtra("key_bundle")
        clickNextType =
            extraBundle?.getInt("TYPE_CLICK_NEXT", DEFAULT_CLICK_TYPE) ?: DEFAULT_CLICK_TYPE
        imageCountBefore =
            extraBundle?.getInt("NUMBER_IMAGE_BEFORE_ADD", 0) ?: 0
        Log.e("TAG123", "initView: $imageCountBefore")
        albumAdapter = ImageAlbumAdapter(AlbumSelectHandler(this))
        binding.rvAlbum.let {
            it.adapter = albumAdapter
            it.layoutManager = LinearLayoutManager(this)
        }

        imageAdapter = ImageAdapter(
            @Suppress("UNCHECKED_CAST")
            (PickPhotoDetailOpener(this) as (View, String) -> Unit),
            @Suppress("UNCHECKED_CAST")
            (ScopedActionPair(0, this) as (Int, ImageItem) -> Unit)
        )

        val ladapt = imageAdapter
        // Three columns; the divider follows the grid's orientation, which is vertical by default,
        // so lines are drawn between rows.
        val gridLayoutManager = GridLayoutManager(this, 3)
        val itemDecor = DividerItemDecoration(
            this, gridLayoutManager.orientation
        )

        binding.rvImages.let {
            it.adapter = ladapt
            it.addItemDecoration(itemDecor)
            it.layoutManager = gridLayoutManager
        }

        val slayoutManager = SpeedyLinearLayoutManager()
        binding.rvSelected.run {
            adapter = selectedAdapter
            layoutManager = slayoutManager
        }
        lifecycleScope.launch {
            // The block restarts each time the activity is started and is cancelled when it stops,
            // so the albums are read again after every return to the foreground.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val pickPhotoViewModel = viewModel
                // Albums are read off the main thread
                launch(Dispatchers.IO) {
                    loadAlbums(this@PickPhotoActivity) {
                        // The albums are handed to the main thread, where the first album ("All")
                        // is selected until the user picks another one.
                        ViewClickHandler(2, pickPhotoViewModel).invoke(it)
                    }
                }
            }
        }
        binding.toolBar.tvTitle.run {
            val windowManager: WindowManager =
                MyApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay?.getMetrics(outMetrics)
            // Screen width minus 100dp
            maxWidth = (outMetrics.widthPixels -
                    MyApp.appContext!!.resources.displayMetrics.density * 100).toInt()
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                nextBlocked = false
            }
        }

        loadBannerAd(_binding?.adContainerView)
    }

    override fun createBinding(): ActivityPickPhotoBinding {
        return ActivityPickPhotoBinding.inflate(layoutInflater)
    }

    fun hideAlbum() {
        albumVisible = false
        // The flag is cleared before animating; the 200 ms slide toward the top animates only
        // rvAlbum inside groupAlbum, and the title arrow then switches back to the drop-down icon.
        TransitionManager.beginDelayedTransition(
            binding.groupAlbum,
            Slide(Gravity.TOP).apply {
                duration = 200
                addTarget(binding.rvAlbum.id)
            }
        )
        binding.rvAlbum.gone()

        val drawable = getDrawableFromRes(
            R.drawable.ic_baseline_arrow_drop_down_24, TedPermissionProvider.context
        )
        binding.toolBar.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first one.
        copyAssetsIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        // Type 2 skips all slide clean-up and reloading below.
        if (clickNextType == 2) {
            return
        }
        viewModel.slideShow.run {
            // Because run is inline, this return exits onResume itself: with fewer than two
            // slides, the first and second slide checks below are skipped as well.
            if (slides.size < 2) {
                return
            }
            // Each slide's bitmap is recycled before the list is emptied.
            slides.forEach {
                it.recycleBitmap()
            }
            slides.clear()
        }
        viewModel.firstSlide?.run {
            // A slide whose intensity equals its transitionID as a float (for example 3f and 3) is
            // kept as is. This return also ends onResume, so the second slide is not checked.
            // Otherwise the slide is reset, its bitmap is recycled and the view model reloads it.
            if (intensity == transitionID.toFloat()) {
                return
            }
            reset()
            recycleBitmap()
            viewModel.loadFirstBitmap()
        }
        viewModel.secondSlide?.run {
            // The same check for the second slide, which is reloaded through loadSecondsBitmap.
            if (intensity == transitionID.toFloat()) {
                return
            }
            reset()
            recycleBitmap()
            viewModel.loadSecondsBitmap()
        }
    }

    companion object {
        /**
         * Launch type used when the bundle or its TYPE_CLICK_NEXT key is absent.
         */
        const val DEFAULT_CLICK_TYPE = 0
    }
}
