/*
 * Builds a tappable icon from a layout inflated into this view: an ImageView, ivChildItem, inside
 * a container, llContainerTouchable. At construction it reads three integer XML attributes and
 * applies them in a fixed order: an icon code, then a size code, then a tint color. Each icon code
 * maps to a drawable, which is placed on ivChildItem's background, on its image drawable, or on
 * this outer view's own background, and sometimes with a color filter or a rotation. The field
 * currentType holds the last icon code so getIconType can report it. After construction, callers
 * attach click and long-click callbacks to the container, turn its clickable flag off or on,
 * retint the image, or replace the icon with an image loaded from a path.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import com.hardik.clickshrinkeffect.applyClickShrink

class CustomTouchableView(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    /**
     * Holds the last code passed to changeChildIcon, and only that method writes it. The starting
     * 0 is overwritten during init, because init always calls changeChildIcon. If no icon
     * attribute is given, the value stays 0, which selects the else branch.
     */
    private var currentType = 0

    init {
        // Passing this as the root attaches the inflated views as children of this view. Every
        // findViewById call in the class depends on this step running first. Without it, each
        // lookup returns null and every ?. chain quietly does nothing.
        FrameLayout.inflate(context, R.layout.layout_item_custom_touchable, this)
        // Both the default style attribute and the default style resource are 0. So values come
        // only from the XML attributes and the theme. Any attribute that is missing falls back to
        // the defaults given to the getInteger calls below.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTouchableView,
            0,
            0
        )

        // Styleable indices: 0 = icon color, 1 = icon size, 2 = icon type
        val iconType = array.getInteger(2, 0)
        // The default of 0 does not match codes 1, 2 or 4 to 11 in changeChildSize, so it selects
        // the else sizes: icon default_size_icon inside a large_padding box.
        val iconSize = array.getInteger(1, 0)
        // The default is branding_2_color, so changeChildIconColor always runs with a real color.
        // Because of that, an image-drawable icon such as code 4 ends up with this color even when
        // the layout sets no color attribute.
        val iconColor = array.getInteger(0, ContextCompat.getColor(context, R.color.branding_2_color))
        // Order matters here: the size step runs after the icon step, so it overwrites any icon
        // width or height the icon step set (code 200). The color step runs last, so the attribute
        // color replaces any per-code SRC_IN tint on the image drawable (codes 4, 16, 26 and others).
        changeChildIcon(iconType)
        changeChildSize(iconSize)
        changeChildIconColor(iconColor)
        // Returns the TypedArray for reuse. It comes after all three reads, because reading from a
        // recycled TypedArray throws.
        array.recycle()

        // The click-shrink effect is attached to the inner ImageView. Click and long-click
        // callbacks, however, go on llContainerTouchable. The two views are different, so touches
        // on the container outside the icon reach the callbacks without going through ivChildItem.
        findViewById<ImageView>(R.id.ivChildItem)?.applyClickShrink()
    }

    /**
     * Private, and called only from init. ImageView.setColorFilter(int) uses SRC_ATOP on the image
     * drawable only. Icons that changeChildIcon draws as ivChildItem's background keep their own
     * colors. Background tints, such as those of codes 117, 305 and 308, are also untouched.
     */
    private fun changeChildIconColor(iconColor: Int) {
        findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(iconColor)
    }

    /**
     * Sets the width and height of both ivChildItem and llContainerTouchable from dimension
     * resources, chosen by a size code. Size codes are separate from icon codes in
     * changeChildIcon, even where the numbers match. This method is private and runs only from
     * init, so the size is fixed after construction, except that icon code 200 resizes the icon
     * itself. getDimension returns pixels as a float, and toInt truncates it: 23.9f becomes 23. A
     * null view or null layoutParams skips the assignment without error.
     */
    private fun changeChildSize(type: Int) {
        when (type) {
            // Size 1 puts a default_text_size icon in a default_height_button box. Sizes 4 and 11
            // use the same box with different icon sizes.
            1 -> {
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.default_text_size).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.default_text_size).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.default_height_button).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.default_height_button).toInt()
            }
            // Size 2 is the only code that uses default_size_image for the container, with a
            // big_text_size icon inside it.
            2 -> {
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.big_text_size).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.big_text_size).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.default_size_image).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.default_size_image).toInt()
            }
            // Same box as sizes 1 and 11, with the icon reduced to small_text_size.
            4 -> {
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.small_text_size).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.small_text_size).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.default_height_button).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.default_height_button).toInt()
            }
            // Here the icon and the container use the same dimension, large_padding. The icon
            // fills the box, and no space is left around it.
            5 -> {
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.large_padding).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.large_padding).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.large_padding).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.large_padding).toInt()
            }
            // The container is large_padding here, as in sizes 9 and the else branch. Only the
            // icon size differs among those three: default_height_button here, default_padding for
            // 9, and default_size_icon for else.
            6 -> {
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.default_height_button).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.default_height_button).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.large_padding).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.large_padding).toInt()
            }
            // Size 9 uses a default_padding icon in the large_padding box shared with sizes 6 and
            // the else branch.
            9 -> {
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.default_padding).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.default_padding).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.large_padding).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.large_padding).toInt()
            }
            // Like size 5, the icon and box get one dimension, mid_big_padding in this case, so
            // the icon fills the container.
            10 -> {
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.mid_big_padding).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.mid_big_padding).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.mid_big_padding).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.mid_big_padding).toInt()
            }
            // Same icon size as size 10, but inside the default_height_button box used by sizes 1
            // and 4.
            11 -> {
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.mid_big_padding).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.mid_big_padding).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.default_height_button).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.default_height_button).toInt()
            }
            // Size 7's container dimension, default_height_bottom, is used as the icon dimension
            // by size 8.
            7 -> {
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.default_height_edt).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.default_height_edt).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.default_height_bottom).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.default_height_bottom).toInt()
            }
            // This is the only size whose container is not square. Its width comes from
            // default_width_ribon and its height from h_item_attachment_audio.
            8 -> {
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.default_height_bottom).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.default_height_bottom).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.default_width_ribon).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.h_item_attachment_audio).toInt()
            }
            else -> {
                // This branch covers 0, which is the attribute default, along with 3 and every
                // code without a branch.
                val icon = findViewById<ImageView>(R.id.ivChildItem)
                icon?.layoutParams?.width = resources.getDimension(R.dimen.default_size_icon).toInt()
                icon?.layoutParams?.height = resources.getDimension(R.dimen.default_size_icon).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.width = resources.getDimension(R.dimen.large_padding).toInt()
                findViewById<View>(R.id.llContainerTouchable)?.layoutParams?.height = resources.getDimension(R.dimen.large_padding).toInt()
            }
        }
    }

    /**
     * Sets the icon by numeric code and records the code first, so getIconType also returns codes
     * that have no branch (those show ic_ranking_like). The rotation and image drawable are reset
     * first; otherwise branches only add state. Nothing here resets the color filter or this
     * view's background left by an earlier call, so switching from 4 to 1 keeps the circle
     * background. Codes draw either through ivChildItem's background or through its image
     * drawable; codes 117, 305 and 308 tint their background drawable directly.
     */
    fun changeChildIcon(type: Int) {
        currentType = type
        findViewById<ImageView>(R.id.ivChildItem)?.rotation = 0f
        findViewById<ImageView>(R.id.ivChildItem)?.setImageDrawable(null)
        // The codes fall into groups. Most set only ivChildItem's background. Codes 4, 16–18 and
        // 26–28 set a tinted image drawable plus this view's background. Codes 30 and 35 set a
        // tinted image without touching this view's background, and 37 sets an untinted image.
        // Codes 44–51, 65 and 66 set only this view's background. Codes 42, 43, 54–56, 58–60,
        // 69–75, 78–80, 82, 107, 108, 309 and 310 set both ivChildItem's background and this
        // view's background.
        when (type) {
            //back white
            3 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_back_white)
            }
            //more
            2 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_more_black)
            }
            //share
            1 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_share_post_gray)
            }
            //add follow
            12 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_add_follow)
            }
            //switch request follow
            11 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_switch_request_follow)
            }
            //filter gray
            10 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_filter_gray)
            }
            //full screen
            13 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_baseline_fullscreen_24)
            }
            //volume off
            14 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_media_volume_off)
            }
            //volume on
            15 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_media_volume_on)
            }
            //close
            9 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_close_black_24dp)
            }
            //read all
            8 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_read_all)
            }
            //back to src
            7 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_back_menutop_src)
            }
            //edit menu profile
            6 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_edit_menu_profile)
            }
            //newsfeed menu top
            5 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_newsfeed_menutop)
            }
            //share new
            4 -> {
                // With SRC_IN, the tint keeps only the drawable's alpha shape and paints it
                // entirely in cl17, whatever colors the drawable has. At construction,
                // changeChildIconColor runs afterwards and replaces this filter with the attribute
                // color.
                findViewById<ImageView>(R.id.ivChildItem)?.setImageResource(R.drawable.ic_share_new)
                findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl17),
                    PorterDuff.Mode.SRC_IN
                )
                // This unqualified call sets the background of this outer view, not of
                // ivChildItem. The circle therefore sits behind the whole container, and later
                // codes that don't set this view's background leave it in place.
                setBackgroundResource(R.drawable.bg_circle_menutop_mission)
            }
            //like icon
            16 -> {
                // Same drawable as codes 18, 26, 28 and 35. These codes differ only in tint color
                // (cl2 here, cl13 or cl17 elsewhere) and in the background, if any, that they put
                // on this view.
                findViewById<ImageView>(R.id.ivChildItem)?.setImageResource(R.drawable.ic_like_new)
                findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl2),
                    PorterDuff.Mode.SRC_IN
                )
                setBackgroundResource(R.drawable.bg_circle_bottom_home)
            }
            //share icon
            17 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setImageResource(R.drawable.ic_share_new)
                findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl17),
                    PorterDuff.Mode.SRC_IN
                )
                setBackgroundResource(R.drawable.bg_circle_bottom_home)
            }
            //like icon
            18 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setImageResource(R.drawable.ic_like_new)
                findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl13),
                    PorterDuff.Mode.SRC_IN
                )
                setBackgroundResource(R.drawable.bg_circle_bottom_home)
            }
            //edit
            19 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_edit)
            }
            //chat style
            20 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_chat_partner)
            }
            //star white fill
            21 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_star_white_active)
            }
            //star partner
            22 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_star_partner)
            }
            //warning no phone
            23 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_warning_no_phone)
            }
            //double arrow, rotated
            24 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_baseline_double_arrow_24)
                // The rotation is reset by the next changeChildIcon call.
                findViewById<ImageView>(R.id.ivChildItem)?.rotation = 90f
            }
            //arrow down
            25 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            }
            //like icon has background
            26 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setImageResource(R.drawable.ic_like_new)
                findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl17),
                    PorterDuff.Mode.SRC_IN
                )
                setBackgroundResource(R.drawable.bg_round_corner_stroke_gray)
            }
            //share icon has background
            27 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setImageResource(R.drawable.ic_share_new)
                findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl17),
                    PorterDuff.Mode.SRC_IN
                )
                setBackgroundResource(R.drawable.bg_round_corner_stroke_gray)
            }
            //like icon has background
            28 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setImageResource(R.drawable.ic_like_new)
                findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl13),
                    PorterDuff.Mode.SRC_IN
                )
                setBackgroundResource(R.drawable.bg_round_corner_stroke_gray)
            }
            //next icon
            29 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_baseline_arrow_forward_ios_24)
            }
            //share icon without background
            30 -> {
                // Unlike 27, this code leaves this view's background alone. A background set by an
                // earlier code, such as 26 or 27, stays visible behind the icon.
                findViewById<ImageView>(R.id.ivChildItem)?.setImageResource(R.drawable.ic_share_new)
                findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl17),
                    PorterDuff.Mode.SRC_IN
                )
            }
            //1st ranking gold
            31 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_ranking_gold)
            }
            //2nd ranking silver
            32 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_ranking_silver)
            }
            //3rd ranking bronze
            33 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_ranking_bronze)
            }
            //reward ranking
            34 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_ranking_gift)
            }
            //like without background
            35 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setImageResource(R.drawable.ic_like_new)
                findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl17),
                    PorterDuff.Mode.SRC_IN
                )
            }
            //near me
            36 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_near_me)
            }
            //share map location
            37 -> {
                // No filter is set here. A filter that an earlier code, setTintColor, or init's
                // color step put on ivChildItem stays on the ImageView and also applies to this
                // image.
                findViewById<ImageView>(R.id.ivChildItem)?.setImageResource(R.drawable.ic_share_map_location)
            }
            //camera close
            38 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_camera_close)
            }
            //has_flash
            39 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_has_flash_white)
            }
            //none_flash
            40 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_none_flash_white)
            }
            //record camera
            41 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_camera_record)
            }
            //switch camera
            42 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_switch_camera_white)
                // Same circle background as code 4, with a white camera-switch icon drawn through
                // ivChildItem's background rather than its image drawable.
                setBackgroundResource(R.drawable.bg_circle_menutop_mission)
            }
            //camera close with circle bg
            43 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_close_white)
                setBackgroundResource(R.drawable.bg_circle_menutop_mission)
            }
            44 -> {
                // Codes 44 to 51 set only this view's background. ivChildItem's background is left
                // untouched, so whatever it showed there before stays on top.
                setBackgroundResource(R.drawable.ic_detail_web_new)
            }
            45 -> {
                setBackgroundResource(R.drawable.ic_detail_fb_new)
            }
            46 -> {
                setBackgroundResource(R.drawable.ic_detail_twitter_new)
            }
            47 -> {
                setBackgroundResource(R.drawable.ic_detail_youtube_new)
            }
            48 -> {
                setBackgroundResource(R.drawable.ic_detail_instagram_new)
            }
            49 -> {
                setBackgroundResource(R.drawable.ic_detail_email_new)
            }
            50 -> {
                setBackgroundResource(R.drawable.ic_detail_phone_new)
            }
            51 -> {
                setBackgroundResource(R.drawable.ic_camera_change_photo)
            }
            52 -> {
                // Same white arrow as codes 58 and 60. This code adds neither the rotation nor the
                // circle background on this view.
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_baseline_arrow_forward_ios_white)
            }
            53 -> {
                // Same drawable as code 9, with no extra state.
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_close_black_24dp)
            }
            54 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_blocking_user)
                // Codes 54, 55 and 56 all put the same bg_round_corner_icon_profile_other
                // background on this view. Only the icon on ivChildItem differs.
                setBackgroundResource(R.drawable.bg_round_corner_icon_profile_other)
            }
            55 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_blocked_user)
                setBackgroundResource(R.drawable.bg_round_corner_icon_profile_other)
            }
            56 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_menu_chat_new_gray)
                setBackgroundResource(R.drawable.bg_round_corner_icon_profile_other)
            }
            57 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_finish_step_challenge)
            }
            58 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_baseline_arrow_forward_ios_white)
                // Same arrow as 52 and 60, turned 180° to point the other way. The rotation
                // is reset for later codes.
                findViewById<ImageView>(R.id.ivChildItem)?.rotation = 180f
                setBackgroundResource(R.drawable.bg_circle_menutop_mission)
            }
            59 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_cloud_download)
                setBackgroundResource(R.drawable.bg_circle_chat_download)
            }
            60 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_baseline_arrow_forward_ios_white)
                setBackgroundResource(R.drawable.bg_circle_menutop_mission)
            }
            61 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_newsfeed_comment_post)
            }
            62 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_create_new_post_no_media)
            }
            63 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_search_chat_menu)
            }
            64 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_send_comment)
            }
            65 -> {
                // Codes 65 and 66 run the same single call. Neither sets an icon, so ivChildItem
                // shows whatever background an earlier code left, over this circle.
                setBackgroundResource(R.drawable.bg_circle_audio_button)
            }
            66 -> {
                setBackgroundResource(R.drawable.bg_circle_audio_button)
            }
            67 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_secret_conversation_chat_gray)
            }
            68 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_secret_conversation_chat_blue)
            }
            69 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_mic_on)
                setBackgroundResource(R.drawable.bg_circle_bottom)
            }
            70 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_mic_off)
                setBackgroundResource(R.drawable.bg_circle_bottom)
            }
            71 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_videocam)
                setBackgroundResource(R.drawable.bg_circle_bottom)
            }
            72 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_videocam_off)
                setBackgroundResource(R.drawable.bg_circle_bottom)
            }
            73 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_volume_on_black)
                setBackgroundResource(R.drawable.bg_circle_bottom)
            }
            74 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_volume_off_black)
                setBackgroundResource(R.drawable.bg_circle_bottom)
            }
            75 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_phone_hang_up)
                // Codes 75 and 78 share the bg_circle_bottom_unread background. Codes 69 to 74 use
                // bg_circle_bottom instead.
                setBackgroundResource(R.drawable.bg_circle_bottom_unread)
            }
            76 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_switch_camera)
            }
            77 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_height_white)
                // The 45° rotation is reset for later codes, like those of 24 and 58.
                findViewById<ImageView>(R.id.ivChildItem)?.rotation = 45f
            }
            78 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_close_white)
                setBackgroundResource(R.drawable.bg_circle_bottom_unread)
            }
            79 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_check_72)
                // Codes 79 and 80 share the bg_circle_play_button background. Code 80 reuses the
                // hang-up icon from code 75 on that background.
                setBackgroundResource(R.drawable.bg_circle_play_button)
            }
            80 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_phone_hang_up)
                setBackgroundResource(R.drawable.bg_circle_play_button)
            }
            81 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_play_circle)
            }
            82 -> {
                // A drawable named as a button background is placed as the icon here, on
                // ivChildItem's background, above this view's menu circle.
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.bg_button_menu_ranking)
                setBackgroundResource(R.drawable.bg_circle_menutop_mission)
            }
            83 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_oth_search)
            }
            84 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_close)
            }
            85 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_unlock)
            }
            86 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_lock)
            }
            87 -> {
                // Same drawable as code 64.
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_send_comment)
            }
            88 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_like_comment)
            }
            89 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_comment_actived)
            }
            90 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_share_post)
            }
            91 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_location_post)
            }
            92 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_cmt_not_active)
            }
            93 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_recent)
            }
            94 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_suggestions_search)
            }
            95 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_close_post_detail)
            }
            96 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_voice_wave)
            }
            97 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_more_media)
            }
            98 -> {
                // Several codes show the same drawable: 98, 203 and 407 all show ic_play_x4, 99
                // and 401 both show ic_pause_x4, and 204 and 412 both show ic_share_link.
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_play_x4)
            }
            99 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_pause_x4)
            }
            100 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_full_video_post)
            }
            101 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_volume_off_post)
            }
            102 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_volume_on_post)
            }
            103 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_more_image)
            }
            104 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_feel_post)
            }
            105 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_private_comment)
            }
            106 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.share_post_unselected)
            }
            107 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_play_video_post_blue)
                setBackgroundResource(R.drawable.bg_shadow_round_36_default_white)
            }
            108 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_pause_video_post_blue)
                setBackgroundResource(R.drawable.bg_shadow_round_36_default_white)
            }
            109 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_repear_audio)
            }
            110 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_callendar_event)
            }
            111 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_calendar_coming_soon)
            }
            112 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_calendar_finish)
            }
            113 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_location_coming_soon)
            }
            114 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_location_finish)
            }
            115 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_back_gray)
            }
            116 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_qualifire_type)
            }
            117 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_more_black)
                // mutate() gives this view its own drawable state. Without it, the cl17 filter
                // could also change ic_more_black wherever else it is used, including code 2. This
                // tint is on the background, so setTintColor cannot change it. It ends once
                // another code sets a new background resource.
                findViewById<ImageView>(R.id.ivChildItem)?.background?.mutate()?.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl17),
                    PorterDuff.Mode.SRC_IN
                )
            }
            118 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_planet)
            }
            119 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_ufos)
            }
            120 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_alien)
            }
            121 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_merchant)
            }
            122 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_trending)
            }
            123 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_nearby)
            }
            151 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_image_create_post)
            }
            152 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_video_cam_create_post)
            }
            153 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_mic_none_create_post)
            }
            154 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_record_start)
            }
            200 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_event)
                // The icon becomes non-square: _15sdp wide by _20sdp tall. In init,
                // changeChildSize runs afterwards and overwrites both values. A later call with
                // 200 keeps this size. Later icon codes don't reset it, because changeChildIcon
                // never touches sizes for any other code.
                findViewById<ImageView>(R.id.ivChildItem)?.layoutParams?.width = resources.getDimension(R.dimen._15sdp).toInt()
                findViewById<ImageView>(R.id.ivChildItem)?.layoutParams?.height = resources.getDimension(R.dimen._20sdp).toInt()
            }
            201 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_challenge)
            }
            202 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_promo)
            }
            203 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_play_x4)
            }
            204 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_share_link)
            }
            205 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_love)
            }
            206 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_laugh)
            }
            207 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_omg)
            }
            208 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_joking)
            }
            209 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_sad)
            }
            210 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_speechless)
            }
            211 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_angry)
            }
            212 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_loved)
            }
            213 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_calendar)
            }
            300 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_video_replay)
            }
            301 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_group_suggestion_place_location)
            }
            302 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_union)
            }
            303 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_add_attachment_chat)
            }
            304 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_add_voice_chat)
            }
            305 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_add_media_chat)
                // Codes 305 and 308 show the same drawable in two tints, second_text_color here
                // and branding_2_color for 308. mutate() keeps the two tints apart, so each
                // instance holds its own color.
                findViewById<ImageView>(R.id.ivChildItem)?.background?.mutate()?.setColorFilter(
                    ContextCompat.getColor(context, R.color.second_text_color),
                    PorterDuff.Mode.SRC_IN
                )
            }
            306 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_group_collapse_attachment)
            }
            307 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_active_voice_attachment_chat)
            }
            308 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_add_media_chat)
                // Same drawable as code 305, tinted with branding_2_color, the same color init
                // uses as its default icon tint. This one, however, applies to the background.
                findViewById<ImageView>(R.id.ivChildItem)?.background?.mutate()?.setColorFilter(
                    ContextCompat.getColor(context, R.color.branding_2_color),
                    PorterDuff.Mode.SRC_IN
                )
            }
            309 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_download_black)
                // Codes 107, 108, 309 and 310 share the shadowed white round background on this
                // view.
                setBackgroundResource(R.drawable.bg_shadow_round_36_default_white)
            }
            310 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_chat_down_comp)
                setBackgroundResource(R.drawable.bg_shadow_round_36_default_white)
            }
            400 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_zoom_x4)
            }
            401 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_pause_x4)
            }
            402 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_event_x4)
            }
            403 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_volume_on_x4)
            }
            404 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_challenge_x4)
            }
            405 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_promo_x4)
            }
            406 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_volume_off_x4)
            }
            407 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_play_x4)
            }
            408 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_more_image_x4)
            }
            409 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_location_ex)
            }
            410 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_contact_ex)
            }
            411 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_voice_wave_ex)
            }
            412 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_share_link)
            }
            413 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_filter_group)
            }
            414 -> {
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.quantum_ic_search_grey600_24)
            }
            else -> {
                // Any code without a branch lands here: gaps such as 124–150, 155–199, 214–299 and
                // 311–399, anything above 414, 0 and negative values. currentType still records
                // the unmatched code.
                findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(R.drawable.ic_ranking_like)
            }
        }
    }

    /**
     * Public form of init's color step. It replaces whatever filter the image drawable had,
     * including the SRC_IN tints of codes 4, 16–18, 26–28, 30 and 35, with SRC_ATOP. It has no
     * effect on icons drawn as ivChildItem's background.
     */
    fun setTintColor(color: Int) {
        findViewById<ImageView>(R.id.ivChildItem)?.setColorFilter(color)
    }

    fun setOnClickListener(callback: () -> Unit) {
        findViewById<ImageView>(R.id.ivChildItem)?.performClick()
        // The callback is attached to the container, and each call replaces the previous callback.
        // On Android, setting a click listener also makes the view clickable, so this call undoes
        // an earlier disableClickListener.
        findViewById<View>(R.id.llContainerTouchable)?.setOnClickListener { callback.invoke() }
    }

    fun setOnLongClickListener(callback: () -> Unit) {
        // Like the click callback, this one goes on llContainerTouchable, and a new call replaces
        // the old one.
        findViewById<View>(R.id.llContainerTouchable)?.setOnLongClickListener {
            callback.invoke()
            // Returning true marks the long press as consumed. The click callback is then not also
            // run when the finger lifts.
            true
        }
    }

    /**
     * Only flips the container's clickable flag. The stored callbacks stay, and
     * enableClickListener or a new setOnClickListener call turns the flag back on.
     */
    fun disableClickListener() {
        findViewById<View>(R.id.llContainerTouchable)?.isClickable = false
    }

    /**
     * Restores clickability without re-registering anything. The callback from the last
     * setOnClickListener call is still attached.
     */
    fun enableClickListener() {
        findViewById<View>(R.id.llContainerTouchable)?.isClickable = true
    }

    /**
     * Overrides the CustomView hook and acts only on llContainerTouchable. This outer view is left
     * as it is, along with any background a code put on it.
     */
    override fun hideAllViews() {
        findViewById<View>(R.id.llContainerTouchable)?.toGone()
    }

    /**
     * A null path does nothing. This method does not change currentType, so getIconType keeps
     * returning the previous code. It also keeps any rotation from codes 24, 58 or 77, because
     * only changeChildIcon resets rotation.
     */
    fun loadDynamicImage(path: String?) {
        path?.let {
            // A resource id of 0 removes ivChildItem's background. This clears an icon drawn there
            // by changeChildIcon so it does not show behind the loaded image. This view's own
            // background is not affected.
            findViewById<ImageView>(R.id.ivChildItem)?.setBackgroundResource(0)
            // The completion callback passed to loadImage is empty, so nothing here reacts when
            // loading finishes or fails.
            findViewById<ImageView>(R.id.ivChildItem)?.loadImage(it) { }
        }
    }

    /**
     * Looks up the view on every access instead of caching it. The declared type is non-null
     * ImageView, so callers get no null-safe form.
     */
    val childView: ImageView get() = findViewById(R.id.ivChildItem)

    /**
     * Returns the last code given to changeChildIcon, even a code with no branch. For example,
     * after changeChildIcon(999), it returns 999 while ic_ranking_like is shown. It returns 0
     * after construction when no icon attribute was set.
     */
    fun getIconType() = currentType
}
