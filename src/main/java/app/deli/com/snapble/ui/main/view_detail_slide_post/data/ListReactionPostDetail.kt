/*
 * Row types for a post's reaction list: a row wraps one reaction, or stands empty as a
 * placeholder.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

sealed class ListReactionPostDetail (val type: TypeReactionPost) {

    class ItemReactionPost(var data: ChildReactionData)
        : ListReactionPostDetail(TypeReactionPost.ITEM_REACTION_POST)

    class ItemEmpty : ListReactionPostDetail(TypeReactionPost.ITEM_EMPTY)
}
