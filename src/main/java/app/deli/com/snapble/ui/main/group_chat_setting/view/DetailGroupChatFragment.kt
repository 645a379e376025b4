/*
 * Shows the settings screen for one group chat and sends each user action on it to the presenter.
 * The group id comes from the fragment arguments into the local data store. initApi then asks the
 * presenter for the group's settings, and the response is cached under its endpoint name before
 * initView builds the menu, header and mute, pin and hide icons from it. Later server replies
 * arrive through vRefreshApiResponse, vRefreshGeneralData and vOnCallApiSuccess, chosen by
 * endpoint name, and update the view or the cached GroupDetailChat. Changing the avatar starts
 * with a choice dialog, then uses either a local image picker or album panels that are added to
 * the root ConstraintLayout and found again by tag.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

import android.Manifest
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.album.CustomAlbumImageSelect
import app.deli.com.snapble.ui.custom.album.CustomAlbumSelect
import app.deli.com.snapble.ui.custom.new_local_media.NewCustomViewSelectLocalMedia
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.data.param.ShareDataRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.group_chat_setting.adapter.DetailGroupChatAdapter
import app.deli.com.snapble.ui.main.group_chat_setting.contract.IDetailGroupChatContract
import app.deli.com.snapble.ui.main.group_chat_setting.custom.CustomDetailGroupChat
import app.deli.com.snapble.ui.main.group_chat_setting.custom.SizeDetailGroupImage
import app.deli.com.snapble.ui.main.group_chat_setting.data.ItemListDetailGroupChatData
import app.deli.com.snapble.ui.main.group_chat_setting.data.TypeGroupChatMenu
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.DetailGroupName
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChat
import app.deli.com.snapble.ui.main.group_chat_setting.presenter.DetailGroupChatPresenter
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconToolChat
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

/**
 * Acts as the view side of DetailGroupChatPresenter. It attaches itself in initPresenter and
 * detaches in removePresenter, and between those calls it reads most of its state from the
 * CoreFragment local data store rather than from fields.
 */
class DetailGroupChatFragment : CoreFragment(), IDetailGroupChatView {
    /**
     * Injected; onAttach in initPresenter and onDetach in removePresenter mark the period in which
     * presenter calls can reach this view.
     */
    @Inject
    lateinit var presenter: DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>
    /**
     * Assigned only in initView, so it stays uninitialised until the group settings response has
     * arrived.
     */
    private lateinit var adapterGroupMenu: DetailGroupChatAdapter
    /**
     * Backing list for the menu adapter; initView clears and refills it on each settings response,
     * so the rows reflect only the latest role and member count.
     */
    private val listGroupMenu: MutableList<ItemListDetailGroupChatData> = ArrayList()

    companion object {
        // Base for the panel tags and local-data keys below, and passed to the camera opener for
        // the avatar photo.
        val TAG: String = DetailGroupChatFragment::class.java.simpleName
        // Local-data key under which initView stores the uuid of the user carried on the group
        // settings response.
        val KEY_ID_ADMIN_GROUP = "KEY_ID_ADMIN_GROUP"

        fun newInstance(): DetailGroupChatFragment {
            return DetailGroupChatFragment()
        }

        // Positions that the four tool icons pass to showCustomToolDialog; they only select a
        // dialog and are not sent to the server.
        private const val KEY_UNMUTE = 0
        private const val KEY_UNPIN = 1
        private const val KEY_HIDE = 2
        private const val KEY_DELETE = 3

        // The tags are StringBuilder instances, whose equals compares identity, so findViewWithTag
        // finds a panel only because the same instance is both set as its tag and searched for.
        private val ALBUM_GROUP_TAG = StringBuilder().append(TAG).append("_").append("ALBUM_GROUP_TAG")
        private val ALBUM_DETAIL_TAG = StringBuilder().append(TAG).append("_").append("ALBUM_DETAIL_TAG")
        private val LOCAL_MEDIA_TAG = StringBuilder().append(TAG).append("_").append("LOCAL_MEDIA_TAG")

        // Prefixing with TAG keeps the selected album id and name apart from other keys, such as
        // KEY_GROUP_ID, in the local data store.
        private val KEY_GET_CURRENT_SELECT_ALBUM = TAG + "_KEY_GET_CURRENT_SELECT_ALBUM"
        private val KEY_GET_CURRENT_SELECT_NAME = TAG + "_KEY_GET_CURRENT_SELECT_NAME"
    }

    /**
     * Copies the group id argument into local data; with no arguments nothing is stored and
     * initApi later skips the settings request.
     */
    override fun getPassData() {
        arguments?.run {
            this@DetailGroupChatFragment.updateCurrentData(
                AppConstants.KeyPassData.KEY_GROUP_ID.name,
                getString(AppConstants.KeyPassData.KEY_GROUP_ID.name)
            )
        }
    }
    /**
     * Drops the stored group id, so getGroupId returns null afterwards.
     */
    override fun clearData() {
        this@DetailGroupChatFragment.removeCurrentData(AppConstants.KeyPassData.KEY_GROUP_ID.name)
    }

