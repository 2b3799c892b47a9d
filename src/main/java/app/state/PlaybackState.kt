package app.state

/** State of an editor's video player: loading its media, playing or paused. */
enum class PlaybackState {
    LOADING,
    PLAY,
    PAUSE
}
