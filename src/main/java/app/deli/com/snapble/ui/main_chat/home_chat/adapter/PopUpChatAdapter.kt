/*
 * RecyclerView adapter for the chat pop-up list. Each item's layoutId serves as its view type.
 * onCreateViewHolder maps that id to a holder class, and onBindViewHolder dispatches on the holder
 * class, casting the item to the matching ItemListPopUpChatData subtype. The constructor's type
 * decides whether explore rows bind event, deal or challenge data.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main_chat.home_chat.custom.TypeBottomExploreData
import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListPopUpChatData
import app.deli.com.snapble.ui.main_chat.home_chat.data.TypePopUpChat
import app.deli.com.snapble.ui.main_chat.home_chat.view_holder.ItemEmptyPopUpChatViewHolder
import app.deli.com.snapble.ui.main_chat.home_chat.view_holder.ItemExplorePopUpChatViewHolder
import app.deli.com.snapble.ui.main_chat.home_chat.view_holder.ItemLocationPopUpChatViewHolder
import app.deli.com.snapble.ui.main_chat.home_chat.view_holder.ItemStickerPopUpChatViewHolder
import app.deli.com.snapble.ui.main_chat.home_chat.view_holder.ItemUserPopUpChatViewHolder

class PopUpChatAdapter(
    private val type: TypeBottomExploreData? = null,
    private val data: List<ItemListPopUpChatData>,
    private val listener: (view: View, data: CallBackData, type: ActionClick) -> Unit
) : CoreAdapter() {

    /**
     * The id comes from the item's hashCode, so two equal items get the same id.
     */
    override fun getItemId(position: Int) = data[position].hashCode().toLong()
    override fun getItemCount() = data.size
    /**
     * Because the layout resource id doubles as the view type, onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int) = data[position].type.layoutId

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val pos = data[position]
        // Each cast below assumes the item's subtype matches the layout it reported. Any mismatch
        // throws ClassCastException.
        if (holder is ItemEmptyPopUpChatViewHolder) {
            holder.bindEmptyData()
        } else if (holder is ItemLocationPopUpChatViewHolder) {
            holder.bindLocationData((pos as ItemListPopUpChatData.ItemLocation).data, listener)
        } else if (holder is ItemExplorePopUpChatViewHolder) {
            // If type is null or any other value, the explore holder is left unbound.
            when (type) {
                TypeBottomExploreData.TypeEvent -> {
                    holder.bindExploreEventData((pos as ItemListPopUpChatData.ItemExplore).data.event,listener)
                }
                TypeBottomExploreData.TypeDeal -> {
                    holder.bindExploreDealData((pos as ItemListPopUpChatData.ItemExplore).data.deal,listener)
                }
                TypeBottomExploreData.TypeChallenge -> {
                    holder.bindExploreChallengeData((pos as ItemListPopUpChatData.ItemExplore).data.challenge,listener)
                }
                else -> {}
            }
        } else if (holder is ItemStickerPopUpChatViewHolder) {
            holder.bindStickerData((pos as ItemListPopUpChatData.ItemSticker).data.sticker,listener)
        } else if (holder is ItemUserPopUpChatViewHolder) {
            // The cast only checks the subtype. bindUserData receives no item data, only the
            // listener.
            pos as ItemListPopUpChatData.ItemUser
            holder.bindUserData(listener)
        }

    }

    /**
     * An unrecognised layout id still inflates that layout but is wrapped in the empty holder. For
     * example, a layoutId that is not location, explore, user or sticker ends up calling
     * bindEmptyData.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
        createViewFromDynamicLayoutId(viewType, parent).let {
            when (viewType) {
                TypePopUpChat.ITEM_LOCATION.layoutId -> {
                    ItemLocationPopUpChatViewHolder(it)
                }
                TypePopUpChat.ITEM_EXPLORE.layoutId -> {
                    ItemExplorePopUpChatViewHolder(it)
                }
                TypePopUpChat.ITEM_USER.layoutId -> {
                    ItemUserPopUpChatViewHolder(it)
                }
                TypePopUpChat.ITEM_STICKER.layoutId -> {
                    ItemStickerPopUpChatViewHolder(it)
                }
                else -> ItemEmptyPopUpChatViewHolder(it)
            }
        }

}
