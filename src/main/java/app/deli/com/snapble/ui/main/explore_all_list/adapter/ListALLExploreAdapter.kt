/*
 * RecyclerView adapter for a mixed explore list of events, promotions and challenges, with an
 * empty fallback row. The layoutId of each entry's type serves both as the view type and as the
 * layout to inflate. onCreateViewHolder maps that id to a holder class. onBindViewHolder then
 * casts the entry to the wrapper that matches the holder and hands its data, with the shared
 * listener, to the holder's binding method. A new item kind therefore needs a matching type,
 * wrapper, holder branch and bind branch.
 */
package app.deli.com.snapble.ui.main.explore_all_list.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_all_list.data.ListGeneralListExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.TypeGeneralAllListExplore
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemAllChallengeExploreViewHolder
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemAllListEventExploreViewHolder
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemAllPromotionExploreViewHolder
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemEmpty

class ListALLExploreAdapter(
    val data: List<ListGeneralListExplore>,
    val listener: (View, CallBackData, ActionClick) -> Unit,
): CoreAdapter(){

    /**
     * The id comes from the entry's hashCode, so two equal entries get the same id. RecyclerView
     * uses these ids only when stable ids are turned on.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Because the view type is the layout id, createViewFromDynamicLayoutId can inflate from it
     * directly. Two types that share one layout id would get the same holder.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {

        val item = data[position]

        when(holder){

            is ItemEmpty -> {
                holder.bindingData()
            }

            is ItemAllListEventExploreViewHolder -> {
                // The cast holds only while every entry of type ITEM_ALL_LIST_EXPLORE is an
                // ItemAllListExplore. A mismatched type and wrapper throws ClassCastException
                // here. The same applies to the promotion and challenge branches below.
                holder.bindingAllListExplore((item as ListGeneralListExplore.ItemAllListExplore).data, listener)
            }

            is ItemAllPromotionExploreViewHolder -> {
                holder.bindingListAllPromotion((item as ListGeneralListExplore.ItemAllListPromotionExplore).data, listener)
            }

            is ItemAllChallengeExploreViewHolder -> {
                holder.bindingListAllChallenge((item as ListGeneralListExplore.ItemAllListChallengeExplore).data, listener)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {

        // The view is inflated before the holder class is chosen. An unknown type still gets its
        // layout inflated, and the else branch then wraps it in ItemEmpty.
        val view: View = createViewFromDynamicLayoutId(viewType, parent)

        return when(viewType){

            TypeGeneralAllListExplore.ITEM_ALL_LIST_EXPLORE.layoutId -> {
                ItemAllListEventExploreViewHolder(view)
            }
            TypeGeneralAllListExplore.ITEM_ALL_LIST_PROMOTION_EXPLORE.layoutId -> {
                ItemAllPromotionExploreViewHolder(view)
            }
            TypeGeneralAllListExplore.ITEM_ALL_LIST_CHALLENGE_EXPLORE.layoutId -> {
                ItemAllChallengeExploreViewHolder(view)
            }
            else -> {
                ItemEmpty(view)
            }

        }

    }

}
