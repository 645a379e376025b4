/*
 * Feeds suggestion rows, or an empty placeholder, to a RecyclerView through CoreAdapter. Each item
 * reports its type's layoutId as the view type. onCreateViewHolder turns that id into a view and a
 * holder. onBindViewHolder casts the item back to ItemSuggestion or ItemEmpty according to the
 * holder class it receives. Suggestion rows also get the constructor's listener for their clicks.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListSuggestionContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypeSuggestionContainer
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemChildSuggestionViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptySuggestionViewHolder

class ListSuggestionAdapter(
    private val data: MutableList<ItemListSuggestionContainerData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode as a Long; a hashCode of -1 yields -1L.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val currentData = data[position]
        when (holder) {
            is ItemEmptySuggestionViewHolder -> {
                // Because every layoutId except ITEM_CHILD_SUGGESTION's gets this holder, the item
                // must be ItemEmpty here; otherwise the cast throws, and a missing title or
                // imageId makes the !! throw.
                currentData as ItemListSuggestionContainerData.ItemEmpty
                holder.bindEmptyData(
                    title = currentData.title!!,
                    imageId = currentData.imageId!!
                )
            }
            is ItemChildSuggestionViewHolder -> {
                holder.bindSuggestionData(
                    data = (currentData as ItemListSuggestionContainerData.ItemSuggestion).data,
                    listener = listener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)

        return when (viewType) {
            // Only the suggestion layoutId gets the suggestion holder; any other id, including
            // unknown ones, falls to the empty holder.
            TypeSuggestionContainer.ITEM_CHILD_SUGGESTION.layoutId -> ItemChildSuggestionViewHolder(view = view)
            else ->  ItemEmptySuggestionViewHolder(view = view)
        }
    }
}
