package app.enums

/**
 * Aspect ratio of the slideshow; [data] is "width:height". The ratio tool shows one card per entry
 * in this order.
 */
enum class RatioType(val data: String) {
    RATIO_1_1("1:1"),
    RATIO_9_16("9:16"),
    RATIO_16_9("16:9"),
    RATIO_4_5("4:5"),
    RATIO_5_4("5:4")
}
