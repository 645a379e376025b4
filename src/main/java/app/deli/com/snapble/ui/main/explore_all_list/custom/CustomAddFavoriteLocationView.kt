/*
 * Shows a horizontal list of favorite locations backed by one mutable list that the adapter reads
 * directly, so every edit must be followed by notifyDataSetChanged to appear.
 * initSearchViewAdapter must run before addNewFavoriteLocation or updateAddFavoriteLocation,
 * because both notify the late-initialised adapter. Both initSearchViewAdapter and
 * updateAddFavoriteLocation put a header entry first, and location entries follow it.
 */
package app.deli.com.snapble.ui.main.explore_all_list.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore_all_list.data.ChildFavoriteLocationData
import app.deli.com.snapble.ui.main.personal_home.adapter.PersonalHomeSearchAdapter
import app.deli.com.snapble.ui.main.personal_home.data.ListPersonalHomeSearchData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeSearchData

class CustomAddFavoriteLocationView(ctx: Context, attributeSet: AttributeSet) : CustomView(ctx, attributeSet) {

    /**
     * Late-initialised by initSearchViewAdapter; calling addNewFavoriteLocation or
     * updateAddFavoriteLocation first throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterPersonalHomeSearch: PersonalHomeSearchAdapter

    /**
     * The same instance is passed to the adapter, so the adapter sees changes to it without a
     * copy.
     */
    private val listSearchResult: MutableList<ListPersonalHomeSearchData> = ArrayList()

    init {
        FrameLayout.inflate(ctx, R.layout.layout_custom_add_new_favorite_location, this)
    }

    fun initSearchViewAdapter(callBackEvent: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit) {
        // Clearing first means repeated calls leave exactly one header rather than stacking them.
        listSearchResult.clear()
        listSearchResult.add(
            ListPersonalHomeSearchData.ItemListNewSuggestionPlaceLocation(
                PersonalHomeSearchData(isHeader = true)
            )
        )
        adapterPersonalHomeSearch = PersonalHomeSearchAdapter(listSearchResult, callBackEvent)
        findViewById<RecyclerView>(R.id.rvListFavoriteLocation)?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterPersonalHomeSearch
        }

    }

    /**
     * Appends after whatever is already there without checking _id, so adding the same location
     * twice shows it twice.
     */
    fun addNewFavoriteLocation(data: ChildFavoriteLocationData) {
        listSearchResult.add(
            ListPersonalHomeSearchData.ItemListNewSuggestionPlaceLocation(
                PersonalHomeSearchData(
                    searchResult = data.name,
                    latitude = data.lat,
                    longitude = data.lon,
                    uuid = data._id
                )
            )
        )
        // Redraws the whole list, because only the position of the new item changed.
        adapterPersonalHomeSearch.notifyDataSetChanged()
    }

    fun updateAddFavoriteLocation(
        list: List<ChildFavoriteLocationData>
    ) {
        // Replaces all content; an empty input leaves just the header, so the list always has at
        // least one item.
        listSearchResult.clear()
        listSearchResult.add(
            ListPersonalHomeSearchData.ItemListNewSuggestionPlaceLocation(
                PersonalHomeSearchData(isHeader = true)
            )
        )
        listSearchResult.addAll(
            list.map {
                ListPersonalHomeSearchData.ItemListNewSuggestionPlaceLocation(
                    PersonalHomeSearchData(
                        searchResult = it.name,
                        latitude = it.lat,
                        longitude = it.lon,
                        uuid = it._id
                    )
                )
            }
        )
        adapterPersonalHomeSearch.notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy; a caller that edits it changes what the adapter
     * shows, with no redraw until the next notify.
     */
    fun getListFavoriteLocation(): MutableList<ListPersonalHomeSearchData> = listSearchResult

    override fun hideAllViews() {

    }

    private fun initTestingData() {
        listSearchResult.add(ListPersonalHomeSearchData.ItemListNewSuggestionPlaceLocation(PersonalHomeSearchData(isHeader = true)))
        (0..10).forEach {
            listSearchResult.add(
                ListPersonalHomeSearchData.ItemListNewSuggestionPlaceLocation(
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

    fun getLocation(function: () -> Unit) {
        // Runs the given function at once, on the caller's thread, before returning.
        function()
    }

    fun getLocation(fragment: Fragment) {

    }
}
