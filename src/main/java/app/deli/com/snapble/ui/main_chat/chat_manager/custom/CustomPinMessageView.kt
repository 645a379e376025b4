/*
 * Shows a chat's pinned messages as a panel that switches between a collapsed row showing the
 * first pin and an expanded, scrollable list of all pins. The constructor inflates the layout and
 * wires the toggle. updateList must then be called to fill the titles, the collapsed row and the
 * list adapter. Both the arrow button and the expanded title drive one toggle, which turns the
 * arrow and swaps visibility through updateExpand or updateCollapse. Every tap on a pin, in either
 * state, goes to the caller's callback as a CallBackData plus an ActionClick.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class CustomPinMessageView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        // The layout is attached to this view first, because initView looks up its children by id
        // and would find none before inflation.
        inflate(context, R.layout.view_chat_pin_msg, this)
        initView()
    }

    private fun initView() {
        // Each click adds 180 degrees to the arrow's rotation, so the arrow flips direction in
        // step with the expand and collapse branches below.
        findViewById<AppCompatImageView>(R.id.btnShowHideChatPin)?.setOnClickListener { view ->
            view.animate().rotationBy(180f).start()
            val rcvChatPinContent = findViewById<RecyclerView>(R.id.rcvChatPinContent)
            // Expand only when the list exists and is currently hidden; otherwise collapse
            if (rcvChatPinContent != null && rcvChatPinContent.visibility != View.VISIBLE) {
                // The delayed transition starts before updateExpand changes visibility, so the
                // list slides in from the top over 600 ms. Collapsing has no transition and hides
                // the list at once.
                Slide(Gravity.TOP).apply {
                    duration = 600
                    addTarget(findViewById<RecyclerView>(R.id.rcvChatPinContent))
                    interpolator = DecelerateInterpolator()
                    TransitionManager.beginDelayedTransition(this@CustomPinMessageView, this)
                }

                updateExpand()
            } else {
                findViewById<RecyclerView>(R.id.rcvChatPinContent)?.toGone()
                updateCollapse()
            }
        }
        // Tapping the expanded title simulates a tap on the arrow, which keeps the arrow's
        // rotation and the panel state in sync.
        findViewById<AppCompatTextView>(R.id.tvChatPinTitleEx)?.setOnClickListener {
            findViewById<AppCompatImageView>(R.id.btnShowHideChatPin)?.performClick()
        }
    }

    private fun updateExpand() {
        findViewById<RecyclerView>(R.id.rcvChatPinContent)?.toVisible()
        findViewById<AppCompatTextView>(R.id.tvChatPinTitleEx)?.toVisible()
        findViewById<LinearLayoutCompat>(R.id.lnChatPinCollapse)?.toGone()
    }

    private fun updateCollapse() {
        findViewById<RecyclerView>(R.id.rcvChatPinContent)?.toGone()
        findViewById<AppCompatTextView>(R.id.tvChatPinTitleEx)?.toGone()
        findViewById<LinearLayoutCompat>(R.id.lnChatPinCollapse)?.toVisible()
    }

    /**
     * Switches straight to the collapsed row, without the slide or the arrow rotation that the
     * toggle performs.
     */
    fun hideView() {
        updateCollapse()
    }

    /**
     * Precondition: list must hold at least one item, because the collapsed row reads list[0].
     * Both titles format the pin count into string resources, so with 3 pins each title receives
     * 3.
     */
    fun updateList(
        list: MutableList<ChatData>,
        callback: (View, CallBackData, ActionClick) -> Unit
    ) {

        findViewById<AppCompatTextView>(R.id.tvChatPinTitleEx)?.let {
            it.text = String.format(
                Locale.getDefault(), resources.getString(R.string.lb_pin_list_title), list.size
            )
        }

        findViewById<AppCompatTextView>(R.id.lbChatPinTitleCo)?.let {
            it.text = String.format(
                Locale.getDefault(), resources.getString(R.string.lb_pin_title), list.size
            )
        }

        // A pin without visible text falls back to its content type with a capital first letter,
        // so image becomes Image. If both are missing, the label is set to null.
        findViewById<AppCompatTextView>(R.id.lbChatPinContent)?.let {
            it.text =
                if (!list[0].text.isNullOrBlank()) list[0].text else list[0].content_type?.capitalize()
        }

        // The collapsed row always selects the first pin of the list passed to this call.
        findViewById<LinearLayoutCompat>(R.id.lnChatPinCollapse)?.setOnClickListener {
            callback.invoke(
                findViewById<LinearLayoutCompat>(R.id.lnChatPinCollapse), CallBackData(
                    data = list[0]
                ), ActionClick.CHAT_SELECT_PIN_MSG
            )
        }

        // A new adapter is built on every call. Removing the item animator stops change animations
        // when rows rebind.
        findViewById<RecyclerView>(R.id.rcvChatPinContent)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = AdapterChatPinList(list, callback)
            itemAnimator = null
        }
    }

    /**
     * Holds the caller's list by reference and gives every row the same callback.
     */
    class AdapterChatPinList(
        private val listPin: MutableList<ChatData>,
        val callback: (View, CallBackData, ActionClick) -> Unit
    ) : CoreAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.CoreViewHolder {
            return ItemHolderChatPinMsg(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_chat_pin_message, parent, false)
            )
        }

        /**
         * The cast holds because onCreateViewHolder only creates ItemHolderChatPinMsg.
         */
        override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
            (holder as ItemHolderChatPinMsg).onBindData(listPin[position], callback)
        }

        override fun getItemCount(): Int {
            return listPin.size
        }
    }

    class ItemHolderChatPinMsg(v: View) : CoreAdapter.CoreViewHolder(v) {
        /**
         * A null item leaves the row untouched. The clear button reports CHAT_UN_PIN_MSG with the
         * button as the view. Tapping the text reports CHAT_SELECT_PIN_MSG with the whole row,
         * since this inside with refers to itemView.
         */
        fun onBindData(data: ChatData?, callback: (View, CallBackData, ActionClick) -> Unit) {
            with(itemView) {
                data?.let {
                    findViewById<AppCompatTextView>(R.id.lbChatPinContentItem)?.text =
                        if (!data.text.isNullOrBlank()) data.text else data.content_type?.capitalize()

                    findViewById<CircleImageView>(R.id.btnChatClearPin)?.setOnClickListener {
                        callback.invoke(
                            findViewById<CircleImageView>(R.id.btnChatClearPin), CallBackData(
                                data = data
                            ), ActionClick.CHAT_UN_PIN_MSG
                        )
                    }

                    findViewById<AppCompatTextView>(R.id.lbChatPinContentItem).setOnClickListener {
                        callback.invoke(
                            this, CallBackData(
                                data = data
                            ), ActionClick.CHAT_SELECT_PIN_MSG
                        )
                    }
                }
            }
        }
    }
}
