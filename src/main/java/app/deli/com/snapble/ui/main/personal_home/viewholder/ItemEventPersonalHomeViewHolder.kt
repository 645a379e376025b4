/*
 * Binds one event entry in the personal home list and drives its video preview. bindEventData
 * fills the child event view and the event image. When the event has a video, it sets the
 * inherited player uri, mutes it and starts playback. Taps on the item, avatar or user name go to
 * processOpenDetail or processOpenAvatar, which pick an ActionClick by comparing objectType with
 * the POST share type. The callback and position saved at bind time are used later by
 * onVideoCompleted, and the playing and pause hooks hide or show the still image over the player.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildEvent
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.ui.PlayerView
import com.skydoves.transformationlayout.TransformationLayout

class ItemEventPersonalHomeViewHolder(view: View) : CoreAdapter.CoreToroPlayerViewHolder(view) {

    /**
     * Callback saved by the last bind; it stays null until bindEventData runs, so onVideoCompleted
     * sends nothing before the first bind.
     */
    private var listener: ((view: View, callbackData: CallBackData, action: ActionClick) -> Unit)? = null
    /**
     * Position from the last bind, reported with REQUEST_NEXT_VIDEO when the video ends.
     */
    private var lastPosition: Int = 0
    private var lastUuid = ""

    fun bindEventData(
        data: PersonalHomeData,
        onItemClick: ((view: View, callbackData: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) = itemView.run {
        lastPosition = pos
        this@ItemEventPersonalHomeViewHolder.listener = onItemClick
        this@ItemEventPersonalHomeViewHolder.lastUuid = data.uuid ?: ""
        // Calls release on helper before any new uri is set below; the click handlers make the
        // same call before handing off.
        helper?.release()
        findViewById<CustomItemChildEvent>(R.id.customEventPersonalHome)?.getUserData(
            data,
            onItemClick
        )

        // A whole-item tap goes to the detail path, while avatar and user-name taps go through
        // processOpenAvatar.
        setOnClickListener { processOpenDetail(this@ItemEventPersonalHomeViewHolder, onItemClick, this, pos, data) }
        findViewById<CustomShimmerImage>(R.id.imvChildEventAvatar)?.setOnClickListener {
            processOpenAvatar(this@ItemEventPersonalHomeViewHolder, onItemClick, pos, data)
        }
        findViewById<AppCompatTextView>(R.id.tvChildEventUser)?.setOnClickListener {
            processOpenAvatar(this@ItemEventPersonalHomeViewHolder, onItemClick, pos, data)
        }
        // With no event attachment this block is skipped, so the image is not reloaded and uri
        // keeps whatever value it already had.
        data.attachmentData?.event?.let { event ->
            findViewById<CustomShimmerImage>(R.id.imvEventImage)?.changeTypeImage(
                url = data.getRawStringImage(event.image ?: ""),
                typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
                radius = null
            )
            // A null or blank video clears uri, so only events with a video string get a muted
            // play() call.
            if (event.video.isNullOrBlank()) {
                uri = null
            } else {
                uri = Uri.parse(event.video)
                isMute = true
                play()
            }
        }
        // checkPostShareSocial picks which lambda runs, so the share icon is shown or hidden on
        // every bind and never keeps a stale state.
        checkPostShareSocial(
            data = data,
            isPost = { findViewById<AppCompatImageView>(R.id.imgPostShare)?.toVisible() },
            notPost = { findViewById<AppCompatImageView>(R.id.imgPostShare)?.toGone() }
        )
    }

    private fun processOpenDetail(
        itemEventPersonalHomeViewHolder: ItemEventPersonalHomeViewHolder,
        onClickItem: (view: View, callbackData: CallBackData, action: ActionClick) -> Unit,
        view: View,
        pos: Int,
        homeData: PersonalHomeData
    ) {

        itemEventPersonalHomeViewHolder.helper?.release()
        // POST items open post detail and pass the TransformationLayout, the data and the
        // position; any other objectType opens event info using its uuid and position.
        if (homeData.objectType == ConstantsValue.ShareType.POST.value) {
            onClickItem.invoke(
                itemEventPersonalHomeViewHolder.itemView,
                CallBackData(
                    view = view.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                    dataPersonalHome = homeData,
                    position = pos
                ),
                ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
            )
        } else {
            onClickItem.invoke(
                itemEventPersonalHomeViewHolder.itemView,
                CallBackData(
                    homeData.uuid,
                    position = pos
                ),
                ActionClick.ACTION_OPEN_INFO_EVENT
            )
        }
    }

    private fun processOpenAvatar(
        itemEventPersonalHomeViewHolder: ItemEventPersonalHomeViewHolder,
        onClickItem: (view: View, callbackData: CallBackData, action: ActionClick) -> Unit,
        pos: Int,
        homeData: PersonalHomeData
    ) {
        itemEventPersonalHomeViewHolder.helper?.release()
        // POST items open the owner's profile with owner uuid, which is null when owner is
        // missing; other types take the same event-info action as an item tap.
        if (homeData.objectType == ConstantsValue.ShareType.POST.value) {
            onClickItem.invoke(
                itemEventPersonalHomeViewHolder.itemView,
                CallBackData(homeData.owner?.uuid),
                ActionClick.DETAIL_OPEN_PROFILE_OTHER
            )
        } else {
            onClickItem.invoke(
                itemEventPersonalHomeViewHolder.itemView,
                CallBackData(
                    homeData.uuid,
                    position = pos
                ),
                ActionClick.ACTION_OPEN_INFO_EVENT
            )
        }
    }

    /**
     * The player view is looked up by id on each call, so the layout must contain imvEventVideo.
     */
    override fun getPlayerView(): View = itemView.findViewById<PlayerView>(R.id.imvEventVideo)

    override fun onVideoPause() {
        Log.d("VIDEO_HOME", "ItemEventPersonalHomeViewHolder playingNoneVideoState isPlaying= ${this.isPlaying()}")
        // While paused, the still event image is shown above the player.
        itemView.findViewById<CustomShimmerImage>(R.id.imvEventImage)?.toVisible()
    }

    override fun onVideoPlaying() {
        Log.d("VIDEO_HOME", "ItemEventPersonalHomeViewHolder playingVideoState isPlaying= ${this.isPlaying()}")
        // While playing, the still image is hidden so the video shows through.
        itemView.findViewById<CustomShimmerImage>(R.id.imvEventImage)?.toGone()
    }

    override fun onVideoCompleted() {
        // After playback ends, the adapter is asked for the next video using the last bound
        // position; if listener is null, nothing is sent.
        Log.d("VIDEO_HOME", "ItemEventPersonalHomeViewHolder $lastPosition")
        listener?.invoke(
            itemView, CallBackData(
                position = this@ItemEventPersonalHomeViewHolder.lastPosition
            ), ActionClick.REQUEST_NEXT_VIDEO
        )
    }
}
