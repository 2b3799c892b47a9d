package app.callbacks

import app.effect.CustomAnimEffectFragment
import app.viewmodel.EffectViewModel

/**
 * The leave button (kind 1) of CustomAnimEffectFragment's "no effect selected" dialog: no animated
 * effect stays applied, and the panel closes the way a back press closes it once applied.
 */
class WarningDialogAction(
    val kind: Int,
    val target: Any,
) : () -> Unit {
    override fun invoke() {
        val fragment = target as CustomAnimEffectFragment
        (fragment.viewModel as EffectViewModel).resetState()
        fragment.stayOnApply = true
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
