package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.CodeChatDefinition
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.ConstantsValue.ChatMode
import app.deli.com.snapble.util.setColor
import app.deli.com.snapble.util.setCustomDrawable
import app.deli.com.snapble.util.setTextColor
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.google.android.libraries.maps.OnMapReadyCallback
import com.masoudss.lib.WaveformSeekBar

/**
 * Adapter for the main chat list. All per-message styling shown here lives in its nested holder.
 */
open class CoreChatAdapter


    : CoreAdapter(){
    // One holder type serves every message kind. Each kind has its own set of view ids (suffixed
    // Post, Photo, Text, Quote and so on), and refreshDynamicLayoutSide chooses which set to touch
    // from the item's typeMessage.
    class ViewHolderMainChat() : CoreViewHolder(),
        OnMapReadyCallback,
        Runnable {
        /**
         * Applies sender-side styling to the views for item's message type. Only static_side == 0
         * is handled. The branch is chosen first by whether the current user sent the item, then
         * by typeMessage. After styling, lbUserPost is filled with either a time or a name.
         */
        fun refreshDynamicLayoutSide(static_side: Int, item: ChatData){
            // Any other static_side value returns without changing a single view.
            if( static_side == 0) {
                // message from another user: other-side styling, reactions visible
                if (!checkSentFromMe(item)) {
                    // findViewById runs against this holder's itemView. It returns null for ids
                    // that are not in the inflated layout, which is why most calls below use ?.
                    // and quietly do nothing when a view is absent.
                    with(itemView){
                        // typeMessage is matched against enum ordinals, so the stored int depends
                        // on the declaration order of CodeChatDefinition. Reordering or inserting
                        // constants there changes which branch a stored value selects. A
                        // typeMessage matching no branch skips all styling, but lbUserPost is
                        // still set below.
                        when (item.typeMessage) {

                            // Post from another user: other-side reset, time grouping, container
                            // colour, sending label hidden, reactions shown.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {
                                // The other-side reset takes the avatar view as its first view
                                // argument. The owned-side reset used in the else branch takes no
                                // avatar, yet both sides still pass the avatar to
                                // displayTimeGroup.
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarPost),
                                    findViewById(R.id.containerOwnedPost),
                                    findViewById(R.id.rrvThumbOwnedPost),
                                    findViewById(R.id.lbSubChatOwnedPost),
                                    findViewById(R.id.llSeenOwnedPost),
                                    findViewById(R.id.llUserSentPost),
                                    findViewById(R.id.civReactPost),
                                    findViewById(R.id.llReactPost)
                                )
                                // displayTimeGroup follows the side reset in every branch on both
                                // sides.
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarPost),
                                    item,
                                    findViewById(R.id.llUserSentPost),
                                    findViewById(R.id.lbSubChatOwnedPost)
                                )
                                // There is no ?. here, unlike the neighbouring calls, so the post
                                // layout is expected to contain llContainerPost.
                                findViewById<FrameLayout>(R.id.llContainerPost).changeColorOtherSideContainer()
                                // The sending-state label is hidden for other users' messages. The
                                // owned-side branches never touch these lbStateSending labels.
                                findViewById<AppCompatTextView>(R.id.lbStateSendingPost)?.toGone()
                                // Each side sets the reaction view's visibility explicitly: shown
                                // here, hidden in the owned branch. Whichever side styled these
                                // views last therefore never leaves its state behind on the next
                                // call.
                                findViewById<LinearLayout>(R.id.civReactPost)?.toVisible()
                            }

                            // Shared location from another user. The background and text colours
                            // of the sub-content and "view map" labels are set here and swapped on
                            // the owned side.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarLocation),
                                    findViewById(R.id.containerShareLocation),
                                    findViewById(R.id.rrvThumbShareLocation),
                                    findViewById(R.id.lbSubChatShareLocation),
                                    findViewById(R.id.llSeenShareLocation),
                                    findViewById(R.id.llUserSentShareLocation),
                                    findViewById(R.id.civReactShareLocation), findViewById(R.id.llReactShareLocation)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarLocation), item,
                                    findViewById(R.id.llUserSentShareLocation),
                                    findViewById(R.id.lbSubChatShareLocation)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingLocation)?.toGone()
                                // Other side: backgrounds use cl_other_message and text uses cl49.
                                // The owned branch uses cl49 as the background and cl2 as the
                                // text, so a colour change on one side usually needs its
                                // counterpart on the other.
                                findViewById<AppCompatTextView>(R.id.lbSubContentLocation)?.setColor(
                                    R.color.cl_other_message, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbViewMap)?.setColor(
                                    R.color.cl_other_message, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbSubContentLocation)?.setTextColor(
                                    R.color.cl49, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbViewMap)?.setTextColor(
                                    R.color.cl49, context
                                )
                                findViewById<LinearLayout>(R.id.civReactShareLocation)?.toVisible()
                            }

                            // Photo from another user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
                                // Photo is the only message type that passes the image ratio into
                                // the reset. It is null when the item has no attachment or no
                                // image.
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarPhoto),
                                    findViewById(R.id.containerPhoto),
                                    findViewById(R.id.rrvThumbPhoto),
                                    findViewById(R.id.lbSubChatPhoto),
                                    findViewById(R.id.llSeenPhoto),
                                    findViewById(R.id.llUserSentPhoto),
                                    findViewById(R.id.civReactPhoto),
                                    findViewById(R.id.llReactPhoto),
                                    item.attachment?.image?.ratio
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarPhoto),
                                    item,
                                    findViewById(R.id.llUserSentPhoto),
                                    findViewById(R.id.lbSubChatPhoto)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingPhoto)?.toGone()
                                findViewById<LinearLayout>(R.id.civReactPhoto)?.toVisible()
                            }

                            // Event card from another user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarEvent),
                                    findViewById(R.id.containerEvent),
                                    findViewById(R.id.rrvThumbEvent),
                                    findViewById(R.id.lbSubChatEvent),
                                    findViewById(R.id.llSeenEvent),
                                    findViewById(R.id.llUserSentEvent),
                                    findViewById(R.id.civReactEvent),
                                    findViewById(R.id.llReactEvent)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarEvent), item,
                                    findViewById(R.id.llUserSentEvent),
                                    findViewById(R.id.lbSubChatEvent)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingEvent)?.toGone()

                                // changeColorOtherMediaSide receives the three text views and two
                                // icons of the event card. The owned branch passes the same two
                                // lists to changeColorOwnedMediaSide, so both lists must be kept
                                // in step when the card's views change.
                                findViewById<ConstraintLayout>(R.id.clBackgroundEvent)
                                    .changeColorOtherMediaSide(
                                        listOf(
                                            findViewById(R.id.lbTitleChatEvent),
                                            findViewById(R.id.lbDescChatEvent),
                                            findViewById(R.id.lbLocationEvent)
                                        ), listOf(
                                            findViewById(R.id.icCalendarEvent),
                                            findViewById(R.id.icLocationEvent)
                                        )
                                    )
                                findViewById<LinearLayout>(R.id.civReactEvent)?.toVisible()
                            }
                            // Partner card from another user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarPartner),
                                    findViewById(R.id.containerPartner),
                                    findViewById(R.id.rrvThumbPartner),
                                    findViewById(R.id.lbSubChatPartner),
                                    findViewById(R.id.llSeenPartner),
                                    findViewById(R.id.llUserSentPartner),
                                    findViewById(R.id.civReactPartner),
                                    findViewById(R.id.llReactPartner)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarPartner), item,
                                    findViewById(R.id.llUserSentPartner),
                                    findViewById(R.id.lbSubChatPartner)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingPartner)?.toGone()
                                findViewById<LinearLayout>(R.id.civReactPartner)?.toVisible()
                            }
                            // Promotion card from another user. It uses the same media-side
                            // recolouring as events, with lbStatusPromotion in place of a
                            // description.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarPromotion),
                                    findViewById(R.id.containerPromotion),
                                    findViewById(R.id.rrvThumbPromotion),
                                    findViewById(R.id.lbSubChatPromotion),
                                    findViewById(R.id.llSeenPromotion),
                                    findViewById(R.id.llUserSentPromotion),
                                    findViewById(R.id.civReactPromotion),
                                    findViewById(R.id.llReactPromotion)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarPromotion), item,
                                    findViewById(R.id.llUserSentPromotion),
                                    findViewById(R.id.lbSubChatPromotion)
                                )
                                // The text list here is title, status and location; the icon list
                                // is calendar and location.
                                findViewById<ConstraintLayout>(R.id.clBackgroundPromotion)
                                    .changeColorOtherMediaSide(
                                        listOf(
                                            findViewById(R.id.lbTitlePromotion),
                                            findViewById(R.id.lbStatusPromotion),
                                            findViewById(R.id.lbLocationPromotion)
                                        ),
                                        listOf(
                                            findViewById(R.id.icCalendarPromotion),
                                            findViewById(R.id.icLocationPromotion)
                                        )
                                    )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingPromotion)?.toGone()
                                findViewById<LinearLayout>(R.id.civReactPromotion)?.toVisible()
                            }
                            // Member card from another user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarMember),
                                    findViewById(R.id.containerMember),
                                    findViewById(R.id.rrvThumbMember),
                                    findViewById(R.id.lbSubChatMember),
                                    findViewById(R.id.llSeenMember),
                                    findViewById(R.id.llUserSentMember),
                                    findViewById(R.id.civReactMember),
                                    findViewById(R.id.llReactMember)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarMember), item,
                                    findViewById(R.id.llUserSentMember),
                                    findViewById(R.id.lbSubChatMember)
                                )
                                findViewById<LinearLayout>(R.id.civReactMember)?.toVisible()
                            }
                            // Shared contact from another user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarContact),
                                    findViewById(R.id.containerContact),
                                    findViewById(R.id.rrvThumbContact),
                                    findViewById(R.id.lbSubChatContact),
                                    findViewById(R.id.llSeenContact),
                                    findViewById(R.id.llUserSentContact),
                                    findViewById(R.id.civReactContact),
                                    findViewById(R.id.llReactContact)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarContact), item,
                                    findViewById(R.id.llUserSentContact),
                                    findViewById(R.id.lbSubChatContact)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingContact)?.toGone()
                                // Other side: the contact container uses cl_other_message, and the
                                // invite and contact buttons get a cl49 background with cl2 text.
                                // The owned branch uses cl49 for the container and cl50 for the
                                // buttons.
                                findViewById<ConstraintLayout>(R.id.containerContactInfo)?.setColor(
                                    R.color.cl_other_message, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbChatInvite)?.setColor(
                                    R.color.cl49, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbChatContact)?.setColor(
                                    R.color.cl49, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbChatInvite)?.setTextColor(
                                    R.color.cl2, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbChatContact)?.setTextColor(
                                    R.color.cl2, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbTitleContact)?.setTextColor(
                                    R.color.cl49, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbTitlePhone)?.setTextColor(
                                    R.color.cl49, context
                                )
                                findViewById<LinearLayout>(R.id.civReactContact)?.toVisible()
                            }
                            // Audio message from another user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarAudio),
                                    findViewById(R.id.containerAudio),
                                    findViewById(R.id.rrvThumbAudio),
                                    findViewById(R.id.lbSubChatAudio),
                                    findViewById(R.id.llSeenAudio),
                                    findViewById(R.id.llUserSentAudio),
                                    findViewById(R.id.civReactAudio),
                                    findViewById(R.id.llReactAudio)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarAudio), item,
                                    findViewById(R.id.llUserSentAudio),
                                    findViewById(R.id.lbSubChatAudio)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingAudio)?.toGone()
                                findViewById<ConstraintLayout>(R.id.containerAudioInfo)?.setColor(
                                    R.color.cl_other_message, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.setTextColor(
                                    R.color.cl49, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbTimeTotal)?.setTextColor(
                                    R.color.cl49, context
                                )
                                // The waveform background uses cl_other_message on both sides.
                                // Only the container and the time labels change colour between the
                                // branches.
                                findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setWaveBackgroundColor(
                                    ContextCompat.getColor(context, R.color.cl_other_message)
                                )
                                findViewById<LinearLayout>(R.id.civReactAudio)?.toVisible()
                            }
                            // Video from another user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarVideo),
                                    findViewById(R.id.containerVideo),
                                    findViewById(R.id.rrvThumbVideo),
                                    findViewById(R.id.lbSubChatVideo),
                                    findViewById(R.id.llSeenVideo),
                                    findViewById(R.id.llUserSentVideo),
                                    findViewById(R.id.civReactVideo),
                                    findViewById(R.id.llReactVideo)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarVideo), item,
                                    findViewById(R.id.llUserSentVideo),
                                    findViewById(R.id.lbSubChatVideo)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingVideo)?.toGone()
                                findViewById<LinearLayout>(R.id.civReactVideo)?.toVisible()
                            }

                            // Plain text from another user. It uses the text-specific reset and
                            // also resets the edit icon.
                            CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
                                resetSideOtherChatText(
                                    item,
                                    findViewById(R.id.civAvatarText),
                                    findViewById(R.id.containerText),
                                    findViewById(R.id.rrvThumbText),
                                    findViewById(R.id.lbSubChatText),
                                    findViewById(R.id.llSeenText),
                                    findViewById(R.id.llUserSent),
                                    findViewById(R.id.civReactText),
                                    findViewById(R.id.llReactText)
                                )
                                // llContainerText is looked up without ?., so the text layout must
                                // contain it.
                                findViewById<LinearLayoutCompat>(R.id.llContainerText).changeColorOtherSide(
                                    findViewById(R.id.lbTitleChatText)
                                )
                                // The other-side edit-icon reset needs the context. The owned-side
                                // variant takes only the thumb and icon views.
                                findViewById<ConstraintLayout>(R.id.containerText).resetSideOtherEditIcon(
                                    findViewById(R.id.rrvThumbText),
                                    findViewById(R.id.imgChatTextEdit),
                                    context
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarText),
                                    item,
                                    findViewById(R.id.llUserSent),
                                    findViewById(R.id.lbSubChatText)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingText)?.toGone()
                                findViewById<LinearLayout>(R.id.civReactText)?.toVisible()
                                // deleted messages get no long-press menu and show a trash icon
                                if (item.isDeleted == true) {
                                    findViewById<LinearLayoutCompat>(R.id.llContainerText)?.isLongClickable = false
                                    findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.isLongClickable = false
                                    findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.setCustomDrawable(
                                        0,
                                        0,
                                        R.drawable.ic_baseline_delete_24,
                                        0
                                    )
                                } else {
                                    // Long-click is switched back on explicitly. These same views
                                    // may have just shown a deleted message that turned it off.
                                    findViewById<LinearLayoutCompat>(R.id.llContainerText)?.isLongClickable = true
                                    findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.isLongClickable = true
                                }
                            }

                            // Challenge card from another user. It follows the same media-side
                            // recolouring pattern as events and promotions.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarChallenge),
                                    findViewById(R.id.containerChallenge),
                                    findViewById(R.id.rrvThumbChallenge),
                                    findViewById(R.id.lbSubChatChallenge),
                                    findViewById(R.id.llSeenChallenge),
                                    findViewById(R.id.llUserSentChallenge),
                                    findViewById(R.id.civReactChallenge),
                                    findViewById(R.id.llReactChallenge)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarChallenge), item,
                                    findViewById(R.id.llUserSentChallenge),
                                    findViewById(R.id.lbSubChatChallenge)
                                )
                                findViewById<ConstraintLayout>(R.id.clBackgroundChallenge)
                                    .changeColorOtherMediaSide(
                                        listOf(
                                            findViewById(R.id.lbTitleChallenge),
                                            findViewById(R.id.lbStatusChallenge),
                                            findViewById(R.id.lbLocationChallenge)
                                        ), listOf(
                                            findViewById(R.id.icCalendarChallenge),
                                            findViewById(R.id.icLocationChallenge)
                                        )
                                    )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingChallenge)?.toGone()
                                findViewById<LinearLayout>(R.id.civReactChallenge)?.toVisible()
                            }

                            // Quote from another user. It is styled like CODE_SEND_TEXT but uses
                            // the quote view ids.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> {
                                resetSideOtherChatText(
                                    item,
                                    findViewById(R.id.civAvatarTextQuote),
                                    findViewById(R.id.containerTextQuote),
                                    findViewById(R.id.rrvThumbTextQuote),
                                    findViewById(R.id.lbSubChatTextQuote),
                                    findViewById(R.id.llSeenTextQuote),
                                    findViewById(R.id.llUserSentQuote),
                                    findViewById(R.id.civReactQuote),
                                    findViewById(R.id.llReactQuote)
                                )
                                // The quote container is looked up as LinearLayout here, while the
                                // text container uses LinearLayoutCompat.
                                findViewById<LinearLayout>(R.id.llContainerTextQuote).changeColorOtherSide(
                                    findViewById(R.id.lbTitleChatTextQuote)
                                )
                                findViewById<ConstraintLayout>(R.id.containerTextQuote).resetSideOtherEditIcon(
                                    findViewById(R.id.rrvThumbTextQuote),
                                    findViewById(R.id.imgChatQuoteEdit),
                                    context
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarTextQuote),
                                    item,
                                    findViewById(R.id.llUserSentQuote),
                                    findViewById(R.id.lbSubChatTextQuote)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingQuote)?.toGone()
                                findViewById<LinearLayout>(R.id.civReactQuote)?.toVisible()
                            }

                            // Shared file from another user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarShareFile),
                                    findViewById(R.id.containerShareFile),
                                    findViewById(R.id.rrvThumbShareFile),
                                    findViewById(R.id.lbSubChatShareFile),
                                    findViewById(R.id.llSeenShareFile),
                                    findViewById(R.id.llUserSentShareFile),
                                    findViewById(R.id.civReactShareFile),
                                    findViewById(R.id.llReactShareFile)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarShareFile), item,
                                    findViewById(R.id.llUserSentShareFile),
                                    findViewById(R.id.lbSubChatShareFile)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingShareFile)?.toGone()
                                findViewById<LinearLayout>(R.id.civReactShareFile)?.toVisible()
                            }

                            // Sticker from another user.
                            CodeChatDefinition.CODE_SEND_STICKER.ordinal -> {
                                resetSideOtherChat(
                                    item,
                                    findViewById(R.id.civAvatarSticker),
                                    findViewById(R.id.containerSticker),
                                    findViewById(R.id.rrvThumbSticker),
                                    findViewById(R.id.lbSubChatSticker),
                                    findViewById(R.id.llSeenSticker),
                                    findViewById(R.id.llUserSentSticker),
                                    findViewById(R.id.civReactSticker),
                                    findViewById(R.id.llReactSticker)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarSticker), item,
                                    findViewById(R.id.llUserSentSticker),
                                    findViewById(R.id.lbSubChatSticker)
                                )
                                findViewById<AppCompatTextView>(R.id.lbStateSendingSticker)?.toGone()
                            }
                        }
                        // In single-mode chats lbUserPost shows the message time. In any other
                        // mode it shows the sender's name instead.
                        if (item.target_type == ChatMode.SINGLE.mode) {
                            // A missing date_created falls back to the current time, so this label
                            // is never left without a time.
                            findViewById<AppCompatTextView>(R.id.lbUserPost)?.text =
                                CommonUtils.formatTimeFromMillis(
                                    item.date_created ?: System.currentTimeMillis()
                                )
                        } else {
                            // The action user's name is preferred over the creator's. If both are
                            // null, the text is set to null and the label shows nothing.
                            findViewById<AppCompatTextView>(R.id.lbUserPost)?.text =
                                item.action_user?.name ?: item.user_created?.name
                        }
                    }
                } else {
                    // message sent by the current user: owned-side styling, reactions hidden
                    with(itemView) {
                        // Same ordinal matching as the other-side branch. Only branches present in
                        // both when blocks get styled on both sides.
                        when (item.typeMessage) {
                            // Photo sent by the current user. As on the other side, it is the only
                            // type that passes the image ratio.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
                                // The owned-side reset takes no avatar view.
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerPhoto),
                                    findViewById(R.id.rrvThumbPhoto),
                                    findViewById(R.id.lbSubChatPhoto),
                                    findViewById(R.id.llSeenPhoto),
                                    findViewById(R.id.llUserSentPhoto),
                                    findViewById(R.id.civReactPhoto),
                                    findViewById(R.id.llReactPhoto),
                                    item.attachment?.image?.ratio,
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarPhoto), item,
                                    findViewById(R.id.llUserSentPhoto),
                                    findViewById(R.id.lbSubChatPhoto)
                                )
                                findViewById<LinearLayout>(R.id.civReactPhoto)?.toGone()
                            }

                            // Post sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerOwnedPost),
                                    findViewById(R.id.rrvThumbOwnedPost),
                                    findViewById(R.id.lbSubChatOwnedPost),
                                    findViewById(R.id.llSeenOwnedPost),
                                    findViewById(R.id.llUserSentPost),
                                    findViewById(R.id.civReactPost),
                                    findViewById(R.id.llReactPost)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarPost), item,
                                    findViewById(R.id.llUserSentPost),
                                    findViewById(R.id.lbSubChatOwnedPost)
                                )
                                // This is the owner counterpart of changeColorOtherSideContainer.
                                // It also has no ?., so llContainerPost must be present.
                                findViewById<FrameLayout>(R.id.llContainerPost).changeColorOwnerSideContainer()
                                findViewById<LinearLayout>(R.id.civReactPost)?.toGone()
                            }

                            // Shared location sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerShareLocation),
                                    findViewById(R.id.rrvThumbShareLocation),
                                    findViewById(R.id.lbSubChatShareLocation),
                                    findViewById(R.id.llSeenShareLocation),
                                    findViewById(R.id.llUserSentShareLocation),
                                    findViewById(R.id.civReactShareLocation), findViewById(R.id.llReactShareLocation)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarLocation), item,
                                    findViewById(R.id.llUserSentShareLocation),
                                    findViewById(R.id.lbSubChatShareLocation)
                                )
                                // Owned side: cl49 becomes the background and cl2 the text,
                                // swapping the other side's cl_other_message/cl49 pairing.
                                findViewById<AppCompatTextView>(R.id.lbSubContentLocation)?.setColor(
                                    R.color.cl49, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbViewMap)?.setColor(
                                    R.color.cl49, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbSubContentLocation)?.setTextColor(
                                    R.color.cl2, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbViewMap)?.setTextColor(
                                    R.color.cl2, context
                                )
                                findViewById<LinearLayout>(R.id.civReactShareLocation)?.toGone()
                            }

                            // Event card sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerEvent),
                                    findViewById(R.id.rrvThumbEvent),
                                    findViewById(R.id.lbSubChatEvent),
                                    findViewById(R.id.llSeenEvent),
                                    findViewById(R.id.llUserSentEvent),
                                    findViewById(R.id.civReactEvent),
                                    findViewById(R.id.llReactEvent)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarEvent), item,
                                    findViewById(R.id.llUserSentEvent),
                                    findViewById(R.id.lbSubChatEvent)
                                )

                                // Same text and icon lists as the other-side event branch,
                                // recoloured for the owned side.
                                findViewById<ConstraintLayout>(R.id.clBackgroundEvent)
                                    .changeColorOwnedMediaSide(
                                        listOf(
                                            findViewById(R.id.lbTitleChatEvent),
                                            findViewById(R.id.lbDescChatEvent),
                                            findViewById(R.id.lbLocationEvent)
                                        ), listOf(
                                            findViewById(R.id.icCalendarEvent),
                                            findViewById(R.id.icLocationEvent)
                                        )
                                    )
                                findViewById<LinearLayout>(R.id.civReactEvent)?.toGone()
                            }

                            // Partner card sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerPartner),
                                    findViewById(R.id.rrvThumbPartner),
                                    findViewById(R.id.lbSubChatPartner),
                                    findViewById(R.id.llSeenPartner),
                                    findViewById(R.id.llUserSentPartner),
                                    findViewById(R.id.civReactPartner),
                                    findViewById(R.id.llReactPartner)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarPartner), item,
                                    findViewById(R.id.llUserSentPartner),
                                    findViewById(R.id.lbSubChatPartner)
                                )
                                findViewById<LinearLayout>(R.id.civReactPartner)?.toGone()
                            }

                            // Promotion card sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerPromotion),
                                    findViewById(R.id.rrvThumbPromotion),
                                    findViewById(R.id.lbSubChatPromotion),
                                    findViewById(R.id.llSeenPromotion),
                                    findViewById(R.id.llUserSentPromotion),
                                    findViewById(R.id.civReactPromotion),
                                    findViewById(R.id.llReactPromotion)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarPromotion), item,
                                    findViewById(R.id.llUserSentPromotion),
                                    findViewById(R.id.lbSubChatPromotion)
                                )
                                findViewById<ConstraintLayout>(R.id.clBackgroundPromotion)
                                    .changeColorOwnedMediaSide(
                                        listOf(
                                            findViewById(R.id.lbTitlePromotion),
                                            findViewById(R.id.lbStatusPromotion),
                                            findViewById(R.id.lbLocationPromotion)
                                        ),
                                        listOf(
                                            findViewById(R.id.icCalendarPromotion),
                                            findViewById(R.id.icLocationPromotion)
                                        )
                                    )
                                findViewById<LinearLayout>(R.id.civReactPromotion)?.toGone()
                            }

                            // Member card sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerMember),
                                    findViewById(R.id.rrvThumbMember),
                                    findViewById(R.id.lbSubChatMember),
                                    findViewById(R.id.llSeenMember),
                                    findViewById(R.id.llUserSentMember),
                                    findViewById(R.id.civReactMember),
                                    findViewById(R.id.llReactMember)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarMember), item,
                                    findViewById(R.id.llUserSentMember),
                                    findViewById(R.id.lbSubChatMember)
                                )
                                findViewById<LinearLayout>(R.id.civReactMember)?.toGone()
                            }

                            // Shared contact sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerContact),
                                    findViewById(R.id.rrvThumbContact),
                                    findViewById(R.id.lbSubChatContact),
                                    findViewById(R.id.llSeenContact),
                                    findViewById(R.id.llUserSentContact),
                                    findViewById(R.id.civReactContact),
                                    findViewById(R.id.llReactContact)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarContact), item,
                                    findViewById(R.id.llUserSentContact),
                                    findViewById(R.id.lbSubChatContact)
                                )

                                // Owned side: cl49 container, cl50 button backgrounds and cl2
                                // button text.
                                findViewById<ConstraintLayout>(R.id.containerContactInfo)?.setColor(
                                    R.color.cl49, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbChatInvite)?.setColor(
                                    R.color.cl50, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbChatContact)?.setColor(
                                    R.color.cl50, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbChatInvite)?.setTextColor(
                                    R.color.cl2, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbChatContact)?.setTextColor(
                                    R.color.cl2, context
                                )

                                findViewById<LinearLayout>(R.id.civReactContact)?.toGone()
                            }

                            // Audio message sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerAudio),
                                    findViewById(R.id.rrvThumbAudio),
                                    findViewById(R.id.lbSubChatAudio),
                                    findViewById(R.id.llSeenAudio),
                                    findViewById(R.id.llUserSentAudio),
                                    findViewById(R.id.civReactAudio),
                                    findViewById(R.id.llReactAudio)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarAudio), item,
                                    findViewById(R.id.llUserSentAudio),
                                    findViewById(R.id.lbSubChatAudio)
                                )

                                // The container and time labels switch to the owned colours here.
                                findViewById<ConstraintLayout>(R.id.containerAudioInfo)?.setColor(
                                    R.color.cl49, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.setTextColor(
                                    R.color.cl2, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbTimeTotal)?.setTextColor(
                                    R.color.cl2, context
                                )
                                // The waveform background keeps the same cl_other_message colour
                                // as on the other side.
                                findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setWaveBackgroundColor(
                                    ContextCompat.getColor(context, R.color.cl_other_message)
                                )
                                findViewById<LinearLayout>(R.id.civReactAudio)?.toGone()
                            }

                            // Video sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerVideo),
                                    findViewById(R.id.rrvThumbVideo),
                                    findViewById(R.id.lbSubChatVideo),
                                    findViewById(R.id.llSeenVideo),
                                    findViewById(R.id.llUserSentVideo),
                                    findViewById(R.id.civReactVideo),
                                    findViewById(R.id.llReactVideo)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarVideo), item,
                                    findViewById(R.id.llUserSentVideo),
                                    findViewById(R.id.lbSubChatVideo)
                                )
                                findViewById<LinearLayout>(R.id.civReactVideo)?.toGone()
                            }

                            // Plain text sent by the current user. Unlike the other-side branch,
                            // the long-click and deleted-message handling are not touched here.
                            CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
                                resetOwnedSideOtherChatText(
                                    item,
                                    findViewById(R.id.containerText),
                                    findViewById(R.id.rrvThumbText),
                                    findViewById(R.id.lbSubChatText),
                                    findViewById(R.id.llSeenText),
                                    findViewById(R.id.llUserSent),
                                    findViewById(R.id.civReactText),
                                    findViewById(R.id.llReactText)
                                )
                                // The owned edit-icon reset runs before the container recolour
                                // here. On the other side the recolour comes first.
                                findViewById<ConstraintLayout>(R.id.containerText).resetOwnedSideOtherEditIcon(
                                    findViewById(R.id.rrvThumbText),
                                    findViewById(R.id.imgChatTextEdit)
                                )
                                findViewById<LinearLayoutCompat>(R.id.llContainerText).changeColorOwnedSide(
                                    findViewById(R.id.lbTitleChatText)
                                )

                                displayTimeGroup(
                                    findViewById(R.id.civAvatarText), item,
                                    findViewById(R.id.llUserSent),
                                    findViewById(R.id.lbSubChatText)
                                )
                                findViewById<LinearLayout>(R.id.civReactText)?.toGone()
                            }

                            // Quote sent by the current user. It mirrors the text branch with the
                            // quote ids.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> {
                                resetOwnedSideOtherChatText(
                                    item,
                                    findViewById(R.id.containerTextQuote),
                                    findViewById(R.id.rrvThumbTextQuote),
                                    findViewById(R.id.lbSubChatTextQuote),
                                    findViewById(R.id.llSeenTextQuote),
                                    findViewById(R.id.llUserSentQuote),
                                    findViewById(R.id.civReactQuote),
                                    findViewById(R.id.llReactQuote)
                                )
                                findViewById<LinearLayout>(R.id.llContainerTextQuote).changeColorOwnedSide(
                                    findViewById(R.id.lbTitleChatTextQuote)
                                )

                                findViewById<ConstraintLayout>(R.id.containerTextQuote).resetOwnedSideOtherEditIcon(
                                    findViewById(R.id.rrvThumbTextQuote),
                                    findViewById(R.id.imgChatQuoteEdit)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarTextQuote), item,
                                    findViewById(R.id.llUserSentQuote),
                                    findViewById(R.id.lbSubChatTextQuote)
                                )
                                findViewById<LinearLayout>(R.id.civReactQuote)?.toGone()
                            }


                            // Challenge card sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerChallenge),
                                    findViewById(R.id.rrvThumbChallenge),
                                    findViewById(R.id.lbSubChatChallenge),
                                    findViewById(R.id.llSeenChallenge),
                                    findViewById(R.id.llUserSentChallenge),
                                    findViewById(R.id.civReactChallenge),
                                    findViewById(R.id.llReactChallenge)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarChallenge), item,
                                    findViewById(R.id.llUserSentChallenge),
                                    findViewById(R.id.lbSubChatChallenge)
                                )

                                findViewById<ConstraintLayout>(R.id.clBackgroundChallenge)
                                    .changeColorOwnedMediaSide(
                                        listOf(
                                            findViewById(R.id.lbTitleChallenge),
                                            findViewById(R.id.lbStatusChallenge),
                                            findViewById(R.id.lbLocationChallenge)
                                        ), listOf(
                                            findViewById(R.id.icCalendarChallenge),
                                            findViewById(R.id.icLocationChallenge)
                                        )
                                    )
                                findViewById<LinearLayout>(R.id.civReactChallenge)?.toGone()
                            }

                            // Shared file sent by the current user.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerShareFile),
                                    findViewById(R.id.rrvThumbShareFile),
                                    findViewById(R.id.lbSubChatShareFile),
                                    findViewById(R.id.llSeenShareFile),
                                    findViewById(R.id.llUserSentShareFile),
                                    findViewById(R.id.civReactShareFile),
                                    findViewById(R.id.llReactShareFile)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarShareFile), item,
                                    findViewById(R.id.llUserSentShareFile),
                                    findViewById(R.id.lbSubChatShareFile)
                                )
                                findViewById<LinearLayout>(R.id.civReactShareFile)?.toGone()
                            }

                            // Sticker sent by the current user.
                            CodeChatDefinition.CODE_SEND_STICKER.ordinal -> {
                                resetOwnedSideOtherChat(
                                    item,
                                    findViewById(R.id.containerSticker),
                                    findViewById(R.id.rrvThumbSticker),
                                    findViewById(R.id.lbSubChatSticker),
                                    findViewById(R.id.llSeenSticker),
                                    findViewById(R.id.llUserSentSticker),
                                    findViewById(R.id.civReactSticker),
                                    findViewById(R.id.llReactSticker)
                                )
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarSticker), item,
                                    findViewById(R.id.llUserSentSticker),
                                    findViewById(R.id.lbSubChatSticker)
                                )
                            }
                        }
                        // Own messages always show the time here, whatever the chat mode. A
                        // missing date_created falls back to the current time.
                        findViewById<AppCompatTextView>(R.id.lbUserPost)?.text =
                            CommonUtils.formatTimeFromMillis(
                                item.date_created ?: System.currentTimeMillis()
                            )
                    }
                }
            }
        }

    }

}
