/*
 * Pairs each merchant top row kind with its layout resource id.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data

import app.deli.com.snapble.R

enum class TypeItemMerchantTop(val layoutId: Int) {
    ITEM_TOP(R.layout.item_top_detail_container),
    ITEM_CATEGORY(R.layout.item_top_category_container)
}
