package editmusic

/** What a [LibAction] asks of the music screen's tabs. */
enum class MusicActionType {
    RESET_TAB
}
