/*
 * Lists group members for handing over the admin role, one ItemSelectAdminViewHolder row per
 * member, and sends row clicks to the listener passed in at construction.
 */
package app.deli.com.snapble.ui.main.select_admin.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.select_admin.view_holder.ItemSelectAdminViewHolder

/**
 * Members a leaving admin can hand the group to. The adapter shows the caller's list itself.
 */
class SelectAdminAdapter(
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    private var data: MutableList<UserPost> = mutableListOf()

    fun submitList(list: MutableList<UserPost>) {
        // The caller's list is kept as given, so the caller's later edits to it show on the next
        // redraw.
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
        ItemSelectAdminViewHolder(createViewFromDynamicLayoutId(R.layout.item_select_admin, parent))

    /**
     * The holder gets the row position along with the member and the listener.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as? ItemSelectAdminViewHolder)?.bindAdminData(data[position], position, listener)
    }
}
