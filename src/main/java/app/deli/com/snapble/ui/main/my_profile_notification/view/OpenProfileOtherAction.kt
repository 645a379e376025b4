/*
 * Opens another user's profile screen for the stored userId, tagged with the notification
 * fragment's TAG.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view

internal class OpenProfileOtherAction(
        private val fragment: ProfileNotificationFragment,
        private val userId: String
) : () -> Unit {
    override fun invoke() {
        fragment.vOpenProfileOtherScreen(ProfileNotificationFragment.TAG, userId)
    }
}
