/*
 * Row kinds used by ItemRankingData, either empty or ranking, each bound to a layout resource.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeItemRankingData(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_child_empty_ranking),

    ITEM_RANKING(R.layout.item_child_ranking),

}
