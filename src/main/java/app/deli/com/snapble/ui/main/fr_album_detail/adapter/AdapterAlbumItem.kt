/*
 * RecyclerView adapter for a mixed list in which server MediaData entries and local LocalMediaData
 * entries use different holders and layouts. The item type comes from the runtime class of each
 * entry, and onCreateViewHolder and onBindViewHolder cast on that same split, so only these two
 * classes can be shown. The list belongs to the caller and is changed in place, and each change
 * method pairs its edit with the matching notify call. Clicks from either holder go to the one
 * callback.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.fr_album_detail.view_holder.HolderFrgAlbumDetailItem
import app.deli.com.snapble.ui.main.fr_album_detail.view_holder.HolderFrgAlbumDetailUploadItem

class AdapterAlbumItem(
        val listMedia: MutableList<Any>,
        val onClickItemWithCallback: (View, CallBackData?, ActionClick) -> Unit
) : CoreAdapter() {


    /**
     * Returns the same list instance rather than a copy, so changes made through it skip the
     * notify calls.
     */
    val list: MutableList<Any>
        get() = listMedia

    enum class AlbumItemType(val viewType: Int) {
        MediaData(0),
        Picture(1)
    }


    override fun getItemCount(): Int {
        return listMedia.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not MediaData, such as a LocalMediaData upload, gets type 1.
        return if (listMedia[position] is MediaData) AlbumItemType.MediaData.viewType else AlbumItemType.Picture.viewType
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        if (holder is HolderFrgAlbumDetailItem)
            holder.onBindAlbumItem(listMedia[position] as MediaData, onClickItemWithCallback)
        else (holder as HolderFrgAlbumDetailUploadItem).onBindAlbumItem(listMedia[position] as LocalMediaData, onClickItemWithCallback)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return if (viewType == AlbumItemType.MediaData.viewType) {
            HolderFrgAlbumDetailItem(LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_album_detail_item, parent, false))
        } else {
            HolderFrgAlbumDetailUploadItem(LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_album_detail_upload_media, parent, false))
        }
    }

    fun updateItem(picture: LocalMediaData) {
        // Only the first match is replaced; an index of -1 means it is absent and nothing happens.
        val index = listMedia.indexOfFirst { (it as? LocalMediaData)?._id == picture._id }
        if (index != -1) {
            listMedia[index] = picture
            notifyItemChanged(index)
        }
    }

    fun removeItem(picture: LocalMediaData) {
        val index = listMedia.indexOfFirst { (it as? LocalMediaData)?._id == picture._id }
        if (index != -1) {
            listMedia.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun removeItem(media: MediaData) {
        val index = listMedia.indexOfFirst { it is MediaData && it.uuid == media.uuid }
        if (index != -1) {
            listMedia.removeAt(index)
            notifyItemRemoved(index)
        }
    }


    fun updateValue(list: List<Any>) {
        listMedia.addAll(list)
        // The start index is the old size: adding 3 entries to 10 reports insertions at positions
        // 10 to 12.
        notifyItemRangeInserted(listMedia.size - list.size, list.size)
    }

    /**
     * Prepends in order, and empty input returns before any notify call.
     */
    fun updateFromTop(list: List<Any>) {
        if (list.isEmpty()) return
        listMedia.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
        notifyItemRangeChanged(0, list.size)
    }

}
