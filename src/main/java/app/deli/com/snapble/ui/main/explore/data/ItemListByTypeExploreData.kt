/*
 * Models the rows of an explore list filtered by one content type, with each subclass fixing its
 * TypeItemExploreData tag through the base constructor. Besides the content rows there are
 * placeholder rows for the empty and loading states and a see-all row, so a consumer can branch on
 * type without checking the subclass.
 */
package app.deli.com.snapble.ui.main.explore.data

import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExploreNearbyData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePromotionData
import app.deli.com.snapble.data.network.response.explore.ChildExploreShoppingData

/**
 * The type is a val set once by each subclass, so a row's kind never changes.
 */
sealed class ItemListByTypeExploreData(val type: TypeItemExploreData){

    //para type empty
    class ItemEmptyTypeExplore(
        val objId: Int,
    ): ItemListByTypeExploreData(
        TypeItemExploreData.ITEM_EMPTY
    )

    //para type loading
    class ItemLoadingTypeExplore: ItemListByTypeExploreData(
        TypeItemExploreData.ITEM_LOADING
    )

    /**
     * This and the next five subclasses each wrap exactly one child response record, one per
     * TypeItemExploreData content value.
     */
    class ItemEventTypeExplore(
        val data: ChildExploreEventData
    ): ItemListByTypeExploreData(
        TypeItemExploreData.ITEM_EVENT
    )

    class ItemChallengeTypeExplore(
        val data: ChildExploreChallengeData
    ): ItemListByTypeExploreData(
        TypeItemExploreData.ITEM_CHALLENGE
    )

    class ItemPromotionTypeExplore(
        val data: ChildExplorePromotionData
    ): ItemListByTypeExploreData(
        TypeItemExploreData.ITEM_PROMOTION
    )

    class ItemNearbyTypeExplore(
        val data: ChildExploreNearbyData
    ): ItemListByTypeExploreData(
        TypeItemExploreData.ITEM_NEARBY
    )

    class ItemMerchantTypeExplore(
        val data: ChildExplorePartnerData
    ): ItemListByTypeExploreData(
        TypeItemExploreData.ITEM_MERCHANT
    )

    class ItemShoppingTypeExplore(
        val data: ChildExploreShoppingData
    ): ItemListByTypeExploreData(
        TypeItemExploreData.ITEM_SHOPPING
    )

    /**
     * Holds only an int id and a type string, with no response data; objType is free text, not a
     * TypeItemExploreData value.
     */
    class ItemSeeAllExplore(
        val objId: Int,
        val objType: String
    ): ItemListByTypeExploreData(
        TypeItemExploreData.ITEM_ALL_EXPLORE
    )
}
