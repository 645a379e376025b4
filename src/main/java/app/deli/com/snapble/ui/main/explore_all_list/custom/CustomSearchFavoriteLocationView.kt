/*
 * Provides a search panel for favorite locations that shows place results in a vertical list.
 * initSearchViewAdapter must be called first: it creates the adapter over the shared result list
 * and wires the back control, the search field's focus callback and its clear action.
 * updateSearchPlaceLocation then replaces the results with place entries, each carrying its
 * straight-line distance in meters from the given current location. Clearing the search empties
 * the list, and the back control hides the panel.
 */
package app.deli.com.snapble.ui.main.explore_all_list.custom

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore_all_list.data.ChildSearchPlaceLocationData
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main.personal_home.adapter.PersonalHomeSearchAdapter
import app.deli.com.snapble.ui.main.personal_home.data.ListPersonalHomeSearchData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeSearchData
import app.deli.com.snapble.util.toGone

class CustomSearchFavoriteLocationView(mCtx: Context, attributeSet: AttributeSet) :
    CustomView(mCtx, attributeSet) {

    /**
     * Set only by initSearchViewAdapter; updateSearchPlaceLocation and resetListSuggestionPlace
     * fail if called before it.
     */
    private lateinit var adapterPersonalHomeSearch: PersonalHomeSearchAdapter

    /**
     * Shared by reference with the adapter, and unlike the add-favorite list it holds no header
     * entry.
     */
    private val listSearchResult: MutableList<ListPersonalHomeSearchData> = ArrayList()

    init {
        FrameLayout.inflate(
            mCtx,
            R.layout.layout_custom_search_favorite_location,
            this
        )
    }

    override fun hideAllViews() {

    }

    /**
     * Replaces all results, keeping the input order; an empty input leaves the list empty.
     */
    fun updateSearchPlaceLocation(
        list: List<ChildSearchPlaceLocationData>,
        currentLocation: Location
    ) {
        listSearchResult.clear()
        listSearchResult.addAll(
            list.map {
                ListPersonalHomeSearchData.ItemListSuggestionPlaceLocation(
                    PersonalHomeSearchData(
                        searchResult = it.name,
                        latitude = it.geometry?.location?.lat,
                        longitude = it.geometry?.location?.lng,
                        distance =
                        with(Location("")) {
                            // A missing coordinate counts as 0.0 only for the distance, while the
                            // stored latitude and longitude stay null; a place with no geometry
                            // gets its distance measured to 0,0.
                            latitude = it.geometry?.location?.lat ?: 0.0
                            longitude = it.geometry?.location?.lng ?: 0.0
                            currentLocation.distanceTo(this).toDouble()
                        },
                        address = it.formatted_address
                    )
                )
            }
        )
        // A single full redraw after the whole batch is added, rather than one per item.
        adapterPersonalHomeSearch.notifyDataSetChanged()
    }

    fun initSearchViewAdapter(callBackEvent: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit) {
        adapterPersonalHomeSearch = PersonalHomeSearchAdapter(listSearchResult, callBackEvent)
        findViewById<RecyclerView>(R.id.rvSearchPersonalHome)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterPersonalHomeSearch
        }

        findViewById<CustomTouchableView>(R.id.ctvBackExplore)?.setOnClickListener {
            // The back control hides this whole panel, not a child view, and it does not clear the
            // results.
            this@CustomSearchFavoriteLocationView.toGone()
        }

        findViewById<CustomItemSearch>(R.id.csSearch)?.apply {
            // Forwards whatever value onFocusSearch supplies, wrapped in CallBackData, with the
            // search widget as the source view and REQUEST_ITEM_SEARCH_RESULT as the action, so
            // the host handles the query.
            onFocusSearch {
                callBackEvent.invoke(
                    this@apply,
                    CallBackData(it),
                    ActionClick.REQUEST_ITEM_SEARCH_RESULT
                )
            }
            onClearSearch {
                // Clearing the search text empties the results list entirely.
                resetListSuggestionPlace()
            }
            defaultOpenSearch {}
        }

    }

    private fun resetListSuggestionPlace() {
        listSearchResult.clear()
        adapterPersonalHomeSearch.notifyDataSetChanged()
    }

    private fun initTestingData() {
        (0..10).forEach {
            listSearchResult.add(
                ListPersonalHomeSearchData.ItemListSuggestionPlaceLocation(
                    PersonalHomeSearchData(
                        searchResult = "searchResult_$it",
                        latitude = it.toDouble(),
                        longitude = it.toDouble(),
                        distance = it.toDouble() * 500,
                        address = "ListPersonalHomeSearchData.ItemListSuggestionPlaceLocation_address_$it"
                    )
                )
            )
        }
    }
}
