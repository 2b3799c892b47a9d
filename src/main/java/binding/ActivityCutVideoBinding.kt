package binding

/** The cut screen's name for its binding (app.ui.binding.CutVideoBinding, activity_cut_video). */
typealias ActivityCutVideoBinding = app.ui.binding.CutVideoBinding
