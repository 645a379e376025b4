/*
 * Loads the default avatar placeholder into the fragment's avatar action image. The result is null
 * when the drawable or the view cannot be found.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomShimmerImage

internal class SetUIActionAvatarAction(
        private val activity: FragmentActivity,
        private val fragment: ChatManagerFragment
) : () -> Unit?
{
    override fun invoke(): Unit? {
        // The fragment must have a view, or !! throws. A missing civAvatarAction skips the load
        // and yields null.
        return ActivityCompat.getDrawable(activity, R.drawable.img_default_avatar)?.let { placeholderAvatar ->
            fragment.view!!.findViewById<CustomShimmerImage>(R.id.civAvatarAction)?.loadDrawable(placeholderAvatar)
        }
    }
}
