/*
 * Callback with no arguments that does nothing when invoked.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

internal object CloseAllAction1 : () -> Unit {
    override fun invoke() {}
}
