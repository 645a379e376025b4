/*
 * Action bar for a chat with four entries (mute, pin, hide and delete), each an icon paired with a
 * label. changeTypeMute and changeTypePin switch an entry's icon and label between two states, and
 * changeDeleteIcon turns the delete entry into leave group. changeTitle, showTitle and hideTitle
 * rewrite or toggle all four labels. Taps on the icons reach one callback as the TYPE constants.
 * Label writers overlap, so whichever of changeTitle, changeTypeMute, changeTypePin or
 * changeDeleteIcon runs last decides the text shown.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.custom_menu_bar_chat.view.*

class CustomMenuBarChat(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_menu_bar_chat, this)
    }

    private var isActive: Boolean = false


    // Muted shows the IcMuteChat icon with the unmute label; not muted shows IcNotification with
    // the mute label. Both branches set the same cl45 colour.
    fun changeTypeMute(isMuted: Boolean) {
        if (isMuted) {
            icMute?.apply {
                changeTypeIcon(TypeIconChat.IcMuteChat.typeId)
            }
            icMute?.apply {
                changeColorIcon(colorIcon = ContextCompat.getColor(this@CustomMenuBarChat.context, R.color.cl45))
            }
            this.tvMute?.apply {
                text = this@CustomMenuBarChat.resources.getString(R.string.lb_chat_unmute)
            }
        } else {
            icMute?.apply {
                changeTypeIcon(TypeIconChat.IcNotification.typeId)
            }
            icMute?.apply {
                changeColorIcon(colorIcon = ContextCompat.getColor(this@CustomMenuBarChat.context, R.color.cl45))
            }
            this.tvMute?.apply {
                text = this@CustomMenuBarChat.resources.getString(R.string.lb_text_mute)
            }
        }
    }

    // Pinned shows IcUnPin with the unpin label, and unpinned shows IcPin with the pin label; the
    // colour is cl45 either way.
    fun changeTypePin(isPinned: Boolean) {
        if (isPinned) {
            icPin?.apply {
                changeTypeIcon(TypeIconChat.IcUnPin.typeId)
            }
            icPin?.apply {
                changeColorIcon(colorIcon = ContextCompat.getColor(this@CustomMenuBarChat.context, R.color.cl45))
            }
            this.tvPin?.apply {
                text = this@CustomMenuBarChat.resources.getString(R.string.lb_chat_unpin)
            }
        } else {
            icPin?.apply {
                changeTypeIcon(TypeIconChat.IcPin.typeId)
            }
            icPin?.apply {
                changeColorIcon(colorIcon = ContextCompat.getColor(this@CustomMenuBarChat.context, R.color.cl45))
            }
            this.tvPin?.apply {
                text = this@CustomMenuBarChat.resources.getString(R.string.lb_text_pin)
            }
        }
    }
    fun changeTitle(mute: String, pin: String, hide: String, delete: String) {
        this.tvMute?.text = mute
        this.tvPin?.text = pin
        this.tvHide?.text = hide
        this.tvDelete?.text = delete
    }

    fun showTitle() {
        this.tvMute?.toVisible()
        this.tvPin?.toVisible()
        this.tvHide?.toVisible()
        this.tvDelete?.toVisible()
    }

    // Labels become gone rather than invisible, so they take no space while hidden.
    fun hideTitle() {
        this.tvMute?.toGone()
        this.tvPin?.toGone()
        this.tvHide?.toGone()
        this.tvDelete?.toGone()
    }

    // This overload takes an (Int) -> Unit, so it leaves the bar's own View click listener alone.
    // It sets one listener on each of the four icons, and calling it again replaces all four.
    fun setOnClickListener(callback: (Int) -> Unit) {
        this.icMute?.setOnClickListener { callback.invoke(TYPE_MUTE) }
        this.icPin?.setOnClickListener { callback.invoke(TYPE_PIN) }
        this.icHide?.setOnClickListener { callback.invoke(TYPE_HIDE) }
        this.icDelete?.setOnClickListener { callback.invoke(TYPE_DELETE) }
    }

    fun changeDeleteIcon() {
        // Only the label and icon change; a tap on this icon still reports TYPE_DELETE.
        this.tvDelete?.text = resources.getString(R.string.lb_chat_leave_group)
        this.icDelete?.changeTypeIcon(TypeIconChat.IcLeaveGroup.typeId)
        this.icDelete?.changeColorIcon(colorIcon = ContextCompat.getColor(context, R.color.cl45))
    }

    // Hides the container child, which takes every entry with it.
    override fun hideAllViews() {
        this.clMenuBarContainer?.toGone()
    }

    // These are the values passed to the setOnClickListener callback, one per icon.
    companion object {
        const val TYPE_MUTE = 0
        const val TYPE_PIN = 1
        const val TYPE_HIDE = 2
        const val TYPE_DELETE = 3
    }
}
