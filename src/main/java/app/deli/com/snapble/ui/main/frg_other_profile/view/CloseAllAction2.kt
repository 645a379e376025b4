/*
 * Callback with no arguments whose invocation has no effect.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

internal object CloseAllAction2 : () -> Unit {
    override fun invoke() {}
}
