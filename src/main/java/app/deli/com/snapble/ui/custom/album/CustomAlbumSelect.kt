package app.deli.com.snapble.ui.custom.album

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.album.adapter.AdapterCusAlbums
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.addOnLoadMoreListener

/**
 * The list of the user's albums to pick from. Picking, cancelling and reaching the end of the
 * list are reported through the onClick given to refreshView.
 */
class CustomAlbumSelect : FrameLayout {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_custom_your_album, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_custom_your_album, this)
    }

    private val handles = Handler(Looper.getMainLooper())

    /**
     * The list is kept by reference, so loadMoreAlbum also grows the caller's list.
     */
    fun refreshView(albumList: MutableList<AlbumData>, onClick: (View, CallBackData?, ActionClick) -> Unit) {
        findViewById<RecyclerView>(R.id.rcvCusAlbums)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = AdapterCusAlbums(albumList, onClick)
            addOnLoadMoreListener {
                // Repeated triggers within 300 ms are reported once.
                handles.removeCallbacksAndMessages(null)
                handles.postDelayed({ onClick(this, null, ActionClick.ACTION_CHOOSE_ALBUM_LOAD_MORE) }, 300)
            }
            itemAnimator = null
        }
        findViewById<ViewIconTouch>(R.id.tvCusAlbCancel)?.setOnClickListener {
            onClick(this, CallBackData(), ActionClick.ACTION_CHOOSE_ALBUM_CANCEL)
        }
    }

    fun loadMoreAlbum(list: List<AlbumData>) {
        (findViewById<RecyclerView>(R.id.rcvCusAlbums)?.adapter as? AdapterCusAlbums)?.loadMore(list)
    }
}
