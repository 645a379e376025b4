/*
 * Compound follow button. When it is built, it inflates view_custom_button_follow, reads an
 * initial state id and label from the CustomButtonExplore styled attributes, and applies them.
 * changeStateButton maps a StateButtonExplore id to a background drawable on the image button and
 * a text colour on the label. changeButtonText replaces the label. Both can be called again later
 * to update the button.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R

/**
 * The only constructor takes an AttributeSet, so the view is meant to be inflated from XML.
 */
class ViewCustomButtonFollow(context: Context, attributSet: AttributeSet) : FrameLayout(context, attributSet) {
    init {
        inflate(context, R.layout.view_custom_button_follow, this)
        val typeArray =
            context.theme.obtainStyledAttributes(attributSet, R.styleable.CustomButtonExplore, 0, 0)
        // styleable indices: 2 = state id, 0 = button text
        val sateId = typeArray.getInteger(2, 0)
        val text = typeArray.getString(0)

        // If the attribute is missing, getInteger returns 0, which is UN_FOLLOW's id. A missing
        // text leaves the label null.
        changeStateButton(sateId)
        changeButtonText(text)

        // The TypedArray has to be recycled after reading, and it must not be read again after
        // this line.
        typeArray.recycle()
    }

    fun changeButtonText(text: String?) {
        findViewById<AppCompatTextView>(R.id.tvOthProFollowStatus).text = text
    }

    /**
     * Ids 0 to 3 each get their own drawable and colour. Any other id, for example 7, falls to the
     * else branch: it gets the un-follow background like id 0, but with branding_color text
     * instead of cl2.
     */
    fun changeStateButton(type: Int) {
        if (type == StateButtonExplore.UN_FOLLOW.sateId) {
            findViewById<AppCompatImageButton>(R.id.imgOthProFollow)
                .setBackgroundResource(R.drawable.bg_state_un_follow)
            findViewById<AppCompatTextView>(R.id.tvOthProFollowStatus)
                .setTextColor(ContextCompat.getColor(context, R.color.cl2))
        } else if (type == StateButtonExplore.CAN_NOT_FOLLOW.sateId) {
            findViewById<AppCompatImageButton>(R.id.imgOthProFollow)
                .setBackgroundResource(R.drawable.bg_state_can_not_follow)
            findViewById<AppCompatTextView>(R.id.tvOthProFollowStatus)
                .setTextColor(ContextCompat.getColor(context, R.color.cl2))
        } else if (type == StateButtonExplore.REQUESTED.sateId) {
            findViewById<AppCompatImageButton>(R.id.imgOthProFollow)
                .setBackgroundResource(R.drawable.bg_state_requested)
            findViewById<AppCompatTextView>(R.id.tvOthProFollowStatus)
                .setTextColor(ContextCompat.getColor(context, R.color.branding_2_color))
        } else if (type == StateButtonExplore.FOLLOWING.sateId) {
            findViewById<AppCompatImageButton>(R.id.imgOthProFollow)
                .setBackgroundResource(R.drawable.bg_state_following)
            findViewById<AppCompatTextView>(R.id.tvOthProFollowStatus)
                .setTextColor(ContextCompat.getColor(context, R.color.branding_color))
        } else {
            findViewById<AppCompatImageButton>(R.id.imgOthProFollow)
                .setBackgroundResource(R.drawable.bg_state_un_follow)
            findViewById<AppCompatTextView>(R.id.tvOthProFollowStatus)
                .setTextColor(ContextCompat.getColor(context, R.color.branding_color))
        }

        // Asks for a redraw once the new background and colour are set.
        invalidate()
    }

    /**
     * Overloads View.setOnClickListener with a Kotlin lambda and attaches it only to the label.
     * Taps on the image button or on the frame outside the label do not call it. A later call
     * replaces the earlier listener.
     */
    fun setOnClickListener(callback : () -> Unit) {
        findViewById<AppCompatTextView>(R.id.tvOthProFollowStatus).setOnClickListener {
            callback.invoke()
        }
    }

}
