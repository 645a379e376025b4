/*
 * Accepts one Int, ignores it and does nothing else, acting as a no-op callback.
 */
package app.deli.com.snapble.ui.main.act_main.view

internal object MainActivityShowErrorRequestIntLambda : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
