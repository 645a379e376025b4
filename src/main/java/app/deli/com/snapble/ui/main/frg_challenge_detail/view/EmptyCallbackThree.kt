/*
 * A shared no-op Boolean callback that ignores the result it is given.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

internal object EmptyCallbackThree : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
    }
}
