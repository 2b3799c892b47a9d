package databinding

/** The video editor's name for its binding (app.ui.binding.EffectVideoBinding, the name its handlers use). */
typealias ActivityEffectVideoBinding = app.ui.binding.EffectVideoBinding
