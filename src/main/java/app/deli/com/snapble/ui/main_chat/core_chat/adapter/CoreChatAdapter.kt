package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.RegularTextView
import com.github.dhl.linkablelog.Log
import com.github.florent37.shapeofview.ShapeOfView
import com.github.florent37.shapeofview.shapes.RoundRectView
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback

/**
 * Base adapter for chat rows. It picks a layout and holder from the view type and stops media when
 * a row leaves the screen.
 */
open class CoreChatAdapter : CoreAdapter() {

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // Layouts without this id return null, so only rows that include the button get a click
        // listener.
        val buttonLoadMoreLocal = holder.itemView.findViewById<RegularTextView>(R.id.lb_loadmore_local)
        buttonLoadMoreLocal?.setOnClickListener {
            // The position is captured at bind time and stays the same until the row is bound
            // again.
            onClickLoadMoreLocal(position)
        }
    }

    /**
     * View types are CodeChatDefinition ordinals, and any value not listed falls back to the plain
     * text layout.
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
        // The parent is passed for layout params only, because RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Only video and post rows get their own holder. Every other layout shares
        // ViewHolderMainChat, so lookups there can find a view missing.
        return when (viewType) {
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> ViewHolderVideo(view)
            ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> ViewHolderPostVideo(view)
            else -> ViewHolderMainChat(view)
        }
    }

    /**
     * Playback is stopped when a row scrolls off, so audio does not keep running for a row that
     * may be recycled.
     */
    override fun onViewDetachedFromWindow(holder: CoreViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Log.v("CoreChatAdapter", "onViewDetachedFromWindow")
        if (holder is ViewHolderMainChat) {
            holder.stopAllMedia()
        }
    }


    /**
     * Hook for subclasses. It does nothing by default.
     */
    open fun onClickLoadMoreLocal(pos: Int) {

    }

    /**
     * Hook for subclasses. It does nothing by default.
     */
    open fun onClickReplyThread(pos: Int) {

    }


    override fun getItemCount(): Int {
        return 0
    }

    open class ViewHolderMainChat(itemView: View) : CoreViewHolder(itemView), OnMapReadyCallback,
        Runnable {

        private var map: GoogleMap? = null
        internal var mediaPlayer: MediaPlayer? = null

        /**
         * Both handlers run on the main looper, so anything they post may touch views.
         */
        private val delayPause: Handler = Handler(Looper.getMainLooper())
        private val delayAudio: Handler = Handler(Looper.getMainLooper())
        var maxTimeAudio: Int = 3000
        private var timeAudio: Int = 0

        private var currentThread: Thread? = null

        private var cLocation: ShareLocationData? = null

        fun stopAllMedia() {
            resetMediaPlayer()
        }

        /**
         * Lays out a message from another user: the avatar is on the start side and the bubble,
         * header, footer and reactions start after it. If any view is null, the constraints are
         * left unchanged. A null ratio means 4:3.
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
                // Cloning copies the row's current constraints, so only the anchors cleared or
                // connected below change.
                val constraintSet = ConstraintSet()

                constraintSet.clone(view1)
                // The avatar loses its top and bottom links so it follows only the bubble's
                // bottom, set just below.
                constraintSet.clear(avatar.id, ConstraintSet.BOTTOM)
                constraintSet.clear(avatar.id, ConstraintSet.TOP)

                // The owned-side layout pins these END sides to the parent end. A recycled row may
                // still hold those links, and a view tied on both sides would sit between them.
                constraintSet.clear(view2.id, ConstraintSet.END)

                constraintSet.clear(view3.id, ConstraintSet.END)
                constraintSet.clear(bottomView.id, ConstraintSet.END)
                constraintSet.clear(headerUser.id, ConstraintSet.END)
                constraintSet.clear(llReactView.id, ConstraintSet.END)
                constraintSet.clear(llReactView.id, ConstraintSet.START)
                constraintSet.clear(reactView.id, ConstraintSet.END)
                constraintSet.clear(reactView.id, ConstraintSet.START)

                constraintSet.connect(avatar.id, ConstraintSet.BOTTOM, view2.id, ConstraintSet.BOTTOM)

                constraintSet.connect(
                    view2.id,
                    ConstraintSet.START,
                    avatar.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    view2.id,
                    ConstraintSet.TOP,
                    headerUser.id,
                    ConstraintSet.BOTTOM
                )
                Log.d("RATIO_MANAGE", "resetSideOtherChat ratio = $ratio")
                if (ratio == null)
                    // The ratio is width:height. With one dimension matching constraints, a
                    // 400px-wide bubble gets 300px of height.
                    constraintSet.setDimensionRatio(view2.id, "4:3")
                else
                    constraintSet.setDimensionRatio(view2.id, ratio)
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.START,
                    avatar.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.TOP,
                    bottomView.id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    bottomView.id,
                    ConstraintSet.START,
                    avatar.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    headerUser.id,
                    ConstraintSet.START,
                    avatar.id,
                    ConstraintSet.END,
                    0
                )
                // The reaction list ends where reactView starts, and reactView's end is aligned
                // with the bubble's end further down.
                constraintSet.connect(
                    llReactView.id,
                    ConstraintSet.END,
                    reactView.id,
                    ConstraintSet.START,
                    0
                )

                // This replaces the TOP link to bottomView set above, because the last connect on
                // a side wins. view3 ends up under the reaction list.
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.TOP,
                    llReactView.id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    reactView.id,
                    ConstraintSet.END,
                    view2.id,
                    ConstraintSet.END,
                    0
                )

                // Only RoundRectView gets new corners. The square bottom-left corner is the one
                // next to the avatar.
                if (view2 is RoundRectView) {
                    view2.setTopLeftRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                    view2.setTopRightRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                    view2.setBottomRightRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                    view2.setBottomLeftRadius(0F)
                }

                // Nothing changes on screen until the set is applied to view1.
                constraintSet.applyTo(view1)
            }
        }

        /**
         * Lays out the user's own message: the bubble, header, footer and view3 are pinned to the
         * parent's end, and there is no avatar. If any view is null, the constraints are left
         * unchanged. A null ratio means 4:3.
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

            if (
                view1 != null &&
                view2 != null &&
                view3 != null &&
                bottomView != null &&
                headerUser != null &&
                reactView != null &&
                llReactView != null
            ) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(view1)

                // These START sides are linked to the avatar in the other-side layout, so they are
                // cleared before the views are pinned to the end.
                constraintSet.clear(view2.id, ConstraintSet.START)
                constraintSet.clear(view3.id, ConstraintSet.START)
                constraintSet.clear(bottomView.id, ConstraintSet.START)
                constraintSet.clear(headerUser.id, ConstraintSet.START)
                constraintSet.clear(reactView.id, ConstraintSet.START)
                constraintSet.clear(llReactView.id, ConstraintSet.START)
                constraintSet.clear(llReactView.id, ConstraintSet.END)

                constraintSet.connect(
                    view2.id,
                    ConstraintSet.TOP,
                    headerUser.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    view2.id,
                    ConstraintSet.END,
                    view1.id,
                    ConstraintSet.END,
                    0
                )
                Log.d("RATIO_MANAGE", "resetOwnedSideOtherChat ratio = $ratio")
                if (ratio == null)
                    constraintSet.setDimensionRatio(view2.id, "4:3")
                else
                    constraintSet.setDimensionRatio(view2.id, ratio)
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.END,
                    view1.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.TOP,
                    bottomView.id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    bottomView.id,
                    ConstraintSet.END,
                    view1.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    headerUser.id,
                    ConstraintSet.END,
                    view1.id,
                    ConstraintSet.END,
                    0
                )
                // reactView sits outside the bubble on its start side, aligned with the bubble's
                // top.
                constraintSet.connect(
                    reactView.id,
                    ConstraintSet.TOP,
                    view2.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    reactView.id,
                    ConstraintSet.END,
                    view2.id,
                    ConstraintSet.START
                )

                constraintSet.connect(
                    llReactView.id,
                    ConstraintSet.START,
                    view2.id,
                    ConstraintSet.START,
                    0
                )

                // This replaces the TOP link to bottomView set above, so view3 sits under the
                // reaction list.
                constraintSet.connect(
                    view3.id,
                    ConstraintSet.TOP,
                    llReactView.id,
                    ConstraintSet.BOTTOM,
                    0
                )

                // The square bottom-right corner faces the screen edge that owned messages align
                // to.
                if (view2 is RoundRectView) {
                    view2.setTopLeftRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                    view2.setTopRightRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                    view2.setBottomRightRadius(0F)
                    view2.setBottomLeftRadius(itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat())
                }

                constraintSet.applyTo(view1)
            }
        }

    }
}
