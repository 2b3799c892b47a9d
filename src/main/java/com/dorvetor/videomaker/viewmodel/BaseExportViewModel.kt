/*
 * Finishes an export: after a delay it moves the temporary video into the output folder under a
 * free timestamped name, empties the temp folder, and then either media-scans the file and records
 * it or reports an error. The result goes into the inherited state flow, while timerJob and
 * delayMillis come from BaseDelay10SecondViewModel. The work runs in exportJob on the IO
 * dispatcher, which is why cancelled is volatile.
 */
package com.dorvetor.videomaker.viewmodel

import android.media.MediaScannerConnection
import androidx.lifecycle.viewModelScope
import app.audio.NoOpUriCallback
import com.dorvetor.videomaker.app.MyApp
import config.AppConfig
import app.state.ExportState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.media.MediaScanCallbackAdapter
import app.media.StoragePaths
import player.ExoPlayerVideo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

open class BaseExportViewModel(
    private val exoPlayerVideo: ExoPlayerVideo,
    private val configApp: AppConfig,
) : BaseDelay10SecondViewModel(configApp) {

    private var exportJob: Job? = null

    @JvmField
    val statusText = MutableStateFlow("")
    /** The editor the export came from (extra_video_type 1..4); "make another" opens the picker for it again. */
    @JvmField var videoType = 0
    var isExporting = false
    /**
     * Set only after a successful, uncancelled move.
     */
    var finalPath: String? = null
    @JvmField
    @Volatile var cancelled: Boolean = false
    private var lastProgress: Int = -1
    private val tempDir = File(StoragePaths.tempExportDir)

    final override fun onCleared() {
        // Releases the player when the ViewModel goes away, together with both jobs.
        exoPlayerVideo.release()
        exportJob?.cancel()
        timerJob?.cancel()
    }

    open fun cancelJobs() {
        exportJob?.cancel()
    }

    fun moveTempVideoToFinalDest(tempPath: String) {
        exportJob = viewModelScope.launch(Dispatchers.IO) {
            // Wait out whatever is left of the 10-second window, at least 10 ms
            val totalWaitMillis = 10_000L
            // For example, a delayMillis of 7,000 waits 3,000 ms, while 12,000 waits only the 10
            // ms floor.
            val remaining = max(10L, totalWaitMillis - delayMillis)
            delay(remaining)

            val tempFile = File(tempPath)
            val finalDir = StoragePaths.outputDir
            File(finalDir).mkdirs()
            // The name has minute resolution, so two exports in the same minute get names like
            // "video_… (1).mp4".
            val baseName = "video_" +
                SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(Calendar.getInstance().time)
            var finalFile = File(finalDir, "$baseName.mp4")
            var idx = 0L
            // Append " (n)" until the name is free
            while (finalFile.exists()) finalFile = File(StoragePaths.outputDir, "$baseName (${++idx}).mp4")

            if (finalFile.exists()) finalFile.delete()

            val success = try {
                // renameTo returns false instead of throwing in most failure cases; both outcomes
                // count as failure.
                tempFile.renameTo(finalFile)
            } catch (_: Exception) {
                false
            }

            // Empties the temp folder whether or not the move succeeded; listFiles returns null
            // when the folder does not exist.
            tempDir.listFiles()?.forEach {
                try {
                    it.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A cancel that arrives after the move leaves the file in place but skips the scan and
            // reports ERROR.
            if (success && !cancelled) {
                MediaScannerConnection.scanFile(
                    MyApp.appContext,
                    arrayOf(finalFile.toString()),
                    null,
                    MediaScanCallbackAdapter(NoOpUriCallback())
                )
                finalPath = finalFile.absolutePath
                // The counter stops increasing at 2.
                if (configApp.hasShownAddsExport < 2)
                    configApp.hasShownAddsExport += 1
                // One more saved file: the rate prompt on leaving Home waits for two.
                configApp.fileCreation += 1
                state.value = ExportState.SUCCESS
            } else {
                state.value = ExportState.ERROR
            }
        }
    }
}
