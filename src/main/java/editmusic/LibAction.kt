package editmusic

/** A tab action for the music screen: [type] says what to do, [enabled] whether it is to be done. */
data class LibAction(val enabled: Boolean, val type: MusicActionType)
