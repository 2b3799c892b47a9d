package app.model

/**
 * The image editor's tools. EditImageToolHandler switches on the ordinal, so the order is fixed:
 * CUT, FILTER, ADJUST, STICKER, TEXT, ROTATION (no action), FLIP.
 */
enum class ToolType {
    CUT, FILTER, ADJUST, STICKER, TEXT, ROTATION, FLIP
}
