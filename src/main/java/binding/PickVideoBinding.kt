package binding

/** The video picker's name for its binding (app.ui.binding.PickVideoBinding, the name its Java handlers use). */
typealias PickVideoBinding = app.ui.binding.PickVideoBinding
