/*
 * Header bar of the home chat screen. On creation it inflates its layout, sets the title text and
 * calls disableSearch on the search field. Callers attach behaviour through the open methods, each
 * of which sets the single click listener on one child, so a second call replaces the first.
 * hideOrShowGhost toggles the ghost icon and gives it a shake animation as it appears.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.custom_header_chat.view.*

class CustomHeaderChat(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_header_chat, this)
        tvHeader?.apply {
            text = this@CustomHeaderChat.resources.getText(R.string.lb_title_home_chat)
        }
        csSearch?.disableSearch()
    }

    override fun hideAllViews() {

    }

    fun openChoosePeople(callback: () -> Unit) {
        icAddNewChat?.setOnClickListener {
            callback.invoke()
        }
    }

    fun openSearch(callback: () -> Unit) {
        csSearch?.setOnClickListener {
            callback.invoke()
        }
    }

    fun openBottom(callback: () -> Unit) {
        this.tvHeader?.setOnClickListener {
            callback.invoke()
        }
    }

    fun openGhostChatList(callback: () -> Unit) {
        this.icGhostChat?.setOnClickListener {
            callback.invoke()
        }
    }

    fun hideOrShowGhost(isShow: Boolean) {
        if (isShow) {
            // The animation is set only when the icon was not already visible, so repeated show
            // calls do not reset it. If icGhostChat is absent, the value is null, the branch runs,
            // and the safe calls do nothing.
            this.icGhostChat?.visibility.let {
                if (it != View.VISIBLE) {
                    this.icGhostChat?.toVisible()
                    this.icGhostChat?.animation = AnimationUtils.loadAnimation(context, R.anim.shake)
                }
            }
        } else {
            // Clearing the animation on hide lets the next show attach it again.
            this.icGhostChat?.toGone()
            this.icGhostChat?.clearAnimation()
        }
    }


}
