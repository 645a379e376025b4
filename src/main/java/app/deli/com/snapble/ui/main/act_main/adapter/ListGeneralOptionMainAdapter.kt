/*
 * Shows a list of ListGeneralDataOptionMain items in a RecyclerView, using one view holder class
 * for each kind of row. For each position, getItemViewType reports the layout id of the item's
 * type. onCreateViewHolder maps that id to a holder class and inflates the same id as the row
 * layout. onBindViewHolder then dispatches on the holder's class, casts the item to the matching
 * data subclass, and fills the row. Taps reach the host through the single onClickItem callback,
 * either from listeners set here or from holders that receive the callback. The list is only read
 * by position and is never changed here, so it must hold the items the host wants shown.
 */
package app.deli.com.snapble.ui.main.act_main.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.act_main.view_holder.BaseOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChooseAttachmentLocationViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChooseBackgroundPhotoFromLibraryVH
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChooseBackgroundPhotoFromSnapbleVH
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChooseChallengeOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChooseContactOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChooseEventOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChooseFileOptionMainVH
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChooseFileOptionVideo
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChooseMemberOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChooseOwnedPostOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChoosePartnerOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChoosePhotoAttachmentOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChoosePhotoOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemChoosePromotionOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemDetailContentChallengeViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemDetailContentPrivacyViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemDetailListVotedViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemEmptyOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemLoadingStateOptionMainViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemMapListLocationViewHolder
import app.deli.com.snapble.ui.main.act_main.view_holder.ItemShareItemToConnectViewHolder
import app.deli.com.snapble.ui.main.data.ListGeneralDataOptionMain
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild

/**
 * The same list backs the count, the view types and the binding, so all three always agree on
 * positions. onClickItem gets the tapped view, a CallBackData carrying the picked value in either
 * its data or its value1 field, and an ActionClick naming what was chosen.
 */
