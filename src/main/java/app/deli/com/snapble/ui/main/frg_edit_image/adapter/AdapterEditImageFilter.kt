/*
 * Filter picker for image editing. Each row shows a filter's name and preview drawable, and the
 * selected row is drawn at full opacity while the others are dimmed. A click updates the selection
 * held in selectedPos, redraws the row that was selected before, and sends the chosen filter to
 * the caller with CHOOSE_ITEM. Opacity is set during binding, so rows that scroll back in show the
 * current selection.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.services.image_filter.GPUImageFilterData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.loadImageDrawable

class AdapterEditImageFilter(private var filters: List<GPUImageFilterData>,
                             private val onItemClick: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    /**
     * Position of the highlighted row; 0 at start, so the first filter shows as selected before
     * any click.
     */
    private var selectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_frg_edit_image_filter, parent, false)
        return FilterVideoItemHolder(view)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = filters[position]
        (holder as FilterVideoItemHolder).bindData(data, position)
    }

    override fun getItemCount(): Int {
        // Gives the same count as filters.size; an empty list shows no rows.
        if (filters.isEmpty()) {
            return 0
        }
        return filters.size
    }

    inner class FilterVideoItemHolder(v: View) : CoreViewHolder(v) {

        fun bindData(filter: GPUImageFilterData?, position: Int) {
            itemView.findViewById<AppCompatTextView>(R.id.tvEditFilterName).text = filter?.typeName
            // The drawable comes from the filter's imageId, with a default drawable only when no
            // filter is passed; the completion callback does nothing.
            itemView.findViewById<AppCompatImageView>(R.id.imEditFilterType).loadImageDrawable(
                if (filter == null) R.drawable.img_video_filter_base else filter.imageId) { }
            // 1 for the selected row, 0.5 for the rest.
            itemView.findViewById<ConstraintLayout>(R.id.cardItemNewFilter).alpha = if (selectedPos == position) 1f else 0.5f
            itemView.setOnClickListener {
                // The clicked row is brightened here rather than through notifyItemChanged on
                // itself. Only the old row is redrawn, so it returns to 0.5.
                itemView.findViewById<ConstraintLayout>(R.id.cardItemNewFilter).alpha = 1f
                // Clicking the row that is already selected skips the redraw but still reports the
                // filter again.
                if (selectedPos != position) {
                    notifyItemChanged(selectedPos)
                    selectedPos = position
                }
                // The chosen filter travels in the 17th CallBackData argument
                onItemClick.invoke(
                    it,
                    CallBackData(null, 0, false, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, filter),
                    ActionClick.CHOOSE_ITEM
                )
            }
        }
    }
}
