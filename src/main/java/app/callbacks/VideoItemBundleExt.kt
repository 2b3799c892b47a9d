package app.callbacks

import android.os.Bundle

/**
 * Kotlin form of VideoItemBundleReader.extractVideoItem: the bundle's "extra_video" item through
 * the typed read of API 33, or null when it is absent.
 */
fun Bundle.extractVideoItem(): Any? = VideoItemBundleReader.extractVideoItem(this)
