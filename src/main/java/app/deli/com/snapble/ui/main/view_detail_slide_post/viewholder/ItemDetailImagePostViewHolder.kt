/*
 * Binds a post-detail item as either a warning overlay or a horizontally paged gallery of images.
 * When the post is not flagged, bindingImage gathers image URLs from the nested post's attachment
 * or the top-level attachment into the reused list, hands that same list to a fresh
 * AlbumImagesAdapter and sizes the media container to an aspect ratio. That ratio comes from the
 * cached data.ratioMediaLocal, or else from attachment metadata and then from the first image's
 * decoded size, which is then cached. A snap helper drives the "n/total" label, and
 * enableScrollParent decides when the parent may take over vertical drags. Taps on a page go back
 * through the shared listener callback.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LinkData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.snap_helper.OnSnapPositionChangeListener
import app.deli.com.snapble.util.snap_helper.SnapOnScrollListener
import app.deli.com.snapble.util.snap_helper.attachSnapHelperWithListener
import app.deli.com.snapble.util.touch.OnSwipeTouchListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.dhl.linkablelog.Log

import kotlin.math.abs

class ItemDetailImagePostViewHolder constructor(view: View) :
    BaseViewPersonalPostViewHolder(view) {

    /**
     * Replaced by a new adapter on every bind that is not a warning.
     */
    private var adapterAlbum: AlbumImagesAdapter? = null
    /**
     * One snap helper per holder, passed to attachSnapHelperWithListener on every gallery bind.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Image URLs for the current bind. The adapter receives this same instance, not a copy, so the
     * clear() in bindingImage also empties the data the previous adapter sees.
     */
    private val list = ArrayList<String>()
    /**
     * preX and preY hold the coordinates of the previous event seen by enableScrollParent, so each
     * MOVE is measured against the last event.
     */
    private var preX: Float = 0f
    private var preY: Float = 0f
    /**
     * Minimum vertical travel, in the event's pixel coordinates, before the parent is allowed to
     * intercept a drag.
     */
    private val Y_BUFFER = 10
    /**
     * Aspect ratio in "w:h" form, later passed to ConstraintSet.setDimensionRatio. It is set from
     * the single image, then from the first album entry, and finally from the measured bitmap.
     */
    var ratio: String? = null

    /**
     * Settles conflicts between horizontal paging and the parent's vertical scrolling without
     * consuming any events itself.
     */
    val enableScrollParent: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    // Prevent the parent from intercepting touch events.
                    rv.getParent().requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // For example, moving from (100,200) to (130,205) gives xDist 30 > yDist 5, so
                    // the parent is kept out. Moving to (102,215) gives yDist 15 > 10, so the
                    // parent may intercept. Moving to (102,206) changes nothing.
                    val xDist: Float = abs(e.x - preX)
                    val yDist: Float = abs(e.y - preY)
                    if (xDist > yDist) {
                        // User moved the touch event horizontally. The MotionEvent should be handled by the RecyclerView.
                        // Prevent the parent from intercepting the touch event.
                        rv.getParent().requestDisallowInterceptTouchEvent(true)
                    } else if (yDist > Y_BUFFER) {
                        // User moved the touch event vertically. Let the parent intercept the touch event.
                        rv.getParent().requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Updated for every action, including DOWN, so the first MOVE is measured from the
            // touch-down point.
            preX = e.x
            preY = e.y
            // Returning false leaves the RecyclerView to handle the event normally; this listener
            // only toggles parent interception.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    override fun bindingImage(
        data: PersonalHomeData,
        isExpand: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            // A flagged post only shows the overlay and wires its two tap targets. The gallery
            // setup in the else branch is skipped until is_warning is cleared.
            if (data.is_warning == 1) {
                itemView.findViewById<View>(R.id.warningPost)?.toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.tvWarning)?.text = data.warning_reason
                itemView.findViewById<AppCompatTextView>(R.id.tvViewWarningPost)
                    ?.setOnClickListener {
                        requestViewWarningPost(data, itemView, listener, data)
                    }
                itemView.findViewById<ImageView>(R.id.imgWarning)?.setOnClickListener {
                    //set lại trạng thái is_warning=0
                    requestViewWarningPost(data, itemView, listener, data)
                }
            } else {
                itemView.findViewById<View>(R.id.warningPost)?.toGone()
                // Cleared because the list instance is reused across binds.
                list.clear()
                // Uses the nested post's attachment when one exists, otherwise the top-level
                // attachment. The chosen LinkData becomes the adapter's link, which switches every
                // page into link mode.
                val childAdapter: LinkData? = if (data.attachmentData?.post != null) {
                    val linkData = data.attachmentData?.post?.attachment?.link
                    if (linkData != null) {
                        itemView.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)
                            ?.setText("")
                        // List order is link image, then single image, then album URLs. Null URLs
                        // become empty strings, so the count still matches the entries.
                        list.add(linkData.image ?: "")
                    }
                    data.attachmentData?.post?.attachment?.image?.apply {
                        list.add(data.getRawStringImage(this) ?: "")
                        itemView.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)
                            ?.setText("")
                        // Qualified with the holder because inside apply the image object has its
                        // own ratio property.
                        this@ItemDetailImagePostViewHolder.ratio = this.ratio
                    }
                    data.attachmentData?.post?.attachment?.album?.apply {
                        // For example, no link, no image and an album of 3 gives list.size 3 and a
                        // label of "1/3". A one-item album gives an empty label.
                        list.addAll(this.map { it?.imageUrl ?: "" })
                        if (list.size > 1) {
                            itemView.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)
                                ?.setText("1/${list.size}")
                        } else {
                            itemView.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)
                                ?.setText("")
                        }
                        if (this.isNotEmpty()) {
                            // Inside apply on the album list, ratio refers to the holder's field.
                            // The first album entry's ratio therefore overrides any single-image
                            // ratio.
                            ratio = this.get(0)?.ratio
                        }
                    }
                    linkData
                } else {
                    val linkData = data.attachmentData?.link
                    if (linkData != null) {
                        itemView.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)
                            ?.setText("")
                        list.add(linkData.image ?: "")
                    }
                    data.attachmentData?.image?.apply {
                        list.add(data.getRawStringImage(this) ?: "")
                        itemView.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)
                            ?.setText("")
                        this@ItemDetailImagePostViewHolder.ratio = this.ratio
                    }
                    data.attachmentData?.album?.apply {
                        list.addAll(this.map { it?.imageUrl ?: "" })
                        if (list.size > 1) {
                            itemView.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)
                                ?.setText("1/${list.size}")
                        } else {
                            itemView.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)
                                ?.setText("")
                        }
                        if (this.isNotEmpty()) {
                            ratio = this.get(0)?.ratio
                        }
                    }
                    linkData
                }

                // The adapter shares list by reference, so later changes to list show through it.
                adapterAlbum = AlbumImagesAdapter(childAdapter, list, listener)
                Log.d(
                    "IMAGE_DETAIL",
                    "SimpleTarget is_warning= " + data.is_warning,
                )
                Log.d(
                    "IMAGE_DETAIL",
                    "SimpleTarget ratio= " + ratio,
                )
                Log.d(
                    "IMAGE_DETAIL",
                    "SimpleTarget ratioMediaLocal= " + data.ratioMediaLocal,
                )

                // With no cached ratio, the metadata ratio is applied first as a provisional size.
                // The first image is then decoded and its real size is cached on data, so later
                // binds of the same item take the else branch without decoding again.
                if (data.ratioMediaLocal == null) {
                    val constraintSet = ConstraintSet()
                    itemView.findViewById<ConstraintLayout>(R.id.containerMedia)
                        .let { constraintLayout ->
                            constraintSet.clone(constraintLayout)
                            constraintSet.setDimensionRatio(
                                itemView.findViewById<RecyclerView>(R.id.rvAlbumsPost).id,
                                ratio
                            )
                            constraintSet.applyTo(constraintLayout)
                        }

                    // Only list[0] is measured, so the whole gallery takes the first image's
                    // proportions.
                    Glide.with(itemView.context)
                        .asBitmap()
                        .load(list.get(0))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val imageHeight: Int = resource.height
                                val imageWidth: Int = resource.width
                                Log.d(
                                    "IMAGE_DETAIL",
                                    "SimpleTarget uuid= " + data.uuid + " " + imageWidth + " : " + imageHeight,
                                )
                                // A 1080x1350 bitmap yields "1080:1350" for both the holder field
                                // and the cached value on data.
                                ratio = "${imageWidth}:${imageHeight}"
                                data.ratioMediaLocal = "${imageWidth}:${imageHeight}"
                                // The constraints are applied again with the measured ratio,
                                // replacing the provisional one set before the load.
                                val constraintSet = ConstraintSet()
                                itemView.findViewById<ConstraintLayout>(R.id.containerMedia)
                                    .let { constraintLayout ->
                                        constraintSet.clone(constraintLayout)
                                        constraintSet.setDimensionRatio(
                                            itemView.findViewById<RecyclerView>(R.id.rvAlbumsPost).id,
                                            data.ratioMediaLocal
                                        )
                                        constraintSet.applyTo(constraintLayout)
                                    }

                            }
                        })
                } else {
                    // The cached ratio is applied directly; no image is loaded for sizing.
                    val constraintSet = ConstraintSet()
                    itemView.findViewById<ConstraintLayout>(R.id.containerMedia)
                        .let { constraintLayout ->
                            constraintSet.clone(constraintLayout)
                            constraintSet.setDimensionRatio(
                                itemView.findViewById<RecyclerView>(R.id.rvAlbumsPost).id,
                                data.ratioMediaLocal
                            )
                            constraintSet.applyTo(constraintLayout)
                        }
                }

                itemView.findViewById<RecyclerView>(R.id.rvAlbumsPost)?.apply {
                    setRecycledViewPool(recycledViewPool)
                    // Disabling the item animator avoids change animations when
                    // notifyDataSetChanged runs below.
                    itemAnimator = null
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // Lets enableScrollParent pass vertical drags up to the parent list while
                    // horizontal drags page the gallery.
                    addOnItemTouchListener(enableScrollParent)
                    adapter = adapterAlbum
                }

                // The label updates only when scrolling settles. The snapped position is
                // zero-based, so the third of four pages shows "3/4".
                itemView.findViewById<RecyclerView>(R.id.rvAlbumsPost)?.attachSnapHelperWithListener(
                    snapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    object : OnSnapPositionChangeListener {
                        override fun onSnapPositionChange(position: Int) {
                            if (list.size > 1) {
                                itemView.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)
                                    ?.setText("${position + 1}/${list.size}")
                            } else {
                                itemView.findViewById<AppCompatTextView>(R.id.tvPositionAlbum)
                                    ?.setText("")
                            }
                        }
                    }
                )
                // Forces all pages to rebind, since list was refilled in place.
                adapterAlbum?.notifyDataSetChanged()
                Log.d(
                    "CustomChildImagePost",
                    "AlbumImagesHolder bindingView rvAlbumsPost= " + itemView.findViewById<RecyclerView>(
                        R.id.rvAlbumsPost
                    )?.adapter?.itemCount
                )
            }
        }

    }

    /**
     * Clears the flag on the shared data object so the next bind takes the gallery branch, hides
     * the overlay at once, and reports the post's uuid to the listener. The uuid is read from
     * data1, which both callers pass as the same object as data.
     */
    private fun requestViewWarningPost(
        data: PersonalHomeData,
        itemView: View,
        listener: (View, CallBackData, ActionClick) -> Unit,
        data1: PersonalHomeData
    ) {
        data.is_warning = 0
        itemView.findViewById<View>(R.id.warningPost)?.toGone()
        listener.invoke(
            itemView.findViewById<AppCompatTextView>(R.id.tvViewWarningPost),
            CallBackData(data1.uuid),
            ActionClick.REQUEST_VIEW_WARNING_POST
        )
    }

    /**
     * Each page is one entry of images. The optional link is shared by all pages and, when
     * present, overrides what every page shows.
     */
    inner class AlbumImagesAdapter constructor(
        val link: LinkData?,
        val images: List<String>,
        val listener: (View, CallBackData, ActionClick) -> Unit
    ) : CoreAdapter() {

        override fun getItemCount(): Int {
            return images.size
        }

        /**
         * Every page inflates the same layout_child_image layout, whatever its viewType.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
            AlbumImagesHolder(
                createViewFromDynamicLayoutId(
                    R.layout.layout_child_image, parent
                )
            )

        /**
         * Holders of any other type are left unbound by the safe cast. The full images list is
         * passed along so a tap can open the whole set.
         */
        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            (holder as? AlbumImagesHolder)?.bindData(link, images[position], listener, images)
        }

    }

    inner class AlbumImagesHolder constructor(view: View) : CoreAdapter.CoreViewHolder(view) {
        /**
         * In link mode the page shows link.image with its title and description, ignoring data.
         * Otherwise it loads data and hides the link texts.
         */
        fun bindData(
            link: LinkData?,
            data: String,
            listener: (View, CallBackData, ActionClick) -> Unit,
            images:List<String>
        ) {
            Log.d("CustomChildImagePost", "AlbumImagesHolder bindingView data= " + data)
            itemView.findViewById<ImageView>(R.id.csiImage)?.apply {
                if (link != null) {
                    loadImage(link.image) { }
                    itemView.findViewById<AppCompatTextView>(R.id.tvTitleLink)?.text = link?.title
                    itemView.findViewById<AppCompatTextView>(R.id.tvDescLink)?.text =
                        link?.description
                    itemView.findViewById<AppCompatTextView>(R.id.tvTitleLink)?.toVisible()
                    itemView.findViewById<AppCompatTextView>(R.id.tvDescLink)?.toVisible()
                } else {
                    loadImage(data) { }
                    itemView.findViewById<AppCompatTextView>(R.id.tvTitleLink)?.toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvDescLink)?.toGone()
                }
            }
            // Taps arrive through onClick of OnSwipeTouchListener rather than a click listener on
            // the image.
            itemView.findViewById<ImageView>(R.id.csiImage)
                ?.setOnTouchListener(object : OnSwipeTouchListener(itemView.context) {
                    override fun onClick() {
                        Log.d(
                            "CustomChildImagePost",
                            "AlbumImagesHolder itemView.csiImage onClick"
                        )
                        // A link opens its url in a web view. A plain image asks for a full
                        // slideshow, carrying the tapped URL, the tag "CustomChildImagePost" and
                        // the whole images list.
                        if (link != null) {
                            listener.invoke(
                                itemView, CallBackData(link!!.url),
                                ActionClick.REQUEST_OPEN_WEBVIEW_CONTENT
                            )
                        } else {
                            listener.invoke(
                                itemView, CallBackData(data, value2 = "CustomChildImagePost", list = images),
                                ActionClick.REQUEST_FULL_SLIDE_SHOW
                            )
                        }
                    }
                })
        }
    }
}
