/*
 * Shows a screen for picking a video: a toolbar whose album label opens or closes a sliding album
 * list above a three-column grid of videos. createBinding inflates and checks the layout.
 * initViews reads the video type from the intent, sets up both adapters, and starts album loading
 * on the IO dispatcher. initFeatures fills the adapters from the view model's albums and
 * selected-album LiveData. The albumShown flag is shared by the label click, hideAlbum and
 * onReady; opening and closing both run the same 200 ms top slide on rvAlbum inside groupAlbum and
 * swap the arrow icon.
 */
package com.dorvetor.videomaker.activity

import app.adapter.VideoAdapter
import app.adapter.VideoAlbumAdapter
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.AlbumPickHandler
import app.callbacks.HiltInjectedActivity
import app.callbacks.PickVideoOrHomeHandler
import binding.PickVideoBinding
import binding.ToolbarBinding
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.viewmodel.PickVideoViewModel
import app.extensions.getDrawableFromRes
import app.extensions.gone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickVideoActivity : HiltInjectedActivity<PickVideoBinding>() {

    /**
     * Created lazily on first access through the activity's ViewModel store, so the same instance
     * survives configuration changes.
     */
    val viewModelLazy: PickVideoViewModel by viewModels()

    /**
     * Stays -1 until initViews copies it from the intent bundle.
     */
    @JvmField
    var videoType = -1
    /**
     * True while rvAlbum is visible. The album label click and onReady read it to choose between
     * opening and closing the list.
     */
    @JvmField
    var albumShown = false
    /**
     * Assigned in initViews and used by the observers added in initFeatures, so initViews must run
     * before those observers receive any value.
     */
    lateinit var albumAdapter: VideoAlbumAdapter
    lateinit var imageAdapter: VideoAdapter

    // Binds every required view and reports the first one that is missing.
    override fun createBinding(): PickVideoBinding {
        val view = layoutInflater.inflate(R.layout.activity_pick_video, null, false)
        // id is reassigned before each lookup, so after a failed lookup it still holds that
        // lookup's id for the error below.
        var id = R.id.adContainerView
        val adContainerView = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (adContainerView != null) {
            // The cast happens only after the first lookup succeeds; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            val root = view as ConstraintLayout
            id = R.id.groupAlbum
            val groupAlbum = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (groupAlbum != null) {
                id = R.id.guideLineBottom
                // The guideline Space is only checked for presence; it is not stored in the
                // binding.
                if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                    id = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                    if (progressBar != null) {
                        id = R.id.rvAlbum
                        val rvAlbum = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (rvAlbum != null) {
                            id = R.id.rvImages
                            val rvImages = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (rvImages != null) {
                                id = R.id.toolBar
                                val toolBar = ViewBindings.findChildViewById<View>(view, id)
                                if (toolBar != null) {
                                    // The included toolbar gets its own ToolbarBinding, which
                                    // supplies btnBack and tvAlbum.
                                    val toolBarBinding = ToolbarBinding.bind(toolBar)
                                    id = R.id.tvNoImage
                                    val tvNoImage = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvNoImage != null) {
                                        return PickVideoBinding(
                                            root, adContainerView, groupAlbum, progressBar,
                                            rvAlbum, rvImages, toolBarBinding, tvNoImage
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * When the album list is open, this closes it and the activity stays; otherwise the activity
     * finishes.
     */
    override fun onReady() {
        if (albumShown) hideAlbum()
        else finish()
    }

    override fun initListeners() {
        binding!!.toolBar.apply {
            btnBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            tvAlbum.setOnClickListener {
                if (albumShown) hideAlbum()
                else {
                    albumShown = true
                    // Targets only rvAlbum, so no other child of groupAlbum is animated by this
                    // slide.
                    val transform = Slide(Gravity.TOP).apply {
                        duration = 200
                        addTarget(binding!!.rvAlbum.id)
                    }
                    // Must come before the visibility change so that the change is captured and
                    // animated.
                    TransitionManager.beginDelayedTransition(binding!!.groupAlbum, transform)
                    binding!!.rvAlbum.visibility = View.VISIBLE
                    // The up arrow marks the list as open; hideAlbum puts the down arrow back.
                    val drawable = getDrawableFromRes(R.drawable.ic_baseline_arrow_drop_up_24, this@PickVideoActivity)
                    tvAlbum.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }
            }
        }
    }

    /**
     * Mirrors the opening branch in initListeners: it clears the flag first, then runs the same
     * slide, hides rvAlbum and shows the down arrow.
     */
    fun hideAlbum() {
        albumShown = false
        val transform = Slide(Gravity.TOP).apply {
            duration = 200
            addTarget(binding!!.rvAlbum.id)
        }
        TransitionManager.beginDelayedTransition(binding!!.groupAlbum, transform)
        binding!!.rvAlbum.gone()
        val drawable = getDrawableFromRes(R.drawable.ic_baseline_arrow_drop_down_24, TedPermissionProvider.context)
        binding!!.toolBar.tvAlbum.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    override fun initViews() {
        setStatusBarColor2(R.color.primaryColor)
        // A missing bundle makes initViews throw. A bundle without extra_video_type yields 0 from
        // getInt.
        intent.getBundleExtra("key_bundle")?.let {
            val type = it.getInt("extra_video_type")
            this.videoType = type
        } ?: throw Exception("Type video must not be null")
        albumAdapter = VideoAlbumAdapter(AlbumPickHandler(this))
        binding!!.rvAlbum.adapter = albumAdapter
        binding!!.rvAlbum.layoutManager = LinearLayoutManager(this)
        imageAdapter = VideoAdapter(PickVideoOrHomeHandler(0, this))
        val manager = GridLayoutManager(this, 3)
        // The divider takes the grid manager's orientation, which is vertical by default, so lines
        // are drawn between rows.
        val decoration = DividerItemDecoration(this, manager.orientation)
        binding!!.rvImages.apply {
            adapter = imageAdapter
            addItemDecoration(decoration)
            layoutManager = manager
        }
        // repeatOnLifecycle runs its block again each time the activity returns to STARTED, so
        // loadAlbums is launched after every stop and start. The launch goes into viewModelScope,
        // so a stop does not cancel it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val viewModel = viewModelLazy
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadAlbums()
                }
            }
        }
        loadBannerAd(binding?.adContainerView)
    }

    override fun initFeatures() {
        // Both observers are tied to this activity's lifecycle and only receive updates while it
        // is at least started.
        viewModelLazy.albums.observe(this) { albums ->
            albumAdapter.replaceItems(albums)
        }
        // Each selected album hides the progress bar, puts the album name on the toolbar label and
        // replaces the grid with that album's videos.
        viewModelLazy.selectedAlbum.observe(this) { album ->
            binding!!.progressBar.visibility = View.GONE
            binding!!.toolBar.tvAlbum.text = album.name
            imageAdapter.replaceItems(album.listVideoItem)
        }
    }

    companion object {
        const val PICK_DEFAULT_INDEX = 0
    }
}
