package app.ffmpeg

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg

/**
 * Runs one ffmpeg command in the background through mobile-ffmpeg. Progress is reported on the
 * main thread as the percentage of [durationMs] that the output has reached; the end of the run
 * calls onSuccess, or onError when ffmpeg failed. A cancelled run (Config.nativeCancel) calls
 * neither.
 */
class FFmpegExecutor private constructor(val executionId: Long) {

    companion object {
        private const val TAG = "FFmpegExecutor"

        fun execute(
            durationMs: Long,
            arguments: Array<String>,
            onProgress: (Double) -> Unit,
            onSuccess: () -> Unit,
            onError: (() -> Unit)?
        ): FFmpegExecutor {
            val mainHandler = Handler(Looper.getMainLooper())
            Config.enableStatisticsCallback { statistics ->
                // Without a known length there is no percentage to report.
                if (durationMs > 0) {
                    val percent = statistics.time * 100.0 / durationMs
                    mainHandler.post { onProgress(percent) }
                }
            }
            val executionId = FFmpeg.executeAsync(arguments) { _, returnCode ->
                when (returnCode) {
                    Config.RETURN_CODE_SUCCESS -> onSuccess()
                    Config.RETURN_CODE_CANCEL -> Log.i(TAG, "ffmpeg cancelled")
                    else -> {
                        Log.e(TAG, "ffmpeg failed ($returnCode): " + Config.getLastCommandOutput())
                        onError?.invoke()
                    }
                }
            }
            return FFmpegExecutor(executionId)
        }
    }
}
