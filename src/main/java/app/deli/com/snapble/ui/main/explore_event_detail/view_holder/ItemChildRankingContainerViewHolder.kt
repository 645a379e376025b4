/*
 * Binds one event ranking entry into a list row. It fills the thumbnail, rank label, owner name,
 * vote and share counts and avatar from the EventRankingData. It then wires click handlers that
 * all report through the single listener, each with a CallBackData and an ActionClick naming the
 * request. The vote button flips is_voted on the model before notifying. Every view is looked up
 * by id with a safe call, so a layout without a given id simply skips that step.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class ItemChildRankingContainerViewHolder(view: View) :
        BaseChildRankingContainerViewHolder(view) {
    /**
     * Runs on every bind of a recycled row, so each branch below sets both the shown and the
     * hidden state of a view instead of relying on its previous state.
     */
    override fun bindRankingData(eventRanking: EventRankingData, listener: (View, CallBackData, ActionClick) -> Unit) {
        eventRanking.let {
            // The block handed to testingMode writes into the model itself, so the guide text and
            // the 9999999 counts stay in the data after this bind.
            AppConstants.testingMode {
                eventRanking.owner?.name = itemView.resources.getString(R.string.lb_guide_des5)
                eventRanking.num_voted = 9999999
                eventRanking.numShare = 9999999
            }
            var path: String
            // With an image the video icon is hidden and the image is shown. Otherwise the video
            // thumbnail is used and the icon is shown, falling back to an empty string when either
            // value is null.
            it.attachment?.let { attachment ->
                if (attachment.image != null) {
                    itemView.findViewById<CustomIconExplore>(R.id.cieVideo)?.toGone()
                    itemView.findViewById<CustomShimmerImage>(R.id.csiItem)?.changeTypeImage(
                        attachment.getRawStringImage(attachment.image ?: ""),
                        TypeCustomShimmerImage.TypeRoundImageShape.shape,
                        itemView.resources.getDimension(R.dimen.bigger_normal_padding),
                        TypeImageSize.Value512.size
                    )
                } else {
                    itemView.findViewById<CustomIconExplore>(R.id.cieVideo)?.toVisible()
                    itemView.findViewById<CustomShimmerImage>(R.id.csiItem)?.changeTypeImage(
                        attachment.getRawStringImage(attachment.video?.videoThumbnail ?: ""),
                        TypeCustomShimmerImage.TypeRoundImageShape.shape,
                        itemView.resources.getDimension(R.dimen.bigger_normal_padding),
                        TypeImageSize.Value512.size
                    )
                }
            }
            // Without an attachment the thumbnail is reset with an empty path, so a recycled row
            // does not keep the previous entry's picture.
            if (it.attachment == null) {
                itemView.findViewById<CustomIconExplore>(R.id.cieVideo)?.toGone()
                itemView.findViewById<CustomShimmerImage>(R.id.csiItem)?.changeTypeImage(
                    "",
                    TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    itemView.resources.getDimension(R.dimen.bigger_normal_padding),
                    TypeImageSize.Value512.size
                )
            }
            // For ranking 3 this shows the rank label, a space, then "3".
            itemView.findViewById<AppCompatTextView>(R.id.tvNumName)?.text = itemView.resources.getString(R.string.lb_text_rank_test) +  " " + eventRanking.ranking.toString()
            itemView.findViewById<AppCompatTextView>(R.id.tvName)?.text = eventRanking.owner?.name
            itemView.findViewById<AppCompatTextView>(R.id.tvNumVote)?.text = "${CustomNumberFormat.formatLongNumber(it.num_voted)} ${
                itemView.resources.getString(R.string.lb_event_voted_rank)
            }"
            // The share label is lowercased with the device locale before it is appended after the
            // formatted count.
            itemView.findViewById<AppCompatTextView>(R.id.tvNumShare)?.text = "${CustomNumberFormat.formatLongNumber(it.numShare)} ${itemView.resources.getString(
                R.string.lb_num_shares).lowercase(Locale.getDefault())}"
            itemView.findViewById<CircleImageView>(R.id.avtRanking)?.loadAvatarThumb(
                it.getRawStringImage(eventRanking.owner?.avatar ?: ""), TypeImageSize.Value96.size
            )
            itemView.findViewById<CustomButtonExplore>(R.id.btnVote)?.let { button ->
                button.refreshVoteStatus(it.is_voted)
                button.setOnClickListener {
                    // Only a logged-in user toggles the state: 0 becomes 1, and any other value
                    // becomes 0. The listener is called either way, so a logged-out tap reports
                    // the unchanged is_voted.
                    if (MainActivity.isValidLoginUser()) {
                        eventRanking.is_voted = if (eventRanking.is_voted == 0) 1 else 0
                        button.refreshVoteStatus(eventRanking.is_voted)
                    }
                    listener.invoke(
                        itemView, CallBackData(eventRanking.uuid, eventRanking.is_voted), ActionClick.DETAIL_HANDLE_VOTING_POST
                    )
                }
            }
            // The slideshow path defaults to the raw image path or "". When a video object exists,
            // its URL replaces the path even if that URL is null, which leaves "". The path is
            // computed once per bind and captured by both click handlers below.
            path = it.getRawStringImage(it.attachment?.image ?: "") ?: ""
            if (eventRanking.attachment?.video != null) {
                path = eventRanking.attachment?.video?.video ?: ""
            }
            // The thumbnail and the video icon send the same request. value2 carries a fixed tag
            // string that tells the receiver which list the path came from.
            itemView.findViewById<CustomShimmerImage>(R.id.csiItem)?.setOnClickListener {
                listener.invoke(
                    itemView, CallBackData(path, value2 = "ENDPOINT_SERVER_GET_LIST_EVENT_RANKING"),
                    ActionClick.REQUEST_FULL_SLIDE_SHOW
                )
            }
            itemView.findViewById<CustomIconExplore>(R.id.cieVideo)?.setOnclickListener {
                listener.invoke(
                    itemView, CallBackData(path, value2 = "ENDPOINT_SERVER_GET_LIST_EVENT_RANKING"),
                    ActionClick.REQUEST_FULL_SLIDE_SHOW
                )
            }
            // The tint is applied on every bind. The icon is shown and made clickable only when a
            // gift exists, and it opens the gift content in a web view.
            itemView.findViewById<CustomIconExplore>(R.id.cieGiftRanking)?.setColorIcon(R.color.cl42)
            if (eventRanking.gift != null) {
                itemView.findViewById<CustomIconExplore>(R.id.cieGiftRanking)?.toVisible()
                itemView.findViewById<CustomIconExplore>(R.id.cieGiftRanking)?.setOnclickListener {
                    listener.invoke(
                        itemView, CallBackData(eventRanking.gift),
                        ActionClick.REQUEST_OPEN_WEBVIEW_CONTENT
                    )
                }
            } else {
                itemView.findViewById<CustomIconExplore>(R.id.cieGiftRanking)?.toGone()
            }
            // Tapping the vote count asks for the list of voters of this entry by its uuid.
            itemView.findViewById<AppCompatTextView>(R.id.tvNumVote)?.setOnClickListener {
                listener.invoke(
                    itemView, CallBackData(eventRanking.uuid), ActionClick.ACTION_OPEN_LIST_VOTE
                )
            }
            // The profile area sends the owner's uuid, which is null when the entry has no owner.
            itemView.findViewById<ConstraintLayout>(R.id.clProfile)?.setOnClickListener {
                listener.invoke(
                    itemView, CallBackData(eventRanking.owner?.uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
        }
    }
}
