/*
 * Contract for a view extending ICoreView; callers push explore responses into it through two
 * callbacks.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventExploreResponse

interface IExploreAllListFragment : ICoreView {
    fun getDataAllListEventExplore(allEventExploreResponse: AllEventExploreResponse)
    /**
     * Takes promotion data, separate from the all-events list callback above.
     */
    fun refreshListPromotionTrending(response: ExplorePromotionResponse)
}
