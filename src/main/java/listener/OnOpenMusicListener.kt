package listener

/** A video editor that can open the music picker (the music tool's "change" button). */
interface OnOpenMusicListener {
    fun openMusicPicker()
}
