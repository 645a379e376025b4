/*
 * Adapter that binds each ChildGroupMemberData through CoreMemberAdapter's ViewHolderMember and
 * passes row taps, with the tapped view, to onClickItem.
 */
package app.deli.com.snapble.ui.main.search_member

import android.view.View

import app.deli.com.snapble.data.network.response.ChildGroupMemberData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.core.adapter.CoreMemberAdapter

class ListTagMembersAdapter(
    val data: MutableList<ChildGroupMemberData>,
    private  val onClickItem: (View, ChildGroupMemberData) -> Unit
) : CoreMemberAdapter() {

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ViewHolderMember).apply {
            bindItems(data[position])
            itemView.setOnClickListener {
                // The member is read from data at tap time using the position captured at binding,
                // so it is whatever sits at that index when the row is tapped.
                onClickItem(it, data[position])
            }
        }
    }
}
