/*
 * Defines the rows of a categorised result list, one subclass per kind, each fixing its
 * TypeItemCategoryData in the base so code can branch on type. Six kinds wrap a CategoryData, the
 * shopping kind wraps an EcomSearchData, and the empty kind carries only a title and an image id.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchData

sealed class ListItemCategoryData(val type: TypeItemCategoryData) {
    /**
     * Placeholder row in which both fields may be null; imageId is mutable, so its image can be
     * swapped after creation.
     */
    class ItemEmptyCategory(
        val title: String?,
        var imageId: Int?
    ): ListItemCategoryData(type = TypeItemCategoryData.ITEM_EMPTY_CATEGORY)

    class ItemPeopleCategory(
        val data: CategoryData
    ): ListItemCategoryData(type = TypeItemCategoryData.ITEM_PEOPLE_CATEGORY)

    class ItemMerchantCategory(
        val data: CategoryData
    ): ListItemCategoryData(type = TypeItemCategoryData.ITEM_MERCHANT_CATEGORY)

    class ItemEventCategory(
        val data: CategoryData
    ): ListItemCategoryData(type = TypeItemCategoryData.ITEM_EVENT_CATEGORY)

    class ItemChallengeCategory(
        val data: CategoryData
    ): ListItemCategoryData(type = TypeItemCategoryData.ITEM_CHALLENGE_CATEGORY)

    class ItemPromotionCategory(
        val data: CategoryData
    ): ListItemCategoryData(type = TypeItemCategoryData.ITEM_PROMOTION_CATEGORY)

    class ItemPostCategory(
        val data: CategoryData
    ): ListItemCategoryData(type = TypeItemCategoryData.ITEM_POST_CATEGORY)

    class ItemShoppingCategory(
        val data: EcomSearchData
    ): ListItemCategoryData(type = TypeItemCategoryData.ITEM_SHOPPING_CATEGORY)
}
