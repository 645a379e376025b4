/*
 * Stores a suggestions response, then copies the stored suggestions into the suggestions item
 * already in the shared list, and returns that list.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.ListEventSuggestionData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import java.util.concurrent.CopyOnWriteArrayList

internal fun ExploreEventFragment.eventSuggestionResult(data: ListEventSuggestionData): CopyOnWriteArrayList<ItemListEventContainerData> {
    val listEventTemp = listEvent
    updateCurrentData(detailEventSuggestionsKey, data)
    val dataSuggestions = eventSuggestionsData
    // The list comes back unchanged if it holds no suggestions item or the stored data has no
    // list; no item is ever added here.
    val itemContainer = listEvent.firstOrNull { it is ItemListEventContainerData.ItemSuggestions } ?: return listEventTemp
    val list= dataSuggestions?.list ?: return listEventTemp
    (itemContainer as ItemListEventContainerData.ItemSuggestions).data = list.toMutableList()
    return listEventTemp
}
