package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.NewVideoData
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.exts.NoLongClickMovementMethod
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.ScalableImageView
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.setCustomDrawable
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.github.dhl.linkablelog.Log
import com.google.android.libraries.maps.MapView
import com.google.android.libraries.maps.OnMapReadyCallback
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveGravity
import com.masoudss.lib.WaveformSeekBar

import de.hdodenhof.circleimageview.CircleImageView

open class CoreChatAdapter : CoreAdapter() {
    /**
     * A single holder type binds every chat message kind into its itemView. For location messages
     * it passes itself to getMapAsync as the map callback.
     */
    open class ViewHolderMainChat : CoreViewHolder(), OnMapReadyCallback, Runnable {
        /**
         * Holds the location of the location message bound most recently. It is written only when
         * a location message is bound, just before the map is requested.
         */
        private var cLocation: ShareLocationData? = null

        /**
         * Fills the item view with the chat message, according to the message type.
         */
        private fun refreshDataChat(
            item: ChatData,
            onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit,
        ) {
            with(itemView) {
                // Each branch compares typeMessage with the ordinal of a CodeChatDefinition entry,
                // so reordering or inserting entries in that enum changes which branch a stored
                // code selects. A typeMessage that matches no entry falls through the when and
                // changes nothing in the view.
                when (item.typeMessage) {
                    ChatDefines.CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
                        // A removed message cannot be long-pressed, and it loses the edit mark,
                        // the react button and the reaction list.
                        if(item.isDeleted == true){
                            findViewById<LinearLayoutCompat>(R.id.llContainerText)?.isLongClickable = false
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.isLongClickable = false
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.setCustomDrawable(R.drawable.ic_baseline_delete_while,0,0,0)
                            // The wording depends on who removed the message, which is decided by
                            // matching the action user's uuid against the current user's uuid.
                            if(item.action_user?.uuid == AppConstants.currentUserUUID){
                                findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.text =
                                    resources.getString(R.string.lb_you_removed_this_message)

                            } else {
                                findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.text =
                                    resources.getString(R.string.lb_this_message_is_removed)
                            }
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.alpha =  .7f
                            findViewById<AppCompatImageView>(R.id.imgChatTextEdit)?.toGone()
                            findViewById<AppCompatImageView>(R.id.civReactTextAction)?.toGone()
                            findViewById<RecyclerView>(R.id.rcReact)?.toGone()
                        } else {
                            // Long press is re-enabled and the delete drawable cleared here
                            // because a recycled holder may last have shown a removed message.
                            findViewById<LinearLayoutCompat>(R.id.llContainerText)?.isLongClickable = true
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.isLongClickable = true
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.setCustomDrawable(0,0,0,0)
                            // convertHashTagString may return null, and in that case the raw text
                            // is shown below without the span conversion.
                            val s = CommonUtils.convertHashTagString(
                                context,
                                item.text.toString(),
                                item.mentionUser,
                                CoreChatAdapterSpanClick(onClickItemWithCallback,this@ViewHolderMainChat)
                            )
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.apply {
                                // The let block ends in an if without else, which yields Unit
                                // rather than null, so the run block only runs when
                                // convertHashTagString returned null and never in addition to the
                                // let block.
                                s?.let {
                                    text = s
                                    // This makes the clickable spans produced by the conversion
                                    // respond to taps.
                                    movementMethod = NoLongClickMovementMethod.getInstance()
                                    // Highlighting runs after the text is assigned, since
                                    // assigning text afterwards would replace the highlighted
                                    // content.
                                    if (item.highlightMessage != null){
                                        if(item.highlightMessage?.isShow() == true){
                                            ChatUtils.setHighLightedText(
                                                context = itemView.context,
                                                textView = this,
                                                orgText = item.highlightMessage?.text,
                                            )
                                        }
                                    }
                                }?: run {
                                    text = item.text.toString()
                                    if (item.highlightMessage != null) {
                                        if(item.highlightMessage?.isShow() == true){
                                            ChatUtils.setHighLightedText(
                                                context = itemView.context,
                                                textView = this,
                                                orgText = item.highlightMessage?.text,
                                            )
                                        }
                                    }
                                }
                            }
                            findViewById<AppCompatTextView>(R.id.lbSubChatText)?.apply {
                                // A missing date_created shows the current time. Every message
                                // type below uses the same fallback.
                                text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                            }
                            stateDisplayMessage(
                                item.state,
                                findViewById(R.id.lbStateSendingText),
                                context,
                                item.target_type
                            )
                            if (item.isEdited) {
                                findViewById<AppCompatImageView>(R.id.imgChatTextEdit)?.let {
                                    it.toVisible()
                                }
                            } else {
                                findViewById<AppCompatImageView>(R.id.imgChatTextEdit)?.let {
                                    it.toGone()
                                }
                            }
                        }

                        // Runs for removed and normal text messages alike.
                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactTextAction)
                        )
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
                        Log.d("CODE_SEND_ATTACHMENT_PHOTO","refresh ${item}")

                        // When only the single image field is set, it is wrapped into a
                        // one-element images list. This writes into the item's attachment, so
                        // later binds of the same item find the list directly. The !! holds
                        // because image was checked non-null in the condition just above.
                        if(item.attachment?.images == null && item.attachment?.image != null){
                            item.attachment?.let{it1 ->
                                it1.images = arrayListOf(it1.image!!)
                            }

                        }
                        item.attachment?.images?.run{
                            findViewById<CustomPhotosChat>(R.id.ivPhotosView)?.let {
                                // Kotlin parses this as (size ?: 0) > 0, because elvis binds
                                // tighter than comparison, so a null list counts as empty.
                                if(item.attachment?.images?.size?:0 > 0){
                                    it.toVisible()
                                    it.setData(item.attachment?.images!!)
                                } else {
                                    // This return leaves refreshDataChat itself, not just the let
                                    // block, so an empty image list also skips the reaction icon,
                                    // the time and the sending state set further down.
                                    return
                                }
                                val set = ConstraintSet()
                                // The constraints are copied from clContainerPhoto, the ratio is
                                // changed only for the photo view, and the set is applied back to
                                // the same layout.
                                set.clone(itemView.findViewById(R.id.clContainerPhoto) as ConstraintLayout)
                                var dimensionRatio = item.attachment?.images?.get(0)?.ratio
                                if(item.attachment?.images?.size?:0 > 1)
                                    // With more than one image the box becomes square, because the
                                    // first part of the ratio is used on both sides: "4:3" turns
                                    // into "4:4". A single image keeps its own ratio, for example
                                    // "16:9".
                                    dimensionRatio =  "${dimensionRatio?.split(":")?.get(0)}:${dimensionRatio?.split(":")?.get(0)}"
                                set.setDimensionRatio(it.id,dimensionRatio)
                                set.applyTo(itemView.findViewById(R.id.clContainerPhoto))
                            }

                            // Parsed as (size ?: 0) == 1. The download button is offered only for
                            // a single image whose URL is a web link and whose file name is not
                            // yet among the downloaded chat files. Albums, local images and images
                            // already downloaded hide it.
                            if(item.attachment?.images?.size?:0 == 1){
                                if(AppConstants.isWebUrlLink(item.attachment?.images?.get(0)?.imageUrl?:"")){
                                    if(!FileKUtils.isChatDownloaded(FileKUtils.getFileNameFromUrl(item.attachment?.images?.get(0)?.imageUrl ?: ""))){
                                        findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                                    } else {
                                        findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.toGone()
                                    }
                                } else {
                                    findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.toGone()
                                }
                            } else {
                                findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.toGone()
                            }
                        }

                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactPhotoAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatPhoto)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        stateDisplayMessage(
                            item.state,
                            findViewById(R.id.lbStateSendingPhoto),
                            context,
                            item.target_type
                        )
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> {
                        item.attachment?.event?.let {
                            findViewById<AppCompatTextView>(R.id.lbTitleChatEvent)?.text =
                                it.title
                            it.getValidTimeTextStr(
                                findViewById(R.id.lbDescChatEvent),
                                context
                            )
                            it.getValidTimeStatusStr(
                                findViewById(R.id.lbDescChatEvent),
                                context
                            )
                            findViewById<AppCompatTextView>(R.id.lbLocationEvent)?.apply {
                                // Only a non-null blank address shows the online label. A null
                                // address does not pass this check, so the text is set to null and
                                // shows empty.
                                text = if (it.address?.isBlank() == true) {
                                    resources.getString(R.string.lb_online_event)
                                } else {
                                    it.address
                                }
                            }
                            findViewById<ScalableImageView>(R.id.ivThumbEvent)?.loadImage(
                                it.getRawStringImage(it.image ?: ""),
                                callback = EventThumbLoadCallback
                            )
                        }
                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactEventAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatEvent)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        stateDisplayMessage(
                            item.state,
                            findViewById(R.id.lbStateSendingEvent),
                            context,
                            item.target_type
                        )
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> {
                        item.attachment?.partner?.let { partner ->
                            findViewById<AppCompatTextView>(R.id.lbTitlePartner)?.let {
                                it.text = partner.title
                            }
                            // The banner takes priority. The first entry of list_banner is used
                            // only when banner is null, and when both are missing no load is
                            // started.
                            partner.banner?.let {
                                findViewById<ScalableImageView>(R.id.ivThumbPartner)?.loadImage(
                                    it,
                                    callback = PartnerBannerLoadCallback
                                )
                            } ?: partner.list_banner?.takeIf { it.isNotEmpty() }
                                ?.get(0)?.let {
                                    findViewById<ScalableImageView>(R.id.ivThumbPartner)?.loadImage(
                                        it,
                                        callback = PartnerBannerListLoadCallback
                                    )
                                }
                            findViewById<CircleImageView>(R.id.civAvtMerchant)?.loadImage(
                                partner.image,
                                TypeImageSize.Value2.size,
                                callback = MerchantAvatarLoadCallback
                            )
                        }
                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactPartnerAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatPartner)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal -> {
                        item.attachment?.member?.let { member ->
                            findViewById<AppCompatTextView>(R.id.lbTitleMember)?.let {
                                it.text = member.name
                            }
                            findViewById<CustomShimmerImage>(R.id.ivAvatarMember)?.loadImage(
                                member.getRawStringImage(member.avatar ?: "")
                            )
                            findViewById<ImageView>(R.id.ivThumbMember)?.loadImage(
                                member.getRawStringImage(member.cover ?: ""),
                                callback = MemberCoverLoadCallback
                            )
                        }
                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactMemberAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatMember)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal -> {
                        findViewById<AppCompatTextView>(R.id.lbTitleContact)?.let {
                            it.text = item.attachment?.contact?.name
                        }
                        findViewById<AppCompatTextView>(R.id.lbTitlePhone)?.let {
                            it.text = item.attachment?.contact?.phone
                        }
                        val drawable =
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.ic_group_avatar_default_contact
                            )
                        drawable?.let {
                            findViewById<CustomShimmerImage>(R.id.civThumbContact)?.loadDrawable(
                                it
                            )
                        }
                        // A null isInvited leaves the invite label untouched. false enables it
                        // with the invite text, and true disables it and shows the invited text in
                        // cl7.
                        item.isInvited?.let{
                            if (it) {
                                findViewById<AppCompatTextView>(R.id.lbChatInvite)?.setTextColor(
                                    ContextCompat.getColor(itemView.context, R.color.cl7)
                                )
                                findViewById<AppCompatTextView>(R.id.lbChatInvite)?.let {
                                    it.isEnabled = false
                                }
                                findViewById<AppCompatTextView>(R.id.lbChatInvite)?.let {
                                    it.text = itemView.context.getString(R.string.lb_chat_invited_contact)
                                }
                            } else {
                                findViewById<AppCompatTextView>(R.id.lbChatInvite)?.setTextColor(
                                    ContextCompat.getColor(itemView.context, R.color.cl2)
                                )
                                findViewById<AppCompatTextView>(R.id.lbChatInvite)?.let {
                                    it.isEnabled = true
                                }
                                findViewById<AppCompatTextView>(R.id.lbChatInvite)?.let {
                                    it.text = itemView.context.getString(R.string.lb_chat_invite)
                                }
                            }
                        }
                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactContactAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatContact)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        stateDisplayMessage(
                            item.state,
                            findViewById(R.id.lbStateSendingContact),
                            context,
                            item.target_type
                        )
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> {
                        findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuote)?.let {
                            val s = CommonUtils.convertHashTagString(
                                context,
                                item.text,
                                item.mentionUser,
                                CoreChatAdapterQuoteSpanClick(
                                    onClickItemWithCallback,
                                    this@ViewHolderMainChat
                                )
                            )
                            // Falls back to the raw text when the conversion returns null.
                            it.text = s ?: item.text
                        }

