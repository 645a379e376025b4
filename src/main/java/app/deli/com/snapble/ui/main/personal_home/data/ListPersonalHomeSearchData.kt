/*
 * Row models for a personal-home search list, each subclass passing its own fixed
 * TypeListPersonalHomeSearchData tag to the base. Three of the rows wrap a PersonalHomeSearchData,
 * and one is an empty placeholder holding an optional title and image id.
 */
package app.deli.com.snapble.ui.main.personal_home.data

sealed class ListPersonalHomeSearchData(
    val type: TypeListPersonalHomeSearchData
) {

    class ItemEmptyListPersonalHomeSearch(
        val title: String?,
        var imageId: Int?
    ) : ListPersonalHomeSearchData(TypeListPersonalHomeSearchData.ITEM_EMPTY)

    /**
     * isOnSearchingData defaults to false and is a var, so it can be toggled on an existing row
     * without rebuilding it.
     */
    class ItemListPersonalHomeSearch(
        val data: PersonalHomeSearchData,
        var isOnSearchingData: Boolean = false
    ) : ListPersonalHomeSearchData(TypeListPersonalHomeSearchData.ITEM_LIST_PERSONAL_HOME_SEARCH)

    class ItemListSuggestionPlaceLocation(
        val data: PersonalHomeSearchData
    ) : ListPersonalHomeSearchData(TypeListPersonalHomeSearchData.ITEM_LIST_PLACE_SUGGESTION_LOCATION)

    class ItemListNewSuggestionPlaceLocation(
        val data: PersonalHomeSearchData
    ) : ListPersonalHomeSearchData(TypeListPersonalHomeSearchData.ITEM_LIST_NEW_PLACE_SUGGESTION_LOCATION)
}
