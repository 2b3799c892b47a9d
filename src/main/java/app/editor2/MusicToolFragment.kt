/*
 * Builds and refreshes the slideshow editor's music picker, a vertical list whose rows are a
 * header, the selected track (if any), then the view model's music list. On first use that list is
 * filled from a bundled JSON of default tracks plus a "silent" entry. The list is rebuilt on start
 * and whenever the selected-music flow emits. Play state and the highlight flow into the adapter
 * from view-model flows collected while started. The adapter is lateinit, so initViews must run
 * before onStart, onResume or those collectors touch it.
 */
package app.editor2

import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MusicAdapter2
import app.callbacks.ScopedClickListener
import app.cache.AssetReader
import app.effect.AnimEffectAction
import app.media.MediaFiles
import app.media.ServiceBridge
import app.ui.binding.FragmentToolMusicBinding
import app.video.render.PathUtils
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.model.MusicInfoItem
import com.dorvetor.videomaker.model.MusicItem
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import java.io.File
import kotlinx.coroutines.launch

class MusicToolFragment : BaseBindingFragment<FragmentToolMusicBinding>(
    FragmentToolMusicBinding::inflate
) {
    /**
     * Scoped to the host activity, so the music list and selection outlive this fragment's view.
     */
    val viewModel: EditSlideshowViewModel by activityViewModels()
    lateinit var adapterMusic: MusicAdapter2

    companion object {
        /** Index of the header row; the rows of tracks follow it. */
        const val INITIAL_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        Log.d("devtag", "MusicToolFragment_onResume_72: ${this.viewModel.selectedItem.value.name}")
        // Re-applies the highlight after onStart has rebuilt the rows.
        this.adapterMusic.setSelectedItem(this.viewModel.selectedItem.value)
    }

    override fun onStart() {
        super.onStart()
        Log.d("devtag", "MusicToolFragment_onStart_52: ")
        refreshMusicList()
    }

    override fun initObservers() {
    }

    override fun initViews() {
        this.adapterMusic = MusicAdapter2(ActivityAction(this), ActivityAlternateAction(this), ScopedClickListener(3, this) as (MusicItem) -> Unit, AnimEffectAction(this, 1), ClearEffectAction(this) as () -> Unit)
        this.binding.rvMusic.setAdapter(adapterMusic)
        this.binding.rvMusic.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
    }

    override fun observerViewModel() {
        val playingFlow = this.viewModel.isPlaying
        lifecycleScope.launch {
            // Collection stops when the fragment stops and starts afresh on each start.
            this@MusicToolFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                playingFlow.collect {
                    adapterMusic.isPlaying = it
                    adapterMusic.refresh()
                }
            }
        }
        val selectedMusicFlow = this.viewModel.selectedMusic
        lifecycleScope.launch {
            this@MusicToolFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectedMusicFlow.collect {
                    // The list is rebuilt first so the newly selected track is already a row when
                    // the highlight is set.
                    refreshMusicList()
                    adapterMusic.setSelectedItem(viewModel.selectedItem.value)
                }
            }
        }
    }

    fun refreshMusicList() {
        val items = ArrayList<MusicItem>()
        val model = this.viewModel
        val context = requireContext()
        val musicList = model.musicList
        // Loading happens only while the shared list is empty; the defaults are added to it in
        // place, so later calls reuse them.
        if (musicList.isEmpty()) {
            val defaultMusicJson = AssetReader.readAsset(context, "default_music/default_music_info.json")
            val infoItems = ServiceBridge.parseJsonArray(defaultMusicJson, MusicInfoItem::class.java)
            val defaultItems = ArrayList<MusicItem>()
            for (info in infoItems) {
                // For example, "beat.mp3" becomes the display name "beat"; every ".mp3" in the
                // name is removed.
                val first = info.name.replace(".mp3", "")
                val audioFolder = PathUtils.join(MyApp.AppContextHolder.getAppContext().getFilesDir(), "/Audio")
                val obj = File(audioFolder)
                if (!obj.exists()) {
                    obj.mkdirs()
                }
                val file = File(obj.getAbsolutePath(), info.name)
                if (!file.exists()) {
                    // Called inside the loop, so it can run once for each default track whose file
                    // is missing.
                    MediaFiles.copyAssetsDefaultMusic()
                }
                val musicItem = MusicItem()
                // Each default track spans its whole length, from 0 to its duration.
                musicItem.audioStartTime = 0L
                musicItem.audioEndTime = info.duration.toLong()
                musicItem.duration = info.duration.toLong()
                musicItem.path = file.getAbsolutePath()
                musicItem.name = first
                defaultItems.add(musicItem)
            }

            // The silent entry always comes after the default tracks.
            defaultItems.add(MusicItem("silent", "", "silent", 0L, 0L, 0, 0x40))
            musicList.addAll(defaultItems)
        }
        items.addAll(musicList)
        val value = this.viewModel.selectedMusic.value
        if (value != null) {
            // Inserted at 0 and then pushed down by the header, so it becomes row 1. It is not
            // removed from the rest, so it can appear again further down.
            items.add(0, value)
        }
        // The header row goes at index 0, matching INITIAL_INDEX.
        items.add(0, MusicItem("", "", "HEADER", 0L, 0L, 0, 0x40))
        this.adapterMusic.replaceItems(items)
    }
}
