/*
 * Models the entries of the reaction filter bar: an "all" entry, one entry per reaction type with
 * its count, and an empty placeholder. The mutable isActive flag marks the currently selected
 * entry.
 */
package app.deli.com.snapble.ui.main.comment.data

import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData

sealed class ItemListReactionBarData(val type: TypeListReactionBarData) {
    /**
     * The data field is the total reaction count, which ItemAllReactionViewHolder formats for
     * display.
     */
    class ItemAllReaction(
        val data: Int,
        var isActive: Boolean = false
    ) : ItemListReactionBarData(TypeListReactionBarData.ITEM_ALL_REACTION_BAR)

    class ItemTypeReaction(
        val data: ChildReactionData,
        val numReact: Int,
        var isActive: Boolean = false
    ) : ItemListReactionBarData(TypeListReactionBarData.ITEM_TYPE_REACTION_BAR)

    // empty
    class ItemReactionEmpty(
        val title: String?,
        var imageId: Int?
    ) : ItemListReactionBarData(TypeListReactionBarData.ITEM_REACTION_BAR_EMPTY)
}
