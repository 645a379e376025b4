/*
 * Shows a row of e-commerce category menu entries in one layout, styling each entry by its own
 * selected flag. The holder swaps the container, text and icon colours and marks selected entries
 * as not clickable. Taps are reported as ACTION_CLICK_MENU_ECOMMERCE with the category id and
 * position. getListMenu and onFilterMenu expose the backing list itself, so callers can change
 * selected flags that take effect on the next bind.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.adapter

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomCategoryData
import app.deli.com.snapble.util.loadImage

class MenuEcommerceAdapter constructor(
    private val data: MutableList<EcomCategoryData>,
    private val listener: (view: View, data: CallBackData, doAction: ActionClick?) -> Unit
) : CoreAdapter() {

    override fun getItemId(position: Int) = data[position].hashCode().toLong()
    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so one holder type is created regardless of position.
        return R.layout.item_menu_ecommerce_container
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return ItemMenuEcomViewHolder(view)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = this.data[position]
        if (holder is ItemMenuEcomViewHolder) {
            holder.bindMenuEcomData(data, position, data.selected, listener)
        }
    }

    open class ItemMenuEcomViewHolder constructor(view: View) : CoreViewHolder(view) {

        open fun bindMenuEcomData(
            data: EcomCategoryData,
            pos: Int,
            selected: Boolean,
            listener: (view: View, data: CallBackData, doAction: ActionClick?) -> Unit
        ) {
            with(itemView) {
                // A set image is loaded directly; otherwise getRawStringImage converts the
                // thumbnail string, using an empty string when thumbnail is null.
                if (data.image != null) {
                    this.findViewById<ImageView>(R.id.thumbCategory)
                        ?.loadImage(data.image ?: 0) {}
                } else {
                    this.findViewById<ImageView>(R.id.thumbCategory)
                        ?.loadImage(data.getRawStringImage(data.thumbnail ?: "")) {}
                }
                // Both branches set every colour property, so a recycled view keeps no colours
                // from its previous entry; the two states use the same two colours with their
                // roles swapped.
                if (selected) {
                    this.findViewById<ConstraintLayout>(R.id.container)
                        ?.setBackgroundColor(ContextCompat.getColor(context, R.color.cl45))
                    this.findViewById<AppCompatTextView>(R.id.tvMenu)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
                    this.findViewById<ImageView>(R.id.thumbCategory)?.imageTintMode =
                        PorterDuff.Mode.SRC_ATOP;
                    this.findViewById<ImageView>(R.id.thumbCategory)
                        ?.setColorFilter(ContextCompat.getColor(context, R.color.cl42))
                    this.findViewById<ConstraintLayout>(R.id.container)?.isClickable =
                        false
                } else {
                    this.findViewById<ConstraintLayout>(R.id.container)
                        ?.setBackgroundColor(ContextCompat.getColor(context, R.color.cl42))
                    this.findViewById<AppCompatTextView>(R.id.tvMenu)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.cl45))
                    this.findViewById<ImageView>(R.id.thumbCategory)?.imageTintMode =
                        PorterDuff.Mode.SRC_ATOP;
                    this.findViewById<ImageView>(R.id.thumbCategory)
                        ?.setColorFilter(ContextCompat.getColor(context, R.color.cl45))
                    this.findViewById<ConstraintLayout>(R.id.container)?.isClickable =
                        true
                }


                this.findViewById<AppCompatTextView>(R.id.tvMenu)?.text = data.name
                // The listener is attached only when the container was just marked clickable,
                // which happens for unselected entries; !! throws if the layout has no container.
                if (itemView.findViewById<ConstraintLayout>(R.id.container)?.isClickable!!) {
                    this.findViewById<ConstraintLayout>(R.id.container)?.setOnClickListener {
                        listener(
                            itemView,
                            CallBackData(value1 = data.id, type = pos),
                            ActionClick.ACTION_CLICK_MENU_ECOMMERCE
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the backing list, not a copy, so changes made through it affect the next bind.
     */
    fun getListMenu(): List<EcomCategoryData> {
        return this.data
    }

    /**
     * Calls the callback once per entry with the index and the whole backing list; four entries
     * give calls with indices 0 through 3.
     */
    fun onFilterMenu(callback: (position: Int, data: List<EcomCategoryData>) -> Unit) {
        for (index in 0 until data.size) {
            callback(index, this.data)
        }
    }

    // Preselects the third menu entry and reports its id.
    fun addNewData(
        list: List<EcomCategoryData>,
        callback: (categoryId: String) -> Unit
    ) {
        if (list.isNotEmpty()) {
            val positionStart = this.data.size
            this.data.addAll(list)
            // Index 2 counts over the combined list after the append, so with rows already present
            // the selected entry may come from an earlier batch. With fewer than three entries,
            // nothing is selected and the callback is not called.
            this.data.getOrNull(2)?.selected = true
            this.data.getOrNull(2)?.id?.let { callback(it) }
            notifyItemRangeInserted(positionStart, list.size)
        }
    }

    fun loadMoreData(newData: List<EcomCategoryData>) {
        if (newData.isNullOrEmpty())
            return
        // The insert starts at the previous size: 3 entries plus 2 new notifies 2 inserted at
        // position 3.
        val positionStart = this.data.size
        this.data.addAll(newData)
        notifyItemRangeInserted(positionStart, newData.size)
    }
}
