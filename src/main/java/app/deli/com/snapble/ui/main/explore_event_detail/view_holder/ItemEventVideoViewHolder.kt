/*
 * Shows either a video or an image in the row's CustomHeaderMediaV2 view (id csMediaEvent) and
 * passes pause, resume and reset calls on to that same view. The holder keeps no state of its own,
 * so each method looks the view up again by id.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.custom.deal.CustomHeaderMediaV2

class ItemEventVideoViewHolder(view: View) : CoreAdapter.CoreToroPlayerViewHolder(view) {


    override fun getPlayerView(): View {
      return  itemView.findViewById<CustomHeaderMediaV2>(R.id.csMediaEvent)
    }

    /**
     * A non-empty video takes priority, and only the video gets the click handler. An empty video
     * with a null image leaves the view's earlier content in place, but the top-right icon is
     * still updated.
     */
    fun bindVideoData(video: String, image:String?, onClick: (View, CallBackData, ActionClick) -> Unit) {
        if (video.isNotEmpty()) {
            itemView.findViewById<CustomHeaderMediaV2>(R.id.csMediaEvent)?.bindView(video,CustomHeaderMediaV2.HeaderMediaType.VIDEO,onClick)
        } else if (image != null){
           itemView.findViewById<CustomHeaderMediaV2>(R.id.csMediaEvent)?.bindView(image,CustomHeaderMediaV2.HeaderMediaType.IMAGE,null)
        }
        itemView.findViewById<CustomHeaderMediaV2>(R.id.csMediaEvent)?.updateRightTopIcon(TypeCustomTouchableView.ShadowEvent)
    }
    fun onResetVideo() {
        itemView.findViewById<CustomHeaderMediaV2>(R.id.csMediaEvent)?.resetPlayerView()
    }

    override fun pauseVideo() {
        // The pause is sent only while the view reports that it is playing.
        if(itemView.findViewById<CustomHeaderMediaV2>(R.id.csMediaEvent)?.isPLaying() == true)
            itemView.findViewById<CustomHeaderMediaV2>(R.id.csMediaEvent)?.pauseVideo()
    }

    override fun resumeVideo() {
        itemView.findViewById<CustomHeaderMediaV2>(R.id.csMediaEvent)?.resumeVideo()
    }
}
