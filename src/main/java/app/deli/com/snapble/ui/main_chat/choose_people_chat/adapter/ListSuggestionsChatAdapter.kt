package app.deli.com.snapble.ui.main_chat.choose_people_chat.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeBackgroundChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.loadAvatarThumb

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Suggested people for a new conversation. A tap on an unselected row asks to add the person, a
 * tap on a selected row asks to remove them; the row position travels in type.
 */
class ListSuggestionsChatAdapter(
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    private var data: MutableList<UserPost> = mutableListOf()

    fun submitList(list: MutableList<UserPost>) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
        ItemSuggestionViewHolder(createViewFromDynamicLayoutId(R.layout.item_filter_chat_group, parent))

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as? ItemSuggestionViewHolder)?.bindData(data[position], position)
    }

    inner class ItemSuggestionViewHolder(view: View) : CoreViewHolder(view) {
        fun bindData(item: UserPost, position: Int) {
            with(itemView) {
                findViewById<CircleImageView>(R.id.civGroupMember)?.loadAvatarThumb(item.getRawStringImage(item.avatar ?: ""))
                findViewById<AppCompatTextView>(R.id.tvGroupMemberName)?.text = item.name
                findViewById<CustomIconChat>(R.id.icGroupMemberCheck)?.apply {
                    if (item.is_selected) {
                        changeTypeIcon(TypeIconChat.IcActived.typeId)
                        setBackgroundIcon(TypeBackgroundChat.TypeDeepBlue.typeId)
                    } else {
                        changeTypeIcon(0)
                        setBackgroundIcon(TypeBackgroundChat.TypeCornerDeepBlue.typeId)
                    }
                }
                setOnClickListener {
                    listener(
                        itemView, CallBackData(sharingData = item, type = position),
                        if (item.is_selected) ActionClick.REQUEST_REMOVE_CONVERSATION_SUGGESTION
                        else ActionClick.REQUEST_ADD_CONVERSATION_CHAT
                    )
                }
            }
        }
    }
}
