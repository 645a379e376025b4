/*
 * Binds a post header: avatar, author name, relative post time, an access-level icon, a follow
 * button and an options menu, all inflated from one layout into this view at construction.
 * bindingView fills these from PersonalHomeData and reports taps through a single listener as a
 * CallBackData plus an ActionClick. It also keeps the follow button's label in step with the
 * social object's followed and sentRequest fields, which it changes on each tap.
 * bindHeaderInfoOwnedSharedPost is a reduced binding for a PostDetail that shows only identity and
 * time and hides every control. Each view lookup is null-safe, so a layout without a given id just
 * skips that step.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.data.network.response.SentRequestFollowData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.main.personal_home.custom.CustomMenuOptionView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.github.dhl.linkablelog.Log

/**
 * The only constructor takes a non-null AttributeSet, so the view is built with attributes, as
 * when inflated from XML.
 */
class CustomLayoutChildHeaderInfoPost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : CustomView(context, attrs) {
    init {
        // Inflates the header layout with this view as parent, so every findViewById below
        // searches these children.
        FrameLayout.inflate(context, R.layout.layout_info_personal_header_post, this)
    }

    /**
     * Unlike the default of the five-argument form, this overload passes true for isShowPopup, so
     * four-argument callers get the options menu and follow button shown. With four arguments
     * Kotlin picks this overload over the defaulted one.
     */
    fun bindingView(
        data: PersonalHomeData?, listener: ((View, CallBackData, ActionClick) -> Unit)?,
        isExpand: Boolean, isLoadingData : Boolean
    ) =
        bindingView(data, listener, isExpand, isLoadingData, true)

