/*
 * Holder for an empty category row; binding it changes nothing.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view_holder

import android.view.View

class ItemEcomCategoryEmptyViewHolder(view: View) : BaseEcomCategoryViewHolder(view) {
    override fun bindEmptyData() {}
}
