/*
 * Shows a fixed list of users as avatar tiles and reports a tap on an avatar to the caller through
 * onClickItem. The callback receives the row view, the user's uuid wrapped in CallBackData, and
 * ActionClick.DETAIL_OPEN_PROFILE_OTHER. onCreateViewHolder always inflates item_list_seen_user
 * into a RequestFollowViewHolder, and the bind step relies on this when it casts the holder.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage

class ListSeenUserAdapter(val data: List<UserPost>, private val onClickItem: (item: View, data: CallBackData, actionClick: ActionClick) -> Unit) : CoreAdapter() {

    class RequestFollowViewHolder(itemView: View) : CoreViewHolder(itemView) {

        fun bindItems(item: UserPost) {
            itemView.run {
                // Users without an avatar skip loading. The 240 size is used both to pick the URL
                // variant and as the requested load size.
                item.avatar?.let { avatar ->
                    val url = item.getRawStringImage(avatar, TypeImageSize.Value240)
                    findViewById<CustomShimmerImage>(R.id.civAvatar)?.loadImage(url, TypeImageSize.Value240.size)
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the element's hashCode, so two elements with equal hash codes share an id.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return RequestFollowViewHolder(createViewFromDynamicLayoutId(R.layout.item_list_seen_user, parent))
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as RequestFollowViewHolder).bindItems(data[position])
        val itemView = holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatar)
        // Only the avatar takes clicks. The listener captures the bound position and reads the
        // element at that index when tapped.
        itemView?.defineSetOnClick {
            onClickItem.invoke(holder.itemView, CallBackData(data[position].uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
        }
    }
}
