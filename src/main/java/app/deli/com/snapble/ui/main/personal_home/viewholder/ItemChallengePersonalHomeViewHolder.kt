/*
 * Binds a personal-home feed row for a challenge or shared post, sending every click through one
 * callback and, when the challenge has a video, asking the inherited player support to play it
 * muted. bindChallengeData stores the callback and position, calls release on the inherited
 * helper, fills the child views and sets uri. The click paths call release before dispatching and
 * pick an ActionClick by comparing objectType with the POST share type. The video overrides show
 * or hide the challenge image as playback changes, and completion uses the stored listener and
 * position to request the next video.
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
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildChallenge
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.ui.PlayerView
import com.skydoves.transformationlayout.TransformationLayout

class ItemChallengePersonalHomeViewHolder(view: View) : CoreAdapter.CoreToroPlayerViewHolder(view) {
    /**
     * Kept so onVideoCompleted, which receives no bind arguments, can reach the callback given at
     * the last bind.
     */
    private var listener: ((View, CallBackData, ActionClick) -> Unit)? = null
    /**
     * Stays 0 until the first bind; after that it holds the position sent with REQUEST_NEXT_VIDEO.
     */
    private var lastPosition: Int = 0
    private var lastUuid = ""

    fun bindChallengeData(data: PersonalHomeData, onItemClick: (View, CallBackData, ActionClick) -> Unit, pos: Int) {
        val view = itemView
        listener = onItemClick
        lastPosition = pos
        lastUuid = data.uuid.orEmpty()

        // Runs before the new uri is set below, so whatever this holder's helper was doing for the
        // previous bind is released first.
        helper?.release() //toro

        view.findViewById<CustomItemChildChallenge>(R.id.customChallengePersonalHome)?.apply {
            getUserData(data, onItemClick)
        }

        // The avatar and username both call processOpenAvatar, so the two always dispatch the same
        // way.
        view.setOnClickListener {
            processOpenDetail(this, onItemClick, view, pos, data)
        }

        view.findViewById<CustomShimmerImage>(R.id.imvChildChallengeAvatar)?.apply {
            setOnClickListener {
                processOpenAvatar(this@ItemChallengePersonalHomeViewHolder, onItemClick, pos, data)
            }
        }

        view.findViewById<AppCompatTextView>(R.id.tvChildChallengeUser)?.apply {
            setOnClickListener {
                processOpenAvatar(this@ItemChallengePersonalHomeViewHolder, onItemClick, pos, data)
            }
        }

        // When attachmentData or challenge is null this block is skipped, so the image and uri
        // keep the values from the previous bind.
        data.attachmentData?.challenge?.let { challenge ->
            view.findViewById<CustomShimmerImage>(R.id.imvChallengeImage)?.apply {
                changeTypeImage(challenge.image, TypeCustomShimmerImage.TypeRoundImageShape.shape, null)
            }

            // A null or blank video clears uri; any other value is parsed and playback starts
            // muted at once.
            if (challenge.video.isNullOrBlank()) {
                uri = null
            } else {
                //toro
                uri = Uri.parse(challenge.video)
                isMute = true
                play()
            }
        }

        // check xem đây có phải là post share ko
        checkPostShareSocial(data, {
            // Of the two lambdas, the first shows imgPostShare and the second hides it.
            view.findViewById<AppCompatImageView>(R.id.imgPostShare).apply {
                toVisible()
            }
        }, {
            view.findViewById<AppCompatImageView>(R.id.imgPostShare).apply {
                toGone()
            }
        })
    }

    /**
     * A POST item sends the row's TransformationLayout together with the full data object; any
     * other type sends only the uuid and position with ACTION_OPEN_CHALLENGE_DETAIL.
     */
    private fun processOpenDetail(
        view: ItemChallengePersonalHomeViewHolder,
        onItemClick: (View, CallBackData, ActionClick) -> Unit,
        layoutMain: View,
        position: Int,
        item: PersonalHomeData
    ) {
        view.helper?.release() // Release trước khi open
        if (item.objectType == ConstantsValue.ShareType.POST.value) {
            onItemClick.invoke(
                view.itemView, CallBackData(
                    view = layoutMain.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                    position = position,
                    dataPersonalHome = item
                ), ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
            )
        } else {
            onItemClick.invoke(
                view.itemView,
                CallBackData(
                    value1 = item.uuid,
                    position = position
                ),
                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
            )
        }
    }

    /**
     * A POST item opens the owner's profile with only the owner uuid, which is null when owner is
     * null; other types open the challenge detail exactly as processOpenDetail does.
     */
    private fun processOpenAvatar(
        viewHolder: ItemChallengePersonalHomeViewHolder,
        onItemClick: (View, CallBackData, ActionClick) -> Unit,
        position: Int,
        item: PersonalHomeData
    ) {
        viewHolder.helper?.release() // Release trước khi open

        if (item.objectType == ConstantsValue.ShareType.POST.value) {
            onItemClick.invoke(
                viewHolder.itemView,
                CallBackData(
                    value1 = item.owner?.uuid
                ),
                ActionClick.DETAIL_OPEN_PROFILE_OTHER
            )
        } else {
            onItemClick.invoke(
                viewHolder.itemView,
                CallBackData(
                    value1 = item.uuid,
                    position = position
                ),
                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
            )
        }
    }

    /**
     * Showing the image on pause covers the player whenever the video is not playing.
     */
    override fun onVideoPause() {
        Log.d("VIDEO_HOME", "ItemChallengePersonalHomeViewHolder playingNoneVideoState isPlaying= ${isPlaying()}")
        itemView.findViewById<CustomShimmerImage>(R.id.imvChallengeImage)?.toVisible()
    }

    override fun onVideoPlaying() {
        Log.d("VIDEO_HOME", "ItemChallengePersonalHomeViewHolder playingVideoState isPlaying= ${isPlaying()}")
        itemView.findViewById<CustomShimmerImage>(R.id.imvChallengeImage)?.toGone()
    }

    override fun onVideoCompleted() {
        Log.d("VIDEO_HOME", "ItemChallengePersonalHomeViewHolder $lastPosition")
        // For example, a row bound at position 3 reports position 3, and the receiver picks the
        // next video from it.
        listener?.invoke(itemView, CallBackData(position = lastPosition), ActionClick.REQUEST_NEXT_VIDEO)
    }

    override fun getPlayerView(): View {
        return itemView.findViewById<PlayerView>(R.id.imvChallengeVideo) as View
    }
}