    /**
     * Returns an empty string when no album has been chosen or the stored value is not a String;
     * the album detail requests pass this value on unchanged.
     */
    private fun getAlbumID(): String {
        return getCurrentLocalData(KEY_GET_CURRENT_SELECT_ALBUM) as? String ?: ""
    }
    private fun getAlbumName(): String {
        return getCurrentLocalData(KEY_GET_CURRENT_SELECT_NAME) as? String ?: ""
    }
    /**
     * Null until getPassData has stored an id; each server call below that needs the group is
     * skipped while this is null.
     */
    internal fun getGroupId(): String? {
        return getCurrentLocalData(AppConstants.KeyPassData.KEY_GROUP_ID.name) as? String
    }

    /**
     * Reads the settings object that vRefreshApiResponse caches under the endpoint name; null
     * before that response arrives or when the stored value has another type.
     */
    private fun getGroupDetailChatData(): GroupDetailChat? {
        val data = getCurrentLocalData("ENDPOINT_SERVER_GET_GROUP_CHAT_SETTING") as? GroupDetailChat
        return if (data == null) null else data
    }

    override fun getTagFragment(): String = TAG

    /**
     * Both share overrides call the CoreFragment implementation explicitly through
     * super<CoreFragment>.
     */
    override fun shareExternalPost() {
        super<CoreFragment>.shareExternalPost()
    }

    override fun shareInternalPost() {
        super<CoreFragment>.shareInternalPost()
    }

    override fun getInflateView(): Int = R.layout.layout_detail_group_chat_fragment
    override fun refreshLayout() {}
    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {
        hideBottom()
    }

    /**
     * Requests the group's settings only when a group id was passed; the answer comes back through
     * vRefreshApiResponse under ENDPOINT_SERVER_GET_GROUP_CHAT_SETTING.
     */
    override suspend fun initApi() {
        getGroupId()?.run {
            presenter.pServerGetGroupChatSetting(SingleChatRequest.SingleChatParam(groupId = this))
        }
    }

    override fun initMenuTop() {

    }

    /**
     * Each tool icon opens a confirmation dialog chosen by its position constant; the lookups use
     * safe calls, so a layout that lacks one of these views simply leaves it without a listener.
     */
    override fun initListener() {
        requireView().findViewById<CustomIconChat>(R.id.icBack)?.setOnClickListener {
            vOnClickedBack()
        }

        requireView().findViewById<CustomIconToolChat>(R.id.icUnMute)?.setOnClickListener {
            showCustomToolDialog(KEY_UNMUTE)
        }

        requireView().findViewById<CustomIconToolChat>(R.id.icUnPin)?.setOnClickListener {
            showCustomToolDialog(KEY_UNPIN)
        }

        requireView().findViewById<CustomIconToolChat>(R.id.icHide)?.setOnClickListener {
            showCustomToolDialog(KEY_HIDE)
        }
        requireView().findViewById<CustomIconToolChat>(R.id.icDelete)?.setOnClickListener {
            showCustomToolDialog(KEY_DELETE)
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvGroupName)?.setOnClickListener {

        }
    }

    override fun initShrinkClick() {}

