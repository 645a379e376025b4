/*
 * Opens the login screen with false and the notification fragment's TAG.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view

internal class OpenLoginAction(private val fragment: ProfileNotificationFragment) : () -> Unit {
    override fun invoke() {
        fragment.vOpenLoginScreen(false, ProfileNotificationFragment.TAG)
    }
}
