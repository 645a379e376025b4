package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.setHtmlText
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.gson.Gson

import de.hdodenhof.circleimageview.CircleImageView

open class CoreChatAdapter : CoreAdapter() {
    open class ViewHolderMainChat : CoreAdapter.CoreViewHolder(), OnMapReadyCallback, Runnable {
        /**
         * Binds the share-attachment preview for one message, choosing a branch by matching
         * item.typeMessage against the ordinal of a CodeChatDefinition constant. Reordering those
         * constants changes which branch a stored code reaches. A type with no branch leaves every
         * view untouched.
         */
        private fun refreshDataShareAttachment(item: ChatData) {
            val itemView = itemView

            var nameUser: String? = null
            Log.d("SHARE_ATTACHMENT", "item.typeMessage ${item.typeMessage}")

            when (item.typeMessage) {
                ChatDefines.CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                        ?.text =
                        getTitleShareAttachmentType(
                            itemView.resources,
                            R.string.lb_title_chat_attachment_text
                        )

                    itemView.findViewById<AppCompatTextView>(R.id.lbDesc)
                        ?.text = item.text.toString()
                    itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toGone()
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
                    // When the nested attachment part is null, the apply block is skipped and
                    // every view keeps its previous state. The same holds for each apply-based
                    // branch below.
                    item.attachment?.image?.apply {
                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_image
                            )


                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)
                            ?.loadImage(this.imageUrl)
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()

                        // A null imageUrl becomes "", which is not treated as a web link. Such an
                        // item always falls through to hiding the download control.
                        if (AppConstants.isWebUrlLink(this.imageUrl ?: "")) {
                            // The downloaded check uses the file name taken from the URL, not the
                            // full URL. Two URLs that end in the same name count as the same
                            // download.
                            if (!FileKUtils.isChatDownloaded(
                                    FileKUtils.getFileNameFromUrl(
                                        imageUrl ?: ""
                                    )
                                )
                            ) {
                                itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)
                                    ?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                                // This return is inside an inline apply, so it leaves
                                // refreshDataShareAttachment itself. The download icon stays
                                // visible and the hide call below is skipped.
                                return
                            }
                        }
                        itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.toGone()
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> {
                    item.attachment?.event?.apply {

                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_event
                            )

                        itemView.findViewById<AppCompatTextView>(R.id.lbDesc)?.text = title
                        image?.let {
                            // The raw image is resolved at TypeImageSize.Value1 before loading.
                            val rawStringImage = getRawStringImage(it, TypeImageSize.Value1)
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(rawStringImage)
                        }
                        // This request is issued after the one for image. When both image and
                        // images are present, square_l is the last source requested for the
                        // thumbnail.
                        if (images != null) {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(
                                images?.square_l
                            )
                        }
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> {

                    item.attachment?.partner?.apply {
                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_partner
                            )

                        itemView.findViewById<AppCompatTextView>(R.id.lbDesc)?.text = title
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(image)
                        itemView.findViewById<CircleImageView>(R.id.civAvtMerchant)
                            ?.loadImage(banner) {}
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal -> {
                    item.attachment?.member?.apply {

                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_member
                            )

                        itemView.findViewById<AppCompatTextView>(R.id.lbDesc)?.text = name

                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)
                            ?.loadImage(getRawStringImage(avatar ?: ""))

                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal -> {
                    item.attachment?.contact?.apply {

                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_contact
                            )

                        itemView.findViewById<AppCompatTextView>(R.id.lbDesc)
                            ?.text = StringBuilder().append(name).append("-").append(phone)

                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_group_avatar_default_contact)
                            ?.let {
                                itemView.findViewById<CustomShimmerImage>(R.id.civThumbContact)
                                    ?.loadDrawable(
                                        it
                                    )
                            }

                        // The contact avatar goes into civThumbContact, so the shared ivThumb is
                        // hidden.
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toGone()
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                        ?.text =
                        getTitleShareAttachmentType(
                            itemView.resources,
                            R.string.lb_title_chat_attachment_audio
                        )

                    itemView.findViewById<AppCompatTextView>(R.id.lbDesc)?.toGone()

                    itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toGone()
                    itemView.findViewById<RelativeLayout>(R.id.containerShareAudio)?.toVisible()

                    if (AppConstants.isWebUrlLink(item.attachment?.audio?.audio ?: "")) {
                        // Unlike photo and video, audio is checked with the full URL through
                        // isDownLoadFile rather than by the extracted file name.
                        if (!FileKUtils.isDownLoadFile(item.attachment?.audio?.audio)) {
                            itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)
                                ?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                            // This exits the whole method, so the "downloaded" icon below is set
                            // only for local audio or remote audio already on disk.
                            return
                        }
                    }
                    // Audio keeps the control visible with a "downloaded" icon, where photo and
                    // video hide it.
                    itemView
                        .findViewById<CustomTouchableView>(R.id.ctvChatItemDown)
                        ?.changeChildIcon(TypeCustomTouchableView.IcDownloadedOwnerItem.type)
                }

