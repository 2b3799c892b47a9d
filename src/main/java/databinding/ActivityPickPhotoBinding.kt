package databinding

/** The Kotlin screen's name for its binding (app.ui.binding.PickPhotoBinding, the name its Java handlers use). */
typealias ActivityPickPhotoBinding = app.ui.binding.PickPhotoBinding
