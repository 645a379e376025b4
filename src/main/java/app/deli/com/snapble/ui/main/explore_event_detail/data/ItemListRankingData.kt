/*
 * Models the rows of a ranking list as either a ranking entry or an empty placeholder, and each
 * row fixes its TypeItemRankingContainer value in its constructor.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingData

sealed class ItemListRankingData(val type: TypeItemRankingContainer) {

    class ItemRanking(val data : EventRankingData) : ItemListRankingData(TypeItemRankingContainer.ITEM_RANKING)
    class ItemEmpty(val title: String?, var imageId: Int?) : ItemListRankingData(TypeItemRankingContainer.ITEM_EMPTY)

}
