/*
 * Base for ranking rows. bindRankingData receives one RankingData entry together with the whole
 * EventRankingResponseData and numbParamRanking. bindEmptyData takes a title and an Int image id
 * for the empty state. Both do nothing until a subclass overrides them.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponseData
import app.deli.com.snapble.data.network.response.explore_event_detail.RankingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseRankingViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    open fun bindRankingData(rankingList: RankingData, data: EventRankingResponseData, listener: (View, CallBackData, ActionClick) -> Unit, numbParamRanking: Int){

    }

    open fun bindEmptyData(title: String,imageId :Int){

    }

}
