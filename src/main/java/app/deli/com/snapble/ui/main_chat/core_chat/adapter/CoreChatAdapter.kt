/*
 * Displays chat messages in a RecyclerView. The adapter turns each CodeChatDefinition ordinal into
 * a layout and a holder class, and ViewHolderMainChat fills that layout. bindItems runs in a fixed
 * order: hideOtherViews clears views that a reused holder may still show, refreshUIChatItem
 * dispatches on typeMessage to refreshDataOnly (content) and refreshDynamicLayoutSide (left or
 * right styling and constraints), and then the seen and reaction lists are rebuilt. A holder keeps
 * per-item state: the audio MediaPlayer, the background thread that polls its progress, two
 * main-thread Handlers for UI updates, and the map location read by the map callback. cLocation
 * must be set before getMapAsync, and stopAllMedia runs on detach so a recycled row never keeps
 * playing. Clicks leave the holder only through the onClickItemWithCallback lambda, which many
 * message types replace with a no-op.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatAttachmentData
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
import app.deli.com.snapble.ui.main_chat.chat_manager.adapter.ListDisplayReactAdapter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.CodeChatDefinition
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.exts.NoLongClickMovementMethod
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.RegularTextView
import app.deli.com.snapble.util.ScalableImageView
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.ConstantsValue.ChatMode
import app.deli.com.snapble.util.custom.LinearLayoutManagerWithSmoothScroller
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.setColor
import app.deli.com.snapble.util.setCustomDrawable
import app.deli.com.snapble.util.setHtmlText
import app.deli.com.snapble.util.setTextColor
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.github.florent37.shapeofview.ShapeOfView
import com.github.florent37.shapeofview.shapes.RoundRectView
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.MapView
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.MapStyleOptions
import com.google.android.libraries.maps.model.MarkerOptions
import com.google.gson.Gson
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveGravity
import com.masoudss.lib.WaveformSeekBar
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Open base adapter that holds no message list of its own. It supplies the view-type to layout
 * mapping, the holder classes and empty click hooks. getItemCount returns 0 here, so a subclass
 * must override it, and also provide the data, before any row appears.
 */
open class CoreChatAdapter : CoreAdapter() {

    /**
     * Only wires the load-more label. Message content is filled elsewhere through the holder's
     * bindItems. The listener captures the position passed to this bind and reports it to
     * onClickLoadMoreLocal.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // Only the load-more layout contains lb_loadmore_local. For every other row findViewById
        // returns null, so the safe call below attaches nothing.
        val buttonLoadMoreLocal = holder.itemView.findViewById<RegularTextView>(R.id.lb_loadmore_local)
        buttonLoadMoreLocal?.setOnClickListener {
            onClickLoadMoreLocal(position)
        }
    }

    /**
     * viewType is compared with CodeChatDefinition ordinals. The first when picks a layout, and
     * any ordinal not listed, CODE_SEND_TEXT included, falls through to item_chat_text. The second
     * when picks the holder class. If the enum order changes, ordinals shift and the wrong layout
     * is inflated.
     */
    override fun getBaseViewHolder(parent: ViewGroup, viewType: Int): ViewHolderMainChat {
        val layout = when (viewType) {
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> R.layout.item_chat_photo
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> R.layout.item_chat_event
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> R.layout.item_chat_partner
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal -> R.layout.item_chat_contact
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal -> R.layout.item_chat_member
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> R.layout.item_chat_video
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> R.layout.item_chat_audio
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> R.layout.item_chat_quote
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> R.layout.item_chat_post
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> R.layout.item_chat_promotion
            ChatDefines.CodeChatDefinition.CODE_LOAD_MORE_LOCAL.ordinal -> R.layout.item_add_member_loadmore_local
            ChatDefines.CodeChatDefinition.CODE_SEND_SYSTEM_MESSAGE.ordinal -> R.layout.item_chat_text_system_message
            ChatDefines.CodeChatDefinition.SHARE_ATTACHMENT_ITEMS.ordinal -> R.layout.item_share_attacment_file
            ChatDefines.CodeChatDefinition.CODE_FIRST_CONVERSATION.ordinal -> R.layout.layout_item_empty_chat
            ChatDefines.CodeChatDefinition.CODE_UNREAD_MESSAGES.ordinal -> R.layout.item_unread_message
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal -> R.layout.item_chat_location
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> R.layout.item_chat_challenge
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> R.layout.item_chat_file
            // All headline events share the same layout
            ChatDefines.CodeChatDefinition.CODE_HEADLINE_ADDED.ordinal,
            ChatDefines.CodeChatDefinition.CODE_HEADLINE_REMOVED.ordinal,
            ChatDefines.CodeChatDefinition.CODE_HEADLINE_UPDATE_TITLE.ordinal,
            ChatDefines.CodeChatDefinition.CODE_HEADLINE_UPDATE_AVATAR.ordinal,
            ChatDefines.CodeChatDefinition.CODE_HEADLINE_LEFT.ordinal,
            ChatDefines.CodeChatDefinition.CODE_HEADLINE_PIN_MESSAGE.ordinal,
            ChatDefines.CodeChatDefinition.CODE_HEADLINE_UNPIN_MESSAGE.ordinal -> R.layout.item_chat_headline
            ChatDefines.CodeChatDefinition.CODE_SEND_STICKER.ordinal -> R.layout.item_attachment_sticker
            else -> R.layout.item_chat_text
        }
        // Inflates with attachToRoot false. The RecyclerView attaches the row itself, and parent
        // is passed only so the root's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Only the video and post types get dedicated subclasses. Their refreshUIChatItem returns
        // at once for any other typeMessage, so each subclass binds only the type it was inflated
        // for.
        return when (viewType) {
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> ViewHolderVideo(view)
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> ViewHolderPostVideo(view)
            else -> ViewHolderMainChat(view)
        }
    }

    /**
     * Called when a row scrolls off screen. Stopping media here releases the holder's MediaPlayer
     * and clears queued progress updates, so audio from a hidden row does not keep playing or
     * write into a recycled view.
     */
    override fun onViewDetachedFromWindow(holder: CoreViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Log.v("CoreChatAdapter", "onViewDetachedFromWindow")
        // Only ViewHolderMainChat and its subclasses own a player. Any other CoreViewHolder is
        // passed through untouched.
        if (holder is ViewHolderMainChat) {
            holder.stopAllMedia()
        }
    }


    /**
     * Hook called with the bound position when the load-more label is tapped. It is empty here, so
     * nothing happens unless a subclass overrides it.
     */
    open fun onClickLoadMoreLocal(pos: Int) {

    }

    /**
     * Empty open hook taking an item position. It does nothing at this level.
     */
    open fun onClickReplyThread(pos: Int) {

    }


    /**
     * No list is held at this level, so the count is 0 and the RecyclerView shows no rows unless a
     * subclass overrides this.
     */
    override fun getItemCount(): Int {
        return 0
    }

    /**
     * A single holder type binds every chat message kind into its itemView. For location messages
     * it passes itself to getMapAsync as the map callback. Each kind has its own set of view ids
     * (suffixed Post, Photo, Text, Quote and so on), and refreshDynamicLayoutSide chooses which
     * set to touch from the item's typeMessage.
     */
    open class ViewHolderMainChat(itemView: View) : CoreViewHolder(itemView), OnMapReadyCallback,
        Runnable {

        /**
         * Assigned only in onMapReady, once the asynchronous map is delivered. setMapLocation
         * checks isInitialized first, because reading a lateinit property before assignment
         * throws.
         */
        private lateinit var map: GoogleMap
        /**
         * Created in playMediaPlayer, and stopped, released and nulled in resetMediaPlayer. The
         * polling thread in run reads it at the same time, which is why its reads are guarded.
         */
        var mediaPlayer: MediaPlayer? = null

        /**
         * Main-looper handler for the delayed UI reset posted when playback completes. Its queue
         * is cleared before each new post, so at most one reset is pending.
         */
        private val delayPause: Handler = Handler(Looper.getMainLooper())
        /**
         * Main-looper handler through which the polling thread posts time and waveform updates.
         * resetMediaPlayer clears its queue so stale progress does not land after a reset.
         */
        private val delayAudio: Handler = Handler(Looper.getMainLooper())
        var maxTimeAudio: Int = 3000
        private var timeAudio: Int = 0

        /**
         * Holds the thread that runs this holder's run loop. Resetting only drops the reference.
         * The loop itself ends once the player stops reporting that it is playing.
         */
        private var currentThread: Thread? = null

        /**
         * Location of the message currently bound to the map. It is written during binding before
         * getMapAsync, and setMapLocation reads it when the map becomes ready.
         */
        private var cLocation: ShareLocationData? = null

        /**
         * Entry point used on detach. It delegates to resetMediaPlayer, which also returns the
         * audio controls to their idle state.
         */
        fun stopAllMedia() {
            resetMediaPlayer()
        }

        /**
         * Re-anchors a media bubble for a message from another user. The avatar sits at the start,
         * and the bubble, header row, seen list and time label are placed after it. At the call
         * sites view1 is the container, view2 the bubble, view3 the time label, bottomView the
         * seen list, headerUser the sender row, reactView the quick-react button and llReactView
         * the reaction list. A null ratio gives the bubble "4:3".
         */
        private fun resetSideOtherChat(
            item: ChatData?,
            avatar: CustomShimmerImage?,
            view1: ConstraintLayout?,
            view2: ShapeOfView?,
            view3: View?,
            bottomView: View?,
            headerUser: View?,
            reactView: View?,
            llReactView: View?,
            ratio: String? = null
        ) {

            // Every view must exist. If a layout lacks any one of them, no constraint is changed
            // and the XML constraints stay in force.
            if (
                avatar != null &&
                view1 != null &&
                view2 != null &&
                view3 != null &&
                bottomView != null &&
                headerUser != null &&
                reactView != null &&
                llReactView != null
            ) {
                // A fresh set is filled from the live layout by clone below. Only the anchors
                // cleared and reconnected here change, and every other constraint is copied
                // through unchanged.
                val constraintSet = ConstraintSet()

                constraintSet.clone(view1)
                // The avatar's vertical anchors are removed so the only one left is the bottom
                // link to the bubble added below.
                constraintSet.clear(avatar.id, ConstraintSet.BOTTOM)
                constraintSet.clear(avatar.id, ConstraintSet.TOP)

                // Holders are reused between own and others' messages. The owned variant pins the
                // bubble's END, so END is cleared here or the bubble would be held on both sides.
                constraintSet.clear(view2.id, ConstraintSet.END)

                constraintSet.clear(view3.id, ConstraintSet.END)
                constraintSet.clear(bottomView.id, ConstraintSet.END)
                constraintSet.clear(headerUser.id, ConstraintSet.END)
                constraintSet.clear(llReactView.id, ConstraintSet.END)
                // The reaction list loses both horizontal anchors before being re-anchored, so an
                // earlier owned-side START link cannot stay attached.
                constraintSet.clear(llReactView.id, ConstraintSet.START)
                constraintSet.clear(reactView.id, ConstraintSet.END)
                // The quick-react button is cleared on both sides for the same reason and then
                // tied only to the bubble's end below.
                constraintSet.clear(reactView.id, ConstraintSet.START)

                // Aligns the avatar's bottom with the bubble's bottom, so the avatar sits beside
                // the bubble's last edge rather than its top.
                constraintSet.connect(avatar.id, ConstraintSet.BOTTOM, view2.id, ConstraintSet.BOTTOM)

                // The bubble's start is tied to the avatar's end with zero margin, which pushes
                // every other-side bubble past the avatar column.
                constraintSet.connect(
                    view2.id,
                    ConstraintSet.START,
                    avatar.id,
                    ConstraintSet.END,
                    0
                )
                // Puts the bubble directly under the sender header row, so the name row always
                // sits above the content.
                constraintSet.connect(
                    view2.id,
                    ConstraintSet.TOP,
                    headerUser.id,
                    ConstraintSet.BOTTOM
                )
                // Logs only the incoming ratio. A null here means the "4:3" default below is used.
                Log.d("RATIO_MANAGE", "resetSideOtherChat ratio = $ratio")
                if (ratio == null)
                    // Default shape when the message carries no ratio. Only photo call sites pass
                    // attachment.image.ratio, so every other media type gets "4:3".
                    constraintSet.setDimensionRatio(view2.id, "4:3")
                else
                    constraintSet.setDimensionRatio(view2.id, ratio)
                // The time label also starts after the avatar, which keeps it in line with the
                // bubble.
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.START,
                    avatar.id,
                    ConstraintSet.END,
                    0
                )
                // Provisional TOP anchor for the time label. A ConstraintSet holds one TOP link
                // per view, and the link to llReactView set further down replaces it.
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.TOP,
                    bottomView.id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The seen list starts after the avatar, so it lines up with the bubble instead of
                // the container edge.
                constraintSet.connect(
                    bottomView.id,
                    ConstraintSet.START,
                    avatar.id,
                    ConstraintSet.END,
                    0
                )
                // The sender header row starts after the avatar, matching the bubble's start.
                constraintSet.connect(
                    headerUser.id,
                    ConstraintSet.START,
                    avatar.id,
                    ConstraintSet.END,
                    0
                )
                // The reaction list's end is tied to the quick-react button's start, so the list
                // sits immediately before that button.
                constraintSet.connect(
                    llReactView.id,
                    ConstraintSet.END,
                    reactView.id,
                    ConstraintSet.START,
                    0
                )

                // This TOP link replaces the one to bottomView set above, so the time label ends
                // up just under the reaction list.
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.TOP,
                    llReactView.id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The quick-react button's end lines up with the bubble's end, which places it
                // over the bubble's trailing corner.
                constraintSet.connect(
                    reactView.id,
                    ConstraintSet.END,
                    view2.id,
                    ConstraintSet.END,
                    0
                )

                // Only RoundRectView has per-corner radii. Three corners get the
                // bigger_normal_padding dimension in pixels.
                if (view2 is RoundRectView) {
                    view2.setTopLeftRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                    view2.setTopRightRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                    view2.setBottomRightRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                    // The bottom-left corner, nearest the avatar, is made square for the
                    // other-side bubble. The owned variant squares the bottom-right corner
                    // instead.
                    view2.setBottomLeftRadius(0F)
                }

                // Writes the edited constraints back into the container, which takes effect on the
                // next layout pass.
                constraintSet.applyTo(view1)
            }
        }

