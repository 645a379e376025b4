/*
 * Calls the given finish function whatever Boolean it receives.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view

internal class HideDetailPostFinish(private val finish: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        finish()
    }
}
