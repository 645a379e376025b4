/*
 * Models the rows of a ranking detail list. A ranking row carries a single RankingData entry
 * together with an EventRankingResponseData, while the empty row carries only a title and an image
 * id.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponseData
import app.deli.com.snapble.data.network.response.explore_event_detail.RankingData

sealed class ItemRankingData(val type: TypeItemRankingData) {

    class ItemRanking(val ranking : RankingData, val data: EventRankingResponseData) : ItemRankingData(TypeItemRankingData.ITEM_RANKING)
    class ItemEmpty(val title: String?, var imageId: Int?) : ItemRankingData(TypeItemRankingData.ITEM_EMPTY)

}
