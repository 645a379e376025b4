/*
 * Completion callback for the push detail post screen; its invoke does nothing.
 */
package app.deli.com.snapble.ui.main.act_main.view

object OnClickedBackPushDetailPostCallback : Function0<Unit> {
    override fun invoke() {
    }
}
