/*
 * A stateless callback that does nothing when it is invoked.
 */
package app.deli.com.snapble.ui.main.act_main.view

internal object MainActivityOnClickedBackFirstLambda : () -> Unit {
    override fun invoke() {
    }
}
