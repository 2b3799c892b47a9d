package gallery

import android.content.Context
import app.audio.LoadImageCoroutine
import com.dorvetor.videomaker.model.ImageAlbum

/**
 * Reads the device's photos, grouped into albums (LoadImageCoroutine), on the caller's thread and
 * hands the album list to [done].
 */
suspend fun loadAlbums(context: Context, done: (ArrayList<ImageAlbum>) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (LoadImageCoroutine(context, done, null) as suspend () -> Unit)()
}
