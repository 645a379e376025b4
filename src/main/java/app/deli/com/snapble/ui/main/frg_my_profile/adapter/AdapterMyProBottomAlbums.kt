/*
 * Lists a profile's albums, choosing a holder layout from how many media items each album has. The
 * album list is owned and mutated in place by this adapter. Each mutation method changes the list
 * first and then sends the matching RecyclerView notification. Every holder gets the album, its
 * position and the shared onClick callback.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders.HolderFrgMyProAlbumsFourItem
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders.HolderFrgMyProAlbumsOneItem
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders.HolderFrgMyProAlbumsThreeItem
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders.HolderFrgMyProAlbumsTwoItem

class AdapterMyProBottomAlbums constructor(
    private val albums: MutableList<AlbumData>,
    val onClick: ((View, CallBackData, ActionClick) -> Unit)
) :
    CoreAdapter() {

    /**
     * The view type comes from getItemViewType, so it is the album's media count.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.CoreViewHolder {
        return when(viewType){
            2 ->{
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_my_profile_content_albums_sub_two, parent, false)
                HolderFrgMyProAlbumsTwoItem(itemView)
            }
            3 ->{
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_my_profile_content_albums_sub_three, parent, false)
                HolderFrgMyProAlbumsThreeItem(itemView)
            }
            4 ->{
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_my_profile_content_albums_sub_four, parent, false)
                HolderFrgMyProAlbumsFourItem(itemView)
            }
            else ->{
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_my_profile_content_albums_sub_one, parent, false)
                HolderFrgMyProAlbumsOneItem(itemView)
            }
        }
    }

    /**
     * The media count is returned unclamped. For example, an album with 6 media reports type 6,
     * which onCreateViewHolder sends to the single-item holder.
     */
    override fun getItemViewType(position: Int): Int {
        return albums[position].mediaData.size
    }

    override fun getItemCount(): Int = albums.size

    /**
     * The four holder types share no common onBindAlbum, so each is checked separately. Any other
     * holder type is left unbound.
     */
    override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
        if(holder is HolderFrgMyProAlbumsOneItem){
            holder.onBindAlbum(albums[position], position, onClick)
        }else if(holder is HolderFrgMyProAlbumsTwoItem){
            holder.onBindAlbum(albums[position], position, onClick)
        }else if(holder is HolderFrgMyProAlbumsThreeItem){
            holder.onBindAlbum(albums[position], position, onClick)
        }else if(holder is HolderFrgMyProAlbumsFourItem){
            holder.onBindAlbum(albums[position], position, onClick)
        }
    }

    /**
     * Replaces the whole list, for example on a fresh load.
     */
    fun refreshData(list : List<AlbumData>){
        albums.clear()
        albums.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends a page to the end, but redraws every row instead of only the new range.
     */
    fun updateList(list: List<AlbumData>){
        albums.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The position must lie inside the list, or the set throws.
     */
    fun editAlbum(position: Int, data:AlbumData){
        albums[position] = data
        notifyItemChanged(position)
    }

    /**
     * The lookup uses equals, so a copy equal to a listed album also matches. A null or unlisted
     * album changes nothing.
     */
    fun deleteAlbum(data: AlbumData?){
        data ?: return
        val position = albums.indexOf(data)
        if (position < 0) return
        albums.remove(data)
        notifyItemRemoved(position)
        // Rows after the removed one move up, so they are rebound to receive their new position in
        // onBindAlbum.
        notifyItemRangeChanged(position, albums.size)
    }

    /**
     * New albums go to the top, shifting existing rows down by one.
     */
    fun addAlbum(data: AlbumData?){
        data ?: return
        albums.add(0, data)
        notifyItemInserted(0)
    }

}
