/*
 * Feeds the home chat RecyclerView through an AsyncListDiffer, which copies each submitted list,
 * compares it with the current one in the background and then updates only the rows that changed.
 * Each row's type supplies a layout id, which serves as the view type, and every row is inflated
 * into the same inner view holder. Unread, latest and merchant rows carry LastMessageData and
 * share one binding path, while normal rows carry a Conversation and map its fields onto the same
 * views. Both paths end in bindRow for image and text, a click handler that asks the listener to
 * open the chat, and a long-press popup built by showMenu.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.group_chat_setting.custom.CustomDetailGroupChat
import app.deli.com.snapble.ui.main.group_chat_setting.custom.SizeDetailGroupImage
import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListChatData
import app.deli.com.snapble.ui.main_chat.home_chat.view_holder.BaseHomeChatViewHolder
import app.deli.com.snapble.util.CommonUtils

/**
 * The home chat list. Rows are told apart by postIdViaType and redrawn when isSameContent changes.
 * A tap opens the chat; a long press offers mute, pin, hide and delete, reported as ACTION_MENU_CHAT
 * with the menu index as position and the row's current flag as data.
 */
class ListChatAdapter(
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    /**
     * The differ owns the displayed list, and the item count, view type and binding all read
     * differ.currentList, so rows change only through submitList.
     */
    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ItemListChatData>() {
        override fun areItemsTheSame(oldItem: ItemListChatData, newItem: ItemListChatData) =
            oldItem.postIdViaType == newItem.postIdViaType

        // When this returns true the row is not rebound, so a row whose isSameContent is unchanged
        // keeps its old text even if other fields differ.
        override fun areContentsTheSame(oldItem: ItemListChatData, newItem: ItemListChatData) =
            oldItem.isSameContent == newItem.isSameContent
    })

    /**
     * toList hands the differ a copy, so later edits to the caller's mutable list cannot change
     * what is being compared. AsyncListDiffer would also ignore the same list object submitted a
     * second time.
     */
    fun submitList(list: MutableList<ItemListChatData>) = differ.submitList(list.toList())

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Because the layout id is the view type, onCreateViewHolder receives a layout id and inflates
     * it directly.
     */
    override fun getItemViewType(position: Int): Int = differ.currentList[position].type.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
        ItemHomeChatViewHolder(createViewFromDynamicLayoutId(viewType, parent))

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // A holder of any other class is left unbound.
        val holderChat = holder as? ItemHomeChatViewHolder ?: return
        // Row kinds not matched below fall through to the empty branch and are not bound here.
        when (val item = differ.currentList[position]) {
            is ItemListChatData.ItemUnread -> holderChat.bindUnreadData(item.data, listener, position)
            is ItemListChatData.ItemLastest -> holderChat.bindLastestData(item.data, listener, position)
            is ItemListChatData.ItemMerchant -> holderChat.bindMerchantData(item.data, listener, position)
            is ItemListChatData.ItemNormal -> holderChat.bindNormalData(item.data, position)
            else -> {
            }
        }
    }

    /**
     * The holder is inner so that its click and menu handlers can reach the adapter's listener.
     */
    inner class ItemHomeChatViewHolder(view: View) : BaseHomeChatViewHolder(view) {

        /**
         * Unread, latest and merchant rows bind identically through bindLastMessage.
         */
        override fun bindUnreadData(data: LastMessageData, listener: (view: View, data: CallBackData, click: ActionClick) -> Unit, pos: Int) =
            bindLastMessage(data, pos)

        override fun bindLastestData(data: LastMessageData, listener: (view: View, data: CallBackData, click: ActionClick) -> Unit, pos: Int) =
            bindLastMessage(data, pos)

        override fun bindMerchantData(data: LastMessageData, listener: (view: View, data: CallBackData, click: ActionClick) -> Unit, pos: Int) =
            bindLastMessage(data, pos)

        /**
         * A missing avatar becomes an empty string before getRawStringImage, and a null name or
         * content shows as empty text.
         */
        private fun bindLastMessage(data: LastMessageData, pos: Int) {
            bindRow(
                data.getRawStringImage(data.target?.avatar ?: ""), data.target?.name, data.last_message?.content,
                data.time, data.num_unread.toLong()
            )
            // Reports the conversation id, the target type and the target to the listener as an
            // open-chat action.
            itemView.setOnClickListener {
                listener(itemView, CallBackData(value1 = data.conversationId, type = data.target_type, data = data.target), ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER)
            }
            // Null mute, pin and secret flags count as 0. Returning true consumes the long press,
            // so no click follows it.
            itemView.setOnLongClickListener {
                showMenu(data, data.isMuted ?: 0, data.isPined ?: 0, data.is_secret ?: 0, pos)
                true
            }
        }

        /**
         * The time is lastMessage.actionTime when present, and otherwise updatedAt. For example, a
         * conversation with no last message shows its update time.
         */
        fun bindNormalData(data: Conversation, pos: Int) {
            bindRow(data.to?.avatar, data.to?.name, data.lastMessage?.body, data.lastMessage?.actionTime ?: data.updatedAt, data.unreadMgs)
            itemView.setOnClickListener {
                // The whole Conversation is sent as data, whereas LastMessageData rows send only
                // their target.
                listener(itemView, CallBackData(value1 = data.id, type = data.type, data = data), ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER)
            }
            itemView.setOnLongClickListener {
                // Here the hidden flag fills the third menu slot, which the secret flag fills for
                // LastMessageData rows.
                showMenu(data, data.isMute, data.isPin, data.isHidden, pos)
                true
            }
        }

        /**
         * Each view is looked up by id and skipped when the layout lacks it, so row layouts may
         * leave some of these views out.
         */
        private fun bindRow(avatar: String?, name: String?, content: String?, time: Long, unread: Long) {
            with(itemView) {
                findViewById<CustomDetailGroupChat>(R.id.csGroupHomeChat)?.loadSingleImage(avatar, SizeDetailGroupImage.Chat.size)
                findViewById<AppCompatTextView>(R.id.tvHomeChatName)?.text = name
                findViewById<AppCompatTextView>(R.id.tvHomeChatContent)?.text = content
                // A time of 0 or less shows blank instead of a formatted date.
                findViewById<AppCompatTextView>(R.id.tvHomeChatTime)?.text = if (time > 0) CommonUtils.formatTimeFromMillis(time) else ""
                // An unread count of 0 clears the badge, and a count of 3 shows "3".
                findViewById<AppCompatTextView>(R.id.tvHomeChatUnread)?.text = if (unread > 0) unread.toString() else ""
            }
        }

        /**
         * Menu index is the dialog key of HomeChatFragment.showCustomDialogByKey: 0 mute, 1 pin,
         * 2 hide, 3 delete.
         */
        private fun showMenu(row: Any, mute: Int, pin: Int, hidden: Int, pos: Int) {
            // Delete has no state, so its slot holds 0. For example, choosing index 1 on a pinned
            // row reports data 1.
            val flags = intArrayOf(mute, pin, hidden, 0)
            // A new popup is built on every long press and anchored to the row.
            PopupMenu(itemView.context, itemView).apply {
                // Each item's id and order both equal its list index, which is what
                // flags[it.itemId] and the reported position rely on.
                listOf(R.string.lb_mute_conversation, R.string.lb_pin_conversation, R.string.lb_chat_hide, R.string.lb_chat_delete)
                    .forEachIndexed { index, title -> menu.add(0, index, index, title) }
                setOnMenuItemClickListener {
                    // The row goes out as sharingData, so the receiver gets either a
                    // LastMessageData or a Conversation and must check which it is.
                    listener(itemView, CallBackData(position = it.itemId, data = flags[it.itemId], sharingData = row), ActionClick.ACTION_MENU_CHAT)
                    true
                }
                show()
            }
        }
    }
}
