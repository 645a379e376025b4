/*
 * Binds one chat message into a list row with an image or icon, a title, a subtitle and a click
 * handler. The single bind method first picks these values from the message's content type, then
 * sizes the image view by whether a remote image URL was found, and finally sets a click listener
 * that passes the message and the chosen action to the caller. The holder keeps no state of its
 * own between binds; each call looks up the views on itemView again.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.view_holder

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.loadImage

import com.makeramen.roundedimageview.RoundedImageView

class ItemViewGroupMessage(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * When the content type is null or matches no branch, the defaults stay: the launcher icon, no
     * title, a subtitle of only the formatted time, and the ON_CLICK_BACK action.
     */
    fun onBindView(msg: DataMessage, onItemClick: (View, CallBackData, ActionClick) -> Unit) {
        var icon: Int = R.mipmap.ic_launcher
        var url: String? = null
        var title: String? = null
        // Uses the current time when actionTime is null, so the subtitle always starts from a time
        // string that the branches below prefix.
        var content: String = DateKUtils.convertTimeItem(msg.actionTime ?: System.currentTimeMillis())
        var action: ActionClick  = ActionClick.ON_CLICK_BACK
        // Pick icon, preview image, title, subtitle and click action by content type
        when (msg.contentType?.type) {
            XmppConstant.ContentType.TYPE_POST -> {
                action = ActionClick.CHAT_REQUEST_OPEN_DETAIL_POST
                icon = R.mipmap.ic_launcher
                // The URL is set only for a non-blank image; otherwise it stays null and the row
                // falls back to the icon layout below.
                url = if (msg.attachment?.image.isNullOrBlank().not()) {
                    msg.attachment?.image
                }else null
                title = msg.header?.name
                // Uses the attachment content, or the body when that is blank, followed by " - "
                // and the time.
                content = (if (msg.attachment?.content.isNullOrBlank()) msg.body else msg.attachment?.content) +  " - " + content
            }
            "snapble/file" ->{
                title = msg.attachment?.fileName
                // A missing size is formatted as 0.0.
                val size = FileKUtils.displaySizeFile(msg.attachment?.size?.toDouble() ?: 0.0)
                content = "$size - $content"
                action = ActionClick.REQUEST_OPEN_FILE
                icon = R.drawable.ic_outline_description
            }
            "snapble/photos" ->{
                action = ActionClick.REQUEST_OPEN_PHOTO
                val photos = msg.attachment?.photoRealm
                // The title is the body plus the photo count; for example, body "Photos" with 3
                // photos gives "Photos (3)". The first photo's imageUrl becomes the preview only
                // when it is non-blank.
                title =  if (photos.isNullOrEmpty().not() && photos?.size!! > 0){
                    val item = photos[0]
                    if (item?.imageUrl.isNullOrBlank().not()){
                        url = item?.imageUrl
                    }
                    msg.body + " (" + photos.size + ")"
                } else {
                    msg.body
                }
            }
            "snapble/location" ->{
                action = ActionClick.ACTION_LOCATION_CLICK
                title = itemView.resources.getString(R.string.lb_view_location)
                icon = R.drawable.ic_location
            }
            "snapble/video" ->{
                action = ActionClick.REQUEST_OPEN_VIDEO
                // With body "Video" and duration "12", the title is "Video - 12 " followed by the
                // short-seconds string. The audio branch below puts no space before that unit.
                title = if (msg.attachment?.duration.isNullOrBlank().not()) {
                    "${msg.body} - ${msg.attachment?.duration} ${itemView.resources.getString(R.string.short_seconds)}"
                }else msg.body
                // A thumbnail is used as the preview; without one, the row shows the play icon in
                // the small centered layout.
                if (msg.attachment?.thumbnail.isNullOrBlank().not()) {
                    url = msg.attachment?.thumbnail
                }else {
                    icon = R.drawable.ic_play_video_depp_blue
                }
            }
            "snapble/audio" ->{
                action = ActionClick.REQUEST_OPEN_AUDIO
                icon = R.drawable.ic_mic_none_create_post
                title = if (msg.attachment?.duration.isNullOrBlank().not()) {
                    "${msg.body} - ${msg.attachment?.duration}${itemView.resources.getString(R.string.short_seconds)}"
                }else msg.body
            }

            "snapble/text" -> {
                // A non-null mentions value marks this as a mention. The title is the header name,
                // or the group name when the name is blank.
                if (msg.mentions != null) {
                    title = if (msg.header?.name.isNullOrBlank()) msg.header?.groupName else msg.header?.name
                    icon = R.drawable.ic_at
                    action = ActionClick.CHAT_MENTION_MEMBER_CLICK
                } else {
                    action = ActionClick.CHAT_REQUEST_OPEN_LINK_PREVIEW
                    icon = R.drawable.ic_group_ref_detail_event
                    title = msg.body
                    content = msg.header?.name + " - " + content
                }

            }
            "snapble/contact" ->{
                action = ActionClick.CHAT_REQUEST_OPEN_CONTACT
                title = msg.attachment?.name + " - " + msg.attachment?.phone
                icon = R.drawable.ic_contact_info
            }
            "snapble/event" -> {
                action = ActionClick.CHAT_REQUEST_OPEN_DETAIL_EVENT
                // Here the image is used even if blank, but a blank value still takes the icon
                // path below and shows the launcher icon. The challenge, partner and promotion
                // branches follow the same pattern.
                url = msg.attachment?.image
                title = msg.header?.name
                content = (msg.attachment?.name + " - " + content)
            }
            "snapble/challenge" -> {
                action = ActionClick.CHAT_REQUEST_OPEN_CHALLENGE
                url = msg.attachment?.image
                title = msg.header?.name
                content = (msg.attachment?.name + " - " + content)
            }
            "snapble/partner" -> {
                action = ActionClick.CHAT_REQUEST_OPEN_DETAIL_PARTNER
                url = msg.attachment?.image
                title = msg.header?.name
                content = (msg.attachment?.name + " - " + content)
            }
            "snapble/promotion" ->{
                action = ActionClick.CHAT_REQUEST_OPEN_PROMOTION
                url = msg.attachment?.image
                title = msg.header?.name
                content = (msg.attachment?.name + " - " + content)
            }
        }

        // Fresh params are built on every bind, so a centering rule from an earlier bind does not
        // carry over to a recycled row that now shows a full-size image.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        if (url.isNullOrBlank()) {
            // Without a URL, the icon is a _24sdp square centered in its parent; with a URL, the
            // image fills the parent.
            layoutParams.width = itemView.resources.getDimensionPixelOffset(R.dimen._24sdp)
            layoutParams.height = itemView.resources.getDimensionPixelOffset(R.dimen._24sdp)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            itemView.findViewById<RoundedImageView>(R.id.imgGroupMsg).layoutParams = layoutParams
            itemView.findViewById<RoundedImageView>(R.id.imgGroupMsg)?.loadImage(icon) { }
        }else {
            itemView.findViewById<RoundedImageView>(R.id.imgGroupMsg).layoutParams = layoutParams
            itemView.findViewById<RoundedImageView>(R.id.imgGroupMsg)?.loadImage(url) { }
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvGroupMsgTitle)?.text = title
        itemView.findViewById<AppCompatTextView>(R.id.tvGroupMsgContent)?.text = content

        // The listener is replaced on each bind and captures this message and action, so a
        // recycled row reports its current message.
        itemView.setOnClickListener {
            onItemClick.invoke(it, CallBackData(data = msg), action)
        }
    }
}
