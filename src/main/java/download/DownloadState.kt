package download

/** Where an item that comes from the download server stands. */
enum class DownloadState {
    NOT_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED,
    ERROR
}
