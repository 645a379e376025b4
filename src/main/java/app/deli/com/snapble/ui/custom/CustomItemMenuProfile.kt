/*
 * Builds one row of a profile-style menu from a single XML attribute. The constructor inflates the
 * row layout into this view and reads an integer code from the view's styleable. A `when` over
 * that code picks an icon and a label, which `setValueItemProfile` writes into the layout's image
 * button and text view. Most codes also call `toGone` on the `ivArrow` image. After construction,
 * a caller attaches a click action through `defineActionClickItemMenuProfile`. Lookups only find
 * the layout's views once the constructor's inflate has run.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone

/**
 * [CustomItemMenuProfile] is layout item menu profile
 */
class CustomItemMenuProfile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {
    /**
     * Required by `CustomView`; this row gives it an empty body, so it changes no views.
     */
    override fun hideAllViews() {

    }

    /**
     * Order matters here: the layout must be inflated before the `when` branches, because
     * `setValueItemProfile` and the arrow lookups search the inflated children.
     */
    init {
        // Inflates with `this` as the root, so the layout's views become children of this view and
        // `findViewById` on this view can reach them.
        FrameLayout.inflate(context, R.layout.layout_item_menu_profile, this)
        // get input from attribute
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomItemMenuProfile, 0, 0)
        // Index 0 is the first attribute declared in `R.styleable.CustomItemMenuProfile`, and 0 is
        // returned when it is absent. Codes 1 to 35 each pick an icon and label, and any other
        // value, including an unset 0, falls to the `else` branch. For example, code 7 sets the
        // logout icon and `lb_logout` text and calls `toGone` on the arrow, while code 0 gives the
        // account icon with `lb_profile` and leaves the arrow as the layout defines it.
        when (a.getInteger(0, 0)) {
            // Codes 1 to 6 and 8 set only icon and label and leave `ivArrow` untouched. Several
            // drawables are reused across codes (for example, `ic_baseline_error_outline_24` for
            // 15, 16, 19 and 26 to 30), so the label is what tells those rows apart.
            1 -> setValueItemProfile(
                R.drawable.ic_item_menu_profile_my_promotion,
                R.string.lb_menu_my_promotion
            )
            2 -> setValueItemProfile(
                R.drawable.ic_item_menu_profile_joined_event,
                R.string.lb_menu_event
            )
            3 -> setValueItemProfile(
                R.drawable.ic_item_menu_profile_bookmark_event,
                R.string.lb_bookmark_event
            )
            4 -> setValueItemProfile(
                R.drawable.ic_item_menu_profile_notification,
                R.string.lb_notification
            )
            5 -> setValueItemProfile(
                R.drawable.ic_item_menu_profile_following,
                R.string.lb_menu_following
            )
            6 -> setValueItemProfile(
                R.drawable.ic_item_menu_profile_setting,
                R.string.lb_settings
            )
            // Code 7 and every code from 9 to 35 add a `toGone` call on the arrow after setting
            // icon and label. A new code that should behave the same must repeat that call.
            7 -> {
                setValueItemProfile(
                    R.drawable.ic_item_menu_profile_logout,
                    R.string.lb_logout
                )
                // The safe call skips the arrow step without error if the inflated layout has no
                // `ivArrow`.
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            8 -> setValueItemProfile(
                R.drawable.ic_follow_request_menu_profile,
                R.string.lb_title_menu_request_following
            )
            9 -> {
                setValueItemProfile(
                    R.drawable.ic_share_my_profile_external,
                    R.string.lb_title_menu_share_your_profile
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            10 -> {
                setValueItemProfile(
                    R.drawable.ic_blocked_user,
                    R.string.lb_title_block_this_user
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            11 -> {
                setValueItemProfile(
                    R.drawable.ic_close_black_24dp,
                    R.string.lb_cancel
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            12 -> {
                setValueItemProfile(
                    R.drawable.ic_blocking_user,
                    R.string.lb_title_unblock_this_user
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            13 -> {
                setValueItemProfile(
                    R.drawable.ic_group_edit_src,
                    R.string.lb_title_chat_modified_edit
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            14 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_check_24,
                    R.string.lb_confirm
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            15 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_error_outline_24,
                    R.string.lb_login_forgot_pwd
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            16 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_error_outline_24,
                    R.string.lb_login_title
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            17 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_camera_alt_24,
                    R.string.lb_choose_camera
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            18 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_photo_library_24,
                    R.string.lb_choose_lib
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            19 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_error_outline_24,
                    R.string.lb_none_dialog
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            20 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_file_copy_24,
                    R.string.lb_title_chat_modified_copy
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            21 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_format_quote_24,
                    R.string.lb_title_chat_modified_quote
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            22 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_forward_24,
                    R.string.lb_title_chat_modified_forward
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            23 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_delete_24,
                    R.string.lb_remove
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            24 -> {
                setValueItemProfile(
                    R.drawable.ic_gender_male,
                    R.string.lb_male
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            25 -> {
                setValueItemProfile(
                    R.drawable.ic_gender_female,
                    R.string.lb_female
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            26 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_error_outline_24,
                    R.string.lb_other
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            27 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_error_outline_24,
                    R.string.lb_cancel_request_follow
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            28 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_error_outline_24,
                    R.string.lb_title_list_unfollow_follow
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            29 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_error_outline_24,
                    R.string.lb_title_list_accept_follow
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            30 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_error_outline_24,
                    R.string.lb_title_list_reject_follow
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            31 -> {
                setValueItemProfile(
                    R.drawable.ic_share_my_profile_external,
                    R.string.share_post_view_mode_public_title
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            32 -> {
                setValueItemProfile(
                    R.drawable.ic_item_menu_profile_following,
                    R.string.share_post_view_mode_followers_title
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            33 -> {
                setValueItemProfile(
                    R.drawable.ic_item_menu_profile_acc,
                    R.string.share_post_view_mode_only_me_title
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            34 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_delete_24,
                    R.string.lb_unsend
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            35 -> {
                setValueItemProfile(
                    R.drawable.ic_baseline_delete_24,
                    R.string.lb_remove_for_you
                )
                findViewById<ImageView>(R.id.ivArrow)?.toGone()
            }
            else -> setValueItemProfile(R.drawable.ic_item_menu_profile_acc, R.string.lb_profile)
        }
        // The `TypedArray` from `obtainStyledAttributes` must be recycled once read. The code is
        // read only at the top of the `when`, so recycling after it is safe with respect to the
        // values used.
        a.recycle()
    }


    /**
     * Registers the action on the label text view `ibItemProfile2` only, not on the icon button.
     * Calling this again replaces the earlier listener, since a view holds a single click
     * listener.
     */
    fun defineActionClickItemMenuProfile(callback: () -> Unit) {
        // Unlike the other lookups this one has no safe call, so it expects `ibItemProfile2` to
        // exist in the inflated layout.
        findViewById<AppCompatTextView>(R.id.ibItemProfile2).setOnClickListener {
            // The callback takes no arguments, so the caller must already know which row was
            // clicked.
            callback.invoke()
        }
    }

    /**
     * Shared by every branch of the constructor's `when`; the two ids are resource ids, not raw
     * values.
     */
    private fun setValueItemProfile(drawableId: Int, stringId: Int) {
        // The drawable goes in as the button's background, not as its image source, so it
        // stretches to the button's bounds.
        findViewById<ImageButton>(R.id.ibItemProfile)?.setBackgroundResource(drawableId)
        // The string id is resolved through this view's resources, so the label follows the
        // current locale and configuration.
        findViewById<AppCompatTextView>(R.id.ibItemProfile2)?.text = resources.getString(stringId)
    }
}
