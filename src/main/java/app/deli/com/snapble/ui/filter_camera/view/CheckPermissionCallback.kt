/*
 * Acts on the mode it was built with once a permission request returns. The result itself is never
 * read, and modes other than 4 and 5 do nothing.
 */
package app.deli.com.snapble.ui.filter_camera.view

import app.deli.com.snapble.util.constants.AppConstants
import com.github.florent37.runtimepermission.PermissionResult

internal class CheckPermissionCallback : Function1<PermissionResult, Unit> {
    private val mode: Int
    private val activity: FilterCameraActivity

    constructor(mode: Int, activity: FilterCameraActivity) : super() {
        this.mode = mode
        this.activity = activity
    }

    override fun invoke(result: PermissionResult) {
        // mode 4: video mode
        if (mode == 4 && !activity.isDisableVideo) {
            // When the activity disables video, this whole branch is skipped, including setting
            // the post flag.
            AppConstants.switchCameraModifiedPost(true)
            activity.updateVideoMode()
        }
        // mode 5: record
        if (mode == 5) {
            activity.updateViewForRecord()
        }
    }

}
