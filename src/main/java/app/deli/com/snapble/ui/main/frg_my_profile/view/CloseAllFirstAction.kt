/*
 * A close-all callback that has no body, so invoking it has no effect.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

object CloseAllFirstAction : () -> Unit {

    override fun invoke() {

    }
}
