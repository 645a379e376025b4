/*
 * Builds and binds the rows of a list of child media items shown inside a post. Each
 * ListChildMediaPost item reports a TypeChildMediaPost, whose layoutId serves both as the row's
 * view type and as the layout to create. onCreateViewHolder maps that id to one view holder class.
 * onBindViewHolder then switches on the holder class, casts the item at that position to the
 * matching ListChildMediaPost subclass, and hands its data, the isExpand flag and the click
 * listener to the holder's binding method.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.adapter

import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ListChildMediaPost
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.TypeChildMediaPost
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailAudioPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailChallengerPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailEventPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailImagePostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailNoContentPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailNoPermissionPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailPartnerPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailPostShareViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailPromotionPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailTextPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailVideoPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailWarningPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemListEmptyViewHolder

/**
 * isExpand is one value applied to every row whose binding method accepts it. listener receives
 * the clicked view, a CallBackData and an ActionClick from each holder it is passed to.
 */
class ChildMediaPostAdapter(
    val data: List<ListChildMediaPost>,
    val isExpand: Boolean,
    val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {


    /**
     * The id is derived from the item's hashCode, so items that compare equal share an id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can both create the view and
     * pick the holder from it. Two types with the same layoutId could not be told apart.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    /**
     * Dispatch is on the holder class chosen for this position's view type. A holder class not
     * listed here is left unbound, since the when has no else branch.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when (holder) {
            is ItemListEmptyViewHolder -> holder.bindingData()
            is ItemDetailImagePostViewHolder -> {
                // The cast requires that an item whose type maps to this holder is really this
                // subclass. Any other subclass throws ClassCastException.
                val imagePost = data[position] as ListChildMediaPost.ItemDetailImagePost
                holder.bindingImage(imagePost.data, isExpand,listener)
            }
            is ItemDetailVideoPostViewHolder ->{
                val videoPost = data[position] as ListChildMediaPost.ItemDetailVideoPost
                holder.bindingVideo(videoPost.data,isExpand,listener)
            }
            is ItemDetailAudioPostViewHolder ->{
                val audioPost = data[position] as ListChildMediaPost.ItemDetailAudioPost
                // Only the audio holder also receives the adapter position.
                holder.bindingAudio(audioPost.data,isExpand,listener,position)
            }
            is ItemDetailTextPostViewHolder ->{
                val textPost = data[position] as ListChildMediaPost.ItemDetailTextPost
                holder.bindingText(textPost.data,isExpand,listener)
            }
            is ItemDetailPartnerPostViewHolder ->{
                val partnerPost = data[position] as ListChildMediaPost.ItemChildPartnerPost
                // Partner rows, like the share, no-content, warning and no-permission rows below,
                // are bound without isExpand.
                holder.bindingPartner(partnerPost.data,listener)
            }
            is ItemDetailChallengerPostViewHolder ->{
                val challengerPost = data[position] as ListChildMediaPost.ItemChildChallengerPost
                holder.bindingChallenger(challengerPost.data,isExpand,listener)
            }
            is ItemDetailPromotionPostViewHolder ->{
                val promotionPost = data[position] as  ListChildMediaPost.ItemChildPromotionPost
                holder.bindingPromotion(promotionPost.data,isExpand,listener)
            }
            is ItemDetailEventPostViewHolder ->{
                val eventPost = data[position] as ListChildMediaPost.ItemChildEventPost
                holder.bindingEvent(eventPost.data,isExpand,listener)
            }
            is ItemDetailPostShareViewHolder ->{
                val sharePost = data[position] as ListChildMediaPost.ItemChildMediaPost
                holder.bindingChildPostShare(sharePost.data,listener)
            }
            is ItemDetailNoContentPostViewHolder ->{
                val dataNoContent = data[position] as ListChildMediaPost.ItemChildNoContentPost
                holder.bindingChildNoContent(dataNoContent.data,listener)
            }
            is ItemDetailWarningPostViewHolder ->{
                val dataWarning = data[position] as ListChildMediaPost.ItemChildWarningPost
                holder.bindingChildWarning(dataWarning.data,listener)
            }
            is ItemDetailNoPermissionPostViewHolder ->{
                val dataNoPermission = data[position] as ListChildMediaPost.ItemChildNoPermissionPost
                holder.bindingChildNoPermission(dataNoPermission.data,listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        // The view is created from viewType before the holder is chosen, so even the fallback
        // holder gets the layout for that id.
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeChildMediaPost.ITEM_CHILD_IMAGE_POST.layoutId -> {
                ItemDetailImagePostViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_VIDEO_POST.layoutId->{
                ItemDetailVideoPostViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_AUDIO_POST.layoutId->{
                ItemDetailAudioPostViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_TEXT_POST.layoutId->{
                ItemDetailTextPostViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_PARTNER_POST.layoutId->{
                ItemDetailPartnerPostViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_CHALLENGER_POST.layoutId->{
                ItemDetailChallengerPostViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_PROMOTION_POST.layoutId->{
                ItemDetailPromotionPostViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_EVENT_POST.layoutId->{
                ItemDetailEventPostViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_MEDIA_POST.layoutId ->{
                ItemDetailPostShareViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_NO_CONTENT.layoutId ->{
                ItemDetailNoContentPostViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_WARNING.layoutId ->{
                ItemDetailWarningPostViewHolder(view)
            }
            TypeChildMediaPost.ITEM_CHILD_NO_PERMISSION.layoutId ->{
                ItemDetailNoPermissionPostViewHolder(view)
            }
            else ->{
                ItemListEmptyViewHolder(view)
            }
        }
    }

    companion object{
        /**
         * Because it lives in the companion object, this single player reference is shared by
         * every instance of the adapter rather than owned by one list.
         */
        var mediaPlayer:MediaPlayer? = null
    }
}
