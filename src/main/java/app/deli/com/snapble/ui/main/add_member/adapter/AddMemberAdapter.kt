package app.deli.com.snapble.ui.main.add_member.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.add_member.view_holder.ItemAddMemberViewHolder

/**
 * Members of a group. The adapter shows the caller's list itself, so later changes to that list
 * show after a notify. singleSelection marks the XMPP group list, where only an owner
 * (updateOwner) may remove members.
 */
class AddMemberAdapter(
    private val singleSelection: Boolean = false,
    private val updateOwner: Boolean? = false,
    private val actionClick: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    private var data: MutableList<UserPost> = mutableListOf()

    fun submitList(list: MutableList<UserPost>) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
        ItemAddMemberViewHolder(createViewFromDynamicLayoutId(R.layout.item_add_member, parent), singleSelection, updateOwner)

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as? ItemAddMemberViewHolder)?.bindAddMemberData(data[position], position, actionClick)
    }
}
