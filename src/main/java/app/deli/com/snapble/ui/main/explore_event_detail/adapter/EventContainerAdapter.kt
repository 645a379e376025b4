/*
 * Feeds a list of event detail sections from a fixed list of ItemListEventContainerData. Each
 * item's type supplies a layout id that doubles as the view type, which ties getItemViewType,
 * onCreateViewHolder and onBindViewHolder together. The layout id picks both the inflated layout
 * and the holder class, and the holder class then decides which data subclass the item is cast to.
 * One click listener is shared by every holder: some receive it at construction and the rest at
 * bind time. The data list is only read here, never changed.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.comment.view_holder.ItemListCommentViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData.*
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypeEventContainer
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemBlogViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemCategoryViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemCheckInPostViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemContactViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemDescriptionViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemDetailViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptyEventContainerViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptyPlayerViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemGalleryViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemLocationViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemRankingViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemRecentlyJoinViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemResultBottomViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemResultHeaderViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemSuggestionViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemVotingPlayerViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.miss_event.ItemMissEventResultTopViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.miss_event.ItemMissEventTitle
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.miss_event.ItemMissEventViewHolder

/**
 * eventId is only forwarded to the discussion holder. data is indexed directly by position in
 * every override, so a position past its end throws.
 */
