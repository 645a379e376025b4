/*
 * Binds an event, a deal or a challenge into one shared pop-up chat row layout with an avatar, a
 * title, a status and a location. Each bind method does nothing when its item is null. Otherwise
 * it sets the avatar twice on the same view, first with changeTypeImage and then with
 * loadAvatarThumb. It then fills the title, status and location views and makes the whole row
 * clickable. A tap passes the row view, the item wrapped in CallBackData and an ActionClick for
 * the item's kind to the adapter's listener. The three methods differ in the fallback location
 * label, the click action and the title and time calls for challenges.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage

/**
 * One layout serves all three explore kinds; the adapter picks which bind method to call, and the
 * view ids avtExplore, tvTitleExplore, tvStatus and tvLocation must exist in the inflated row for
 * the matching fields to be filled, since each lookup is null-safe.
 */
class ItemExplorePopUpChatViewHolder(view: View) : BasePopUpChatViewHolder(view) {

    override fun bindExploreEventData(event: EventData?, listener: (View, CallBackData, ActionClick) -> Unit) {
        event?.let { eventData ->
            itemView.apply {
                // Rounded image at TypeImageSize.Value96, with default_padding as the size
                // argument; a null image is passed on as "".
                findViewById<CustomShimmerImage>(R.id.avtExplore)?.changeTypeImage(
                    eventData.getRawStringImage(
                        eventData.image ?: "",
                        TypeImageSize.Value96
                    ), TypeCustomShimmerImage.TypeRoundImageShape.shape, resources.getDimension(
                        R.dimen.default_padding
                    )
                )

                // The second call on avtExplore passes the image string without a TypeImageSize,
                // after changeTypeImage has set the shape and size.
                findViewById<CustomShimmerImage>(R.id.avtExplore)?.loadAvatarThumb(eventData.getRawStringImage(eventData.image ?: ""))
                findViewById<AppCompatTextView>(R.id.tvTitleExplore)?.text = eventData.title

                // Both helpers receive the same tvStatus view, the text helper first and the
                // status helper second; what each writes is decided inside EventData.
                eventData.apply {
                    getValidTimeTextStr(findViewById<AppCompatTextView>(R.id.tvStatus), context)
                    getValidTimeStatusStr(findViewById<AppCompatTextView>(R.id.tvStatus), context)
                }

                // The address is checked with isBlank() == true, so a blank address such as "  "
                // shows lb_online_event, while a null address fails the check and sets the text to
                // null.
                findViewById<AppCompatTextView>(R.id.tvLocation)?.text = if (eventData.address?.isBlank() == true) {
                    resources.getString(R.string.lb_online_event)
                } else {
                    eventData.address
                }
                // Each bind replaces the row's click listener, so a recycled row only reports the
                // item it was last bound to.
                setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(data = eventData),
                        ActionClick.REQUEST_SHARE_EVENT
                    )
                }
            }
        }
    }

    /**
     * Deals arrive as EventData, like events, and share their image, title and time handling; only
     * the fallback label and the click action differ.
     */
    override fun bindExploreDealData(deal: EventData?, listener: (View, CallBackData, ActionClick) -> Unit) {
        deal?.let { eventData ->
            itemView.apply {
                // deal and eventData are the same object here, so calling getRawStringImage on
                // either gives the same result.
                findViewById<CustomShimmerImage>(R.id.avtExplore)?.changeTypeImage(
                    deal.getRawStringImage(eventData.image ?: "", TypeImageSize.Value96),
                    TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    resources.getDimension(R.dimen.default_padding)
                )

                findViewById<CustomShimmerImage>(R.id.avtExplore)?.loadAvatarThumb(eventData.getRawStringImage(eventData.image ?: ""))
                findViewById<AppCompatTextView>(R.id.tvTitleExplore)?.text = eventData.title
                eventData.apply {
                    getValidTimeTextStr(findViewById<AppCompatTextView>(R.id.tvStatus), context)
                    getValidTimeStatusStr(findViewById<AppCompatTextView>(R.id.tvStatus), context)
                }

                // As with events, only a non-null blank address gets the lb_online_promotion
                // label; a null address sets the text to null.
                findViewById<AppCompatTextView>(R.id.tvLocation)?.text = if (eventData.address?.isBlank() == true) {
                    resources.getString(R.string.lb_online_promotion)
                } else {
                    eventData.address
                }

                setOnClickListener {
                    listener.invoke(this, CallBackData(data = eventData), ActionClick.REQUEST_SHARE_PROMOTION)
                }
            }
        }
    }

    /**
     * Challenges use name for the title and a single time helper, instead of the two EventData
     * time helpers.
     */
    override fun bindExploreChallengeData(challenge: ChallengeData?, listener: (View, CallBackData, ActionClick) -> Unit) {
        challenge?.let { challengeData ->
            itemView.apply {
                findViewById<CustomShimmerImage>(R.id.avtExplore)?.changeTypeImage(
                    challengeData.getRawStringImage(challengeData.image ?: "", TypeImageSize.Value96),
                    TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    resources.getDimension(R.dimen.default_padding)
                )

                findViewById<CustomShimmerImage>(R.id.avtExplore)?.loadAvatarThumb(challengeData.getRawStringImage(challengeData.image ?: ""))

                findViewById<AppCompatTextView>(R.id.tvTitleExplore)?.text = challengeData.name
                challengeData.getValidTimeString(findViewById<AppCompatTextView>(R.id.tvStatus), context)

                // isNullOrBlank sends both a null and a blank address to lb_online_challenge,
                // unlike the event and deal checks.
                findViewById<AppCompatTextView>(R.id.tvLocation)?.text = if (challengeData.address.isNullOrBlank()) {
                    resources.getString(R.string.lb_online_challenge)
                } else {
                    challengeData.address
                }

                setOnClickListener {
                    listener.invoke(this, CallBackData(data = challengeData), ActionClick.REQUEST_SHARE_CHALLENGE)
                }
            }
        }
    }

}
