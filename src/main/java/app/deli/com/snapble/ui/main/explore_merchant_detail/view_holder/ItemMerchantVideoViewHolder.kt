/*
 * Plays a partner video inline in a list row through the player view that getPlayerView supplies,
 * and turns a tap into a request to open the video.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.net.Uri
import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import com.google.android.exoplayer2.ui.PlayerView

class ItemMerchantVideoViewHolder (view: View) : CoreAdapter.CoreToroPlayerViewHolder(view) {

    private val vLine1 = "https://picsum.photos/id/1004/1024/512"

    fun bindVideoData(url : String, onClick: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            helper?.release()
            this.setOnClickListener {
                // Pauses first so the inline copy stops before the open-video request is sent.
                pause()
                onClick(this, CallBackData(), ActionClick.REQUEST_PARTNER_OPEN_VIDEO)
            }
            uri = Uri.parse(url)
            play()
        }
    }

    /**
     * The !! throws if the layout has no pvPartnerBannerVideo.
     */
    override fun getPlayerView(): View = itemView.findViewById<PlayerView>(R.id.pvPartnerBannerVideo)!!
}
