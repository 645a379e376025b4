/*
 * Shows a grid of shared event items in a RecyclerView, where each cell displays either an image
 * or an inline video. The adapter binds each EventData to a ViewHolder and wires a click callback
 * and a mute toggle onto the cell. The ViewHolder implements Toro's ToroPlayer, so a Toro
 * Container decides which cells play. bindItems sets the holder's uri, initialize later builds an
 * ExoPlayerViewHelper from it, and release drops the helper so a later initialize builds a fresh
 * one.
 */
package app.deli.com.snapble.ui.main.share_chat.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.util.CommonUtils

import com.google.android.exoplayer2.ui.PlayerView

import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container

class GridMediaAdapter(
        val data: List<EventData>,
        private val onClickItem: (View, EventData, Int) -> Unit
) : RecyclerView.Adapter<GridMediaAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(data[position])
        // Position is captured when the cell is bound, so the callback reports the index the cell
        // had at bind time.
        holder.itemView.findViewById<View>(R.id.btn_click)?.setOnClickListener { v ->
            onClickItem(v, data[position], position)
        }


        // Toggles the player's volume and the matching icon
        holder.itemView.findViewById<ImageView>(R.id.iv_image_volume)?.setOnClickListener {
            // isMute starts false, so the first tap mutes; if no helper exists yet, only the flag
            // and icon change. bindItems does not touch isMute, so a recycled holder keeps its
            // previous state.
            if (holder.isMute) {
                holder.isMute = false
                holder.helper?.setVolume(1f)
                holder.itemView.findViewById<ImageView>(R.id.iv_image_volume)?.setBackgroundResource(R.drawable.ic_media_volume_on)
            } else {
                holder.isMute = true
                holder.helper?.setVolume(0f)
                holder.itemView.findViewById<ImageView>(R.id.iv_image_volume)?.setBackgroundResource(R.drawable.ic_media_volume_off)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_photos_slide_profile_grid, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            ToroPlayer {
        var helper: ExoPlayerViewHelper? = null
        var uri: Uri? = null
        var isMute = false
        /**
         * Toro asks for this PlayerView to decide where playback is shown.
         */
        override fun getPlayerView(): View {
            return itemView.findViewById<PlayerView>(R.id.vv_thumb_event_shared) as View
        }

        override fun getCurrentPlaybackInfo(): PlaybackInfo {
            // Until a helper exists, an empty PlaybackInfo is reported, so Toro starts from its
            // default position.
            return if (helper != null) helper!!.latestPlaybackInfo else PlaybackInfo()
        }

        override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
            // The helper is created at most once per holder and only when bindItems left a video
            // uri, so image cells never get a player.
            if (helper == null && uri != null) helper = ExoPlayerViewHelper(this, uri!!)
            if (helper != null) helper!!.initialize(container, playbackInfo)
        }

        override fun play() {
            if (helper != null) helper!!.play()
        }

        override fun pause() {
            if (helper != null) helper!!.pause()
        }

        override fun isPlaying(): Boolean {
            return helper != null && helper!!.isPlaying
        }

        override fun release() {
            // Clearing the helper after releasing it lets the next initialize build one for
            // whatever uri is bound then.
            if (helper != null) {
                helper!!.release()
                helper = null
            }
        }

        override fun wantsToPlay(): Boolean {
            // A cell asks to play only when at least 65% of it is visible in its parent; for
            // example, 0.7 plays and 0.6 does not.
            return ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.65
        }

        override fun getPlayerOrder(): Int {
            // Toro ranks the candidate players by their adapter position.
            return adapterPosition
        }

        fun bindItems(item: EventData) {
            // The image branch wins when an attachment has both an image and a video; clearing uri
            // here stops initialize from creating a player for an image cell.
            if (item.attachment?.image!=null) {

                CommonUtils.loadImg(itemView.context,itemView.findViewById(R.id.im_thumb_event_shared),item.attachment?.image?.imageUrl,3)
                itemView.findViewById<PlayerView>(R.id.vv_thumb_event_shared)?.visibility = View.GONE
                uri = null

            }else if (item.attachment?.video!=null){
                 val video =  item.attachment?.video
                itemView.findViewById<ImageView>(R.id.iv_image_volume)?.alpha = 1.0f
                itemView.findViewById<PlayerView>(R.id.vv_thumb_event_shared)?.visibility = View.VISIBLE
                // The null check is needed because video is read again through the nullable
                // attachment chain.
                uri = if (video != null)   Uri.parse(video.video) else null

            }

        }
    }
}
