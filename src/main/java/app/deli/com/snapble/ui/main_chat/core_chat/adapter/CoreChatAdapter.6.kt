package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.RegularTextView
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.model.MapStyleOptions

open class CoreChatAdapter (datas: MutableList<ChatData>? = mutableListOf(), isSelectMode: Boolean = false) :
    CoreAdapter(datas, isSelectMode) {

    /**
     * One holder type serves every chat row. It implements OnMapReadyCallback so a location row's
     * map can be configured once it loads.
     */
    open class ViewHolderMainChat(view: View?): CoreAdapter.CoreViewHolder(view), OnMapReadyCallback,
        Runnable {

        /**
         * Chooses the row layout by comparing typeMessage with ChatDefines.CodeChatDefinition
         * ordinals, so reordering or inserting enum entries silently changes which stored codes
         * map to which branch. Only plain text, quote and location rows receive the real click
         * callback. Every other message kind gets a no-op lambda, so clicks on those rows are
         * never forwarded.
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
                        findViewById<AppCompatTextView>(R.id.lbTitle2)?.let {
                            // The "xxx" placeholder in the string resource is replaced with the
                            // item text. A null text leaves an empty gap rather than the word
                            // "null".
                            it.text = resources.getString(R.string.lb_first_chat)
                                .replace("xxx", item.text ?: "")
                        }

                        // For target_type 1 or 2 the first-conversation labels are hidden, even
                        // though lbTitle2 was filled just above. Any other value shows them again,
                        // because recycled views may carry the gone state.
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
                    item.typeMessage == ChatDefines.CodeChatDefinition.CODE_SEND_SYSTEM_MESSAGE.ordinal -> {
                        // A null text displays as the string "null", since toString() is called on
                        // the nullable value.
                        findViewById<RegularTextView>(R.id.lb_main_chat_system_message)?.let { it.text = item.text.toString() }
                        findViewById<RegularTextView>(R.id.lb_date_chat_system_message)?.let { it.text =
                            CommonUtils.displayFullDateFromLong(item.date_created ?: 0) }
                        findViewById<RegularTextView>(R.id.lb_main_chat_system_message)?.let { toVisible(it) }
                        findViewById<RegularTextView>(R.id.lb_date_chat_system_message)?.let { toVisible(it) }
                    }

                    item.typeMessage == ChatDefines.CodeChatDefinition.CODE_LOAD_MORE_LOCAL.ordinal -> {
                        // remainLocal of zero or less hides the label, so a stale count from a
                        // recycled row is never shown.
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
                    item.typeMessage == ChatDefines.CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item, onClickItemWithCallback)
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
                        // The empty lambda is deliberate: refreshDataOnly still runs, but clicks
                        // raised inside this row type go nowhere.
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
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item, onClickItemWithCallback)
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
                    item.typeMessage ==  ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> {
                        refreshDataOnly(typeDynamicLayout, item) { _, _, _ -> }
                        refreshDynamicLayoutSide(typeDynamicLayout, item)
                    }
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
                        // Reached for any typeMessage code not matched above, including codes
                        // outside the enum range. Those rows are treated as shared attachments.
                        refreshDataShareAttachment(item)
                    }
                }
            }
        }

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

        override fun run() {

        }

        override fun onMapReady(googleMap: GoogleMap?) {
            // The style is read from res/raw on each onMapReady, so every map row uses the same
            // look.
            googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(itemView.context, R.raw.style_maps))
            googleMap?.getUiSettings()?.setMapToolbarEnabled(false)
            // All gestures are turned off so a map inside a scrolling list row does not take touch
            // or scroll events from the list. The row acts as a static preview.
            googleMap?.getUiSettings()?.setAllGesturesEnabled(false)
            // Either fine or coarse permission is enough. setMyLocationEnabled throws a
            // SecurityException when neither is granted, so the check must stay directly in front
            // of the call.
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
        }

        private fun displayTimeGroup(avatar: CustomShimmerImage?,
                                     item: ChatData,
                                     lineTimeGroup: View?,
                                     bubbleItem: View?) {
            Log.d("TEST", "displayTimeGroup =======================================")
            Log.d("TEST", "displayTimeGroup is_read= ${item.is_read()}")
            Log.d("TEST", "displayTimeGroup content= ${item.text}")
            if (!checkSentFromMe(item)) {
                lineTimeGroup?.let { toInvisible(it) }
                avatar?.let { toInvisible(it) }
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

                if (item.isEndThread) {
                    lineTimeGroup?.let { toVisible(lineTimeGroup) }
                }else {
                    lineTimeGroup?.let { toInvisible(lineTimeGroup) }
                }
                bubbleItem?.let{ toGone(bubbleItem)}
            }else {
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
         * Target types 0, 1 and 2 all resolve to the action user's uuid and give null when
         * action_user is absent. Any other target type also gives null.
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
            // A missing action_user always counts as not sent by the current user. This value is
            // only used when user_created is null.
            val sentByActionUser = item.action_user != null && item.action_user?.uuid == AppConstants.currentUserUUID
            return if (item.user_created != null) item.user_created?.uuid == AppConstants.currentUserUUID else sentByActionUser
        }
    }
}