class ListGeneralOptionMainAdapter(val list: List<ListGeneralDataOptionMain>,
                                   private val onClickItem: (View?, CallBackData, ActionClick) -> Unit) : CoreAdapter() {
    /**
     * The id is the item's Int hash widened to Long, so ids stay within the Int range. Any two
     * items with equal hash codes, such as equal copies of one item, get the same id.
     */
    override fun getItemId(position: Int): Long {
        return list[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Items of the same type share a view type, so RecyclerView only recycles a holder into rows
     * of that same type. This lets the holder-class checks in onBindViewHolder stand in for the
     * item's type.
     */
    override fun getItemViewType(position: Int): Int {
        val data = list[position]
        return data.type.layoutId
    }

    // The view type is the layout id of the item's type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOptionMainViewHolder {
        // Each branch inflates the layout named by viewType and wraps it in its holder. A type
        // with no branch still inflates its own layout but gets ItemEmptyOptionMainViewHolder,
        // which onBindViewHolder binds with no data.
        val viewHolder: BaseOptionMainViewHolder = when(viewType) {
            TypeListGeneralOptionChild.ITEM_CHOOSE_EVENT_CREATING_POST.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChooseEventOptionMainViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_VALID_PARTNER.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChoosePartnerOptionMainViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_VALID_PROMOTION.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChoosePromotionOptionMainViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_VALID_MEMBER.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChooseMemberOptionMainViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_VALID_CONTACT.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChooseContactOptionMainViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_LOCAL_PHOTOS.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChoosePhotoOptionMainViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_LOCAL_PHOTOS_ATTACHMENT.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChoosePhotoAttachmentOptionMainViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_OWNED_POST.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChooseOwnedPostOptionMainViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_BACKGROUND_PHOTOS_FROM_SNAPBLE.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChooseBackgroundPhotoFromSnapbleVH(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_BACKGROUND_PHOTOS_FROM_LIBRARY.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChooseBackgroundPhotoFromLibraryVH(view)
            }
            TypeListGeneralOptionChild.ITEM_DETAIL_PRIVACY.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemDetailContentPrivacyViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_DETAIL_INFO_CHALLENGE.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemDetailContentChallengeViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_ATTACHEMENT_LOCATION.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChooseAttachmentLocationViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_LIST_USER_VOTED.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemDetailListVotedViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_LIST_LOCATION_CHILD.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemMapListLocationViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_LIST_LOADING_STATE.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemLoadingStateOptionMainViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemShareItemToConnectViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_ATTACHMENT_CHALLENGE.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChooseChallengeOptionMainViewHolder(view)
            }
            TypeListGeneralOptionChild.ITEM_CHOOSE_ATTACHMENT_FILE.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChooseFileOptionMainVH(view)
            }
            // Unlike every other holder here, the video holder also receives the parent's Context.
            TypeListGeneralOptionChild.ITEM_CHOOSE_LOCAL_VIDEO.layoutId -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemChooseFileOptionVideo(view, parent.context)
            }
            else -> {
                val view = getViewByLayoutId(parent, viewType)
                ItemEmptyOptionMainViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * Precondition: every item must be the data subclass paired with its type's holder, because
     * each branch casts with as. If the pairing is wrong, the cast throws ClassCastException
     * instead of binding the row. A holder class that matches no branch is left unbound.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = list[position]
        when {
            holder is ItemChooseEventOptionMainViewHolder -> {
                // The statement-form cast smart-casts data for the rest of the branch, so
                // data.data can be read without another cast. The click lambda captures this bound
                // item. On a recycled holder, a new listener replaces the old one, so taps always
                // report the item bound last.
                data as ListGeneralDataOptionMain.ItemChooseEventCreatingPost
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(data = data.data), ActionClick.CHOOSE_EVENT_CREATING_POST)
                }
            }
            holder is ItemChoosePromotionOptionMainViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingPromotion
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(data = data.data), ActionClick.CHOOSE_OPTION_PROMOTION)
                }
            }
            holder is ItemChoosePartnerOptionMainViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingPartner
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(data = data.data), ActionClick.CHOOSE_OPTION_PARTNER)
                }
            }
            holder is ItemChooseMemberOptionMainViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingMember
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(data = data.data), ActionClick.CHOOSE_OPTION_MEMBER)
                }
            }
            holder is ItemChooseContactOptionMainViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingContact
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(data = data.data), ActionClick.CHOOSE_OPTION_CONTACT)
                }
            }
            // The photo row sends only the path, in value1. If the item's data is null, value1 is
            // null as well.
            holder is ItemChoosePhotoOptionMainViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingLocalPhoto
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(value1 = data.data?.path), ActionClick.CHOOSE_OPTION_LOCAL_PHOTOS)
                }
            }
            holder is ItemChoosePhotoAttachmentOptionMainViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingLocalPhotoAttachment
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(value1 = data.data?.path), ActionClick.CHOOSE_OPTION_LOCAL_PHOTOS)
                }
            }
            // This branch and the two around it report the same CHOOSE_OPTION_LOCAL_PHOTOS action.
            // The callback can only tell them apart by the payload: a path in value1, the whole
            // object in data, or the raw value in value1 from the library branch below.
            holder is ItemChooseBackgroundPhotoFromSnapbleVH -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingBackgroundPhotoFromSnapble
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(data = data.data), ActionClick.CHOOSE_OPTION_LOCAL_PHOTOS)
                }
            }
            // Here the item's data itself is passed as value1, with no path lookup like the local
            // photo rows use.
            holder is ItemChooseBackgroundPhotoFromLibraryVH -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingBackgroundPhotoFromLibrary
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(value1 = data.data), ActionClick.CHOOSE_OPTION_LOCAL_PHOTOS)
                }
            }
            holder is ItemChooseOwnedPostOptionMainViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingOwnedPost
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(data = data.data), ActionClick.CHOOSE_OPTION_OWNED_POST)
                }
            }
            // No cast is done here, so any item type without its own branch can reach this holder
            // safely.
            holder is ItemEmptyOptionMainViewHolder -> {
                holder.bindData()
            }
            // The detail rows get no item click listener from the adapter, so taps on them never
            // reach onClickItem from here.
            holder is ItemDetailContentPrivacyViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseDisplayContentDetailPrivacy
                holder.bindData(data.data)
            }
            holder is ItemDetailContentChallengeViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseDisplayContentDetailInfoChallenge
                holder.bindData(data.url)
            }
            // From here on, several holders receive onClickItem and decide inside their own code
            // when to call it and with what action.
            holder is ItemDetailListVotedViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseListUserVoted
                holder.bindData(data.data, onClickItem)
            }
            holder is ItemMapListLocationViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseListSeeMoreLocation
                holder.bindData(data.data, onClickItem)
            }
            // The loading row has no data and nothing is bound to it.
            holder is ItemLoadingStateOptionMainViewHolder -> {
            }
            holder is ItemChooseAttachmentLocationViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseAttachmentLocation
                holder.bindData(data.location, onClickItem)
            }
            // The adapter position is passed along with the data. It is captured at bind time, so
            // it holds only until the row is bound again.
            holder is ItemShareItemToConnectViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseListShareItemToConnects
                holder.bindData(data.data, onClickItem, position)
            }
            holder is ItemChooseChallengeOptionMainViewHolder -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingChallenge
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(data = data.data), ActionClick.CHOOSE_OPTION_CHALLENGE)
                }
            }
            holder is ItemChooseFileOptionMainVH -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingFile
                holder.bindData(data.data)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(data = data.data), ActionClick.REQUEST_SHARE_FILE)
                }
            }
            // The video holder gets the callback for its own inner views. The whole row is also
            // made to report REQUEST_SHARE_VIDEO with the item's data, so a tap on the row and
            // taps handled inside the holder can both reach the host.
            holder is ItemChooseFileOptionVideo -> {
                data as ListGeneralDataOptionMain.ItemChooseSharingVideo
                holder.bindData(data.data, onClickItem)
                holder.itemView.setOnClickListener {
                    onClickItem.invoke(it, CallBackData(data = data.data), ActionClick.REQUEST_SHARE_VIDEO)
                }
            }
        }
    }
}
