package app.effect

/**
 * Categories of the effect tool: the static overlays, then the animated (Lottie) effects by theme.
 * The category list shows and selects them by name, so displayName is the name.
 */
enum class AnimCategory(val displayName: String) {
    STATIC("STATIC"),
    LOVE("LOVE"),
    EMOJI("EMOJI"),
    LIGHT("LIGHT"),
    BUBBLE("BUBBLE"),
    SNOW("SNOW"),
    FLOWER("FLOWER"),
    BUTTERFLY("BUTTERFLY"),
    STAR("STAR"),
    HALLOWEEN("HALLOWEEN"),
}