    /**
     * Runs inside defaultDelayAction. Any action other than the three avatar choices goes to
     * DoingActionClickAction, together with this fragment and a lambda that reaches CoreFragment's
     * own doingActionClick.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            // Avatar dialog choices are handled here, the menus by DoingActionClickAction
            when (action) {
                ActionClick.ACTION_MY_PROFILE_REMOVE_PHOTO -> handleRemoveGroupAvatar()
                ActionClick.ACTION_MY_PROFILE_CHOOSE_ALBUM -> openSelectAlbum()
                ActionClick.ACTION_MY_PROFILE_CHOOSE_LIBRARY -> checkPermission()
                else -> DoingActionClickAction(callback, action, this) { cb, a -> super.doingActionClick(cb, a) }.invoke()
            }
        }
    }

    /**
     * Does nothing until the settings response is cached; after that it shares the group's name
     * and uuid, with the two middle fields of ShareProfileParam left null.
     */
    internal fun actionShareGroup(){
        validMainActivity { ia ->
            getGroupDetailChatData()?.run {
                ia.shareGroupExternal(
                    ShareDataRequest.ShareProfileParam(
                        name,
                        null,
                        null,
                        uuid
                    )
                )
            }
        }
    }
    /**
     * Two-argument replies are sent to a branch by endpoint name; a result of the wrong type for
     * its branch is ignored by the safe casts.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_GROUP_CHAT_SETTING" -> {
                (result as? GroupDetailChat)?.run {
                    // Caching must come before initView, because initView and each later dialog
                    // read the group data back from this store.
                    updateCurrentData(
                        method,
                        this
                    )
                    // When the settings carry no user uuid, initView is not called, so the menu
                    // stays empty and the loading layout stays visible.
                    user?.uuid?.run {
                        initView(this)
                    }
                }
            }
            "ENDPOINT_SERVER_POST_UNMUTE_CONVERSATION" -> {
                (result as? Int)
                    ?.takeIf { it == AppConstants.CodeActionActivityResult.API_SUCCESS.code }
                    ?.run {

                    }
            }

            "ENDPOINT_SERVER_POST_UNPIN_CONVERSATION" -> {
                (result as? Int)
                    ?.takeIf { it == AppConstants.CodeActionActivityResult.API_SUCCESS.code }
                    ?.run {

                    }
            }

            "ENDPOINT_SERVER_POST_PIN_CONVERSATION" -> {
                (result as? Int)
                    ?.takeIf { it == AppConstants.CodeActionActivityResult.API_SUCCESS.code }
                    ?.run {

                    }
            }

            "ENDPOINT_SERVER_POST_MUTE_CONVERSATION" -> {
                (result as? Int)
                    ?.takeIf { it == AppConstants.CodeActionActivityResult.API_SUCCESS.code }
                    ?.run {

                    }
            }


            "ENDPOINT_SERVER_PUT_CHANGE_GROUP_NAME" -> {
                (result as? DetailGroupName)?.run {
                    // Shows the name the server returns after the rename dialog in
                    // showCustomMenuByPosition.
                    requireView().findViewById<AppCompatTextView>(R.id.tvGroupName)?.text = this.name
                }
            }

            "ENDPOINT_SERVER_PUT_CHANGE_GROUP_AVATAR" -> {
                (result as? DetailGroupName)?.run {
                    // Server reply to an avatar change, whether the change came from an upload, an
                    // album image or a removal.
                    handleUpdateLocalAvatar(this)
                }
            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                // The upload reply is expected as a String and is sent on as the new avatar value;
                // a result that is not a String becomes null.
                handleChangeAvatar(result as? String)
            }
        }
    }

    /**
     * In the muted state the icon offers the opposite action, showing the notification glyph with
     * the unmute label.
     */
    private fun stateActiveMute(){
        requireView().findViewById<CustomIconToolChat>(R.id.icUnMute)?.run {
            customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_notification_chat,
                this@DetailGroupChatFragment.resources.getString(R.string.lb_chat_unmute)
            )
        }
    }
    /**
     * Not muted: the icon offers muting with the mute glyph.
     */
    private fun stateUnActiveMute(){
        requireView().findViewById<CustomIconToolChat>(R.id.icUnMute)?.run {
            customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_mute_chat,
                this@DetailGroupChatFragment.resources.getString(R.string.lb_text_mute)
            )
        }
    }

    /**
     * Pinned: blue background with the unpin glyph and label.
     */
    private fun stateActivePin(){
        requireView().findViewById<CustomIconToolChat>(R.id.icUnPin)?.run {
            customTool(
                R.drawable.bg_icon_blue,
                R.drawable.ic_unpin_chat,
                this@DetailGroupChatFragment.resources.getString(R.string.lb_chat_unpin)
            )
        }
    }
    /**
     * Not pinned: the same blue background, offering to pin.
     */
    private fun stateUnActivePin(){
        requireView().findViewById<CustomIconToolChat>(R.id.icUnPin)?.run {
            customTool(
                R.drawable.bg_icon_blue,
                R.drawable.ic_pin_chat,
                this@DetailGroupChatFragment.resources.getString(R.string.lb_text_pin)
            )
        }
    }

    /**
     * Hidden: the icon offers to unhide.
     */
    private fun stateActiveHidden(){
        requireView().findViewById<CustomIconToolChat>(R.id.icHide)?.run {
            customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_unhide_chat,
                getString(R.string.lb_chat_unhide)
            )
        }
    }

    /**
     * Not hidden: the icon offers to hide.
     */
    private fun stateUnActiveHidden(){
        requireView().findViewById<CustomIconToolChat>(R.id.icHide)?.run {
            customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_hide_chat,
                getString(R.string.lb_chat_hide)
            )
        }
    }

    /**
     * Only the value 1 counts as hidden; 0 or any other number, for example 2, shows the
     * not-hidden state. Mute and pin below follow the same rule.
     */
    private fun processStateHide(hide: Int) {
        if (hide == 1)
            stateActiveHidden()
        else
            stateUnActiveHidden()
    }

    private fun processStateMute(mute: Int) {
        if (mute == 1)
            stateActiveMute()
        else
            stateUnActiveMute()
    }

    private fun processStatePin(pin: Int) {
        if (pin == 1)
            stateActivePin()
        else
            stateUnActivePin()
    }

    /**
     * Paged list replies for the two album panels; if the matching panel is not attached, the page
     * is dropped.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        Log.d(TAG, method)
        when (method) {

            "ENDPOINT_SERVER_GET_MY_ALBUM" -> {
                val album = requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).findViewWithTag(ALBUM_GROUP_TAG) as? CustomAlbumSelect
                album?.run {
                    // Page 1 replaces the panel's content and rebinds its click callback to
                    // handleSelectAlbum; any later page is appended, so page 3 of the albums goes
                    // to loadMoreAlbum.
                    if (getCurrentPage("ENDPOINT_SERVER_GET_MY_ALBUM")==1){
                        refreshView(list as MutableList<AlbumData>) { _, callback, action -> handleSelectAlbum(callback, action) }
                    }else{
                        loadMoreAlbum(list as MutableList<AlbumData>)
                    }
                }
            }
            "ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER" -> {
                val album = requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).findViewWithTag(ALBUM_DETAIL_TAG) as? CustomAlbumImageSelect
                album?.run {
                    if (getCurrentPage("ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER")==1){
                        // The header of the detail panel uses the album name stored when the album
                        // was clicked.
                        refreshView(getAlbumName(), list as MutableList<MediaData>) { _, callback, action -> handleSelectAlbum(callback, action) }
                    }else{
                        loadMoreAlbumDetail(list as MutableList<MediaData>)
                    }
                }
            }
        }
    }

    /**
     * Builds the menu, header and tool icons from the cached settings. userId is the uuid of the
     * user on the settings response, and comparing it with the current user decides between the
     * admin menu and the member menu.
     */
    private fun initView(userId: String) {
        adapterGroupMenu = DetailGroupChatAdapter(listGroupMenu
        ) { _, callback, action -> doingActionClick(callback, action) }

        requireView().findViewById<RecyclerView>(R.id.rvMenu)?.apply {
            setRecycledViewPool(this.recycledViewPool)
            // Disabling the item animator removes change animations when the list is refilled on a
            // later settings response.
            this.itemAnimator = null
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = adapterGroupMenu
        }
        getGroupDetailChatData()?.run {
            // Stored before the role check, so it is set for admins and members alike.
            updateCurrentData(KEY_ID_ADMIN_GROUP, userId)
            if (userId == AppConstants.currentUserUUID) {
                // Clearing first means a repeated settings response replaces the rows instead of
                // adding a second copy.
                listGroupMenu.clear()
                if (listGroupMenu.isEmpty()) {
                    with(listGroupMenu) {
                        // Admin menu: name, avatar, members, invite, an optional leave row, and
                        // delete. With num_member 1 there are five rows and no Leave row; with
                        // num_member 4 there are six.
                        add(
                            ItemListDetailGroupChatData.ItemAdmin(
                                TypeGroupChatMenu.GROUP_NAME
                            )
                        )

                        add(
                            ItemListDetailGroupChatData.ItemAdmin(
                                TypeGroupChatMenu.GROUP_AVATAR
                            )
                        )
                        add(
                            ItemListDetailGroupChatData.ItemAdmin(
                                TypeGroupChatMenu.MEMBERS
                            )
                        )
                        add(
                            ItemListDetailGroupChatData.ItemAdmin(
                                TypeGroupChatMenu.INVITE
                            )
                        )

                        // An admin who is the only member gets no Leave row; with more members,
                        // leaving goes through choosing a new admin in showCustomMenuByPosition.
                        if(num_member > 1)
                            add(
                                ItemListDetailGroupChatData.ItemAdmin(
                                    TypeGroupChatMenu.LEAVE_GROUP
                                )
                            )

                        add(
                            ItemListDetailGroupChatData.ItemAdmin(
                                TypeGroupChatMenu.DELETE_GROUP
                            )
                        )
                    }
                } else {
                    adapterGroupMenu.notifyDataSetChanged()
                }
            } else {
                // Members get three rows only (members, invite and leave), with no rename, avatar
                // or delete.
                listGroupMenu.clear()
                if (listGroupMenu.isEmpty()) {
                    with(listGroupMenu) {
                        add(
                            ItemListDetailGroupChatData.ItemMember(
                                TypeGroupChatMenu.MEMBERS
                            )
                        )
                        add(
                            ItemListDetailGroupChatData.ItemMember(
                                TypeGroupChatMenu.INVITE
                            )
                        )
                        add(
                            ItemListDetailGroupChatData.ItemMember(
                                TypeGroupChatMenu.LEAVE_GROUP
                            )
                        )
                    }
                } else {
                    adapterGroupMenu.notifyDataSetChanged()
                }
            }

            // The header image uses the Big size from SizeDetailGroupImage, with the avatar
            // resolved by getAvatarGroupImage.
            requireView().findViewById<CustomDetailGroupChat>(R.id.csGroupChatView)?.loadGroupImage(
                this,
                getAvatarGroupImage(avatar),
                SizeDetailGroupImage.Big.size
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvGroupName)?.text = name
            // Puts the member count into the string's "xxx" placeholder; for example, num_member 7
            // turns "xxx members" into "7 members".
            requireView().findViewById<AppCompatTextView>(R.id.tvGroupNumMember)?.text = resources.getString(R.string.lb_num_member).replace(
                "xxx",
                "$num_member"
            )

            // Each flag picks one of two icon states, with 1 meaning active.
            processStateMute(mute)
            processStatePin(pin)
            processStateHide(is_hidden)
        }
        // Runs even when no settings are cached, so the loading overlay is removed whenever
        // initView is called.
        requireView().findViewById<View>(R.id.layoutStateLoading)?.toGone()
    }

    /**
     * position is compared with TypeGroupChatMenu ids; MEMBERS, INVITE and GROUP_AVATAR have no
     * branch here, so those positions do nothing in this method.
     */
    internal fun showCustomMenuByPosition(position: Int){
        when (position) {
            TypeGroupChatMenu.GROUP_NAME.id -> {
                // The entered text goes into the rename request; its reply updates tvGroupName in
                // vRefreshApiResponse.
                CustomDialogChat.showCustomInputDialog(requireContext(),resources.getString(R.string.lb_create_group_title_dialog), resources.getString(
                    R.string.lb_create_group_desc_dialog)){
                    presenter.pServerPutChangeGroupName(SingleChatRequest.SingleChatParam(groupId = getGroupId(), group_name = it))
                }
            }
            TypeGroupChatMenu.LEAVE_GROUP.id -> {
                // When the current user is the user on the cached settings, confirming opens the
                // admin selection screen for this group instead of posting a leave request.
                if(getGroupDetailChatData()?.user?.uuid==AppConstants.currentUserUUID){
                    CustomDialogChat.showCustomDialog(context,resources.getString(R.string.lb_text_admin_leave), resources.getString(
                        R.string.lb_text_admin_leave_desc)){
                        getGroupId()?.run {
                            vOpenSelectAdminFragment(this)
                        }
                    }
                }else{
                    // Other members confirm a plain dialog, and the leave request is posted for
                    // the stored group id.
                    CustomDialogChat.showCustomDialog(context,resources.getString(R.string.lb_text_leave), null){
                        getGroupId()?.run{
                            presenter.pPerformServerPostLeaveGroup(GroupSettingRequest.ModifiedGroupSetting(this))
                        }
                    }
                }
            }
            TypeGroupChatMenu.DELETE_GROUP.id -> {
                CustomDialogChat.showCustomDialog(context,resources.getString(R.string.lb_text_delete_group), resources.getString(
                    R.string.lb_text_delete_group_desc)){
                    getGroupId()?.run{
                        // A successful delete is reported through vOnCallApiSuccess under
                        // ENDPOINT_SERVER_DELETE_GROUP.
                        presenter.pPerformServerDeleteGroup(GroupSettingRequest.ModifiedGroupSetting(this))
                    }
                }
            }
        }
    }
    /**
     * Three-argument replies never read method, result or options: each one refreshes bottom tab 2
     * and shows the leave-group notice with the cached group's avatar and name.
     */
    override fun vRefreshApiResponse(
        method: String,
        result: Any?,
        options: Any?
    ) {
        validMainActivity {ia->
            ia.refreshRootBottomTab(2)

            getGroupDetailChatData()?.run {
                ia.showNotificationViewWithAutoHide(
                    TypeNotificationView.TypeActionApi,
                    getRawStringImage(avatar?:""),
                    name,
                    getString(R.string.lb_chat_leave_group)
                ) {}
            }
        }
    }

    /**
     * Picks the dialog title from the cached flag: mute 1 gives the unmute label and mute 0 the
     * mute label. Nothing happens before the settings are cached.
     */
    private fun showCustomToolDialog(position: Int){
        getGroupDetailChatData()?.run {
            when(position){
                KEY_UNMUTE -> {
                    CustomDialogChat.showCustomDialog(context,if (mute==1) resources.getString(R.string.lb_chat_unmute)else resources.getString(R.string.lb_text_mute),null){
                        // Confirming redraws the icon from the flag still held in the cached
                        // settings; that flag changes only through updateMuteLocal.
                        processStateMute(this.mute)
                    }
                }
                KEY_UNPIN -> {
                    CustomDialogChat.showCustomDialog(context,if (pin==1) resources.getString(R.string.lb_chat_unpin)else resources.getString(R.string.lb_text_pin),null){
                        processStatePin(this.pin)
                    }
                }
                KEY_HIDE -> {
                    CustomDialogChat.showCustomDialog(context,if (is_hidden==1) resources.getString(R.string.lb_chat_unhide)else resources.getString(R.string.lb_chat_hide),null){
                        processStateHide(this.is_hidden)
                    }
                }
                KEY_DELETE -> {
                    CustomDialogChat.showCustomDialog(context,resources.getString(R.string.lb_desc_dialog_remove_favorite_place_name), null){
                    }
                }
            }
        }
    }

    /**
     * Success replies without a typed body, chosen by endpoint; message is not read, and the
     * notices use the cached group's avatar and name.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_DELETE_GROUP" -> {
                // Deleting the group or a conversation also refreshes bottom tab 2; block and
                // unblock below only show a notice.
                validMainActivity {ia->
                    ia.refreshRootBottomTab(2)

                    getGroupDetailChatData()?.run {
                        ia.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            getRawStringImage(avatar?:""),
                            name,
                            getString(R.string.lb_description_deleted_group)
                        ) {}
                    }
                }
            }

            "ENDPOINT_SERVER_DELETE_SINGLE_CONVERSATION" -> {
                validMainActivity {ia->
                    ia.refreshRootBottomTab(2)

                    getGroupDetailChatData()?.run {
                        ia.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            getRawStringImage(avatar?:""),
                            name,
                            getString(R.string.lb_description_deleted_conversation)
                        ) {}
                    }
                }
            }

            "ENDPOINT_SERVER_POST_SEND_UNBLOCK_THIS_USER" -> {
                validMainActivity {ia->
                    getGroupDetailChatData()?.run {
                        ia.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            getRawStringImage(avatar?:""),
                            name,
                            getString(R.string.lb_description_unblocked_conversation)
                        ) {}
                    }
                }
            }

            "ENDPOINT_SERVER_POST_SEND_BLOCK_THIS_USER" -> {
                validMainActivity {ia->
                    getGroupDetailChatData()?.run {
                        ia.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            getRawStringImage(avatar?:""),
                            name,
                            getString(R.string.lb_description_blocked_conversation)
                        ) {}
                    }
                }
            }
        }
    }

    /**
     * Redraws the hide icon and writes the new flag into the cached settings object, so later
     * dialogs pick the matching title; pin and mute below work the same way.
     */
    internal fun updateHiddenLocal(newData: Int){
        processStateHide(newData)
        getGroupDetailChatData()?.run {
            this.is_hidden = newData
        }
    }

    internal fun updatePinLocal(newData: Int){
        processStatePin(newData)
        getGroupDetailChatData()?.run {
            this.pin = newData
        }
    }

    internal fun updateMuteLocal(newData: Int){
        processStateMute(newData)
        getGroupDetailChatData()?.run {
            this.mute = newData
        }
    }

    /**
     * Handles events from the local image picker; the branches that move on to the camera or an
     * upload close the picker first.
     */
    private fun handleActionForLocalSelectImage(view: View?, callback: CallBackData?, action: ActionClick?){
        Log.d(TAG, "doingActionClick :: $action")
        when (action) {
            ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION -> {
                (view as? NewCustomViewSelectLocalMedia)?.refreshGroup()
            }
            ActionClick.ON_CLICK_BACK -> {
                closeSelectImage()
            }
            ActionClick.ACTION_OPEN_CAMERA -> {
                closeSelectImage()
                // The upload type is set before the camera opens, so the captured photo is handled
                // as a group avatar.
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.PHOTO_AVATAR_GROUP)
                vOpenCameraForUploadImageUser(TAG)
            }
            ActionClick.REQUEST_LOCAL_MEDIA_SINGLE_SELECT -> {
                (callback?.data as LocalMediaData).run {
                    closeSelectImage()
                    handleUploadGroupAvatar(path)
                }
            }
            else -> {}
        }
    }

    /**
     * One handler for both album panels: the list of albums and the list of images inside one
     * album.
     */
    private fun handleSelectAlbum(callback: CallBackData?, action: ActionClick){
        Log.d(TAG, "handleSelectAlbum :: $action")
        when (action) {
            ActionClick.ACTION_END_TRANSITION_ALBUM -> {
                // The album list asks for page 1 when its slide-in reports
                // ACTION_END_TRANSITION_ALBUM. The detail panel's
                // ACTION_END_TRANSITION_ALBUM_IMAGE falls to else, because that panel's first page
                // is requested on the album click.
                presenter.pPerformServerGetAlbumMini(MyProfileRequestParam(1))
            }
            ActionClick.ACTION_CHOOSE_ALBUM_CLICK -> {
                // The id and name are stored before the request, because getAlbumID and the detail
                // panel header read them back; a callback without AlbumData stores null, and
                // getAlbumID then returns "".
                updateCurrentData(KEY_GET_CURRENT_SELECT_ALBUM, (callback?.data as? AlbumData)?.uuid)
                updateCurrentData(KEY_GET_CURRENT_SELECT_NAME, (callback?.data as? AlbumData)?.name)
                // Asks for image files only, starting at page 1.
                presenter.pPerformServerGetAlbumDetailFilter(AlbumRequestParam(getAlbumID(), ConstantsValue.FileType.IMAGE.value, 1))
                openSelectAlbumDetail()
            }

            ActionClick.ACTION_CHOOSE_ALBUM_CANCEL -> {
                // Cancelling from the album list also closes the detail panel if it is open;
                // cancelling from the detail panel closes only that panel.
                closeSelectAlbumGroup()
                closeSelectAlbumDetail()
            }
            ActionClick.ACTION_CHOOSE_ALBUM_IMAGE_CANCEL -> {
                closeSelectAlbumDetail()
            }
            ActionClick.ACTION_CHOOSE_ALBUM_LOAD_MORE -> {
                // validRequestLoadmore uses the same endpoint name that vRefreshGeneralData checks
                // for page 1, and supplies the page number passed into the request.
                validRequestLoadmore("ENDPOINT_SERVER_GET_MY_ALBUM"){
                    presenter.pPerformServerGetAlbumMini(MyProfileRequestParam(it))
                }
            }
            ActionClick.ACTION_CHOOSE_ALBUM_DETAIL_LOAD_MORE -> {
                validRequestLoadmore("ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER"){
                    presenter.pPerformServerGetAlbumDetailFilter(AlbumRequestParam(getAlbumID(), ConstantsValue.FileType.IMAGE.value, it))
                }
            }
            ActionClick.ACTION_CHOOSE_ALBUM_IMAGE_CLICK -> {
                // The chosen album image's path goes straight into the avatar change, with no
                // upload step, and then both panels close.
                handleChangeAvatar((callback?.data as MediaData).path?.path)
                closeSelectAlbumDetail()
                closeSelectAlbumGroup()
            }
            else -> {}
        }
    }

    /**
     * Uploads the local file; the reply arrives as ENDPOINT_SERVER_UPLOAD_MEDIA and is passed to
     * handleChangeAvatar. context!! throws if the fragment has no context.
     */
    fun handleUploadGroupAvatar(picture: String){
        presenter.pServerUploadFileMedia(context!!,File(picture), picture)
    }

    /**
     * Skipped when no group id is stored; picture may be null when an upload reply was not a
     * String.
     */
    private fun handleChangeAvatar(picture: String?){
        getGroupId()?.run{
            presenter.pServerPutChangeGroupAvatar(SingleChatRequest.SingleChatParam(groupId = this, group_avatar = picture))
        }
    }

    /**
     * Reloads the header image from the avatar in the server reply, not from the cached settings.
     */
    private fun handleUpdateLocalAvatar(data: DetailGroupName?){
        data?.run {
            requireView().findViewById<CustomDetailGroupChat>(R.id.csGroupChatView)?.loadGroupImage(this, getAvatarGroupImage(this.avatar), SizeDetailGroupImage.Big.size)
        }
    }

    /**
     * Reuses the avatar change request with an empty string as the value.
     */
    internal fun handleRemoveGroupAvatar(){
        handleChangeAvatar("")
    }
    /**
     * Any earlier picker with the same tag is removed first, so at most one picker sits in the
     * root layout.
     */
    private fun openSelectLocalImage(){
        var localImage = requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail)?.findViewWithTag(
            LOCAL_MEDIA_TAG
        ) as? NewCustomViewSelectLocalMedia
        localImage?.run {
            requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail)?.removeView(this)
        }
        localImage = NewCustomViewSelectLocalMedia(context!!).apply {
            tag = LOCAL_MEDIA_TAG
            layoutParams = ViewExt.fullScreenConstraintParam(requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail))
            requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail)?.addView(this)

            // Both callbacks capture localImage, which holds the new picker once this apply block
            // returns.
            slideUpVisible(this,requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail), ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION){ view, callback, action ->
                handleActionForLocalSelectImage(localImage,callback, action)
            }
            // Single selection of images only, matching the REQUEST_LOCAL_MEDIA_SINGLE_SELECT
            // branch in the handler.
            setSingle(true)
            setSelectType(ConstantsValue.MediaSelectType.IMAGE)

            // The picker's loading runs in the fragment's lifecycleScope, so that work ends with
            // the fragment's lifecycle.
            initMediaLocalView(this@DetailGroupChatFragment.lifecycleScope){ view, callback, action ->
                handleActionForLocalSelectImage(localImage,callback, action)
            }
        }
    }

    /**
     * Replaces any open album list panel with a new one; its first page is fetched after the
     * slide-in action reaches handleSelectAlbum.
     */
    internal fun openSelectAlbum() {
        (requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).findViewWithTag(ALBUM_GROUP_TAG) as? CustomAlbumSelect)?.run {
            requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).removeView(this)
        }
        CustomAlbumSelect(context!!).apply {
            tag = ALBUM_GROUP_TAG
            layoutParams =
                ViewExt.fullScreenConstraintParam(requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail))
            requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).addView(this)

            slideUpVisible(this,requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail), ActionClick.ACTION_END_TRANSITION_ALBUM){ view, callback, action ->
                handleSelectAlbum(callback, action)
            }
        }
    }

    /**
     * Uses the same replace-then-add pattern as openSelectAlbum, keyed by ALBUM_DETAIL_TAG.
     */
    private fun openSelectAlbumDetail() {
        (requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).findViewWithTag(ALBUM_DETAIL_TAG) as? CustomAlbumImageSelect)?.run {
            requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).removeView(this)
        }
        CustomAlbumImageSelect(context!!).apply {
            tag = ALBUM_DETAIL_TAG
            layoutParams =
                ViewExt.fullScreenConstraintParam(requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail))
            requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).addView(this)

            slideUpVisible(this,requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail), ActionClick.ACTION_END_TRANSITION_ALBUM_IMAGE){ view, callback, action ->
                handleSelectAlbum(callback, action)
            }
        }
    }

    /**
     * Does nothing when no panel with this tag is attached, so repeated calls have no further
     * effect.
     */
    private fun closeSelectAlbumDetail() {
        (requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).findViewWithTag(
            ALBUM_DETAIL_TAG
        ) as? CustomAlbumImageSelect)?.run {
            slideUpInVisible(this,requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail))
            requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).removeView(this)
        }
    }

    private fun closeSelectAlbumGroup() {
        (requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).findViewWithTag(
            ALBUM_GROUP_TAG
        ) as? CustomAlbumSelect)?.run {
            slideUpInVisible(this,requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail))
            requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).removeView(this)
        }
    }

    /**
     * Clears the picker's selection with resetAll before sliding it out and removing it.
     */
    private fun closeSelectImage(){
        (requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).findViewWithTag(
            LOCAL_MEDIA_TAG
        ) as? NewCustomViewSelectLocalMedia)?.run {
            resetAll()
            slideUpInVisible(this,requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail))
            requireView().findViewById<ConstraintLayout>(R.id.ctnGroupChatDetail).removeView(this)
        }
    }

    /**
     * Each choice dismisses the dialog before calling onClick with one of the three avatar actions
     * that doingActionClick handles; Cancel only dismisses.
     */
    internal fun displayDialogChooseImage(onClick: (view: View, data: CallBackData, acction: ActionClick) -> Unit) {
        // The dialog is kept in the inherited dialog field, which the click listeners use to
        // dismiss it.
        dialog = generateCustomDialog(R.layout.view_dialog_select_image)
        dialog?.run {
            setCancelable(true)
            show()
            findViewById<AppCompatTextView>(R.id.tvDialogSelectImageTitle)?.setText(getString(
                R.string.lb_change_group_avatar))
            val tvRemove = findViewById<AppCompatTextView>(R.id.tvDialogSelectImageRemove)
            val tvUploadAlbum = findViewById<AppCompatTextView>(R.id.tvDialogSelectImageAlbum)
            val tvUploadLibrary = findViewById<AppCompatTextView>(R.id.tvDialogSelectImageLibrary)
            findViewById<AppCompatTextView>(R.id.tvDialogSelectImageCancel)?.run {
                setOnClickListener {
                    this@DetailGroupChatFragment.dialog?.dismiss()
                }
            }
            tvRemove?.run {
                setOnClickListener {
                    this@DetailGroupChatFragment.dialog?.dismiss()
                    // An empty CallBackData is passed; the action alone carries the choice.
                    onClick(this@run, CallBackData(), ActionClick.ACTION_MY_PROFILE_REMOVE_PHOTO)
                }
            }
            tvUploadAlbum?.run {
                setOnClickListener {
                    this@DetailGroupChatFragment.dialog?.dismiss()
                    onClick(this@run, CallBackData(), ActionClick.ACTION_MY_PROFILE_CHOOSE_ALBUM)
                }
            }
            tvUploadLibrary?.run {
                setOnClickListener {
                    this@DetailGroupChatFragment.dialog?.dismiss()
                    onClick(this@run, CallBackData(), ActionClick.ACTION_MY_PROFILE_CHOOSE_LIBRARY)
                }
            }
        }
    }

    /**
     * Opens the local picker only after both storage permissions are granted; a plain denial is
     * only logged, and a permanent denial opens the settings dialog.
     */
    internal fun checkPermission() {
        askPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            openSelectLocalImage()
        }.onDeclined {
            Log.v("FrgMyProfile", "Permission Deny onDeclined")
        }.runtimePermission.onForeverDenied { result ->
            Log.v("FrgMyProfile", "Permission Deny onForeverDenied")
            vOnOpenSettingDialog(result)
        }
    }
}
