/*
 * Rows of the order screen's list: an address header, a group of shop products and a bottom total.
 * Each row is tagged with the TypeEcomOrder that picks its layout.
 */
package app.deli.com.snapble.ui.main.ecom_order.data

import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData

sealed class ItemListEcomOrderData(
        val type: TypeEcomOrder
) {
    class ItemHeader(
            var data: EcomAddressData? = null
    ) : ItemListEcomOrderData(TypeEcomOrder.ITEM_HEADER)

    class ItemShop(
            var data: MutableList<ShopProductData>
    ) : ItemListEcomOrderData(TypeEcomOrder.ITEM_SHOP)

    /**
     * Stays zero until a total is assigned.
     */
    class ItemBottom(
            var totalPrice: Long = 0
    ) : ItemListEcomOrderData(TypeEcomOrder.ITEM_BOTTOM)
}
