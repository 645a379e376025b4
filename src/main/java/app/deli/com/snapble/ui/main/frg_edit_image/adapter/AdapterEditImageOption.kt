/*
 * Option picker for the edit-image tools that keeps one selected option. A click clears the old
 * option's isSelect flag, sets the clicked one's, redraws both rows and reports the option with
 * ACTION_SELECT_EDIT_IMAGE_OPTION.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_edit_image.data.EditImageOption
import app.deli.com.snapble.ui.main.frg_edit_image.view_holder.ItemHolderEditImageOption

class AdapterEditImageOption(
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
        (holder as? ItemHolderEditImageOption)?.apply {
            onBindView(option)
        }
        // For example, with 0 selected and row 3 clicked: option 0 becomes false and row 0
        // redraws, selected becomes 3, then option 3 becomes true and row 3 redraws. Clicking the
        // selected row leaves it selected.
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
                null, null, null, null, null, null, null, option), ActionClick.ACTION_SELECT_EDIT_IMAGE_OPTION)
        }
    }

    /**
     * A single layout serves every row, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder
            = ItemHolderEditImageOption(createViewFromDynamicLayoutId(R.layout.item_frg_edit_img_option, parent))

}
