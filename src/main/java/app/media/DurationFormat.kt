@file:JvmName("DurationFormatKt")

package app.media

/**
 * Kotlin form of MiscUtils.formatDuration, so `millis.formatDuration()` gives "mm:ss", or
 * "hh:mm:ss" from one hour on.
 */
fun Long.formatDuration(): String = MiscUtils.formatDuration(this)
