/*
 * A shared do-nothing action for when hiding the detail post needs no follow-up.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view

internal object HideDetailPostNoOp : () -> Unit {
    override fun invoke() {}
}
