/*
 * RecyclerView adapter over a fixed list of result items. Each item's type enum supplies a layout
 * resource, which also serves as the view type. That view type picks the holder built from the
 * inflated layout, and binding then hands the holder the item's GoldenBall.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_golden_ball_result.data.ItemGoldenResultData
import app.deli.com.snapble.ui.main.frg_golden_ball_result.data.ItemGoldenResultData.ItemGoldenBallResult
import app.deli.com.snapble.ui.main.frg_golden_ball_result.data.TypeItemGoldenResultData
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view_holder.ItemGoldenBallViewHolder

class GoldenBallResultAdapter(private val data: List<ItemGoldenResultData>, private val listener: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    /**
     * ItemGoldenBallResult is not a data class and nothing shown overrides hashCode, so the id
     * comes from object identity and changes whenever the list holds new instances.
     */
    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int = data[position].type.layoutId

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = data[position]
        if (holder is ItemGoldenBallViewHolder) {
            // The cast holds because ItemGoldenBallResult is the sealed class's only subclass; a
            // new subclass bound to this holder would throw ClassCastException.
            holder.bindGoldenBallData((data as ItemGoldenBallResult).data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Both branches build an ItemGoldenBallViewHolder, so every view type gets that holder.
        return if (viewType == TypeItemGoldenResultData.ITEM_GOLDEN_BALL_RESULT.layoutId) ItemGoldenBallViewHolder(view) else ItemGoldenBallViewHolder(view)
    }
}
