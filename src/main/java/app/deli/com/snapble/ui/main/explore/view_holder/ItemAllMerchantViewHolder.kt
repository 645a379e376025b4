/*
 * Binds a merchant entry of the explore list to its card: name, follower count, banner, avatar, a
 * follow toggle and an optional video shown in place of the still image. bindMerchantData stores
 * the position and listener, releases earlier playback and wires the views. It then starts the
 * video through the inherited helper, uri and play(). The on-video callbacks swap visibility
 * between the player view and the still image as playback changes state. User taps are not handled
 * here; they are reported through the listener with an ActionClick code.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.explore.ExploreBannerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.google.android.exoplayer2.ui.PlayerView
import de.hdodenhof.circleimageview.CircleImageView

class ItemAllMerchantViewHolder(view: View) : BaseListAllViewHolder(view) {

    private var currentPosition = 0
    /**
     * Kept from the last bind so onVideoCompleted, which runs outside any bind, can still report
     * to the adapter; it is null until the first bind.
     */
    private var localListener: ((View, CallBackData, ActionClick) -> Unit)? = null

    /**
     * The findViewById result is returned as a non-null View, so the layout must contain
     * pvBannerEventVideo or this call fails at runtime.
     */
    override fun getPlayerView(): View {
        return itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)
    }

    override fun pauseVideo() {
        helper?.pause()
    }

    override fun resumeVideo() {
        // Plays only when a helper exists and is paused; with no helper the comparison sees null
        // rather than false, so nothing happens.
        if (helper?.isPlaying == false) {
            helper?.play()
        }
    }

    override fun bindMerchantData(
        data: ExploreBannerData,
        listener: (View, CallBackData, ActionClick) -> Unit,
        position: Int,
        isSpecial: Boolean
    ) {
        currentPosition = position
        localListener = listener
        itemView.apply {
            // Stops whatever this recycled holder was playing for its previous item before it
            // takes the new data.
            helper?.release()
            setOnClickListener {
                listener.invoke(
                    it,
                    CallBackData(value1 = data.uuid),
                    ActionClick.ACTION_OPEN_PARTNER
                )
            }

            // Only merchant-typed entries fill the card; for any other objType only the item click
            // is set, and the views keep whatever the previous bind left.
            if (data.objType == ObjectTypeExploreData.MERCHANT.objectType) {
                findViewById<CustomShimmerImage>(R.id.csiItemMerchant)?.apply {
                    setCornerRadius(resources.getDimension(R.dimen._10sdp))
                }
                findViewById<AppCompatTextView>(R.id.tvMerchantName)?.text = data.name
                // Shows the count shortened by CustomNumberFormat, then a space and the localized
                // followers label.
                findViewById<AppCompatTextView>(R.id.tvTypeMerchant)?.text =
                    "${CustomNumberFormat.formatLongNumber(data.num_followed)} ${context.resources.getString(R.string.lb_profile_followers)}"
                findViewById<CustomShimmerImage>(R.id.csiItemMerchant)?.loadImage(data.banner)
                findViewById<CircleImageView>(R.id.civAvtMerchant)?.let {
                    // A null image becomes an empty string before getRawStringImage, and the
                    // avatar is requested at the Value240 size.
                    it.loadAvatarThumb(data.getRawStringImage(data.image ?: ""), TypeImageSize.Value240.size)
                }

                findViewById<CustomButtonExplore>(R.id.btnMerchant)?.apply {
                    setOnClickListener {
                        // Flips is_followed on the shared data object before reporting, so the
                        // callback's type carries the new state: 0 becomes 1, and any other value,
                        // such as 1 or 2, becomes 0.
                        data.is_followed = if (data.is_followed == 0) 1 else 0
                        listener.invoke(
                            itemView.findViewById<CustomButtonExplore>(R.id.btnMerchant),
                            CallBackData(value1 = data.uuid, type = data.is_followed),
                            ActionClick.SEND_REQUEST_FOLLOW
                        )
                        // Redraws the button at once from the flipped value, without waiting for
                        // the follow request.
                        itemView.findViewById<CustomButtonExplore>(R.id.btnMerchant)?.checkFollow(data.is_followed)
                    }
                }
                // Sets the button state for this bind; the click handler above only runs on a
                // later tap.
                findViewById<CustomButtonExplore>(R.id.btnMerchant)?.checkFollow(data.is_followed)

                // With a non-blank URL, the player is shown, the still image is hidden and
                // playback starts. With a null URL, uri is cleared and the image is shown instead.
                if (data.video != null) {
                    val video = data.video
                    if (video != null && video.isNotBlank()) {
                        findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toVisible()
                        findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toGone()
                        uri = Uri.parse(video)
                        play()
                    }
                } else {
                    uri = null
                    findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
                    findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
                }

                // The still image loads even when a video plays, so it is ready whenever the
                // callbacks below bring it back.
                data.image?.let { findViewById<CustomShimmerImage>(R.id.csiItemImage)?.loadImage(it) }
            }
        }
    }

    /**
     * Asks the adapter for the next video; the empty CallBackData carries no position.
     */
    override fun onVideoCompleted() {
        localListener?.invoke(
            itemView,
            CallBackData(),
            ActionClick.REQUEST_NEXT_VIDEO
        )
    }

    /**
     * While the player prepares, the still image stands in, so the card does not show an empty
     * player.
     */
    override fun onVideoPreparing() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
    }

    override fun onVideoRelease() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
    }

    /**
     * Only the playing state shows the player; preparing, release and pause all fall back to the
     * image.
     */
    override fun onVideoPlaying() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toVisible()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toGone()
    }

    override fun onVideoPause() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
    }
}
