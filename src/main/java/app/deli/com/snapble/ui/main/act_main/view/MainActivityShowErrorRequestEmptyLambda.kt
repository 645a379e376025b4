/*
 * An empty callback: invoking it does nothing and returns at once.
 */
package app.deli.com.snapble.ui.main.act_main.view

internal object MainActivityShowErrorRequestEmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
