/*
 * Models rows of a general explore list as a sealed hierarchy. Each subclass passes a fixed
 * TypeGeneralAllListExplore tag to the base constructor, so callers can branch on type alone. The
 * subclass carries the event, promotion or challenge payload.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePromotionData

sealed class ListGeneralListExplore(val type: TypeGeneralAllListExplore) {
    /**
     * Carries no payload; only its ITEM_EMPTY tag identifies it.
     */
    class ItemEmpty : ListGeneralListExplore(TypeGeneralAllListExplore.ITEM_EMPTY)

    class ItemAllListExplore(
        var data: ChildExploreEventData
    ) : ListGeneralListExplore(TypeGeneralAllListExplore.ITEM_ALL_LIST_EXPLORE)

    class ItemAllListPromotionExplore(
        var data: ChildExplorePromotionData
    ) : ListGeneralListExplore(TypeGeneralAllListExplore.ITEM_ALL_LIST_PROMOTION_EXPLORE)

    class ItemAllListChallengeExplore(
        var data: ChildExploreChallengeData
    ) : ListGeneralListExplore(TypeGeneralAllListExplore.ITEM_ALL_LIST_CHALLENGE_EXPLORE)
}
