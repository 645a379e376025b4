/*
 * Star or like toggle button whose vote state is an Int, where 1 means voted. The styled attribute
 * type picks the idle icon, and refeshStatusButtonLike swaps to the active icon for state 1. A
 * click on the container flips the state, refreshes the icon and reports the new value. setVoted
 * changes the state without touching the icon.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone

import com.hardik.clickshrinkeffect.applyClickShrink

class CustomButtonLike(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    private var isVoted: Int = 0
    private var type: Int = 0

    init {
        inflate(context, R.layout.layout_item_like, this)

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomButtonLike, 0, 0)
        // Reads the first attribute of the CustomButtonLike styleable, defaulting to 0. A value of
        // 1 selects the ranking icon and any other value selects the partner star.
        type = typedArray.getInteger(0, 0)

        if (type == 1) {
            findViewById<ImageButton>(R.id.ivLikePost)?.run {
                setBackgroundResource(R.drawable.ic_ranking_like)
            }
        } else {
            findViewById<ImageButton>(R.id.ivLikePost)?.run {
                setBackgroundResource(R.drawable.ic_star_partner)
            }
        }
        typedArray.recycle()
        findViewById<ImageButton>(R.id.ivLikePost)?.run {
            applyClickShrink()
        }
    }

    fun isVoted() = isVoted
    fun setVoted(isVoted: Int) {
        this.isVoted = isVoted
    }

    fun refeshStatusButtonLike(voted: Int) {
        isVoted = voted
        if (voted == 1) {
            findViewById<ImageButton>(R.id.ivLikePost)?.run {
                setBackgroundResource(R.drawable.ic_star_white_active)
            }
        } else {
            findViewById<ImageButton>(R.id.ivLikePost)?.run {
                setBackgroundResource(if (type == 1) R.drawable.ic_ranking_like else R.drawable.ic_star_partner)
            }
        }
    }

    fun defineActionClickButtonLike(callback: (isVoted: Int) -> Unit) {
        findViewById<View>(R.id.llContainerTouchable)?.run {
            setOnClickListener {
                this@CustomButtonLike.findViewById<ImageButton>(R.id.ivLikePost)?.run {
                    // The inner button's click is triggered so its click-shrink effect plays as
                    // well.
                    performClick()
                }
                // Any value other than 1 flips to 1. For example, 0 becomes 1 and 1 becomes 0.
                if (isVoted == 1) {
                    isVoted = 0
                } else {
                    isVoted = 1
                }
                refeshStatusButtonLike(isVoted)
                callback(isVoted)
            }
        }
    }

    override fun hideAllViews() {
        findViewById<ImageButton>(R.id.ivLikePost)?.run {
            toGone()
        }
    }
}
