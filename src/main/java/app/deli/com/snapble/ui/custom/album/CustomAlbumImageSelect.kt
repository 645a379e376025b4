/*
 * Shows a titled two-column grid of media items and reports item clicks, cancel and scroll-to-end
 * requests through one callback given to refreshView. refreshView must run first, because it
 * installs the AdapterCusAlbumsDetail that loadMoreAlbumDetail later appends pages to. It also
 * wires a load-more trigger that is debounced on the handles Handler.
 */
package app.deli.com.snapble.ui.custom.album

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.album.adapter.AdapterCusAlbumsDetail
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.addOnLoadMoreListener

class CustomAlbumImageSelect : FrameLayout {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_custom_your_album_detail, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_custom_your_album_detail, this)
    }

    /**
     * Each call builds a new adapter over albumList, so the grid shows only that list, and later
     * pages are appended into that same list object.
     */
    fun refreshView(title: String, albumList: MutableList<MediaData>, onClick: (View, CallBackData?, ActionClick) -> Unit) {
        findViewById<AppCompatTextView>(R.id.tvCusAlbTitle).text = title
        findViewById<RecyclerView>(R.id.rcvCusAlbumsDetail)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = GridLayoutManager(context, 2).also { it.orientation = GridLayoutManager.VERTICAL }
            adapter = AdapterCusAlbumsDetail(albumList, onClick)
            addOnLoadMoreListener {
                // Debounce repeated load-more triggers so only the last one within 300 ms is reported
                handles.removeCallbacksAndMessages(null)
                handles.postDelayed({
                    Log.d("HolderFrgOthProAlbumsContainer", "HolderFrgOthProAlbumsContainer :: Last item")
                    onClick(this, null, ActionClick.ACTION_CHOOSE_ALBUM_DETAIL_LOAD_MORE)
                }, 300)
            }
            itemAnimator = null
        }
        findViewById<ViewIconTouch>(R.id.tvCusAlbDetailCancel)?.setOnClickListener {
            // Cancel reports an empty CallBackData, while the load-more event passes null.
            onClick(findViewById<ViewIconTouch>(R.id.tvCusAlbDetailCancel), CallBackData(), ActionClick.ACTION_CHOOSE_ALBUM_IMAGE_CANCEL)
        }
    }

    /**
     * This main-thread Handler is used only for the load-more debounce, because
     * removeCallbacksAndMessages(null) clears every pending post on it and would cancel any other
     * use too.
     */
    private val handles = Handler(Looper.getMainLooper())

    /**
     * Nothing happens if refreshView has not yet installed an AdapterCusAlbumsDetail, since the
     * safe cast then yields null.
     */
    fun loadMoreAlbumDetail(list: List<MediaData>) {
        (findViewById<RecyclerView>(R.id.rcvCusAlbumsDetail)?.adapter as? AdapterCusAlbumsDetail)?.loadMore(list)
    }
}
