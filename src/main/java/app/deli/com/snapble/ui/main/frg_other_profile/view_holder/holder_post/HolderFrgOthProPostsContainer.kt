/*
 * Hosts a nested two-column grid of another profile's posts and asks for more posts when the grid
 * scrolls to its end. onBindPosts builds a fresh adapter from the list and wires the load-more
 * listener. updateList and removeItem cast the grid's adapter and forward to it, so onBindPosts
 * must have run before either is called. isLoadMore is state the owner sets to false to stop
 * further load-more requests.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.adapter.AdapterOthProBottomPosts
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.addOnLoadMoreListener

class HolderFrgOthProPostsContainer(v: View) : CoreAdapter.CoreViewHolder(v) {

    var isLoadMore = true

    fun onBindPosts(
        data: List<PersonalHomeData>?,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) = with(itemView.findViewById<RecyclerView?>(R.id.rcvOthProBotPosts)) {
        if (this != null) {

            setRecycledViewPool(recycledViewPool)

            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            // A null list becomes an empty one, copied into a mutable list of nullable posts for
            // the adapter.
            adapter = AdapterOthProBottomPosts(data.orEmpty().toMutableList<PersonalHomeData?>(), onClick)
            itemAnimator = null

            // Dropping old listeners stops a rebind from stacking a second load-more listener that
            // would send the request twice.
            clearOnScrollListeners()
            addOnLoadMoreListener { position ->
                if (isLoadMore) {
                    Log.d("HolderFrgOthProAlbumsContainer", "HolderFrgOthProAlbumsContainer :: Last item")
                    onClick.invoke(this, CallBackData(), ActionClick.ACTION_OTHER_PROFILE_POST_LOAD_MORE)
                }
            }
        }
    }

    fun updateList(list: MutableList<PersonalHomeData>) {
        (itemView.findViewById<RecyclerView>(R.id.rcvOthProBotPosts).adapter as AdapterOthProBottomPosts).updateList(list)
    }

    fun removeItem(idSnap: String?) {
        (itemView.findViewById<RecyclerView>(R.id.rcvOthProBotPosts).adapter as AdapterOthProBottomPosts).removeItem(idSnap)
    }
}