                        // Applied after the quote text is assigned so the highlight is not
                        // replaced by that assignment.
                        if (item.highlightMessage != null){
                            if(item.highlightMessage?.isShow() == true){
                                ChatUtils.setHighLightedText(
                                    context = context,
                                    textView = findViewById(R.id.lbTitleChatTextQuote),
                                    orgText = item.highlightMessage?.text,
                                )
                            }
                        }
                        // LinkMovementMethod makes the clickable spans from convertHashTagString
                        // respond to taps in the quote text.
                        findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuote)?.movementMethod =
                            LinkMovementMethod.getInstance()
                        findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteContent)?.let {
                            // The quote content from getQuoteMessageText is parsed as HTML in
                            // legacy mode, so its markup is rendered rather than shown as text.
                            it.text = Html.fromHtml(
                                CommonUtils.getQuoteMessageText(item.attachment?.quote?.content),
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        }
                        // The content row is shown by default. It is hidden again below when the
                        // quote carries an attachment, and shown again when that attachment
                        // matches none of the known kinds.
                        findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteContent)?.let {
                            it.toVisible()
                        }

                        if (item.isEdited) {
                            findViewById<AppCompatImageView>(R.id.imgChatQuoteEdit)?.let {
                                it.toVisible()
                            }
                        } else {
                            findViewById<AppCompatImageView>(R.id.imgChatQuoteEdit)?.let {
                                it.toGone()
                            }
                        }

                        if (item.attachment?.quote?.att != null) {
                            findViewById<LinearLayout>(R.id.containerAttachmentQuote)?.let{
                                it.toVisible()
                            }
                            findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteContent)?.let{
                                it.toGone()
                            }
                            item.attachment?.quote?.att?.let { it1 ->
                                when {
                                    // The branches are tried in order and the first match wins, so
                                    // an attachment carrying both an image and a video is shown as
                                    // an image.
                                    it1.image != null ||it1.images != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_image)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toGone()
                                        }

                                        // The single image is preferred over the list. When
                                        // neither yields an image, the thumbnail is given null.
                                        if(it1.image != null){
                                            findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.image?.imageUrl,TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                        } else if(!it1.images.isNullOrEmpty()){
                                            findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.images?.get(0)?.imageUrl,TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                        } else {
                                            findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(null,TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                        }
                                    }

                                    it1.video != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_video)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.changeChildIcon(TypeCustomTouchableView.ShadowPlay.type)
                                        }
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.video?.videoThumbnail,TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                    }

                                    it1.audio != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_audio)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.changeChildIcon(TypeCustomTouchableView.VoiceWaveEx.type)
                                        }
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                    }

                                    it1.event != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_event)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.text = it1.event?.title
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.changeChildIcon(TypeCustomTouchableView.ShadowEvent.type)
                                        }
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.getRawStringImage(it1.event?.image?:""),TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                    }

                                    it1.challenge != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_challenge)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.text = it1.challenge?.name
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.changeChildIcon(TypeCustomTouchableView.ShadowChallenge.type)
                                        }
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.getRawStringImage(it1.challenge?.image?:""),TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                    }

                                    it1.promotion != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_promotion)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.text = it1.promotion?.title
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.changeChildIcon(TypeCustomTouchableView.ShadowPromo.type)
                                        }
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.getRawStringImage(it1.promotion?.image?:""),TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                    }

                                    it1.partner != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_partner)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.text = it1.partner?.name
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                        // Partner, contact and member thumbnails use the circle
                                        // shape, while the other kinds use the round shape.
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.getRawStringImage(it1.partner?.image?:""),TypeCustomShimmerImage.TypeCircleImageShape.shape,null)
                                    }

                                    it1.contact != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_contact)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            // Name and phone are shown on two lines.
                                            it.text = "${it1.contact?.name}\n${it1.contact?.phone}"
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.changeChildIcon(TypeCustomTouchableView.ContactEx.type)
                                        }
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.getRawStringImage(it1.contact?.photoUri?:""),TypeCustomShimmerImage.TypeCircleImageShape.shape,null)
                                    }

                                    it1.docs != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_files)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                    }

                                    it1.member != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_member)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.getRawStringImage(it1.member?.avatar?:""),TypeCustomShimmerImage.TypeCircleImageShape.shape,null)
                                    }

                                    it1.location != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_location)
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.changeChildIcon(TypeCustomTouchableView.LocationEx.type)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                            it.toVisible()
                                        }
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                    }

                                    it1.post != null -> {
                                        // A quoted post with its own attachment is described by
                                        // that attachment. A quoted post without one shows its own
                                        // text in the else branch below.
                                        if(it1.post?.attachment != null){
                                            item.attachment?.quote?.att?.post?.attachment?.let { it2 ->
                                                when {
                                                    it2.image != null ||it2.album != null-> {
                                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                                            it.text = resources.getString(R.string.lb_title_chat_attachment_post)
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            // The text comes from the post inside the nested
                                                            // attachment, not from the quoted post itself.
                                                            it.text = it2.post?.content
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.changeChildIcon(TypeCustomTouchableView.ShadowMoreImage.type)
                                                        }
                                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it2.image?.imageUrl,TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                                    }

                                                    it2.video != null -> {
                                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                                            it.text = resources.getString(R.string.lb_title_chat_attachment_post)
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.text = it2.post?.content
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.changeChildIcon(TypeCustomTouchableView.ShadowPlay.type)
                                                        }
                                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it2.video?.videoThumbnail,TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                                    }

                                                    it2.audio != null -> {
                                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                                            it.text = resources.getString(R.string.lb_title_chat_attachment_post)
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.text = it2.post?.content
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.changeChildIcon(TypeCustomTouchableView.VoiceWaveEx.type)
                                                        }
                                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.let{
                                                            it.toGone()
                                                        }
                                                    }

                                                    it2.event != null -> {
                                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                                            it.text = resources.getString(R.string.lb_title_chat_attachment_event)
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.text = it2.event?.title
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.changeChildIcon(TypeCustomTouchableView.ShadowEvent.type)
                                                        }
                                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it2.getRawStringImage(it2.event?.image?:""),TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                                    }

                                                    it2.challenge != null -> {
                                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                                            it.text = resources.getString(R.string.lb_title_chat_attachment_challenge)
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.text = it2.challenge?.name
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.changeChildIcon(TypeCustomTouchableView.ShadowChallenge.type)
                                                        }
                                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it2.getRawStringImage(it2.challenge?.image?:""),TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                                    }

                                                    it2.promotion != null -> {
                                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                                            it.text = resources.getString(R.string.lb_title_chat_attachment_promotion)
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.text = it2.promotion?.name
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.changeChildIcon(TypeCustomTouchableView.ShadowPromo.type)
                                                        }
                                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it2.getRawStringImage(it2.promotion?.image?:""),TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                                    }

                                                    it2.partner != null -> {
                                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                                            it.text = resources.getString(R.string.lb_title_chat_attachment_partner)
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.text = it2.partner?.name
                                                        }
                                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                            it.toVisible()
                                                        }
                                                        findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                            it.toGone()
                                                        }
                                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it2.getRawStringImage(it2.partner?.image?:""),TypeCustomShimmerImage.TypeCircleImageShape.shape,null)
                                                    }
                                                }
                                            }
                                        } else {
                                            findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                                it.text = resources.getString(R.string.lb_title_chat_attachment_post)
                                            }
                                            findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                it.text = it1.post?.content
                                            }
                                            findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
                                                it.toVisible()
                                            }
                                            findViewById<CustomTouchableView>(R.id.typeAttachmentQuote)?.let{
                                                it.toVisible()
                                            }
                                            findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.let{
                                                it.toGone()
                                            }
                                        }

                                    }
                                    else -> {
                                        // An attachment of no known kind hides the attachment row
                                        // and shows the plain quote content instead.
                                        findViewById<LinearLayout>(R.id.containerAttachmentQuote)?.let{
                                            it.toGone()
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteContent)?.let{
                                            it.toVisible()
                                        }
                                    }
                                }
                            }

                        } else {
                            // Without an attachment only the quote content row stays visible.
                            findViewById<LinearLayout>(R.id.containerAttachmentQuote)?.let{
                                it.toGone()
                            }
                        }

                        // The own-reply label is chosen by comparing sender_name with the current
                        // user's name, not by uuid.
                        if( item.attachment?.quote?.sender_name == AppConstants.currentUserName){
                            findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteUser)?.let {
                                it.text =
                                    StringBuilder().append(
                                        resources.getString(R.string.lb_reply_to_current_user)
                                    )
                            }
                        } else {
                            findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteUser)?.let {
                                it.text =
                                    StringBuilder().append(
                                        resources.getString(R.string.lb_reply_to) + " "
                                    ).append(
                                        if (item.attachment?.quote != null) {
                                            item.attachment?.quote?.sender_name
                                        } else {
                                            null
                                        }
                                    )
                            }
                        }

                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactQuoteAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatTextQuote)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        stateDisplayMessage(
                            item.state,
                            findViewById(R.id.lbStateSendingQuote),
                            context,
                            item.target_type
                        )
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> {
                        item.attachment?.promotion?.let {
                            findViewById<AppCompatTextView>(R.id.lbTitlePromotion)?.let {
                                it.text = item.attachment?.promotion?.title
                            }
                            item.attachment?.promotion?.getValidTimeTextStr(
                                findViewById(R.id.lbStatusPromotion),
                                context
                            )
                            item.attachment?.promotion?.getValidTimeStatusStr(
                                findViewById(R.id.lbStatusPromotion),
                                context
                            )
                            findViewById<AppCompatTextView>(R.id.lbLocationPromotion)?.apply {
                                // Same rule as for events: a null address does not count as blank
                                // here and leaves the text empty.
                                text = if (item.attachment?.promotion?.address?.isBlank() == true) {
                                    resources.getString(R.string.lb_online_promotion)
                                } else {
                                    item.attachment?.promotion?.address
                                }
                            }
                            findViewById<ScalableImageView>(R.id.ivThumbPromotion)?.loadImage(
                                item.attachment?.promotion?.getRawStringImage(
                                    item.attachment?.promotion?.image ?: ""
                                ),
                                callback = PromotionThumbLoadCallback
                            )
                        }
                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactPromotionAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatPromotion)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        stateDisplayMessage(
                            item.state,
                            findViewById(R.id.lbStateSendingPromotion),
                            context,
                            item.target_type
                        )
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> {
                        Log.v("TEST","ViewHolderVideo CODE_SEND_ATTACHMENT_VIDEO start reparing ${item.attachment?.video}")
                        var videoItem : NewVideoData? = item.attachment?.video
                        findViewById<ScalableImageView>(R.id.vpvVideo)?.loadImage(item.attachment?.video?.videoThumbnail,callback = VideoThumbLoadCallback)
                        findViewById<ImageView>(R.id.ivPlayVideo)?.toVisible()
                        // Only a web-link video that is not yet among the downloaded chat files
                        // offers the download button. A local path or an already downloaded file
                        // hides it.
                        if(AppConstants.isWebUrlLink(if (item.attachment != null && videoItem != null && videoItem.video != null) videoItem.video else "")){
                            if(!FileKUtils.isChatDownloaded(FileKUtils.getFileNameFromUrl(item.attachment?.video?.video ?: ""))){
                                findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                            } else {
                                findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.visibility = View.GONE
                            }
                        } else {
                            findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.visibility = View.GONE
                        }

                        updateSeftReact(item.isSelfReact, findViewById(R.id.civReactVideoAction))
                        findViewById<AppCompatTextView>(R.id.lbSubChatVideo)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        stateDisplayMessage(
                            item.state,
                            findViewById(R.id.lbStateSendingVideo),
                            context,
                            item.target_type
                        )
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {
                        // Runs before any stub is shown, because the branches below only ever make
                        // stubs visible.
                        hideOtherPostView(itemView)

                        if(item.attachment?.post?.attachment != null){
                            item.attachment?.post?.attachment?.let {
                                val imageUrl = it.image
                                val videoUrl = it.video
                                val albumArr = it.album
                                val audioUrl = it.audio
                                val event = it.event
                                val challenge = it.challenge
                                val promo = it.promotion
                                val partner = it.partner
                                val link = it.link
                                // Each attachment kind shows its own stub independently, so a post
                                // that carries several kinds shows several stubs.
                                if (videoUrl != null){
                                    findViewById<View>(R.id.stubPostAttachmentVideo)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostVideo)?.loadImage(
                                        videoUrl.videoThumbnail ?: "",
                                        callback = PostVideoLoadCallback
                                    )
                                    // Only is_warning equal to 1 marks the post as sensitive; null
                                    // or any other value does not. The sensitive marks always
                                    // follow the outer post, including those for the shared
                                    // content below.
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostVideoSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostVideoSensitive)?.toGone()
                                    }
                                    // The shared mark is hidden for the post's own attachments and
                                    // shown only for the content of a shared post.
                                    findViewById<ImageView>(R.id.icSharedPostVideo)?.toGone()
                                }
                                if (imageUrl != null){
                                    findViewById<View>(R.id.stubPostAttachmentImage)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostImage)?.loadImage(
                                        it.getRawStringImage(imageUrl.imageUrl ?: ""),
                                        callback = PostImageLoadCallback
                                    )
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostImageSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostImageSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostImage)?.toGone()
                                }
                                if (albumArr != null){
                                    findViewById<View>(R.id.stubPostAttachmentAlbum)?.toVisible()
                                    // An empty album still shows its stub but loads no cover
                                    // image.
                                    if(albumArr.isNotEmpty()){
                                        findViewById<ImageView>(R.id.imgPostAlbum)?.loadImage(
                                            it.getRawStringImage(albumArr[0] ?: ""),
                                            callback = PostAlbumLoadCallback
                                        )
                                    }

                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostAlbumSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostAlbumSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostAlbum)?.toGone()
                                }

                                if(audioUrl != null){
                                    findViewById<View>(R.id.stubPostAttachmentAudio)?.toVisible()
                                    findViewById<AppCompatTextView>(R.id.tvPostContentAudio)?.text =
                                        item?.attachment?.post?.content

                                    findViewById<AppCompatTextView>(R.id.tvPostTimeAudio)?.text =
                                        audioUrl.convertFormattedStr()

                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostAudioSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostAudioSensitive)?.toGone()
                                    }

                                    findViewById<ImageView>(R.id.icSharedPostAudio)?.toGone()
                                }

                                if(event != null){
                                    findViewById<View>(R.id.stubPostAttachmentEvent)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostEvent)?.loadImage(
                                        it.getRawStringImage(event.image ?: ""),
                                        callback = PostEventLoadCallback
                                    )
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostEventSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostEventSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostEvent)?.toGone()
                                }
                                if (promo != null){
                                    findViewById<View>(R.id.stubPostAttachmentDeal)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostDeal)?.loadImage(
                                        it.getRawStringImage(promo.image ?: ""),
                                        callback = PostDealLoadCallback
                                    )
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvDealSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvDealSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostDeal)?.toGone()
                                }

                                if(partner != null){
                                    findViewById<View>(R.id.stubPostAttachmentMerchant)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostCoverMerchant)?.loadImage(
                                        partner.banner,
                                        callback = PostMerchantCoverLoadCallback
                                    )
                                    findViewById<CircleImageView>(R.id.imgPostAvaMerchant)?.loadImage(
                                        it.getRawStringImage(partner.avatarImage ?: ""),
                                        callback = PostMerchantAvatarLoadCallback
                                    )
                                    findViewById<AppCompatTextView>(R.id.tvPostNameMerchant)?.text = partner.name
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostMerchantSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostMerchantSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostMerchant)?.toGone()
                                }

                                if (challenge != null){
                                    findViewById<View>(R.id.stubPostAttachmentChallenge)?.toVisible()
                                    findViewById<AppCompatImageView>(R.id.imgPostChallenge)?.loadImage(
                                        challenge.image ?: "",
                                        callback = PostChallengeLoadCallback
                                    )
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostChallengeSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostChallengeSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostChallenge)?.toGone()
                                }

                                if (link != null){
                                    findViewById<View>(R.id.stubPostAttachmentText)?.toVisible()
                                    findViewById<AppCompatTextView>(R.id.tvPostText)?.text =
                                        link.title
                                    findViewById<ImageView>(R.id.imgPostCoverLinkText)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostCoverLinkText)?.loadImage(
                                        link.image,
                                        callback = PostLinkLoadCallback
                                    )
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostTextSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostTextSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostText)?.toGone()
                                }

                                // A post shared inside the post: shown with the "shared" marks
                                if (it.post != null) {
                                    // Shared content reuses the same stubs and views as the post's
                                    // own attachments and runs after them. When both carry the
                                    // same kind, the shared one is what stays on screen, and its
                                    // shared mark is turned on.
                                    if (it.post?.attachment != null) {
                                        it.post?.attachment?.let { it1 ->
                                            val sharedImageUrl = it1.image
                                            val sharedVideoUrl = it1.video
                                            val sharedAlbumArr = it1.album
                                            val sharedAudioUrl = it1.audio
                                            val sharedEvent = it1.event
                                            val sharedPromo = it1.promotion
                                            val sharedPartner = it1.partner
                                            val sharedChallenge = it1.challenge
                                            val sharedLink = it1.link
                                            if (sharedImageUrl != null){
                                                findViewById<View>(R.id.stubPostAttachmentImage)?.toVisible()
                                                findViewById<ImageView>(R.id.imgPostImage)?.loadImage(
                                                    it1.getRawStringImage(sharedImageUrl.imageUrl ?: ""),
                                                    callback = PostImageLoadCallback
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostImageSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostImageSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostImage)?.toVisible()
                                            }
                                            if (sharedVideoUrl != null){
                                                findViewById<View>(R.id.stubPostAttachmentVideo)?.toVisible()
                                                findViewById<ImageView>(R.id.imgPostVideo)?.loadImage(
                                                    sharedVideoUrl.videoThumbnail ?: "",
                                                    callback = PostVideoLoadCallback
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostVideoSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostVideoSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostVideo)?.toVisible()
                                            }
                                            if (sharedAlbumArr != null){
                                                findViewById<View>(R.id.stubPostAttachmentAlbum)?.toVisible()
                                                if(sharedAlbumArr.isNotEmpty()){
                                                    findViewById<ImageView>(R.id.imgPostAlbum)?.loadImage(
                                                        it1.getRawStringImage(sharedAlbumArr[0] ?: ""),
                                                        callback = PostAlbumLoadCallback
                                                    )
                                                }
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostAlbumSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostAlbumSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostAlbum)?.toVisible()
                                            }
                                            if (sharedAudioUrl != null){
                                                findViewById<View>(R.id.stubPostAttachmentAudio)?.toVisible()
                                                findViewById<AppCompatTextView>(R.id.tvPostContentAudio)?.text =
                                                    item.attachment?.post?.content
                                                findViewById<AppCompatTextView>(R.id.tvPostTimeAudio)?.text =
                                                    sharedAudioUrl.convertFormattedStr()
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostAudioSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostAudioSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostAudio)?.toVisible()
                                            }
                                            if (sharedEvent != null){
                                                findViewById<View>(R.id.stubPostAttachmentEvent)?.toVisible()
                                                findViewById<ImageView>(R.id.imgPostEvent)?.loadImage(
                                                    it.getRawStringImage(sharedEvent.image ?: ""),
                                                    callback = PostEventLoadCallback
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostEventSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostEventSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostEvent)?.toVisible()
                                            }
                                            if (sharedPromo != null){
                                                findViewById<View>(R.id.stubPostAttachmentDeal)?.toVisible()
                                                findViewById<ImageView>(R.id.imgPostDeal)?.loadImage(
                                                    it1.getRawStringImage(sharedPromo.image ?: ""),
                                                    callback = PostDealLoadCallback
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvDealSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvDealSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostDeal)?.toVisible()
                                            }
                                            if (sharedPartner != null){
                                                findViewById<View>(R.id.stubPostAttachmentMerchant)?.toVisible()
                                                findViewById<ImageView>(R.id.imgPostCoverMerchant)?.loadImage(
                                                    sharedPartner.banner,
                                                    callback = PostMerchantCoverLoadCallback
                                                )
                                                findViewById<CircleImageView>(R.id.imgPostAvaMerchant)?.loadImage(
                                                    it1.getRawStringImage(sharedPartner.avatarImage ?: ""),
                                                    callback = PostMerchantAvatarLoadCallback
                                                )
                                                findViewById<AppCompatTextView>(R.id.tvPostNameMerchant)?.text = sharedPartner.name
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostMerchantSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostMerchantSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostMerchant)?.toVisible()
                                            }
                                            if (sharedChallenge != null){
                                                findViewById<View>(R.id.stubPostAttachmentChallenge)?.toVisible()
                                                findViewById<AppCompatImageView>(R.id.imgPostChallenge)?.loadImage(
                                                    sharedChallenge.image ?: "",
                                                    callback = PostChallengeLoadCallback
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostChallengeSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostChallengeSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostChallenge)?.toVisible()
                                            }
                                            if (sharedLink != null){
                                                findViewById<View>(R.id.stubPostAttachmentText)?.toVisible()
                                                findViewById<AppCompatTextView>(R.id.tvPostText)?.text =
                                                    sharedLink.title
                                                findViewById<ImageView>(R.id.imgPostCoverLinkText)?.loadImage(
                                                    sharedLink.image,
                                                    callback = PostLinkLoadCallback
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostTextSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostTextSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostText)?.toVisible()
                                            }
                                        }
                                    } else {
                                        // A shared post without an attachment shows the outer
                                        // post's content in the text stub, with the shared mark
                                        // visible.
                                        findViewById<View>(R.id.stubPostAttachmentText)?.toVisible()
                                        findViewById<AppCompatTextView>(R.id.tvPostText)?.text =
                                            item.attachment?.post?.content
                                        val isSensitive = item.attachment?.post?.is_warning == 1
                                        if (isSensitive){
                                            findViewById<AppCompatTextView>(R.id.tvPostTextSensitive)?.toVisible()
                                        } else {
                                            findViewById<AppCompatTextView>(R.id.tvPostTextSensitive)?.toGone()
                                        }
                                        findViewById<ImageView>(R.id.icSharedPostText)?.toVisible()
                                    }
                                }
                            }
                        } else {
                            // A post without an attachment is shown as text only, with the shared
                            // mark hidden.
                            findViewById<View>(R.id.stubPostAttachmentText)?.toVisible()
                            findViewById<AppCompatTextView>(R.id.tvPostText)?.text =
                                item.attachment?.post?.content
                            val isSensitive = item.attachment?.post?.is_warning == 1
                            if (isSensitive){
                                findViewById<AppCompatTextView>(R.id.tvPostTextSensitive)?.toVisible()
                            } else {
                                findViewById<AppCompatTextView>(R.id.tvPostTextSensitive)?.toGone()
                            }
                            findViewById<ImageView>(R.id.icSharedPostText)?.toGone()
                        }

                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactPostAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatOwnedPost)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal -> {
                        item.attachment?.location?.let { location ->
                            if (location.bitmap == null && !location.isFetchingBitmap) {
                                location.isFetchingBitmap = true
                                // The request carries chat_id and local_id together with the
                                // action user's avatar path, which is passed in the bitmap field.
                                onClickItemWithCallback(
                                    itemView,
                                    CallBackData(
                                        chatId = item.chat_id,
                                        localId = item.local_id,
                                        bitmap = item.getRawStringImage(item.action_user?.avatar ?: ""),
                                    ),
                                    ActionClick.REQUEST_FETCH_BITMAP_AVA_LOCATION
                                )
                            }

                            findViewById<AppCompatTextView>(R.id.lbSubContentLocation)?.let {
                                // A null or blank title shows the default pinned-location label.
                                it.text = if(location.title.isNullOrBlank())
                                    resources.getString(R.string.lb_title_pinned_location_chat)
                                else
                                    location.title
                            }
                            findViewById<AppCompatTextView>(R.id.lbViewMap)?.let {
                                it.text = location.address
                            }
                            findViewById<MapView>(R.id.ivThumbShareLocation)?.let {

                                Log.d("DetailListRecentlyJoinedEventViewHolder", "bindData map ! null")
                                // cLocation is stored before getMapAsync, so it is already set
                                // when this holder receives the map callback.
                                cLocation = item.attachment?.location
                                // The MapView has to be created before getMapAsync is called.
                                // Passing null means no saved map state is restored.
                                it.onCreate(null)
                                it.getMapAsync(this@ViewHolderMainChat)
                            }
                        }
                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactShareLocationAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatShareLocation)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        stateDisplayMessage(
                            item.state,
                            findViewById(R.id.lbStateSendingLocation),
                            context,
                            item.target_type
                        )
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> {
                        item.attachment?.challenge?.let {
                            findViewById<AppCompatTextView>(R.id.lbTitleChallenge)?.let {
                                it.text = item.attachment?.challenge?.name
                            }
                            // Each of the six state callbacks gets this item view to write into.
                            item.attachment?.challenge?.checkStateChallenge(
                                ChallengeStateCallback1(itemView),
                                ChallengeStateCallback2(itemView),
                                ChallengeStateCallback3(itemView),
                                ChallengeStateCallback4(itemView),
                                ChallengeStateCallback5(itemView),
                                ChallengeStateCallback6(itemView)
                            )
                            findViewById<AppCompatTextView>(R.id.lbLocationChallenge)?.apply {
                                // isNullOrBlank is used here, so for challenges a null address
                                // also shows the online label.
                                text = if (item.attachment?.challenge?.address.isNullOrBlank()) {
                                    resources.getString(R.string.lb_online_challenge)
                                } else {
                                    item.attachment?.challenge?.address
                                }
                            }
                            findViewById<ScalableImageView>(R.id.ivThumbChallenge)?.loadImage(
                                item.attachment?.challenge?.getRawStringImage(
                                    item.attachment?.challenge?.image ?: ""
                                ),
                                callback = ChallengeThumbLoadCallback
                            )
                        }
                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactChallengeAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatChallenge)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        stateDisplayMessage(
                            item.state,
                            findViewById(R.id.lbStateSendingChallenge),
                            context,
                            item.target_type
                        )
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> {
                        item.attachment?.docs?.let {
                            // Looks up the icon for the docs type in fileExt. A type with no entry
                            // loads no icon and skips the download check inside this block.
                            val fileExtension = FileKUtils.fileExt[it.type]
                            fileExtension?.let {
                                val currentExt = fileExtension
                                findViewById<ScalableImageView>(R.id.ivThumbFile)?.loadImage(
                                    currentExt,
                                    callback = FileIconLoadCallback
                                )
                                // A path that is not a web link counts as a local file and gets
                                // the downloaded icon. The !! is guarded by the null check on path
                                // in the same condition.
                                if(AppConstants.isWebUrlLink(if (item.attachment != null && item.attachment?.docs != null && item.attachment?.docs?.path != null) item.attachment?.docs!!.path else "")){
                                    if(!FileKUtils.isDownLoadFile(item.attachment?.docs?.path)){
                                        findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                                    } else {
                                        findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadedOwnerItem.type)
                                    }
                                } else {
                                    findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadedOwnerItem.type)
                                }
                            }
                            findViewById<AppCompatTextView>(R.id.lbTitleFile)?.apply {
                                // When the name is null or empty, the title is built from the chat
                                // id and the type. For example, chat id "42" and type "pdf" give
                                // "42.pdf".
                                text = if (item.attachment?.docs?.name.isNullOrEmpty()) {
                                    (item.chat_id + "." + item.attachment?.docs?.type)
                                } else {
                                    item.attachment?.docs?.name
                                }
                            }
                            val number = it.size
                            // A null size sets the label text to null, which clears any size left
                            // from an earlier bind.
                            val size : Double? = number?.toDouble()
                            findViewById<AppCompatTextView>(R.id.lbChatAttFileSize)?.text = if (size == null) null else FileKUtils.displaySizeFile(size)

                            // This check runs for every file item, including types with no fileExt
                            // entry, so each file item gets a download or downloaded icon.
                            if(AppConstants.isWebUrlLink(if (item.attachment != null && item.attachment?.docs != null && item.attachment?.docs?.path != null) item.attachment?.docs!!.path else "")){
                                if(!FileKUtils.isDownLoadFile(item.attachment?.docs?.path)){
                                    findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                                } else {
                                    findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadedOwnerItem.type)
                                }
                            } else {
                                findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadedOwnerItem.type)
                            }

                        }
                        updateSeftReact(item.isSelfReact, findViewById(R.id.civReactShareFileAction))
                        findViewById<AppCompatTextView>(R.id.lbSubChatShareFile)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.setOnClickListener {
                        }
                        stateDisplayMessage(item.state, findViewById(R.id.lbStateSendingShareFile), context ,item.target_type)
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> {
                        findViewById<AppCompatTextView>(R.id.lbTimeTotal)?.let {
                            it.text = item.attachment?.audio?.convertFormattedStr()
                        }

                        // The elapsed-time label is reset to 00:00 on every bind, because the
                        // holder may last have shown playback of another message.
                        findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.let {
                            it.text = "00:00"
                        }

                        item.attachment?.audio?.let {
                            val minutes = ((it.duration).div(60))
                            val seconds = ((it.duration).rem(60))

                            // Both !! are guarded by the null checks earlier in the same
                            // condition. Only a web-link path can show the download icon, and any
                            // other path gets the downloaded icon.
                            if(AppConstants.isWebUrlLink(if (item.attachment != null && item.attachment?.audio != null && item.attachment?.audio?.audio != null) item.attachment?.audio!!.audio!! else "")){
                                if(!FileKUtils.isDownLoadFile(item.attachment?.audio?.audio)){
                                    findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                                } else {
                                    findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadedOwnerItem.type)
                                }
                            } else {
                                findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadedOwnerItem.type)
                            }
                        }

                        // The listener is replaced on every bind, so it refers to the item bound
                        // now and not to the one this holder showed before.
                        findViewById<CustomTouchableView>(R.id.ctControlAudio)?.setOnClickListener(
                            AudioControlClick(item,this@ViewHolderMainChat,itemView)
                        )

                        // render audio
                        findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.let {
                            // The wave is disabled so the user cannot seek by dragging it, and
                            // progress starts at 0 on every bind.
                            it.isEnabled = false
                            it.progress = 0
                            it.waveWidth = dp(it.context, 5)
                            it.waveGap = dp(it.context, 2)
                            it.waveMinHeight = dp(it.context, 5)
                            it.waveCornerRadius = dp(it.context, 2)
                            it.waveGravity = WaveGravity.CENTER
                            it.waveBackgroundColor = ContextCompat.getColor(it.context,R.color.cl5)
                            it.waveProgressColor = ContextCompat.getColor(it.context, R.color.branding_color)
                            // set the sample data of waveform
                            it.sample = getDummyWaveSample()
                            // These raw values replace the dp-based width and gap assigned above,
                            // because the later assignment is the one in effect.
                            it.waveWidth = 6f
                            it.waveGap = 7f
                            it.onProgressChanged = object : SeekBarOnProgressChanged {
                                override fun onProgressChanged(waveformSeekBar: WaveformSeekBar, progress: Int, fromUser: Boolean) {
                                }
                            }
                        }
                        updateSeftReact(item.isSelfReact, findViewById(R.id.civReactAudioAction))
                        findViewById<AppCompatTextView>(R.id.lbSubChatAudio)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        stateDisplayMessage(
                            state = item.state,
                            viewText = findViewById(R.id.lbStateSendingAudio),
                            context = context,
                            chatMode = item.target_type
                        )
                    }
                    ChatDefines.CodeChatDefinition.CODE_SEND_STICKER.ordinal -> {
                        // A message without an attachment or without a sticker returns from the
                        // whole method and leaves the sticker views as they were.
                        item.attachment ?: return
                        val sticker = item.attachment!!.sticker ?: return
                        findViewById<AppCompatImageView>(R.id.ivThumbSticker)?.let{
                            // A null sticker id throws here, so a sticker message must carry an
                            // id.
                            it.setImageResource(StickerData.getDrawableFromName(context,sticker.id!!))
                        }
                        findViewById<AppCompatTextView>(R.id.lbSubChatSticker)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        stateDisplayMessage(
                            item.state,
                            findViewById(R.id.lbStateSendingSticker),
                            context,
                            item.target_type
                        )
                    }
                }
            }
        }

    }

}
