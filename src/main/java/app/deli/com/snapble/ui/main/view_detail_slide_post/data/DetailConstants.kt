/*
 * Declares four fixed enum constants that name actions of the post detail view.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

enum class DetailConstants{
    OPEN_LIST_POST_SHARE, SHOW_REACTION_BAR, CALL_API_GET_POST_DETAIL, ACTION_FOLLOW
}
