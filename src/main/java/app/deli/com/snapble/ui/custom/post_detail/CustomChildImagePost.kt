/*
 * Shows a post's images as a horizontally paged carousel with a position label such as "2/5".
 * bindingView gathers the link preview image, the post image and every album image URL into one
 * shared list. It hands that same list to an AlbumImagesAdapter and wires the RecyclerView with a
 * PagerSnapHelper, whose listener rewrites the label each time a snap settles. AlbumImagesHolder
 * loads one URL per page and reports a tap to the caller's callback together with the whole list.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.snap_helper.OnSnapPositionChangeListener
import app.deli.com.snapble.util.snap_helper.SnapOnScrollListener
import app.deli.com.snapble.util.snap_helper.attachSnapHelperWithListener
import app.deli.com.snapble.util.touch.OnSwipeTouchListener

import com.github.dhl.linkablelog.Log

class CustomChildImagePost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : CustomView(context, attrs) {

    companion object {
        const val TAG = "CustomChildImagePost"
    }

    /**
     * Recreated on every bindingView call. It holds list itself rather than a copy, so its item
     * count follows the current contents.
     */
    private var adapterAlbum: AlbumImagesAdapter? = null
    private val snapHelper = PagerSnapHelper()
    /**
     * Image URLs in page order: link image, then post image, then album images. A missing URL is
     * kept as an empty string, so each source still takes one page.
     */
    private val list = mutableListOf<String>()

    init {
        inflate(context, R.layout.layout_child_image_album, this)
    }

    fun bindingView(
        data: AttachmentData?,
        onItemClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        // A null attachment leaves the carousel and its label as previously bound.
        data?.let {
            // Cleared first so a second call does not append to the images of the previous call.
            list.clear()

            it.link?.let { link ->
                list.add(link.image ?: "")
                findViewById<AppCompatTextView>(R.id.tvPositionAlbum)?.text = ""
            }

            data.image?.let { image ->
                list.add(it.getRawStringImage(image) ?: "")
                findViewById<AppCompatTextView>(R.id.tvPositionAlbum)?.text = ""
            }

            it.album?.let { album ->
                list.addAll(album.map { a -> a?.imageUrl ?: "" })
                // The count includes the link and post images, e.g. a link plus a two-image album
                // gives "1/3". A single page blanks the label. Without an album, only the branches
                // above touch the label.
                if (list.size > 1) {
                    findViewById<AppCompatTextView>(R.id.tvPositionAlbum)?.text =
                        "1/${list.size}"
                }
                else {
                    findViewById<AppCompatTextView>(R.id.tvPositionAlbum)?.text =
                        ""
                }
            }
            adapterAlbum =
                AlbumImagesAdapter(list, onItemClick)

            findViewById<RecyclerView>(R.id.rvAlbumsPost)?.apply {
                layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                addOnItemTouchListener(enableScrollParent)
                adapter = adapterAlbum
                // Removes the default item animations when the list is rebound.
                itemAnimator = null
            }
            findViewById<RecyclerView>(R.id.rvAlbumsPost)?.apply {
                attachSnapHelperWithListener(
                    snapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    object : OnSnapPositionChangeListener {
                        // position is zero-based, so settling on the third of three pages shows
                        // "3/3". list.size is read when the snap happens, not when the listener is
                        // attached.
                        override fun onSnapPositionChange(position: Int) {
                            if(list.size > 1) {
                                this@CustomChildImagePost.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)?.text =
                                    "${(position + 1)}/${list.size}"

                            }
                            else {
                                this@CustomChildImagePost.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)?.text =
                                    ""

                            }
                        }
                    }
                )
            }

            adapterAlbum?.notifyDataSetChanged()
            Log.d(
                TAG,
                "AlbumImagesHolder bindingView rvAlbumsPost= ${(findViewById<RecyclerView>(R.id.rvAlbumsPost))?.adapter?.itemCount}"
            )
        }
    }


    /**
     * Does nothing for this view.
     */
    override fun hideAllViews() {

    }

    /**
     * Inner because it creates the inner AlbumImagesHolder, which needs an outer instance. images
     * is the caller's list, so getItemCount tracks its size.
     */
    inner class AlbumImagesAdapter(
        val images: List<String>,
        val listener: (View, CallBackData, ActionClick) -> Unit
    ) : CoreAdapter() {
        override fun getItemCount(): Int {
            return images.size
        }

        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            val data = images[position]
            // The cast holds because onCreateViewHolder only creates AlbumImagesHolder.
            val view = holder as AlbumImagesHolder
            view.bindData(data, listener, images)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CoreViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_child_image, parent, false)
            return AlbumImagesHolder(view)
        }
    }

    inner class AlbumImagesHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
        /**
         * Binds one URL to a page. images is passed along only to go into the tap payload.
         */
        fun bindData(
            data: String,
            listener: (View, CallBackData, ActionClick) -> Unit,
            images: List<String>
        ) {
            Log.d(TAG, "AlbumImagesHolder bindingView data= ${data}")

            itemView.run {
                findViewById<ImageView>(R.id.csiImage)?.loadImage(data) {}
                // Taps are detected through OnSwipeTouchListener. Its onClick sends TAG, the
                // tapped URL and the full image list with REQUEST_FULL_SLIDE_SHOW, so the receiver
                // gets every page, not just the tapped one.
                findViewById<ImageView>(R.id.csiImage)?.setOnTouchListener(object :
                    OnSwipeTouchListener(context) {
                    override fun onClick() {
                        Log.d(TAG, "AlbumImagesHolder itemView.csiImage onClick")
                        listener.invoke(
                            itemView,
                            CallBackData(value1 = TAG, data = data, list = images),
                            ActionClick.REQUEST_FULL_SLIDE_SHOW

                        )
                    }
                })
            }
        }

    }


}
