/*
 * Backs a music picker with one MediaPlayer and StateFlows that the UI observes for the song
 * lists, the current song and index, the play state, progress and the requested tab action.
 * Construction starts PopularMusicLoader on IO. loadSongsFromDevice reads MediaStore on IO and
 * swaps allSongs on the main thread. playSong stops playback, records the song and prepares the
 * player asynchronously, and resumePlayback starts it and schedules PlaybackProgressTask on a
 * Timer that stopPlayback cancels. Where a plain field has a matching StateFlow, the methods here
 * set both together.
 */
package com.dorvetor.videomaker.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import app.audio.MusicPreparedListener
import app.audio.PlaybackProgressTask
import app.audio.PopularMusicLoader
import app.extensions.hasStoragePermission
import com.dorvetor.videomaker.model.MusicItem
import editmusic.LibAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer

class MusicViewModel: ViewModel() {
    @JvmField
    val mediaPlayer = MediaPlayer().apply {
        setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build())
    }

    @JvmField
    val progressState = MutableStateFlow<Float?>(null)
    // The last tab action asked for (a finished download asks to reset the tab).
    @JvmField
    val actionChangeTab = MutableStateFlow<LibAction?>(null)
    @JvmField
    var allSongs = arrayListOf<MusicItem>()
    @JvmField
    var recentSongs = arrayListOf<MusicItem>()
    /**
     * StateFlow compares values by equals, so loadSongsFromDevice emits only when the new list
     * differs in content from the old one.
     */
    @JvmField
    val allSongsState = MutableStateFlow(allSongs)
    @JvmField
    val recentSongsState = MutableStateFlow(recentSongs)
    @JvmField
    var currentSong: MusicItem? = null
    @JvmField
    val currentSongState = MutableStateFlow(currentSong)
    @JvmField
    var progressTimer: Timer? = null
    @JvmField
    var savedPosition: Long = 0
    /**
     * Stays -1 until playSong records an index.
     */
    @JvmField
    val currentIndexState = MutableStateFlow(-1)
    @JvmField
    val isPlayingState = MutableStateFlow(false)

    init {
        // Runs in its own IO scope, not viewModelScope, so clearing the view model does not stop
        // the load.
        val loadPopular = PopularMusicLoader(this, null) as suspend () -> Unit
        CoroutineScope(Dispatchers.IO).launch { loadPopular() }
    }

    @SuppressLint("Range")
    fun loadSongsFromDevice(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val songs = arrayListOf<MusicItem>()
            // Without permission, songs stays empty and allSongs is still replaced by it.
            if (context.hasStoragePermission()) {
                val allTracksProjection = arrayOf(
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DURATION
                )
                val allTracksUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val cursor = context.contentResolver.query(allTracksUri, allTracksProjection, null, null, MediaStore.Audio.Media.TITLE)
                cursor?.let {
                    try {
                        // On an empty cursor, moveToFirst leaves it after the last row, so the
                        // loop is skipped.
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                            // Skips tracks shorter than 3 seconds
                            if (duration >= 3000) {
                                val music = MusicItem().also {
                                    // Indexes 0 and 2 are DISPLAY_NAME and DATA by projection
                                    // order, so reordering the projection changes what these reads
                                    // return.
                                    it.name = cleanTitle(cursor.getString(0))
                                    it.path = cursor.getString(2)
                                    // The end time starts at the full length, so the chosen range
                                    // initially spans the whole track.
                                    it.audioEndTime = duration
                                    it.duration = duration
                                }
                                songs.add(music)
                            }
                            cursor.moveToNext()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }finally {
                        cursor.close()
                    }
                }
            }
            withContext(Dispatchers.Main) {
                allSongs = songs
                allSongsState.value = allSongs
            }
        }
    }

    fun playSong(context: Context, musicItem: MusicItem, index: Int) {
        stopPlayback()
        currentSong = musicItem
        currentSongState.value = currentSong
        currentIndexState.value = index
        try {
            val uri = Uri.parse(musicItem.path)
            // reset returns a reused player to the idle state, where setDataSource is allowed.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(context, uri)
            mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            mediaPlayer.setOnPreparedListener(MusicPreparedListener(this))
            // Returns at once, and the listener is called once preparation finishes.
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Moves playback to the start of the current song's chosen range. */
    fun seekMusic() {
        val song = currentSong ?: return
        mediaPlayer.seekTo(song.audioStartTime.toInt())
    }

    fun stopPlayback() {
        // Set before pausing so observers see the stop even if pause throws.
        isPlayingState.value = false
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        progressTimer?.cancel()
        progressTimer = null
    }

    fun resumePlayback() {
        isPlayingState.value = true
        mediaPlayer.start()
        // start runs before this check, so with no current song the player is started and then
        // paused again by stopPlayback.
        if (currentSong == null) {
            stopPlayback()
            return
        }
        progressTimer?.cancel()
        progressTimer = null
        progressTimer = Timer()
        // The first run happens at once, then every 100 ms, on the Timer's own thread.
        progressTimer?.schedule(PlaybackProgressTask(this), 0, 100)
    }

    companion object {
        // Cuts the title at the first dot and trims surrounding whitespace
        fun cleanTitle(title: String): String {
            var cleaned = title
            if (cleaned.contains(".")) {
                // Example: "  My Song.mp3 " becomes "  My Song", then "My Song", and "a.b.mp3"
                // becomes "a".
                cleaned = cleaned.substring(0, cleaned.indexOf("."))
            }
            while (cleaned.isNotEmpty() && cleaned[0] <= ' ') {
                cleaned = cleaned.substring(1)
            }
            while (cleaned.isNotEmpty() && cleaned[cleaned.length - 1] <= ' ') {
                cleaned = cleaned.substring(0, cleaned.length - 1)
            }
            return cleaned
        }
    }

    fun setActionChangeTab(action: LibAction) {
        // An action equal to the current value does not re-emit.
        actionChangeTab.value = action
    }
}
