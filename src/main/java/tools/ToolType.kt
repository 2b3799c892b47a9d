package tools

/** Tools of the slideshow editor, in the order of the tool bar and of the tool pager's pages. */
enum class ToolType {
    TRANSITION,
    MUSIC,
    EFFECT,
    DURATION,
    FRAME,
    RATIO,
    STICKER,
    TEXT,
    EDIT_CLIP
}
