/*
 * Compound view that inflates custom_button_noti and drives its label (tvChild) and image button
 * (btnChild) together. Its text and background are set from XML attributes at construction, then
 * changed at runtime by the vote and follow state helpers or by direct setters. Lookups use
 * findViewById each time rather than cached fields. Most setters use safe calls, so a missing
 * child is skipped silently.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView

class CustomButtonNoti(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    /**
     * Empty override: this view keeps both children visible.
     */
    override fun hideAllViews() {}

    /**
     * The background is a drawable resource id, passed straight to setBackgroundResource.
     */
    fun customButton(title: String?, background: Int) {
        val tvChild = findViewById<AppCompatTextView>(R.id.tvChild)
        tvChild?.text = title
        val btnChild = findViewById<ImageButton>(R.id.btnChild)
        btnChild?.setBackgroundResource(background)
    }

    fun setTextColor(color: Int) {
        val tvChild = findViewById<AppCompatTextView>(R.id.tvChild)
        tvChild?.setTextColor(color)
    }

    fun setText(text: String?) {
        val tvChild = findViewById<AppCompatTextView>(R.id.tvChild)
        tvChild?.text = text
    }

    /**
     * Unlike the setters this has no safe call, so it throws if tvChild cannot be found.
     */
    fun getText() = findViewById<AppCompatTextView>(R.id.tvChild).text.toString()

    /**
     * Both children get the same callback, so tapping either the image or the label fires it;
     * calling this again replaces the earlier listeners.
     */
    fun setListener(callback: (() -> Unit)) {
        findViewById<ImageButton>(R.id.btnChild)?.setOnClickListener {
            callback()
        }
        findViewById<AppCompatTextView>(R.id.tvChild)?.setOnClickListener {
            callback()
        }
    }

    /**
     * Only a state of exactly 1 shows the voted look; 0 or any other value shows the vote look.
     */
    fun refreshVoteStatus(state: Int) {
        if (state == 1) {
            customButton(resources.getString(R.string.lb_voted), R.drawable.bg_button_btm_left_voted)
        } else {
            customButton(resources.getString(R.string.lb_vote), R.drawable.bg_button_btm_left_vote)
        }
    }

    /**
     * The color argument is a color resource id resolved through ContextCompat, whereas the public
     * setTextColor expects an already resolved color int.
     */
    private fun changeTypeButton(color: Int, title: String, background: Int) {
        val tvChild = findViewById<AppCompatTextView>(R.id.tvChild)
        tvChild?.setTextColor(ContextCompat.getColor(context, color))
        findViewById<AppCompatTextView>(R.id.tvChild)?.text = title
        findViewById<ImageButton>(R.id.btnChild)?.setBackgroundResource(background)
    }

    /**
     * A state matching none of the three StateButtonFollow values leaves the button unchanged.
     */
    fun refreshStateFollow(state: Int) {
        if (state == StateButtonFollow.Follow.state) {
            changeTypeButton(
                R.color.cl45,
                resources.getString(R.string.lb_title_un_follow_profile_follow),
                R.drawable.background_button_child_circle_corner
            )
        } else if (state == StateButtonFollow.Requested.state) {
            changeTypeButton(
                R.color.cl42,
                resources.getString(R.string.lb_requested),
                R.drawable.background_button_child_voted
            )
        } else if (state == StateButtonFollow.Following.state) {
            changeTypeButton(
                R.color.cl50,
                resources.getString(R.string.lb_view_main_explore_merchant_following),
                R.drawable.background_button_child_following
            )
        }
    }

    /**
     * The layout must be inflated into this view before customButton runs, or its findViewById
     * calls return null and the attributes are dropped.
     */
    init {
        inflate(context, R.layout.custom_button_noti, this)

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomButtonNoti, 0, 0)
        val title = array.getString(R.styleable.CustomButtonNoti_title)
        // A missing bg attribute gives 0, and setBackgroundResource(0) clears the background.
        val bg = array.getResourceId(R.styleable.CustomButtonNoti_bg, 0)
        customButton(title, bg)
        // The TypedArray is recycled only after both values have been read and applied.
        array.recycle()

    }
}
