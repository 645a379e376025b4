/*
 * Binds the row that holds a profile's album grid. It fills a nested two-column vertical grid with
 * an AdapterOthProBottomAlbums and reports reaching the list end through the shared onClick
 * callback as a load-more action. Later pages go through updateList into that same adapter, so
 * onBindAlbum must run first.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_album

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.adapter.AdapterOthProBottomAlbums
import app.deli.com.snapble.util.addOnLoadMoreListener

class HolderFrgOthProAlbumsContainer(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * Read inside the scroll callback on each trigger rather than at bind time, so setting it
     * false stops further load-more requests without rebinding.
     */
    var isLoadMore = true

    fun onBindAlbum(
        mutableList: List<AlbumData>?,
        onClick: ((view: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {

        itemView.findViewById<RecyclerView>(R.id.rcvOthProBotAlbums)?.let {

            it.setRecycledViewPool(it.recycledViewPool)
            it.itemAnimator = null
            it.layoutManager = GridLayoutManager(it.context, 2, GridLayoutManager.VERTICAL, false)
            // A null list becomes an empty mutable copy, so the adapter never holds the caller's
            // list object.
            it.adapter = AdapterOthProBottomAlbums(
                mutableList.orEmpty().toMutableList(),
                onClick
            )

            // Load more feature
            it.clearOnScrollListeners()
            // The listeners were cleared just before this, so rebinding the holder doesn't stack
            // callbacks from earlier binds.
            it.addOnLoadMoreListener { _ ->

                if (isLoadMore) {
                    Log.d(this::class.java.simpleName, "${this::class.java.simpleName} :: Last item")
                    // Sends an empty CallBackData with the RecyclerView as the view, so the
                    // receiver tells this event apart only by its action.
                    onClick(it, CallBackData(), ActionClick.ACTION_OTHER_PROFILE_ALBUM_LOAD_MORE)
                }
            }

        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun refreshList(list: MutableList<AlbumData>) {

    }

    fun updateList(list: MutableList<AlbumData>) {

        // Casts to the adapter set in onBindAlbum; calling this before that bind fails the cast.
        itemView.findViewById<RecyclerView>(R.id.rcvOthProBotAlbums).let {
            (it.adapter as AdapterOthProBottomAlbums).updateList(list)
        }

    }
}
