/*
 * Renders the recently-joined panel of an event detail list: a heading with the joined count and a
 * horizontal row of joined users, which can end in a see-all item. Each bind rebuilds the holder's
 * `listJoined` list from the response's users. It then either creates a `ListRecentlyJoinAdapter`
 * over that same list or tells the existing adapter to refresh. The list and the adapter must
 * therefore stay the same objects across binds.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventJoinedData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.ListRecentlyJoinAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListRecentlyJoinContainerData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemRecentlyJoinViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    /**
     * Backing list owned by this holder and handed to the adapter; it is cleared and refilled in
     * place rather than replaced, which is how the adapter sees each new set of rows.
     */
    private var listJoined: MutableList<ItemListRecentlyJoinContainerData> = mutableListOf()
    private lateinit var recentlyJoinAdapter: ListRecentlyJoinAdapter

    /**
     * When `users` is empty, both views are hidden and the list stays empty, so the next bind
     * takes the adapter-creation branch again.
     */
    override fun bindRecentlyJoinData(
        numUserJoined: Int,
        data: EventJoinedData,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.let { v ->
            // The list is rebuilt on every bind; the adapter is set up on the first bind that
            // leaves rows and only refreshed on later ones
            val isSetUp = listJoined.isNotEmpty()
            listJoined.clear()
            if (data.users.isNotEmpty()) {
                v.findViewById<AppCompatTextView>(R.id.tvJoin)?.toVisible()
                v.findViewById<RecyclerView>(R.id.rvJoined)?.toVisible()

                listJoined.addAll(convertDataToUI(data.users))
                val pagination = data.pagination
                // A see-all row is appended only when the pagination reports more than one page.
                // For example, 5 users with total_page 3 give 6 rows, the last carrying the same 5
                // users, while total_page 1 or a null pagination gives 5 rows.
                if (pagination != null && pagination.total_page > 1) {
                    listJoined.add(ItemListRecentlyJoinContainerData.ItemRecentlyJoinSeeAll(data.users))
                }

            } else {
                v.findViewById<AppCompatTextView>(R.id.tvJoin)?.toGone()
                v.findViewById<RecyclerView>(R.id.rvJoined)?.toGone()
            }

            // Title text plus the joined count in brackets, formatted by
            // `CustomNumberFormat.formatLongNumber`.
            v.findViewById<AppCompatTextView>(R.id.tvJoin)?.text = "${v.resources.getString(R.string.lb_title1_panel_recent_joined)} (${CustomNumberFormat.formatLongNumber(numUserJoined)})"
            if (isSetUp) {
                recentlyJoinAdapter.notifyDataSetChanged()
            } else {
                // The adapter is given `listJoined` itself, which later binds refill.
                recentlyJoinAdapter = ListRecentlyJoinAdapter(listJoined, listener)
                v.findViewById<RecyclerView>(R.id.rvJoined)?.apply {
                    setRecycledViewPool(recycledViewPool)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = recentlyJoinAdapter
                    // With no item animator, the full refresh after notifyDataSetChanged happens
                    // without change animations.
                    itemAnimator = null
                }
            }
        }
    }

    private fun convertDataToUI(user: List<TargetData>): MutableList<ItemListRecentlyJoinContainerData> {
        val result = mutableListOf<ItemListRecentlyJoinContainerData>()
        result.addAll(user.map { d -> ItemListRecentlyJoinContainerData.ItemRecentlyJoin(d) })
        return result
    }

}
