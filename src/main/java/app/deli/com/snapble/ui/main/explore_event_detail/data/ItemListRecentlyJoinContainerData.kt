/*
 * Models the rows of the recently-joined list as one joined target, an empty placeholder, or a
 * see-all row that holds the full joined list. Each row fixes its TypeRecentlyJoinContainer value.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.data.network.response.TargetData

sealed class ItemListRecentlyJoinContainerData(val type: TypeRecentlyJoinContainer) {

    class ItemRecentlyJoin(val data : TargetData) : ItemListRecentlyJoinContainerData(TypeRecentlyJoinContainer.ITEM_CHILD_RECENTLY_JOIN)
    class ItemEmpty(val title: String?, var imageId: Int?) : ItemListRecentlyJoinContainerData(TypeRecentlyJoinContainer.ITEM_EMPTY)
    class ItemRecentlyJoinSeeAll(val listJoined : List<TargetData>) : ItemListRecentlyJoinContainerData(TypeRecentlyJoinContainer.ITEM_CHILD_RECENTLY_JOIN_SEE_ALL)

}
