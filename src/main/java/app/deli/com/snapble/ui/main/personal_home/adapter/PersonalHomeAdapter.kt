/*
 * Feeds a RecyclerView with personal-home rows held by an AsyncListDiffer. submitList hands each
 * new list to the differ, which diffs it in the background and then publishes it as list.
 * onCreateViewHolder maps the layout id back to a holder class, and onBindViewHolder picks the
 * bind method from the row's subtype. The holder is cast with as?, so a mismatched holder is
 * skipped instead of crashing.
 */
package app.deli.com.snapble.ui.main.personal_home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.ListPersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.data.TypeListPersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.viewholder.*

/**
 * The home feed rows (and, inside a media-ads row, its ad items). The view type is the row's
 * layout id; every tap is handed on through listener.
 */
class PersonalHomeAdapter(private val listener: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    // Two rows are the same item when their type and their type-dependent post id match. Contents
    // count as equal only for the same instance, so a row replaced by an equal copy is rebound,
    // while a row changed in place is not rebound by the diff.
    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ListPersonalHomeData>() {
        override fun areItemsTheSame(oldItem: ListPersonalHomeData, newItem: ListPersonalHomeData) =
            oldItem.type == newItem.type && oldItem.getPostIdViaType() == newItem.getPostIdViaType()

        override fun areContentsTheSame(oldItem: ListPersonalHomeData, newItem: ListPersonalHomeData) =
            oldItem === newItem
    })

    // Holds the last list the differ published. Right after submitList it may still be the
    // previous list, because the diff runs in the background.
    val list: List<ListPersonalHomeData>
        get() = differ.currentList

    /**
     * Submitting the list instance already held changes nothing; callers then notify the changed
     * rows themselves.
     */
    fun submitList(data: MutableList<ListPersonalHomeData>) = differ.submitList(data)

    /**
     * Positions of the rows of the given type; by default the rows that play or slide media
     * (videos and media ads).
     */
    fun getAllVideoItem(type: TypeListPersonalHomeData? = null): List<Int> =
        list.withIndex().filter {
            // Example: rows [ITEM_VIDEO_PERSONAL_HOME, ITEM_IMAGE_PERSONAL_HOME,
            // ITEM_LIST_MEDIA_ADS] give [0, 2] with no type and [1] for the image type. The
            // positions refer to list at the time of the call.
            if (type != null) it.value.type == type
            else it.value.type == TypeListPersonalHomeData.ITEM_VIDEO_PERSONAL_HOME ||
                    it.value.type == TypeListPersonalHomeData.ITEM_LIST_MEDIA_ADS
        }.map { it.index }

    // Counts the published list, so it agrees with what onBindViewHolder indexes.
    override fun getItemCount(): Int = list.size

    // Because the view type is the layout id, two row types that share a layout also share one
    // holder class.
    override fun getItemViewType(position: Int): Int = list[position].type.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        // The view is inflated from the layout id before the holder class is chosen, so each
        // branch only wraps that view.
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // A layout id with no branch falls to ItemListEmptyPersonalHomeViewHolder, which still
        // gets the view inflated from that id.
        return when (viewType) {
            TypeListPersonalHomeData.ITEM_LIST_PERSONAL_HOME.layoutId -> ItemListPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_IMAGE_PERSONAL_HOME.layoutId -> ItemImagePersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_VIDEO_PERSONAL_HOME.layoutId -> ItemVideoPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_TEXT_PERSONAL_HOME.layoutId -> ItemTextPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_AUDIO_PERSONAL_HOME.layoutId -> ItemAudioPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_EVENT_PERSONAL_HOME.layoutId -> ItemEventPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_CHALLENGE_PERSONAL_HOME.layoutId -> ItemChallengePersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_PROMO_PERSONAL_HOME.layoutId -> ItemPromoPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_PARTNER_PERSONAL_HOME.layoutId -> ItemPartnerPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_LINK_PERSONAL_HOME.layoutId -> ItemLinkPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_LIST_FRIEND_REQUEST.layoutId -> ItemListFriendRequestViewHolder(view)
            TypeListPersonalHomeData.ITEM_NO_CONTENT.layoutId -> ItemNoContentPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_WARNING.layoutId -> ItemWarningPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_LIST_MEDIA_ADS.layoutId -> ItemMediaAdsPersonalHomeViewHolder(view)
            TypeListPersonalHomeData.ITEM_LIST_MEDIA_ADS_LOADING.layoutId -> ItemMediaAdsPersonalHomeNoneViewHolder(view)
            else -> ItemListEmptyPersonalHomeViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // Each subtype calls the bind method its holder offers, and an as? cast that fails skips
        // binding without an error. An empty-list row falls back to an empty title and image id 0
        // when those are null. The media-ads loading row binds nothing.
        when (val item = list[position]) {
            is ListPersonalHomeData.ItemListPersonalHome -> (holder as? BasePersonalHomeViewHolder)?.bindData(item.data, listener)
            is ListPersonalHomeData.ItemImagePersonalHome -> (holder as? BasePersonalHomeViewHolder)?.bindImageData(item.data, listener, position)
            is ListPersonalHomeData.ItemVideoPersonalHome -> (holder as? ItemVideoPersonalHomeViewHolder)?.bindVideoData(item.data, listener, position)
            is ListPersonalHomeData.ItemTextPersonalHome -> (holder as? BasePersonalHomeViewHolder)?.bindTextData(item.data, listener, position)
            is ListPersonalHomeData.ItemAudioPersonalHome -> (holder as? BasePersonalHomeViewHolder)?.bindAudioData(item.data, listener, position)
            is ListPersonalHomeData.ItemEventPersonalHome -> (holder as? ItemEventPersonalHomeViewHolder)?.bindEventData(item.data, listener, position)
            is ListPersonalHomeData.ItemChallengePersonalHome -> (holder as? ItemChallengePersonalHomeViewHolder)?.bindChallengeData(item.data, listener, position)
            is ListPersonalHomeData.ItemPromoPersonalHome -> (holder as? ItemPromoPersonalHomeViewHolder)?.bindPromoData(item.data, listener, position)
            is ListPersonalHomeData.ItemPartnerPersonalHome -> (holder as? ItemPartnerPersonalHomeViewHolder)?.bindPartnerData(item.data, listener, position)
            is ListPersonalHomeData.ItemLinkPersonalHome -> (holder as? BasePersonalHomeViewHolder)?.bindLinkData(item.data, listener, position)
            is ListPersonalHomeData.ItemListFriendRequest -> (holder as? BasePersonalHomeViewHolder)?.bindListFriendRequestData(item.data, listener)
            is ListPersonalHomeData.ItemNoContentPersonalHome -> (holder as? BasePersonalHomeViewHolder)?.bindNoContentData(item.data, position, listener)
            is ListPersonalHomeData.ItemWarningPersonalHome -> (holder as? BasePersonalHomeViewHolder)?.bindWarningData(item.data, position, listener)
            is ListPersonalHomeData.ItemListMediaAds -> (holder as? BasePersonalHomeViewHolder)?.bindMediaAds(item.data, position, listener)
            is ListPersonalHomeData.ItemEmptyListPersonalHome -> (holder as? BasePersonalHomeViewHolder)?.bindData(item.title ?: "", item.imageId ?: 0)
            is ListPersonalHomeData.ItemListMediaAdsNone -> Unit
        }
    }
}
