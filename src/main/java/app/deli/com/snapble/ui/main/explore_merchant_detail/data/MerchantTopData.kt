/*
 * Holds one top-section entry; every field has a default, so MerchantTopData() builds an empty
 * one.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data

data class MerchantTopData(
    val type: Int = 0,
    val icType: Int = 0,
    val title: String? = null,
    val content: String? = null,
    val seeMore: String? = null
)
