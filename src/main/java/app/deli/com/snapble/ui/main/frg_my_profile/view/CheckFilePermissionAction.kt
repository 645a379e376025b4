/*
 * Runs after a file permission result and opens the picker that matches the upload type: the local
 * image picker for an avatar, the cover crop for a cover, and the image and video picker for
 * anything else.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import com.github.florent37.runtimepermission.PermissionResult

class CheckFilePermissionAction(private val type: UploadType, private val profile: FrgMyProfile) : (PermissionResult) -> Unit {

    override fun invoke(result: PermissionResult) {
        // The result argument is never read, so the branch depends only on type.
        when (type) {
            UploadType.AVATAR -> profile.openSelectImageLocal()
            UploadType.COVER -> profile.openCropCover()
            else -> {
                // Every type other than AVATAR and COVER is stored as ALBUM_VIDEO before the
                // picker opens.
                profile.updateCurrentData(FrgMyProfile.KEY_GET_UPLOAD_TYPE, UploadType.ALBUM_VIDEO)
                profile.openSelectImageVideoLocal()
            }
        }
    }
}
