/*
 * Extension functions on ExploreEventFragment that route the voting tabs and the vote bottom bar
 * according to the current event style. setEventStyle turns a style string into an EventType, and
 * the dispatchers then branch on eventStyle. GoldenBall events request voting and voting result
 * pages from the presenter. NationalMiss events are served from data the fragment already holds
 * or, in testing mode, from locally generated sample lists. Paging goes through
 * validRequestLoadmore, while isVoteSearch, keySearch and stringFilter decide what each voting
 * request carries; other styles fall through and do nothing.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.EventType
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.StateRank
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.util.constants.AppConstants
import java.util.Random

/**
 * Null or blank gives Default, and an exact match on a type string gives that style. Any other
 * string also gives Default, so an unrecognised style leaves every vote handler below inactive.
 */
fun setEventStyle(style: String?): EventType {
    return when {
        style.isNullOrBlank() -> EventType.Default
        style == EventType.GoldenBall.type -> EventType.GoldenBall
        style == EventType.NationalMiss.type -> EventType.NationalMiss
        else -> EventType.Default
    }
}

/**
 * GoldenBall refreshes the player vote menu, while NationalMiss shows its own bar.
 */
fun ExploreEventFragment.showVoteBottomBar() {
    when (eventStyle) {
        EventType.GoldenBall -> this.updateVotePlayerMenuData()
        EventType.NationalMiss -> this.showMissBottomBar()
        else -> {
        }
    }
}


/**
 * For NationalMiss the bar values come from a freshly generated three-entry result list, so they
 * differ on each call.
 */
fun ExploreEventFragment.updateValueVoteBottomBar() {
    when (eventStyle) {
        EventType.GoldenBall -> this.updateVotePlayerMenuData()
        EventType.NationalMiss -> {

            this.updateBottomBarValue(creatFakeMissResultData())
        }
        else -> {
        }
    }
}

/**
 * Filter and search reach a request only for GoldenBall; NationalMiss ignores both and works from
 * held data.
 */
fun ExploreEventFragment.handleVoteTab(filter: String? = null, keySearch: String? = null) {
    when (eventStyle) {
        EventType.GoldenBall -> this.handleChangePLayerVote(filter, keySearch)
        EventType.NationalMiss ->
            this.handleChangeMissVote()
        else -> {
        }
    }
}

/**
 * NationalMiss uses the same handler as the vote tab, so both tabs show the same content for that
 * style.
 */
fun ExploreEventFragment.handleVoteResultTab() {
    when (eventStyle) {
        EventType.GoldenBall -> this.handleChangePLayerVoteResult()
        EventType.NationalMiss ->
            this.handleChangeMissVote()
        else -> {
        }
    }
}


/**
 * Only GoldenBall sends the search to the server; other styles make no request here.
 */
fun ExploreEventFragment.handleVoteSearch(request: EventSimple) {
    when (eventStyle) {
        EventType.GoldenBall -> presenter.pPerformServerGetListEventVoting(request)
        else -> {

        }
    }
}

/**
 * Clearing a search restarts at page 1, keeps the filter and passes no search key.
 */
fun ExploreEventFragment.handleVoteClearSearch(id: String, filter: String) {
    when (eventStyle) {
        EventType.GoldenBall -> presenter.pPerformServerGetListEventVoting(
            EventSimple(
                id = id,
                filterKey = filter,
                page = 1
            )
        )
        else -> {

        }
    }
}

/**
 * Load more follows the same style split as the tab handlers.
 */
fun ExploreEventFragment.handleVoteTabLoadMore() {
    when (eventStyle) {
        EventType.GoldenBall -> this.handleChangePLayerVoteLoadMore()
        EventType.NationalMiss ->
            this.handleChangeMissVoteLoadMore()
        else -> {
        }
    }
}

fun ExploreEventFragment.handleVoteResultTabLoadMore() {
    when (eventStyle) {
        EventType.GoldenBall -> this.handleChangePLayerVoteResultLoaMore()
        EventType.NationalMiss ->
            this.handleChangeMissVoteLoadMore()
        else -> {
        }
    }
}

/**
 * A null or empty filter or key is sent as an empty string, so the request never carries null, and
 * every call starts again from page 1.
 */
fun ExploreEventFragment.handleChangePLayerVote(filter: String? = null, keySearch: String? = null) {
    val filterData = when {
        filter.isNullOrEmpty() -> ""
        else -> filter
    }
    val searchData = when {
        keySearch.isNullOrEmpty() -> ""
        else -> keySearch
    }

    presenter.pPerformServerGetListEventVoting(
        EventSimple(
            id = eventId,
            searchKey = searchData,
            filterKey = filterData,
            page = 1
        )
    )
}


fun ExploreEventFragment.handleChangePLayerVoteLoadMore() {

    // Only vote paging is delayed; result paging runs at once. Vote paging keeps the filter and,
    // while a vote search is active, its key, as the first page did; result paging carries just the
    // id and the page index that validRequestLoadmore passes in.
    defaultDelayAction {
        validRequestLoadmore(eventPlayerVotingKey) {
            presenter.pPerformServerGetListEventVoting(
                EventSimple(
                    id = eventId,
                    searchKey = if (isVoteSearch && !keySearch.isNullOrEmpty()) keySearch!! else "",
                    filterKey = stringFilter,
                    page = it
                )
            )
        }
    }
}

/**
 * Result requests carry only the id and the page, so no filter or search applies to results.
 */
fun ExploreEventFragment.handleChangePLayerVoteResult() {
    presenter.pPerformServerGetListEventVotingResult(
        EventSimple(
            id = eventId,
            page = 1
        )
    )
}

