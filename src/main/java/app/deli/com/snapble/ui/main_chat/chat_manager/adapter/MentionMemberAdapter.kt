/*
 * Shows the chat members that can be mentioned and narrows them as the user types, using Android's
 * Filter. users holds the full list and is never reassigned, while allMember is the list actually
 * shown; it starts as users and is replaced in publishResults after each filter pass.
 * performFiltering does the matching on a worker thread. publishResults then swaps allMember on
 * the UI thread and redraws. Tapping a row sends CHAT_MENTION_MEMBER_CLICK with that member in
 * CallBackData.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.adapter

import android.icu.text.Normalizer2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.loadImage

import de.hdodenhof.circleimageview.CircleImageView

class MentionMemberAdapter(
    val users: List<UserPost>,
    val onClickItem: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter(), Filterable {


    /**
     * Created on the first getFilter call and reused afterwards, so every filter request goes
     * through one instance.
     */
    private var memberFilter: MemberFilter? = null

    /**
     * getItemCount and onBindViewHolder index into this list rather than users, so positions
     * always refer to the filtered list.
     */
    private var allMember: List<UserPost> = users

    override fun getItemCount() = allMember.size

    /**
     * The cast holds because onCreateViewHolder creates only MentionMemberViewHolder.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as MentionMemberViewHolder).bindItems(allMember[position], onClickItem)

    }

    class MentionMemberViewHolder(itemView: View) : CoreViewHolder(itemView) {
        fun bindItems(
            user: UserPost,
            onClickItem: (View, CallBackData, ActionClick) -> Unit
        ) {
            with(itemView) {
                // An entry whose uuid is "-1" shows the fixed ic_member_chat drawable instead of
                // an avatar.
                if (user.uuid == "-1") {
                    this.findViewById<CircleImageView>(R.id.imgChatMentionMember).loadImage(R.drawable.ic_member_chat) {}
                } else {
                    // temp is null when avatar is null. A null or blank temp falls back to
                    // img_default_avatar.
                    val temp = user.avatar?.let { user.getRawStringImage(it) }
                    if (temp.isNullOrBlank()) {
                        this.findViewById<CircleImageView>(R.id.imgChatMentionMember).loadImage(
                            R.drawable.img_default_avatar
                        ) {}
                    } else {
                        this.findViewById<CircleImageView>(R.id.imgChatMentionMember).loadImage(temp) {}
                    }
                }
                this.findViewById<AppCompatTextView>(R.id.tvChatMentionMemberName).text = user.name

                // The whole row is clickable, and the lambda captures the user from this bind.
                this.setOnClickListener {
                    onClickItem(
                        itemView,
                        CallBackData(
                            user = user
                        ),
                        ActionClick.CHAT_MENTION_MEMBER_CLICK
                    )
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mention_member, parent, false)
        return MentionMemberViewHolder(view)
    }

    override fun getFilter(): Filter {
        if (memberFilter == null) {
            memberFilter = MemberFilter()
        }
        return memberFilter!!
    }

    inner class MemberFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null or blank query restores the full users list.
            if (constraint.isNullOrBlank()) {
                filterResults.values = users
                filterResults.count = users.size
            } else {
                val result = ArrayList<UserPost>()
                // Name and query are both trimmed, NFD-normalized and compared as a
                // case-insensitive substring. For example, "jo" matches "Jonas". NFD splits an
                // accented letter into a base letter plus a mark, so the query "e" also matches a
                // name containing "é".
                users.forEach { member ->
                    if (Normalizer2.getNFDInstance()
                            .normalize(member.name.trim()).contains(
                                Normalizer2.getNFDInstance()
                                    .normalize(constraint.trim()), true
                            )
                    ) {
                        result.add(member)
                    }
                }
                filterResults.values = result
                filterResults.count = result.size
            }
            return filterResults
        }


        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // If results or its values are null, or values is not a list, the full users list is
            // shown again.
            allMember = results?.values as? MutableList<UserPost> ?:  users
            // The whole list is refreshed because a filter pass can change any or all of the
            // items.
            notifyDataSetChanged()
        }
    }

}
