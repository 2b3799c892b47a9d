package app.audio

import android.media.MediaScannerConnection
import app.media.MediaScanCallbackAdapter
import app.media.StoragePaths
import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel
import app.state.ExportState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MoveTempVideoJob(
    private val viewModel: ExportAudioViewModel,
    private val tempPath: String
) {

    suspend fun run() {
        // Waits out the rest of a 10-second window measured by delayMillis, with a 10 ms minimum.
        // For example, 7,300 ms elapsed means a 2,700 ms wait.
        val remaining = 10_000L - viewModel.delayMillis
        delay(maxOf(10L, remaining))

        val tempFile = File(tempPath)

        // Pick a free output name like "audio_yyyyMMdd_HHmm (1).mp3"
        val dir = StoragePaths.musicVideoMakerDir
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmm", Locale.US)
            .format(Calendar.getInstance().time)
        val baseName = "audio_$timestamp"
        var counter = 0L
        var finalName = baseName
        var outputFile = File(dir, "$finalName.mp3")
        // Adds " (1)", " (2)", and so on until the name is free, so an earlier export in the same
        // minute is never overwritten.
        while (outputFile.exists()) {
            counter++
            finalName = "$baseName ($counter)"
            outputFile = File(dir, "$finalName.mp3")
        }
        outputFile = File(dir, "$finalName.mp3")

        if (outputFile.exists()) {
            outputFile.delete()
        }

        // copyTo fails if the target exists, so this relies on the free name picked above.
        tempFile.copyTo(outputFile)

        // Clean up old output dir
        viewModel.outputFile.listFiles()?.forEach { file ->
            try { file.delete() } catch (e: Exception) { e.printStackTrace() }
        }

        // Scan the new file into MediaStore
        MediaScannerConnection.scanFile(
            MyApp.AppContextHolder.getAppContext(),
            arrayOf(outputFile.toString()),
            null,
            MediaScanCallbackAdapter { _, _ -> }
        )

        viewModel.outputPath = outputFile.absolutePath
        // One more saved file: the rate prompt on leaving Home waits for two.
        viewModel.configApp.fileCreation += 1

        // The player and observable state are updated on the main thread. SUCCESS is set only
        // after the data source points at the new file.
        withContext(Dispatchers.Main) {
            viewModel.player.setDataSource(outputFile.absolutePath)
            // When playback ends, the poll stops and the preview rewinds to 0, so Play replays it.
            viewModel.player.onEndedCallback = {
                ExportAudioResetAction(viewModel).invoke()
            }
            viewModel.state.value = ExportState.SUCCESS
        }
    }
}
