/*
 * Maps each category row kind, empty or category, to its layout resource.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeCategoryContainer(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_child_empty_category),

    ITEM_CHILD_CATEGORY(R.layout.item_child_category),

}
