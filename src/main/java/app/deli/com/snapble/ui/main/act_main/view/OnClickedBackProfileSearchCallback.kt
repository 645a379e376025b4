/*
 * Completion callback for the profile search screen; its invoke does nothing.
 */
package app.deli.com.snapble.ui.main.act_main.view

object OnClickedBackProfileSearchCallback : Function0<Unit> {
    override fun invoke() {
    }
}
