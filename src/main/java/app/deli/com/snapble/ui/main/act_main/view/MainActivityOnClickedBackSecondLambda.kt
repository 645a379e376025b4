/*
 * A stateless callback whose invoke returns at once with no effect.
 */
package app.deli.com.snapble.ui.main.act_main.view

internal object MainActivityOnClickedBackSecondLambda : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
