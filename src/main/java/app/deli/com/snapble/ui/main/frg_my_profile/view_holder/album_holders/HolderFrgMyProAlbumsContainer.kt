/*
 * Shows the profile owner's albums in a nested two-column grid inside one outer list row, and
 * sends add-album, add-image and load-more taps back through a single click callback. onBindAlbum
 * must run first, because it installs the grid adapter over a copy of the given list. The later
 * deleteAlbum, editAlbum, addAlbum and updateList calls only forward to that adapter. The
 * load-more listener is attached once per holder and reads loadMoreClick and isLoadMore, which
 * each bind refreshes, so a recycled holder reports to the newest callback.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders

import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomAlbums
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow
import app.deli.com.snapble.util.addOnLoadMoreListener

 class HolderFrgMyProAlbumsContainer (v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * Gate for load-more requests: each bind resets it to true, and while it is false, scrolling
     * to the end sends nothing.
     */
    var isLoadMore = true

    // Click handler from the latest bind, used by the single load-more listener.
    private var loadMoreClick: ((View, CallBackData, ActionClick) -> Unit)? = null

    fun onBindAlbum(
        mutableList: List<AlbumData>,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        isLoadMore = true
        itemView.findViewById<RecyclerView>(R.id.rcvMyProBotAlbums)?.apply {
            setRecycledViewPool(recycledViewPool)
            // With the animator set to null, adapter updates apply without item animations.
            itemAnimator = null
            layoutManager = GridLayoutManager(context, 2)
            // The adapter works on its own copy of the list
            adapter = AdapterMyProBottomAlbums(mutableList.toMutableList(), onClick)

            // The listener is added only while no callback is stored, so rebinding does not stack
            // listeners; after two binds there is still one listener, and it uses the second
            // onClick.
            if (loadMoreClick == null) {
                addOnLoadMoreListener {
                    if (isLoadMore) {
                        Log.d("HolderFrgOthProAlbumsContainer","HolderFrgOthProAlbumsContainer :: Last item")
                        loadMoreClick?.invoke(this, CallBackData(), ActionClick.ACTION_MY_PROFILE_ALBUM_LOAD_MORE)
                    }
                }
            }
            loadMoreClick = onClick

        }

        itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProAddAlbum)?.setOnClickListener {
            onClick(itemView, CallBackData(), ActionClick.ACTION_MY_PROFILE_ADD_ALBUM)
        }

        itemView.findViewById<ImageView>(R.id.imgFrgMyProImgPlus)?.setOnClickListener {
            onClick(itemView, CallBackData(), ActionClick.ACTION_MY_PROFILE_ADD_IMAGE)
        }
    }

    /**
     * These forwarders throw if the grid view is missing, and do nothing if the adapter is not
     * AdapterMyProBottomAlbums, such as before the first bind.
     */
    fun deleteAlbum(data: AlbumData) {
        (itemView.findViewById<RecyclerView>(R.id.rcvMyProBotAlbums)!!.adapter as? AdapterMyProBottomAlbums)?.deleteAlbum(data)
    }

    fun editAlbum(position: Int, data: AlbumData) {
        (itemView.findViewById<RecyclerView>(R.id.rcvMyProBotAlbums)!!.adapter as? AdapterMyProBottomAlbums)?.editAlbum(position, data)
    }

    fun addAlbum(data: AlbumData) {
        (itemView.findViewById<RecyclerView>(R.id.rcvMyProBotAlbums)!!.adapter as? AdapterMyProBottomAlbums)?.addAlbum(data)
    }

    fun updateList(list: List<AlbumData>) {
        (itemView.findViewById<RecyclerView>(R.id.rcvMyProBotAlbums)!!.adapter as? AdapterMyProBottomAlbums)?.refreshData(list)
    }

}
