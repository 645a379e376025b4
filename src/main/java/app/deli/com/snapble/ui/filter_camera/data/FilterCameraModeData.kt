/*
 * Holds one entry of the mode scroller, and a position left at -1 makes the scroller ignore it.
 */
package app.deli.com.snapble.ui.filter_camera.data

data class FilterCameraModeData(
        var position: Int = -1,
        var drawableId: Int = -1,
        var isShow: Boolean = false
)
