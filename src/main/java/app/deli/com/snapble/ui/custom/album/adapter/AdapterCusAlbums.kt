/*
 * Feeds a RecyclerView of albums in which each row's layout depends on how many media items the
 * album holds, and appends further pages on request. getItemViewType returns the media count, and
 * onCreateViewHolder maps that count to one of four holder layouts. onBindViewHolder then
 * dispatches on the holder class to bind the album and pass on the shared click callback.
 */
package app.deli.com.snapble.ui.custom.album.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.album.holder.HolderCusAlbumChildFour
import app.deli.com.snapble.ui.custom.album.holder.HolderCusAlbumChildOne
import app.deli.com.snapble.ui.custom.album.holder.HolderCusAlbumChildThree
import app.deli.com.snapble.ui.custom.album.holder.HolderCusAlbumChildTwo

class AdapterCusAlbums(private val listCusAlbum: MutableList<AlbumData>, val onClick: (View, CallBackData?, ActionClick) -> Unit) : CoreAdapter() {

    override fun getItemCount(): Int = listCusAlbum.size

    /**
     * Every branch binds the same way, and a holder that matches none of the four classes is left
     * unbound.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        if (holder is HolderCusAlbumChildOne) {
            holder.onBindAlbum(listCusAlbum[position], onClick)
        } else if (holder is HolderCusAlbumChildTwo) {
            holder.onBindAlbum(listCusAlbum[position], onClick)
        } else if (holder is HolderCusAlbumChildThree) {
            holder.onBindAlbum(listCusAlbum[position], onClick)
        } else if (holder is HolderCusAlbumChildFour) {
            holder.onBindAlbum(listCusAlbum[position], onClick)
        }
    }

    // The view type is the number of media items in the album
    override fun getItemViewType(position: Int): Int {
        return listCusAlbum[position].mediaData.size
    }

    /**
     * Counts 2, 3 and 4 get their own layouts. Every other count, including 0, 1 and anything
     * above 4, falls back to the one-item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return when (viewType) {
            2 -> HolderCusAlbumChildTwo(LayoutInflater.from(parent.context).inflate(R.layout.view_item_holder_custom_your_album_sub_two, parent, false))
            3 -> HolderCusAlbumChildThree(LayoutInflater.from(parent.context).inflate(R.layout.view_item_holder_custom_your_album_sub_three, parent, false))
            4 -> HolderCusAlbumChildFour(LayoutInflater.from(parent.context).inflate(R.layout.view_item_holder_custom_your_album_sub_four, parent, false))
            else -> HolderCusAlbumChildOne(LayoutInflater.from(parent.context).inflate(R.layout.view_item_holder_custom_your_album_sub_one, parent, false))
        }
    }

    /**
     * Appends into the same list that was passed to the constructor, so the caller's list grows
     * too. The insert range starts at the old size: with 10 albums and 5 new ones the size becomes
     * 15, and positions 10 to 14 are announced. An empty page notifies zero items.
     */
    fun loadMore(list: List<AlbumData>) {
        Log.d("AdapterCusAlbums", "main list size :: ${listCusAlbum.size}")
        Log.d("AdapterCusAlbums", "sub list size :: ${list.size}")
        listCusAlbum.addAll(list)
        notifyItemRangeInserted(listCusAlbum.size - list.size, list.size)
    }
}
