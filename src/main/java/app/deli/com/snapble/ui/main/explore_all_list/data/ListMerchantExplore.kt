/*
 * Merchant explore list rows: each subclass fixes its type tag, and only ItemMerchantExplore holds
 * PartnerExploreData.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

sealed class ListMerchantExplore(val type: TypeMerchantExplore) {

    class ItemEmpty : ListMerchantExplore(TypeMerchantExplore.TYPE_EMPTY)

    class ItemMerchantExplore(
        var data: PartnerExploreData
    ) : ListMerchantExplore(TypeMerchantExplore.TYPE_ITEM_MERCHANT_EXPLORE)
}
