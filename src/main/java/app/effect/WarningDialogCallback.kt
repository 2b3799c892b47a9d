package app.effect

/**
 * The stay button of CustomAnimEffectFragment's "no effect selected" dialog: the dialog closes and
 * the panel stays as it is.
 */
class WarningDialogCallback : () -> Unit {
    override fun invoke() = Unit
}
