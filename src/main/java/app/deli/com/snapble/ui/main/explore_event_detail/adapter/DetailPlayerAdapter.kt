/*
 * RecyclerView adapter for the player detail screen, listing header, career path, national team,
 * achievement, highlight and empty sections. Each item's type.layoutId is its view type:
 * onCreateViewHolder maps it to a holder class, and onBindViewHolder checks the holder class,
 * casts the item to the matching subclass and binds it. The listener, whose data argument may be
 * null, goes to every section holder at bind time and to the empty holder at construction.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListDetailPlayerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypeDetailPlayer
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemAchievementPlayerViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemCareerPathPlayerViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptyPlayerViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemHeaderPlayerViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemHighlightPlayerViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemNationalTeamPlayerViewHolder

class DetailPlayerAdapter(
    private val data: List<ItemListDetailPlayerData>,
    listener: (view: View, dataBody: CallBackData?, action: ActionClick) -> Unit
) : CoreAdapter() {

    private val listener: (view: View, dataBody: CallBackData?, action: ActionClick) -> Unit =
        listener

    override fun getItemId(position: Int): Long {
        // Ids come from hashCode, so equal items share an id.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // TypeDetailPlayer defines the mapping from type to layoutId, and onCreateViewHolder
        // reverses it.
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val itemData = data[position]
        // Each branch depends on the holder class created for the item's layoutId; if an item's
        // subclass does not match its type, the as cast throws ClassCastException.
        when {
            holder is ItemEmptyPlayerViewHolder -> {
                with(itemData as ItemListDetailPlayerData.ItemEmpty) {
                    // The empty holder takes no item data, but the cast still checks that the item
                    // is an ItemEmpty.
                    holder.bindEmptyData()
                }
            }
            holder is ItemHeaderPlayerViewHolder -> {
                with(itemData as ItemListDetailPlayerData.ItemHeader) {
                    holder.bindHeaderData(listener)
                }
            }
            holder is ItemCareerPathPlayerViewHolder -> {
                with(itemData as ItemListDetailPlayerData.ItemCareerPath) {
                    holder.bindCareerPathData(listener)
                }
            }
            holder is ItemNationalTeamPlayerViewHolder -> {
                with(itemData as ItemListDetailPlayerData.ItemNationalTeam) {
                    holder.bindNationalTeamData(listener)
                }
            }
            holder is ItemAchievementPlayerViewHolder -> {
                with(itemData as ItemListDetailPlayerData.ItemAchievement) {
                    holder.bindAchievementData(listener)
                }
            }
            holder is ItemHighlightPlayerViewHolder -> {
                with(itemData as ItemListDetailPlayerData.ItemHighlight) {
                    holder.bindHighlightData(listener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val inflate = createViewFromDynamicLayoutId(viewType, parent)
        // Branches are tried in order, so a layoutId shared by two types resolves to the earlier
        // branch.
        return when (viewType) {
            TypeDetailPlayer.ITEM_HEADER.layoutId -> {
                ItemHeaderPlayerViewHolder(inflate)
            }
            TypeDetailPlayer.ITEM_CAREER_PATH.layoutId -> {
                ItemCareerPathPlayerViewHolder(inflate)
            }
            TypeDetailPlayer.ITEM_NATIONAL_TEAM.layoutId -> {
                ItemNationalTeamPlayerViewHolder(inflate)
            }
            TypeDetailPlayer.ITEM_ACHIEVEMENT.layoutId -> {
                ItemAchievementPlayerViewHolder(inflate)
            }
            TypeDetailPlayer.ITEM_HIGHLIGHT.layoutId -> {
                ItemHighlightPlayerViewHolder(inflate)
            }
            else -> {
                // Any layoutId not matched above gets an empty holder, which takes the listener in
                // its constructor because bindEmptyData receives none.
                ItemEmptyPlayerViewHolder(inflate, listener)
            }
        }
    }
}
