/*
 * Binds one explore feed card for an event, challenge or promotion from ExploreBannerData into a
 * layout inflated once in the constructor. A styled attribute read at construction picks the
 * card's type icon. The host then calls setEventData, setChallengeData or setPromotionData, and
 * each one does nothing unless the data's objType matches its kind. Each bind fills text and
 * images, rewires the click listeners so taps reach one callback as a view, a CallBackData payload
 * and an ActionClick, and ends by coloring the status text. statusMuteVideo and statusPlayingVideo
 * are public and not called here, so a caller keeps the video control icons in step.
 */
package app.deli.com.snapble.ui.main.explore.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.explore.ExploreBannerData
import app.deli.com.snapble.data.network.response.explore.StatusExplore
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log

/**
 * The constructor reads attrs, so this view must be built from layout XML or given an explicit
 * AttributeSet.
 */
class CustomItemExplore(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    init {
        // The children are inflated first because every step below looks them up by id.
        inflate(context, R.layout.custom_item_explore_feature, this)

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomItemExplore, 0, 0
        ).apply {
            // Index 0 of the CustomItemExplore styleable holds the card type. With no attribute
            // set it defaults to 0, which changes the icon only if 0 equals one of the
            // ObjectTypeExploreData object ids.
            val typeExplore = getInteger(0, 0)
            findViewById<CustomShimmerImage>(R.id.csiItemImage)?.apply {
                setCornerRadius(resources.getDimension(R.dimen._10sdp))
            }
            changeTypeExplore(typeExplore)
            // The TypedArray is recycled only after every read from it.
            recycle()
        }
    }
    override fun hideAllViews() {

    }

    /**
     * This only logs; no listener or image is released when the view detaches.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d("CustomItemExplore", "onDetachedFromWindow")
    }

    /**
     * Colors the status label by comparing its current text with the upcoming, ongoing and closed
     * strings. It must therefore run after getValidTimeString has written that text. Text that
     * matches none of the three keeps its current color, which on a reused view may be the
     * previous item's color.
     */
    private fun checkState() {
        val valueString = findViewById<AppCompatTextView>(R.id.tvStatus).text
        if (valueString == resources.getString(R.string.explore_up_coming)) {
            findViewById<AppCompatTextView>(R.id.tvStatus).setTextColor(
                ContextCompat.getColor(context, R.color.cl42)
            )
        } else if (valueString == resources.getString(R.string.explore_on_going)) {
            findViewById<AppCompatTextView>(R.id.tvStatus).setTextColor(
                ContextCompat.getColor(context, R.color.cl50)
            )
        } else if (valueString == resources.getString(R.string.explore_closed)) {
            findViewById<AppCompatTextView>(R.id.tvStatus).setTextColor(
                ContextCompat.getColor(context, R.color.cl43)
            )
        }
    }

    /**
     * true maps to ShadowVolumeOff and false to ShadowVolumeOn. Nothing in this view calls it, so
     * the caller must keep it in step with the player's mute state.
     */
    fun statusMuteVideo(isMute: Boolean) {
        if (isMute) {
            findViewById<CustomTouchableView>(R.id.ctvItemVolume)?.changeChildIcon(
                TypeCustomTouchableView.ShadowVolumeOff.type
            )
        } else {
            findViewById<CustomTouchableView>(R.id.ctvItemVolume)?.changeChildIcon(
                TypeCustomTouchableView.ShadowVolumeOn.type
            )
        }
    }

    /**
     * true shows ShadowPause and false shows ShadowPlay. The caller must call it whenever playback
     * starts or stops.
     */
    fun statusPlayingVideo(isPlayingVideo: Boolean) {
        if (isPlayingVideo) {
            findViewById<CustomTouchableView>(R.id.ctvItemPause)?.changeChildIcon(
                TypeCustomTouchableView.ShadowPause.type
            )
        } else {
            findViewById<CustomTouchableView>(R.id.ctvItemPause)?.changeChildIcon(
                TypeCustomTouchableView.ShadowPlay.type
            )
        }
    }

    /**
     * This matches against objectId, while the bind methods compare objType with objectType. A
     * value that matches none of the three ids leaves the type icon as the layout set it.
     */
    private fun changeTypeExplore(type: Int) {
        if (type == ObjectTypeExploreData.EVENT.objectId) {
            with(findViewById<CustomTouchableView>(R.id.ctvItemExplore)) {
                changeChildIcon(TypeCustomTouchableView.IcEvent.type)
            }
        } else if (type == ObjectTypeExploreData.CHALLENGE.objectId) {
            with(findViewById<CustomTouchableView>(R.id.ctvItemExplore)) {
                changeChildIcon(TypeCustomTouchableView.IcChallenge.type)
            }
        } else if (type == ObjectTypeExploreData.PROMOTION.objectId) {
            with(findViewById<CustomTouchableView>(R.id.ctvItemExplore)) {
                changeChildIcon(TypeCustomTouchableView.IcPromotion.type)
            }
        }
    }

    /**
     * Only 0 counts as not bookmarked. 0 shows IcLove, and 1 or any other value shows
     * IcEventBookmark, for all three card kinds.
     */
    fun updateStateLike(status: Int) {
        if (status == 0) {
            findViewById<CustomIconExplore>(R.id.ctvItemLove)?.changeTypeIcon(
                TypeIconExplore.IcLove.type
            )
        } else {
            findViewById<CustomIconExplore>(R.id.ctvItemLove)?.changeTypeIcon(
                TypeIconExplore.IcEventBookmark.type
            )
        }
    }

    /**
     * Binds an event card. For data of any other objType the call returns without touching the
     * view.
     */
    fun setEventData(data: ExploreBannerData, listener: (View, CallBackData, ActionClick) -> Unit) {
        if (data.objType == ObjectTypeExploreData.EVENT.objectType) {
            updateStateLike(data.bookmark)
            // The flag is toggled only for a logged-in user, but the callback always fires and
            // carries the flag's value after that step. Example: with bookmark 0 and a logged-in
            // user, bookmark becomes 1, the bookmarked icon shows and type = 1. Logged out,
            // bookmark stays 0 and type = 0. data is changed in place, so binding the same object
            // again shows the new state.
            findViewById<CustomIconExplore>(R.id.ctvItemLove)?.setOnclickListener {
                if (MainActivity.isValidLoginUser()) {
                    data.bookmark = if (data.bookmark == 0) 1 else 0
                    updateStateLike(data.bookmark)
                }
                listener(
                    findViewById(R.id.ctvItemLove),
                    CallBackData(value1 = data.uuid, type = data.bookmark),
                    ActionClick.REQUEST_BOOKMARK_EVENT
                )
            }

            // Both image views load the same URL. The main one gets the 10sdp corner radius and
            // the thumb gets radius null.
            findViewById<CustomShimmerImage>(R.id.csiItemImage)?.changeTypeImage(
                data.getRawStringImage(data.image ?: ""),
                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                radius = resources.getDimension(R.dimen._10sdp)
            )

            findViewById<CustomShimmerImage>(R.id.csiItemImageThumb)?.changeTypeImage(
                data.getRawStringImage(data.image ?: ""),
                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                radius = null
            )

            findViewById<CustomShimmerImage>(R.id.csiItemAvatar)?.loadAvatarThumb(
                data.owner?.getRawStringImage(data.owner?.avatar ?: ""),
                TypeImageSize.Value96.size,
            )

            findViewById<AppCompatTextView>(R.id.tvItemName)?.text = data.owner?.name

            // A null or blank address shows the online-event label instead.
            findViewById<AppCompatTextView>(R.id.tvItemLocation)?.text =
                if (data.address.isNullOrBlank()) resources.getString(R.string.lb_online_event)
                else data.address

            findViewById<AppCompatTextView>(R.id.tvItemTitle)?.text = data.name
            // Event sharing passes the whole data object, not just its uuid.
            findViewById<CustomIconExplore>(R.id.ctvItemShare)?.setOnclickListener {
                listener(
                    findViewById(R.id.ctvItemShare),
                    CallBackData(data = data),
                    ActionClick.REQUEST_SHARE_EVENT
                )
            }

            setOnClickListener {
                listener(
                    this, CallBackData(value1 = data.uuid), ActionClick.ACTION_OPEN_INFO_EVENT
                )
            }

            // For events the point is 0 and the trailing lambda does nothing. So the check-in
            // listener comes from the status switch below, not from this call.
            data.objType?.let {
                data.getValidTimeString(
                    it,
                    findViewById(R.id.tvStatus),
                    findViewById(R.id.btnCheckIn),
                    context = context,
                    point = 0
                ) {}
            }

            // valid decides whether a check-in tap asks to create a new post. Upcoming and Closed
            // always clear it. Opening and AlwaysOpening clear it only when can_checkin is 0, and
            // then replace their button state with CannotCheckin. Any other status leaves it true.
            // Example: Opening with can_checkin 0 shows CannotCheckin and gets a no-op listener.
            var valid = true
            when (data.statusExplore) {
                is StatusExplore.Upcoming -> {
                    valid = false
                    findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateCanCheckinEvent(
                        StatusExplore.Upcoming
                    )
                }
                is StatusExplore.Opening -> {
                    findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateCanCheckinEvent(
                        StatusExplore.Opening
                    )
                    if (data.can_checkin == 0) {
                        valid = false
                        findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateCanCheckinEvent(
                            StatusExplore.CannotCheckin
                        )
                    }
                }
                is StatusExplore.AlwaysOpening -> {
                    findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateCanCheckinEvent(
                        StatusExplore.AlwaysOpening
                    )
                    if (data.can_checkin == 0) {
                        valid = false
                        findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateCanCheckinEvent(
                            StatusExplore.CannotCheckin
                        )
                    }
                }
                is StatusExplore.Closed -> {
                    valid = false
                    findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateCanCheckinEvent(
                        StatusExplore.Closed
                    )
                }
                else -> {}
            }

            if (valid) {
                findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.setOnClickListener {
                    listener(
                        findViewById(R.id.btnCheckIn),
                        CallBackData(
                            value1 = data.uuid,
                            value2 = data.name
                        ),
                        ActionClick.REQUEST_CREATE_NEW_POST
                    )
                }
            } else {
                // A no-op listener replaces any listener set by an earlier bind, so a reused view
                // cannot start a post for an event that blocks check-in.
                findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.setOnClickListener { }
            }

            // The volume, pause and zoom controls show only when the item's video value is
            // non-blank, and are hidden otherwise so a reused view drops them.
            if (data.video.isNullOrBlank()) {
                findViewById<CustomTouchableView>(R.id.ctvItemVolume)?.toGone()
                findViewById<CustomTouchableView>(R.id.ctvItemPause)?.toGone()
                findViewById<CustomTouchableView>(R.id.ctvItemZoom)?.toGone()
            } else {
                findViewById<CustomTouchableView>(R.id.ctvItemVolume)?.toVisible()
                findViewById<CustomTouchableView>(R.id.ctvItemPause)?.toVisible()
                findViewById<CustomTouchableView>(R.id.ctvItemZoom)?.toVisible()
            }
            // The status text is written again just before checkState reads it to pick a color.
            // checkState must stay after this call.
            data.getValidTimeString(findViewById(R.id.tvStatus), context = context)
            checkState()
        }
    }

    /**
     * Binds a challenge card. Data of any other objType is ignored.
     */
    fun setChallengeData(
        data: ExploreBannerData, listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        if (data.objType == ObjectTypeExploreData.CHALLENGE.objectType) {
            // checkStateChallenge takes six lambdas in a fixed order, and the button label comes
            // from whichever one it runs: claimed rewards, upcoming, expired, claim rewards,
            // accepted, accept challenge. The click handler below depends on the same slot
            // positions, so both call sites must change together.
            data.checkStateChallenge({
                findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateActionChallenge(
                    StateButtonExplore.CLOSED.stateId,
                    resources.getString(R.string.lb_claimed_rewards)
                )
            }, {
                findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateActionChallenge(
                    StateButtonExplore.DOING.stateId,
                    resources.getString(R.string.explore_up_coming)
                )
            }, {
                findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateActionChallenge(
                    StateButtonExplore.CLOSED.stateId,
                    resources.getString(R.string.lb_expired)
                )
            }, {
                findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateActionChallenge(
                    StateButtonExplore.DEFAULT.stateId,
                    resources.getString(R.string.lb_claim_rewards)
                )
            }, {
                findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateActionChallenge(
                    StateButtonExplore.DOING.stateId,
                    resources.getString(R.string.explore_accepted)
                )
            }, {
                findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.changeStateActionChallenge(
                    StateButtonExplore.DEFAULT.stateId,
                    resources.getString(R.string.explore_accept_challenge)
                )
            })

            updateStateLike(data.bookmark)
            findViewById<AppCompatTextView>(R.id.tvItemTitle)?.text = data.name

            // The state is checked again at tap time instead of being captured at bind time. The
            // first and fourth slots ask to view rewards, the sixth asks to accept the challenge,
            // and the other three do nothing. This matches the labels set above as long as data
            // has not changed since the bind.
            findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.setOnClickListener {
                data.checkStateChallenge({
                    listener(
                        findViewById(R.id.btnCheckIn),
                        CallBackData(
                            data = data
                        ),
                        ActionClick.REQUEST_VIEW_REWARD
                    )
                }, {}, {}, {
                    listener(
                        findViewById(R.id.btnCheckIn),
                        CallBackData(
                            data = data
                        ),
                        ActionClick.REQUEST_VIEW_REWARD
                    )
                }, {}, {
                    listener(
                        findViewById(R.id.btnCheckIn),
                        CallBackData(
                            data = data
                        ),
                        ActionClick.REQUEST_ACCEPT_CHALLENGE
                    )
                })
            }

            // Same toggle rule as for events: the local change happens only when logged in, and
            // the callback always fires, here with REQUEST_BOOKMARK_CHALLENGE.
            findViewById<CustomIconExplore>(R.id.ctvItemLove)?.setOnclickListener {
                if (MainActivity.isValidLoginUser()) {
                    data.bookmark = if (data.bookmark == 0) 1 else 0
                    updateStateLike(data.bookmark)
                }
                listener(
                    findViewById(R.id.ctvItemLove),
                    CallBackData(value1 = data.uuid, type = data.bookmark),
                    ActionClick.REQUEST_BOOKMARK_CHALLENGE
                )
            }

            findViewById<CustomShimmerImage>(R.id.csiItemImage)?.changeTypeImage(
                data.getRawStringImage(data.image ?: ""),
                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                radius = resources.getDimension(R.dimen._10sdp)
            )

            findViewById<CustomShimmerImage>(R.id.csiItemImageThumb)?.changeTypeImage(
                data.getRawStringImage(data.image ?: ""),
                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                radius = null
            )

            findViewById<CustomShimmerImage>(R.id.csiItemAvatar)?.loadAvatarThumb(
                data.owner?.getRawStringImage(data.owner?.avatar ?: ""),
                TypeImageSize.Value96.size
            )


            findViewById<AppCompatTextView>(R.id.tvItemName)?.text = data.owner?.name

            findViewById<AppCompatTextView>(R.id.tvItemLocation)?.text =
                if (data.address.isNullOrBlank()) resources.getString(R.string.lb_online_challenge)
                else data.address

            findViewById<AppCompatTextView>(R.id.tvItemTitle)?.text = data.name

            // Unlike event and promotion sharing, the challenge share callback carries only the
            // uuid.
            findViewById<CustomIconExplore>(R.id.ctvItemShare)?.setOnclickListener {
                listener(
                    findViewById(R.id.ctvItemShare),
                    CallBackData(value1 = data.uuid),
                    ActionClick.REQUEST_SHARE_CHALLENGE
                )
            }

            // Tapping anywhere on the card opens the challenge detail. Child views with their own
            // listeners handle their own taps instead.
            setOnClickListener {
                listener(
                    this,
                    CallBackData(value1 = data.uuid),
                    ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
                )
            }

            if (data.video.isNullOrBlank()) {
                findViewById<CustomTouchableView>(R.id.ctvItemVolume)?.toGone()
                findViewById<CustomTouchableView>(R.id.ctvItemPause)?.toGone()
                findViewById<CustomTouchableView>(R.id.ctvItemZoom)?.toGone()
            } else {
                findViewById<CustomTouchableView>(R.id.ctvItemVolume)?.toVisible()
                findViewById<CustomTouchableView>(R.id.ctvItemPause)?.toVisible()
                findViewById<CustomTouchableView>(R.id.ctvItemZoom)?.toVisible()
            }
            // This call is given only tvStatus, so the check-in button is driven by
            // checkStateChallenge alone. checkState below reads the text this call writes.
            data.getValidTimeString(findViewById(R.id.tvStatus), context = context)
            checkState()
        }
    }

    /**
     * Binds a promotion card. Data of any other objType is ignored.
     */
    fun setPromotionData(
        data: ExploreBannerData, listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        if (data.objType == ObjectTypeExploreData.PROMOTION.objectType) {
            findViewById<AppCompatTextView>(R.id.tvItemTitle).text = data.name

            // An earlier bind's check-in listener goes before the check below may set a new one.
            findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.setOnClickListener { }
            // The promotion's loyalty point value is passed in. The listener that opens promotion
            // details is installed only if getValidTimeString runs its trailing lambda; otherwise
            // the no-op listener set just above stays.
            data.objType?.let {
                data.getValidTimeString(it,
                    findViewById(R.id.tvStatus),
                    findViewById(R.id.btnCheckIn),
                    context = context,
                    point = data.loyalty_point) {
                    findViewById<CustomButtonExplore>(R.id.btnCheckIn)?.setOnClickListener {
                        listener(
                            findViewById(R.id.btnCheckIn),
                            CallBackData(value1 = data.uuid),
                            ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                        )
                    }
                }
            }

            updateStateLike(data.bookmark)
            // Same toggle rule as the other kinds, reported with REQUEST_BOOKMARK_PROMOTION.
            findViewById<CustomIconExplore>(R.id.ctvItemLove)?.setOnclickListener {
                if (MainActivity.isValidLoginUser()) {
                    data.bookmark = if (data.bookmark == 0) 1 else 0
                    updateStateLike(data.bookmark)
                }
                listener(
                    findViewById(R.id.ctvItemLove),
                    CallBackData(value1 = data.uuid, type = data.bookmark),
                    ActionClick.REQUEST_BOOKMARK_PROMOTION
                )
            }

            findViewById<CustomShimmerImage>(R.id.csiItemImage)?.changeTypeImage(
                data.getRawStringImage(data.image ?: ""),
                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                radius = resources.getDimension(R.dimen._10sdp)
            )

            findViewById<CustomShimmerImage>(R.id.csiItemImageThumb)?.changeTypeImage(
                data.getRawStringImage(data.image ?: ""),
                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                radius = null
            )

            findViewById<CustomShimmerImage>(R.id.csiItemAvatar)?.loadAvatarThumb(
                data.owner?.getRawStringImage(data.owner?.avatar ?: ""),
                TypeImageSize.Value96.size,
            )

            findViewById<AppCompatTextView>(R.id.tvItemName)?.text = data.owner?.name

            findViewById<AppCompatTextView>(R.id.tvItemLocation)?.text =
                if (data.address.isNullOrBlank()) resources.getString(R.string.lb_online_promotion)
                else data.address

            findViewById<AppCompatTextView>(R.id.tvItemTitle)?.text = data.name

            // Like event sharing, the promotion share callback passes the whole data object.
            findViewById<CustomIconExplore>(R.id.ctvItemShare)?.setOnclickListener {
                listener(
                    findViewById(R.id.ctvItemShare),
                    CallBackData(data = data),
                    ActionClick.REQUEST_SHARE_PROMOTION
                )
            }

            // The whole card opens promotion details with the uuid, which is the same action the
            // check-in button sends when it is enabled.
            setOnClickListener {
                listener(
                    this,
                    CallBackData(value1 = data.uuid),
                    ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                )
            }

            if (data.video.isNullOrBlank()) {
                findViewById<CustomTouchableView>(R.id.ctvItemVolume)?.toGone()
                findViewById<CustomTouchableView>(R.id.ctvItemPause)?.toGone()
                findViewById<CustomTouchableView>(R.id.ctvItemZoom)?.toGone()
            } else {
                findViewById<CustomTouchableView>(R.id.ctvItemVolume)?.toVisible()
                findViewById<CustomTouchableView>(R.id.ctvItemPause)?.toVisible()
                findViewById<CustomTouchableView>(R.id.ctvItemZoom)?.toVisible()
            }
            // No second getValidTimeString call comes before this one. So the color follows the
            // text written by the call near the top of this method.
            checkState()
        }
    }
}
