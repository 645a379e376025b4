/*
 * Completion callback for the explore screen; its invoke does nothing.
 */
package app.deli.com.snapble.ui.main.act_main.view

object OnClickedBackExploreCallback : Function0<Unit> {
    override fun invoke() {
    }
}
