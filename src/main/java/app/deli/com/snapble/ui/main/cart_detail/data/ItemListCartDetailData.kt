/*
 * Wraps one EcomProductDetailData as a header, detail or shop row, and each subclass fixes its
 * TypeCartDetail, which gives the layout used for that row.
 */
package app.deli.com.snapble.ui.main.cart_detail.data

import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailData

sealed class ItemListCartDetailData(val type: TypeCartDetail) {
    class ItemHeader(var data: EcomProductDetailData): ItemListCartDetailData(TypeCartDetail.HEADER)
    class ItemDetail(var data: EcomProductDetailData): ItemListCartDetailData(TypeCartDetail.DETAIL)
    class ItemShop(var data: EcomProductDetailData): ItemListCartDetailData(TypeCartDetail.SHOP)
}
