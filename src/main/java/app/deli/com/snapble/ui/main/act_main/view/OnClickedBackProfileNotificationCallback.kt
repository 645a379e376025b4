/*
 * Completion callback for the profile notification screen; its invoke does nothing.
 */
package app.deli.com.snapble.ui.main.act_main.view

object OnClickedBackProfileNotificationCallback : Function0<Unit> {
    override fun invoke() {
    }
}
