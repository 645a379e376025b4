/*
 * Models the rows of a merchant container list as a closed set of subclasses; each passes one
 * fixed TypeMerchantContainer to the base, so a row's type and its layout resource follow from its
 * class alone.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data

import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerEventData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerPromotionData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerRatingData

sealed class ItemListMerchantContainerData(val type: TypeMerchantContainer) {
    /**
     * Holds only an Int filter code and no data object; its type maps to the no-data container
     * layout.
     */
    class ItemEmpty(val typeFilter: Int) : ItemListMerchantContainerData(TypeMerchantContainer.ITEM_EMPTY)
    class ItemEvents(val data: PartnerEventData, val objId: Int) : ItemListMerchantContainerData(TypeMerchantContainer.ITEM_EVENTS)
    class ItemChallenges(val data: PartnerChallengeData, val objId: Int) : ItemListMerchantContainerData(TypeMerchantContainer.ITEM_CHALLENGES)
    class ItemDeals(val data: PartnerPromotionData, val objId: Int) : ItemListMerchantContainerData(TypeMerchantContainer.ITEM_DEALS)
    class ItemNews(val data: PartnerBlogData) : ItemListMerchantContainerData(TypeMerchantContainer.ITEM_NEWS)
    /**
     * Unlike the other rows, these fields are var, so the star average and the rating count can
     * change after the row is built.
     */
    class ItemRatingBar(var numStar: Double, var numRating: Int) : ItemListMerchantContainerData(TypeMerchantContainer.ITEM_RATING_BAR)
    class ItemRatingUser(val data: PartnerRatingData) : ItemListMerchantContainerData(TypeMerchantContainer.ITEM_RATING_USER)
}
