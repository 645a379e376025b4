/*
 * Row of reaction, comment and share buttons that keeps one selected mode in stateMenuReaction and
 * redraws the three icons and two indicator dots to match it. Listeners registered through the
 * on...ClickListener functions switch the mode first and then run the caller's callback, so the
 * callback can read the new mode from getStateMenuReaction.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomReactionComment(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    /**
     * Starts at 3, a value none of the display functions assign. Comment mode writes 1, and both
     * react and share modes write 0.
     */
    private var stateMenuReaction = 3 // 0 is React, 1 is Comment

    init {
        FrameLayout.inflate(context, R.layout.custom_reaction_comment, this)
    }

    override fun hideAllViews() {
    }

    /**
     * Sets the stored mode without touching any icon or dot, so the view can disagree with
     * getStateMenuReaction until a display function runs.
     */
    fun updateStageMenuReaction(type : Int){
        stateMenuReaction = type
    }
    fun getStateMenuReaction() = stateMenuReaction
    /**
     * Comment mode makes the comment icon active, leaves react and share inactive, and hides both
     * dots.
     */
    fun displayCommentState(){
        stateMenuReaction = 1
        findViewById<CustomTouchableView>(R.id.ctvReact)?.changeChildIcon(TypeCustomTouchableView.IcLoveInActive.type)
        findViewById<CustomTouchableView>(R.id.ctvComment)?.changeChildIcon(TypeCustomTouchableView.IcCmtActive.type)
        findViewById<CustomTouchableView>(R.id.ctvSharePost)?.changeChildIcon(TypeCustomTouchableView.IcShareUnSelected.type)
        findViewById<ImageView>(R.id.icDocReact)?.toGone()
        findViewById<ImageView>(R.id.icDocMenu)?.toGone()
    }
    fun displayReactState(){
        stateMenuReaction = 0
        findViewById<CustomTouchableView>(R.id.ctvReact)?.changeChildIcon(TypeCustomTouchableView.IcLoveActive.type)
        findViewById<CustomTouchableView>(R.id.ctvComment)?.changeChildIcon(TypeCustomTouchableView.IcCmtNotActive.type)
        findViewById<CustomTouchableView>(R.id.ctvSharePost)?.changeChildIcon(TypeCustomTouchableView.IcShareUnSelected.type)
        findViewById<ImageView>(R.id.icDocReact)?.toVisible()
        findViewById<ImageView>(R.id.icDocMenu)?.toGone()
    }

    /**
     * Both the react icon and its count text switch to react mode. Calling this again replaces the
     * earlier listeners.
     */
    fun onReactClickListener(
        callback: () -> Unit
    ) {
        findViewById<CustomTouchableView>(R.id.ctvReact)?.setOnClickListener {
            displayReactState()
            callback()
        }
        findViewById<AppCompatTextView>(R.id.tvReactCount)?.setOnClickListener {
            displayReactState()
            callback()
        }
    }

    fun onCommentClickListener(callback: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.ctvComment)?.setOnClickListener {
            displayCommentState()
            callback()
        }
        findViewById<AppCompatTextView>(R.id.tvCommentCount)?.setOnClickListener {
            displayCommentState()
            callback()
        }
    }
    /**
     * Share mode highlights only the share icon and shows the menu dot, yet it stores 0, the same
     * value as react mode.
     */
    fun displaySharedPost(){
        stateMenuReaction = 0
        findViewById<CustomTouchableView>(R.id.ctvReact)?.changeChildIcon(TypeCustomTouchableView.IcLoveInActive.type)
        findViewById<CustomTouchableView>(R.id.ctvComment)?.changeChildIcon(TypeCustomTouchableView.IcCmtNotActive.type)
        findViewById<CustomTouchableView>(R.id.ctvSharePost)?.changeChildIcon(TypeCustomTouchableView.IcShareSelected.type)
        findViewById<ImageView>(R.id.icDocReact)?.toGone()
        findViewById<ImageView>(R.id.icDocMenu)?.toVisible()
    }

    fun onShareClickListener(callback: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.ctvSharePost)?.setOnClickListener {
            displaySharedPost()
            callback()
        }
        findViewById<AppCompatTextView>(R.id.tvShareCount)?.setOnClickListener {
            displaySharedPost()
            callback()
        }
    }
}
