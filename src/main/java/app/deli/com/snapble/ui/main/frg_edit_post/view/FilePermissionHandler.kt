/*
 * Stores the chosen media type in the fragment's current data, then opens the matching local
 * picker. The PermissionResult itself is ignored, and only the action given at construction
 * decides photo or video.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view

import app.deli.com.snapble.ui.core.adapter.ActionClick
import com.github.florent37.runtimepermission.PermissionResult

// Opens the local picker matching the requested action
internal class FilePermissionHandler(private val action: ActionClick?, private val post: FrgEditPost) :
    Function1<PermissionResult, Unit> {
    override fun invoke(it: PermissionResult) {
        // Any action other than image or video does nothing.
        if (action == ActionClick.ACTION_CREATE_POST_IMAGE) {
            post.updateCurrentData(
                FrgEditPost.KEY_EDIT_POST_TYPE,
                FrgEditPost.KEY_EDIT_MEDIA_PHOTO
            )
            post.openSelectImageLocal()
        } else if (action == ActionClick.ACTION_CREATE_POST_VIDEO) {
            post.updateCurrentData(
                FrgEditPost.KEY_EDIT_POST_TYPE,
                FrgEditPost.KEY_EDIT_MEDIA_VIDEO
            )
            post.openSelectVideoLocal()
        }
    }

}
