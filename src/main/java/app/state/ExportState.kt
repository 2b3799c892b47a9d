package app.state

/** Stage of an export: waiting to start, running, finished with a file, or failed. */
enum class ExportState {
    READY,
    EXPORTING,
    SUCCESS,
    ERROR
}
