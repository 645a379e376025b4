/*
 * Drives the settings screen of a group chat. It reads the room id and the owner flag from its
 * arguments, asks the presenter for the conversation detail, and fills the header and the mute,
 * pin and hide toggles once vRefreshApiResponse delivers that detail. Each toggle, rename, avatar
 * change or leave goes through a confirmation dialog to a presenter call. On a success response
 * the code flips the cached Conversation, redraws the button and writes the change to the local
 * store. Avatar picking stacks full-screen overlays (album list, album images, local media) in
 * containerAll and finds them again by tag, and closeBeforeExit removes them one per back press.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.view

import android.Manifest
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.services.db.ConvRealmDb
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.album.CustomAlbumImageSelect
import app.deli.com.snapble.ui.custom.album.CustomAlbumSelect
import app.deli.com.snapble.ui.custom.data.TabData
import app.deli.com.snapble.ui.custom.new_local_media.NewCustomViewSelectLocalMedia
import app.deli.com.snapble.ui.main.chat_setting.adapter.TabViewPagerAdapter
import app.deli.com.snapble.ui.main.chat_setting.group.contact.ISettingGroupChatContact
import app.deli.com.snapble.ui.main.chat_setting.group.presenter.SettingGroupChatPresenter
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomWebView
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomGroupChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconToolChat
import app.deli.com.snapble.ui.main_chat.dialog.DialogMultiLinkBottomSheet
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.material.tabs.TabLayout

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

import javax.inject.Inject

class SettingGroupChatFragment : CoreFragment(), ISettingGroupChatView {

    /**
     * Attached to this view in initPresenter and detached in removePresenter. Every server call on
     * this screen goes through it, and its answers come back through the vRefresh overrides below.
     */
    @Inject
    lateinit var presenter: SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>

    /**
     * Room id taken from the fragment arguments in initData. It is null when no arguments were
     * passed, and the detail request is then built with a null key.
     */
    private var mucId: String? = null
    /**
     * Owner flag from the arguments, false when missing. It only decides, in updateUiRole, whether
     * the edit and camera icons are shown.
     */
    private var isOwner: Boolean = false
    /**
     * Jid of the conversation's other side (data.to). It is set when the detail arrives and is
     * used to send the block check action.
     */
    private var jid:String? = null

    /**
     * Album id stored by handleSelectAlbum and used for paging the album images. Returns an empty
     * string when nothing is stored under the key or the stored value is not a String.
     */
    private fun getAlbumID(): String {
        val obj = getCurrentLocalData(KEY_GET_CURRENT_SELECT_ALBUM)
        return if (obj is String) obj
        else ""
    }

    /**
     * Same lookup for the chosen album's name, which is shown as the title when the first page of
     * album images arrives.
     */
    private fun getAlbumName(): String {
        val obj = getCurrentLocalData(KEY_GET_CURRENT_SELECT_NAME)
        return if (obj is String) obj
        else ""
    }

    /**
     * Cached room detail, null until the MUC detail response arrives. The success handler flips
     * its isMute, isPin and isHidden in place, and every edit request takes its id from here.
     */
    private var conversationData: Conversation? = null

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun getInflateView(): Int = R.layout.fragment_setting_group_chat

    override fun getTagFragment(): String = TAG

    /**
     * Runs the first load: hides the bottom bar, reads the arguments, applies the owner role, then
     * requests the room detail. The answer arrives in vRefreshApiResponse under
     * ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL and fills the screen through setView.
     */
    override fun initData() {
        hideBottom()
        val arg = arguments
        mucId = arg?.getString(AppConstants.KeyPassData.KEY_MEMBER_ID.name)
        val userOwner = arg?.getBoolean(AppConstants.KeyPassData.KEY_USER_OWNER.name, false)
        isOwner = userOwner ?: false
        updateUiRole(isOwner)
        // load data detail
        val key = mucId?.let { SnapbleXmppUtil.getJidString(it) }
        // The key is the jid string built from mucId, or null when mucId is null; the request is
        // sent either way.
        val param = XmppRoomRequest(key)
        presenter.pPerformServerGetXmppConversationDetail(param)


    }

    /**
     * Both icons are looked up on the current view, so this needs the view to exist. For
     * non-owners the icons are set to gone rather than disabled.
     */
    private fun updateUiRole(isOwner: Boolean) {
        // visible apply for owner only
        if (isOwner) {
            requireView().findViewById<AppCompatImageView>(R.id.imgGroupSettingEdit)?.toVisible()
            requireView().findViewById<AppCompatImageView>(R.id.imgGroupSettingCamera)?.toVisible()
            // initListener also sets a listener on this icon. A view keeps only one click
            // listener, so whichever is set last stays; both lead to the same image chooser and
            // then to doingActionClick.
            requireView().findViewById<AppCompatImageView>(R.id.imgGroupSettingCamera)?.setOnClickListener {
                displayDialogChooseImage { _, callBackData, actionClick ->
                    doingActionClick(callBackData, actionClick)
                }
            }
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.imgGroupSettingEdit)?.toGone()
            requireView().findViewById<AppCompatImageView>(R.id.imgGroupSettingCamera)?.toGone()
        }
    }

    /**
     * Rebuilds the media tabs, and the new adapter replaces any previous one on the pager.
     */
    override fun refreshLayout() {
        initTabView()
    }

    override fun initShrinkClick() {
    }

    override fun initMenuTop() {
    }

    override fun initListener() {

        // The navigation arrow closes the top overlay first and only leaves the screen when no
        // overlay is open.
        requireView().findViewById<Toolbar>(R.id.toolGroupChatSetting)?.setNavigationOnClickListener {
            closeBeforeExit()
        }

        requireView().findViewById<AppCompatImageView>(R.id.imgGroupSettingEdit)?.setOnClickListener {
            // Opens the rename dialog; the icon is visible only for owners.
            displayDialogByType(KEY_NICKNAME)
        }

        requireView().findViewById<CustomIconToolChat>(R.id.icUnMute)?.setOnClickListener {
            displayDialogByType(KEY_UNMUTE)
        }

        requireView().findViewById<CustomIconToolChat>(R.id.icUnPin)?.setOnClickListener {
            displayDialogByType(KEY_UNPIN)
        }

        requireView().findViewById<CustomIconToolChat>(R.id.icHide)?.setOnClickListener {
            displayDialogByType(KEY_HIDE)
        }

        // Members and invite both take the room id from conversationData, so they pass null when
        // tapped before the detail has loaded.
        requireView().findViewById<CustomGroupChat>(R.id.csMembers)?.onClickListener {
            vOpenGroupMember(conversationData?.id, mucId, isOwner)
        }

        requireView().findViewById<CustomGroupChat>(R.id.csInvite)?.onClickListener {
            vOpenChoosePeopleFragment(conversationData?.id, true)
        }

        // Asks for confirmation before leaving; the success response is handled in
        // vRefreshApiResponse under ENDPOINT_SERVER_XMPP_LEAVE.
        requireView().findViewById<CustomIconToolChat>(R.id.icDelete)?.setOnClickListener {
            displayDialogByType(KEY_LEAVE)
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgGroupSettingCamera)?.setOnClickListener {
            displayDialogByType(KEY_AVATAR)
        }
    }


    /**
     * Each call replaces the dialog held in dialog. Every option dismisses it before
     * invoking onClick.
     */
    private fun displayDialogChooseImage(onClick: (view: View, callBackData: CallBackData?, actionClick: ActionClick) -> Unit) {
        dialog = generateCustomDialog(R.layout.view_dialog_select_image)
        dialog?.let { dialog ->
            dialog.setCancelable(true)
            dialog.show()
            val tvDialogSelectImageTitle = dialog.findViewById<AppCompatTextView>(R.id.tvDialogSelectImageTitle)
            // Only the title is set here. The options report ACTION_MY_PROFILE_* codes, which
            // doingActionClick maps to the album overlay, the library picker or, for remove, the
            // base fragment.
            tvDialogSelectImageTitle?.text = getString(R.string.lb_change_group_avatar)
            val tvDialogSelectImageRemove = dialog.findViewById<AppCompatTextView>(R.id.tvDialogSelectImageRemove)
            val tvDialogSelectImageAlbum = dialog.findViewById<AppCompatTextView>(R.id.tvDialogSelectImageAlbum)
            val tvDialogSelectImageLibrary = dialog.findViewById<AppCompatTextView>(R.id.tvDialogSelectImageLibrary)
            val tvDialogSelectImageCancel = dialog.findViewById<AppCompatTextView>(R.id.tvDialogSelectImageCancel)

            // Cancel only dismisses; no callback runs.
            tvDialogSelectImageCancel?.setOnClickListener {
                dialog?.dismiss()
            }

            tvDialogSelectImageRemove?.setOnClickListener {
                dialog?.dismiss()
                onClick(tvDialogSelectImageRemove, CallBackData(), ActionClick.ACTION_MY_PROFILE_REMOVE_PHOTO)
            }
            tvDialogSelectImageAlbum?.setOnClickListener {
                dialog?.dismiss()
                onClick(tvDialogSelectImageAlbum, CallBackData(), ActionClick.ACTION_MY_PROFILE_CHOOSE_ALBUM)
            }
            tvDialogSelectImageLibrary?.setOnClickListener {
                dialog?.dismiss()
                onClick(tvDialogSelectImageLibrary, CallBackData(), ActionClick.ACTION_MY_PROFILE_CHOOSE_LIBRARY)
            }
        }
    }

    override fun vRefreshApiResponse(
        method: String,
        result: Any?
    ) {
        // Handles answers to single-result requests. Each branch casts result to the type its
        // endpoint returns.
        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL" -> {
                // The result is cast to Conversation and cached first, so the listeners bound
                // below and setView all see the loaded room.
                val data = result as Conversation
                conversationData = data
                jid = data.to?.jid
                // The block check is sent only when the fragment still has a context and the room
                // has a peer jid. The toggle and leave listeners are bound again here, now that
                // conversationData can answer their dialogs.
                context?.let { context ->
                    jid?.let { SnapbleXmppUtil.sendXmppAction(context, it, "XMPP_CHECK_BLOCK_ID") }
                    requireView().findViewById<CustomIconToolChat>(R.id.icUnMute)?.setOnClickListener {
                        displayDialogByType(KEY_UNMUTE)
                    }

                    requireView().findViewById<CustomIconToolChat>(R.id.icUnPin)?.setOnClickListener {
                        displayDialogByType(KEY_UNPIN)
                    }

                    requireView().findViewById<CustomIconToolChat>(R.id.icHide)?.setOnClickListener {
                        displayDialogByType(KEY_HIDE)
                    }

                    requireView().findViewById<CustomIconToolChat>(R.id.icDelete)?.setOnClickListener {
                        displayDialogByType(KEY_LEAVE)
                    }
                }
                // setView runs even without a context, and it hides the loading layout once the
                // fields are filled.
                setView(data)
            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                // An upload result that is not a String becomes a null groupAvatar. The edit
                // request is still sent, and on success the avatar is not reloaded because
                // param.groupAvatar is null.
                handleChangeAvatar(picture = result as? String)
            }
            "ENDPOINT_SERVER_XMPP_LEAVE" -> {
                // The local conversation is deleted before leaving the screens. `id!!` throws if
                // the conversation has no id.
                conversationData?.let {
                    ChatUtils.deleteNormalConversation(it.id!!)
                }
                // Back to the chat list, as leaving a group elsewhere does: the group's room is no longer the user's.
                validMainActivity { it.refreshRootBottomTab(2) }
            }
        }
    }

    /**
     * Handles paged list requests for the two album overlays. Each overlay is found by its tag
     * inside containerAll, and nothing happens if it has already been closed.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER" -> {
                requireView().findViewById<ConstraintLayout>(R.id.containerAll).findViewWithTag<CustomAlbumImageSelect>(
                    ALBUM_DETAIL_TAG
                )?.let {
                    // Page 1 replaces the list and rebinds the click callback, while later pages
                    // append. For example, the first response after an album is chosen refreshes
                    // the list, and a load-more for page 2 appends to it.
                    if (getCurrentPage(method) == 1) {
                        it.refreshView(getAlbumName(), list as MutableList<MediaData>) { view, callBackData, actionClick ->
                            handleSelectAlbum(callBackData, actionClick)
                        }
                        return
                    } else {
                        it.loadMoreAlbumDetail(list as MutableList<MediaData>)
                        return
                    }
                }
            }
            "ENDPOINT_SERVER_GET_MY_ALBUM" -> {
                // Applies the same page-1-versus-later split to the album list overlay.
                val view = requireView().findViewById<ConstraintLayout>(R.id.containerAll)
                view.findViewWithTag<CustomAlbumSelect>(ALBUM_GROUP_TAG)?.let {
                    if (getCurrentPage(method) == 1) {
                        it.refreshView(list as MutableList<AlbumData>) { view, callBackData, actionClick ->
                            handleSelectAlbum(callBackData, actionClick)
                        }
                        return
                    } else {
                        it.loadMoreAlbum(list as MutableList<AlbumData>)
                        return
                    }
                }
            }
        }
    }

    /**
     * Handles requests that carry their own parameters in options. super runs for every method
     * after this when, including the ones handled here.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_XMPP_PUT_PIN_CONVERSATION_DETAIL" -> {
                val resp = result as CoreResponse
                // Only a success code changes anything; on failure the cached flags and the
                // buttons stay as they were.
                if (AppConstants.CodeActionActivityResult.API_SUCCESS.code == resp.code) {
                    val param = options as XmppRoomEdit
                    // A non-null field in the sent XmppRoomEdit marks which setting was changed,
                    // and each non-null field is applied on its own.
                    if (param.isMute != null) {
                        conversationData?.let {
                            // The new value is the flip of the cached flag, not the value that was
                            // sent: a cached 0 becomes 1, and any other value becomes 0. Example:
                            // isMute is 0, the user mutes, the request carries isMute = 1, success
                            // sets the cache to 1, and updateMuteLocal(1) stores and draws it.
                            it.isMute = if (it.isMute == 0) 1 else 0
                        }
                        conversationData?.let {
                            updateMuteLocal(it.isMute)
                        }
                    }
                    if (param.is_pin != null) {
                        conversationData?.let {
                            it.isPin = if (it.isPin == 0) 1 else 0
                        }
                        conversationData?.let {
                            updatePinLocal(it.isPin)
                        }
                    }
                    if (param.isHidden != null) {
                        conversationData?.let {
                            it.isHidden = if (it.isHidden == 0) 1 else 0
                        }
                        conversationData?.let {
                            updateHiddenLocal(it.isHidden)
                        }
                    }
                    // Rename and avatar are not written into conversationData. Only the header
                    // views are updated, from the values that were sent.
                    if (param.groupName != null) {

                        requireView().findViewById<AppCompatTextView>(R.id.tvSingleName)?.text =
                            param.groupName
                    }

                    if (param.groupAvatar != null) {
                        requireView().findViewById<CircleImageView>(R.id.civSingleAvatar)?.let {
                            it.loadAvatarThumb(param.groupAvatar, TypeImageSize.Value240.size)
                        }
                    }
                }
            }
        }
        super.vRefreshApiResponse(method, result, options)
    }

    /**
     * Maps the KEY_* codes to dialogs. For each toggle, both the dialog label and the value sent
     * come from the cached flag, so the request asks for the opposite of the current state.
     */
    private fun displayDialogByType(type: Int) {
        when (type) {
            KEY_UNMUTE -> {
                CustomDialogChat.showCustomDialog(
                    context,
                    resources.getString(
                        if (conversationData?.isMute == 1) R.string.lb_chat_unmute
                        else R.string.lb_text_mute
                    ),
                    null
                ) {
                    // A cached 1 sends 0, and anything else sends 1. Building XmppRoomEdit
                    // requires conversationData and its id to be present.
                    if (conversationData?.isMute == 1) {
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationData?.id!!,
                                isMute = 0
                            )
                        )
                    } else {
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationData?.id!!,
                                isMute = 1
                            )
                        )
                    }
                }
            }
            KEY_UNPIN -> {
                CustomDialogChat.showCustomDialog(
                    context,
                    resources.getString(
                        if (conversationData?.isPin == 1) R.string.lb_chat_unpin
                        else R.string.lb_text_pin
                    ),
                    null
                ) {
                    if (conversationData?.isPin == 1) {
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationData?.id!!,
                                is_pin = 0
                            )
                        )
                    } else {
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationData?.id!!,
                                is_pin = 1
                            )
                        )
                    }
                }
            }
            KEY_HIDE -> {
                CustomDialogChat.showCustomDialog(
                    context,
                    resources.getString(
                        if (conversationData?.isHidden == 1) R.string.lb_chat_unhide
                        else R.string.lb_chat_hide
                    ),
                    null
                ) {
                    if (conversationData?.isHidden == 1) {
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationData?.id!!,
                                isHidden = 0
                            )
                        )
                    } else {
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationData?.id!!,
                                isHidden = 1
                            )
                        )
                    }
                }
            }
            KEY_LEAVE -> {
                // Confirming sends the leave request with the room id, which is null if the detail
                // has not loaded.
                CustomDialogChat.showCustomDialog(context, getString(R.string.lb_text_leave), null) {
                    presenter.pPerformServerPostXmppLeave(conversationData?.id)
                }
            }
            KEY_NICKNAME -> {
                // The typed name goes straight into the edit request; the header changes only
                // after the server confirms it.
                CustomDialogChat.showCustomInputDialog(
                    requireContext(),
                    resources.getString(R.string.lb_group_name),
                    resources.getString(R.string.lb_create_group_desc_dialog)
                ) { groupName ->
                    presenter.pPerformServerPutEditConversation(
                        XmppRoomEdit(
                            conversationData?.id!!,
                            groupName = groupName
                        )
                    )
                }
            }
            KEY_AVATAR -> {
                // Opens the same chooser as the owner camera icon, ending in doingActionClick.
                displayDialogChooseImage { v, callBackData, actionClick ->
                    doingActionClick(
                        callBackData,
                        actionClick
                    )
                }
            }
        }
    }

    /**
     * Fills the header from data.to and draws each toggle from its flag. The loading layout stays
     * on screen until this runs.
     */
    private fun setView(data: Conversation) {
        setUserInfo(data.to?.avatar, data.to?.name,data.to?.userId)
        processStateMute(data.isMute)

        processStatePin(data.isPin)

        processStateHide(data.isHidden)


        // hideLayoutLoading
        requireView().findViewById<View>(R.id.layoutStateLoading)?.toGone()
    }

    /**
     * Active states show the action that undoes them: a muted room shows the unmute label with the
     * notification icon, and an unmuted room shows mute with the mute icon.
     */
    private fun stateActiveMute() {
        requireView().findViewById<CustomIconToolChat>(R.id.icUnMute)?.let {
            it.customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_notification_chat,
                resources.getString(R.string.lb_chat_unmute)
            )
        }
    }

    private fun stateUnActiveMute() {
        requireView().findViewById<CustomIconToolChat>(R.id.icUnMute)?.let {
            it.customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_mute_chat,
                resources.getString(R.string.lb_text_mute)
            )
        }
    }

    /**
     * Pin buttons use the blue background in both states; only the icon and the label change.
     */
    private fun stateActivePin() {
        requireView().findViewById<CustomIconToolChat>(R.id.icUnPin)?.let {
            it.customTool(
                R.drawable.bg_icon_blue,
                R.drawable.ic_unpin_chat,
                resources.getString(R.string.lb_chat_unpin)
            )
        }
    }

    private fun stateUnActivePin() {
        requireView().findViewById<CustomIconToolChat>(R.id.icUnPin)?.let {
            it.customTool(
                R.drawable.bg_icon_blue,
                R.drawable.ic_pin_chat,
                resources.getString(R.string.lb_text_pin)
            )
        }
    }

    /**
     * Hide follows the same pattern, using the shared tool background.
     */
    private fun stateActiveHidden() {
        requireView().findViewById<CustomIconToolChat>(R.id.icHide)?.let {
            it.customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_unhide_chat,
                getString(R.string.lb_chat_unhide)
            )
        }
    }

    private fun stateUnActiveHidden() {
        requireView().findViewById<CustomIconToolChat>(R.id.icHide)?.let {
            it.customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_hide_chat,
                getString(R.string.lb_chat_hide)
            )
        }
    }

    /**
     * Any value other than TRUE draws the inactive state; the same rule holds for mute and pin
     * below.
     */
    private fun processStateHide(hide: Int) {
        if (hide == ConstantsValue.BooleanValue.TRUE.value) {
            stateActiveHidden()
        } else {
            stateUnActiveHidden()
        }
    }

    private fun processStateMute(mute: Int) {
        if (mute == ConstantsValue.BooleanValue.TRUE.value) {
            stateActiveMute()

        } else {
            stateUnActiveMute()

        }
    }

    private fun processStatePin(pin: Int) {

        if (pin == ConstantsValue.BooleanValue.TRUE.value) {
            stateActivePin()

        } else {
            stateUnActivePin()

        }
    }

    /**
     * The avatar loads at the Value240 thumbnail size, the same size used when a new group avatar
     * is confirmed.
     */
    private fun setUserInfo(avatar: String?, name: String?,userId:String?) {
        requireView().findViewById<CircleImageView>(R.id.civSingleAvatar)?.let {
            it.loadAvatarThumb(avatar, TypeImageSize.Value240.size)
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvSingleName)?.let {
            it.text = name
        }

    }

    /**
     * The button is redrawn and the cache set before the store is touched. Hiding only updates the
     * hidden flag in ConvRealmDb, while unhiding writes the whole conversation back.
     */
    private fun updateHiddenLocal(newData: Int) {
        processStateHide(newData)

        conversationData?.isHidden = newData
        conversationData?.let {
            if (newData == ConstantsValue.BooleanValue.TRUE.value) {
                ConvRealmDb.updateConversationHidden(it.id!!, newData)
            } else {
                // When the cached room has no last message, its activity status and last message
                // are fetched first over the live XMPP connection for to.jid, so the record
                // written back carries them. to and its jid must be non-null at this point.
                if (it.lastMessage == null) {
                    it.to?.activityStatus =
                        SnapXmppUtilExt.getUserActivityStatus(
                            SnapleXmppConnection.connection,
                            SnapbleXmppUtil.createSmackJid(it.to!!.jid)
                        )
                    it.lastMessage =
                        SnapXmppUtilExt.getUserLastMessage(
                            SnapleXmppConnection.connection,
                            SnapbleXmppUtil.createSmackJid(it.to!!.jid)
                        )
                }

                ConvRealmDb.insertOrUpdateConversation(it)
            }
        }
    }

    /**
     * Pinning and unpinning go through separate ChatUtils calls keyed by the room id.
     */
    private fun updatePinLocal(newData: Int) {
        processStatePin(newData)

        conversationData?.isPin = newData
        conversationData?.let {
            if (newData == ConstantsValue.BooleanValue.TRUE.value) {
                ChatUtils.updatePinConversation(it.id!!)
            } else {
                ChatUtils.updateUnPinConversation(it.id!!)
            }
        }
    }

    /**
     * Unlike hide and pin, the store is written before the button and the cache are updated.
     */
    private fun updateMuteLocal(newData: Int) {
        conversationData?.let {
            ChatUtils.updateMuteConversation(it.id!!, newData)
        }
        processStateMute(newData)

        conversationData?.isMute = newData
    }

    /** Lets DoingActionClick fall back to the base fragment's handling. */
    internal fun superDoingActionClick(data: CallBackData?, actionClick: ActionClick?) =
        super.doingActionClick(data, actionClick)

    /**
     * Every action runs inside defaultDelayAction. Album and library picks are handled here;
     * everything else, including remove photo, tab actions and multi-link sheet clicks, goes to
     * the base fragment.
     */
    override fun doingActionClick(data: CallBackData?, actionClick: ActionClick?) {
        defaultDelayAction {
            when (actionClick) {
                ActionClick.ACTION_MY_PROFILE_CHOOSE_ALBUM -> openSelectAlbum()
                ActionClick.ACTION_MY_PROFILE_CHOOSE_LIBRARY -> checkPermission()
                else -> super.doingActionClick(data, actionClick)
            }
        }
    }

    //region==================================openAlbum=======================================
    internal fun openSelectAlbum() {
        // Any album list overlay already present is removed first, so at most one exists. The new
        // one fills containerAll.
        val identified = ALBUM_GROUP_TAG
        requireView().findViewById<ConstraintLayout>(R.id.containerAll)
            .findViewWithTag<CustomAlbumSelect>(identified)?.let {
                requireView().findViewById<ConstraintLayout>(R.id.containerAll).removeView(it)
            }
        val customAlbumSelect = CustomAlbumSelect(context!!)
        customAlbumSelect.tag = identified
        customAlbumSelect.layoutParams =
            ViewExt.fullScreenConstraintParam(requireView().findViewById<ConstraintLayout>(R.id.containerAll))
        requireView().findViewById<ConstraintLayout>(R.id.containerAll).addView(customAlbumSelect)
        // slideUpVisible receives ACTION_END_TRANSITION_ALBUM along with the callback.
        // handleSelectAlbum answers that action by requesting page 1, so the list loads through
        // the transition callback rather than here.
        slideUpVisible(
            customAlbumSelect,
            requireView().findViewById<ConstraintLayout>(R.id.containerAll),
            ActionClick.ACTION_END_TRANSITION_ALBUM
        ) { view, callBackData, actionClick ->
            handleSelectAlbum(callBackData, actionClick)

        }
    }

    /**
     * Applies the same replace-then-add step to the album images overlay, which is added above the
     * album list. Its action, ACTION_END_TRANSITION_ALBUM_IMAGE, falls into handleSelectAlbum's
     * empty else, because the images were already requested when the album was clicked.
     */
    private fun openSelectAlbumDetail() {
        val identified = ALBUM_DETAIL_TAG
        requireView().findViewById<ConstraintLayout>(R.id.containerAll)
            .findViewWithTag<CustomAlbumImageSelect>(identified)?.let {
                requireView().findViewById<ConstraintLayout>(R.id.containerAll).removeView(it)
            }
        val customAlbumSelect = CustomAlbumImageSelect(context!!)
        customAlbumSelect.tag = identified
        customAlbumSelect.layoutParams =
            ViewExt.fullScreenConstraintParam(requireView().findViewById<ConstraintLayout>(R.id.containerAll))
        requireView().findViewById<ConstraintLayout>(R.id.containerAll).addView(customAlbumSelect)
        slideUpVisible(
            customAlbumSelect,
            requireView().findViewById<ConstraintLayout>(R.id.containerAll),
            ActionClick.ACTION_END_TRANSITION_ALBUM_IMAGE
        ) { view, callBackData, actionClick ->
            handleSelectAlbum(callBackData, actionClick)
        }
    }

    /**
     * Routes actions from both album overlays. Page numbers for load-more come from
     * validRequestLoadmore, keyed by the same endpoint names that vRefreshGeneralData passes to
     * getCurrentPage.
     */
    private fun handleSelectAlbum(callBackData: CallBackData?, actionClick: ActionClick?) {
        Log.d(DetailGroupChatFragment.TAG, "handleSelectAlbum :: $actionClick")
        when (actionClick) {
            ActionClick.ACTION_END_TRANSITION_ALBUM -> {
                presenter.pPerformServerGetAlbumMini(MyProfileRequestParam(1))
            }
            ActionClick.ACTION_CHOOSE_ALBUM_CLICK -> {
                (callBackData?.data as? AlbumData)?.uuid.let {
                    // The uuid and name are stored before the request, so getAlbumID and
                    // getAlbumName read the new album, and the name is read back when page 1
                    // arrives. Because let is used without ?., a null is stored as well.
                    updateCurrentData(
                        KEY_GET_CURRENT_SELECT_ALBUM, it
                    )
                }
                (callBackData?.data as? AlbumData)?.name.let {
                    updateCurrentData(
                        KEY_GET_CURRENT_SELECT_NAME, it
                    )
                }
                presenter.pPerformServerGetAlbumDetailFilter(
                    AlbumRequestParam(
                        getAlbumID(),
                        ConstantsValue.FileType.IMAGE.value,
                        1
                    )
                )
                openSelectAlbumDetail()
            }
            // Cancel on the album list closes both layers. Cancel on the images closes only the
            // images, leaving the list open to pick another album.
            ActionClick.ACTION_CHOOSE_ALBUM_CANCEL -> {
                closeSelectAlbumGroup()
                closeSelectAlbumDetail()
            }
            ActionClick.ACTION_CHOOSE_ALBUM_IMAGE_CANCEL -> {
                closeSelectAlbumDetail()
            }
            ActionClick.ACTION_CHOOSE_ALBUM_LOAD_MORE -> {
                validRequestLoadmore("ENDPOINT_SERVER_GET_MY_ALBUM") {
                    presenter.pPerformServerGetAlbumMini(
                        MyProfileRequestParam(it)
                    )
                }
            }
            ActionClick.ACTION_CHOOSE_ALBUM_DETAIL_LOAD_MORE -> {
                validRequestLoadmore("ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER") {
                    presenter.pPerformServerGetAlbumDetailFilter(
                        AlbumRequestParam(
                            getAlbumID(),
                            ConstantsValue.FileType.IMAGE.value,
                            it
                        )
                    )
                }
            }
            ActionClick.ACTION_CHOOSE_ALBUM_IMAGE_CLICK -> {
                // An album image's path goes straight into the avatar edit request without
                // pServerUploadFileMedia, and both overlays close afterwards.
                val item = callBackData?.data as MediaData
                handleChangeAvatar(picture = item.path?.path)
                closeSelectAlbumDetail()
                closeSelectAlbumGroup()
            }
            else -> {}
        }
    }

    /**
     * Returns whether an overlay was closed, which lets closeBeforeExit stop after one layer. The
     * overlay is slid out and removed in the same step.
     */
    private fun closeSelectAlbumDetail(): Boolean {
        val identified = ALBUM_DETAIL_TAG
        requireView().findViewById<ConstraintLayout>(R.id.containerAll)
            .findViewWithTag<CustomAlbumImageSelect>(identified)?.let {
                slideUpInVisible(it, requireView().findViewById(R.id.containerAll))
                requireView().findViewById<ConstraintLayout>(R.id.containerAll).removeView(it)
                return true
            }

        return false
    }

    /**
     * Does the same for the album list, returning false when none is open.
     */
    private fun closeSelectAlbumGroup(): Boolean {
        val identified = ALBUM_GROUP_TAG
        requireView().findViewById<ConstraintLayout>(R.id.containerAll)
            .findViewWithTag<CustomAlbumSelect>(identified)?.let {
                slideUpInVisible(it, requireView().findViewById(R.id.containerAll))
                requireView().findViewById<ConstraintLayout>(R.id.containerAll).removeView(it)
                return true
            }

        return false
    }

    //endregion

    //region=============================openLocalImage========================================
    private fun closeSelectImage(): Boolean {
        // The local picker is reset before it is slid out and removed; returns false when none is
        // open.
        val identified = LOCAL_MEDIA_TAG
        val tag = requireView().findViewById<ConstraintLayout>(R.id.containerAll)
            .findViewWithTag<NewCustomViewSelectLocalMedia>(identified)
        if (tag == null) return false
        else {
            tag.resetAll()
            slideUpInVisible(tag, requireView().findViewById(R.id.containerAll))
            requireView().findViewById<ConstraintLayout>(R.id.containerAll).removeView(
                tag
            )
            return true
        }
    }

    internal fun checkPermission() {
        // Asks for both storage permissions. The picker opens only when they are granted, a
        // decline does nothing, and a permanent denial shows the settings dialog.
        askPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            openSelectLocalImage()
        }.onDeclined { }.runtimePermission
            .onForeverDenied { result ->
                Log.v("FrgMyProfile", "Permission Deny onForeverDenied")
                vOnOpenSettingDialog(result)
            }


    }

    private fun openSelectLocalImage() {
        // Replaces any open local picker, then sets up the new one for a single image.
        val identified = LOCAL_MEDIA_TAG
        requireView().findViewById<ConstraintLayout>(R.id.containerAll)
            ?.findViewWithTag<NewCustomViewSelectLocalMedia>(identified)?.let {
                requireView().findViewById<ConstraintLayout>(R.id.containerAll)?.removeView(it)
            }
        val customView =
            NewCustomViewSelectLocalMedia(
                context!!
            )
        customView.tag = identified
        customView.layoutParams =
            ViewExt.fullScreenConstraintParam(requireView().findViewById<ConstraintLayout>(R.id.containerAll))
        requireView().findViewById<ConstraintLayout>(R.id.containerAll)?.addView(customView)
        slideUpVisible(
            customView,
            requireView().findViewById(R.id.containerAll),
            ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION
        ) { view, callBackData, actionClick ->
            handleActionForLocalSelectImage(customView, callBackData, actionClick)
        }
        customView.setSingle(true)
        customView.setSelectType(ConstantsValue.MediaSelectType.IMAGE)
        // The media list loads in the fragment's lifecycleScope. Both this callback and the
        // transition callback pass customView to the same handler, so the handler can refresh the
        // picker.
        customView.initMediaLocalView(
            lifecycleScope
        ) { v, callBackData, actionClick ->
            handleActionForLocalSelectImage(customView, callBackData, actionClick)
        }
    }

    private fun handleActionForLocalSelectImage(
        v: View?,
        callBackData: CallBackData?,
        actionClick: ActionClick?
    ) {
        Log.d(DetailGroupChatFragment.TAG, "doingActionClick :: $actionClick")
        when (actionClick) {
            // For the end-of-transition action, v is the picker itself, and its groups are
            // refreshed.
            ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION -> {
                (v as? NewCustomViewSelectLocalMedia)?.refreshGroup()
            }
            ActionClick.ON_CLICK_BACK -> {
                closeSelectImage()
            }
            // A local pick closes the picker and uploads the file. The upload answer arrives as
            // ENDPOINT_SERVER_UPLOAD_MEDIA, and its String result becomes the new groupAvatar.
            ActionClick.REQUEST_LOCAL_MEDIA_SINGLE_SELECT -> {
                val item = callBackData?.data as LocalMediaData
                closeSelectImage()
                handleUploadGroupAvatar(picture = item.path)
            }
            ActionClick.ACTION_OPEN_CAMERA -> {
                closeSelectImage()
                // The picker is closed first, and the upload type is recorded before the camera
                // opens.
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.PHOTO_AVATAR_GROUP)
                vOpenCameraForUploadImageUser(DetailGroupChatFragment.TAG)
            }
            else -> {
            }
        }
    }
    //endregion

    private fun handleUploadGroupAvatar(picture: String) {
        // The same path is passed both as the File and as the second argument.
        presenter.pServerUploadFileMedia(context!!, File(picture), picture)
    }

    private fun handleChangeAvatar(picture: String?) {
        // Sends only groupAvatar. On success, vRefreshApiResponse reloads civSingleAvatar from the
        // value that was sent, not from the server reply.
        presenter.pPerformServerPutEditConversation(
            XmppRoomEdit(
                conversationData?.id!!,
                groupAvatar = picture
            )
        )
    }

    private fun initTabView() {
        // Builds seven tabs, each with a key, a label and optionally the content types it gathers;
        // toyou and links give no type list. The last tab gathers the event, challenge, promotion,
        // partner and post types.
        val tabData = arrayListOf<TabData>().apply {
            add(
                TabData(
                    "snapble/media",
                    resources.getString(R.string.lb_media),
                    arrayOf("snapble/photos", "snapble/video", "snapble/audio")
                )
            )
            add(
                TabData(
                    "snapble/toyou",
                    resources.getString(R.string.lb_to_you)
                )
            )
            add(
                TabData(
                    "snapble/links",
                    resources.getString(R.string.lb_links)
                )
            )
            add(
                TabData(
                    "snapble/files",
                    resources.getString(R.string.lb_files),
                    arrayOf("snapble/file")
                )
            )
            add(
                TabData(
                    "snapble/contacts",
                    resources.getString(R.string.lb_contact),
                    arrayOf("snapble/contact")
                )
            )
            add(
                TabData(
                    "snapble/location",
                    resources.getString(R.string.lb_location),
                    arrayOf("snapble/location")
                )
            )
            add(
                TabData(
                    "snapble/snapble",
                    resources.getString(R.string.lb_snapble),
                    arrayOf(
                        "snapble/event",
                        "snapble/challenge",
                        "snapble/promotion",
                        "snapble/partner",
                        XmppConstant.ContentType.TYPE_POST
                    )
                )
            )
        }
        // Clicks inside the tab pages come back through doingActionClick.
        val adapter = TabViewPagerAdapter(tabData, childFragmentManager) { view, callBackData, actionClick ->
            doingActionClick(callBackData, actionClick)
        }
        requireView().findViewById<ViewPager>(R.id.pagerGroupSetting)?.let {
            it.adapter = adapter
        }
        val mTabLayout =
            requireView().findViewById<TabLayout>(R.id.tabGroupSetting)
        // With autoRefresh set to true, the TabLayout rebuilds its tabs when the pager's adapter
        // content changes.
        mTabLayout.setupWithViewPager(
            requireView().findViewById(R.id.pagerGroupSetting),
            true
        )
    }

    internal fun openWebView(content: String?) {
        // Nothing happens when the content is null or empty, or when the extracted link list is
        // null or empty.
        if (content.isNullOrEmpty()) return
        val urls = CommonUtils.extractLinks(content)
        urls?.let { links ->
            if (links.isEmpty()) return
            // Two or more links open the chooser sheet, and exactly one opens a full-screen web
            // view. Example: text with one URL opens it directly, while text with two URLs lists
            // both in the sheet.
            if (links.size >= 2) {
                showMultiLinkDialog(links)
            } else
                defaultDelayAction {
                    context?.let {
                        val customWebView = CustomWebView(it)
                        // The fixed id lets closeWebView find the web view with findViewById
                        // instead of a tag. Its own close callback removes it from containerAll.
                        customWebView.id = R.id.custom_web_view
                        customWebView.layoutParams =
                            ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                            )
                        customWebView.initWebView(links[0])
                        requireView().findViewById<ConstraintLayout>(R.id.containerAll)
                            ?.addView(customWebView)
                        customWebView.onClose {
                            requireView().findViewById<ConstraintLayout>(R.id.containerAll)
                                ?.removeView(customWebView)
                        }
                    }

                }
        }
    }

    /**
     * Looks up a single web view by that id and returns true when one was removed.
     */
    private fun closeWebView(): Boolean {
        val customSocialWeb =
            requireView().findViewById<ConstraintLayout>(R.id.containerAll)
                ?.findViewById<CustomWebView>(R.id.custom_web_view)
        customSocialWeb?.let {
            requireView().findViewById<ConstraintLayout>(R.id.containerAll)?.removeView(it)
            return true
        }
        return false
    }

    /**
     * Closes only the topmost layer per call, in this order: album images, web view, local picker,
     * album list. It leaves the screen only when none is open, and album images are checked before
     * the album list because they are added above it.
     */
    fun closeBeforeExit() {

        if (closeSelectAlbumDetail()) {
            return
        }
        if (closeWebView()) {
            return
        }
        if (closeSelectImage()) {
            return
        }
        if (closeSelectAlbumGroup()) {
            return
        }
        vOnClickedBack()
    }

    private fun showMultiLinkDialog(links: List<String>) {
        DialogMultiLinkBottomSheet(links) { view, callBackData, actionClick ->
            doingActionClick(callBackData, actionClick)
        }.also {
            it.show(childFragmentManager, "DialogMultiLinkBottomSheet")
        }
    }

    companion object {
        /**
         * Returned by getTagFragment and used as the prefix of every tag and key below.
         */
        const val TAG: String = "SettingGroupChatFragment"
        /**
         * These are the codes displayDialogByType switches on.
         */
        const val KEY_UNMUTE = 2
        const val KEY_UNPIN = 3
        const val KEY_HIDE = 4
        const val KEY_LEAVE = 5
        const val KEY_NICKNAME = 6
        const val KEY_AVATAR = 7
        /**
         * Creates the fragment with no arguments, so initData finds mucId null and isOwner false
         * unless arguments are set afterwards.
         */
        fun newInstance() = SettingGroupChatFragment()

        // View tags are matched by identity, so the builders themselves are used as tags
        private val ALBUM_GROUP_TAG =
            StringBuilder().append(TAG).append("_").append("ALBUM_GROUP_TAG")
        private val ALBUM_DETAIL_TAG =
            StringBuilder().append(TAG).append("_").append("ALBUM_DETAIL_TAG")
        private val LOCAL_MEDIA_TAG =
            StringBuilder().append(TAG).append("_").append("LOCAL_MEDIA_TAG")
        /**
         * Unlike the view tags, these keys are Strings. They name the entries read by
         * getCurrentLocalData and written by updateCurrentData.
         */
        private val KEY_GET_CURRENT_SELECT_ALBUM =
            StringBuilder().append(TAG).append("_")
                .append("KEY_GET_CURRENT_SELECT_ALBUM").toString()
        private val KEY_GET_CURRENT_SELECT_NAME =
            StringBuilder().append(TAG).append("_")
                .append("KEY_GET_CURRENT_SELECT_NAME").toString()
    }
}
