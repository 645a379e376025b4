/*
 * Lets ItemTouchHelper reorder a RecyclerView's rows. A long press starts a drag in any of four
 * directions, and each swap is reported to the contract by adapter position. The contract is also
 * told when a row is picked up and when it is dropped.
 */
package app.deli.com.snapble.ui.main.fr_create_post.custom

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.ui.core.adapter.CoreAdapter

/**
 * Long-press drag reordering of the media grid of a new or edited post; no swipe. The adapter
 * moves its own rows.
 */
class ItemMoveCallback(private val contract: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: CoreAdapter.CoreViewHolder)
        fun onRowClear(myViewHolder: CoreAdapter.CoreViewHolder)
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    /**
     * Returning true accepts the swap, but this callback moves no data: onRowMoved has to reorder
     * the data and notify the adapter. A drag across several rows arrives in single steps, for
     * example 0→1 and then 1→2.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        contract.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // A drop arrives as the idle state with a null holder, so only drag starts reach
        // onRowSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is CoreAdapter.CoreViewHolder) {
            contract.onRowSelected(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is CoreAdapter.CoreViewHolder) {
            contract.onRowClear(viewHolder)
        }
    }
}
