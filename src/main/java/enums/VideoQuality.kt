package enums

/**
 * Export quality: the longer side of the exported video. Stored by ordinal in AppConfig.quality,
 * so the order must not change.
 */
enum class VideoQuality {
    SD_480P, HD_720P, FULL_HD_1080P, BEST_QHD_1440P
}
