/*
 * Pairs each reaction-bar entry kind with its layout resource, chosen by the
 * ItemListReactionBarData subclasses.
 */
package app.deli.com.snapble.ui.main.comment.data

import androidx.annotation.LayoutRes
import app.deli.com.snapble.R

enum class TypeListReactionBarData(@param: LayoutRes val layoutId: Int) {
    ITEM_REACTION_BAR_EMPTY(R.layout.item_empty_container),
    ITEM_ALL_REACTION_BAR(R.layout.item_all_reaction_container),
    ITEM_TYPE_REACTION_BAR(R.layout.item_reaction_bar_container)
}
