/*
 * Builds a reusable icon control from an inflated layout: a ConstraintLayout container
 * (clChildIcon) that holds one AppCompatImageView (ivChildIcon). The constructor reads four styled
 * attributes and passes them through the same setters that callers use later, so XML setup and
 * code changes follow one path. Type ids choose the image drawable, background ids choose the
 * container drawable, size presets set pixel sizes on both views, and a color is applied as an
 * image color filter. Every method looks the two child views up again by id with safe calls, so if
 * a view or its layout params are absent the call does nothing. Click listeners, the clickable
 * flag and the press-shrink effect all sit on the container, not on this outer view.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.loadAvatarThumb
import com.hardik.clickshrinkeffect.applyClickShrink

/**
 * Only the two-argument constructor exists, so this view is built through XML inflation; creating
 * it from code also needs an AttributeSet.
 */
class CustomIconChat : CustomView {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Must run first, because every later step finds clChildIcon and ivChildIcon by id among
        // the inflated children.
        inflate(context, R.layout.custom_icon_chat, this)
        // The default style attribute and the default style resource are both 0, so values come
        // only from the element's XML and the current theme.
        val attributesListSeparator =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.CustomIconChat, 0, 0)
        // Values are read by position in the generated R.styleable.CustomIconChat array. Position
        // 3 feeds the icon type, 2 the size preset, 1 the color and 0 the background type, so
        // these positions must match that array's entries. Any attribute left unset reads as 0.
        val typeIcon = attributesListSeparator.getInteger(3, 0)
        val sizeIcon = attributesListSeparator.getInteger(2, 0)
        // An unset color reads as 0, and changeColorIcon still applies that value as a filter.
        val colorIcon =
            attributesListSeparator.getColor(1, 0)
        val typeBackground =
            attributesListSeparator.getInteger(0, 0)
        // The shrink-on-press effect goes on the container, which is the same view that the click
        // listeners below are attached to.
        findViewById<ConstraintLayout>(R.id.clChildIcon)?.applyClickShrink()
        // With no attributes set, all four values are 0. Type 0 selects whichever TypeIconChat
        // entry has typeId 0, or clears the image if none does. Size 0 falls to the default branch
        // of 24sdp container and 16sdp image. The color filter is set to 0, and background 0 is
        // matched the same way as the type.
        changeTypeIcon(typeIcon)
        changeSizeIcon(sizeIcon)
        changeColorIcon(colorIcon)
        setBackgroundIcon(typeBackground)

        // Recycled last because a TypedArray must not be read after recycle; all four values have
        // already been copied into locals above.
        attributesListSeparator.recycle()
    }

    // Sets the container and inner icon sizes for the given size preset.
    private fun changeSizeIcon(sizeIcon: Int) {
        // Each preset sets the container and the image to separate squares. getDimension returns
        // pixels as a Float, and toInt truncates the fraction. Example: preset 3 gives a 28sdp
        // container around a 20sdp image. Preset 11 makes the image as large as its container,
        // both 20sdp.
        when (sizeIcon) {
            // Presets 1 and 7 both use a 16sdp container; the image is 8sdp in preset 1 and 12sdp
            // in preset 7.
            1 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._16sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._16sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._8sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._8sdp).toInt()
            }
            2 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._20sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._20sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._12sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._12sdp).toInt()
            }
            3 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._28sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._28sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._20sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._20sdp).toInt()
            }
            // Presets 4, 5 and 6 all use a 32sdp container. Preset 4 has a 24sdp image, and
            // presets 5 and 6 produce identical 16sdp images.
            4 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._32sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._32sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._24sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._24sdp).toInt()
            }
            5 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._32sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._32sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._16sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._16sdp).toInt()
            }
            6 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._32sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._32sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._16sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._16sdp).toInt()
            }
            7 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._16sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._16sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._12sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._12sdp).toInt()
            }
            // Presets 8 and 12 share a 40sdp container; the image is 20sdp in preset 8 and 12sdp
            // in preset 12.
            8 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._40sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._40sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._20sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._20sdp).toInt()
            }
            // Preset 9 is the smallest: a 12sdp container holding a 10sdp image.
            9 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._12sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._12sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._10sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._10sdp).toInt()
            }
            // Presets 10 and 14 share a 36sdp container; the image is 24sdp in preset 10 and 16sdp
            // in preset 14.
            10 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._36sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._36sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._24sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._24sdp).toInt()
            }
            11 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._20sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._20sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._20sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._20sdp).toInt()
            }
            12 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._40sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._40sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._12sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._12sdp).toInt()
            }
            // Preset 13 has the largest container at 50sdp, with a 20sdp image.
            13 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._50sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._50sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._20sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._20sdp).toInt()
            }
            14 -> {
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._36sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._36sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._16sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._16sdp).toInt()
            }
            else -> {
                // Any value outside 1 to 14 lands here, including the 0 from an unset attribute
                // and negative numbers. It gives a 24sdp container and a 16sdp image.
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._24sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._24sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.width =
                    resources.getDimension(R.dimen._16sdp).toInt()
                findViewById<AppCompatImageView>(R.id.ivChildIcon)?.layoutParams?.height =
                    resources.getDimension(R.dimen._16sdp).toInt()
            }
        }
        // Writing width and height into existing LayoutParams does not start a new layout by
        // itself, so both views request one here. If either view has no layout params, the size
        // writes above are skipped without error.
        findViewById<AppCompatImageView>(R.id.ivChildIcon)?.requestLayout()
        findViewById<ConstraintLayout>(R.id.clChildIcon)?.requestLayout()
    }

    override fun hideAllViews() {
        TODO("Not yet implemented")
    }

    /**
     * Maps a TypeIconChat typeId to a drawable and shows it in ivChildIcon. Branches are checked
     * from top to bottom, so if two entries shared a typeId the earlier branch would win. Only the
     * drawable changes; size, background and any color filter stay as they were. An id with no
     * branch clears the image by passing resource 0.
     */
    fun changeTypeIcon(typeIcon: Int) {
        when (typeIcon) {
            TypeIconChat.IcPause.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_pause_blue
            )
            TypeIconChat.IcFile.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_file_black
            )
            TypeIconChat.IcDownload.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_download_black
            )
            TypeIconChat.IcCalendar.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_calendar
            )
            TypeIconChat.IcLocation.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_location
            )
            TypeIconChat.IcMoreImage.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_more_image
            )
            TypeIconChat.IcNotification.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_notification_chat
            )
            TypeIconChat.IcUnPin.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_unpin_chat
            )
            TypeIconChat.IcHide.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_hide_chat
            )
            TypeIconChat.IcDelete.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_trash_chat
            )
            TypeIconChat.IcGroupName.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_group_chat
            )
            TypeIconChat.IcGroupAvt.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_avatar_chat
            )
            TypeIconChat.IcMember.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_member_chat
            )
            TypeIconChat.IcInvite.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_invite_chat
            )
            TypeIconChat.IcShareableGroup.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_share_chat
            )
            TypeIconChat.IcLeaveGroup.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_leave_chat
            )
            TypeIconChat.IcDeleteGroup.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_delete_group
            )
            TypeIconChat.IcShareGroup.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_share_group
            )
            TypeIconChat.IcMuteChat.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_mute_chat
            )
            TypeIconChat.IcPin.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_pin_chat
            )
            TypeIconChat.IcAddNewChat.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_add_new_chat
            )
            TypeIconChat.IcArrow.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_arrow
            )
            TypeIconChat.IcClose.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_close_post_detail
            )
            TypeIconChat.IcRemove.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_remove
            )
            TypeIconChat.IcActived.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_checked
            )
            TypeIconChat.IcGoogle.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_google_chat
            )
            TypeIconChat.IcFacebook.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_facebook_chat
            )
            TypeIconChat.IcBackSpace.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_backspace
            )
            TypeIconChat.IcEditInfo.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_edit_info
            )
            TypeIconChat.IcHeart.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_heart_profile
            )
            TypeIconChat.IcChat.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_chat_profile
            )
            TypeIconChat.IcShareDeepBlue.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_share_profile
            )
            TypeIconChat.IcReadAll.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_read_all_profile
            )
            TypeIconChat.IcAccountSetting.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_account_setting
            )
            TypeIconChat.IcAppSetting.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_app_setting
            )
            TypeIconChat.IcRequestFollowing.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_request_following_setting
            )
            TypeIconChat.IcExploreLovedList.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_explore_loved_list_setting
            )
            TypeIconChat.IcLogOut.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_log_out_setting
            )
            TypeIconChat.IcLockSetting.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_lock_setting
            )
            TypeIconChat.IcBlockSetting.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_block_setting
            )
            TypeIconChat.IcBellSetting.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_bell_setting
            )
            TypeIconChat.IcAccountCircleSetting.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_user_circle_setting
            )
            TypeIconChat.IcSendMess.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_send_comment
            )
            TypeIconChat.IcAudio.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_voice_wave
            )
            TypeIconChat.IcSharedPost.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_share_link
            )
            TypeIconChat.IcPlay.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_video
            )

            // A TypeIconChat entry shows an image only once it has a branch here. An entry without
            // a branch falls to the last case and clears the image.
            TypeIconChat.IcHeartBound.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_heart_bound
            )

            TypeIconChat.IcChatBound.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_chat_bound
            )

            TypeIconChat.IcShareBound.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_share_bound
            )

            TypeIconChat.IcEventBound.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_event_bound
            )

            TypeIconChat.IcChallengeBound.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_challenge_bound
            )

            TypeIconChat.IcPromoBound.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_promo_bound
            )

            TypeIconChat.IcHasFollowBound.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_has_follow_bound
            )

            TypeIconChat.IcRequestFollowBound.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_request_follow_bound
            )

            TypeIconChat.IcWantToFollow.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_want_to_follow_profile
            )
            TypeIconChat.IcSearch.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_oth_search
            )

            TypeIconChat.IcMess.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_mess
            )

            TypeIconChat.IcRequestFollow.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_request_follow
            )

            TypeIconChat.IcFollower.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_follower
            )

            TypeIconChat.IcRemoveMember.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_remove_member
            )

            TypeIconChat.IcCurrentLocation.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_union_current_location
            )
            TypeIconChat.IcCloseLocation.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_close_share_location
            )
            TypeIconChat.IcPinLocation.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_round_near_me
            )
            TypeIconChat.IcBackIos.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_back_ios
            )
            TypeIconChat.IcEcomMenu.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_ecom_menu
            )
            TypeIconChat.IcEcomCart.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_ecom_cart
            )
            TypeIconChat.IcEcomMenuWhite.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_ecom_menu_white
            )
            TypeIconChat.IcEcomSeeAll.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_ecom_see_all
            )
            TypeIconChat.IcEcomFilter.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_ecom_filter
            )
            TypeIconChat.IcEcomRemove.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_ecom_remove
            )
            TypeIconChat.IcEcomAdd.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_ecom_add
            )
            TypeIconChat.IcEcomFilterWhite.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_ecom_filter_white
            )
            TypeIconChat.IcGhostChat.typeId -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(
                R.drawable.ic_icon_ghost
            )
            else -> findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(0)
        }
    }

    /**
     * Follows the same lookup pattern as changeTypeIcon, but for the container background, keyed
     * by TypeBackgroundChat typeIds. An unknown id, including 0 when no matching entry exists,
     * removes the background with resource 0. The color filter is set only on ivChildIcon, so
     * these background drawables keep their own colors.
     */
    fun setBackgroundIcon(typeBackground: Int) {
        when (typeBackground) {
            TypeBackgroundChat.TypeBlack.typeId -> findViewById<ConstraintLayout>(R.id.clChildIcon)?.setBackgroundResource(
                R.drawable.bg_icon_black
            )
            TypeBackgroundChat.TypeWhite.typeId -> findViewById<ConstraintLayout>(R.id.clChildIcon)?.setBackgroundResource(
                R.drawable.bg_icon_white
            )
            TypeBackgroundChat.TypeDeepBlue.typeId -> findViewById<ConstraintLayout>(R.id.clChildIcon)?.setBackgroundResource(
                R.drawable.bg_icon_tool_chat
            )
            TypeBackgroundChat.TypeBlue.typeId -> findViewById<ConstraintLayout>(R.id.clChildIcon)?.setBackgroundResource(
                R.drawable.bg_icon_blue
            )
            TypeBackgroundChat.TypeRed.typeId -> findViewById<ConstraintLayout>(R.id.clChildIcon)?.setBackgroundResource(
                R.drawable.bg_icon_red
            )
            TypeBackgroundChat.TypeCornerDeepBlue.typeId -> findViewById<ConstraintLayout>(R.id.clChildIcon)?.setBackgroundResource(
                R.drawable.bg_icon_corner_deep_blue
            )
            // Background drawables are drawn to the container's bounds, so the shadow circles take
            // whatever size the active preset gave clChildIcon.
            TypeBackgroundChat.TypeShadow.typeId -> findViewById<ConstraintLayout>(R.id.clChildIcon)?.setBackgroundResource(
                R.drawable.bg_shadow_circle_white
            )
            TypeBackgroundChat.TypeShadowFaceBook.typeId -> findViewById<ConstraintLayout>(R.id.clChildIcon)?.setBackgroundResource(
                R.drawable.bg_shadow_circle_facebook
            )
            else -> findViewById<ConstraintLayout>(R.id.clChildIcon)?.setBackgroundResource(0)
        }
    }

    /**
     * ImageView.setColorFilter with an int uses SRC_ATOP mode and keeps the filter on the view.
     * Drawables set later by changeTypeIcon, setIcon or customIcon are therefore filtered too,
     * until another color is set.
     */
    fun changeColorIcon(colorIcon: Int) {
        findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setColorFilter(colorIcon)
    }

    /**
     * Takes a drawable resource id directly and skips the TypeIconChat mapping; 0 clears the
     * image.
     */
    fun setIcon(icon: Int) {
        findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(icon)
    }

    /**
     * Unlike changeIcon, the first two arguments are raw drawable resource ids, not typeIds, and
     * the third is a color. Each null argument leaves that property unchanged. Example:
     * customIcon(null, null, c) changes only the filter color.
     */
    fun customIcon(bgIc: Int?, icIc: Int?, colorIc: Int?) {
        if (bgIc != null) findViewById<ConstraintLayout>(R.id.clChildIcon)?.setBackgroundResource(bgIc)
        if (icIc != null) findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setImageResource(icIc)
        if (colorIc != null) findViewById<AppCompatImageView>(R.id.ivChildIcon)?.setColorFilter(
            colorIc
        )

    }

    /**
     * Overloads View.setOnClickListener with a Kotlin lambda, but attaches the listener to
     * clChildIcon, so taps on this outer view outside the container do not call it. Setting a
     * click listener also makes the container clickable again, which undoes an earlier
     * disableClick.
     */
    fun setOnClickListener(event: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.clChildIcon)?.setOnClickListener {
            event.invoke()
        }
    }

    /**
     * Returns true, which consumes the long press so that no click fires when the finger lifts.
     * Like the click version, it is attached to the container.
     */
    fun setOnLongCLickListener(event: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.clChildIcon)?.setOnLongClickListener {
            event.invoke()
            true
        }
    }

    /**
     * Takes a TypeIconChat typeId, a TypeBackgroundChat typeId and a size preset, and each null
     * skips that step. Example: changeIcon(null, null, 3) only resizes to 28sdp and 20sdp. Steps
     * run in this order: icon, then background, then size.
     */
    fun changeIcon(ic: Int?, bg: Int?, sizeIc: Int?) {
        if (ic != null) changeTypeIcon(ic)
        if (bg != null) setBackgroundIcon(bg)
        if (sizeIc != null) changeSizeIcon(sizeIc)
    }

    /**
     * Works like changeIcon, except the first argument is a color for the filter instead of an
     * icon type, so the current drawable is kept.
     */
    fun changeIconFilter(colorIc: Int?, bg: Int?, sizeIc: Int?) {

        if (colorIc != null) changeColorIcon(colorIc)
        if (bg != null) setBackgroundIcon(bg)
        if (sizeIc != null) changeSizeIcon(sizeIc)

    }

    /**
     * Clears only the container's clickable flag and leaves the long-clickable flag as it is. A
     * later setOnClickListener call sets clickable back to true.
     */
    fun disableClick() {
        findViewById<ConstraintLayout>(R.id.clChildIcon)?.isClickable = false
    }

    /**
     * Turns clicks back on for the container, for example after disableClick. It does not attach a
     * listener by itself.
     */
    fun enableClick() {
        findViewById<ConstraintLayout>(R.id.clChildIcon)?.isClickable = true
    }

    /**
     * Passes the URL to the loadAvatarThumb helper on ivChildIcon. Size, background and the click
     * settings are not changed by this method.
     */
    fun loadImage(url: String?) {
        findViewById<AppCompatImageView>(R.id.ivChildIcon)?.loadAvatarThumb(url)
    }

}
