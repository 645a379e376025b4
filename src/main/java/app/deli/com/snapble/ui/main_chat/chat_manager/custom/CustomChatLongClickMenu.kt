/*
 * Builds a long-press menu for chat messages by inflating view_long_click_menu into this
 * CustomView. Callers attach one callback per row with setAction, then trim the visible rows with
 * the disable and enable methods. setAction only registers listeners and never changes visibility.
 * Every method looks up its rows by id on each call instead of caching them, which works because
 * the constructor inflates the layout first.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomChatLongClickMenu : CustomView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // later findViewById calls find them.
        FrameLayout.inflate(context, R.layout.view_long_click_menu, this)
    }

    override fun hideAllViews() {

    }

    /**
     * Calling this again replaces the earlier listener on each row, because a view holds only one
     * click listener.
     */
    fun setAction(reply: () -> Unit,
                  forward: () -> Unit,
                  copy: () -> Unit,
                  remove: () -> Unit,
                  dismiss: () -> Unit,
                  pin: () -> Unit,
                  edit: () -> Unit) {
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuReply)
            ?.setOnClickListener {
                reply()
            }

        findViewById<LinearLayoutCompat>(R.id.lnChatMenuForward)
            ?.setOnClickListener {
                forward()
            }

        findViewById<LinearLayoutCompat>(R.id.lnChatMenuCopy)
            ?.setOnClickListener {
                copy()
            }

        findViewById<LinearLayoutCompat>(R.id.lnChatMenuRemove)
            ?.setOnClickListener {
                remove()
            }

        findViewById<LinearLayoutCompat>(R.id.lnChatMenuPin)
            ?.setOnClickListener {
                pin()
            }

        findViewById<LinearLayoutCompat>(R.id.lnChatMenuEdit)
            ?.setOnClickListener {
                edit()
            }

        // Dismiss is wired only to the containerMenuReply container. Tapping a row runs just that
        // row's callback, so it must close the menu itself if that is needed.
        findViewById<ConstraintLayout>(R.id.containerMenuReply)
            ?.setOnClickListener {
                dismiss()
            }
    }

    /**
     * Hides the remove and edit rows and leaves reply, forward, copy and pin untouched.
     */
    fun displayMenuModifiedOtherMessage() {
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuRemove)
            ?.apply {
                toGone(this)
            }
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuEdit)
            ?.apply {
                toGone(this)
            }
    }

    fun disableRemove() {
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuRemove)
            .apply {
                toGone(this)
            }
    }


    fun disablePin() {
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuPin)
            .apply {
                toGone(this)
            }
    }

    fun disableEdit() {
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuEdit)
            .apply {
                toGone(this)
            }
    }

    /**
     * Cuts the menu down to the remove row. The other five rows go through toGone and remove goes
     * through toVisible, so remove reappears even if disableRemove or
     * displayMenuModifiedOtherMessage hid it earlier.
     */
    fun enableDeteleOnly() {
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuReply)
            .apply {
                toGone(this)
            }
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuForward)
            .apply {
                toGone(this)
            }
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuCopy)
            .apply {
                toGone(this)
            }
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuPin)
            .apply {
                toGone(this)
            }
        findViewById<LinearLayoutCompat>(R.id.lnChatMenuEdit)
            ?.apply {
                toGone(this)
            }

        findViewById<LinearLayoutCompat>(R.id.lnChatMenuRemove)
            .apply {
                toVisible(this)
            }
    }
}