        /**
         * Owned-side counterpart of resetSideOtherChat. There is no avatar, and the bubble, time
         * label, seen list and header row are all pinned to the container's end. View roles match
         * the other-side call sites. A null ratio again gives "4:3".
         */
        private fun resetOwnedSideOtherChat(
            item: ChatData?,
            view1: ConstraintLayout?,
            view2: ShapeOfView?,
            view3: View?,
            bottomView: View?,
            headerUser: View?,
            reactView: View?,
            llReactView: View?,
            ratio: String? = null
        ) {

            // Same all-or-nothing guard. Any missing view leaves the layout as inflated or as last
            // changed.
            if (
                view1 != null &&
                view2 != null &&
                view3 != null &&
                bottomView != null &&
                headerUser != null &&
                reactView != null &&
                llReactView != null
            ) {
                // Cloned from the live container, so constraints not touched below keep their
                // current values.
                val constraintSet = ConstraintSet()
                constraintSet.clone(view1)

                // START anchors are cleared because the other-side variant ties these views to the
                // avatar. Leaving them would stretch the views between both sides.
                constraintSet.clear(view2.id, ConstraintSet.START)
                constraintSet.clear(view3.id, ConstraintSet.START)
                constraintSet.clear(bottomView.id, ConstraintSet.START)
                constraintSet.clear(headerUser.id, ConstraintSet.START)
                constraintSet.clear(reactView.id, ConstraintSet.START)
                constraintSet.clear(llReactView.id, ConstraintSet.START)
                // The reaction list loses both horizontal anchors before being tied to the
                // bubble's start below.
                constraintSet.clear(llReactView.id, ConstraintSet.END)

                // Keeps the bubble under the header row, the same vertical order as on the other
                // side.
                constraintSet.connect(
                    view2.id,
                    ConstraintSet.TOP,
                    headerUser.id,
                    ConstraintSet.BOTTOM
                )
                // The bubble's end meets the container's end with zero margin, which right-aligns
                // own messages in left-to-right layouts.
                constraintSet.connect(
                    view2.id,
                    ConstraintSet.END,
                    view1.id,
                    ConstraintSet.END,
                    0
                )
                // Logs the incoming ratio only. A null selects the "4:3" default just below.
                Log.d("RATIO_MANAGE", "resetOwnedSideOtherChat ratio = $ratio")
                if (ratio == null)
                    // Default shape when no ratio is supplied, matching the other-side default.
                    constraintSet.setDimensionRatio(view2.id, "4:3")
                else
                    constraintSet.setDimensionRatio(view2.id, ratio)
                // The time label is pinned to the container's end like the bubble.
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.END,
                    view1.id,
                    ConstraintSet.END,
                    0
                )
                // Provisional TOP anchor for the time label. It is replaced by the link to the
                // reaction list set later.
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.TOP,
                    bottomView.id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The seen list is pinned to the container's end.
                constraintSet.connect(
                    bottomView.id,
                    ConstraintSet.END,
                    view1.id,
                    ConstraintSet.END,
                    0
                )
                // The header row is pinned to the container's end, above the bubble.
                constraintSet.connect(
                    headerUser.id,
                    ConstraintSet.END,
                    view1.id,
                    ConstraintSet.END,
                    0
                )
                // The quick-react button's top is aligned with the bubble's top.
                constraintSet.connect(
                    reactView.id,
                    ConstraintSet.TOP,
                    view2.id,
                    ConstraintSet.TOP
                )
                // The quick-react button's end meets the bubble's start, so on own messages it
                // sits outside the bubble on its leading side.
                constraintSet.connect(
                    reactView.id,
                    ConstraintSet.END,
                    view2.id,
                    ConstraintSet.START
                )

                // The reaction list starts where the bubble starts.
                constraintSet.connect(
                    llReactView.id,
                    ConstraintSet.START,
                    view2.id,
                    ConstraintSet.START,
                    0
                )

                // Replaces the earlier TOP link, so the time label sits under the reaction list on
                // the owned side as well.
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.TOP,
                    llReactView.id,
                    ConstraintSet.BOTTOM,
                    0
                )

                // The bottom-right corner, on the sender's side, is made square, and the other
                // three corners get bigger_normal_padding.
                if (view2 is RoundRectView) {
                    view2.setTopLeftRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                    view2.setTopRightRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                    view2.setBottomRightRadius(0F)
                    view2.setBottomLeftRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                }

