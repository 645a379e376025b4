/*
 * Takes no arguments and does nothing when invoked; it is a no-op callback.
 */
package app.deli.com.snapble.ui.main.act_main.view

internal object MainActivityOnCallApiSuccessEmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
