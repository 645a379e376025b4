/*
 * Builds the category-filter step for the menu list and applies it to one item per call. It names
 * the chosen category on the fragment and sets or clears that item's selected flag.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomCategoryData

class CategoryFilterCallback(
    private val data: CallBackData,
    private val fragment: EcommerceFragment
) : (Int, List<EcomCategoryData>) -> Unit {
    override fun invoke(position: Int, items: List<EcomCategoryData>) {
        // The name always comes from the item at index data.type, whichever position is being
        // visited, so data.type must be a valid index into items.
        val name = items[data.type].name
        fragment.updateCurrentData(EcommerceFragment.KEY_CATEGORY_NAME, name)
        // Only the visited item whose position equals data.type ends up selected; every other
        // visited item is cleared.
        items[position].selected = data.type == position
    }
}