                ChatDefines.CodeChatDefinition.CODE_HEADLINE_ADDED.ordinal -> {
                    // Plain headlines hide the icon explicitly, and pin and unpin rows show it.
                    // Every headline branch therefore sets the icon state itself rather than
                    // relying on an earlier bind.
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        // User names are HTML-encoded before they are placed inside the font tag,
                        // so characters such as < or & in a name show as text instead of markup.
                        // The string resources are inserted without encoding. A null name is
                        // interpolated first, so it appears as the word "null".
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_added)} <font color=\"#00537D\">" + TextUtils.htmlEncode("${item.attachment?.member?.name}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_to_this_conversation)}")
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_HEADLINE_REMOVED.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_has_removed)} <font color=\"#00537D\">" + TextUtils.htmlEncode("${item.attachment?.member?.name}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_to_this_conversation)}")
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_HEADLINE_UPDATE_AVATAR.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        // nameUser is never reassigned in this method, so falling back to it still
                        // yields null, and the template prints "null".
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name
                            ?: nameUser}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_changed_avatar_conversation)}")
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_HEADLINE_UPDATE_TITLE.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name
                            ?: nameUser}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_renamed_conversation)} \"" + TextUtils.htmlEncode("${item.text}") + "\"")
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_HEADLINE_LEFT.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name
                            ?: nameUser}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_left_conversation)}")
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_HEADLINE_PIN_MESSAGE.ordinal -> {
                    // Pin and unpin rows make the icon visible before setting its drawable,
                    // reversing the toGone done by the other headline branches.
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toVisible()
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).setImageDrawable(
                        ActivityCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_pin_chat))
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name
                            ?: nameUser}") + "</font> " + "${itemView.context?.getString(
                            R.string.lb_has_pin_message)
                            ?: nameUser}")
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_HEADLINE_UNPIN_MESSAGE.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toVisible()
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).setImageDrawable(
                        ActivityCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_unpin_message))
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name
                            ?: nameUser}") + "</font> " + "${itemView.context?.getString(
                            R.string.lb_has_removed_pin_message)
                            ?: nameUser}")
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                        ?.text =
                        getTitleShareAttachmentType(
                            itemView.resources,
                            R.string.lb_title_chat_modified_quote
                        )

                    itemView.findViewById<AppCompatTextView>(R.id.lbDesc)
                        ?.text =
                        Html.fromHtml(CommonUtils.getQuoteMessageText(item.attachment?.quote?.content),
                            HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // The quote input is made visible here, and the thumbnail is hidden because a
                    // quote has no image.
                    itemView.findViewById<EditText>(R.id.edtInputChatQuote)?.toVisible()

                    itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toGone()
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> {
                    item.attachment?.promotion?.apply {

                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_promotion
                            )

                        itemView.findViewById<AppCompatTextView>(R.id.lbDesc)?.text = title
                        image?.let {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)
                                ?.loadImage(item.getRawStringImage(it))
                        }
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> {
                    Log.v("TEST", "ViewHolderVideo CODE_SEND_ATTACHMENT_VIDEO start repare ${item.attachment?.video}")
                    item.attachment?.video?.apply {

                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_video
                            )

                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)
                            ?.loadImage(videoThumbnail)
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()

                        if (AppConstants.isWebUrlLink(this.video ?: "")) {
                            if (!FileKUtils.isChatDownloaded(
                                    FileKUtils.getFileNameFromUrl(
                                        video ?: ""
                                    )
                                )
                            ) {
                                itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)
                                    ?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                                // This also returns from the method, not just the apply block, so
                                // the GONE assignment below is reached only for local or
                                // already-downloaded videos.
                                return
                            }
                        }
                        itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.visibility = View.GONE
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {

                    itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                        ?.text =
                        getTitleShareAttachmentType(
                            itemView.resources,
                            R.string.lb_title_chat_attachment_image
                        )

                    Log.d("SHARE_ATTACHEMENT", "CODE_SEND_ATTACHMENT_POST ${Gson().toJson(item.attachment?.post)}")
                    if (item.attachment?.post?.attachment?.video != null) {
                        // When the post has a video, the get_video() result is preferred. The
                        // nested video.video is used only when that result is null or blank.
                        if (item.attachment?.post?.attachment?.get_video().isNullOrBlank()) {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)
                                ?.loadImage(item.attachment?.post?.attachment?.video?.video)
                        } else {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)
                                ?.loadImage(item.attachment?.post?.attachment?.get_video())
                        }
                    } else {
                        // Posts without a video fall back to currentMediaPath for the thumbnail.
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(item.attachment?.post?.currentMediaPath)
                    }

                    itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> {
                    item.attachment?.challenge?.apply {

                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_challenge
                            )

                        itemView.findViewById<AppCompatTextView>(R.id.lbDesc)?.text = name
                        // A null challenge image loads nothing, yet the thumbnail is still made
                        // visible below with whatever it already held.
                        if (image != null) {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(image)
                        }
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()
                    }
                }

                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> {
                    item.attachment?.docs?.apply {
                        (FileKUtils.getFileExt()[this.type])?.let {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(it)
                        }
                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            if (this.name.isNullOrEmpty()) (item.chat_id.toString() + "." + this.type) else this.name
                    }
                }
            }
        }

    }
}