class EventContainerAdapter(
    val eventId: String, private val data: List<ItemListEventContainerData>,
    private val listener: (View, CallBackData?, ActionClick?) -> Unit
) :
    CoreAdapter() {

    /**
     * The id is the item's hashCode widened to Long, so items with equal hash codes share an id; a
     * hash of -5 gives -5L.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returning the layout id itself lets onCreateViewHolder use one number both to inflate the
     * row and to choose its holder.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        // viewType is handed to CoreAdapter's createViewFromDynamicLayoutId as the layout to build
        // under parent.
        val view =
            createViewFromDynamicLayoutId(viewType, parent)
        // Conditions are tested top to bottom, so if two TypeEventContainer entries shared a
        // layout id, only the first matching holder would ever be created.
        return when {
            viewType == TypeEventContainer.ITEM_DESCRIPTION.layoutId -> {
                ItemDescriptionViewHolder(view)
            }
            viewType == TypeEventContainer.ITEM_GALLERY.layoutId -> {
                ItemGalleryViewHolder(view)
            }

            viewType == TypeEventContainer.ITEM_RECENTLY_JOIN.layoutId -> {
                ItemRecentlyJoinViewHolder(view)
            }

            viewType == TypeEventContainer.ITEM_CONTACT.layoutId -> {
                ItemContactViewHolder(view)
            }
            viewType == TypeEventContainer.ITEM_LOCATION.layoutId -> {
                ItemLocationViewHolder(view)
            }
            viewType == TypeEventContainer.ITEM_CATEGORY.layoutId -> {
                ItemCategoryViewHolder(view)
            }
            viewType == TypeEventContainer.ITEM_SUGGESTIONS.layoutId -> {
                ItemSuggestionViewHolder(view)
            }

            viewType == TypeEventContainer.ITEM_DETAIL.layoutId -> {
                ItemDetailViewHolder(view)
            }
            viewType == TypeEventContainer.ITEM_RANKING.layoutId -> {
                ItemRankingViewHolder(view)
            }
            viewType == TypeEventContainer.ITEM_CHECK_IN_POST.layoutId -> {
                ItemCheckInPostViewHolder(view)
            }

            viewType == TypeEventContainer.ITEM_BLOG.layoutId -> {
                ItemBlogViewHolder(view)
            }

            viewType == TypeEventContainer.ITEM_DISCUSSION.layoutId -> {
                ItemListCommentViewHolder(view)
            }

            viewType == TypeEventContainer.ITEM_VOTING_PLAYER.layoutId -> {
                ItemVotingPlayerViewHolder(view)
            }

            viewType == TypeEventContainer.ITEM_RESULT_HEADER.layoutId -> {
                ItemResultHeaderViewHolder(view)

            }

            viewType == TypeEventContainer.ITEM_RESULT_BOTTOM.layoutId -> {
                ItemResultBottomViewHolder(view)
            }

            // This holder and the three below it get the listener at construction, which is why
            // their bind calls pass no listener.
            viewType == TypeEventContainer.ITEM_VOTING_MISS_EVENT.layoutId -> {
                ItemMissEventViewHolder(view, listener)
            }

            viewType == TypeEventContainer.ITEM_VOTING_MISS_RESULT.layoutId -> {
                ItemMissEventResultTopViewHolder(view, listener)
            }

            viewType == TypeEventContainer.ITEM_VOTING_MISS_RESULT_TITLE.layoutId -> {
                ItemMissEventTitle(view, listener)
            }

            viewType == TypeEventContainer.ITEM_PLAYER_EMPTY.layoutId -> {
                ItemEmptyPlayerViewHolder(view, listener);
            }

            else -> {
                // Fallback for any unlisted layout id. Binding then casts the item to ItemEmpty,
                // so an item whose type lands here must be an ItemEmpty or a ClassCastException is
                // thrown.
                ItemEmptyEventContainerViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(
        holder: CoreViewHolder,
        position: Int
    ) {
        // Dispatch is by holder class, not by item type. Each cast assumes the holder was built
        // from this same item's layout id, and a mismatch throws ClassCastException. A holder
        // class matching no branch is left unbound without error.
        val item = data[position]
        when {

            holder is ItemEmptyEventContainerViewHolder -> {
                // The cast also smart-casts item, so its ItemEmpty fields can be read directly
                // below.
                item as ItemEmpty
                holder.bindEmptyData(
                    item.typeFilter,
                    listener,
                    item.canCheckin,
                    item.txtCheckin
                )

            }

            holder is ItemEmptyPlayerViewHolder -> {
                // This is the only branch that reads nothing from the item; its listener arrived
                // through the constructor.
                holder.bindEmptyData();
            }

            holder is ItemDescriptionViewHolder -> {
                item as ItemDescription
                holder.bindDescriptionData(item.data, listener)

            }
            holder is ItemGalleryViewHolder -> {
                item as ItemGallery
                holder.bindGalleryData(item.data, listener)
            }
            holder is ItemRecentlyJoinViewHolder -> {
                item as ItemRecentlyJoin
                holder.bindRecentlyJoinData(item.numUserJoined, item.data, listener)
            }
            holder is ItemContactViewHolder -> {
                item as ItemContact
                holder.bindContactData(item.data, listener)
            }
            holder is ItemLocationViewHolder -> {
                item as ItemLocation
                holder.bindLocationData(item.numLocation, item.data, listener)
            }
            holder is ItemCategoryViewHolder -> {
                item as ItemCategory
                holder.bindCategoryData(item.category, listener)
            }
            holder is ItemSuggestionViewHolder -> {
                item as ItemSuggestions
                holder.bindSuggestionData(item.data, listener)
            }
            holder is ItemDetailViewHolder -> {
                item as ItemDetail
                holder.bindDetailData(item.content, listener)
            }
            holder is ItemRankingViewHolder -> {
                item as ItemRanking
                holder.bindRankingData(item.data, item.rankingList, listener)
            }
            holder is ItemCheckInPostViewHolder -> {
                item as ItemCheckInPost
                holder.bindCheckInPostData(item.data, listener)
            }
            holder is ItemBlogViewHolder -> {
                item as ItemBlog
                holder.bindBlogData(item.data, listener)
            }

            // Discussion rows reuse the comment screen's holder. The adapter's eventId is passed
            // in with the reply flags because the item itself does not carry it here.
            holder is ItemListCommentViewHolder -> {
                item as ItemDiscussion
                holder.bindData(
                    eventId,
                    item.data,
                    item.isOpenListReply,
                    item.hasListReply,
                    item.canReply,
                    listener
                )
            }

            // The position at bind time travels with the selection, click type and vote flags, so
            // it reflects the list as it stood when this row was bound.
            holder is ItemVotingPlayerViewHolder -> {
                item as ItemVotingPlayer
                holder.bindVotingPlayerData(
                    item.data,
                    item.isSelected,
                    item.typeClick,
                    item.hasVoted,
                    position,
                    listener
                )
            }

            holder is ItemResultHeaderViewHolder -> {
                item as ItemResultHeader
                holder.bindResultHeaderData(item.state, item.player, listener)
            }

            holder is ItemResultBottomViewHolder -> {
                item as ItemResultBottom
                holder.bindResultBottomData(item.list, listener)
            }

            // Miss-event rows receive only data and position, because their listener was supplied
            // in onCreateViewHolder.
            holder is ItemMissEventViewHolder -> {
                item as ItemVotingMissEvent
                holder.bindMissVoting(item.data, position);
            }


            holder is ItemMissEventResultTopViewHolder -> {
                item as ItemVotingMissResult
                holder.bindMissTopResult(item.data, position);
            }


            // The title row needs only the search flag and key, not any row data.
            holder is ItemMissEventTitle -> {
                item as ItemVotingMissResultTitle
                holder.onBindView(item.isSearch, item.key)
            }

        }
    }

}
