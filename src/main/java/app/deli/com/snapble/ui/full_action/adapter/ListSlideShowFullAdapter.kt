/*
 * Adapter for a full-screen slide show, where each SlideShowData item becomes a page showing
 * either a video player or a zoomable photo. The holder extends a Toro player holder: binding sets
 * its uri and calls play(), and getPlayerView tells the base class which view renders video. Photo
 * and empty pages set uri to null so they carry no video source.
 */
package app.deli.com.snapble.ui.full_action.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.SlideShowData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.isVideoPath
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.ui.PlayerView

class ListSlideShowFullAdapter(val dataSet: List<SlideShowData>) : CoreAdapter() {

    /**
     * Ids come from the item's hashCode, so equal items share an id, and an id stays stable only
     * while the item's hash does not change.
     */
    override fun getItemId(position: Int): Long = dataSet[position].hashCode().toLong()

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
        (holder as FullActionViewHolder).bindItems(dataSet[position])

    }

    /**
     * Every page uses the same layout; viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullActionViewHolder =
        FullActionViewHolder(getViewByLayoutId(parent, R.layout.layout_item_slide_show))

    class FullActionViewHolder(itemView: View) : CoreAdapter.CoreToroPlayerViewHolder(itemView) {
        override fun getPlayerView(): View = itemView.findViewById<PlayerView>(R.id.vvVideo) as View

        // With null data nothing is changed, so the holder keeps whatever an earlier item left on
        // it.
        fun bindItems(data: SlideShowData?): Unit = with(itemView) {

            data?.let {
                (it.path ?: "").let { model ->
                    if (model.isNotBlank()) {
                        // Either test is enough. A path that isVideoPath rejects still goes to the
                        // player when type is exactly "video".
                        if (model.isVideoPath() || it.type == "video") {
                            // The current constraints of the container are cloned, the player is
                            // given a square 1:1 ratio, and the set is written back to the same
                            // container.
                            val cs = ConstraintSet()
                            cs.clone(findViewById<ConstraintLayout>(R.id.containerFullaction))
                            cs.setDimensionRatio(findViewById<PlayerView>(R.id.vvVideo).id, "1:1")
                            cs.applyTo(findViewById<ConstraintLayout>(R.id.containerFullaction))

                            findViewById<PlayerView>(R.id.vvVideo)?.toVisible()
                            findViewById<PhotoView>(R.id.ivPhotos)?.toGone()
                            uri = Uri.parse(model)
                            play()
                        } else {
                            // Clearing uri keeps a recycled holder from holding the previous
                            // page's video source while it shows a photo.
                            uri = null
                            findViewById<PlayerView>(R.id.vvVideo)?.toGone()
                            findViewById<PhotoView>(R.id.ivPhotos)?.toVisible()
                            findViewById<PhotoView>(R.id.ivPhotos)?.loadImage(model) {}
                        }
                    } else {
                        // A null or blank path hides both views, so the page is left empty.
                        uri = null
                        findViewById<PlayerView>(R.id.vvVideo)?.toGone()
                        findViewById<PhotoView>(R.id.ivPhotos)?.toGone()
                    }
                }
            }
        }
    }
}
