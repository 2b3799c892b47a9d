package player

/** The video tools' name for an editor player's state (app.state.PlaybackState). */
typealias PlaybackState = app.state.PlaybackState
