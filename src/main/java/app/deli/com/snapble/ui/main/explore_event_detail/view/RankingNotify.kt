/*
 * Refreshes the ranking tab's layout, then redraws the whole adapter.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

suspend fun ExploreEventFragment.rankingNotify() {
    validUpdateLayoutManager(1, RankingLayoutRefresh(this))
    eventContainerAdapter?.notifyDataSetChanged()
}
