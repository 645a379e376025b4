/*
 * Callback that hides the keyboard through the fragment for the activity captured at construction.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

import androidx.fragment.app.FragmentActivity

internal class HideKeyboardOnActivity(
    private val fragment: FrgCoreNewDetailPost,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        fragment.hideKeyboard(activity)
    }
}
