package databinding

/** The home screen's name for its binding (app.ui.binding.DualFragmentContainerBinding: the nav host is the root). */
typealias ActivityHomeBinding = app.ui.binding.DualFragmentContainerBinding
