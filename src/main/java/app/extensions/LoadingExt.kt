package app.extensions

import app.ui.binding.ContainerBinding

/** Hides a loading cover (an included layout whose root covers the screen while work runs). */
fun ContainerBinding.hideLoading() {
    root.gone()
}
