/*
 * When the mode scroller settles, takes the entry in the middle and switches the activity to that
 * entry's mode. If the chosen mode is disabled, it switches to the other mode instead.
 */
package app.deli.com.snapble.ui.filter_camera.view

import app.deli.com.snapble.ui.filter_camera.data.FilterCameraModeData
import app.deli.com.snapble.util.custom.recyclerview.MiddleItemFinder

/**
 * Camera mode buttons scrolling call back
 */
internal class FilterModeScrollCallback constructor(
    private val list: List<FilterCameraModeData>,
    private val activity: FilterCameraActivity
) : MiddleItemFinder.MiddleItemCallback {

    override fun scrollFinished(middleElement: Int) {
        // middleElement indexes the list directly, so it must lie within the list's bounds.
        list[middleElement].apply {
            // 4: video mode, 3: picture mode
            when {
                // Entries left at the default position of -1 cause no switch.
                position == -1 -> {
                }
                // For example, landing on video while video is disabled switches to picture, and
                // landing on picture while images are disabled switches to video.
                position == FilterCameraActivity.MODE_VIDEO && activity.isDisableVideo -> {
                    activity.switchMode(FilterCameraActivity.MODE_PICTURE)
                }
                position == FilterCameraActivity.MODE_PICTURE && activity.isDisableImage -> {
                    activity.switchMode(FilterCameraActivity.MODE_VIDEO)
                }
                else -> activity.switchMode(position)
            }
        }
    }

}
