/*
 * Binds a challenge row: image, title, a date-derived status, address, completion percentage,
 * progress bar and an accept button. Row taps and button taps both go out through the one
 * listener, with different ActionClick values and payloads. The progress group is shown only for
 * joined challenges.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.StatusChallengeButton
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemAllChallengeExploreViewHolder(view: View) : BaseListAllExploreViewHolder(view) {
    override fun bindingListAllChallenge(
        data: ChildExploreChallengeData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.findViewById<CustomShimmerImage>(R.id.imgFilterChallenges)?.changeTypeImage(
            data.image,
            typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
            radius = itemView.resources.getDimension(R.dimen._8sdp)
        )
        itemView.findViewById<AppCompatTextView>(R.id.tvFilterChallTitle)?.text = data.name
        // Status text is derived from start_time and end_time rather than from a stored status
        // field.
        itemView.findViewById<AppCompatTextView>(R.id.tvFilterChallStatus)?.text = StringExt.getChallengeStatus(
            itemView.context,
            from = data.start_time,
            to = data.end_time
        )
        // A null or blank address counts as an online challenge and shows the online label
        // instead.
        itemView.findViewById<AppCompatTextView>(R.id.tvFilterChallAddress)?.text = if (data.address.isNullOrBlank()) {
            itemView.resources.getString(R.string.lb_online_challenge)
        } else {
            data.address
        }
        // The integer percent is guarded against zero steps: 3 of 4 gives 75, 1 of 3 truncates to
        // 33, and num_step 0 gives 0. A literal " %" is appended after the formatted string.
        itemView.findViewById<AppCompatTextView>(R.id.tvFilterChallComplete)?.text =
            "${
                String.format(
                    itemView.context.getString(R.string.lb_title_percent_challenge_complete),
                    (if (data.num_step != 0) data.complete_step * 100 / data.num_step else 0).toString()
                )
            } %"
        // Max is set before progress so the new progress is not clamped to an older, smaller max.
        itemView.findViewById<ProgressBar>(R.id.prFilterChallComplete)?.max = data.num_step
        itemView.findViewById<ProgressBar>(R.id.prFilterChallComplete)?.progress = data.complete_step
        // A tap anywhere on the row sends only the challenge uuid, with
        // ACTION_OPEN_CHALLENGE_DETAIL.
        itemView.setOnClickListener {
            listener.invoke(
                this@ItemAllChallengeExploreViewHolder.itemView,
                CallBackData(value1 = data.uuid),
                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
            )
        }
        // The cast requires the row data to be a ChallengeData at runtime. The button's reported
        // status travels with the full data as ACTION_CHALLENGE_LIST_CLICK, and its state callback
        // is left empty.
        itemView.findViewById<CustomButtonChallenge>(R.id.btnActionChallenge)?.refreshAcceptButton(
            data as ChallengeData,
            callback = { modify: StatusChallengeButton ->
                listener.invoke(
                    itemView, CallBackData(
                        data = data,
                        sharingData = modify
                    ), ActionClick.ACTION_CHALLENGE_LIST_CLICK
                )
            }, state = {
            }
        )
        // Both branches set visibility, so the result never depends on the view's earlier state.
        // The !! requires groupProgress to exist in the layout.
        if (data.is_joined != ConstantsValue.BooleanValue.TRUE.value) {
            itemView.findViewById<Group>(R.id.groupProgress)!!.toGone()
        } else {
            itemView.findViewById<Group>(R.id.groupProgress)!!.toVisible()
        }
    }


}
