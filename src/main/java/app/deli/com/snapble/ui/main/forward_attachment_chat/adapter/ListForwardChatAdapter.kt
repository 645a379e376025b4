/*
 * Shows a mixed list of rooms, user posts and conversations in one row layout, each row with a
 * name, an avatar and a remove icon. submitList hands the list to an AsyncListDiffer and then asks
 * for a full redraw. Item count, ids and binding all read differ.currentList. Binding chooses the
 * name and image source by the item's runtime type. A tap on the remove icon reports the row's
 * view, position and item to the listener with REQUEST_ACTION_REMOVE_SELECT_FORWARD.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms
import app.deli.com.snapble.ui.main.group_chat_setting.custom.CustomDetailGroupChat
import app.deli.com.snapble.ui.main.group_chat_setting.custom.SizeDetailGroupImage
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat

class ListForwardChatAdapter(
    private val listener: (View, CallBackData, ActionClick) -> Unit,
) : CoreAdapter() {
    /**
     * Items match only when both have the same type and the same key for that type: targetId for
     * Rooms, uuid for UserPost, id for Conversation. Any other pair, including a Rooms next to a
     * UserPost, never matches.
     */
    private val differCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is Rooms && newItem is Rooms -> {
                    oldItem.targetId == newItem.targetId
                }
                oldItem is UserPost && newItem is UserPost -> {
                    oldItem.uuid == newItem.uuid
                }
                oldItem is Conversation && newItem is Conversation -> {
                    oldItem.id == newItem.id
                }
                else -> false
            }
        }

        // Contents are judged by the same keys as identity. Two items with one key therefore count
        // as unchanged to the differ, even if their name or avatar differ.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is Rooms && newItem is Rooms -> {
                    oldItem.targetId == newItem.targetId
                }
                oldItem is UserPost && newItem is UserPost -> {
                    oldItem.uuid == newItem.uuid
                }
                oldItem is Conversation && newItem is Conversation -> {
                    oldItem.id == newItem.id
                }
                else -> false
            }
        }
    }
    /**
     * The differ keeps the current list and computes changes between submitted lists. It reports
     * those changes to this adapter.
     */
    private val differ = AsyncListDiffer(this, differCallback)

    fun submitList(data: List<Any>) {
        differ.submitList(data)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the item's hashCode. Items that are equal under their own equals share
        // an id.
        return differ.currentList[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        // viewType is a layout resource id, and getItemViewType always returns the same one. So
        // every holder made here is an ItemForwardChatViewHolder.
        val view = createViewFromDynamicLayoutId(layoutId = viewType, parent = parent)
        return ItemForwardChatViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: CoreViewHolder,
        position: Int,
    ) {
        // Bind reads from the differ's current list, the same list that getItemCount sizes.
        // Position and item therefore come from one source.
        val item = differ.currentList[position]
        (holder as? ItemForwardChatViewHolder)?.bindConversationData(
            data = item,
            position = position,
            listener = listener,
        )
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_forward_conversation_chat_container
    }

    inner class ItemForwardChatViewHolder(view: View) : CoreViewHolder(view) {

        fun bindConversationData(
            data: Any,
            position: Int,
            listener: (View, CallBackData, ActionClick) -> Unit,
        ) {
            // Inside with(itemView), each findViewById searches this row's view only.
            with(itemView) {
                val icFrgFwdRemove = findViewById<CustomIconChat>(R.id.icFrgFwdRemove)
                // The click listener is set again on every bind and replaces the old one. A tap
                // reports the position and item captured at the most recent bind.
                icFrgFwdRemove?.setOnClickListener {
                    defaultHandleClickItem {
                        listener.invoke(
                            itemView,
                            CallBackData(
                                position = position,
                                data = data
                            ),
                            ActionClick.REQUEST_ACTION_REMOVE_SELECT_FORWARD,
                        )
                    }
                }

                when (data) {
                    is Rooms -> {
                        // A null target leaves the name empty and skips the group image load.
                        findViewById<AppCompatTextView>(R.id.tvFrgFwdSuggestionName).text =
                            data.target?.name ?: ""

                        data.target?.let {
                            // Rooms use the group image loader at Small size. The other two types
                            // use the single image loader at Medium size.
                            findViewById<CustomDetailGroupChat>(R.id.csFrgFwdGroupChat)?.loadGroupImage(
                                it,
                                it.getAvatarGroupImage(it.avatar),
                                SizeDetailGroupImage.Small.size,
                            )
                        }
                    }

                    is UserPost -> {
                        findViewById<AppCompatTextView>(R.id.tvFrgFwdSuggestionName).text =
                            data.name
                        // A null avatar is replaced before getRawStringImage builds the image
                        // source.
                        findViewById<CustomDetailGroupChat>(R.id.csFrgFwdGroupChat)?.loadSingleImage(
                            data.getRawStringImage(data.avatar ?: ""),
                            SizeDetailGroupImage.Medium.size,
                        )
                    }

                    is Conversation -> {
                        // Name and avatar come from the conversation's to field. A null to passes
                        // null both to the text and to loadSingleImage.
                        findViewById<AppCompatTextView>(R.id.tvFrgFwdSuggestionName).text =
                            data.to?.name
                        findViewById<CustomDetailGroupChat>(R.id.csFrgFwdGroupChat)?.loadSingleImage(
                            data.to?.avatar,
                            SizeDetailGroupImage.Medium.size,
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
