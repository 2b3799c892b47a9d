package app.datastore

/**
 * The video editor's tools, in the order of its tool bar and tool pages. ToolVideoItem parcels
 * a tool by its constant name.
 */
enum class ToolVideoType {
    EFFECT,
    MAGIC,
    FILTER,
    MUSIC,
    STICKER,
    TEXT,
}
