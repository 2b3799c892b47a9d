/*
 * Lets the user pick a music track from two pager tabs, filter the lists with a search field,
 * preview the chosen song in a bottom panel with a range seek bar, and apply it. createBinding
 * builds the view binding by hand; initListeners wires clicks and the search filter to the shared
 * MusicViewModel; initView reads the incoming bundle and sets up the pager, ads and tab popup.
 * initFeatures collects the view model's state flows while the activity is started, to show or
 * refresh the playing panel, album art and play/pause icon. onReady handles back, and the
 * pause/resume pair stops playback and detaches or reattaches the tab popup.
 */
package com.dorvetor.videomaker.activity

import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import adapter.TitledPagerAdapter
import ads.RewardedAdManager
import app.callbacks.ClickDelegate
import app.ffmpeg.FFmpegExecutor
import app.callbacks.ScopedActionZero
import app.callbacks.CutOrMusicClickListener
import app.callbacks.DispatchFunction
import app.callbacks.EditClickListener
import app.callbacks.InjectableBaseActivity3
import app.callbacks.MusicActivityCallbacks
import app.callbacks.MusicItemExtras
import app.callbacks.MusicLayoutListener
import app.callbacks.MusicPageChangeListener
import app.callbacks.MusicPlayToggleClickListener
import app.callbacks.MusicSearchClickListener
import app.callbacks.MusicSearchEditorActionListener
import app.callbacks.MusicSeekListener
import app.callbacks.MusicStopClickListener
import app.callbacks.MusicTransitionListener
import app.callbacks.ToolbarClickListener
import app.callbacks.ToolbarClickListener2
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.model.MusicItem
import com.dorvetor.videomaker.ui.customview.CutMusicSeekBar2
import com.dorvetor.videomaker.viewmodel.MusicViewModel
import com.makeramen.roundedimageview.RoundedImageView
import app.ui.binding.ActivityMusicBinding
import app.ui.binding.HeaderSearchBinding
import app.ui.binding.SplittingBinding
import app.ui.binding.TabTextsBinding
import app.rename.ConfirmDialog
import editmusic.MusicFragment
import editmusic.PopularMusicFragment
import app.extensions.gone
import app.extensions.setInactiveButtonStyle
import app.extensions.setPrimaryButtonStyle
import app.extensions.show
import kotlinx.coroutines.launch
import app.popup.MusicTabPopup
import app.media.AlbumArtLoader
import app.media.MiscUtils.formatDuration
import app.media.setDebouncedClickListener

class MusicActivity : InjectableBaseActivity3<ActivityMusicBinding>() {
    /**
     * Obtained through viewModels, so it outlives configuration changes; onDestroy relies on that
     * when it releases the player only on a real finish.
     */
    val viewModel by viewModels<MusicViewModel>()
    lateinit var pagerAdapter: TitledPagerAdapter

    /**
     * Read by onReady: when true, leaving the screen asks for confirmation first.
     */
    @JvmField
    var hasUnsavedChanges = false

    /** The ffmpeg run that cuts the chosen range, while it runs. */
    @JvmField
    var splitTask: FFmpegExecutor? = null

    /**
     * Created in initView, dismissed in onPause and restarted against the content view in
     * onResume.
     */
    var tabPopup: MusicTabPopup? = null

    var dialog: ConfirmDialog? = null

