package effects

/**
 * Colour lookup filters of the Filter tool, in list order; none is no filter. The constant's name
 * names its preview image, video/filter/<name>.jpg.
 */
enum class FilterType {
    none,
    lookup1,
    lookup2,
    lookup3,
    lookup4,
    lookup5,
    lookup6,
    lookup7,
    lookup8,
    lookup9,
    lookup10,
    lookup11,
    lookup12
}
