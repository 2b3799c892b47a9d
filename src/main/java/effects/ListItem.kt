package effects

/**
 * Video effects of the Magic tool, in list order; DEFAULT is no effect. The constant's name in
 * lower case names its preview image, video/effect/<name>.jpg.
 */
enum class ListItem {
    DEFAULT,
    GRAY_SCALE,
    SEPIA,
    INVERT,
    VIGNETTE,
    POSTERIZE,
    SHARPEN,
    EXPOSURE,
    HAZE,
    MONOCHROME
}
