/*
 * A shared no-op Boolean callback, passed where a condition result needs no handling.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

internal object EmptyCallbackOne : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
    }
}
