package databinding

/** The Kotlin screen's name for its binding (app.ui.binding.AudioPlayerBinding, the name its Java handlers use). */
typealias ActivityAudioPlayerBinding = app.ui.binding.AudioPlayerBinding
