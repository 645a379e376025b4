/*
 * Binds a list of media URI strings to item views that play video through Toro and ExoPlayer. The
 * adapter binds each string and wires the fullscreen and mute buttons. Each ViewHolder is a
 * ToroPlayer, so the Toro Container decides when to call initialize, play, pause and release. The
 * holder keeps the parsed uri, the ExoPlayerViewHelper and the mute flag between those calls.
 * bindItems must set uri before initialize, because a helper is only created once a uri exists.
 */
package app.deli.com.snapble.ui.main.share_post.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomTouchableView

import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.ui.PlayerView

import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container

import kotlinx.android.synthetic.main.item_top_header_detail_event_sliding.view.*

class ListTopHeaderDetailPostAdapter(val dataSet: List<String>, private val onClickFull: (View, String) -> Unit):
    RecyclerView.Adapter<ListTopHeaderDetailPostAdapter.ViewHolder>(){

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("TEST", "onBindViewHolder")
        holder.bindItems(dataSet.get(position))
        // The callback gets the whole item view plus the string at the position captured when the
        // item was bound.
        holder.itemView.im_fullscreen.setOnClickListener {
            onClickFull(holder.itemView, dataSet.get(position))
        }
        holder.itemView?.iv_image_volume?.setOnClickListener {
            // The mute flag and icon always flip, but the volume change reaches playback only if a
            // helper already exists.
            if(holder.isMute){
                holder.isMute = false
                holder.helper?.setVolume(1.0f)
                holder.itemView?.iv_image_volume?.setBackgroundResource(R.drawable.ic_media_volume_on)
            }else{
                holder.isMute = true
                holder.helper?.setVolume(0.0f)
                holder.itemView?.iv_image_volume?.setBackgroundResource(R.drawable.ic_media_volume_off)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_top_header_detail_event_sliding, parent, false)
        return ViewHolder(v)
    }

    // The mute flag lives on the holder and is not reset by bindItems, so it carries over when the
    // holder is recycled.
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), ToroPlayer{
        var uri : Uri? = null
        var helper : ExoPlayerViewHelper? = null
        var isMute = false

        fun bindItems(data: String?) {
            // A null entry changes nothing, so a recycled holder keeps its previous visibility and
            // uri. A blank string hides the player views and clears uri, so that initialize will
            // not build a helper.
            if(data != null){
                if (data.isNotBlank()) {
                    itemView?.vv_item_top_header_hot_event_sliding?.visibility = VISIBLE
                    itemView?.im_fullscreen?.visibility = VISIBLE
                    itemView?.iv_image_volume?.visibility = VISIBLE
                    uri = Uri.parse(data)

                }
                else {
                    itemView?.vv_item_top_header_hot_event_sliding?.visibility = View.GONE
                    itemView?.im_fullscreen?.visibility = View.GONE
                    itemView?.iv_image_volume?.visibility = View.GONE
                    uri = null
                }
            }
        }

        override fun isPlaying(): Boolean {
            return helper?.let {
                Log.d("TEST", "ToroPlayer " + helper!!.isPlaying)
                return@let helper!!.isPlaying
            } ?: false
        }

        override fun getPlayerView(): View {
            return itemView?.vv_item_top_header_hot_event_sliding!!
        }

        override fun pause() {
            helper?.let {
                Log.d("TEST", "ToroPlayer pause")
                helper!!.pause()
            }
        }

        override fun getPlayerOrder(): Int {
            Log.d("TEST", "ToroPlayer " + adapterPosition)
            return adapterPosition
        }

        override fun wantsToPlay(): Boolean {
            Log.d("TEST", "ToroPlayer wantsToPlay")
            // Eligibility needs at least 65% of the player visible. For example, 300 of 400 px
            // visible gives 0.75 and qualifies, while 240 of 400 gives 0.6 and does not.
            return ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.65
        }

        override fun play() {
            Log.d("TEST", "ToroPlayer play 1")
            helper?.let {
                Log.d("TEST", "ToroPlayer play 2")
                helper!!.play()
            }

        }

        /**
         * With no helper yet, a fresh PlaybackInfo with default state is reported to the
         * container.
         */
        override fun getCurrentPlaybackInfo(): PlaybackInfo {
            helper?.let {
                Log.d("TEST", "ToroPlayer getCurrentPlaybackInfo")
                return helper!!.latestPlaybackInfo
            }
            return PlaybackInfo()
        }

        /**
         * Clearing helper lets the next initialize build a new helper from whatever uri is bound
         * then.
         */
        override fun release() {
            Log.d("TEST", "ToroPlayer release 1")
            helper?.let {
                Log.d("TEST", "ToroPlayer release 2")
                helper!!.release()
                helper = null
            }
        }

        /**
         * An existing helper is reused. If there is no helper and uri is null, nothing is
         * initialized and the holder stays idle.
         */
        override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
            Log.d("TEST", "ToroPlayer initialize")
            if (helper == null && uri != null) {
                helper = ExoPlayerViewHelper(this, uri!!)
            }
            helper?.initialize(container, playbackInfo)
        }
    }
}
