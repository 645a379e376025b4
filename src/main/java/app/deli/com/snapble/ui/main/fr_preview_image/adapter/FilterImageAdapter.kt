/*
 * Recycler adapter for the image filter strip: each row shows a filter's name and preview
 * drawable, and a tap hands the chosen GPUImageFilterData back through the onItemClick callback
 * given to the constructor.
 */
package app.deli.com.snapble.ui.main.fr_preview_image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.services.image_filter.GPUImageFilterData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.RegularTextView

class FilterImageAdapter(
    private var filters: MutableList<GPUImageFilterData>,
    private val onItemClick: (view: View, data: CallBackData?, actionClick: ActionClick) -> Unit
) :
    CoreAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoreViewHolder {
        return FilterImageHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video_filter_sliding, parent, false),
            onItemClick
        )
    }

    /**
     * The cast holds because onCreateViewHolder builds a FilterImageHolder for every view type.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as FilterImageHolder).bindData(filters[position])
    }

    override fun getItemCount(): Int {
        // Both branches yield the list size; an empty list gives 0.
        return if (filters.isEmpty()) 0 else filters.size
    }

    class FilterImageHolder(
        val view: View,
        private val onItemClick: (view: View, data: CallBackData?, actionClick: ActionClick) -> Unit
    ) :
        CoreViewHolder(view) {
        fun bindData(filter: GPUImageFilterData?) {

            itemView.run {
                // The listener is set again on each bind, so after recycling it reports the filter
                // now bound, wrapped in CallBackData with CHOOSE_ITEM.
                setOnClickListener {
                    onItemClick.invoke(
                        this,
                        CallBackData(data = filter),
                        ActionClick.CHOOSE_ITEM
                    )
                }
                findViewById<RegularTextView>(R.id.lb_filter_name).text = filter?.typeName
                // A null filter or a null imageId falls back to img_video_filter_base, and a null
                // filter also leaves the name text null.
                findViewById<CustomShimmerImage>(R.id.im_filter_type).loadImageDrawable(filter?.imageId ?: R.drawable.img_video_filter_base)
            }
        }
    }

}
