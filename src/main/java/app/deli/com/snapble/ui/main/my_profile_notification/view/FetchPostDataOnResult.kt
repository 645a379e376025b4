/*
 * Loads the post for the stored id only when called with true.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view

internal class FetchPostDataOnResult(
    private val fragment: ProfileNotificationFragment,
    private val id: String
                             ) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) fragment.fetchPostData(id)
    }
}
