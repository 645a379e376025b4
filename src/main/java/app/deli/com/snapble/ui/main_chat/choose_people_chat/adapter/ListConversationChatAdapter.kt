package app.deli.com.snapble.ui.main_chat.choose_people_chat.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.loadAvatarThumb

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The people picked for a new conversation. The adapter shows the caller's list itself, so a
 * removal from that list followed by notifyItemRemoved keeps rows and data in step.
 */
class ListConversationChatAdapter(
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    private var data: MutableList<UserPost> = mutableListOf()

    fun submitList(list: MutableList<UserPost>) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
        ItemConversationViewHolder(createViewFromDynamicLayoutId(R.layout.item_conversation_choose_people, parent))

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as? ItemConversationViewHolder)?.bindData(data[position], position)
    }

    inner class ItemConversationViewHolder(view: View) : CoreViewHolder(view) {
        fun bindData(item: UserPost, position: Int) {
            with(itemView) {
                findViewById<CircleImageView>(R.id.civConversationAvatar)?.loadAvatarThumb(item.getRawStringImage(item.avatar ?: ""))
                findViewById<AppCompatTextView>(R.id.tvConversationName)?.text = item.name
                findViewById<CustomIconChat>(R.id.icConversationRemove)?.setOnClickListener {
                    val currentPosition = adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        listener(itemView, CallBackData(sharingData = data[currentPosition], type = currentPosition), ActionClick.REQUEST_REMOVE_CONVERSATION_CHAT)
                    }
                }
            }
        }
    }
}
