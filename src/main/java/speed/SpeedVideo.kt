package speed

/** Playback speeds of the speed editor, in the order of its labels; data is the rate factor. */
enum class SpeedVideo(val data: Float) {
    SPEED_05(0.5f),
    SPEED_075(0.75f),
    SPEED_10(1.0f),
    SPEED_15(1.5f),
    SPEED_20(2.0f)
}
