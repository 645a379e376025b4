/*
 * Base for rows inside a ranking container. One bind takes an EventRankingData entry with its
 * click listener, and one takes an empty state with a title and image id; any bind left
 * unoverridden does nothing.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseChildRankingContainerViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindRankingData(eventRanking: EventRankingData, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindEmptyData(title: String, imageId: Int) {}
}
