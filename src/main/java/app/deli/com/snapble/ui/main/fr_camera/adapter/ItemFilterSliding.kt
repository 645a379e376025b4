/*
 * Builds one filter thumbnail item. It inflates its own layout, shows the filter name and renders
 * a preview of the filter on a Handler. Clicks are passed to a listener together with the item
 * itself, so the caller can switch the selection border or the loading state on the exact view.
 */
package app.deli.com.snapble.ui.main.fr_camera.adapter

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.RegularTextView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.zomato.photofilters.utils.ThumbnailItem
import kotlinx.android.synthetic.main.item_filter_sliding.view.*

class ItemFilterSliding(context: Context) : RelativeLayout(context) {
    // This must be assigned before the thumbnail is clicked, or the lateinit access throws.
    lateinit var listener: IItemFilterSliding
    // This is bound to the thread that constructs the view, so filter rendering runs later on that
    // same thread.
    private val loadingChangeFilter: Handler = Handler()
    init {
        LayoutInflater.from(context).inflate(R.layout.item_filter_sliding, this, true)
    }

    fun setData(data: ThumbnailItem){
        this.tag = data.filterName
        lb_filter_name?.text = data.filterName
        // Any render still pending from an earlier setData call is dropped, so a rebound item
        // cannot show the previous filter's preview.
        loadingChangeFilter.removeCallbacksAndMessages(null)
        loadingChangeFilter.post {
            // The filter is applied to a new bitmap created from data.image, not to data.image
            // directly.
            val newBitmap = Bitmap.createBitmap(data.image)
            im_filter_type?.loadBitmap(data.filter.processFilter(newBitmap))
        }
        im_filter_type?.defineSetOnClick {
            listener.onClickFitler(data,this@ItemFilterSliding)
        }
    }

    fun showLoadingFilter() {
        loading_filter?.toVisible()
        im_filter_type?.toInvisible()
    }

    fun hideLoadingFilter() {
        loading_filter?.toGone()
        im_filter_type?.toVisible()
    }

    fun setSelected(){
        im_filter_type?.setBorderColor(ContextCompat.getColor(context, R.color.cl6))
    }

    fun setUnSelected(){
        // Colour 0 is fully transparent ARGB, which hides the highlight border.
        im_filter_type?.setBorderColor(0)
    }

    interface IItemFilterSliding{
        fun onClickFitler(data: ThumbnailItem, child: ItemFilterSliding)
    }
}
