/*
 * Recycler adapter that shows one card per video filter, with the filter's name and image, and
 * highlights one chosen card. selectedPos is shared by all holders. Binding dims every card whose
 * position is not selectedPos. A click brightens the tapped card, rebinds the previous selection
 * so it dims, stores the new position, and reports the filter to onItemClick as CHOOSE_ITEM.
 */
package app.deli.com.snapble.ui.main.fr_preview_video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import app.deli.com.snapble.R
import app.deli.com.snapble.services.video_filter.egl.filter.GLFilterTypeDataJ
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.loadImageDrawable

import com.github.dhl.linkablelog.Log

class FilterVideoAdapter(
    private var filters: List<GLFilterTypeDataJ>,
    private val onItemClick: (View, data: CallBackData?, action: ActionClick) -> Unit
) : CoreAdapter() {
    /**
     * Position of the highlighted card. It starts at 0, so the first filter appears selected
     * before any tap.
     */
    private var selectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return FilterVideoItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_video_filter_new_sliding, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val filter = filters[position]
        (holder as FilterVideoItemHolder).bindData(filter, position)
    }

    /**
     * An empty filter list shows no cards.
     */
    override fun getItemCount(): Int = if (filters.isEmpty()) 0 else filters.size

    private var isRecording: Boolean = false

    fun updateRecording(isRecord: Boolean) {
        this.isRecording = isRecord
    }

    inner class FilterVideoItemHolder(v: View) : CoreViewHolder(v) {
        fun bindData(
            filter: GLFilterTypeDataJ?,
            position: Int
        ) {
            itemView.findViewById<AppCompatTextView>(R.id.tvFilterName).text = filter?.typeName
            // With a null filter, the name is cleared and the image falls back to the base filter
            // drawable.
            itemView.findViewById<AppCompatImageView>(R.id.imFilterType).loadImageDrawable(
                filter?.imageId ?: R.drawable.img_video_filter_base
            ) {}

            Log.d("FilterVideoAdapter","absoluteAdapterPosition :: $position")
            Log.d("FilterVideoAdapter","selectedPos :: $selectedPos")
            // Only the selected filter is shown fully opaque
            itemView.findViewById<CardView>(R.id.cardItemNewFilter).alpha =
                if (selectedPos == position) 1f else 0.5f
            // The position used by this listener is the one captured when the item was last bound.
            itemView.setOnClickListener {
                // The tapped card is brightened here directly because it is not rebound; only the
                // old selection is refreshed.
                itemView.findViewById<CardView>(R.id.cardItemNewFilter).alpha = 1f
                if (selectedPos != position) {
                    // The old position is rebound before selectedPos changes, so that card then
                    // draws at 0.5 alpha. For example, with selectedPos 2, a tap on item 5 rebinds
                    // item 2 dimmed and sets selectedPos to 5. Tapping the already-selected card
                    // rebinds nothing.
                    notifyItemChanged(selectedPos)
                    selectedPos = position
                }

                // The callback fires on every tap, including a repeat tap on the filter that is
                // already selected.
                onItemClick(
                    it,
                    CallBackData(data = filter),
                    ActionClick.CHOOSE_ITEM
                )
            }
        }
    }
}
