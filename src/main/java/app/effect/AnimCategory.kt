package app.effect

/** Categories of the effect tool: the static overlays, then the animated (Lottie) effects by theme. */
enum class AnimCategory(val displayName: String) {
    STATIC("Static"),
    LOVE("Love"),
    EMOJI("Emoji"),
    LIGHT("Light"),
    BUBBLE("Bubble"),
    SNOW("Snow"),
    FLOWER("Flower"),
    BUTTERFLY("Butterfly"),
    STAR("Star"),
    HALLOWEEN("Halloween"),
}
