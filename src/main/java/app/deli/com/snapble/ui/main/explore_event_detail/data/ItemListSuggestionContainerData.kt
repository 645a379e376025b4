/*
 * Models the rows of the suggestion list as either one event suggestion or an empty placeholder,
 * and each row fixes its TypeSuggestionContainer value in its constructor.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.data.network.response.explore_event_detail.EventSuggestionData

sealed class ItemListSuggestionContainerData(val type: TypeSuggestionContainer) {

    class ItemSuggestion(val data : EventSuggestionData) : ItemListSuggestionContainerData(TypeSuggestionContainer.ITEM_CHILD_SUGGESTION)
    class ItemEmpty(val title: String?, var imageId: Int?) : ItemListSuggestionContainerData(TypeSuggestionContainer.ITEM_EMPTY)

}
