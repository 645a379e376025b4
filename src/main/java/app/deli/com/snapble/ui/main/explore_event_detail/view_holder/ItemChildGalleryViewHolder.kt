/*
 * Binds one gallery entry into its row. Video paths get a preview frame pulled off the IO
 * dispatcher and drawn on the main thread, while other paths load straight into the image as a
 * rounded shape. The holder is its own coroutine scope on Dispatchers.Main, and frameJob holds the
 * single pending extraction so a rebind can cancel it. Tapping the image sends the path to the
 * listener with a full slide-show action.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.isVideoPath
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ItemChildGalleryViewHolder(view: View) : BaseGalleryViewHolder(view), CoroutineScope {
    override val coroutineContext = Dispatchers.Main
    private var frameJob: Job? = null
    override fun bindGalleryData(
        data: EventGalleryData,
        listener: (v: View, callBackData: CallBackData, actionClick: ActionClick) -> Unit
    ) {
        // Cancel any extraction left from an earlier bind so a recycled row never shows a frame
        // from a previous item.
        frameJob?.cancel()
        itemView.run {
            if (data.path?.isVideoPath() == true) {
                // Extract the preview frame off the main thread
                frameJob = launch {
                    // Awaiting right away suspends the main-thread coroutine instead of blocking
                    // it while the frame is retrieved.
                    val bitmap = async(Dispatchers.IO) {
                        CommonUtils.retriveVideoFrameFromVideo(data.path)
                    }.await()
                    // When no frame comes back, the image view keeps whatever it already showed.
                    if (bitmap != null) {
                        findViewById<CustomShimmerImage>(R.id.csiGallery)?.loadBitmap(bitmap)
                    }
                }
            } else {
                findViewById<CustomShimmerImage>(R.id.csiGallery)?.changeTypeImage(data.path, TypeCustomShimmerImage.TypeRoundImageShape.shape, resources.getDimension(R.dimen._8sdp))
            }

            // The video icon is hidden in both branches.
            findViewById<CustomIconExplore>(R.id.cieVideo)?.toGone()
            findViewById<CustomShimmerImage>(R.id.csiGallery)?.setOnClickListener {
                var path = data.path
                // In testing mode the reported path is swapped for a fixed sample video address
                // before the callback runs.
                AppConstants.testingMode {
                    path = "http://techslides.com/demos/sample-videos/small.mp4"
                }
                // Here this is itemView, the receiver of run, not the clicked image view.
                listener.invoke(this, CallBackData(path, value2 = "ENDPOINT_SERVER_GET_LIST_EVENT_GALLERY"), ActionClick.REQUEST_FULL_SLIDE_SHOW)
            }
        }
    }
}