    /**
     * Each required view is looked up in order, and missingId is set to an id just before that id
     * is looked up. A failed lookup leaves the labeled block, and the throw at the end names that
     * view. For example, if barrierBottom is absent, missingId is barrierBottom when the block
     * exits.
     */
    override fun createBinding(): ActivityMusicBinding {
        val view = layoutInflater.inflate(R.layout.activity_music, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.adContainerView
        run views@{
            val adContainerView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainerView) ?: return@views
            missingId = R.id.barrierBottom
            // Only its presence is checked; the barrier is not passed to the binding.
            ViewBindings.findChildViewById<Barrier>(view, R.id.barrierBottom) ?: return@views
            missingId = R.id.groupPlaying
            val groupPlaying = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.groupPlaying) ?: return@views
            missingId = R.id.guidelineKeyboard
            val guidelineKeyboard = ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineKeyboard) ?: return@views
            missingId = R.id.header
            val headerView = ViewBindings.findChildViewById<View>(view, R.id.header) ?: return@views
            // The header's children are checked with their own tracker, and a failure throws at
            // once naming the child id, not the outer header id.
            var headerMissingId = R.id.edtSearch
            val header = run header@{
                val edtSearch = ViewBindings.findChildViewById<EditText>(headerView, R.id.edtSearch) ?: return@header null
                headerMissingId = R.id.groupSearch
                val groupSearch = ViewBindings.findChildViewById<ConstraintLayout>(headerView, R.id.groupSearch) ?: return@header null
                // The header root is cast to ConstraintLayout; any other root type fails here with
                // a ClassCastException.
                val headerRoot = headerView as ConstraintLayout
                headerMissingId = R.id.imgClear
                val imgClear = ViewBindings.findChildViewById<ImageView>(headerView, R.id.imgClear) ?: return@header null
                headerMissingId = R.id.ivCancel
                val ivCancel = ViewBindings.findChildViewById<AppCompatImageButton>(headerView, R.id.ivCancel) ?: return@header null
                headerMissingId = R.id.ivSearch
                val ivSearch = ViewBindings.findChildViewById<AppCompatImageButton>(headerView, R.id.ivSearch) ?: return@header null
                headerMissingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<TextView>(headerView, R.id.tvTitle) ?: return@header null
                HeaderSearchBinding(headerRoot, edtSearch, groupSearch, imgClear, ivCancel, ivSearch, tvTitle)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + headerView.resources.getResourceName(headerMissingId)
            )
            missingId = R.id.headerTab
            val headerTabView = ViewBindings.findChildViewById<View>(view, R.id.headerTab) ?: return@views
            val headerTab = TabTextsBinding.bind(headerTabView)
            missingId = R.id.imgClose
            val imgClose = ViewBindings.findChildViewById<ImageView>(view, R.id.imgClose) ?: return@views
            missingId = R.id.imgMusic
            val imgMusic = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.imgMusic) ?: return@views
            missingId = R.id.imgPlayPauseBottom
            val imgPlayPauseBottom = ViewBindings.findChildViewById<ImageView>(view, R.id.imgPlayPauseBottom) ?: return@views
            missingId = R.id.musicSeekBar
            val musicSeekBar = ViewBindings.findChildViewById<CutMusicSeekBar2>(view, R.id.musicSeekBar) ?: return@views
            missingId = R.id.tvApply
            val tvApply = ViewBindings.findChildViewById<TextView>(view, R.id.tvApply) ?: return@views
            missingId = R.id.tvDurationMusic
            val tvDurationMusic = ViewBindings.findChildViewById<TextView>(view, R.id.tvDurationMusic) ?: return@views
            missingId = R.id.tvNameMusic
            val tvNameMusic = ViewBindings.findChildViewById<TextView>(view, R.id.tvNameMusic) ?: return@views
            missingId = R.id.tvTimeEnd
            val tvTimeEnd = ViewBindings.findChildViewById<TextView>(view, R.id.tvTimeEnd) ?: return@views
            missingId = R.id.tvTimeStart
            val tvTimeStart = ViewBindings.findChildViewById<TextView>(view, R.id.tvTimeStart) ?: return@views
            missingId = R.id.viewPagerMusic
            val viewPagerMusic = ViewBindings.findChildViewById<ViewPager>(view, R.id.viewPagerMusic) ?: return@views
            missingId = R.id.viewSplitting
            val viewSplittingView = ViewBindings.findChildViewById<View>(view, R.id.viewSplitting) ?: return@views
            val viewSplitting = SplittingBinding.bind(viewSplittingView)
            // A non-local return out of createBinding, so the throw below runs only when some
            // lookup returned null.
            return ActivityMusicBinding(
                view as ConstraintLayout, adContainerView, groupPlaying, guidelineKeyboard, header,
                headerTab, imgClose, imgMusic, imgPlayPauseBottom, musicSeekBar, tvApply,
                tvDurationMusic, tvNameMusic, tvTimeEnd, tvTimeStart, viewPagerMusic, viewSplitting
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initListeners(): Unit = with(binding) {
        imgClose.setOnClickListener(
            MusicStopClickListener(this@MusicActivity)
        )
        headerTab.txtTab1.setOnClickListener(
            CutOrMusicClickListener(
                this@MusicActivity,
                1
            )
        )
        headerTab.txtTab2.setOnClickListener(
            ToolbarClickListener(
                this@MusicActivity,
                1
            )
        )
        header.ivCancel.setOnClickListener(
            ToolbarClickListener2(
                this@MusicActivity,
                1
            )
        )
        header.ivSearch.setOnClickListener(
            EditClickListener(
                this@MusicActivity,
                1
            )
        )
        header.imgClear.setOnClickListener(
            MusicSearchClickListener(
                this@MusicActivity
            )
        )
        header.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty query puts back the unfiltered lists. Otherwise both lists are filtered
            // case-insensitively and copied into new ArrayLists: recent songs are matched on name,
            // all songs on their display name. For example, "rock" keeps both "Rock Anthem" and
            // "hard ROCK".
            override fun afterTextChanged(editable: Editable?) {
                val model = viewModel
                val query = editable.toString()
                if (query.length == 0) {
                    model.recentSongsState.value = model.recentSongs
                    model.allSongsState.value = model.allSongs
                } else {
                    model.recentSongsState.value = ArrayList(model.recentSongs.filter {
                        it.name.contains(query, true)
                    })
                    model.allSongsState.value = ArrayList(model.allSongs.filter {
                        // Display names are resolved with the application context, not this
                        // activity.
                        it.getDisplayName(MyApp.appContext).contains(query, true)
                    })
                }
            }
        })
        imgPlayPauseBottom.setOnClickListener(
            MusicPlayToggleClickListener(
                this@MusicActivity
            )
        )
        tvApply.setDebouncedClickListener(DispatchFunction(1, this@MusicActivity))

        header.edtSearch.setOnEditorActionListener(
            MusicSearchEditorActionListener(
                this@MusicActivity
            )
        )
    }

    override fun initView(): Unit = with(binding) {
        // The preselected song comes from the "key_bundle" extra. On Android 13 and later it is
        // read through MusicItemExtras; on older versions the deprecated getParcelable is used
        // with a safe cast, so a different type yields null.
        val intent = intent.getBundleExtra("key_bundle")
        val preMusic = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MusicItemExtras.getMusicItem(it) as MusicItem?
            } else {
                it.getParcelable<Parcelable>("extra_music") as? MusicItem
            }
        }
        preMusic?.let {
            // The song's range is reset to the whole track: start 0, end equal to its duration,
            // e.g. a duration of 180000 gives the range 0..180000.
            it.audioStartTime = 0L
            it.audioEndTime = it.duration
            // Both the plain field and the state flow are set, so the collector in initFeatures
            // shows the panel for this song.
            viewModel.currentSong = it
            viewModel.currentSongState.value = it
        }
        // A missing bundle falls back to TAB_POPULAR, and getInt returns 0 for a missing key,
        // which is the same value.
        val tab = intent?.getInt("tab_music") ?: TAB_POPULAR

        setStatusBarColor2(R.color.primaryColor)

        binding.header.tvTitle.text = getString(R.string.label_tool_music)

        // Page order matters: index 0 is the popular list and index 1 is the user's songs,
        // matching TAB_POPULAR and the literal 1 below.
        val adapter = TitledPagerAdapter(supportFragmentManager)
        adapter.addFragment(PopularMusicFragment(), getString(R.string.popular))
        adapter.addFragment(MusicFragment(), getString(R.string.my_songs))

        pagerAdapter = adapter
        viewPagerMusic.adapter = pagerAdapter
        viewPagerMusic.addOnPageChangeListener(
            MusicPageChangeListener(
                this@MusicActivity
            )
        )

        // Hides the playing panel once it has first been laid out with a real size.
        binding.groupPlaying.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                binding.groupPlaying
            )
        )

        // Any tab value other than 0 opens the second page.
        if (tab == TAB_POPULAR) {
            viewPagerMusic.currentItem = TAB_POPULAR
            showPopularTab()
        } else {
            viewPagerMusic.currentItem = 1
            showMyMusicTab()
        }

        tabPopup = MusicTabPopup(this@MusicActivity).also {
            it.listeners.add(
                MusicLayoutListener(
                    this@MusicActivity
                )
            )
        }

        // Passes null when the binding is already gone.
        loadBannerAds(_binding?.adContainerView)
        RewardedAdManager.SingletonHolder.INSTANCE.load(this@MusicActivity)

        // The purchase check repeats on every return to STARTED, so the ad container is hidden
        // once configApp reports a purchase.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (configApp.isPurchased) {
                    adContainerView.gone()
                }
            }
        }
    }

    /**
     * Three independent collectors; repeatOnLifecycle cancels each one on stop and restarts it on
     * start.
     */
    override fun initFeatures() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A non-null song slides the panel in from the bottom over 200 ms if it is not yet
                // visible. Every emission then copies the song's range and duration into the seek
                // bar and refreshes the name, duration and time labels.
                viewModel.currentSongState.collect { song ->
                    if (song != null) {
                        hideKeyboard()
                        if (!binding.groupPlaying.isVisible) {
                            val slide = Slide(Gravity.BOTTOM).apply {
                                duration = 200
                                addTarget(binding.groupPlaying.id)
                            }
                            TransitionManager.beginDelayedTransition(binding.groupPlaying, slide)
                            binding.groupPlaying.show()

                            binding.musicSeekBar.apply {
                                // These seek bar callbacks are attached only when the panel goes
                                // from hidden to shown, not on every song change.
                                setStartChange(ScopedActionZero(0, this@MusicActivity) as () -> Unit)
                                setChangingStart(ClickDelegate(0, this@MusicActivity) as (Long) -> Unit)
                                setChangingEnd(ClickDelegate(0, this@MusicActivity) as (Long) -> Unit)
                                setChangeTimeRange(
                                    MusicSeekListener(this@MusicActivity)
                                )
                            }

                            updateTimeLabels()
                        }
                        binding.musicSeekBar.apply {
                            leftTime = song.audioStartTime
                            rightTime = song.audioEndTime
                            totalDuration = song.duration
                            // invalidate redraws the bar with the new range.
                            invalidate()
                        }
                        binding.tvNameMusic.text = song.getDisplayName(this@MusicActivity)
                        binding.tvDurationMusic.text = song.formattedDuration

                        // Labels are read back from the seek bar's leftTimeMs and rightTimeMs
                        // after the update above.
                        updateTimeLabels()
                    } else {
                        // For a null song, a bottom slide transition with MusicTransitionListener
                        // is begun when the panel is not gone; this block does not change the
                        // panel's visibility itself.
                        if (!binding.groupPlaying.isGone) {
                            val slide = Slide(Gravity.BOTTOM).apply {
                                duration = 200
                                addTarget(binding.groupPlaying.id)
                                addListener(MusicTransitionListener(this@MusicActivity))
                            }
                            TransitionManager.beginDelayedTransition(binding.groupPlaying, slide)

                            Log.d("MusicDebug", "MusicActivity_hideBottomViewPlaying_302: gone = ${binding.groupPlaying.isGone}")
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Negative indexes are ignored; for any other index the current song's album art
                // is loaded into imgMusic.
                viewModel.currentIndexState.collect { index ->
                    if (index >= 0) {
                        viewModel.currentSong?.let { song ->
                            lifecycleScope.launch {
                                // Online songs (non-empty urlOnline) pass an empty uri; local
                                // songs pass their file path.
                                val uri = if (song.urlOnline.isNotEmpty()) "" else song.path

                                AlbumArtLoader.loadAlbumArt(binding.imgMusic, uri, index)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The bottom icon follows isPlayingState: pause while playing, play otherwise.
                viewModel.isPlayingState.collect { isPlaying ->
                    binding.imgPlayPauseBottom.setImageResource(
                        if (isPlaying) R.drawable.ic_pause_item_music else R.drawable.ic_play_item_music
                    )
                }
            }
        }
    }

    // Hides the view once it has been laid out with a non-empty size
    class GlobalLayoutListener(
        val view: View
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // A layout pass at 0x0 is ignored. The listener removes itself before hiding the view,
            // so the hide happens only once.
            if (view.measuredHeight > 0 && view.measuredWidth > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                view.gone()
            }
        }
    }

    /**
     * Back has three outcomes in priority order: confirm when there are unsaved changes, close
     * search when it is open, otherwise finish.
     */
    override fun onReady() {
        if (hasUnsavedChanges) {
            val dialog = ConfirmDialog(this, MusicActivityCallbacks(0, this) as () -> Unit)
            // Button labels are given as no, then yes.
            dialog.setButtonLabels(getString(R.string.no), getString(R.string.yes))
            dialog.show()
        } else if (binding.header.groupSearch.isVisible) {
            hideKeyboard()
            binding.header.apply {
                // Clearing the text runs the TextWatcher with an empty query, which restores the
                // full song lists.
                edtSearch.setText("")
                edtSearch.clearFocus()
                tvTitle.show()
                ivSearch.show()
                groupSearch.gone()
            }
        } else finish()
    }

    fun showMyMusicTab() = with(binding.headerTab) {
        setInactiveButtonStyle(txtTab1)
        setPrimaryButtonStyle(txtTab2)
    }

    fun showPopularTab() = with(binding.headerTab) {
        setPrimaryButtonStyle(txtTab1)
        setInactiveButtonStyle(txtTab2)
    }

    fun updateTimeLabels() {
        // Does nothing when _binding is null; the labels show the seek bar's current left and
        // right times.
        _binding?.musicSeekBar?.let { seekBar ->
            binding.tvTimeStart.text = formatDuration(seekBar.leftTimeMs)
            binding.tvTimeEnd.text = formatDuration(seekBar.rightTimeMs)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped during a configuration change, because the view model and its player carry over
        // to the recreated activity. Any exception from stop or release is caught and printed, so
        // destruction continues.
        if (!isChangingConfigurations) viewModel.mediaPlayer.apply {
            try {
                stop()
                release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground.
        viewModel.stopPlayback()

        tabPopup?.let { popup ->
            popup.popupView.viewTreeObserver.removeOnGlobalLayoutListener(popup)
            popup.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        tabPopup?.let { p ->
            val content = p.activity.findViewById<View>(android.R.id.content)
            p.parentView = content
            content?.post { p.start() }
        }
    }

    companion object {
        /**
         * Page index of the popular tab in the pager, also the default when no tab is given.
         */
        const val TAB_POPULAR = 0
    }
}
