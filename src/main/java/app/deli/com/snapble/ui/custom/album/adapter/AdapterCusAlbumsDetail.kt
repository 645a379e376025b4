/*
 * Supplies a single-layout RecyclerView of media items, binding each one through
 * HolderCusAlbumDetail with the click callback, and appends further pages in place.
 */
package app.deli.com.snapble.ui.custom.album.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.album.holder.HolderCusAlbumDetail

class AdapterCusAlbumsDetail(val listMedia: MutableList<MediaData>, val onClickItemWithCallback: (View, CallBackData?, ActionClick) -> Unit) :
    CoreAdapter() {
    override fun getItemCount(): Int = listMedia.size
    /**
     * The cast holds because onCreateViewHolder only ever creates HolderCusAlbumDetail.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as HolderCusAlbumDetail).onBindAlbum(listMedia[position], onClickItemWithCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return HolderCusAlbumDetail(LayoutInflater.from(parent.context).inflate(R.layout.view_item_holder_custom_your_album_detail, parent, false))
    }

    /**
     * Like AdapterCusAlbums.loadMore, this mutates the list passed in and announces a range that
     * starts at the old size. For example, 20 items plus 6 new ones gives positions 20 to 25.
     */
    fun loadMore(list: List<MediaData>) {
        listMedia.addAll(list)
        notifyItemRangeInserted(listMedia.size - list.size, list.size)
    }
}
