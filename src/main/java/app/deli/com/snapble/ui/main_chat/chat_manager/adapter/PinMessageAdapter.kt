/*
 * Shows a list of pinned chat messages, one row each, and reports taps on a row back to the caller
 * through the onClickItem callback. onCreateViewHolder inflates the same pin-message layout for
 * every row. onBindViewHolder then passes the message at that position to ViewHolder.bindData.
 * bindData fills the title, description and icon and wires the two click targets. The adapter owns
 * no selection or pin state. Unpinning and jumping to a message are left to whoever receives the
 * ActionClick.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils

/**
 * The data property is a var, so the caller can swap in a new list. getItemCount and
 * onBindViewHolder read it directly, which means rows reflect the new list only after the adapter
 * is told to redraw.
 */
class PinMessageAdapter(
    var data: List<DataMessage>,
    val onClickItem: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {
    override fun getItemCount(): Int = data.size

    /**
     * Only holders of this adapter's own ViewHolder type are bound; any other CoreViewHolder is
     * left as it was.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        if (holder is ViewHolder)
            holder.bindData(data[position], position, onClickItem)
    }

    /**
     * viewType is ignored, so each row uses the item_pin_message layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pin_message, parent, false))
    }

    inner class ViewHolder(itemView: View) : CoreViewHolder(itemView) {
        fun bindData(
            message: DataMessage,
            position: Int,
            onClickItem: (View, CallBackData, ActionClick) -> Unit
        ) {
            // The message body becomes the row title. The content line is the localized pin
            // description followed by a space and the header's name.
            itemView.findViewById<AppCompatTextView>(R.id.lbChatPinTitleCo).text = message.body
            itemView.findViewById<AppCompatTextView>(R.id.lbChatPinContent).text =
                itemView.context?.getString(R.string.lb_description_pin_message) + " " + message.header?.name
            itemView.findViewById<ImageView>(R.id.imgIcon).setImageResource(
                ChatUtils.handleIconPinMessage(message.contentType?.type)
            )

            // The remove button sends UN_PIN_MESSAGE with the position captured at bind time. For
            // example, a tap on the third row sends position 2 until that row is bound again.
            itemView.findViewById<AppCompatImageView>(R.id.btnRemove).setOnClickListener {
                onClickItem.invoke(
                    it,
                    CallBackData(data = message, position = position),
                    ActionClick.UN_PIN_MESSAGE
                )
            }
            // Tapping the row body sends CHAT_POSITION_PIN_MESSAGE with only the message, without
            // a position.
            itemView.findViewById<LinearLayoutCompat>(R.id.lnChatPinCollapse).setOnClickListener {
                onClickItem.invoke(
                    it,
                    CallBackData(data = message),
                    ActionClick.CHAT_POSITION_PIN_MESSAGE
                )
            }
        }
    }
}