fun ExploreEventFragment.handleChangePLayerVoteResultLoaMore() {
    validRequestLoadmore(detailEventPlayerResultKey) {
        presenter.pPerformServerGetListEventVotingResult(
            EventSimple(
                id = eventId,
                page = it
            )
        )
    }
}

/**
 * With no held voting data, the list is first reset to a single empty item for the Voting filter.
 * With data, an active search shows missVotingSearchResultData; otherwise the voting data is
 * fetched again.
 */
fun ExploreEventFragment.handleChangeMissVote() {
    if (missVotingData.isNullOrEmpty()) {
        listEvent.clear()
        listEvent.add(ItemListEventContainerData.ItemEmpty(typeFilter = TypeFilterEvent.Voting.typeId))
        // Fills the list with generated sample data when testing mode is on
        AppConstants.testingMode {
            // Generated data enters through vRefreshApiResponse under the voting endpoint key, the
            // same entry point the view uses for server replies. A search gets the three ranked
            // results, and a plain view gets nine entries plus a Pagination.
            when (isVoteSearch) {
                true -> vRefreshApiResponse(
                    "ENDPOINT_SERVER_GET_LIST_EVENT_VOTING",
                    creatFakeMissResultData(),
                    "Anh"
                )
                else -> {
                    vRefreshApiResponse(
                        "ENDPOINT_SERVER_GET_LIST_EVENT_VOTING",
                        creatFakeMissData()
                    )
                    vRefreshPagination(
                        "ENDPOINT_SERVER_GET_LIST_EVENT_VOTING",
                        Pagination(1, 7, 15, 3)
                    )
                }
            }
        }

    } else {
        when (isVoteSearch) {
            true -> vGetEventVotingSearchSuccess(missVotingSearchResultData, "Anh")
            else -> this.fetchEventVotingData()
        }
    }


}


/**
 * Builds nine entries because i runs over 0..8. Each name, address and measure is picked with
 * nextInt(8), which yields 0 to 7 and so stays inside the eight-item lists, and ids are one-digit
 * strings from 0 to 9.
 */
fun ExploreEventFragment.creatFakeMissData(): MutableList<MissEventObj> {

    val nameList = arrayListOf(
        "Alice Example",
        "Bella Sample",
        "Clara Demo",
        "Dana Test",
        "Eva Placeholder",
        "Fiona Mock",
        "Gina Dummy",
        "Bella Sample"
    )

    val addressList = arrayListOf(
        "Ha Noi",
        "Ho Chi Minh",
        "An Giang",
        "Dong Thap",
        "Ha Giang",
        "Lao Cai",
        "Ca Mau",
        "Quang Ninh"
    )
    val bodyList = arrayListOf(
        "81-60-90",
        "82-60-90",
        "83-60-90",
        "84-60-90",
        "85-60-90",
        "86-60-90",
        "87-60-90",
        "88-60-90"
    )
    val data = mutableListOf<MissEventObj>()
    // The description is read once from resources and shared by every entry.
    val desc = resources.getString(R.string.lb_guide_des2)
    for (i in 0..8) {
        data.add(
            MissEventObj(
                _id = Random().nextInt(10).toString(),
                missName = nameList[Random().nextInt(8)],
                missAddress = addressList[Random().nextInt(8)],
                missHeight = "1m72",
                missMeasure = bodyList[Random().nextInt(8)],
                missDescription = desc,
                showImg = "https://source.unsplash.com/random/800x600",
                allImage = createFakeListImage(),
                missBorn = "",
                rank = StateRank.Default.state,
                isSelecting = false
            )
        )
    }
    return data
}

/**
 * Builds exactly three entries, ranked Gold, Silver and Bronze in that order by indexing state
 * with i. Each entry gets a vote count from 0 to 9999.
 */
fun ExploreEventFragment.creatFakeMissResultData(): MutableList<MissEventObj> {

    val nameList = arrayListOf(
        "Alice Example",
        "Bella Sample",
        "Clara Demo",
        "Dana Test",
        "Eva Placeholder",
        "Fiona Mock",
        "Gina Dummy",
        "Bella Sample"
    )

    val addressList = arrayListOf(
        "Ha Noi",
        "Ho Chi Minh",
        "An Giang",
        "Dong Thap",
        "Ha Giang",
        "Lao Cai",
        "Ca Mau",
        "Quang Ninh"
    )
    val bodyList = arrayListOf(
        "81-60-90",
        "82-60-90",
        "83-60-90",
        "84-60-90",
        "85-60-90",
        "86-60-90",
        "87-60-90",
        "88-60-90"
    )
    val state = arrayListOf(StateRank.Gold.state, StateRank.Silver.state, StateRank.Bronze.state)
    val data = mutableListOf<MissEventObj>()
    val desc = resources.getString(R.string.lb_guide_des2)
    for (i in 0..2) {
        data.add(
            MissEventObj(
                _id = Random().nextInt(10).toString(),
                missName = nameList[Random().nextInt(8)],
                missAddress = addressList[Random().nextInt(8)],
                missHeight = "1m72",
                missMeasure = bodyList[Random().nextInt(8)],
                missDescription = desc,
                missVoted = Random().nextInt(10000).toLong(),
                showImg = "https://source.unsplash.com/random/800x600",
                allImage = createFakeListImage(),
                missBorn = "",
                rank = state[i],
                isSelecting = false
            )
        )
    }
    return data
}

/**
 * Returns nine copies of the same image address, because 0..8 is inclusive.
 */
fun ExploreEventFragment.createFakeListImage(): MutableList<String> {
    val data = mutableListOf<String>()
    for (i in 0..8) {
        data.add("https://source.unsplash.com/random/800x600")
    }

    return data
}


fun ExploreEventFragment.handleChangeMissVoteLoadMore() {

}
