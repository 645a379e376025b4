/*
 * Handles a finished photo capture in a set order: get the bitmap, write it to storage inside a
 * coroutine bound to the activity's lifecycle, restore the controls on the UI thread, then open
 * the post screen. If the activity's lifecycle ends first, the coroutine is cancelled and the
 * later steps do not run.
 */
package app.deli.com.snapble.ui.filter_camera.view

import android.graphics.Bitmap
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.toGone
import kotlinx.coroutines.launch

/**
 * Call back of take photo: saves the captured bitmap as PNG,
 * restores the capture controls and opens the post screen.
 */
internal class CaptureCallback : Function0<Unit> {
    private val activity: FilterCameraActivity

    constructor(activity: FilterCameraActivity) : super() {
        this.activity = activity
    }

    override fun invoke() {
        activity.captureBitmap { bitmap ->
            activity.lifecycleScope.launch {
                // await suspends until the save finishes, so the controls stay in their loading
                // state until the file exists, and the name comes from the current filter.
                val savedPath = FileKUtils.saveImageAsync(
                    activity.applicationContext,
                    activity.createImageName(
                        activity.filterName.name
                    ),
                    bitmap,
                    Bitmap.CompressFormat.PNG
                ).await()
                // The views are changed only on the UI thread, and the safe calls skip any view
                // that is not found in the layout.
                activity.runOnUiThread {
                    activity.findViewById<ProgressBar>(R.id.pbCameraLoading)?.toGone()
                    activity.findViewById<ViewIconTouch>(R.id.imgActCamCapture)?.enableClick()
                }
                // A null saved path becomes an empty string, so the post screen still opens even
                // when the save returned no path.
                activity.startPostWithOutPreview(
                    savedPath ?: "", true
                )
            }
        }
    }


}
