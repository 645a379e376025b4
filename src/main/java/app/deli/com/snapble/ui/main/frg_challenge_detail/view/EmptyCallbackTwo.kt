/*
 * A shared no-op Boolean callback whose invoke leaves everything unchanged.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

internal object EmptyCallbackTwo : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
    }
}
