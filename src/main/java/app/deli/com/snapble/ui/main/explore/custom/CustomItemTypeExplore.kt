/*
 * Shows one explore card (event, challenge, promotion or nearby item) that starts as a loading
 * placeholder and swaps in its real layout once it is inflated off the main thread. Each set*Data
 * method inflates the same item layout asynchronously, attaches it only if the placeholder is
 * still the only child, then fills the image, owner avatar and name, status text, location,
 * counter and title from its data object. The status text and the check-in button state come from
 * getValidTimeString, which uses getStatusExplore to compare the item's time window with the
 * current time in seconds. Button taps are sent to the caller's listener with an ActionClick that
 * depends on the item type and its state.
 */
package app.deli.com.snapble.ui.main.explore.custom

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExploreNearbyData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePromotionData
import app.deli.com.snapble.data.network.response.explore.StatusExplore
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.constants.AppConstants

class CustomItemTypeExplore : CustomView {

    /**
     * Only the XML-inflation constructor exists. The loading layout is inflated into this view
     * right away, so it is the single child until a set*Data call adds the real item layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.layout_loading, this)
    }

    fun setEventData(data: ChildExploreEventData?, listener: (View, CallBackData, ActionClick)->Unit) {
        // Inflation runs in the background and the callback runs later, so every view lookup below
        // happens inside it. If the item layout is not attached yet, a lookup returns null and the
        // safe calls skip that view.
        AsyncLayoutInflater(context).inflate(R.layout.custom_item_type_explore, this) { view, _, parent ->
            if (parent != null && parent.childCount == 1) {
                // A childCount of 1 means only the loading layout is present, so the item layout
                // is added once. On a later call childCount is 2, the new view is dropped, and the
                // binding below updates the layout attached the first time.
                parent.addView(view)
                parent.invalidate()

                // The loading ProgressBar is hidden one second after the layout is attached, not
                // at once.
                Handler().postDelayed({
                    findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
                }, 1000)
            }

            // A null data leaves the layout attached but unfilled.
            data?.let {data ->
                AppConstants.testingMode {
                    // When the testing-mode block runs, it writes placeholder text and a count of
                    // 9999999 into the caller's own data object, so the change outlives this view.
                    data.owner?.name = resources.getString(R.string.lb_guide_des5)
                    data.num_joined = 9999999
                    data.address = resources.getString(R.string.lb_guide_des5)
                    data.name = resources.getString(R.string.lb_guide_des5)
                }

                findViewById<CustomShimmerImage>(R.id.csiTypeImage)?.apply {
                    setCornerRadius(resources.getDimension(R.dimen._8sdp))
                    loadImage(data.image)
                }

                findViewById<CustomShimmerImage>(R.id.csiTypeAvatar)?.apply {
                    loadAvatarThumb(data.owner?.getRawStringImage(data.owner?.avatar ?: ""), TypeImageSize.Value240.size)
                }
                findViewById<AppCompatTextView>(R.id.tvTypeName)?.text = data.owner?.name

                // Events pass 0 as the count for the button. getValidTimeString sets the calendar
                // text and the button's upcoming, ongoing or closed state before the
                // event-specific state below is applied.
                getValidTimeString(context, ObjectTypeExploreData.EVENT.objectType, findViewById(R.id.tvTypeCalendar), findViewById(R.id.btnTypeCheckIn), data.valid_from, data.valid_to, 0)

                // A null or blank address means an online event, so a fixed label is shown in
                // place of a location.
                findViewById<AppCompatTextView>(R.id.tvTypeLocation)?.text = if (data.address.isNullOrBlank()) resources.getString(R.string.lb_online_event) else data.address
                findViewById<AppCompatTextView>(R.id.tvTypeCheckIn)?.text =
                    "${CustomNumberFormat.formatLongNumber(data.num_joined)} ${resources.getString(R.string.explore_accepted)}"
                findViewById<AppCompatTextView>(R.id.tvTypeTitle)?.text = data.name

                // Check-in is only clickable while the event is open and the user may check in
                var canCheckIn = true
                // getStatusExplore is evaluated again here, with a fresh current time, and this
                // state is applied after getValidTimeString. Example: with can_checkin 0 and an
                // open window, the button is first set to Opening and then to CannotCheckin, and
                // taps do nothing.
                when (val status = getStatusExplore(data.valid_from, data.valid_to)) {
                    is StatusExplore.Upcoming -> {
                        findViewById<CustomButtonExplore?>(R.id.btnTypeCheckIn)?.changeStateCanCheckinEvent(status)
                        canCheckIn = false
                    }
                    is StatusExplore.Opening -> {
                        findViewById<CustomButtonExplore?>(R.id.btnTypeCheckIn)?.changeStateCanCheckinEvent(status)
                        if (data.can_checkin == 0) {
                            findViewById<CustomButtonExplore?>(R.id.btnTypeCheckIn)?.changeStateCanCheckinEvent(StatusExplore.CannotCheckin)
                            canCheckIn = false
                        }
                    }
                    is StatusExplore.AlwaysOpening -> {
                        findViewById<CustomButtonExplore?>(R.id.btnTypeCheckIn)?.changeStateCanCheckinEvent(status)
                        if (data.can_checkin == 0) {
                            findViewById<CustomButtonExplore?>(R.id.btnTypeCheckIn)?.changeStateCanCheckinEvent(StatusExplore.CannotCheckin)
                            canCheckIn = false
                        }
                    }
                    is StatusExplore.Closed -> {
                        findViewById<CustomButtonExplore?>(R.id.btnTypeCheckIn)?.changeStateCanCheckinEvent(status)
                        canCheckIn = false
                    }
                    else -> {}
                }

                // The else branch sets an empty click listener, which replaces any listener set by
                // an earlier call, so a card that can no longer check in stops sending
                // REQUEST_CREATE_NEW_POST.
                if (canCheckIn) {
                    findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.setOnClickListener {
                        // The listener gets the event's uuid and name as the two callback values.
                        listener(findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn), CallBackData(value1 = data.uuid, value2 = data.name), ActionClick.REQUEST_CREATE_NEW_POST)
                    }
                } else {
                    findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.setOnClickListener { }
                }
            }
        }
    }

    fun setChallengeData(data: ChildExploreChallengeData?, listener: (View, CallBackData, ActionClick)->Unit) {
        AsyncLayoutInflater(context).inflate(R.layout.custom_item_type_explore, this) { view, _, parent ->
            if (parent != null && parent.childCount == 1) {
                parent.addView(view)
                parent.invalidate()

                Handler().postDelayed({
                    findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
                }, 1000)
            }

            data?.let {data ->
                AppConstants.testingMode {
                    data.owner?.name = resources.getString(R.string.lb_guide_des5)
                    data.total_joined = 9999999
                    data.address = resources.getString(R.string.lb_guide_des5)
                    data.name = resources.getString(R.string.lb_guide_des5)
                }

                findViewById<CustomShimmerImage>(R.id.csiTypeImage)?.apply {
                    setCornerRadius(resources.getDimension(R.dimen._8sdp))
                    loadImage(data.image)
                }

                findViewById<CustomShimmerImage>(R.id.csiTypeAvatar)?.loadAvatarThumb(data.owner?.getRawStringImage(data.owner?.avatar ?: ""), TypeImageSize.Value240.size)
                findViewById<AppCompatTextView>(R.id.tvTypeName)?.text = data.owner?.name

                // Challenges use start_time and end_time as the window that getValidTimeString
                // checks.
                getValidTimeString(context, ObjectTypeExploreData.CHALLENGE.objectType, findViewById(R.id.tvTypeCalendar), findViewById(R.id.btnTypeCheckIn), data.start_time, data.end_time, 0)
                findViewById<AppCompatTextView>(R.id.tvTypeLocation)?.text = if (data.address.isNullOrBlank()) resources.getString(R.string.lb_online_challenge) else data.address
                findViewById<AppCompatTextView>(R.id.tvTypeCheckIn)?.text = "${CustomNumberFormat.formatLongNumber(data.total_joined)} ${resources.getString(R.string.explore_accepted)}"
                findViewById<AppCompatTextView>(R.id.tvTypeTitle)?.text = data.name

                // The challenge state is checked again at tap time. The lambdas are matched by
                // position to the display lambdas below: the first and fourth ("claimed rewards"
                // and "claim rewards") send REQUEST_VIEW_REWARD, the sixth ("accept challenge")
                // sends REQUEST_ACCEPT_CHALLENGE, and the rest do nothing.
                findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.setOnClickListener {
                    data.checkStateChallenge({
                        listener(findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn), CallBackData(data = data), ActionClick.REQUEST_VIEW_REWARD)
                    }, {

                    }, {

                    }, {
                        listener(findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn), CallBackData(data = data), ActionClick.REQUEST_VIEW_REWARD)
                    }, {

                    }, {
                        listener(findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn), CallBackData(data = data), ActionClick.REQUEST_ACCEPT_CHALLENGE)
                    })
                }

                // Sets the button's state id and label for each of the six outcomes of
                // checkStateChallenge, in the same order as the click handler above. This
                // overrides the label set by getValidTimeString.
                data.checkStateChallenge({
                    findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.changeStateActionChallenge(StateButtonExplore.CLOSED.stateId, resources.getString(R.string.lb_claimed_rewards))
                }, {
                    findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.changeStateActionChallenge(StateButtonExplore.DOING.stateId, resources.getString(R.string.explore_up_coming))
                }, {
                    findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.changeStateActionChallenge(StateButtonExplore.CLOSED.stateId, resources.getString(R.string.lb_expired))
                }, {
                    findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.changeStateActionChallenge(StateButtonExplore.DEFAULT.stateId, resources.getString(R.string.lb_claim_rewards))
                }, {
                    findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.changeStateActionChallenge(StateButtonExplore.DOING.stateId, resources.getString(R.string.explore_accepted))
                }, {
                    findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.changeStateActionChallenge(StateButtonExplore.DEFAULT.stateId, resources.getString(R.string.explore_accept_challenge))
                })
            }
        }
    }

    fun setPromotionData(data: ChildExplorePromotionData?, listener: (View, CallBackData, ActionClick)->Unit) {
        AsyncLayoutInflater(context).inflate(R.layout.custom_item_type_explore, this) { view, _, parent ->
            if (parent != null && parent.childCount == 1) {
                parent.addView(view)
                parent.invalidate()

                Handler().postDelayed({
                    findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
                }, 1000)
            }

            data?.let {data ->
                AppConstants.testingMode {
                    data.owner?.name = resources.getString(R.string.lb_guide_des5)
                    data.loyalty_point = 9999999
                    data.address = resources.getString(R.string.lb_guide_des5)
                    data.name = resources.getString(R.string.lb_guide_des5)
                }

                findViewById<CustomShimmerImage>(R.id.csiTypeImage)?.apply {
                    setCornerRadius(resources.getDimension(R.dimen._8sdp))
                    loadImage(data.image)
                }

                findViewById<CustomShimmerImage>(R.id.csiTypeAvatar)?.loadAvatarThumb(data.owner?.getRawStringImage(data.owner?.avatar ?: ""), TypeImageSize.Value240.size)
                findViewById<AppCompatTextView>(R.id.tvTypeName)?.text = data.owner?.name

                // Promotions pass loyalty_point as the count, so the button states can show the
                // point cost, while events and nearby items pass 0.
                getValidTimeString(context, ObjectTypeExploreData.PROMOTION.objectType, findViewById(R.id.tvTypeCalendar), findViewById(R.id.btnTypeCheckIn), data.valid_from, data.valid_to, data.loyalty_point)
                findViewById<AppCompatTextView>(R.id.tvTypeLocation)?.text = if (data.address.isNullOrBlank()) resources.getString(R.string.lb_online_promotion) else data.address
                findViewById<AppCompatTextView>(R.id.tvTypeCheckIn)?.text = "${CustomNumberFormat.formatLongNumber(data.loyalty_point)} ${resources.getString(R.string.lb_points)}"
                findViewById<AppCompatTextView>(R.id.tvTypeTitle)?.text = data.name

                findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.setOnClickListener {
                    // The point cost is sent as a string in value2 together with the promotion's
                    // uuid.
                    listener(findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn), CallBackData(value1 = data.uuid, value2 = data.loyalty_point.toString()), ActionClick.REQUEST_CHANGE_GIFT)
                }
            }
        }
    }

    fun setNearbyData(data: ChildExploreNearbyData?, listener: (View, CallBackData, ActionClick)->Unit) {
        AsyncLayoutInflater(context).inflate(R.layout.custom_item_type_explore, this) { view, _, parent ->
            if (parent != null && parent.childCount == 1) {
                parent.addView(view)
                parent.invalidate()

                Handler().postDelayed({
                    findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
                }, 1000)
            }

            data?.let {data ->
                AppConstants.testingMode {
                    data.owner?.name = resources.getString(R.string.lb_guide_des5)
                    data.num_joined = 9999999
                    data.distance = 99999.0
                    data.name = resources.getString(R.string.lb_guide_des5)
                }

                findViewById<CustomShimmerImage>(R.id.csiTypeImage)?.apply {
                    setCornerRadius(resources.getDimension(R.dimen._8sdp))
                    loadImage(data.image)
                }

                findViewById<CustomShimmerImage>(R.id.csiTypeAvatar)?.loadAvatarThumb(data.owner?.getRawStringImage(data.owner?.avatar ?: ""), TypeImageSize.Value240.size)
                findViewById<AppCompatTextView>(R.id.tvTypeName)?.text = data.owner?.name

                // Nearby items show the distance instead of an address, built by
                // CommonUtils.getDistanceStr from the nearby label and data.distance.
                getValidTimeString(context, ObjectTypeExploreData.NEARBY.objectType, findViewById(R.id.tvTypeCalendar), findViewById(R.id.btnTypeCheckIn), data.valid_from, data.valid_to, 0)
                findViewById<AppCompatTextView>(R.id.tvTypeLocation)?.text = CommonUtils.getDistanceStr(resources.getString(R.string.lb_nearby), data.distance)
                findViewById<AppCompatTextView>(R.id.tvTypeCheckIn)?.text = "${CustomNumberFormat.formatLongNumber(data.num_joined)} ${resources.getString(R.string.explore_accepted)}"
                findViewById<AppCompatTextView>(R.id.tvTypeTitle)?.text = data.name

                findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn)?.setOnClickListener {
                    listener(findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn), CallBackData(value1 = data.uuid), ActionClick.REQUEST_GET_NEARBY)
                }

                // A tap anywhere on the card sends the same REQUEST_GET_NEARBY as the button, and
                // it still passes the button as the clicked view.
                setOnClickListener {
                    listener(findViewById<CustomButtonExplore>(R.id.btnTypeCheckIn), CallBackData(value1 = data.uuid), ActionClick.REQUEST_GET_NEARBY)
                }
            }
        }
    }

    /**
     * Overrides CustomView's hook with no action for this view.
     */
    override fun hideAllViews() {

    }

