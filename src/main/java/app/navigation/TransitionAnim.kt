package app.navigation

/** The window animation a screen opens with. */
enum class TransitionAnim {
    NONE,
    DEFAULT,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    BOT_TO_TOP
}
