/*
 * Callback run once file permission is granted. Based on the action that started the request, it
 * records the post type on the fragment and then opens the matching local picker.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view

import app.deli.com.snapble.ui.core.adapter.ActionClick

import com.github.florent37.runtimepermission.PermissionResult

internal class CheckFilePermissionAction(private val action: ActionClick?, private val fragment: CreatePostNewDesignFragment) : Function1<PermissionResult, Unit> {
    override fun invoke(it: PermissionResult) {
        // Only the image and video actions do anything. A null action or any other action leaves
        // the fragment untouched, so the grant is ignored.
        when (action) {
            ActionClick.ACTION_CREATE_POST_IMAGE -> {
                fragment.updateCurrentData("KEY_CREATE_POST_TYPE", CreatePostNewDesignFragment.KEY_MEDIA_PHOTO)
                fragment.openSelectImageLocal()
            }
            ActionClick.ACTION_CREATE_POST_VIDEO -> {
                fragment.updateCurrentData("KEY_CREATE_POST_TYPE", CreatePostNewDesignFragment.KEY_MEDIA_VIDEO)
                fragment.openSelectVideoLocal()
            }
            else -> {}
        }
    }
}
