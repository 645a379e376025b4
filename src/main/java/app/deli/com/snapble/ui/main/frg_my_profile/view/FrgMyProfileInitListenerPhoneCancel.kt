/*
 * Phone cancel callback, a single shared object that does nothing.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

object FrgMyProfileInitListenerPhoneCancel : () -> Unit {
    override fun invoke() {
        //nothing to do
    }
}
