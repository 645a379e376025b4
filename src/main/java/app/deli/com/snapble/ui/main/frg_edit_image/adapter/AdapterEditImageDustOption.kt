/*
 * Horizontal-style option picker for the dust setting that keeps one selected option. A click
 * clears the old option's isSelect flag, sets the clicked one's, redraws both rows and reports the
 * option with ACTION_SELECT_DUST_OPTION.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_edit_image.data.EditImageOption
import app.deli.com.snapble.ui.main.frg_edit_image.view_holder.ItemHolderEditImageDustOption

class AdapterEditImageDustOption(
    val options: List<EditImageOption>,
    val onClick: ((View, CallBackData, ActionClick) -> Unit?)
) : CoreAdapter() {
    /**
     * Index of the current selection; it starts at 0 whatever the options' own isSelect flags say.
     */
    var selected = 0

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val option = options[position]
        (holder as? ItemHolderEditImageDustOption)?.apply {
            onBindView(option)
        }
        // For example, with 0 selected and row 2 clicked: option 0 becomes false and row 0
        // redraws, selected becomes 2, then option 2 becomes true and row 2 redraws. Clicking the
        // selected row clears and resets the same flag, so it stays selected.
        holder.itemView.setOnClickListener {
            options[selected].also {
                it.isSelect = false
            }
            notifyItemChanged(selected)
            selected = position
            options[position].also {
                it.isSelect = true
            }
            notifyItemChanged(selected)
            // The selected option travels in the 17th CallBackData argument
            onClick.invoke(holder.itemView, CallBackData(null, 0, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null, option), ActionClick.ACTION_SELECT_DUST_OPTION)
        }
    }

    /**
     * Each row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder
            = ItemHolderEditImageDustOption(createViewFromDynamicLayoutId(R.layout.item_edit_image_dust_option, parent))

}
