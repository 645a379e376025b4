/*
 * Feeds chat messages into a RecyclerView and turns taps and long presses on the parts of each
 * message row into calls of the one callback passed to the constructor. The rows live in an
 * AsyncListDiffer: submitList hands it a new list, the differ works out what changed against the
 * current list and updates the adapter, and the item count, view type, id and bind all read
 * differ.currentList. On each bind the adapter records the message in a list, lets the
 * CoreChatAdapter holder draw the row, then finds views by id and attaches listeners only to those
 * the inflated layout has. Each listener fills a CallBackData with message ids, attachment fields
 * or an anchor view and tags it with an ActionClick, so the callback's owner decides what happens.
 * Long presses go through two helpers that choose an owner or other menu from
 * holder.checkSentFromMe.
 */
package app.deli.com.snapble.ui.main_chat.service_chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.core_chat.adapter.CoreChatAdapter
import app.deli.com.snapble.ui.main_chat.core_chat.adapter.CustomPhotosChat
import app.deli.com.snapble.util.ScalableImageView

import com.github.dhl.linkablelog.Log
import com.github.florent37.shapeofview.shapes.CircleView
import com.github.florent37.shapeofview.shapes.RoundRectView
import com.google.android.libraries.maps.MapView

import de.hdodenhof.circleimageview.CircleImageView

/**
 * onClickItemWithCallback is the single exit for user actions: it receives the whole row view, a
 * CallBackData payload and an ActionClick tag. The helper methods below reach it through an
 * adapter parameter, which is this instance when they are called from onBindViewHolder.
 */