    fun bindingView(
        data: PersonalHomeData?, listener: ((View, CallBackData, ActionClick) -> Unit)?,
        isExpand: Boolean, isLoadingData : Boolean, isShowPopup: Boolean? = false
    ) {
        // Sets the initial visibility of the menu and follow button. The social check near the end
        // decides tvFollow's final state, so only ctvOptionMore keeps this result.
        if (isShowPopup == true) {
            findViewById<CustomMenuOptionView>(R.id.ctvOptionMore)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvFollow)?.toVisible()
        } else {
            findViewById<CustomMenuOptionView>(R.id.ctvOptionMore)?.toGone()
            findViewById<AppCompatTextView>(R.id.tvFollow)?.toGone()
        }
        Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "CustomLayoutChildHeaderInfoPost bindingView ${data}")
        data?.apply {
            // post time is in seconds; difference to now in milliseconds
            val differenceTime = time?.times(1000)?.minus(System.currentTimeMillis()) ?: 0L
            owner?.apply dataOwner@{
                // The avatar's defineSetOnClick and the listener below report
                // DETAIL_OPEN_PROFILE_OTHER with this whole header as the view, unlike
                // doActionClick, which passes the tapped child.
                findViewById<CustomShimmerImage>(R.id.icAvatar)?.defineSetOnClick {
                    listener?.invoke(
                        this@CustomLayoutChildHeaderInfoPost,
                        CallBackData(this@dataOwner.uuid),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }
                setOnClickListener {
                    listener?.invoke(
                        this@CustomLayoutChildHeaderInfoPost,
                        CallBackData(this@dataOwner.uuid),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }

                findViewById<CustomShimmerImage>(R.id.icAvatar)?.loadAvatarThumb(
                    getRawStringImage(this.avatar ?: "")
                )
                findViewById<AppCompatTextView>(R.id.tvNamePost)?.text = this.name
                findViewById<AppCompatTextView>(R.id.tvTimePost)?.text = convertTimePost(differenceTime)

                doActionClick(listener, this.uuid)

                if (isExpand) {
                    findViewById<CustomTouchableView>(R.id.ctvAccessPost)?.toVisible()
                    // A viewMode of 0 shows the planet icon, 1 the UFO icon and any other value
                    // the alien icon. When not expanded, the access icon is hidden instead.
                    when (viewMode) {
                        0 -> {
                            findViewById<CustomTouchableView>(R.id.ctvAccessPost)?.changeChildIcon(
                                TypeCustomTouchableView.IcPlanet.type
                            )
                        }
                        1 -> {
                            findViewById<CustomTouchableView>(R.id.ctvAccessPost)?.changeChildIcon(
                                TypeCustomTouchableView.IcUfos.type
                            )
                        }
                        else -> {
                            findViewById<CustomTouchableView>(R.id.ctvAccessPost)?.changeChildIcon(
                                TypeCustomTouchableView.IcAlien.type
                            )
                        }
                    }
                } else {
                    findViewById<CustomTouchableView>(R.id.ctvAccessPost)?.toGone()
                }
            }
            // Binds the same owner fields and profile listeners a second time; this block runs
            // regardless of isExpand.
            owner?.apply dataOwner@{
                findViewById<CustomShimmerImage>(R.id.icAvatar)?.loadAvatarThumb(getRawStringImage(this.avatar ?: ""))
                findViewById<AppCompatTextView>(R.id.tvNamePost)?.text = this.name
                findViewById<AppCompatTextView>(R.id.tvTimePost)?.text = convertTimePost(differenceTime)
                doActionClick(listener, this.uuid)
            }

            social?.apply {
                statusFollowButton(this.followed, this.sentRequest)
                if (this.isBlockedMe == 0) {
                    findViewById<AppCompatTextView>(R.id.tvFollow)?.toVisible()
                    // Each tap changes the social object in place before calling the listener,
                    // then redraws the label. Follow turns to Requested, Requested goes back to
                    // Follow, and Following turns to Follow. No branch here sets followed to a
                    // nonzero value.
                    findViewById<AppCompatTextView>(R.id.tvFollow)?.setOnClickListener {
                        if (this.followed == 0) {
                            if (this.sentRequest == null) {
                                // The new request carries the owner's uuid; statusFollowButton
                                // treats any non-null sentRequest as a pending request.
                                this.sentRequest =
                                    SentRequestFollowData(data.owner?.uuid)
                                listener?.invoke( it,
                                    CallBackData(data.owner?.uuid),
                                    ActionClick.SEND_REQUEST_FOLLOW
                                )
                            } else {
                                this.sentRequest = null
                                listener?.invoke(it,
                                    CallBackData(data.owner?.uuid),
                                    ActionClick.REQUEST_CANCEL_REQUEST_FOLLOW
                                )
                            }
                        } else {
                            this.followed = 0
                            listener?.invoke(it,
                                CallBackData(data.owner?.uuid),
                                ActionClick.SEND_UNFOLLOW_USER
                            )
                        }
                        statusFollowButton(this.followed, this.sentRequest)
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFollow)?.toGone()
                }
            }
            // This is set after setOnClickListener, which on Android makes a view clickable, so a
            // loading state still leaves the button unclickable.
            findViewById<AppCompatTextView>(R.id.tvFollow)?.isClickable = !isLoadingData
            // This runs last, so it decides whether tvFollow is shown. It respects the
            // isShowPopup branch and the isBlockedMe check above: the button shows only when social
            // exists, isShowPopup is true, the owner has not blocked the current user and the
            // owner is not the current user.
            social?.let {
                if (isShowPopup == true && it.isBlockedMe == 0 && data.owner?.uuid != AppConstants.currentUserUUID) {
                    findViewById<AppCompatTextView>(R.id.tvFollow)?.toVisible()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFollow)?.toGone()
                }
            } ?: findViewById<AppCompatTextView>(R.id.tvFollow)?.toGone()

            findViewById<CustomMenuOptionView>(R.id.ctvOptionMore)?.apply {
                setOnClickListener {
                    // Passes the post uuid and, as value2, the owner uuid, so the menu handler
                    // gets both the post and its author.
                    listener?.invoke( it, CallBackData(data.uuid, value2 = data.owner?.uuid), ActionClick.REQUEST_POPUP_MENU_POST)
                }
            }
        }
    }

    /**
     * If both owner and user are present, user is bound second, so its avatar and name are what
     * remain. The time gets the same seconds-to-milliseconds conversion and subtraction used in
     * bindingView. It is 0 when absent.
     */
    fun bindHeaderInfoOwnedSharedPost(
        post: PostDetail?
    ) {
        var timeStamps: Long = 0
        post?.time?.let { timeStamp ->
            timeStamps = timeStamp * 1000 - System.currentTimeMillis()
        }
        // Shared-post headers show identity and time only, so the access icon, menu and follow
        // button are hidden. No click listeners are set here, so any left by an earlier
        // bindingView remain.
        post?.owner?.apply {
            findViewById<CustomShimmerImage>(R.id.icAvatar)?.loadAvatarThumb(getRawStringImage(this.avatar ?: ""))
            findViewById<AppCompatTextView>(R.id.tvNamePost)?.text = this.name
            findViewById<AppCompatTextView>(R.id.tvTimePost)?.text = convertTimePost(timeStamps)
            findViewById<CustomTouchableView>(R.id.ctvAccessPost)?.toGone()
            findViewById<CustomMenuOptionView>(R.id.ctvOptionMore)?.toGone()
            findViewById<AppCompatTextView>(R.id.tvFollow)?.toGone()
        }

        post?.user?.apply {
            findViewById<CustomShimmerImage>(R.id.icAvatar)?.loadAvatarThumb(getRawStringImage(this.avatar ?: ""))
            findViewById<AppCompatTextView>(R.id.tvNamePost)?.text = this.name
            findViewById<AppCompatTextView>(R.id.tvTimePost)?.text = convertTimePost(timeStamps)
            findViewById<CustomTouchableView>(R.id.ctvAccessPost)?.toGone()
            findViewById<CustomMenuOptionView>(R.id.ctvOptionMore)?.toGone()
            findViewById<AppCompatTextView>(R.id.tvFollow)?.toGone()
        }
    }

    /**
     * Nothing to hide beyond what the binding methods already toggle.
     */
    override fun hideAllViews() {}

    /**
     * Maps follow state to label and colour. Followed 0 with no request gives the follow label in
     * cl50, and followed 0 with a pending request gives the requested label in cl42. Any nonzero
     * followed gives the following label in cl43.
     */
    private fun statusFollowButton(followed: Int, sentRequest: SentRequestFollowData?) {
        if (followed == 0) {
            if (sentRequest == null)  {
                findViewById<AppCompatTextView>(R.id.tvFollow)?.text =
                    resources.getString(R.string.explore_follow)
                findViewById<AppCompatTextView>(R.id.tvFollow)?.setTextColor(
                    ContextCompat.getColor(context, R.color.cl50)
                )
            } else {
                findViewById<AppCompatTextView>(R.id.tvFollow)?.text =
                    resources.getString(R.string.lb_requested)
                findViewById<AppCompatTextView>(R.id.tvFollow)?.setTextColor(
                    ContextCompat.getColor(context, R.color.cl42)
                )
            }
        } else {
            findViewById<AppCompatTextView>(R.id.tvFollow)?.text =
                resources.getString(R.string.lb_view_main_explore_merchant_following)
            findViewById<AppCompatTextView>(R.id.tvFollow)?.setTextColor(
                ContextCompat.getColor(context, R.color.cl43)
            )
        }
    }

    /**
     * Avatar and name both emit REQUEST_OPEN_PROFILE_USER with the tapped view and the uuid
     * captured at bind time, so a later bind replaces these listeners with the new uuid.
     */
    private fun doActionClick(
        listener: ((View, CallBackData, ActionClick) -> Unit)?,
        uuid: String?
    ) {
        findViewById<CustomShimmerImage>(R.id.icAvatar)?.setOnClickListener {
            listener?.invoke( it, CallBackData(uuid), ActionClick.REQUEST_OPEN_PROFILE_USER)
        }
        findViewById<AppCompatTextView>(R.id.tvNamePost)?.setOnClickListener {
            listener?.invoke( it, CallBackData(uuid), ActionClick.REQUEST_OPEN_PROFILE_USER)
        }
    }

    /**
     * Takes the signed millisecond offset built by the binders, which is negative for past posts,
     * and leaves formatting to CommonUtils.
     */
    private fun convertTimePost(time: Long): String =
        CommonUtils.calculateFormattedTime(context, time)
}
