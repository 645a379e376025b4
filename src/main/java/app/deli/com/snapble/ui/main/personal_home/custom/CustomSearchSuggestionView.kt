/*
 * Shows a vertical list of search suggestions, taken either from a locally stored keyword history
 * or from a list passed in by the caller. initData must run first: it fills the shared
 * listSearchResult and builds the adapter over it. Every later update clears and refills that same
 * list, then refreshes the adapter. Whenever a refill leaves the list empty, one empty placeholder
 * row is added so the list never shows nothing.
 */
package app.deli.com.snapble.ui.main.personal_home.custom

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.adapter.PersonalHomeSearchAdapter
import app.deli.com.snapble.ui.main.personal_home.data.ListPersonalHomeSearchData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeSearchData
import com.brilemex.easysharedpreferences.EasySharedPreference

class CustomSearchSuggestionView(context: Context): FrameLayout(context) {

    /**
     * Owned by this view and handed to the adapter; updates change it in place and then call
     * notifyDataSetChanged.
     */
    private var listSearchResult: MutableList<ListPersonalHomeSearchData> = mutableListOf()
    /**
     * Assigned only in initData; because it is lateinit, an update that notifies it before
     * initData has run throws.
     */
    private lateinit var adapterPersonalHomeSearch: PersonalHomeSearchAdapter
    private val KEY_GET_SUGGESTION_SEARCH_KEY = "KEY_GET_SUGGESTION_SEARCH_KEY"

    init {
        inflate(context, R.layout.layout_search_personal_home, this)
    }

    fun initData(callback: (view: View, callBackData: CallBackData?, actionType: ActionClick) -> Unit) {
        listSearchResult.clear()
        // History is read newest first, so take(10) keeps the ten most recent non-blank keywords,
        // flagged as not coming from a live search.
        getCurrentSuggestionSearchingKey().filter {
            it.isNotBlank()
        }.take(10).map {
            ListPersonalHomeSearchData.ItemListPersonalHomeSearch(
                data = PersonalHomeSearchData(
                    searchResult = it
                ),
                isOnSearchingData = false
            )
        }.let {
            listSearchResult.addAll(it)
        }
        addNoDataSuggestion()

        adapterPersonalHomeSearch = PersonalHomeSearchAdapter(listSearchResult, callback)

        findViewById<RecyclerView>(R.id.rvSearchPersonalHome).apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterPersonalHomeSearch
        }
    }

    private fun addNoDataSuggestion() {
        // The placeholder has an empty title and imageId 0 and only appears when no real row was
        // added.
        if (listSearchResult.isEmpty()) {
            listSearchResult.add(ListPersonalHomeSearchData.ItemEmptyListPersonalHomeSearch(
                title = "", imageId = 0
            ))
        }
    }

    private fun changeTitle(title: String) {
        // The safe call skips the change quietly when the layout has no such text view.
        findViewById<AppCompatTextView>(R.id.tvRecentSearch)?.text = title
    }

    /**
     * Switches the heading to the suggestions label and flags the rows as search results; unlike
     * the local path, it keeps blank strings and has no limit of ten.
     */
    fun updateListSuggestionFromApi(list: List<String>) {
        resources.getString(R.string.lb_suggestions).let {
            changeTitle(title = it)
        }
        listSearchResult.clear()
        listSearchResult.addAll(list.map {
            ListPersonalHomeSearchData.ItemListPersonalHomeSearch(
                data = PersonalHomeSearchData(
                    searchResult = it,
                ),
                isOnSearchingData = true
            )
        })
        addNoDataSuggestion()
        adapterPersonalHomeSearch.notifyDataSetChanged()
    }

    private fun updateListSuggestionFromLocal(list: List<String>) {
        resources.getString(R.string.lb_recent).let {
            changeTitle(title = it)
        }
        listSearchResult.clear()
        listSearchResult.addAll(list.filter {
            it.isNotBlank()
        }.take(10).map {
            ListPersonalHomeSearchData.ItemListPersonalHomeSearch(
                data = PersonalHomeSearchData(
                    searchResult = it,
                ),
                isOnSearchingData = false
            )
        })
        addNoDataSuggestion()
        adapterPersonalHomeSearch.notifyDataSetChanged()
    }

    fun updateListSuggestionLocal(keyword: String) {
        var suggestionSearching = getCurrentSuggestionSearchingKey()
        // A keyword already in the history is neither added again nor moved up, and the rows on
        // screen stay as they are.
        if (!suggestionSearching.contains(keyword)) {
            // Reversing the newest-first read restores the stored order, so the new keyword is
            // appended as the newest. For example, stored [a, b] reads as [b, a], becomes [a, b,
            // c] for keyword c, and is shown as [c, b, a].
            suggestionSearching = getCurrentSuggestionSearchingKey().reversed().toMutableList()
            suggestionSearching.add(keyword)
            // A blank keyword is not saved, but the display below still refreshes under the Recent
            // heading.
            if (keyword.isNotBlank()) {
                updateSuggestionSearchingKey(suggestionSearching)
            }

            updateListSuggestionFromLocal(suggestionSearching.reversed())
        }
    }

    private fun getCurrentSuggestionSearchingKey() : List<String> {
        // Turns the stored value into text, strips square brackets, splits on ",=," and reverses
        // the pieces so the newest entry comes first; the callers that display the result drop
        // blank pieces.
        return EasySharedPreference.getListString(KEY_GET_SUGGESTION_SEARCH_KEY).toString()
            .replace("[", "")
            .replace("]", "")
            .split(",=,")
            .reversed()
    }

    private fun updateSuggestionSearchingKey(list: List<String>) {
        // Overwrites the whole stored list with the given one; nothing here trims it, even though
        // at most ten entries are shown.
        EasySharedPreference.putListString(KEY_GET_SUGGESTION_SEARCH_KEY, list)
    }
}