class ListChatChildAdapter(val onClickItemWithCallback: (parrentView: View, data: CallBackData, action: ActionClick) -> Unit) :
    CoreChatAdapter() {
    /**
     * Tells the differ how to match two list versions: identity comes from chat_id, and content
     * from ChatData's own equals.
     */
    private val differCallback = object : DiffUtil.ItemCallback<ChatData>() {
        // Two entries with the same chat_id are treated as one message, so a changed message is
        // updated in place rather than removed and inserted. Two different messages that share a
        // chat_id would be matched as one.
        override fun areItemsTheSame(oldItem: ChatData, newItem: ChatData): Boolean =
            oldItem.chat_id == newItem.chat_id

        // Called only for pairs that areItemsTheSame matched; false makes the differ rebind that
        // row.
        override fun areContentsTheSame(oldItem: ChatData, newItem: ChatData): Boolean =
            oldItem == newItem
    }
    /**
     * Passing this adapter makes the differ send its insert, remove, move and change notices
     * straight to it. The diff is computed off the main thread and applied afterwards, so
     * currentList keeps the old items until the result is applied.
     */
    val differ = AsyncListDiffer(this, differCallback)

    /**
     * Gets one entry per onBindViewHolder call, in bind order. Rebinding a row appends that
     * message again, so the same message can appear several times, and this class never removes
     * entries.
     */
    private val listMarkread = mutableListOf<ChatData>()

    // Stable ids are always disabled for this adapter
    override fun setHasStableIds(hasStableIds: Boolean) {
        // Calls super with false whatever the caller asks, so RecyclerView keeps treating ids as
        // unstable and matches rows by position and the differ's notices rather than by getItemId.
        super.setHasStableIds(false)
    }

    /**
     * The differ keeps the passed list itself, so the caller must not change it after submitting.
     * Submitting the same list instance again is ignored by AsyncListDiffer, so a changed list
     * needs to be a new object to be diffed. The first list given to an empty differ is inserted
     * at once with no background diff.
     */
    fun submitList(data: MutableList<ChatData>) = differ.submitList(data)

    /**
     * Zero until the first submitted list has been applied.
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Returns the live backing list typed as read-only, so a caller holding it sees messages added
     * by later binds.
     */
    fun getListMarkRead(): List<ChatData> = listMarkread

    /**
     * Reached only from onBindViewHolder, which means a message counts as marked once its row has
     * been bound, whether or not the user looked at it long.
     */
    private fun updateListMarkRead(data: ChatData) {
        listMarkread.add(data)
    }

    /**
     * AsyncListDiffer's currentList cannot be modified; to change the rows, submit a new list.
     */
    fun getChatList(): List<ChatData> = differ.currentList

    /**
     * Binds the row's content and then sets every handler the row layout might contain. Because
     * this runs on every bind, each recycled view gets listeners for its current message. All
     * handlers keep the data of this bind and report it even if the list shifts before the user
     * taps. Positions are read from the list when the user taps.
     */
    override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
        Log.d("TEST", "ListChatChildAdapter onBindViewHolder position= ${position}")
        // Reads the differ's list rather than a field of this adapter, so the row shows the same
        // item the count and view type were computed from.
        val data = differ.currentList[position]

        // Recorded before drawing, so a bind that throws inside bindItems has still added the
        // message.
        updateListMarkRead(data)

        // Smart-cast for the rest of the method; a holder of any other class throws
        // ClassCastException here, so onCreateViewHolder must return ViewHolderMainChat.
        holder as CoreChatAdapter.ViewHolderMainChat
        // The holder draws the row first and the listeners are attached afterwards, so a listener
        // set on these ids inside bindItems is overwritten by the ones below.
        holder.bindItems(data, position, false, 0, onClickItemWithCallback)
        /**
         Reaction action
         **/
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactTextAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactTextAction onBindViewHolder it.tag= ${it.tag}")
            // Each reaction icon id in the layouts follows the same pattern: a tap swaps the icon
            // and asks the callback to send the reaction. position is the bind-time index;
            // requestSendReact replaces it with the live adapter position when the row is
            // attached.
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        // Same tap handling as the text reaction icon; only the layout id differs.
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactEventAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactEventAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactChallengeAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactChallengeAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactPostAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactChallengeAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactShareLocationAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactShareLocationAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactVideoAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactVideoAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactPromotionAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactPromotionAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        // The reply quote block, its thumbnail and its quoted text all send the same request:
        // value1 is whatever String sits in the tapped view's tag (null if the tag is missing or
        // not a String), value2 is the quoted message's id, null when the message has no quote
        // attachment.
        holder.itemView.findViewById<LinearLayout>(R.id.containerAttachmentQuote)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = (it.tag as? String),
                    position = currentPosition(holder.itemView, position),
                    value2 = data.attachment?.quote?.messageId
                ),
                ActionClick.REQUEST_ATTACHMENT_REPLY_MESSAGE
            )
        }
        // Same payload as the quote container, so tapping the thumbnail gives the same request as
        // tapping the block around it.
        holder.itemView.findViewById<RoundRectView>(R.id.rrvThumbTextQuote)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = (it.tag as? String),
                    position = currentPosition(holder.itemView, position),
                    value2 = data.attachment?.quote?.messageId
                ),
                ActionClick.REQUEST_ATTACHMENT_REPLY_MESSAGE
            )
        }
        // A tap here opens the quoted message, while the long press set further down on the same
        // view opens the text menu.
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteContent)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = (it.tag as? String),
                    position = currentPosition(holder.itemView, position),
                    value2 = data.attachment?.quote?.messageId
                ),
                ActionClick.REQUEST_ATTACHMENT_REPLY_MESSAGE
            )
        }
        // Reaction icon for quote rows, handled the same way as the other reaction icons.
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactQuoteAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactQuoteAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactAudioAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactAudioAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactContactAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactContactAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactMemberAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactMemberAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactShareFileAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactShareFileAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactPartnerAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactPartnerAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactPhotoAction)?.setOnClickListener {

            Log.d("ListChatChildAdapter", "civReactPhotoAction onBindViewHolder it.tag= ${it.tag}")
            requestSendReact(
                data = data,
                adapter = this,
                position = position,
                it = it,
                view = holder.itemView
            )
        }

        /**
         Reaction action long click
         **/
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactTextAction)?.setOnLongClickListener {
            // A long press on a reaction icon asks for the list of reactions: the payload carries
            // chat_id, the live position, the icon view as anchor and the whole message.
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )
            // Returning true consumes the long press, so releasing the finger does not also fire
            // the tap listener above and send a reaction.
            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactEventAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactChallengeAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactShareLocationAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactPostAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactVideoAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactPromotionAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactQuoteAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactAudioAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactContactAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactMemberAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactShareFileAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactPartnerAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.civReactPhotoAction)?.setOnLongClickListener {
            requestOpenListReact(
                data = data,
                adapter = this,
                position = position,
                itemView = it,
                view = holder.itemView
            )
            return@setOnLongClickListener true
        }
        // Both greeting-row labels send an empty CallBackData; the ActionClick tag alone tells the
        // callback which request it is.
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbSendHello)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(),
                ActionClick.CHAT_REQUEST_SEND_HELLO
            )
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbChangeName)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(),
                ActionClick.CHAT_REQUEST_CHANGE_ALIAS_NAME
            )
        }

        // The avatar listeners are attached only when getCurrentTargetId gives a non-null id.
        // Inside apply, this is that id String, which is why the adapter is named as
        // this@ListChatChildAdapter and the id passed as this.
        holder.getCurrentTargetId(data)?.apply {

            // Every avatar id below opens the same member detail for the id read at bind time,
            // whatever the message type.
            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarAudio)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }

            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarContact)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }

            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarEvent)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }

            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarPartner)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }

            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarPhoto)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }

            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarPost)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }

            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarMember)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }

            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarPromotion)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }

            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarVideo)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }

            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarText)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }
            // The quote row's avatar also opens the message's target member, not the quoted
            // message's author, because id comes from getCurrentTargetId(data).
            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarTextQuote)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }


            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarShareFile)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }


            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarLocation)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }
            holder.itemView.findViewById<CustomShimmerImage>(R.id.civAvatarChallenge)?.defineSetOnClick {
                requestOpenDetailMember(
                    adapter = this@ListChatChildAdapter,
                    view = holder.itemView,
                    id = this
                )
            }

        }

        // Long pressing the quote title or quoted text opens the text menu unconditionally, unlike
        // lbTitleChatText below, which checks isDeleted first.
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuote)?.setOnLongClickListener {
            requestOpenMenuModifiedMessageText(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )
            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbTitleChatTextQuoteContent)?.setOnLongClickListener {
            requestOpenMenuModifiedMessageText(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )
            return@setOnLongClickListener true
        }

        // The menu opens only when isDeleted is not true, so a null flag counts as not deleted.
        // Example: isDeleted = null opens the menu, isDeleted = true does nothing.
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.setOnLongClickListener {
            if (data.isDeleted != true) {
                requestOpenMenuModifiedMessageText(
                    holder = holder, data = data, adapter = this, view = holder.itemView,
                    it = it
                )
            }

            // Returning false leaves the long press unconsumed, so on release the view's tap
            // listener still runs; the empty listener below makes that tap do nothing.
            return@setOnLongClickListener false

        }
        // An empty listener still makes the text view clickable, so its taps stop there and do
        // nothing.
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbTitleChatText)?.setOnClickListener {

        }
        // Each send-state label, one per message type, asks the callback to resend the whole
        // ChatData captured at bind time.
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingText)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingPhoto)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingPartner)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingVideo)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingPost)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingAudio)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingContact)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingChallenge)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingPromotion)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingEvent)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingShareFile)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbStateSendingQuote)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    data = data,
                ),
                ActionClick.REQUEST_RESEND_MESSAGE
            )
        }

        // A tap on the location map sends an empty payload with CHAT_REQUEST_SEND_LOCATION, while
        // a long press on the same map opens the media menu.
        holder.itemView.findViewById<MapView>(R.id.ivThumbShareLocation)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(),
                ActionClick.CHAT_REQUEST_SEND_LOCATION
            )
        }
        holder.itemView.findViewById<MapView>(R.id.ivThumbShareLocation)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )
            return@setOnLongClickListener true
        }
        // From here on, long presses on media parts (audio time, phone, contact, file, post, video
        // and others) all open the media menu with the pressed view as its anchor.
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.setOnLongClickListener {

            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbTitlePhone)?.setOnLongClickListener {

            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbTitleContact)?.setOnLongClickListener {

            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<CustomShimmerImage>(R.id.civThumbContact)?.setOnLongClickListener {

            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<CustomIconChat>(R.id.icThumbFile)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbTitleFile)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<View>(R.id.viewClickPost)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        // vpvVideo gets both this long press and the tap further down that opens the video slide
        // show.
        holder.itemView.findViewById<ScalableImageView>(R.id.vpvVideo)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<RoundRectView>(R.id.rrvThumbAudio)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<RoundRectView>(R.id.rrvThumbVideo)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        // Same isDeleted check as the text label, and again the long press is returned unconsumed.
        holder.itemView.findViewById<LinearLayoutCompat>(R.id.llContainerText)?.setOnLongClickListener {
            if (data.isDeleted != true) {
                requestOpenMenuModifiedMediaMessage(
                    holder = holder, data = data, adapter = this, view = holder.itemView,
                    it = it
                )
            }

            return@setOnLongClickListener false
        }
        // The gallery reports the tapped image's url and index; the slide show of the message's
        // images starts at that index.
        holder.itemView.findViewById<CustomPhotosChat>(R.id.ivPhotosView)?.setClickImage { _, index ->
            OpenSlideShowAction(data, this, holder.itemView).invoke("", index)
        }

        // The gallery's long-click hook reports a value that is ignored here; the whole photos
        // view is passed as the menu anchor.
        holder.itemView.findViewById<CustomPhotosChat>(R.id.ivPhotosView)?.let { photos ->
            photos.setLongClick { _ ->
                requestOpenMenuModifiedMediaMessage(
                    holder = holder, data = data, adapter = this, view = holder.itemView,
                    it = photos
                )
            }
        }
        holder.itemView.findViewById<ScalableImageView>(R.id.ivThumbEvent)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )
            return@setOnLongClickListener true
        }

        // The event thumbnail and the event background send the same event uuid, null when the
        // message has no event attachment.
        holder.itemView.findViewById<ScalableImageView>(R.id.ivThumbEvent)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(value1 = data.attachment?.event?.uuid),
                ActionClick.CHAT_REQUEST_OPEN_DETAIL_EVENT
            )
        }
        holder.itemView.findViewById<ConstraintLayout>(R.id.clBackgroundEvent)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(value1 = data.attachment?.event?.uuid),
                ActionClick.CHAT_REQUEST_OPEN_DETAIL_EVENT
            )
        }
        // Builds a slide show of at most one item from the message's video.
        holder.itemView.findViewById<ImageView>(R.id.ivPlayVideo)?.setOnClickListener {
            val listData = mutableListOf<SlideData>()
            // When the message has no video attachment the list stays empty, yet the callback is
            // still sent with position 0.
            data.attachment?.video?.let { con ->
                listData.add(
                    SlideData(
                        id = con.video,
                        type = CustomSlideShowView.SlideType.VIDEO,
                        path = con.video ?: ""
                    )
                )
            }
            // position 0 is the start index into listData, not the row's adapter position.
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(data = listData, position = 0),
                ActionClick.CHAT_REQUEST_OPEN_SLIDE_SHOW
            )


        }
        // Same slide show request as the play button, so tapping the video frame or its play icon
        // behaves the same.
        holder.itemView.findViewById<ScalableImageView>(R.id.vpvVideo)?.setOnClickListener {

            val listData = mutableListOf<SlideData>()
            data.attachment?.video?.let { con ->
                listData.add(
                    SlideData(
                        id = con.video,
                        type = CustomSlideShowView.SlideType.VIDEO,
                        path = con.video ?: ""
                    )
                )
            }
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(data = listData, position = 0),
                ActionClick.CHAT_REQUEST_OPEN_SLIDE_SHOW
            )
        }

        holder.itemView.findViewById<ScalableImageView>(R.id.ivThumbPartner)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )
            return@setOnLongClickListener true
        }
        // The partner thumbnail, title and merchant avatar all send the partner uuid with
        // CHAT_REQUEST_OPEN_DETAIL_PARTNER.
        holder.itemView.findViewById<ScalableImageView>(R.id.ivThumbPartner)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = data.attachment?.partner?.uuid
                ),
                ActionClick.CHAT_REQUEST_OPEN_DETAIL_PARTNER
            )
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbTitlePartner)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = data.attachment?.partner?.uuid
                ),
                ActionClick.CHAT_REQUEST_OPEN_DETAIL_PARTNER
            )
        }
        holder.itemView.findViewById<CircleImageView>(R.id.civAvtMerchant)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = data.attachment?.partner?.uuid
                ),
                ActionClick.CHAT_REQUEST_OPEN_DETAIL_PARTNER
            )
        }
        holder.itemView.findViewById<CustomShimmerImage>(R.id.ivAvatarMember)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<ImageView>(R.id.ivThumbMember)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        // A tap on the member avatar opens the media menu, anchored on the whole row, while a long
        // press on the same avatar anchors it on the avatar itself.
        holder.itemView.findViewById<CustomShimmerImage>(R.id.ivAvatarMember)?.defineSetOnClick {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = holder.itemView
            )
        }

        // Sends the shared member object, not an id, for opening a chat with that member.
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbChatMember)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    sharingData = data.attachment?.member
                ),
                ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER
            )
        }
        // index carries the adapter position read at tap time.
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbChatContact)?.setOnClickListener {
            // The contact object goes in sharingData, so the callback gets the contact itself
            // rather than an id.
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    sharingData = data.attachment?.contact,
                    position = currentPosition(holder.itemView, position)
                ),
                ActionClick.CHAT_REQUEST_OPEN_CONTACT
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.lbChatInvite)?.setOnClickListener {

            val viewParent = holder.itemView
            // Carries the chat id, the shared contact and the live row position, so the callback
            // can find the row again once the invite is sent.
            onClickItemWithCallback.invoke(
                viewParent,
                CallBackData(
                    value1 = data.chat_id,
                    sharingData = data.attachment?.contact,
                    position = currentPosition(holder.itemView, position)
                ),
                ActionClick.REQUEST_SEND_INVITE_CONTACT
            )
        }

        holder.itemView.findViewById<ScalableImageView>(R.id.ivThumbPromotion)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )
            return@setOnLongClickListener true
        }
        // Thumbnail and background both send the promotion uuid, null when the message carries no
        // promotion.
        holder.itemView.findViewById<ScalableImageView>(R.id.ivThumbPromotion)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = data.attachment?.promotion?.uuid
                ),
                ActionClick.CHAT_REQUEST_OPEN_PROMOTION
            )
        }

        holder.itemView.findViewById<ConstraintLayout>(R.id.clBackgroundPromotion)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = data.attachment?.promotion?.uuid
                ),
                ActionClick.CHAT_REQUEST_OPEN_PROMOTION
            )
        }


        holder.itemView.findViewById<ScalableImageView>(R.id.ivThumbChallenge)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )
            return@setOnLongClickListener true
        }

        // Thumbnail and background both send the challenge uuid, and the thumbnail's long press
        // opens the media menu.
        holder.itemView.findViewById<ScalableImageView>(R.id.ivThumbChallenge)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = data.attachment?.challenge?.uuid
                ),
                ActionClick.CHAT_REQUEST_OPEN_CHALLENGE
            )
        }

        holder.itemView.findViewById<ConstraintLayout>(R.id.clBackgroundChallenge)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = data.attachment?.challenge?.uuid
                ),
                ActionClick.CHAT_REQUEST_OPEN_CHALLENGE
            )
        }

        holder.itemView.findViewById<RoundRectView>(R.id.rrvThumbShareFile)?.setOnLongClickListener {
            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )
            return@setOnLongClickListener true
        }

        // The download request carries chat_id, the whole attachment and the row view, so the
        // callback can show progress on this row.
        holder.itemView.findViewById<CustomTouchableView>(R.id.ctvChatItemDown)?.setOnClickListener {

            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(
                    value1 = data.chat_id,
                    sharingData = data.attachment,
                    view = holder.itemView
                ),
                ActionClick.CHAT_REQUEST_OPEN_DOWNLOADING
            )
        }

        holder.itemView.findViewById<RoundRectView>(R.id.rrvThumbShareLocation)?.setOnLongClickListener {

            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        holder.itemView.findViewById<CircleView>(R.id.rrvThumbSticker)?.setOnLongClickListener {

            requestOpenMenuModifiedMediaMessage(
                holder = holder, data = data, adapter = this, view = holder.itemView,
                it = it
            )

            return@setOnLongClickListener true
        }
        // Post taps go through processOpenDetailPost, which sends the post uuid; a long press on
        // the same view opens the media menu.
        holder.itemView.findViewById<View>(R.id.viewClickPost)?.setOnClickListener {
            processOpenDetailPost(
                adapter = this,
                view = holder.itemView,
                data = data
            )
        }
    }

    /**
     * Gives instant feedback by swapping the tapped icon, then asks the callback to send the
     * reaction. data.isSelfReact is not changed here, so until the row is rebound with new data,
     * repeated taps show the same icon.
     */
    private fun requestSendReact(
        data: ChatData,
        adapter: ListChatChildAdapter,
        position: Int,
        it: View,
        view: View
    ) {
        // The icon is changed only if the view is an AppCompatImageView; the request is sent
        // either way.
        if (it is AppCompatImageView) {
            // Picks the icon for the new state: isSelfReact false gives ic_love and true gives
            // ic_vector_heart_grey.
            if (!data.isSelfReact) {
                it.setImageResource(R.drawable.ic_love)
            } else {
                it.setImageResource(R.drawable.ic_vector_heart_grey)
            }
        }
        // value1 is a fixed string sent with every reaction, value2 names the message, and
        // position is the row's live index.
        adapter.onClickItemWithCallback.invoke(
            view,
            CallBackData(
                value1 = "5f55d6d449bb391ba8430c98",
                position = currentPosition(view, position),
                value2 = data.chat_id
            ),
            ActionClick.REQUEST_SEND_REACT_MESSAGE

        )
    }

    /**
     * Returns the holder's adapter position if the row is attached to a RecyclerView, else the
     * bind-time index. Example: a row bound at 4, with two items inserted above and laid out,
     * gives 6; a row no longer attached gives 4. getChildAdapterPosition returns
     * RecyclerView.NO_POSITION (-1) while the position cannot be worked out, and that -1 is passed
     * on as is.
     */
    private fun currentPosition(view: View, boundPosition: Int): Int =
        (view.parent as? RecyclerView)?.getChildAdapterPosition(view) ?: boundPosition

    /**
     * itemView is the pressed reaction icon, sent as sharingData so the callback can place the
     * reaction list against it; view is the whole row.
     */
    private fun requestOpenListReact(
        data: ChatData,
        adapter: ListChatChildAdapter,
        position: Int,
        itemView: View,
        view: View
    ) {

        adapter.onClickItemWithCallback.invoke(
            view,
            CallBackData(
                value1 = data.chat_id,
                position = currentPosition(view, position),
                sharingData = itemView,
                data = data
            ),
            ActionClick.REQUEST_OPEN_LIST_REACT

        )

    }

    /**
     * Sends only the member id; no row position is included.
     */
    private fun requestOpenDetailMember(
        adapter: ListChatChildAdapter,
        view: View,
        id: String
    ) {

        adapter.onClickItemWithCallback.invoke(
            view,
            CallBackData(
                value1 = id
            ),
            ActionClick.CHAT_REQUEST_OPEN_DETAIL_MEMBER

        )

    }

    /**
     * Chooses the owner text menu when holder.checkSentFromMe says the message is the current
     * user's, the other text menu otherwise; both carry the message and the anchor view.
     */
    private fun requestOpenMenuModifiedMessageText(
        data: ChatData,
        adapter: ListChatChildAdapter,
        holder: CoreChatAdapter.ViewHolderMainChat,
        view: View,
        it: View
    ) {

        // The same two-way choice is made in requestOpenMenuModifiedMediaMessage, so the owner or
        // other decision for text and media menus rests on one holder check.
        if (holder.checkSentFromMe(data)) {
            adapter.onClickItemWithCallback.invoke(
                view,
                CallBackData(
                    data = data,
                    view = it
                ),
                ActionClick.CHAT_REQUEST_MENU_MODIFIED_OWNER_TEXT

            )
        } else {
            adapter.onClickItemWithCallback.invoke(
                view,
                CallBackData(
                    data = data,
                    view = it
                ),
                ActionClick.CHAT_REQUEST_MENU_MODIFIED_OTHER_TEXT

            )
        }
    }

    /**
     * Internal rather than private, so other classes in the module can open the media menu through
     * this adapter.
     */
    internal fun requestOpenMenuModifiedMediaMessage(
        data: ChatData,
        adapter: ListChatChildAdapter,
        holder: CoreChatAdapter.ViewHolderMainChat,
        view: View,
        it: View
    ) {

        if (holder.checkSentFromMe(data)) {
            adapter.onClickItemWithCallback.invoke(
                view,
                CallBackData(
                    data = data,
                    view = it
                ),
                ActionClick.CHAT_REQUEST_MENU_MODIFIED_OWNER_MEDIA_MESSAGE
            )
        } else {
            adapter.onClickItemWithCallback.invoke(
                view,
                CallBackData(
                    data = data,
                    view = it
                ),
                ActionClick.CHAT_REQUEST_MENU_MODIFIED_OTHER_MEDIA_MESSAGE

            )
        }
    }

    /**
     * value1 is null when the message has no post attachment, and the request is sent anyway.
     */
    private fun processOpenDetailPost(
        adapter: ListChatChildAdapter,
        view: View,
        data: ChatData
    ) {
        adapter.onClickItemWithCallback.invoke(
            view,
            CallBackData(
                value1 = data.attachment?.post?.uuid,
            ),
            ActionClick.CHAT_REQUEST_OPEN_DETAIL_POST
        )
    }

    /**
     * Derived from ChatData's hashCode, so two messages that hash alike get the same id. With
     * stable ids forced off, RecyclerView does not use these ids to match rows.
     */
    override fun getItemId(position: Int): Long {
        return differ.currentList[position].hashCode().toLong()
    }

    /**
     * Returns the message's typeMessage, which the base adapter's view creation receives as
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        // An index past the end returns 0 instead of throwing. Example: with 3 items, position 3
        // gives 0.
        return if (position < differ.currentList.size) differ.currentList[position].typeMessage else 0
    }


}