                // Applies the owned-side constraints to the container.
                constraintSet.applyTo(view1)
            }
        }

        /**
         * Text and quote variant of the other-side layout. The parameter names do not match what
         * is passed: at the call sites timeOfReplyTextView receives the time label, includeFooter
         * the seen list, containerHeaderContentExpand the sender row, viewContainerItem the
         * quick-react button and rcPostedOn the reaction list. The bubble arrives typed as
         * RoundRectView, so its radii are set without a type check.
         */
        private fun resetSideOtherChatText(
            item: ChatData,
            imgAvatar: CustomShimmerImage?,
            rlContainerChat: ConstraintLayout?,
            rrvThumb: RoundRectView?,
            timeOfReplyTextView: View?,
            includeFooter: View?,
            containerHeaderContentExpand: View?,
            viewContainerItem: View?,
            rcPostedOn: View?,
        ) {

            // All eight views must exist, otherwise the row keeps its current constraints.
            if (imgAvatar != null && rlContainerChat != null && rrvThumb != null && timeOfReplyTextView != null && includeFooter != null && containerHeaderContentExpand != null && viewContainerItem != null && rcPostedOn != null) {
                // Starts from a clone of the container's current constraints, so only the anchors
                // cleared below change.
                val constraintSet = ConstraintSet()
                constraintSet.clone(rlContainerChat)
                // The avatar's vertical anchors are dropped before it is re-anchored to the
                // bubble's bottom.
                constraintSet.clear(imgAvatar.id, ConstraintSet.BOTTOM)
                constraintSet.clear(imgAvatar.id, ConstraintSet.TOP)
                // The bubble's END is cleared because the owned text variant pins it to the
                // container's end.
                constraintSet.clear(rrvThumb.id, ConstraintSet.END)
                constraintSet.clear(timeOfReplyTextView.id, ConstraintSet.END)
                constraintSet.clear(includeFooter.id, ConstraintSet.END)
                constraintSet.clear(rcPostedOn.id, ConstraintSet.END)
                // The reaction row loses both horizontal anchors before it is re-anchored to the
                // quick-react button.
                constraintSet.clear(rcPostedOn.id, ConstraintSet.START)
                constraintSet.clear(containerHeaderContentExpand.id, ConstraintSet.END)
                constraintSet.clear(viewContainerItem.id, ConstraintSet.END)
                // The quick-react button loses both horizontal anchors before it is re-anchored to
                // the bubble's end.
                constraintSet.clear(viewContainerItem.id, ConstraintSet.START)

                // The avatar's bottom follows the bubble's bottom.
                constraintSet.connect(
                    imgAvatar.id, ConstraintSet.BOTTOM, rrvThumb.id, ConstraintSet.BOTTOM
                )
                // The bubble starts right after the avatar with zero margin.
                constraintSet.connect(
                    rrvThumb.id, ConstraintSet.START, imgAvatar.id, ConstraintSet.END, 0
                )
                // The time label starts after the avatar, in line with the bubble.
                constraintSet.connect(timeOfReplyTextView.id,
                    ConstraintSet.START,
                    imgAvatar.id,
                    ConstraintSet.END,
                    0)
                // Provisional top link under the seen list. It is replaced by the next call.
                constraintSet.connect(timeOfReplyTextView.id,
                    ConstraintSet.TOP,
                    includeFooter.id,
                    ConstraintSet.BOTTOM,
                    0)
                // A ConstraintSet keeps one TOP link per view, so this one, under the reaction
                // row, is the one that takes effect.
                constraintSet.connect(timeOfReplyTextView.id,
                    ConstraintSet.TOP,
                    rcPostedOn.id,
                    ConstraintSet.BOTTOM,
                    0)
                // The seen list starts after the avatar.
                constraintSet.connect(includeFooter.id,
                    ConstraintSet.START,
                    imgAvatar.id,
                    ConstraintSet.END,
                    0)
                // The reaction row ends where the quick-react button starts, so reactions line up
                // just before that button.
                constraintSet.connect(rcPostedOn.id,
                    ConstraintSet.END,
                    viewContainerItem.id,
                    ConstraintSet.START,
                    0)
                // The sender row starts after the avatar.
                constraintSet.connect(containerHeaderContentExpand.id,
                    ConstraintSet.START,
                    imgAvatar.id,
                    ConstraintSet.END,
                    0)
                // The quick-react button's end is aligned with the bubble's end.
                constraintSet.connect(viewContainerItem.id,
                    ConstraintSet.END,
                    rrvThumb.id,
                    ConstraintSet.END,
                    0)
                // Corner radii come from the bigger_normal_padding dimension converted to pixels.
                // Only the bottom-left corner is left square, on the avatar side.
                rrvThumb.topLeftRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding)
                        .toFloat()
                rrvThumb.topRightRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding)
                        .toFloat()
                rrvThumb.bottomRightRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding)
                        .toFloat()
                // The square corner faces the avatar, matching the media variant for other users.
                rrvThumb.bottomLeftRadius = 0f

                // Commits the text-bubble constraints to the container.
                constraintSet.applyTo(rlContainerChat)
            }
        }

        /**
         * Owned-side text and quote layout. The bubble, time label, seen list and sender row are
         * pinned to the container's end, and the reaction row follows the bubble's start. The
         * parameters receive the same views as in the other-side text variant, so the names again
         * differ from the views passed in.
         */
        private fun resetOwnedSideOtherChatText(
            item: ChatData,
            rlContainerChat: ConstraintLayout?,
            rrvThumb: RoundRectView?,
            timeOfReplyTextView: View?,
            includeFooter: View?,
            containerHeaderContentExpand: View?,
            viewContainerItem: View?,
            rcPostedOn: View?,
        ) {
            // If any of the seven views is missing, the container keeps its current constraints.
            if (rlContainerChat != null && rrvThumb != null && timeOfReplyTextView != null && includeFooter != null && containerHeaderContentExpand != null && viewContainerItem != null && rcPostedOn != null) {

                val constraintSet = ConstraintSet()
                constraintSet.clone(rlContainerChat)
                // START anchors set by the other-side variant are removed so these views follow
                // only the container's end.
                constraintSet.clear(rrvThumb.id, ConstraintSet.START)
                constraintSet.clear(timeOfReplyTextView.id, ConstraintSet.START)
                constraintSet.clear(includeFooter.id, ConstraintSet.START)
                constraintSet.clear(rcPostedOn.id, ConstraintSet.START)
                // The reaction row is cleared on both sides and then tied to the bubble's start
                // below.
                constraintSet.clear(rcPostedOn.id, ConstraintSet.END)
                constraintSet.clear(containerHeaderContentExpand.id, ConstraintSet.START)
                // The bubble sits under the sender row.
                constraintSet.connect(
                    rrvThumb.id, ConstraintSet.TOP, containerHeaderContentExpand.id, ConstraintSet.BOTTOM
                )
                // The bubble's end meets the container's end, right-aligning own text in
                // left-to-right layouts.
                constraintSet.connect(
                    rrvThumb.id, ConstraintSet.END, rlContainerChat.id, ConstraintSet.END, 0
                )
                // The time label follows the container's end.
                constraintSet.connect(
                    timeOfReplyTextView.id, ConstraintSet.END, rlContainerChat.id, ConstraintSet.END, 0
                )
                // The seen list follows the container's end.
                constraintSet.connect(
                    includeFooter.id, ConstraintSet.END, rlContainerChat.id, ConstraintSet.END, 0
                )
                // The reaction row starts where the bubble starts, so reactions lie under its
                // leading edge.
                constraintSet.connect(
                    rcPostedOn.id, ConstraintSet.START, rrvThumb.id, ConstraintSet.START, 0
                )
                // The sender row is pinned to the container's end.
                constraintSet.connect(
                    containerHeaderContentExpand.id,
                    ConstraintSet.END,
                    rlContainerChat.id,
                    ConstraintSet.END,
                    0
                )
                // Provisional TOP link. It is replaced by the link to the reaction row just below.
                constraintSet.connect(
                    timeOfReplyTextView.id, ConstraintSet.TOP, includeFooter.id, ConstraintSet.BOTTOM, 0
                )
                // This TOP link wins, so the time label ends up under the reaction row.
                constraintSet.connect(
                    timeOfReplyTextView.id, ConstraintSet.TOP, rcPostedOn.id, ConstraintSet.BOTTOM, 0
                )
                // Three corners are rounded with bigger_normal_padding. The bottom-right corner,
                // on the sender's side, is square.
                rrvThumb.topLeftRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat()
                rrvThumb.topRightRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat()
                rrvThumb.bottomRightRadius = 0f
                rrvThumb.bottomLeftRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat()

                // Commits the owned text layout.
                constraintSet.applyTo(rlContainerChat)
            }
        }

        /**
         * Extension on a nullable container so call sites can pass the result of findViewById
         * directly. For own messages the edit marker is moved to the bubble's leading side: START
         * is cleared and END is tied to the bubble's start. Nothing changes if any of the three
         * views is missing.
         */
        private fun ConstraintLayout?.resetOwnedSideOtherEditIcon(
            rrvThumb: RoundRectView?,
            imgEditChat: AppCompatImageView?,
        ) {
            val rlContainerChat = this
            // All three views are required. A layout without the edit icon is left alone.
            if (rlContainerChat != null && rrvThumb != null && imgEditChat != null) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(rlContainerChat)
                // Only START is cleared. END is then set to the bubble's start, so the icon hugs
                // the outside of the own bubble.
                constraintSet.clear(imgEditChat.id, ConstraintSet.START)
                constraintSet.connect(
                    imgEditChat.id, ConstraintSet.END, rrvThumb.id, ConstraintSet.START
                )
                // Applies the edit-icon position to the container.
                constraintSet.applyTo(rlContainerChat)
            }
        }

        /**
         * Other-side placement of the edit marker. Both horizontal anchors are cleared and its
         * start is tied to the bubble's end, with a _5sdp start margin when a context is
         * available.
         */
        private fun ConstraintLayout?.resetSideOtherEditIcon(
            rrvThumb: RoundRectView?,
            imgEditChat: AppCompatImageView?,
            context: Context?,
        ) {
            val rlContainerChat = this
            // Guard identical to the owned variant. Missing views mean no change.
            if (rlContainerChat != null && rrvThumb != null && imgEditChat != null) {
                //otherSide
                val constraintSet = ConstraintSet()
                constraintSet.clone(rlContainerChat)
                // Both sides are cleared because the owned variant set END. Keeping it would pin
                // the icon between two anchors.
                constraintSet.clear(imgEditChat.id, ConstraintSet.END)
                constraintSet.clear(imgEditChat.id, ConstraintSet.START)
                constraintSet.connect(
                    imgEditChat.id, ConstraintSet.START, rrvThumb.id, ConstraintSet.END
                )
                // The margin is applied only when a context is passed. With a null context the
                // icon touches the bubble with no gap.
                context?.resources?.let {
                    val margin = it.getDimensionPixelOffset(R.dimen._5sdp)
                    constraintSet.setMargin(imgEditChat.id, ConstraintSet.START, margin)
                }
                // Commits the other-side edit-icon constraints.
                constraintSet.applyTo(rlContainerChat)
            }
        }

        /**
         * Colours a text bubble for another user's message: cl_other_message background, cl49 text
         * and start gravity. The receiver is nullable because call sites pass findViewById
         * results, and a missing view is skipped.
         */
        private fun View?.changeColorOtherSide(
            textChat: AppCompatTextView?,
        ) {
            val rlContainerChat = this
            rlContainerChat?.setBackgroundColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl_other_message
                )
            )
            textChat?.setTextColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl49
                )
            )
            // Text is aligned to the start, unlike the owned variant, which uses END.
            textChat?.gravity = Gravity.START
        }

        /**
         * Background-only other-side colouring, used for the post container whose inner views are
         * coloured elsewhere.
         */
        private fun View?.changeColorOtherSideContainer() {
            val rlContainerChat = this
            //otherSide

            rlContainerChat?.setBackgroundColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl_other_message
                )
            )
        }

        /**
         * Background-only owned colouring with cl49, the same colour the owned text bubble uses as
         * its background.
         */
        private fun View?.changeColorOwnerSideContainer() {
            val rlContainerChat = this
            rlContainerChat?.setBackgroundColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl49
                )
            )
        }

        /**
         * Owned text bubble colours: cl49 background, cl2 text and end gravity. These are the
         * reverse of the other-side pairing, where cl49 is the text colour.
         */
        private fun View?.changeColorOwnedSide(
            textChat: AppCompatTextView?,
        ) {
            val rlContainerChat = this
            rlContainerChat?.setBackgroundColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl49
                )
            )
            textChat?.setTextColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl2
                )
            )
            // End gravity aligns the text toward the sender's side.
            textChat?.gravity = Gravity.END
        }

        /**
         * Media-card variant for other users. The receiver gets the cl_other_message background,
         * and every title text and icon in the lists is tinted cl49. Null entries from missing ids
         * are skipped one by one.
         */
        private fun View?.changeColorOtherMediaSide(
            titleText: List<AppCompatTextView?>, listIcon: List<CustomIconChat?>,
        ) {
            val rlContainerChat = this
            rlContainerChat?.setBackgroundColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl_other_message
                )
            )


            // Each non-null title takes cl49. With an empty list no text is recoloured.
            titleText.forEach { textChat ->
                textChat?.setTextColor(
                    ContextCompat.getColor(
                        this@ViewHolderMainChat.itemView.context, R.color.cl49
                    )
                )
            }
            // Each CustomIconChat is recoloured through its own changeColorIcon method.
            listIcon.forEach {
                it?.changeColorIcon(
                    ContextCompat.getColor(
                        this@ViewHolderMainChat.itemView.context, R.color.cl49
                    )
                )
            }
        }

        /**
         * Owned media-card colouring. The card gets cl49 behind it, and every text and icon gets
         * cl2. Unlike the other-side version, the receiver is non-null here.
         */
        private fun View.changeColorOwnedMediaSide(
            textChat: List<AppCompatTextView?>, listIcon: List<CustomIconChat?>,
        ) {
            setBackgroundColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl49
                )
            )

            // Every listed text view gets cl2. Null entries are skipped.
            textChat.forEach {
                it?.setTextColor(
                    ContextCompat.getColor(
                        this@ViewHolderMainChat.itemView.context, R.color.cl2
                    )
                )
            }
            // Every listed icon is tinted cl2 through changeColorIcon.
            listIcon.forEach {
                it?.changeColorIcon(
                    ContextCompat.getColor(
                        this@ViewHolderMainChat.itemView.context, R.color.cl2
                    )
                )
            }
        }

        /**
         * Per-row binding entry. The order matters: hideOtherViews first hides views a previous
         * item may have revealed, refreshUIChatItem then fills content and side styling, and the
         * seen and reaction lists are rebuilt last from the item's own lists.
         */
        open fun bindItems(
            item: ChatData, position: Int,
            enableReplyThread: Boolean,
            typeDynamicLayout: Int,
            onClickItemWithCallback: (view: View, item: CallBackData, action: ActionClick) -> Unit,
        ) {
            // Reset step for the photo grid and system-message label, which later steps make
            // visible again only for items that need them.
            hideOtherViews()
            // Main dispatch on typeMessage, which also applies the side layout. The callback is
            // forwarded unchanged.
            refreshUIChatItem(item, typeDynamicLayout, position, onClickItemWithCallback)
            refreshListSeen(item, onClickItemWithCallback)
            refreshListReact(item, onClickItemWithCallback)
        }

        /**
         * Builds a new ListSeenUserAdapter from item.list_seen on every bind. Its clicks go
         * straight to the row callback, so the caller receives the seen list's view, data and
         * action unchanged.
         */
        private fun refreshListSeen(
            item: ChatData,
            onClickItemWithCallback: (view: View, item: CallBackData, action: ActionClick) -> Unit,
        ) {
            Log.d("CoreChatAdapter", "refreshListSeen ${item.list_seen}")
            // A fresh adapter per bind means no seen state carries over from the item previously
            // bound to this recycled holder.
            val adapterli = ListSeenUserAdapter(item.list_seen) { view, callBackData, action ->
                onClickItemWithCallback.invoke(view, callBackData, action)
            }
            // Only layouts that contain rcSeen are configured. Others skip this block.
            itemView.findViewById<RecyclerView>(R.id.rcSeen)?.apply {
                setRecycledViewPool(recycledViewPool)
                adapter = adapterli
                // Horizontal, not reversed, so seen avatars run in reading order across the row.
                layoutManager = LinearLayoutManagerWithSmoothScroller(context, LinearLayoutManager.HORIZONTAL, false)
                // With no item animator, swapping in a new adapter on rebind does not animate.
                itemAnimator = null
                // Tells the RecyclerView that adapter content changes do not alter its own size,
                // so it skips a relayout of the parent on updates.
                setHasFixedSize(true)
                setItemViewCacheSize(MAX_ITEMS_CACHED)
            }
        }

        /**
         * Rebuilds the reaction strip from item.list_react. toMutableList copies the list, so the
         * adapter works on its own copy rather than the item's list.
         */
        private fun refreshListReact(
            item: ChatData,
            onClick: (view: View, item: CallBackData, action: ActionClick) -> Unit,
        ) {
            // Logs the reaction list and chat id.
            Log.d("CoreChatAdapter", "refreshListReact list_react= ${item.list_react} id = ${item.chat_id}")
            // Each reaction click is passed to the row callback unchanged.
            val adapterli = ListDisplayReactAdapter(item.list_react.toMutableList()) { view, callBackData, action ->
                onClick.invoke(view, callBackData, action)
            }
            // Configured only when the layout has rcReact.
            itemView.findViewById<RecyclerView>(R.id.rcReact)?.apply {
                setRecycledViewPool(recycledViewPool)
                adapter = adapterli
                layoutManager = LinearLayoutManagerWithSmoothScroller(context, LinearLayoutManager.HORIZONTAL, false)
                itemAnimator = null
                setHasFixedSize(true)
                setItemViewCacheSize(MAX_ITEMS_CACHED)
                // Only group chats open the list of users who reacted
                setOnClickListener {
                    // The list of users who reacted is only requested for group chats. A tap in
                    // any other mode does nothing here.
                    if (item.target_type == ConstantsValue.ChatMode.GROUP.mode) {
                        // Sends the whole row view and the reaction list with
                        // REQUEST_OPEN_LIST_REACTED, so the caller can open the list.
                        onClick.invoke(
                            this@ViewHolderMainChat.itemView,
                            CallBackData(data = item.list_react),
                            ActionClick.REQUEST_OPEN_LIST_REACTED
                        )
                    }
                }
            }
        }

        /**
         * Routes content binding by layout family. type 1 fills the share-attachment layout
         * through refreshDataShareAttachment, and any other value (0 for chat rows) fills the chat
         * bubble through refreshDataChat. For example, a photo bound with type 1 only gets the
         * share title and thumbnail.
         */
        open fun refreshDataOnly(
            type: Int,
            item: ChatData,
            onClickItemWithCallback: (view: View, item: CallBackData, action: ActionClick) -> Unit,
        ) {
            Log.d("TEST", "ViewHolderMainChat refreshDataOnly $type")
            // Only 1 selects the share filler. Every other integer, negatives included, goes to
            // the chat filler.
            if (type == 1) {
                refreshDataShareAttachment(item)
            } else {
                refreshDataChat(item, onClickItemWithCallback)
            }
        }

        /**
         * Builds a share title by joining lb_sent, one space and the string resource given as
         * type, for example "<lb_sent> <lb_title_chat_attachment_image>".
         */
        private fun getTitleShareAttachmentType(resources: Resources?, type: Int): String =
            "${resources?.getString(R.string.lb_sent)} ${resources?.getString(type)}"

        /**
         * Fills the share-attachment layout and the headline layout from item.typeMessage. Each
         * branch reads its own attachment part and writes lbTitle, lbDesc, ivThumb or tvContent. A
         * missing attachment part skips the branch. Several branches return from the whole method
         * when a remote file has not been downloaded yet, leaving the download control visible.
         * Types not listed leave the views unchanged.
         */
        private fun refreshDataShareAttachment(item: ChatData) {
            val itemView = itemView

            var nameUser: String? = null
            // Logs the type code that selects the branch below.
            Log.d("SHARE_ATTACHMENT", "item.typeMessage ${item.typeMessage}")

            when (item.typeMessage) {
                // Plain text share: the title uses the text label, the description shows
                // item.text, and the thumbnail is hidden because text has no image.
                ChatDefines.CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                        ?.text =
                        getTitleShareAttachmentType(
                            itemView.resources,
                            R.string.lb_title_chat_attachment_text
                        )

                    // toString turns a null text into the word "null", so the description is never
                    // left empty.
                    itemView.findViewById<AppCompatTextView>(R.id.lbDesc)
                        ?.text = item.text.toString()
                    itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toGone()
                }

                // Photo share. The branch runs only when attachment.image exists. Otherwise the
                // layout keeps whatever it showed before.
                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
                    item.attachment?.image?.apply {
                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_image
                            )


                        // Loads and shows the thumbnail before the download check. The early
                        // return below therefore leaves the image shown.
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)
                            ?.loadImage(this.imageUrl)
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()

                        // Only web URLs can need downloading. Local paths, and an empty string for
                        // a missing URL, fall through to hiding the download control.
                        if (AppConstants.isWebUrlLink(this.imageUrl ?: "")) {
                            // Download state is checked by the file name taken from the URL. Not
                            // downloaded: the control switches to the IcDownloadOwnerItem icon and
                            // the method returns, so the hide call below is skipped.
                            if (!FileKUtils.isChatDownloaded(
                                    FileKUtils.getFileNameFromUrl(
                                        imageUrl ?: ""
                                    )
                                )
                            ) {
                                itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)
                                    ?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                                return
                            }
                        }
                        // Reached for local files or already downloaded remote files, so no
                        // download control is shown.
                        itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.toGone()
                    }
                }

                // Event share. The title and description come from the event, and the thumbnail is
                // loaded in two possible steps.
                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> {
                    item.attachment?.event?.apply {

                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_event
                            )

                        itemView.findViewById<AppCompatTextView>(R.id.lbDesc)?.text = title
                        // Loads the event image resolved at SquareL, if one is set.
                        image?.let {
                            // The raw image is resolved at TypeImageSize.SquareL before loading.
                            val rawStringImage = getRawStringImage(it, TypeImageSize.SquareL)
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(rawStringImage)
                        }
                        // If the images bundle exists, its square_l URL is loaded next, and that
                        // later load is the one the view ends up with.
                        if (images != null) {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(
                                images?.square_l
                            )
                        }
                        // The thumbnail is shown even when neither image source exists.
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()
                    }
                }

                // Partner share: the thumbnail shows the partner image and the round merchant
                // avatar shows the banner.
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
                        // An empty trailing lambda is passed as the load callback, so nothing
                        // reacts to the result.
                        itemView.findViewById<CircleImageView>(R.id.civAvtMerchant)
                            ?.loadImage(banner) {}
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()
                    }
                }

                // Member share: the name goes into the description, and the avatar, resolved
                // through getRawStringImage, goes into the thumbnail. A null avatar is resolved
                // from an empty string.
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

                // Contact share: the description reads name, a hyphen, then phone. For example,
                // name "A" and phone "123" give "A-123".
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

                        // Always the default contact drawable, loaded into civThumbContact. The
                        // main thumbnail is hidden.
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_group_avatar_default_contact)
                            ?.let {
                                itemView.findViewById<CustomShimmerImage>(R.id.civThumbContact)
                                    ?.loadDrawable(
                                        it
                                    )
                            }

                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toGone()
                    }
                }

                // Audio share: the description and thumbnail are hidden and containerShareAudio is
                // shown. The download control then reflects the file state.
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

                    // Only remote audio URLs are checked. A local or missing URL skips to the
                    // downloaded icon at the end.
                    if (AppConstants.isWebUrlLink(item.attachment?.audio?.audio ?: "")) {
                        // This branch uses isDownLoadFile on the full URL, whereas the image and
                        // video branches check isChatDownloaded on the file name. Not downloaded:
                        // download icon, then return.
                        if (!FileKUtils.isDownLoadFile(item.attachment?.audio?.audio)) {
                            itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)
                                ?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                            return
                        }
                    }
                    // Local or downloaded audio shows the downloaded icon.
                    itemView
                        .findViewById<CustomTouchableView>(R.id.ctvChatItemDown)
                        ?.changeChildIcon(TypeCustomTouchableView.IcDownloadedOwnerItem.type)
                }

                // Member-added headline with no icon. Both names are passed through htmlEncode
                // before being wrapped in font tags, so characters such as < or & in a name are
                // shown as text and not read as markup.
                ChatDefines.CodeChatDefinition.CODE_HEADLINE_ADDED.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toGone()
                    // The sentence is: actor name, lb_chat_added, member name,
                    // lb_chat_to_this_conversation, with both names in the fixed font colour.
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_added)} <font color=\"#00537D\">" + TextUtils.htmlEncode("${item.attachment?.member?.name}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_to_this_conversation)}")
                    }
                }

                // Member-removed headline. Same structure as the added case, using
                // lb_chat_has_removed.
                ChatDefines.CodeChatDefinition.CODE_HEADLINE_REMOVED.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_has_removed)} <font color=\"#00537D\">" + TextUtils.htmlEncode("${item.attachment?.member?.name}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_to_this_conversation)}")
                    }
                }

                // Avatar-changed headline: the encoded actor name followed by
                // lb_chat_changed_avatar_conversation.
                ChatDefines.CodeChatDefinition.CODE_HEADLINE_UPDATE_AVATAR.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name
                            ?: nameUser}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_changed_avatar_conversation)}")
                    }
                }

                // Rename headline: actor, lb_chat_renamed_conversation, then the new title from
                // item.text, encoded and in quotes.
                ChatDefines.CodeChatDefinition.CODE_HEADLINE_UPDATE_TITLE.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name
                            ?: nameUser}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_renamed_conversation)} \"" + TextUtils.htmlEncode("${item.text}") + "\"")
                    }
                }

                // Left-conversation headline: actor name followed by lb_chat_left_conversation.
                ChatDefines.CodeChatDefinition.CODE_HEADLINE_LEFT.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name
                            ?: nameUser}") + "</font> " + "${itemView.resources.getString(
                            R.string.lb_chat_left_conversation)}")
                    }
                }

                // Pin headline. This is the one kind, with unpin, that shows viewIcon, here set to
                // ic_pin_chat.
                ChatDefines.CodeChatDefinition.CODE_HEADLINE_PIN_MESSAGE.ordinal -> {
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).toVisible()
                    itemView.findViewById<AppCompatImageView>(R.id.viewIcon).setImageDrawable(
                        ActivityCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_pin_chat))
                    // Actor name in colour followed by the lb_has_pin_message text.
                    itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
                        it.setHtmlText("<font color=\"#00537D\">" + TextUtils.htmlEncode("${item.action_user?.name
                            ?: nameUser}") + "</font> " + "${itemView.context?.getString(
                            R.string.lb_has_pin_message)
                            ?: nameUser}")
                    }
                }

                // Unpin headline: ic_unpin_message icon and lb_has_removed_pin_message text.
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

                // Quote share: the title uses lb_title_chat_modified_quote, and the quoted content
                // is cleaned by getQuoteMessageText before being parsed as legacy-mode HTML.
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

                    // Shows the quote input field and hides the thumbnail, since a quote has no
                    // image of its own here.
                    itemView.findViewById<EditText>(R.id.edtInputChatQuote)?.toVisible()

                    itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toGone()
                }

                // Promotion share: the promotion title is the description, and its image, resolved
                // through the ChatData's getRawStringImage, is the thumbnail.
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

                // Video share: the thumbnail is the video thumbnail, and the download check uses
                // the video URL's file name.
                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> {
                    Log.v("TEST", "ViewHolderVideo CODE_SEND_ATTACHMENT_VIDEO start repare ${item.attachment?.video}")
                    // Skipped entirely when attachment.video is null.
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

                        // A remote video not yet downloaded shows the download icon and ends the
                        // method. Otherwise the control is hidden below.
                        if (AppConstants.isWebUrlLink(this.video ?: "")) {
                            if (!FileKUtils.isChatDownloaded(
                                    FileKUtils.getFileNameFromUrl(
                                        video ?: ""
                                    )
                                )
                            ) {
                                itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)
                                    ?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                                return
                            }
                        }
                        itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.visibility = View.GONE
                    }
                }

                // Post share. The title always uses the image label, whatever the post contains.
                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {

                    itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                        ?.text =
                        getTitleShareAttachmentType(
                            itemView.resources,
                            R.string.lb_title_chat_attachment_image
                        )

                    // Serialises the post with Gson for the log only. The result is not used
                    // elsewhere.
                    Log.d("SHARE_ATTACHEMENT", "CODE_SEND_ATTACHMENT_POST ${Gson().toJson(item.attachment?.post)}")
                    // If the post has a video, the thumbnail comes from _video when that is
                    // non-blank, otherwise from video.video. Without a video it comes from
                    // currentMediaPath.
                    if (item.attachment?.post?.attachment?.video != null) {
                        if (item.attachment?.post?.attachment?._video.isNullOrBlank()) {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)
                                ?.loadImage(item.attachment?.post?.attachment?.video?.video)
                        } else {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)
                                ?.loadImage(item.attachment?.post?.attachment?._video)
                        }
                    } else {
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(item.attachment?.post?.currentMediaPath)
                    }

                    // The thumbnail is shown in every post case, even when the chosen source is
                    // null.
                    itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()
                }

                // Challenge share: the name is the description, and the image is loaded only when
                // present, although the thumbnail view is shown either way.
                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> {
                    item.attachment?.challenge?.apply {

                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            getTitleShareAttachmentType(
                                itemView.resources,
                                R.string.lb_title_chat_attachment_challenge
                            )

                        itemView.findViewById<AppCompatTextView>(R.id.lbDesc)?.text = name
                        if (image != null) {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(image)
                        }
                        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.toVisible()
                    }
                }

                // File share. FileKUtils.getFileExt() maps the file type to an icon, and a type
                // with no entry loads nothing.
                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> {
                    item.attachment?.docs?.apply {
                        (FileKUtils.getFileExt()[this.type])?.let {
                            itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(it)
                        }
                        // The title falls back to chat id, a dot, then the type. For example,
                        // chat_id 42 and type "pdf" give "42.pdf".
                        itemView.findViewById<AppCompatTextView>(R.id.lbTitle)
                            ?.text =
                            if (this.name.isNullOrEmpty()) (item.chat_id.toString() + "." + this.type) else this.name
                    }
                }
            }
        }

        /**
         * Map callback for location rows. It applies the raw style, turns off the toolbar and all
         * gestures so the map works as a still preview inside the list, enables the my-location
         * layer only if fine or coarse location permission is granted, then stores the map and
         * draws the bound location.
         */
        override fun onMapReady(googleMap: GoogleMap?) {
            googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(itemView.context, R.raw.style_maps))
            googleMap?.getUiSettings()?.setMapToolbarEnabled(false)
            googleMap?.getUiSettings()?.setAllGesturesEnabled(false)
            // Either permission is enough. Without both, the my-location layer is left off,
            // because the map API requires one of them before it can be enabled.
            if(ActivityCompat.checkSelfPermission(
                    itemView.context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    itemView.context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ){
                googleMap?.setMyLocationEnabled(true);
            }
            // A null map stops here and map stays unassigned, so setMapLocation would return early
            // later.
            if (googleMap == null) return

            // Stored for later calls to setMapLocation.
            map = googleMap
            setMapLocation()
        }

        /**
         * Draws cLocation on the stored map. It returns if the map has not arrived yet. With a
         * null location only the map type is set.
         */
        private fun setMapLocation() {
            Log.d("DetailListRecentlyJoinedEventViewHolder", "setMapLocation")

            // Guards against the period between getMapAsync and onMapReady, when map is still
            // unassigned.
            if (!this::map.isInitialized) return
            Log.d("DetailListRecentlyJoinedEventViewHolder", "setMapLocation map init")

            cLocation?.let {
                // MapView rows are reused, so earlier markers are removed before the camera moves
                // to this message's point.
                map.clear()
                //set current location to center of view
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(it.lat, it.lon),
                        13.0f
                    )
                )

                //set location of marker on map
                it.bitmap?.let { bm ->
                    map.addMarker(
                        MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(bm))
                            .position(LatLng(it.lat, it.lon))
                    )
                }
            }

            // Set on every call, whether or not a location was drawn.
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
        }

        /* STATUS MESSAGE */
        private fun stateDisplayMessage(
            state: Int,
            viewText: AppCompatTextView?,
            context: Context,
            chatMode: Int
        ) {
            // Shows the send-state label, which is made visible first. Codes 0 to 7 pick a
            // resource string and colour, with red_alert_color for 1, 5 and 6 and
            // second_text_color otherwise. Any other code hides the label. In group chats codes 3
            // and 7 are overwritten with lb_state_message_success. For example, state 3 in a group
            // shows the success text in second_text_color.
            viewText?.toVisible()

            // state is the item's integer state. The names in the branches are the only mapping
            // shown.
            when (state) {
                0 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_state_message_sent)
                        setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    }
                }

                1 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_state_message_failed)
                        setTextColor(ContextCompat.getColor(context, R.color.red_alert_color))
                    }
                }

                2 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_state_message_success)
                        setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    }
                }

                3 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_state_message_seen)
                        setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    }

                    // In a group chat the seen label is replaced by the success label, keeping the
                    // colour set just above.
                    if (chatMode == ConstantsValue.ChatMode.GROUP.mode)
                        viewText?.apply {
                            text = context.resources.getString(R.string.lb_state_message_success)
                        }
                }

                4 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_uploading)
                        setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    }
                }

                5 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_fail_upload)
                        setTextColor(ContextCompat.getColor(context, R.color.red_alert_color))
                    }
                }

                6 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_upload_too_large)
                        setTextColor(ContextCompat.getColor(context, R.color.red_alert_color))
                    }
                }

                7 -> {
                    viewText?.apply {
                        text = context.getString(R.string.lb_chat_received)
                        setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    }
                    // Same group override for code 7: the received text becomes the success text.
                    if (chatMode == ConstantsValue.ChatMode.GROUP.mode)
                        viewText?.apply {
                            text = context.resources.getString(R.string.lb_state_message_success)
                        }
                }

                else -> {
                    // Unknown codes, including negatives, hide the label instead of leaving an old
                    // state on a reused row.
                    viewText?.toGone()
                }
            }
        }

        /**
         * Fills the item view with the chat message, according to the message type.
         */
        private fun refreshDataChat(
            item: ChatData,
            onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit,
        ) {
            // Inside this block findViewById, context and resources all refer to itemView. Each
            // branch fills the id set for one message kind, then usually its self-react heart,
            // time label and send state.
            with(itemView) {
                // Types not handled fall to an empty else, which leaves the views unchanged.
                when (item.typeMessage) {
                    ChatDefines.CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
                        // isDeleted is nullable, so only an explicit true counts. null or false
                        // shows the normal message.
                        if(item.isDeleted == true){
                            // Long-press is turned off on both the container and the text, so a
                            // deleted message cannot open the long-press menu.
                            findViewById<LinearLayoutCompat>(R.id.llContainerText)?.isLongClickable = false
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.isLongClickable = false
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.setCustomDrawable(R.drawable.ic_baseline_delete_while,0,0,0)
                            // Picks lb_you_removed_this_message when the acting user is the
                            // current user, otherwise lb_this_message_is_removed.
                            if(item.action_user?.uuid == AppConstants.currentUserUUID){
                                findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.text =
                                    resources.getString(R.string.lb_you_removed_this_message)

                            } else {
                                findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.text =
                                    resources.getString(R.string.lb_this_message_is_removed)
                            }
                            // The removed-message text is dimmed to 70% opacity.
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.alpha =  .7f
                            // The edit marker, quick-react button and reaction list are hidden for
                            // a deleted message.
                            findViewById<AppCompatImageView>(R.id.imgChatTextEdit)?.toGone()
                            findViewById<AppCompatImageView>(R.id.civReactTextAction)?.toGone()
                            findViewById<RecyclerView>(R.id.rcReact)?.toGone()
                        } else {
                            // The long-press and drawable settings of a deleted message are
                            // undone, because a recycled holder may last have shown a deleted one.
                            findViewById<LinearLayoutCompat>(R.id.llContainerText)?.isLongClickable = true
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.isLongClickable = true
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.setCustomDrawable(0,0,0,0)
                            // Turns the text and the mentioned users into clickable spans. Span
                            // taps go to RefreshDataChatSpanClick, which is given the row callback
                            // and this holder. A null result falls back to plain text below.
                            val s = CommonUtils.convertHashTagString(
                                context,
                                item.text.toString(),
                                item.mentionUser,
                                RefreshDataChatSpanClick(onClickItemWithCallback,this@ViewHolderMainChat)
                            )
                            // Only applied when the layout has lbTitleChatText.
                            findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.apply {
                                s?.let {
                                    text = s
                                    // A movement method is needed for clickable spans to receive
                                    // taps. This one is NoLongClickMovementMethod.
                                    movementMethod = NoLongClickMovementMethod.getInstance()
                                    // Highlighting runs only when highlightMessage exists and
                                    // isShow is true. It runs after the text is set, on the text
                                    // just assigned.
                                    if (item.highlightMessage != null){
                                        if(item.highlightMessage?.isShow == true){
                                            ChatUtils.setHighLightedText(
                                                context = itemView.context,
                                                tv = this,
                                                textToHighlight = item.highlightMessage?.text,
                                            )
                                        }
                                    }
                                }?: run {
                                    // Fallback when no spans were built. The raw text is shown and
                                    // the same highlight rule applies.
                                    text = item.text.toString()
                                    if (item.highlightMessage != null) {
                                        if(item.highlightMessage?.isShow == true){
                                            ChatUtils.setHighLightedText(
                                                context = itemView.context,
                                                tv = this,
                                                textToHighlight = item.highlightMessage?.text,
                                            )
                                        }
                                    }
                                }
                            }
                            findViewById<AppCompatTextView>(R.id.lbSubChatText)?.apply {
                                // A message without date_created shows the current time, so a
                                // message not yet stamped still gets a time label.
                                text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                            }
                            // Send state for text messages, in the view lbStateSendingText.
                            stateDisplayMessage(
                                item.state,
                                findViewById(R.id.lbStateSendingText),
                                context,
                                item.target_type
                            )
                            // The edit marker shows only for edited messages. It is hidden
                            // otherwise, clearing any earlier bind.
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

                        // Runs for deleted and normal texts alike and picks the heart icon from
                        // isSelfReact.
                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactTextAction)
                        )
                    }
                    // Photo bubble. A single image is normalised into the images list, the grid is
                    // filled, the grid's aspect ratio is set from the first image, and the
                    // download control follows the single-image case.
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
                        Log.d("CODE_SEND_ATTACHMENT_PHOTO","refresh ${item}")

                        // A message with only the single image field gets images set to a
                        // one-element list. This changes the item itself, so later binds see the
                        // list.
                        if(item.attachment?.images == null && item.attachment?.image != null){
                            item.attachment?.let{it1 ->
                                it1.images = arrayListOf(it1.image!!)
                            }

                        }
                        item.attachment?.images?.run{
                            // Only layouts with the CustomPhotosChat grid reach the sizing code.
                            findViewById<CustomPhotosChat>(R.id.ivPhotosView)?.let {
                                // An empty images list returns from the whole method. The heart,
                                // time and state below are then not updated for this item.
                                if(item.attachment?.images?.size?:0 > 0){
                                    it.toVisible()
                                    it.setData(item.attachment?.images!!)
                                } else {
                                    return
                                }
                                // A cloned set from clContainerPhoto, so only the grid's ratio
                                // changes.
                                val set = ConstraintSet()
                                set.clone(itemView.findViewById(R.id.clContainerPhoto) as ConstraintLayout)
                                // Starts from the first image's ratio string.
                                var dimensionRatio = item.attachment?.images?.get(0)?.ratio
                                if(item.attachment?.images?.size?:0 > 1)
                                    // With more than one image both sides become the first number.
                                    // For example, "4:3" becomes "4:4", a square grid.
                                    dimensionRatio =  "${dimensionRatio?.split(":")?.get(0)}:${dimensionRatio?.split(":")?.get(0)}"
                                // The ratio is applied to the grid. A null ratio is passed as is.
                                set.setDimensionRatio(it.id,dimensionRatio)
                                set.applyTo(itemView.findViewById(R.id.clContainerPhoto))
                            }

                            // Only a single-image message shows a download control. Multi-image
                            // grids always hide it.
                            if(item.attachment?.images?.size?:0 == 1){
                                // A remote image not downloaded shows the download icon.
                                // Downloaded or local images hide the control.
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

                        // Heart, time and send state for the photo row.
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
                    // Event bubble: title, time text and status, address, and a thumbnail built
                    // from the event image.
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> {
                        item.attachment?.event?.let {
                            findViewById<AppCompatTextView>(R.id.lbTitleChatEvent)?.text =
                                it.title
                            // The time text and time status helpers are given the same
                            // lbDescChatEvent view, in this order.
                            it.getValidTimeTextStr(
                                findViewById(R.id.lbDescChatEvent),
                                context
                            )
                            it.getValidTimeStatusStr(
                                findViewById(R.id.lbDescChatEvent),
                                context
                            )
                            findViewById<AppCompatTextView>(R.id.lbLocationEvent)?.apply {
                                // Only an empty or all-space address shows lb_online_event. A null
                                // address makes the comparison false, so the label gets a null
                                // text.
                                text = if (it.address?.isBlank() == true) {
                                    resources.getString(R.string.lb_online_event)
                                } else {
                                    it.address
                                }
                            }
                            // The thumbnail is resolved through getRawStringImage, and an empty
                            // string is used when image is null.
                            findViewById<ScalableImageView>(R.id.ivThumbEvent)?.loadImage(
                                it.getRawStringImage(it.image ?: ""),
                                callback = RefreshDataChatIgnoreEventThumbLoad
                            )
                        }
                        // Heart, time and send state for the event row.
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
                    // Partner bubble. There is no send-state label. The cover uses the banner, or
                    // the first list_banner entry when banner is null.
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> {
                        item.attachment?.partner?.let { partner ->
                            findViewById<AppCompatTextView>(R.id.lbTitlePartner)?.let {
                                it.text = partner.title
                            }
                            // The elvis chain only tries list_banner when banner is null, and an
                            // empty list loads nothing.
                            partner.banner?.let {
                                findViewById<ScalableImageView>(R.id.ivThumbPartner)?.loadImage(
                                    it,
                                    callback = RefreshDataChatIgnorePartnerBannerLoad
                                )
                            } ?: partner.list_banner?.takeIf { it.isNotEmpty() }
                                ?.get(0)?.let {
                                    findViewById<ScalableImageView>(R.id.ivThumbPartner)?.loadImage(
                                        it,
                                        callback = RefreshDataChatIgnorePartnerFirstBannerLoad
                                    )
                                }
                            // The merchant avatar is requested at size Value240.
                            findViewById<CircleImageView>(R.id.civAvtMerchant)?.loadImage(
                                partner.image,
                                TypeImageSize.Value240.size,
                                callback = RefreshDataChatIgnoreMerchantAvatarLoad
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
                    // Member bubble: name, avatar and cover are resolved through
                    // getRawStringImage, with empty strings for missing paths. No send state is
                    // shown.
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
                                callback = RefreshDataChatIgnoreMemberCoverLoad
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
                    // Contact bubble: name, phone and the default contact drawable, then the
                    // invite button state.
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
                        // When isInvited is null the invite button is left as the previous bind
                        // set it.
                        item.isInvited?.let{
                            // Already invited: the button is greyed with cl7, disabled, and shows
                            // the invited text.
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
                                // Not invited: the button is enabled, uses cl2, and shows the
                                // invite text.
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
                        // Heart, time and send state for the contact row.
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
                    // Quote bubble: the reply text with spans, optional highlight, the quoted
                    // content, the edit marker, a preview of the quoted attachment, and a "reply
                    // to" heading.
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> {
                        findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuote)?.let {
                            // Spans for mentions are built like plain text. Their taps are
                            // forwarded to the row callback through
                            // RefreshDataChatActionClickForwarder.
                            val s = CommonUtils.convertHashTagString(
                                context,
                                item.text,
                                item.mentionUser,
                                RefreshDataChatActionClickForwarder(
                                    onClickItemWithCallback,
                                    this@ViewHolderMainChat
                                )
                            )
                            // Falls back to the raw text when no span text was built.
                            it.text = s ?: item.text
                        }

                        // Highlight applies only when highlightMessage exists with isShow true.
                        if (item.highlightMessage != null){
                            if(item.highlightMessage?.isShow == true){
                                ChatUtils.setHighLightedText(
                                    context = context,
                                    tv = findViewById<TextView>(R.id.lbTitleChatTextQuote),
                                    textToHighlight = item.highlightMessage?.text,
                                )
                            }
                        }
                        // LinkMovementMethod lets the spans on the reply text receive taps.
                        findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuote)?.movementMethod =
                            LinkMovementMethod.getInstance()
                        // The quoted content is cleaned by getQuoteMessageText and parsed as
                        // legacy-mode HTML.
                        findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteContent)?.let {
                            it.text = Html.fromHtml(
                                CommonUtils.getQuoteMessageText(item.attachment?.quote?.content),
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        }
                        // The content line is shown by default. The attachment branch below may
                        // hide it again.
                        findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteContent)?.let {
                            it.toVisible()
                        }

                        // Edit marker for the quote, shown only when isEdited is set.
                        if (item.isEdited) {
                            findViewById<AppCompatImageView>(R.id.imgChatQuoteEdit)?.let {
                                it.toVisible()
                            }
                        } else {
                            findViewById<AppCompatImageView>(R.id.imgChatQuoteEdit)?.let {
                                it.toGone()
                            }
                        }

                        // With a quoted attachment, its preview box replaces the content line. The
                        // when takes the first matching kind, in order: image or images, video,
                        // audio, event, challenge, promotion, partner, contact, docs, member,
                        // location, post. For example, an attachment with both video and audio
                        // previews as video.
                        if (item.attachment?.quote?.att != null) {
                            findViewById<LinearLayout>(R.id.containerAttachmentQuote)?.let{
                                it.toVisible()
                            }
                            findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteContent)?.let{
                                it.toGone()
                            }
                            item.attachment?.quote?.att?.let { it1 ->
                                when {
                                    // Image previews have no description and no type badge.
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

                                        // The thumbnail comes from the single image, else the
                                        // first of images, else null when images is an empty list.
                                        if(it1.image != null){
                                            findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.image?.imageUrl,TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                        } else if(!it1.images.isNullOrEmpty()){
                                            findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.images?.get(0)?.imageUrl,TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                        } else {
                                            findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(null,TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                        }
                                    }

                                    // Video: the play badge and the video thumbnail.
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

                                    // Audio: the voice badge and no thumbnail.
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

                                    // Event: the event title as description, the event badge and
                                    // the resolved event image.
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

                                    // Challenge: the challenge name, the challenge badge and its
                                    // image.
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

                                    // Promotion: the promotion title, the promo badge and its
                                    // image.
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

                                    // Partner: the partner name, no badge, and a circular
                                    // thumbnail.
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
                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it1.getRawStringImage(it1.partner?.image?:""),TypeCustomShimmerImage.TypeCircleImageShape.shape,null)
                                    }

                                    // Contact: name and phone on two lines, the contact badge, and
                                    // a circular thumbnail from photoUri.
                                    it1.contact != null -> {
                                        findViewById<AppCompatTextView>(R.id.lbTitleAttachmentQuote)?.let{
                                            it.text = resources.getString(R.string.lb_title_chat_attachment_contact)
                                        }
                                        findViewById<AppCompatTextView>(R.id.lbDescAttachmentQuote)?.let{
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

                                    // Files: the badge is shown, but no badge icon is chosen in
                                    // this branch, and there is no thumbnail.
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

                                    // Member: no description, no badge, and a circular avatar
                                    // thumbnail.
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

                                    // Location: the location badge and no thumbnail.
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

                                    // Post: with its own attachment, the nested when picks the
                                    // first kind present. Without one, the post content is shown
                                    // as text.
                                    it1.post != null -> {
                                        if(it1.post?.attachment != null){
                                            item.attachment?.quote?.att?.post?.attachment?.let { it2 ->
                                                when {
                                                    // Image or album posts use the image thumbnail. For
                                                    // an album-only post it2.image is null, so null is
                                                    // passed to changeTypeImage.
                                                    it2.image != null ||it2.album != null-> {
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
                                                            it.changeChildIcon(TypeCustomTouchableView.ShadowMoreImage.type)
                                                        }
                                                        findViewById<CustomShimmerImage>(R.id.csiThumbAttachmentQuote)?.changeTypeImage(it2.image?.imageUrl,TypeCustomShimmerImage.TypeRoundImageShape.shape,null)
                                                    }

                                                    // A video inside the post: post label, post content,
                                                    // play badge and video thumbnail.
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

                                                    // Audio inside the post: voice badge and no
                                                    // thumbnail.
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

                                                    // Event inside the post: event label, event title
                                                    // and event image.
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

                                                    // Challenge inside the post: challenge label, name
                                                    // and image.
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

                                                    // Promotion inside the post: the description here
                                                    // reads promotion.name, while direct promotion
                                                    // quotes use title.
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

                                                    // Partner inside the post: circular thumbnail and no
                                                    // badge.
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
                                                    else -> {}
                                                }
                                            }
                                        } else {
                                            // Post without an attachment: its content is shown,
                                            // with the badge visible and no thumbnail.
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
                                        // The att object matched no kind, so the preview box is
                                        // hidden and the content line is shown again.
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
                            // No quoted attachment, so the preview box is hidden and the content
                            // line stays visible.
                            findViewById<LinearLayout>(R.id.containerAttachmentQuote)?.let{
                                it.toGone()
                            }
                        }

                        // The heading is chosen by comparing the quoted sender name with the
                        // current user's name. A match shows lb_reply_to_current_user.
                        if( item.attachment?.quote?.sender_name == AppConstants.currentUserName){
                            findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteUser)?.let {
                                it.text =
                                    StringBuilder().append(
                                        resources.getString(R.string.lb_reply_to_current_user)
                                    )
                            }
                        } else {
                            // Otherwise the heading reads lb_reply_to, a space, and the sender
                            // name.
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

                        // Heart, time and send state for the quote row.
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
                    // Promotion bubble: title, time text and status in lbStatusPromotion, address
                    // and thumbnail. This mirrors the event bubble.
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
                                // As with events, only a blank address shows lb_online_promotion.
                                // A null one leaves the label with a null text.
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
                                callback = RefreshDataChatIgnorePromotionThumbLoad
                            )
                        }
                        // Heart, time and send state for the promotion row.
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
                    // Video bubble: thumbnail, play icon, then the download control.
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> {
                        Log.v("TEST","ViewHolderVideo CODE_SEND_ATTACHMENT_VIDEO start reparing ${item.attachment?.video}")
                        var videoItem : NewVideoData? = item.attachment?.video
                        findViewById<ScalableImageView>(R.id.vpvVideo)?.loadImage(item.attachment?.video?.videoThumbnail,callback = RefreshDataChatIgnoreVideoThumbLoad)
                        findViewById<ImageView>(R.id.ivPlayVideo)?.toVisible()
                        // When the attachment, video data or URL is missing, an empty string is
                        // checked instead of a URL.
                        if(AppConstants.isWebUrlLink(if (item.attachment != null && videoItem != null && videoItem.video != null) videoItem.video else "")){
                            // Not downloaded: download icon. Downloaded: the control is hidden.
                            // Local or missing URLs also hide it.
                            if(!FileKUtils.isChatDownloaded(FileKUtils.getFileNameFromUrl(item.attachment?.video?.video ?: ""))){
                                findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.changeChildIcon(TypeCustomTouchableView.IcDownloadOwnerItem.type)
                            } else {
                                findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.visibility = View.GONE
                            }
                        } else {
                            findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.visibility = View.GONE
                        }

                        // Heart, time and send state for the video row.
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
                    // Post bubble. Each kind of post content has its own stub, and
                    // hideOtherPostView first hides all of them so a reused row shows only this
                    // post's stubs. Several stubs can be shown at once when a post carries more
                    // than one kind.
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {
                        hideOtherPostView(itemView)

                        // A post without an attachment goes to the text stub at the end.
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
                                // Video: stub, thumbnail and sensitivity label. The "shared" mark
                                // is hidden because this is the post's own content.
                                if (videoUrl != null){
                                    findViewById<View>(R.id.stubPostAttachmentVideo)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostVideo)?.loadImage(
                                        videoUrl.videoThumbnail ?: "",
                                        callback = RefreshDataChatIgnorePostVideoThumbLoad
                                    )
                                    // is_warning equal to 1 shows the sensitive label. Any other
                                    // value, null included, hides it.
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostVideoSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostVideoSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostVideo)?.toGone()
                                }
                                // Image: stub and resolved image, with the same sensitivity and
                                // shared-mark rules.
                                if (imageUrl != null){
                                    findViewById<View>(R.id.stubPostAttachmentImage)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostImage)?.loadImage(
                                        it.getRawStringImage(imageUrl.imageUrl ?: ""),
                                        callback = RefreshDataChatIgnorePostImageLoad
                                    )
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostImageSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostImageSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostImage)?.toGone()
                                }
                                // The album stub is shown even for an empty album. The cover is
                                // loaded only from a non-empty album's first entry.
                                if (albumArr != null){
                                    findViewById<View>(R.id.stubPostAttachmentAlbum)?.toVisible()
                                    if(albumArr.isNotEmpty()){
                                        findViewById<ImageView>(R.id.imgPostAlbum)?.loadImage(
                                            it.getRawStringImage(albumArr[0] ?: ""),
                                            callback = RefreshDataChatIgnorePostAlbumCoverLoad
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

                                // Audio: stub, the post text and the formatted duration.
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

                                // Event: stub and resolved event image.
                                if(event != null){
                                    findViewById<View>(R.id.stubPostAttachmentEvent)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostEvent)?.loadImage(
                                        it.getRawStringImage(event.image ?: ""),
                                        callback = RefreshDataChatIgnorePostEventImageLoad
                                    )
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostEventSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostEventSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostEvent)?.toGone()
                                }
                                // Promotion: shown in the deal stub with the resolved promotion
                                // image.
                                if (promo != null){
                                    findViewById<View>(R.id.stubPostAttachmentDeal)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostDeal)?.loadImage(
                                        it.getRawStringImage(promo.image ?: ""),
                                        callback = RefreshDataChatIgnorePostDealImageLoad
                                    )
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvDealSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvDealSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostDeal)?.toGone()
                                }

                                // Partner: banner as cover, resolved avatarImage as the round
                                // avatar, and the partner name.
                                if(partner != null){
                                    findViewById<View>(R.id.stubPostAttachmentMerchant)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostCoverMerchant)?.loadImage(
                                        partner.banner,
                                        callback = RefreshDataChatIgnorePostMerchantCoverLoad
                                    )
                                    findViewById<CircleImageView>(R.id.imgPostAvaMerchant)?.loadImage(
                                        it.getRawStringImage(partner.avatarImage ?: ""),
                                        callback = RefreshDataChatIgnorePostMerchantAvatarLoad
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

                                // Challenge: stub and challenge image, loaded without path
                                // resolution.
                                if (challenge != null){
                                    findViewById<View>(R.id.stubPostAttachmentChallenge)?.toVisible()
                                    findViewById<AppCompatImageView>(R.id.imgPostChallenge)?.loadImage(
                                        challenge.image ?: "",
                                        callback = RefreshDataChatIgnorePostChallengeImageLoad
                                    )
                                    val isSensitive = item.attachment?.post?.is_warning == 1
                                    if (isSensitive){
                                        findViewById<AppCompatTextView>(R.id.tvPostChallengeSensitive)?.toVisible()
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvPostChallengeSensitive)?.toGone()
                                    }
                                    findViewById<ImageView>(R.id.icSharedPostChallenge)?.toGone()
                                }

                                // Link: stub, link title and link cover image.
                                if (link != null){
                                    findViewById<View>(R.id.stubPostAttachmentText)?.toVisible()
                                    findViewById<AppCompatTextView>(R.id.tvPostText)?.text =
                                        link.title
                                    findViewById<ImageView>(R.id.imgPostCoverLinkText)?.toVisible()
                                    findViewById<ImageView>(R.id.imgPostCoverLinkText)?.loadImage(
                                        link.image,
                                        callback = RefreshDataChatIgnorePostLinkCoverLoad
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
                                    // A post nested in the post reuses the same stubs and sets the
                                    // shared mark visible. If the outer and inner posts have the
                                    // same kind, the inner one is bound later and its content is
                                    // what remains. The sensitivity flag is still read from the
                                    // outer post.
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
                                            // Shared image: stub, image and a visible shared mark.
                                            if (sharedImageUrl != null){
                                                findViewById<View>(R.id.stubPostAttachmentImage)?.toVisible()
                                                findViewById<ImageView>(R.id.imgPostImage)?.loadImage(
                                                    it1.getRawStringImage(sharedImageUrl.imageUrl ?: ""),
                                                    callback = RefreshDataChatIgnorePostImageLoad
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostImageSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostImageSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostImage)?.toVisible()
                                            }
                                            // Shared video: stub, thumbnail and a visible shared
                                            // mark.
                                            if (sharedVideoUrl != null){
                                                findViewById<View>(R.id.stubPostAttachmentVideo)?.toVisible()
                                                findViewById<ImageView>(R.id.imgPostVideo)?.loadImage(
                                                    sharedVideoUrl.videoThumbnail ?: "",
                                                    callback = RefreshDataChatIgnorePostVideoThumbLoad
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostVideoSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostVideoSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostVideo)?.toVisible()
                                            }
                                            // Shared album: stub, first cover if the album is
                                            // non-empty, and a visible shared mark.
                                            if (sharedAlbumArr != null){
                                                findViewById<View>(R.id.stubPostAttachmentAlbum)?.toVisible()
                                                if(sharedAlbumArr.isNotEmpty()){
                                                    findViewById<ImageView>(R.id.imgPostAlbum)?.loadImage(
                                                        it1.getRawStringImage(sharedAlbumArr[0] ?: ""),
                                                        callback = RefreshDataChatIgnorePostAlbumCoverLoad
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
                                            // Shared audio: the text shown is the outer post's
                                            // content, and the duration is the inner audio's.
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
                                            // Shared event: stub, event image and shared mark.
                                            if (sharedEvent != null){
                                                findViewById<View>(R.id.stubPostAttachmentEvent)?.toVisible()
                                                findViewById<ImageView>(R.id.imgPostEvent)?.loadImage(
                                                    it.getRawStringImage(sharedEvent.image ?: ""),
                                                    callback = RefreshDataChatIgnorePostEventImageLoad
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostEventSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostEventSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostEvent)?.toVisible()
                                            }
                                            // Shared promotion: deal stub, promotion image and
                                            // shared mark.
                                            if (sharedPromo != null){
                                                findViewById<View>(R.id.stubPostAttachmentDeal)?.toVisible()
                                                findViewById<ImageView>(R.id.imgPostDeal)?.loadImage(
                                                    it1.getRawStringImage(sharedPromo.image ?: ""),
                                                    callback = RefreshDataChatIgnorePostDealImageLoad
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvDealSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvDealSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostDeal)?.toVisible()
                                            }
                                            // Shared partner: cover, avatar, name and shared mark.
                                            if (sharedPartner != null){
                                                findViewById<View>(R.id.stubPostAttachmentMerchant)?.toVisible()
                                                findViewById<ImageView>(R.id.imgPostCoverMerchant)?.loadImage(
                                                    sharedPartner.banner,
                                                    callback = RefreshDataChatIgnorePostMerchantCoverLoad
                                                )
                                                findViewById<CircleImageView>(R.id.imgPostAvaMerchant)?.loadImage(
                                                    it1.getRawStringImage(sharedPartner.avatarImage ?: ""),
                                                    callback = RefreshDataChatIgnorePostMerchantAvatarLoad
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
                                            // Shared challenge: stub, image and shared mark.
                                            if (sharedChallenge != null){
                                                findViewById<View>(R.id.stubPostAttachmentChallenge)?.toVisible()
                                                findViewById<AppCompatImageView>(R.id.imgPostChallenge)?.loadImage(
                                                    sharedChallenge.image ?: "",
                                                    callback = RefreshDataChatIgnorePostChallengeImageLoad
                                                )
                                                val isSensitive = item.attachment?.post?.is_warning == 1
                                                if (isSensitive){
                                                    findViewById<AppCompatTextView>(R.id.tvPostChallengeSensitive)?.toVisible()
                                                } else {
                                                    findViewById<AppCompatTextView>(R.id.tvPostChallengeSensitive)?.toGone()
                                                }
                                                findViewById<ImageView>(R.id.icSharedPostChallenge)?.toVisible()
                                            }
                                            // Shared link: stub, title, cover and shared mark.
                                            if (sharedLink != null){
                                                findViewById<View>(R.id.stubPostAttachmentText)?.toVisible()
                                                findViewById<AppCompatTextView>(R.id.tvPostText)?.text =
                                                    sharedLink.title
                                                findViewById<ImageView>(R.id.imgPostCoverLinkText)?.loadImage(
                                                    sharedLink.image,
                                                    callback = RefreshDataChatIgnorePostLinkCoverLoad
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
                                        // Nested post without an attachment: the text stub shows
                                        // the outer post's content, with the shared mark visible.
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
                            // Post with no attachment: content in the text stub, shared mark
                            // hidden.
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

                        // Heart and time for the post row. Posts get no send-state label.
                        updateSeftReact(
                            item.isSelfReact,
                            findViewById(R.id.civReactPostAction)
                        )
                        findViewById<AppCompatTextView>(R.id.lbSubChatOwnedPost)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                    }
                    // Location bubble: requests an avatar bitmap for the marker once, fills the
                    // title and address, and starts the map.
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal -> {
                        // The fetch is requested only if the location has no bitmap and no request
                        // is in flight. Setting isFetchingBitmap first stops a rebind from sending
                        // duplicate requests.
                        item.attachment?.location?.let { location ->
                            if (location.bitmap == null && !location.isFetchingBitmap) {
                                location.isFetchingBitmap = true
                                // Uses the real row callback, since refreshUIChatItem passes it
                                // for location items. The request carries the chat id, the local
                                // id and the acting user's resolved avatar.
                                onClickItemWithCallback(
                                    itemView,
                                    CallBackData(
                                        value1 = item.chat_id,
                                        value2 = item.local_id,
                                        data = item.getRawStringImage(item.action_user?.avatar ?: ""),
                                    ),
                                    ActionClick.REQUEST_FETCH_BITMAP_AVA_LOCATION
                                )
                            }

                            // A null or blank title falls back to lb_title_pinned_location_chat.
                            findViewById<AppCompatTextView>(R.id.lbSubContentLocation)?.let {
                                it.text = if(location.title.isNullOrBlank())
                                    resources.getString(R.string.lb_title_pinned_location_chat)
                                else
                                    location.title
                            }
                            findViewById<AppCompatTextView>(R.id.lbViewMap)?.let {
                                it.text = location.address
                            }
                            // cLocation is set before getMapAsync so the callback's setMapLocation
                            // draws this message's point. onCreate(null) gives the MapView the
                            // lifecycle call it needs before getMapAsync, with no saved state.
                            findViewById<MapView>(R.id.ivThumbShareLocation)?.let {

                                Log.d("DetailListRecentlyJoinedEventViewHolder", "bindData map ! null")
                                cLocation = item.attachment?.location
                                it.onCreate(null)
                                it.getMapAsync(this@ViewHolderMainChat)
                            }
                        }
                        // Heart, time and send state for the location row.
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
                    // Challenge bubble: the name, then the status views, location and thumbnail.
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> {
                        item.attachment?.challenge?.let {
                            findViewById<AppCompatTextView>(R.id.lbTitleChallenge)?.let {
                                it.text = item.attachment?.challenge?.name
                            }
                            // Hands six status objects, each built on itemView, to
                            // checkStateChallenge together.
                            item.attachment?.challenge?.checkStateChallenge(
                                ChallengeStatusClaimed(itemView),
                                ChallengeStatusUpcoming(itemView),
                                ChallengeStatusExpired(itemView),
                                ChallengeStatusClaim(itemView),
                                ChallengeStatusAcceptChallenge(itemView),
                                ChallengeStatusAccepted(itemView)
                            )
                            findViewById<AppCompatTextView>(R.id.lbLocationChallenge)?.apply {
                                // Unlike events and promotions, a null address also shows
                                // lb_online_challenge.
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
                                callback = RefreshDataChatIgnoreChallengeThumbLoad
                            )
                        }
                        // Heart, time and send state for the challenge row.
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
                    // File bubble: an icon from the type-to-icon map, the title, the size, and a
                    // download-control icon. Without a map entry for the type, neither the icon
                    // nor the first download check runs.
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> {
                        item.attachment?.docs?.let {
                            val fileExtension = FileKUtils.getFileExt()[it.type]
                            fileExtension?.let {
                                findViewById<ScalableImageView>(R.id.ivThumbFile)?.loadImage(
                                    fileExtension,
                                    callback = RefreshDataChatIgnoreFileIconLoad
                                )
                                // Remote and not downloaded shows IcDownloadOwnerItem. Downloaded,
                                // local or missing paths show IcDownloadedOwnerItem.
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
                                // Title fallback joins the chat id, a dot and the type. For
                                // example, 42 and "pdf" give "42.pdf".
                                text = if (item.attachment?.docs?.name.isNullOrEmpty()) {
                                    (item.chat_id + "." + item.attachment?.docs?.type)
                                } else {
                                    item.attachment?.docs?.name
                                }
                            }
                            // The size is converted to Double for displaySizeFile. A null size
                            // clears the label.
                            val size : Double? = it.size?.toDouble()
                            findViewById<AppCompatTextView>(R.id.lbChatAttFileSize)?.text = if (size == null) null else FileKUtils.displaySizeFile(size)

                            // The download icon is chosen again here, outside the extension block,
                            // so it is set even for types with no icon mapping.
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
                        // Heart, time and send state for the file row.
                        updateSeftReact(item.isSelfReact, findViewById(R.id.civReactShareFileAction))
                        findViewById<AppCompatTextView>(R.id.lbSubChatShareFile)?.let {
                            it.text = CommonUtils.formatTimeFromMillis(item.date_created ?: System.currentTimeMillis())
                        }
                        findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.setOnClickListener {
                        }
                        stateDisplayMessage(item.state, findViewById(R.id.lbStateSendingShareFile), context ,item.target_type)
                    }
                    // Audio bubble: total and elapsed time labels, the download icon, the play
                    // control and a fixed waveform.
                    ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> {
                        findViewById<AppCompatTextView>(R.id.lbTimeTotal)?.let {
                            it.text = item.attachment?.audio?.convertFormattedStr()
                        }

                        // Elapsed time restarts at "00:00" on every bind. Playback state is not
                        // restored.
                        findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.let {
                            it.text = "00:00"
                        }

                        item.attachment?.audio?.let {
                            // The non-null assertions only run inside the guard, so a missing URL
                            // checks an empty string instead.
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

                        // The play control's click handler is built from the item, this holder and
                        // itemView. Playback goes through playMediaPlayer and resetMediaPlayer on
                        // this holder.
                        findViewById<CustomTouchableView>(R.id.ctControlAudio)?.setOnClickListener(
                            RefreshDataChatAudioClick(item,this@ViewHolderMainChat,itemView)
                        )

                        // render audio
                        findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.let {
                            // The waveform is disabled so the user cannot drag it. Only the
                            // polling thread moves its progress.
                            it.isEnabled = false
                            it.progress = 0
                            // Width, gap, minimum height and corner radius are first converted
                            // from dp to pixels.
                            it.waveWidth = dp(it.context, 5)
                            it.waveGap = dp(it.context, 2)
                            it.waveMinHeight = dp(it.context, 5)
                            it.waveCornerRadius = dp(it.context, 2)
                            it.waveGravity = WaveGravity.CENTER
                            it.waveBackgroundColor = ContextCompat.getColor(it.context,R.color.cl5)
                            it.waveProgressColor = ContextCompat.getColor(it.context, R.color.branding_color)
                            // set the sample data of waveform
                            it.sample = getDummyWaveSample()
                            // These raw pixel values replace the dp-based width and gap set above.
                            it.waveWidth = 6f
                            it.waveGap = 7f
                            it.onProgressChanged = object : SeekBarOnProgressChanged {
                                override fun onProgressChanged(waveformSeekBar: WaveformSeekBar, progress: Int, fromUser: Boolean) {
                                }
                            }
                        }
                        // Heart, time and send state for the audio row.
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
                    // Sticker bubble. A missing attachment or sticker returns from the method with
                    // the time and state labels untouched.
                    ChatDefines.CodeChatDefinition.CODE_SEND_STICKER.ordinal -> {
                        item.attachment ?: return
                        val sticker = item.attachment!!.sticker ?: return
                        findViewById<AppCompatImageView>(R.id.ivThumbSticker)?.let{
                            // The image is looked up by sticker id through
                            // StickerData.getDrawableFromName. A null id throws at the !!.
                            it.setImageResource(StickerData.getDrawableFromName(context,sticker.id!!))
                        }
                        // Time and send state for the sticker row.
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
                    else -> {}
                }
            }
        }

        /**
         * Dispatch on typeMessage. Special rows (first conversation, system message, load-more)
         * are filled directly. Message kinds call refreshDataOnly and then
         * refreshDynamicLayoutSide. Everything else goes to the share and headline filler. Only
         * text, quote and location receive the real callback, and the other kinds get a no-op
         * lambda that drops their clicks.
         */
        open fun refreshUIChatItem(
            item: ChatData,
            typeDynamicLayout: Int,
            position: Int,
            onClickItemWithCallback: (view: View, data: CallBackData, clickType: ActionClick) -> Unit
        ) {
            with(itemView) {
                when {
                    item.typeMessage == ChatDefines.CodeChatDefinition.CODE_FIRST_CONVERSATION.ordinal -> {
                        // The "xxx" placeholder in lb_first_chat is replaced by item.text. A null
                        // text inserts nothing.
                        findViewById<AppCompatTextView>(R.id.lbTitle2)?.let {
                            it.text = resources.getString(R.string.lb_first_chat)
                                .replace("xxx", item.text ?: "")
                        }

                        // target_type 1 or 2 hides the rename link and both titles. Any other
                        // value shows them.
                        if (item.target_type == 1 || item.target_type == 2) {
                            findViewById<AppCompatTextView>(R.id.lbChangeName)?.let { toGone(it) }
                            findViewById<AppCompatTextView>(R.id.lbTitle2)?.let { toGone(it) }
                            findViewById<AppCompatTextView>(R.id.lbTitle)?.let { toGone(it) }
                        } else {
                            findViewById<AppCompatTextView>(R.id.lbChangeName)?.let { toVisible(it) }
                            findViewById<AppCompatTextView>(R.id.lbTitle2)?.let { toVisible(it) }
                            findViewById<AppCompatTextView>(R.id.lbTitle)?.let { toVisible(it) }
                        }

                    }
                    // System message: the text plus the full date of date_created, which is 0 when
                    // missing.
                    item.typeMessage == ChatDefines.CodeChatDefinition.CODE_SEND_SYSTEM_MESSAGE.ordinal -> {
                        findViewById<RegularTextView>(R.id.lb_main_chat_system_message)?.let { it.text = item.text.toString() }
                        findViewById<RegularTextView>(R.id.lb_date_chat_system_message)?.let { it.text =
                            CommonUtils.displayFullDateFromLong(item.date_created ?: 0) }
                        findViewById<RegularTextView>(R.id.lb_main_chat_system_message)?.let { toVisible(it) }
                        findViewById<RegularTextView>(R.id.lb_date_chat_system_message)?.let { toVisible(it) }
                    }

                    // Load-more row: a positive remainLocal replaces "xxx" with the count, so 12
                    // gives the template with "12". Zero or a negative count hides the label.
                    item.typeMessage == ChatDefines.CodeChatDefinition.CODE_LOAD_MORE_LOCAL.ordinal -> {
                        if (item.remainLocal > 0) {
                            findViewById<RegularTextView>(R.id.lb_loadmore_local)?.let {
                                it.text = resources.getString(R.string.lb_loadmore_local)
                                    .replace("xxx", "${item.remainLocal}")
                            }
                            findViewById<RegularTextView>(R.id.lb_loadmore_local)?.let { toVisible(it) }
                        } else {
                            findViewById<RegularTextView>(R.id.lb_loadmore_local)?.let { toGone(it) }
                        }
                    }
                    // Text gets the real callback, so its mention spans can report taps.
                    item.typeMessage == ChatDefines.CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item, onClickItemWithCallback)
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    // Photo gets a no-op callback. Anything the photo binding emits is dropped.
                    item.typeMessage == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    // Quote gets the real callback for its span clicks.
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item, onClickItemWithCallback)
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    // Location gets the real callback, which the avatar-bitmap request needs.
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item, onClickItemWithCallback)
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_STICKER.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    else -> {
                        // Headline events, share items and any other type reach the share and
                        // headline filler. Types it does not list leave the row unchanged.
                        refreshDataShareAttachment(item)
                    }
                }
            }
        }

        /**
         * Hides all nine post stubs so a reused row shows only the stubs the current post reveals.
         */
        private fun hideOtherPostView(view: View) {
            view.findViewById<View>(R.id.stubPostAttachmentImage)?.let { toGone(it) }
            view.findViewById<View>(R.id.stubPostAttachmentVideo)?.let { toGone(it) }
            view.findViewById<View>(R.id.stubPostAttachmentAlbum)?.let { toGone(it) }
            view.findViewById<View>(R.id.stubPostAttachmentAudio)?.let { toGone(it) }
            view.findViewById<View>(R.id.stubPostAttachmentEvent)?.let { toGone(it) }
            view.findViewById<View>(R.id.stubPostAttachmentDeal)?.let { toGone(it) }
            view.findViewById<View>(R.id.stubPostAttachmentMerchant)?.let { toGone(it) }
            view.findViewById<View>(R.id.stubPostAttachmentChallenge)?.let { toGone(it) }
            view.findViewById<View>(R.id.stubPostAttachmentText)?.let { toGone(it) }
        }

        private fun showHideQuickReact(isShow: Boolean, llAllReact: View) {
            if (isShow)
                toVisible(llAllReact)
            else
                toGone(llAllReact)
        }

        /**
         * Decides avatar and sender-row visibility for runs of consecutive messages. At the call
         * sites, lineTimeGroup is the sender row and bubbleItem is the time label, which is always
         * set to GONE. Other users' messages show the avatar only on the thread header and the
         * sender row only at the thread end. Own messages show the sender row only on the header.
         */
        private fun displayTimeGroup(avatar: CustomShimmerImage?,
                                     item: ChatData,
                                     lineTimeGroup: View?,
                                     bubbleItem: View?) {
            Log.d("TEST", "displayTimeGroup =======================================")
            Log.d("TEST", "displayTimeGroup is_read= ${item.is_read}")
            Log.d("TEST", "displayTimeGroup content= ${item.text}")
            // Others' messages. Both views start invisible and stay so unless the flags below
            // reveal them. INVISIBLE keeps their space.
            if (!checkSentFromMe(item)) {
                lineTimeGroup?.let { toInvisible(it) }
                avatar?.let { toInvisible(it) }
                // Thread header: the avatar is shown. When both users exist, user_created's avatar
                // is loaded after action_user's and is the one that remains.
                if (item.isHeaderThread) {
                    avatar?.let { toVisible(avatar) }
                    val getUserSetName = item.action_user
                    if (getUserSetName != null && avatar != null) {
                        avatar.loadAvatarThumb(getUserSetName.getRawStringImage(getUserSetName.avatar
                            ?: ""))
                    }

                    val getUser = item.user_created
                    if (getUser != null && avatar != null) {
                        avatar.loadAvatarThumb(getUser.getRawStringImage(getUser.avatar ?: ""))
                    }
                }else {
                    avatar?.let { toInvisible(avatar) }
                }

                // The sender row shows only at the end of a thread.
                if (item.isEndThread) {
                    lineTimeGroup?.let { toVisible(lineTimeGroup) }
                }else {
                    lineTimeGroup?.let { toInvisible(lineTimeGroup) }
                }
                bubbleItem?.let{ toGone(bubbleItem)}
            }else {
                // Own messages. The avatar never shows, and the sender row shows only on the
                // header. Otherwise it is GONE, so it takes no space.
                if (item.isHeaderThread) {
                    lineTimeGroup?.let { toVisible(lineTimeGroup) }
                    avatar?.let { toInvisible(avatar) }
                }else {
                    avatar?.let { toInvisible(avatar) }
                    lineTimeGroup?.let { toGone(lineTimeGroup) }
                }
                bubbleItem?.let{ toGone(bubbleItem)}
            }
        }

        /**
         * For target_type 0, 1 and 2 the result is the acting user's uuid, or null when there is
         * none. Any other type returns null.
         */
        fun getCurrentTargetId(item: ChatData): String? {
            return when (item.target_type) {
                0, 2 -> {
                    item.action_user?.uuid
                }
                1 -> {
                    item.action_user?.uuid ?: return null
                }
                else -> null
            }
        }

        // When user_created is set it alone decides the sender; otherwise action_user does.
        fun checkSentFromMe(item: ChatData): Boolean {
            // Example: user_created has another user's uuid and action_user has the current uuid.
            // The result is false, because user_created is checked first.
            val sentByActionUser = item.action_user != null && item.action_user?.uuid == AppConstants.currentUserUUID
            return if (item.user_created != null) item.user_created?.uuid == AppConstants.currentUserUUID else sentByActionUser
        }

        /**
         * Applies side styling only when static_side is 0. The share layout (1) and any other
         * value are left alone. Others' messages get the avatar layout, other-side colours, a
         * hidden send state and a visible quick-react button. Own messages get right-aligned
         * constraints, owned colours and a hidden quick-react button. Types not listed are
         * skipped.
         */
        fun refreshDynamicLayoutSide(static_side: Int, item: ChatData){
            if( static_side == 0) {
                // message from another user: other-side styling, reactions visible
                if (!checkSentFromMe(item)) {
                    with(itemView){
                        when (item.typeMessage) {

                            CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {
                                // Arguments in order: avatar, container, bubble, time label, seen
                                // list, sender row, quick-react button, reaction list.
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
                                displayTimeGroup(
                                    findViewById(R.id.civAvatarPost),
                                    item,
                                    findViewById(R.id.llUserSentPost),
                                    findViewById(R.id.lbSubChatOwnedPost)
                                )
                                // Only the post container's background is coloured here.
                                findViewById<FrameLayout>(R.id.llContainerPost).changeColorOtherSideContainer()
                                // Others' messages never show the send-state label. Own messages
                                // keep what stateDisplayMessage set.
                                findViewById<AppCompatTextView>(R.id.lbStateSendingPost)?.toGone()
                                findViewById<LinearLayout>(R.id.civReactPost)?.toVisible()
                            }

                            // Location from another user: avatar layout, and title and address
                            // recoloured with cl_other_message through setColor and cl49 text.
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

                            // Photos pass the attachment image's ratio, so the bubble follows the
                            // picture's shape. A null ratio gives "4:3".
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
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

                            // Event from another user: the card and its texts and icons get
                            // other-side media colours.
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
                            // Partner from another user: layout and state hidden. The card colours
                            // are not changed.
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
                            // Promotion from another user: media colours on its card, texts and
                            // icons.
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
                            // Member from another user: no send-state label to hide, since member
                            // binding never shows one.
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
                            // Contact from another user: the info box uses cl_other_message, the
                            // invite and contact buttons cl49 with cl2 text, and the title and
                            // phone cl49 text.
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
                            // Audio from another user: the info box uses cl_other_message, the
                            // time labels cl49 text, and the waveform background cl_other_message.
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
                                findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setWaveBackgroundColor(
                                    ContextCompat.getColor(context, R.color.cl_other_message)
                                )
                                findViewById<LinearLayout>(R.id.civReactAudio)?.toVisible()
                            }
                            // Video from another user: avatar layout, state hidden and react
                            // button shown.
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

                            // Text uses the text layout variant. The seen list goes in as
                            // includeFooter, the sender row as containerHeaderContentExpand, the
                            // react button as viewContainerItem and the reaction list as
                            // rcPostedOn.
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
                                findViewById<LinearLayoutCompat>(R.id.llContainerText).changeColorOtherSide(
                                    findViewById(R.id.lbTitleChatText)
                                )
                                // The edit marker moves to the outside of the bubble's trailing
                                // edge, with a _5sdp gap.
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
                                    // Non-deleted texts get long-press back on both views.
                                    findViewById<LinearLayoutCompat>(R.id.llContainerText)?.isLongClickable = true
                                    findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.isLongClickable = true
                                }
                            }

                            // Challenge from another user: media colours on its card, texts and
                            // icons.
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

                            // Quote uses the text layout variant with the Quote id set, other-side
                            // colours and edit-marker placement.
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

                            // File from another user: avatar layout, state hidden and react button
                            // shown.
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

                            // Sticker from another user: avatar layout and state hidden. The react
                            // button is not changed.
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
                        // In a single chat the header row shows the time. In other modes it shows
                        // the acting user's name, else the creator's name.
                        if (item.target_type == ChatMode.SINGLE.mode) {
                            findViewById<AppCompatTextView>(R.id.lbUserPost)?.text =
                                CommonUtils.formatTimeFromMillis(
                                    item.date_created ?: System.currentTimeMillis()
                                )
                        } else {
                            findViewById<AppCompatTextView>(R.id.lbUserPost)?.text =
                                item.action_user?.name ?: item.user_created?.name
                        }
                    }
                } else {
                    // message sent by the current user: owned-side styling, reactions hidden
                    with(itemView) {
                        when (item.typeMessage) {
                            // Own photo: right-aligned with the image ratio, and the quick-react
                            // button hidden.
                            CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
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
                                // Own post container uses the owned background colour.
                                findViewById<FrameLayout>(R.id.llContainerPost).changeColorOwnerSideContainer()
                                findViewById<LinearLayout>(R.id.civReactPost)?.toGone()
                            }

                            // Own location: title and address get cl49 through setColor and cl2
                            // text.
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

                            // Own event: owned media colours on the card, texts and icons.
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

                            // Own promotion: owned media colours, react button hidden.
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

                            // Own contact: info box cl49, the invite and contact buttons cl50 with
                            // cl2 text. Title and phone colours are not changed here.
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

                            // Own audio: info box cl49, time labels cl2 text. The waveform
                            // background uses cl_other_message as on the other side.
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

                                findViewById<ConstraintLayout>(R.id.containerAudioInfo)?.setColor(
                                    R.color.cl49, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.setTextColor(
                                    R.color.cl2, context
                                )
                                findViewById<AppCompatTextView>(R.id.lbTimeTotal)?.setTextColor(
                                    R.color.cl2, context
                                )
                                findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setWaveBackgroundColor(
                                    ContextCompat.getColor(context, R.color.cl_other_message)
                                )
                                findViewById<LinearLayout>(R.id.civReactAudio)?.toGone()
                            }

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

                            // Own text: the bubble is pinned to the end, and the edit marker is
                            // placed before it and coloured cl49 and cl2.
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

                            // Own quote: same steps as own text, with the Quote id set.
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


                            // Own challenge: owned media colours, react button hidden.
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

                            // Own sticker: right-aligned layout and thread grouping only.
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
                        // For own messages the header row always shows the time, whatever the chat
                        // mode.
                        findViewById<AppCompatTextView>(R.id.lbUserPost)?.text =
                            CommonUtils.formatTimeFromMillis(
                                item.date_created ?: System.currentTimeMillis()
                            )
                    }
                }
            }
        }

        /**
         * Converts dp to pixels with the display density. For example, 5 at density 2.0 gives 10f.
         * A null context throws at the !!.
         */
        fun dp(context: Context?, dp: Int): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context!!.resources.displayMetrics
            )
        }

        /**
         * Starts playback of url and a polling thread. MediaPlayer.create prepares the source
         * synchronously and returns null on failure. In that case start is skipped and run exits
         * at once, because the duration is null. On completion the UI is reset after 500 ms.
         */
        internal fun playMediaPlayer(url: String) {
            // The thread runs this holder's run method. It is only started after the player
            // starts.
            currentThread = Thread(this)
            mediaPlayer = MediaPlayer.create(itemView.context, Uri.parse(url))
            mediaPlayer?.start()
            // On completion any pending reset is cancelled before a new one is posted, so only one
            // reset runs. It zeroes the waveform and time and restores the play icon.
            mediaPlayer?.setOnCompletionListener {
                Log.d("mediaPlayer", "setOnCompletionListener")
                delayPause.removeCallbacksAndMessages(null)
                delayPause.postDelayed({
                    itemView.findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setProgress(0)
                    itemView.findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)
                        ?.setText("00:00")
                    itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)
                        ?.changeChildIcon(TypeCustomTouchableView.IcPlayAudio.type)
                }, 500)
            }
            // Started after start so isPlaying is already true when run first checks it.
            currentThread?.start()
        }

        /**
         * Restores the play icon, then stops and releases any player, drops the player and thread
         * references, clears queued progress posts, and resets the time and waveform.
         */
        internal fun resetMediaPlayer() {
            itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)
                ?.changeChildIcon(TypeCustomTouchableView.IcPlayAudio.type)
            // Stop comes before release. A released player must not be used again, which is why
            // the field is nulled next.
            mediaPlayer?.let { player ->
                player.stop()
                player.release()
            }
            mediaPlayer = null
            currentThread = null
            // Removes progress updates the thread has already queued, so they cannot overwrite the
            // reset labels.
            delayAudio.removeCallbacksAndMessages(null)
            itemView.findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.setText("00:00")
            itemView.findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setProgress(0)
        }

        /**
         * isPlaying throws IllegalStateException on a player in an invalid state. That case reads
         * as not playing, and so does a null player.
         */
        private fun isPlayingSafely(): Boolean = try {
            mediaPlayer?.isPlaying == true
        } catch (e: IllegalStateException) {
            false
        }

        // Updates the elapsed time and waveform progress while the player is playing.
        override fun run() {
            // Polling loop on the background thread. It starts from the current position and
            // returns if there is no player.
            var currentPosition = mediaPlayer?.currentPosition ?: 0
            val total = mediaPlayer?.duration ?: return

            // The loop ends when the player stops, is reset to null, or reaches its duration.
            while (isPlayingSafely() && currentPosition < total) {
                try {
                    // Polls about ten times a second.
                    Thread.sleep(100)
                    android.util.Log.v("TAG", "CustomChildAudioPost currentPosition= $currentPosition")
                    // Milliseconds become whole seconds for the label. For example, 75400 gives
                    // 75, which is shown as "01:15".
                    val timeText = convertFormattedStr((currentPosition / 1000).toLong())
                    // View updates are posted to the main-thread handler, because this code runs
                    // on the background thread.
                    delayAudio.post {
                        itemView.findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)
                            ?.setText(timeText)
                    }
                    // If the player was reset meanwhile, this throws, and the catch ends the loop.
                    currentPosition = mediaPlayer!!.currentPosition
                } catch (e: Exception) {
                    return
                }
                // Integer percent of the duration. For example, 45000 of 90000 gives 50.
                val progress = (currentPosition * 100) / total
                android.util.Log.v("TAG", "CustomChildAudioPost total= $total")
                android.util.Log.v("TAG", "CustomChildAudioPost progress= $progress")
                // Waveform progress also goes through the main-thread handler.
                delayAudio.post {
                    itemView.findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setProgress(progress)
                }
            }
        }

        /**
         * Formats whole seconds as minutes and seconds with two-digit padding. 75 gives "01:15", 9
         * gives "00:09", 600 gives "10:00". Minutes above 99 print all their digits, so 6000 gives
         * "100:00".
         */
        private fun convertFormattedStr(duration: Long): String {
            var tempDuration = duration
            var positionStr = ""
            val second: Long = 60
            // Below 60 seconds the minutes part is "00".
            if (tempDuration >= second) {
                val number = tempDuration / second
                tempDuration -= (second * number)
                positionStr += if (number < 10L) {
                    "0$number"
                } else {
                    number.toString()
                }
            } else {
                positionStr += "00"
            }
            positionStr += ":"
            // Seconds under 10 get a leading zero.
            positionStr += if (tempDuration < 10) {
                "0$tempDuration"
            } else {
                tempDuration.toString()
            }
            return positionStr
        }

        /**
         * Fixed waveform shape used for every audio message. Its values do not come from the audio
         * itself.
         */
        private fun getDummyWaveSample(): IntArray {
            return intArrayOf(
                16, 8, 4, 2, 16, 32, 64, 32, 16, 32,
                16, 4, 2, 16, 32, 54, 24, 12, 4, 32,
                16, 12, 16, 4, 16, 40, 44, 64, 44, 36,
                32, 16, 8, 4, 8, 16, 32, 24, 28, 44,
                38, 32, 40, 16, 44, 64, 40, 32, 16, 32,
                16, 8, 12, 16, 32, 16, 24, 16, 8, 2,
                4, 16, 24, 8, 2
            )
        }

        /**
         * A filled heart ic_love when isShow is true, otherwise the grey outline. A missing view
         * is skipped.
         */
        private fun updateSeftReact(isShow: Boolean, img: AppCompatImageView?) {
            if (isShow) {
                img?.setImageResource(R.drawable.ic_love)
            } else {
                img?.setImageResource(R.drawable.ic_vector_heart_grey)
            }
        }

        /**
         * Hides the photo grid and system-message label before each bind. Only the photo and
         * system-message paths show them again.
         */
        private fun hideOtherViews() {
            itemView.findViewById<CustomPhotosChat>(R.id.ivPhotosView)?.toGone()
            itemView.findViewById<RegularTextView>(R.id.lb_main_chat_system_message)?.toGone()
        }

        private fun isWebFile(attachment: ChatAttachmentData?): Boolean {
            attachment ?: return false
            var filePath = attachment.docs?.path ?: ""
            if (!attachment.image?.imageUrl.isNullOrBlank()) {
                filePath = attachment.image?.imageUrl ?: ""
            }
            if (!attachment.video?.video.isNullOrBlank()) {
                filePath = attachment.video?.video ?: ""
            }
            if (!attachment.audio?.audio.isNullOrBlank()) {
                filePath = attachment.audio?.audio ?: ""
            }
            return AppConstants.isWebUrlLink(filePath)
        }
    }

    /**
     * Holder for video rows. It binds only CODE_SEND_ATTACHMENT_VIDEO items and ignores the
     * callback by passing a no-op.
     */
    class ViewHolderVideo(itemView: View) : ViewHolderMainChat(itemView) {

        override fun refreshUIChatItem(
            item: ChatData,
            typeDynamicLayout: Int,
            position: Int,
            onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
        ) {
            // Any other type returns without touching the views.
            if (item.typeMessage != ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal) {
                return
            }
            // Data first, then side styling, the same order as in the base dispatch.
            refreshDataOnly(
                typeDynamicLayout,
                item,
                { _, _, _ -> },
            )
            refreshDynamicLayoutSide(typeDynamicLayout, item)
        }
    }

    /**
     * Holder for post rows. It binds only CODE_SEND_ATTACHMENT_POST items, with a no-op callback.
     */
    class ViewHolderPostVideo(itemView: View) : ViewHolderMainChat(itemView) {

        override fun refreshUIChatItem(
            item: ChatData,
            typeDynamicLayout: Int,
            position: Int,
            onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
        ) {
            // Non-post items leave the row unchanged.
            if (item.typeMessage != ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal) {
                return
            }
            // Content binding, then side styling. Clicks emitted during binding are dropped.
            refreshDataOnly(
                typeDynamicLayout,
                item,
                { _, _, _ -> },
            )
            refreshDynamicLayoutSide(typeDynamicLayout, item)
        }
    }

}
