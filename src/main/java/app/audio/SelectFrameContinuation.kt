/*
 * Applies a chosen frame overlay to the slideshow. It records the item and builds the frame's
 * folder path under the app's external Frame directory. The category/id pair is stored in
 * saveData.frame, and the folder's files become PathData entries for a FrameCollageState. Each
 * part image is measured, decoded at a size picked from available memory, and added with its
 * original size. The finished collage is published and loading is cleared.
 */
package app.audio

import android.app.ActivityManager
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Size
import app.collage.FrameCollageState
import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.model.FrameItem
import com.dorvetor.videomaker.ui.customview.frame.FrameCollageRenderer
import com.dorvetor.videomaker.ui.customview.frame.PathData
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.math.min

/** Puts [frameItem] of the category [frameUrl] on the slideshow, as the block the frame tool's tap launches. */
class SelectFrameContinuation(
    private val viewModel: EditSlideshowViewModel,
    private val frameItem: FrameItem,
    private val frameUrl: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.selectFrame(frameItem, frameUrl)
}

private suspend fun EditSlideshowViewModel.selectFrame(
    frameItem: FrameItem,
    frameUrl: String
) {
    selectedFrame.value = frameItem

    // mkdirs also creates missing parent folders.
    val folder = File("${MyApp.appContext.getExternalFilesDir(null)}/Frame")
    if (!folder.exists())
        folder.mkdirs()
    // For example, category "a" and id 3 give "<external files>/Frame/a/3".
    framePath = folder.absolutePath + "/" + frameUrl + "/" + frameItem.id
    saveData.frame = frameUrl + "/" + frameItem.id
    isLoading.value = true
    val paths = arrayListOf<PathData>()
    // listFiles returns null when the path is not a readable directory, which leaves paths empty.
    File(framePath).listFiles()?.run {
        forEach { t ->
            paths.add(PathData(t.nameWithoutExtension, t.absolutePath))
        }
    }

    val collage = FrameCollageState(paths, 11)
    collage.listPartImage.forEach { partCell ->
        val option = BitmapFactory.Options()
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(partCell.imageUrl, option)
        val imageSize = Size(option.outWidth, option.outHeight)

        // Decode size depends on the currently available memory (in GB), capped at 1080
        val activityManager = MyApp.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val availableGb = memoryInfo.availMem.toFloat() / 1024f / 1024f / 1024f
        // The min with 1080 caps every branch, so 0.5 GB or more gives 1080 and less gives 720; at
        // 2 GB, 1920 becomes 1080.
        val resize = min(
            1080,
            when {
                availableGb >= 1.5 -> 1920
                availableGb >= 1.0f -> 1560
                availableGb >= 0.75 -> 1280
                availableGb >= 0.5 -> 1080
                else -> 720
            }
        )

        val bitmap = FrameCollageRenderer.loadBitmap(resize, MyApp.appContext, partCell.imageUrl)
        // The third value is the file's original size from the bounds pass, not the decoded
        // bitmap's size.
        collage.listImage.add(Triple(partCell, bitmap, imageSize))
    }
    // Published only after every part has been decoded, so observers never see a partial collage.
    frameCollage.value = collage
    isLoading.value = false
}
