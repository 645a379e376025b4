/*
 * Wraps a single image view in a reusable custom view. XML attributes pick the image's square size
 * and drawable, and public methods let callers change the drawable, tint, background, click
 * handling, clickability and visibility later. No fields are kept: every method looks up
 * csIconChild by id each time it runs. The init block inflates the layout before anything else,
 * because every later lookup finds the child only after inflation has attached it to this view.
 */
package app.deli.com.snapble.ui.main.explore.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone
import com.hardik.clickshrinkeffect.applyClickShrink

/**
 * The AttributeSet parameter is non-null and there is no secondary constructor, so the view is
 * built through XML inflation or with an explicit attribute set.
 */
class CustomIconExplore(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        // Must run first: changeSizeIcon, changeTypeIcon and the shrink effect below all look up
        // csIconChild, which exists only once this layout is attached to this view.
        FrameLayout.inflate(context, R.layout.layout_custom_icon_explore, this)
        // With defStyleAttr and defStyleRes both 0, only values given in the XML tag or the theme
        // are read. The TypedArray is recycled at the end of apply, after both integers have been
        // read.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomIconExplore, 0, 0).apply {
            // Styleable index 1 holds the icon type, index 0 the icon size
            val type = getInteger(1, 0)
            // Missing attributes read as 0. A tag with neither attribute therefore gets size 0
            // (24sdp square) and type 0, which falls to the else branch of changeTypeIcon and
            // shows ic_event_in_active.
            val size = getInteger(0, 0)
            // The size is set before the drawable. This method assigns fields of the existing
            // LayoutParams without requesting a layout, which works here because init runs before
            // the first measure pass.
            changeSizeIcon(size)
            changeTypeIcon(type)
            recycle()
        }

        // Uses a safe call, so a layout without csIconChild skips the library's shrink-on-press
        // effect instead of failing.
        findViewById<ImageView>(R.id.csIconChild)?.applyClickShrink()
    }

    /**
     * Called only from init. Codes 0 to 3 map to square dimensions of 24, 16, 30 and 150sdp, and
     * any other code falls back to 24sdp like code 0. If the child or its LayoutParams is missing,
     * the safe calls make this a no-op.
     */
    private fun changeSizeIcon(size: Int) {
        when (size) {
            0 -> {
                // getDimension returns pixels as a float, and toInt truncates it; for example,
                // 24.9px becomes 24. Width and height always get the same dimension, so the icon
                // stays square.
                findViewById<ImageView>(R.id.csIconChild)?.layoutParams?.width = resources.getDimension(R.dimen._24sdp).toInt()
                findViewById<ImageView>(R.id.csIconChild)?.layoutParams?.height = resources.getDimension(R.dimen._24sdp).toInt()
            }
            1 -> {
                findViewById<ImageView>(R.id.csIconChild)?.layoutParams?.width = resources.getDimension(R.dimen._16sdp).toInt()
                findViewById<ImageView>(R.id.csIconChild)?.layoutParams?.height = resources.getDimension(R.dimen._16sdp).toInt()
            }
            2 -> {
                findViewById<ImageView>(R.id.csIconChild)?.layoutParams?.width = resources.getDimension(R.dimen._30sdp).toInt()
                findViewById<ImageView>(R.id.csIconChild)?.layoutParams?.height = resources.getDimension(R.dimen._30sdp).toInt()
            }
            3 -> {
                findViewById<ImageView>(R.id.csIconChild)?.layoutParams?.width = resources.getDimension(R.dimen._150sdp).toInt()
                findViewById<ImageView>(R.id.csIconChild)?.layoutParams?.height = resources.getDimension(R.dimen._150sdp).toInt()
            }
            else -> {
                findViewById<ImageView>(R.id.csIconChild)?.layoutParams?.width = resources.getDimension(R.dimen._24sdp).toInt()
                findViewById<ImageView>(R.id.csIconChild)?.layoutParams?.height = resources.getDimension(R.dimen._24sdp).toInt()
            }
        }
    }


    /**
     * Public, so callers can swap the drawable after construction. Recognised codes are 1 to 42,
     * 300 and 400 to 409. Any other value, including 0 and 43 to 299, shows the default drawable.
     * Unlike changeSizeIcon, these lookups have no null guard, so the method relies on the
     * inflated layout containing csIconChild.
     */
    fun changeTypeIcon(type: Int) {
        when (type) {
            1 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_challenge_in_active)
            }
            2 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_promotion_in_active)
            }
            3 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_nearby_in_active)
            }
            4 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_merchant_in_active)
            }
            5 -> {
                // Codes 1 to 4 give the in_active variants and 6 to 9 the active ones for the same
                // four names. Event has no in_active code here and appears in that form only
                // through the else branch.
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_event_active)
            }
            6 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_challenge_active)
            }
            7 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_promotion_active)
            }
            8 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_nearby_active)
            }
            9 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_merchant_active)
            }
            10 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_calendar)
            }

            11 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_location)
            }

            12 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_like_comment)
            }

            13 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_share_post)
            }

            14 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_check_in)
            }

            15 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_arrow)
            }

            16 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_trending)
            }

            17 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_event_large)
            }
            18 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_challenge_large)
            }
            19 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_promo_large)
            }
            20 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_nearby_large)
            }

            21 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_phone)
            }

            22 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_mail)
            }

            23 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_web)
            }

            24 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_video)
            }

            25 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_back_event)
            }

            26 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_volume_on_post)
            }

            27 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_volume_off_post)
            }

            28 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_full_video_post)
            }

            29 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_gift)
            }

            30 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_more_image)
            }

            31 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_crown)
            }

            32 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_no_data)
            }

            33 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_mess)
            }

            34 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_facebook)
            }

            35 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_instagram)
            }

            36 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_twitter)
            }

            37 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_youtube)
            }

            38 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_linked_in)
            }

            39 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_recent)
            }

            40 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_star)
            }

            41 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_star_half)
            }

            42 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_star_full)
            }

            400 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_event_blue)
            }

            401 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_challenge_blue)
            }
            402 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_promo_blue)
            }
            403 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_merchant_blue)
            }

            404 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_location_blue)
            }
            // when matches by value, so placing 300 among the 400 codes has no effect on which
            // branch runs.
            300 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_bookmarked_event)
            }

            405 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_ecom_off)
            }
            406 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_ecom_on)
            }
            407 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_ecom_cart_large)
            }
            408 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_ecom_cart_blue)
            }
            409 -> {
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_group_ref_detail_event)
            }
            else -> {
                // Reached for every unrecognised code, including the default 0 read when the type
                // attribute is absent.
                findViewById<ImageView>(R.id.csIconChild).setImageResource(R.drawable.ic_event_in_active)
            }
        }
    }

    /**
     * Registers the listener on the child, not on this container, replacing any click listener set
     * earlier. Setting a click listener also marks the view clickable, so it undoes a previous
     * onDisableCLick.
     */
    fun setOnclickListener(callback: () -> Unit) {
        findViewById<ImageView>(R.id.csIconChild).setOnClickListener {
            callback()
        }
    }

    /**
     * Returning true consumes the long press, so the regular click listener is not also triggered
     * when the finger lifts.
     */
    fun setOnLongClickListener(callback: () -> Unit) {
        findViewById<ImageView>(R.id.csIconChild).setOnLongClickListener {
            callback()
            return@setOnLongClickListener true
        }
    }

    /**
     * Takes a color resource id, not an ARGB value; ContextCompat.getColor resolves it, and an id
     * that is not a color resource throws. The single-argument setColorFilter tints the drawable
     * with SRC_ATOP mode.
     */
    fun setColorIcon(color: Int) {
        findViewById<ImageView>(R.id.csIconChild).setColorFilter(ContextCompat.getColor(context, color))
    }

    /**
     * Also takes a color resource id. It colours only the child's background, behind the drawable,
     * not this container.
     */
    fun setBackgroundIcon(color: Int) {
        findViewById<ImageView>(R.id.csIconChild).setBackgroundColor(ContextCompat.getColor(context, color))
    }

    /**
     * Changes only regular clickability; long-click handling set through setOnLongClickListener
     * stays active.
     */
    fun onEnableClick() {
        findViewById<ImageView>(R.id.csIconChild).isClickable = true
    }

    /**
     * Call this after setOnclickListener, because registering a click listener makes the child
     * clickable again.
     */
    fun onDisableCLick() {
        findViewById<ImageView>(R.id.csIconChild).isClickable = false
    }

    /**
     * Applies the toGone helper to the child only; this container view is not changed here.
     */
    override fun hideAllViews() {
        findViewById<ImageView>(R.id.csIconChild).toGone()
    }
}