    /**
     * Times are compared in epoch seconds. Cases are checked in order: a start after now gives
     * Upcoming, now within [valid_from, valid_to] gives Opening, a started window whose end is 0
     * or less gives AlwaysOpening, and anything else gives Closed. Example: valid_from 100,
     * valid_to 0 and now 500 fail the first two cases and give AlwaysOpening.
     */
    private fun getStatusExplore(valid_from: Long, valid_to: Long): StatusExplore {
        val now = System.currentTimeMillis() / 1000
        return when {
            valid_from > now -> StatusExplore.Upcoming
            valid_from <= now && now <= valid_to -> StatusExplore.Opening
            valid_from <= now && valid_to <= 0 -> StatusExplore.AlwaysOpening
            valid_to < now -> StatusExplore.Closed
            else -> StatusExplore.Closed
        }
    }

    /**
     * Maps the status to the calendar label and to the button's upcoming, ongoing or closed state.
     * AlwaysOpening uses the same label and state as Opening. The closed state gets only the
     * object type, not num. A null textView is skipped, but button is declared non-null.
     */
    private fun getValidTimeString(context: Context, objectType: String, textView: AppCompatTextView?, button: CustomButtonExplore, valid_from: Long, valid_to: Long, num: Int?) {
        when (getStatusExplore(valid_from, valid_to)) {
            is StatusExplore.Upcoming -> {
                textView?.text = context.resources.getString(R.string.explore_up_coming)
                button.changeStateUpcoming(objectType, num)
            }
            is StatusExplore.Opening -> {
                textView?.text =  context.resources.getString(R.string.explore_on_going)
                button.changeStateOngoing(objectType, num)
            }
            is StatusExplore.AlwaysOpening -> {
                textView?.text =  context.resources.getString(R.string.explore_on_going)
                button.changeStateOngoing(objectType, num)
            }
            is StatusExplore.Closed -> {
                textView?.text = context.resources.getString(R.string.explore_closed)
                button.changeStateClosed(objectType)
            }
            else -> {}
        }
    }
}
