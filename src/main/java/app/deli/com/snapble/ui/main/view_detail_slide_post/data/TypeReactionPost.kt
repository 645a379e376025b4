/*
 * Links the empty placeholder and the reaction row to their layout resource ids.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import app.deli.com.snapble.R

enum class TypeReactionPost(val layoutId : Int) {
    ITEM_EMPTY(R.layout.layout_item_empty_view_personal),
    ITEM_REACTION_POST(R.layout.layout_item_reaction_post)
}
