package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main_chat.chat_manager.adapter.ListDisplayReactAdapter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.custom.LinearLayoutManagerWithSmoothScroller
import com.github.dhl.linkablelog.Log
import com.github.florent37.shapeofview.shapes.RoundRectView
import com.google.android.libraries.maps.OnMapReadyCallback

open class CoreChatAdapter : CoreAdapter() {

    open class ViewHolderMainChat(itemView: View) : CoreViewHolder(itemView), OnMapReadyCallback,
        Runnable {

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

            // Every view must be present; if any is null the method changes nothing and the row
            // keeps whatever side it was last laid out for.
            if (imgAvatar != null && rlContainerChat != null && rrvThumb != null && timeOfReplyTextView != null && includeFooter != null && containerHeaderContentExpand != null && viewContainerItem != null && rcPostedOn != null) {
                // Cloning copies the container's current constraints, so only the sides cleared
                // and connected below change. Nothing is visible until applyTo runs.
                val constraintSet = ConstraintSet()
                constraintSet.clone(rlContainerChat)
                // The avatar's vertical anchors are cleared so it can be re-pinned to the bubble's
                // bottom edge below.
                constraintSet.clear(imgAvatar.id, ConstraintSet.BOTTOM)
                constraintSet.clear(imgAvatar.id, ConstraintSet.TOP)
                // END sides are cleared because an owned-side layout may have left them pinned to
                // the parent's END, which would pull this bubble right.
                constraintSet.clear(rrvThumb.id, ConstraintSet.END)
                constraintSet.clear(timeOfReplyTextView.id, ConstraintSet.END)
                constraintSet.clear(includeFooter.id, ConstraintSet.END)
                constraintSet.clear(rcPostedOn.id, ConstraintSet.END)
                constraintSet.clear(rcPostedOn.id, ConstraintSet.START)
                constraintSet.clear(containerHeaderContentExpand.id, ConstraintSet.END)
                constraintSet.clear(viewContainerItem.id, ConstraintSet.END)
                constraintSet.clear(viewContainerItem.id, ConstraintSet.START)

                constraintSet.connect(
                    imgAvatar.id, ConstraintSet.BOTTOM, rrvThumb.id, ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    rrvThumb.id, ConstraintSet.START, imgAvatar.id, ConstraintSet.END, 0
                )
                constraintSet.connect(timeOfReplyTextView.id,
                    ConstraintSet.START,
                    imgAvatar.id,
                    ConstraintSet.END,
                    0)
                // ConstraintSet keeps one anchor per side, so the TOP that takes effect is the
                // later one, below rcPostedOn.
                constraintSet.connect(timeOfReplyTextView.id,
                    ConstraintSet.TOP,
                    includeFooter.id,
                    ConstraintSet.BOTTOM,
                    0)
                constraintSet.connect(timeOfReplyTextView.id,
                    ConstraintSet.TOP,
                    rcPostedOn.id,
                    ConstraintSet.BOTTOM,
                    0)
                constraintSet.connect(includeFooter.id,
                    ConstraintSet.START,
                    imgAvatar.id,
                    ConstraintSet.END,
                    0)
                constraintSet.connect(rcPostedOn.id,
                    ConstraintSet.END,
                    viewContainerItem.id,
                    ConstraintSet.START,
                    0)
                constraintSet.connect(containerHeaderContentExpand.id,
                    ConstraintSet.START,
                    imgAvatar.id,
                    ConstraintSet.END,
                    0)
                constraintSet.connect(viewContainerItem.id,
                    ConstraintSet.END,
                    rrvThumb.id,
                    ConstraintSet.END,
                    0)
                rrvThumb.topLeftRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding)
                        .toFloat()
                rrvThumb.topRightRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding)
                        .toFloat()
                rrvThumb.bottomRightRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding)
                        .toFloat()
                // Three corners use bigger_normal_padding. The bottom-left corner, on the avatar's
                // side, stays square.
                rrvThumb.bottomLeftRadius = 0f

                constraintSet.applyTo(rlContainerChat)
            }
        }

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
            // All seven views must be non-null or the layout is left untouched. The avatar is not
            // needed here because owned bubbles are anchored to the parent's END.
            if (rlContainerChat != null && rrvThumb != null && timeOfReplyTextView != null && includeFooter != null && containerHeaderContentExpand != null && viewContainerItem != null && rcPostedOn != null) {

                val constraintSet = ConstraintSet()
                constraintSet.clone(rlContainerChat)
                // START sides are cleared first because a recycled row may still carry the other
                // side's START anchors. A leftover START plus the new END would stretch or centre
                // the bubble instead of pinning it right.
                constraintSet.clear(rrvThumb.id, ConstraintSet.START)
                constraintSet.clear(timeOfReplyTextView.id, ConstraintSet.START)
                constraintSet.clear(includeFooter.id, ConstraintSet.START)
                constraintSet.clear(rcPostedOn.id, ConstraintSet.START)
                constraintSet.clear(rcPostedOn.id, ConstraintSet.END)
                constraintSet.clear(containerHeaderContentExpand.id, ConstraintSet.START)
                constraintSet.connect(
                    rrvThumb.id, ConstraintSet.TOP, containerHeaderContentExpand.id, ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    rrvThumb.id, ConstraintSet.END, rlContainerChat.id, ConstraintSet.END, 0
                )
                constraintSet.connect(
                    timeOfReplyTextView.id, ConstraintSet.END, rlContainerChat.id, ConstraintSet.END, 0
                )
                constraintSet.connect(
                    includeFooter.id, ConstraintSet.END, rlContainerChat.id, ConstraintSet.END, 0
                )
                constraintSet.connect(
                    rcPostedOn.id, ConstraintSet.START, rrvThumb.id, ConstraintSet.START, 0
                )
                constraintSet.connect(
                    containerHeaderContentExpand.id,
                    ConstraintSet.END,
                    rlContainerChat.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    timeOfReplyTextView.id, ConstraintSet.TOP, includeFooter.id, ConstraintSet.BOTTOM, 0
                )
                // As above, only the last TOP connect for timeOfReplyTextView remains, so it sits
                // below rcPostedOn.
                constraintSet.connect(
                    timeOfReplyTextView.id, ConstraintSet.TOP, rcPostedOn.id, ConstraintSet.BOTTOM, 0
                )
                rrvThumb.topLeftRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat()
                rrvThumb.topRightRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat()
                // This mirrors the other side: the bottom-right corner, at the parent's END, is
                // square and the other three are rounded.
                rrvThumb.bottomRightRadius = 0f
                rrvThumb.bottomLeftRadius =
                    itemView.resources.getDimensionPixelOffset(R.dimen.bigger_normal_padding).toFloat()

                constraintSet.applyTo(rlContainerChat)
            }
        }

        private fun resetOwnedSideOtherEditIcon(
            rlContainerChat: ConstraintLayout?,
            rrvThumb: RoundRectView?,
            imgEditChat: AppCompatImageView?,
        ) {
            if (rlContainerChat != null && rrvThumb != null && imgEditChat != null) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(rlContainerChat)
                // Only START is cleared here. END is then re-pinned to the bubble's START, so the
                // icon sits to the left of an owned bubble.
                constraintSet.clear(imgEditChat.id, ConstraintSet.START)
                constraintSet.connect(
                    imgEditChat.id, ConstraintSet.END, rrvThumb.id, ConstraintSet.START
                )
                constraintSet.applyTo(rlContainerChat)
            }
        }

        private fun resetSideOtherEditIcon(
            rlContainerChat: ConstraintLayout?,
            rrvThumb: RoundRectView?,
            imgEditChat: AppCompatImageView?,
            context: Context?,
        ) {
            if (rlContainerChat != null && rrvThumb != null && imgEditChat != null) {
                //otherSide
                val constraintSet = ConstraintSet()
                constraintSet.clone(rlContainerChat)
                // Both horizontal sides are cleared so that no END anchor left from an owned-side
                // layout remains when the icon moves to the right of the bubble.
                constraintSet.clear(imgEditChat.id, ConstraintSet.END)
                constraintSet.clear(imgEditChat.id, ConstraintSet.START)
                constraintSet.connect(
                    imgEditChat.id, ConstraintSet.START, rrvThumb.id, ConstraintSet.END
                )
                // With a null context the icon is still attached to the bubble, but without the
                // 5sdp start margin.
                context?.resources?.let {
                    val margin = it.getDimensionPixelOffset(R.dimen._5sdp)
                    constraintSet.setMargin(imgEditChat.id, ConstraintSet.START, margin)
                }
                constraintSet.applyTo(rlContainerChat)
            }
        }

        /**
         * Other-side colours: cl_other_message background with cl49 text, aligned START. The owned
         * side swaps in cl49 as the background and cl2 as the text, so both helpers must change
         * together.
         */
        private fun changeColorOtherSide(
            rlContainerChat: View?, textChat: AppCompatTextView?,
        ) {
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
            textChat?.gravity = Gravity.START
        }

        private fun changeColorOtherSideContainer(
            rlContainerChat: View?,
        ) {
            //otherSide

            rlContainerChat?.setBackgroundColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl_other_message
                )
            )
        }

        private fun changeColorOwnerSideContainer(
            rlContainerChat: View?,
        ) {
            rlContainerChat?.setBackgroundColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl49
                )
            )
        }

        private fun changeColorOwnedSide(
            rlContainerChat: View?, textChat: AppCompatTextView?,
        ) {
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
            textChat?.gravity = Gravity.END
        }

        /**
         * Null entries in either list are skipped. Text and icons share the same colour, cl49 here
         * and cl2 on the owned side.
         */
        private fun changeColorOtherMediaSide(
            rlContainerChat: View?, titleText: List<AppCompatTextView?>, listIcon: List<CustomIconChat?>,
        ) {
            rlContainerChat?.setBackgroundColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl_other_message
                )
            )


            titleText.forEach { textChat ->
                textChat?.setTextColor(
                    ContextCompat.getColor(
                        this@ViewHolderMainChat.itemView.context, R.color.cl49
                    )
                )
            }
            listIcon.forEach {
                it?.changeColorIcon(
                    ContextCompat.getColor(
                        this@ViewHolderMainChat.itemView.context, R.color.cl49
                    )
                )
            }
        }

        /**
         * Unlike the other colour helpers, the container here is non-null and is always
         * recoloured.
         */
        private fun changeColorOwnedMediaSide(
            rlContainerChat: View, textChat: List<AppCompatTextView?>, listIcon: List<CustomIconChat?>,
        ) {
            rlContainerChat.setBackgroundColor(
                ContextCompat.getColor(
                    this@ViewHolderMainChat.itemView.context, R.color.cl49
                )
            )

            textChat.forEach {
                it?.setTextColor(
                    ContextCompat.getColor(
                        this@ViewHolderMainChat.itemView.context, R.color.cl2
                    )
                )
            }
            listIcon.forEach {
                it?.changeColorIcon(
                    ContextCompat.getColor(
                        this@ViewHolderMainChat.itemView.context, R.color.cl2
                    )
                )
            }
        }

        /**
         * Order matters. Views are hidden first, then the item's own views are set up, and only
         * then are the seen and react lists rebuilt for this item.
         */
        open fun bindItems(
            item: ChatData, position: Int,
            enableReplyThread: Boolean,
            typeDynamicLayout: Int,
            onClickItemWithCallback: (view: View, item: CallBackData?, action: ActionClick?) -> Unit,
        ) {
            hideOtherViews()
            refreshUIChatItem(item, typeDynamicLayout, position, onClickItemWithCallback)
            refreshListSeen(item, onClickItemWithCallback)
            refreshListReact(item, onClickItemWithCallback)
        }

        private fun refreshListSeen(
            item: ChatData,
            onClickItemWithCallback: (view: View, item: CallBackData, action: ActionClick?) -> Unit,
        ) {
            Log.d("CoreChatAdapter", "refreshListSeen ${item.list_seen}")
            // A new adapter is created on every bind, so the list always shows this item's
            // list_seen rather than the previously bound item's.
            val adapterli = ListSeenUserAdapter(item.list_seen) { view, callBackData, action ->
                onClickItemWithCallback.invoke(view, callBackData, action)
            }
            itemView.findViewById<RecyclerView>(R.id.rcSeen)?.apply {
                setRecycledViewPool(recycledViewPool)
                adapter = adapterli
                layoutManager = LinearLayoutManagerWithSmoothScroller(context, LinearLayoutManager.HORIZONTAL, false)
                // With the animator removed, swapping adapters on rebind does not animate. Fixed
                // size lets RecyclerView skip re-measuring itself when the adapter content
                // changes.
                itemAnimator = null
                setHasFixedSize(true)
                // Up to 30 off-screen rows are kept and rebound directly before they fall back to
                // the pool.
                setItemViewCacheSize(30)
            }
        }

        private fun refreshListReact(
            item: ChatData,
            onClick: (view: View, item: CallBackData, action: ActionClick?) -> Unit,
        ) {
            Log.d("CoreChatAdapter", "refreshListReact list_react= ${item.list_react} id = ${item.chat_id}")
            // The adapter gets its own mutable copy, so edits it makes do not change
            // item.list_react.
            val adapterli = ListDisplayReactAdapter(item.list_react.toMutableList()) { view, callBackData, action ->
                onClick.invoke(view, callBackData, action)
            }
            itemView.findViewById<RecyclerView>(R.id.rcReact)?.apply {
                setRecycledViewPool(recycledViewPool)
                adapter = adapterli
                layoutManager = LinearLayoutManagerWithSmoothScroller(context, LinearLayoutManager.HORIZONTAL, false)
                itemAnimator = null
                setHasFixedSize(true)
                setItemViewCacheSize(30)
                // Only group chats open the list of users who reacted
                setOnClickListener {
                    if (item.target_type == ConstantsValue.ChatMode.GROUP.mode) {
                        onClick.invoke(
                            this@ViewHolderMainChat.itemView,
                            CallBackData(listReacted = item.list_react),
                            ActionClick.REQUEST_OPEN_LIST_REACTED
                        )
                    }
                }
            }
        }

        /**
         * Only type 1 refreshes share-attachment data. Every other value, including 0 and
         * negatives, refreshes the chat data.
         */
        open fun refreshDataOnly(
            type: Int,
            item: ChatData,
            onClickItemWithCallback: (view: View, item: CallBackData?, action: ActionClick?) -> Unit,
        ) {
            Log.d("TEST", "ViewHolderMainChat refreshDataOnly $type")
            if (type == 1) {
                refreshDataShareAttachment(item)
            } else {
                refreshDataChat(item, onClickItemWithCallback)
            }
        }

        /**
         * The type argument is a string resource id. If resources is null, both lookups are
         * interpolated as "null".
         */
        private fun getTitleShareAttachmentType(resources: Resources?, type: Int): String =
            "${resources?.getString(R.string.lb_sent)} 111 ${resources?.getString(type)}"

    }
}
