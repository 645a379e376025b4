/*
 * Feeds a RecyclerView with albums and picks each row's layout from how many media items the album
 * holds. The media count is passed as the view type to onCreateViewHolder. That method inflates a
 * two-, three- or four-item layout, and uses the one-item layout for every other count.
 * onBindViewHolder then hands the album and the shared click callback to whichever holder class
 * was created. The adapter changes its album list in place through refreshData and updateList.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_album.HolderFrgOthProAlbumsFourItem
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_album.HolderFrgOthProAlbumsOneItem
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_album.HolderFrgOthProAlbumsThreeItem
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_album.HolderFrgOthProAlbumsTwoItem

class AdapterOthProBottomAlbums(private val albums: MutableList<AlbumData>,
                                val onClick: (View: View, CallBackData: CallBackData, ActionClick: ActionClick) -> Unit) : CoreAdapter() {

    override fun getItemCount(): Int {
        return albums.size
    }

    /**
     * The view type is the raw media count. An album with 3 media gives type 3. An album with 0, 1
     * or 7 media gives a type that onCreateViewHolder sends to the one-item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return albums[position].mediaData.size
    }

    /**
     * Dispatch checks the holder's class, not the view type, and a holder that is none of the four
     * classes is left unbound.
     */
    override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {

        if (holder is HolderFrgOthProAlbumsOneItem) {
            holder.onBindAlbum(albums[position], onClick)
        } else {
            if (holder is HolderFrgOthProAlbumsTwoItem) {
                holder.onBindAlbum(albums[position], onClick)
            } else {
                if (holder is HolderFrgOthProAlbumsThreeItem) {
                    holder.onBindAlbum(albums[position], onClick)
                } else {
                    if (holder is HolderFrgOthProAlbumsFourItem) {
                        holder.onBindAlbum(albums[position], onClick)
                    }
                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.CoreViewHolder {
        val holder: CoreAdapter.CoreViewHolder
        when (viewType) {
            2 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_holder_frg_other_profile_content_albums_sub_two, parent, false)
                holder = HolderFrgOthProAlbumsTwoItem(view)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_holder_frg_other_profile_content_albums_sub_three, parent, false)
                holder = HolderFrgOthProAlbumsThreeItem(view)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_holder_frg_other_profile_content_albums_sub_four, parent, false)
                holder = HolderFrgOthProAlbumsFourItem(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_holder_frg_other_profile_content_albums_sub_one, parent, false)
                holder = HolderFrgOthProAlbumsOneItem(view)
            }
        }


        return holder
    }

    /**
     * Refills the adapter's own list instead of replacing the reference, so the list passed to the
     * constructor is changed as well.
     */
    fun refreshData(list: MutableList<AlbumData>) {
        this.albums.clear()
        this.albums.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends the next page of albums but reports a full data-set change rather than an inserted
     * range, so every visible row is rebound.
     */
    fun updateList(list: MutableList<AlbumData>) {
        this.albums.addAll(list)
        notifyDataSetChanged()
    }
}
