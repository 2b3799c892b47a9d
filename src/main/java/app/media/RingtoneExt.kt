package app.media

import android.content.Context
import com.dorvetor.videomaker.model.MediaItem

/**
 * Kotlin form of RingtoneUtilKt.setAsRingtone, so a screen calls `setAsRingtone(item)` on itself:
 * the item's audio becomes the phone's ringtone.
 */
fun Context.setAsRingtone(mediaItem: MediaItem) = RingtoneUtilKt.setAsRingtone(this, mediaItem)
