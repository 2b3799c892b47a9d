package app.ffmpeg

/** Builds ffmpeg command lines and splits them into the argument arrays FFmpegExecutor runs. */
object FfmpegCommand {

    /**
     * Cuts [startMs]..[endMs] of the audio in [input] into [output] (AAC, replacing an older file
     * of that name). Paths are quoted, so they may hold spaces.
     */
    @JvmStatic
    fun splitAudio(startMs: Long, endMs: Long, input: String, output: String): String =
        "-y -i \"$input\" -ss ${startMs}ms -to ${endMs}ms -vn -c:a aac -b:a 192k \"$output\""

    /** Splits a command line on spaces; single or double quotes keep spaces inside an argument. */
    @JvmStatic
    fun parse(command: String): Array<String> {
        val arguments = ArrayList<String>()
        val current = StringBuilder()
        var inArgument = false
        var quote = 0.toChar()
        for (c in command) {
            when {
                quote != 0.toChar() -> if (c == quote) quote = 0.toChar() else current.append(c)
                c == '"' || c == '\'' -> {
                    quote = c
                    inArgument = true
                }
                c == ' ' -> if (inArgument) {
                    arguments.add(current.toString())
                    current.setLength(0)
                    inArgument = false
                }
                else -> {
                    current.append(c)
                    inArgument = true
                }
            }
        }
        if (inArgument) arguments.add(current.toString())
        return arguments.toTypedArray()
    }
}
