/*
 * Models each row of an explore list as one of three cases: loading, empty, or a typed entry. Each
 * case fixes its TypeListItemData, and that value picks the row's layout.
 */
package app.deli.com.snapble.ui.main.explore.data

sealed class ItemListTypeExploreData(val type: TypeListItemData) {

    object ItemListLoading : ItemListTypeExploreData(TypeListItemData.ITEM_LOADING)

    class ItemListEmpty(val title: String?, var imageId: Int?) :
        ItemListTypeExploreData(TypeListItemData.ITEM_EMPTY)

    class ItemListType(val data: ExploreData, var canRotate: Boolean = false) :
        ItemListTypeExploreData(TypeListItemData.ITEM_LIST_TYPE)
}
