/*
 * Fills an empty-state item for the event detail list, choosing its title, description, button
 * label and icon from the filter type id. bindEmptyData maps each known filter to resource strings
 * and an icon type and hands them to setEmptyDataByType, which writes them to tvTitle, tvDesc,
 * btnCheckIn and cieNoData. The Discussions filter instead sets the texts itself and hides the
 * icon and button. A button click goes to the onClick callback with a new CallBackData and an
 * ActionClick picked by the branch that set up the listener.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore.custom.StateButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.TypeIconExplore
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

/**
 * Adds only the empty-state binding to BaseEventContainerViewHolder; each view here is looked up
 * by id in itemView on every call.
 */
class ItemEmptyEventContainerViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    /**
     * A filter id that matches no branch leaves the item's views as an earlier bind left them.
     * canCheckin and txtCheckin pass through unchanged, and when both are non-null txtCheckin
     * replaces the label chosen here.
     */
    override fun bindEmptyData(
        typeFilter: Int,
        onClick: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit,
        canCheckin: Boolean?,
        txtCheckin: String?
    ) {
        with(itemView) {
            if (typeFilter == TypeFilterEvent.Ranking.typeId) {
                val title = resources.getString(R.string.ranking_title)
                val desc = resources.getString(R.string.ranking_desc)
                // Ranking and CheckInPost use the check-in label, the only label for which a click
                // in the check-in path reaches onClick.
                val typeButton = resources.getString(R.string.explore_check_in)
                setEmptyDataByType(
                    title,
                    desc,
                    typeButton,
                    TypeIconExplore.IcNoData.type,
                    onClick,
                    typeFilter,
                    canCheckin,
                    txtCheckin
                )

            } else if (typeFilter == TypeFilterEvent.CheckInPost.typeId) {
                val title = resources.getString(R.string.check_in_post_title)
                val desc = resources.getString(R.string.check_in_post_desc)
                val typeButton = resources.getString(R.string.explore_check_in)

                setEmptyDataByType(
                    title,
                    desc,
                    typeButton,
                    TypeIconExplore.IcNoData.type,
                    onClick,
                    typeFilter,
                    canCheckin,
                    txtCheckin
                )
            } else if (typeFilter == TypeFilterEvent.Blog.typeId) {
                val title = resources.getString(R.string.news_title)
                val desc = resources.getString(R.string.news_desc)
                // With the notify-me label, a click in the fallback path sends
                // REQUEST_CTA_EMPTY_EXPLORE, while in the check-in path this label makes the click
                // send nothing.
                val typeButton = resources.getString(R.string.explore_notify_me)

                setEmptyDataByType(
                    title,
                    desc,
                    typeButton,
                    TypeIconExplore.IcNoData.type,
                    onClick,
                    typeFilter,
                    canCheckin,
                    txtCheckin
                )
            } else if (typeFilter == TypeFilterEvent.Discussions.typeId) {
                // Discussions skips setEmptyDataByType, so onClick, canCheckin and txtCheckin have
                // no effect here. The hidden icon and button are shown again by the next bind that
                // goes through setEmptyDataByType.
                findViewById<AppCompatTextView>(R.id.tvTitle).text = resources.getString(R.string.discussion_title)
                findViewById<AppCompatTextView>(R.id.tvDesc).text = resources.getString(R.string.discussion_desc)
                findViewById<CustomIconExplore>(R.id.cieNoData).toGone()
                findViewById<CustomButtonExplore>(R.id.btnCheckIn).toGone()
            } else if (typeFilter == TypeFilterEvent.Events.typeId) {
                val title = resources.getString(R.string.explore_oop)
                val desc = resources.getString(R.string.explore_event_no_data)
                val typeButton = resources.getString(R.string.explore_notify_me)

                setEmptyDataByType(
                    title,
                    desc,
                    typeButton,
                    TypeIconExplore.IcEventLarge.type,
                    onClick,
                    typeFilter,
                    canCheckin,
                    txtCheckin
                )
            } else if (typeFilter == TypeFilterEvent.Challenges.typeId) {
                val title = resources.getString(R.string.explore_oop)
                val desc = resources.getString(R.string.explore_challenge_no_data)
                val typeButton = resources.getString(R.string.explore_notify_me)

                setEmptyDataByType(
                    title,
                    desc,
                    typeButton,
                    TypeIconExplore.IcChallengeLarge.type,
                    onClick,
                    typeFilter,
                    canCheckin,
                    txtCheckin
                )
            } else if (typeFilter == TypeFilterEvent.Deals.typeId) {
                val title = resources.getString(R.string.explore_oop)
                val desc = resources.getString(R.string.explore_promotion_no_data)
                val typeButton = resources.getString(R.string.explore_notify_me)

                setEmptyDataByType(
                    title,
                    desc,
                    typeButton,
                    TypeIconExplore.IcPromotionLarge.type,
                    onClick,
                    typeFilter,
                    canCheckin,
                    txtCheckin
                )
            }else if (typeFilter == TypeFilterEvent.VotingSearchResult.typeId) {
                val title = resources.getString(R.string.lb_text_no_data)
                // A literal label with no description; its click reaches onClick only if
                // typeButton equals the notify-me resource string.
                val typeButton = "Reset"

                setEmptyDataByType(
                    title,
                    "",
                    typeButton,
                    TypeIconExplore.IcEventOff.type,
                    onClick,
                    typeFilter,
                    canCheckin,
                    txtCheckin)
            }
        }
    }

    /**
     * Writes the title and description, then takes one of two button paths depending on whether
     * both check-in values are present, and finally sets and shows the icon.
     */
    private fun setEmptyDataByType(
        title: String,
        desc: String,
        typeButton: String,
        icType: Int,
        onClick: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit,
        typeFilter: Int,
        canCheckin: Boolean?,
        txtCheckin: String?
    ) {

        with(itemView) {
            findViewById<AppCompatTextView>(R.id.tvTitle).text = title
            findViewById<AppCompatTextView>(R.id.tvDesc).text = desc
            // Both values must be non-null to take the check-in path; if either is null, the
            // fallback path uses typeButton as the label. Example: canCheckin = false with
            // txtCheckin = null goes to the fallback path.
            if (canCheckin != null && txtCheckin != null) {
                findViewById<CustomButtonExplore>(R.id.btnCheckIn).setText(txtCheckin)
                // True shows the CORNER state with a click listener, and false shows the CLOSED
                // state.
                if (canCheckin) {
                    findViewById<CustomButtonExplore>(R.id.btnCheckIn).changeStateButton(StateButtonExplore.CORNER.stateId)
                    findViewById<CustomButtonExplore>(R.id.btnCheckIn).setOnClickListener {
                        // The label is compared by text with the check-in resource string, so only
                        // the Ranking and CheckInPost branches send JOIN_NORMAL_EVENT.
                        if (typeButton == resources.getString(R.string.explore_check_in)) {
                            onClick(
                                findViewById<CustomButtonExplore>(R.id.btnCheckIn),
                                CallBackData(),
                                ActionClick.JOIN_NORMAL_EVENT
                            )
                        }
                    }
                } else findViewById<CustomButtonExplore>(R.id.btnCheckIn).changeStateButton(StateButtonExplore.CLOSED.stateId)

                // Shown for both check-in outcomes, including CLOSED, which undoes any toGone from
                // the Discussions branch.
                findViewById<CustomButtonExplore>(R.id.btnCheckIn).toVisible()
            } else {
                findViewById<CustomButtonExplore>(R.id.btnCheckIn).setText(typeButton)
                findViewById<CustomButtonExplore>(R.id.btnCheckIn).changeStateButton(StateButtonExplore.CORNER.stateId)
                findViewById<CustomButtonExplore>(R.id.btnCheckIn).setOnClickListener {
                    // Sends REQUEST_CTA_EMPTY_EXPLORE only for the notify-me label, which the
                    // Blog, Events, Challenges and Deals branches set.
                    if (typeButton == resources.getString(R.string.explore_notify_me)) {
                        onClick(
                            findViewById<CustomButtonExplore>(R.id.btnCheckIn),
                            CallBackData(),
                            ActionClick.REQUEST_CTA_EMPTY_EXPLORE
                        )
                    }
                }
                findViewById<CustomButtonExplore>(R.id.btnCheckIn).toVisible()
            }
            // icType selects the picture: for example, IcEventLarge for Events and IcNoData for
            // Ranking, CheckInPost and Blog.
            findViewById<CustomIconExplore>(R.id.cieNoData).changeTypeIcon(icType)
            findViewById<CustomIconExplore>(R.id.cieNoData).toVisible()

        }
    }
}
