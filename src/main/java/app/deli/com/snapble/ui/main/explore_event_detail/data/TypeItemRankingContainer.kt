/*
 * Row kinds used by ItemListRankingData, either an empty placeholder or a ranking child, each with
 * its own layout.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeItemRankingContainer(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_empty_ranking_container),

    ITEM_RANKING(R.layout.item_child_ranking_container),

}
