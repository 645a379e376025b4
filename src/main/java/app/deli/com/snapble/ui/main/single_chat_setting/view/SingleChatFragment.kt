package app.deli.com.snapble.ui.main.single_chat_setting.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.single_chat_setting.contract.ISingleChatContract
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main.single_chat_setting.data.response.SingleDetailChat
import app.deli.com.snapble.ui.main.single_chat_setting.presenter.SingleChatPresenter
import app.deli.com.snapble.ui.main.data.param.ShareDataRequest
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.constants.AppConstants
import kotlinx.android.synthetic.main.fragment_setting_chat_xmpp_single.*
import javax.inject.Inject

/**
 * Settings screen for a one-to-one chat. It loads the chat details for the member id passed in the
 * arguments and caches the response under its endpoint name. From that cache it drives the block,
 * mute, pin, hide, nickname, delete, share and create-chat actions. Each toggle flips the cached
 * flag and relabels its control as soon as the user confirms.
 */
class SingleChatFragment : CoreFragment(), ISingleChatView {

    /**
     * Assigned by injection before use. It is attached in initPresenter and detached in
     * removePresenter, and initApi plus every dialog callback call into it.
     */
    @Inject
    lateinit var presenter: SingleChatPresenter<ISingleChatView, ISingleChatContract>

    /**
     * Returns the class simple name held in the companion, which is also passed to the profile and
     * login screens as the caller tag.
     */
    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * The synthetic view references used below, such as icBack, icUnMute and csBlockUser, resolve
     * against this layout.
     */
    override fun getInflateView() = R.layout.fragment_setting_chat_xmpp_single

    /**
     * The qualified super call picks CoreFragment's body explicitly, which is the form Kotlin
     * needs when another supertype also supplies one.
     */
    override fun shareExternalPost() {
        super<CoreFragment>.shareExternalPost()
    }

    override fun shareInternalPost() {
        super<CoreFragment>.shareInternalPost()
    }

    /**
     * Copies the member id from the arguments into the local data store under the same key name.
     * If the arguments are null nothing is stored. If the key is missing, a null is stored.
     */
    override fun getPassData() {
        val data = arguments
        data?.let {
            val memberId = it.getString(AppConstants.KeyPassData.KEY_MEMBER_ID.name)
            updateCurrentData(
                AppConstants.KeyPassData.KEY_MEMBER_ID.name,
                memberId
            )
        }
    }

    /**
     * The unchecked cast to a non-null String throws if getPassData stored null or nothing. Every
     * caller therefore needs the arguments to carry KEY_MEMBER_ID.
     */
    private fun getMemberId(): String {
        return getCurrentLocalData(AppConstants.KeyPassData.KEY_MEMBER_ID.name) as String
    }

    /**
     * Reads the details that vRefreshApiResponse caches under the settings endpoint name. as?
     * yields null until that response has arrived, or if the stored value is another type. Every
     * caller wraps its work in ?.let, so their actions do nothing until the data loads.
     */
    private fun getChatDetailData(): SingleDetailChat? {
        return (getCurrentLocalData(
            "ENDPOINT_SERVER_GET_SINGLE_CHAT_SETTING"
        ) as? SingleDetailChat)
    }

    override fun initMenuTop() {

    }

    /**
     * Pairs with removePresenter. The presenter is used by initApi and by the listeners, so it
     * needs to be attached before them.
     */
    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun refreshLayout() {

    }

    /**
     * The only set-up step here is hiding the bottom bar. All view content waits for the settings
     * response.
     */
    override fun initData() {
        hideBottom()
    }

    override fun initShrinkClick() {

    }

    /**
     * Requests the chat settings for the member id. The vRefreshApiResponse branch keyed
     * ENDPOINT_SERVER_GET_SINGLE_CHAT_SETTING caches the result and calls initView.
     */
    override suspend fun initApi() {
        presenter.pServerGetSingleChatSetting(
            SingleChatRequest.SingleChatParam(
                getMemberId()
            )
        )
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    /**
     * Most actions go through displayDialogByType with one of the companion keys. The back button,
     * profile, create-chat and share actions run directly.
     */
    override fun initListener() {
        icBack?.setOnClickListener {
            vOnClickedBack()
        }

        // The button's name reads as unmute, but the dialog it opens toggles in both directions
        // depending on the current mute flag.
        icUnMute?.setOnClickListener {
            displayDialogByType(KEY_UNMUTE)
        }

        icUnPin?.setOnClickListener {
            displayDialogByType(KEY_UNPIN)
        }

        icHide?.setOnClickListener {
            displayDialogByType(KEY_HIDE)
        }

        icDelete?.setOnClickListener {
            displayDialogByType(KEY_DELETE)
        }

        // The cs-prefixed views expose onClickListener, not the platform setOnClickListener used
        // for the ic-prefixed views above.
        csCustomNickName?.onClickListener {
            displayDialogByType(KEY_NICKNAME)
        }

        // validRequestApi runs one of two callbacks: the first opens this member's profile, the
        // second opens the login screen.
        csGoToProfile?.onClickListener {
            presenter.validRequestApi(
                {
                    vOpenProfileOtherScreen(
                        TAG,
                        getMemberId()
                    )
                },
                {
                    vOpenLoginScreen(
                        false,
                        TAG
                    )
                }
            )
        }

        csCreateChat?.onClickListener {
            // Seeds the selected-people list with this contact, then opens the chooser. If the
            // details are not cached yet, the tap does nothing.
            val chatObject = getChatDetailData()
            chatObject?.let {
                // The list is read from local storage, appended to and written back under the same
                // key. Nothing here checks whether this uuid is already present, so each tap adds
                // another entry.
                val dataStored = getCurrentLocalList(
                    "KEY_SELECTED_PEOPLE_CREATING_CONVERSATION"
                )

                // A missing name becomes an empty string. The third argument is the literal 0 and
                // the avatar is passed as it is, possibly null.
                dataStored.add(
                    UserPost(
                        it.uuid,
                        it.name ?: ""
                        ,
                        0,
                        it.avatar
                    )
                )

                // The list is stored before vOpenChoosePeopleFragment runs, so it is in place when
                // the chooser opens.
                updateCurrentLocal(
                    "KEY_SELECTED_PEOPLE_CREATING_CONVERSATION",
                    dataStored
                )
                vOpenChoosePeopleFragment()
            }
        }

        // validMainActivity passes the main activity as it. The inner lambda is named chatModify
        // so that it still refers to the activity.
        csShareUser?.onClickListener {
            validMainActivity {
                val chatObject = getChatDetailData()
                // Shares the contact's name, its resolved avatar string and uuid, with null for
                // the third field. A null avatar is first turned into an empty string before
                // getRawStringImage.
                chatObject?.let { chatModify ->
                    it.shareProfileExternal(
                        ShareDataRequest.ShareProfileParam(
                            chatModify.name,
                            chatModify.getRawStringImage(
                                chatModify.avatar ?: ""
                            ),
                            null,
                            chatModify.uuid
                        )
                    )
                }
            }
        }

        csBlockUser?.onClickListener {
            displayDialogByType(KEY_BLOCK)
        }
    }

    /**
     * The active state shows the undo action. For mute, that is the unmute label with the
     * notification icon. The inactive state below offers mute with the mute icon. Both use the
     * same background.
     */
    private fun stateActiveMute() {
        icUnMute?.let {
            val nameTitle = resources.getString(
                R.string.lb_chat_unmute
            )

            it.customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_notification_chat,
                nameTitle
            )
        }
    }

    private fun stateUnActiveMute() {
        icUnMute?.let {
            val nameTitle = resources.getString(
                R.string.lb_text_mute
            )

            it.customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_mute_chat,
                nameTitle
            )
        }
    }

    /**
     * Pin uses the blue background in both states. Only the icon and label swap between unpin
     * (active) and pin (inactive).
     */
    private fun stateActivePin() {
        icUnPin?.let {
            val nameTitle = resources.getString(
                R.string.lb_chat_unpin
            )

            it.customTool(
                R.drawable.bg_icon_blue,
                R.drawable.ic_unpin_chat,
                nameTitle
            )
        }
    }

    private fun stateUnActivePin() {
        icUnPin?.let {
            val nameTitle = resources.getString(
                R.string.lb_text_pin
            )

            it.customTool(
                R.drawable.bg_icon_blue,
                R.drawable.ic_pin_chat,
                nameTitle
            )
        }
    }

    /**
     * Hide follows the same pattern: active shows the unhide icon and label, inactive shows hide.
     */
    private fun stateActiveHiden() {
        icHide?.let {
            it.customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_unhide_chat,
                getString(R.string.lb_chat_unhide)
            )
        }
    }

    private fun stateUnActiveHiden() {
        icHide?.let {
            it.customTool(
                R.drawable.bg_icon_tool_chat,
                R.drawable.ic_hide_chat,
                getString(R.string.lb_chat_hide)
            )
        }
    }

    /**
     * Only the exact value 1 counts as hidden. For example, 0, 2 or -1 all show the hide action.
     */
    private fun processStateHide(hide: Int) {
        when (hide) {
            1 -> {
                stateActiveHiden()
            }
            else -> {
                stateUnActiveHiden()
            }
        }
    }

    /**
     * Only 1 selects the unmute presentation. Any other value shows the mute action.
     */
    private fun processStateMute(mute: Int) {
        when (mute) {
            1 -> {
                stateActiveMute()
            }
            else -> {
                stateUnActiveMute()
            }
        }
    }

    /**
     * Only 1 selects the unpin presentation. Any other value shows the pin action.
     */
    private fun processStatePin(pin: Int) {
        when (pin) {
            1 -> {
                stateActivePin()
            }
            else -> {
                stateUnActivePin()
            }
        }
    }

    /**
     * Fills the header from a fresh response and applies all four flags. It hides the loading
     * layer last, so the layer stays up until every control has its state.
     */
    private fun initView(dataChat: SingleDetailChat) {
        // Loads the avatar at the size given by TypeImageSize.Value240. A null avatar is passed to
        // getRawStringImage as an empty string.
        civSingleAvatar?.let {
            it.loadAvatarThumb(
                dataChat.getRawStringImage(
                    dataChat.avatar ?: ""
                ),
                TypeImageSize.Value240.size
            )
        }

        // Same branching as csGoToProfile: profile screen or login screen, as validRequestApi
        // decides.
        civSingleAvatar?.setOnClickListener {
            presenter.validRequestApi(
                {
                    vOpenProfileOtherScreen(
                        TAG,
                        getMemberId()
                    )
                },
                {
                    vOpenLoginScreen(
                        false,
                        TAG
                    )
                }
            )
        }

        // A null name sets null text, which leaves the label blank.
        tvSingleName?.let {
            it.text = dataChat.name
        }

        //processStateMute
        processStateMute(dataChat.mute)

        //processStatePin
        processStatePin(dataChat.pin)

        //processStateHide
        processStateHide(dataChat.is_hidden)

        //processStateBlockUser
        processStateBlockUser(dataChat.is_blocked)

        // Runs only after the state methods above, so the controls are set when the loading layer
        // disappears.
        layoutStateLoading?.toGone()
    }

    /**
     * Dispatches on the companion keys. If the details are not cached, it returns without showing
     * anything. Each toggle shows a confirmation whose text matches the current flag. On confirm,
     * it flips the flag in the cached object, sends exactly one request and relabels the control,
     * without waiting for the server reply.
     */
    private fun displayDialogByType(type: Int) {
        getChatDetailData()?.let {
            when (type) {
                KEY_BLOCK -> {
                    // The dialog text is the action that confirming will perform: unblock when
                    // is_blocked is 1, block otherwise.
                    CustomDialogChat.showCustomDialog(
                        this@SingleChatFragment.context,
                        when (it.is_blocked) {
                            1 -> {
                                resources.getString(R.string.lb_text_un_block)
                            }
                            else -> {
                                resources.getString(R.string.lb_text_block)
                            }
                        },
                        null
                    ) {
                        // The flip maps 0 to 1 and every other value to 0. For example, 1 becomes
                        // 0 and 2 becomes 0. Afterwards the flag is always 0 or 1, so exactly one
                        // branch of the when below runs.
                        it.is_blocked = if (it.is_blocked == 0) 1 else 0

                        // BlockUserParam takes a list, so the single member id is wrapped in one.
                        val userBlocked = arrayListOf<String>()
                        userBlocked.add(getMemberId())
                        when (it.is_blocked) {
                            0 -> {
                                presenter.pServerPerformRequestUnBlockThisUser(
                                    ChatRequest.BlockUserParam(
                                        userBlocked
                                    )
                                )
                            }
                            1 -> {
                                presenter.pServerPerformRequestBlockThisUser(
                                    ChatRequest.BlockUserParam(
                                        userBlocked
                                    )
                                )
                            }
                        }

                        // Writes the flipped value back, which it already holds, and relabels
                        // csBlockUser through processStateBlockUser.
                        updateBlockedUser(it.is_blocked)
                    }
                }
                // Sends the typed nickname for this member, then stores it as the cached name. The
                // ENDPOINT_SERVER_PUT_EDIT_CONTACT branch of vRefreshApiResponse shows whatever
                // name is cached when a success code arrives.
                KEY_NICKNAME -> {
                    CustomDialogChat.showCustomInputDialog(
                        requireContext(),
                        resources.getString(R.string.lb_text_nickname),
                        resources.getString(R.string.lb_text_set_nickname)
                    ) { nickName ->

                        presenter.pServerPutEditContact(
                            GroupRequest.EditContactRequest(
                                getMemberId(),
                                nickName
                            )
                        )

                        updateNicknameLocal(nickName)
                    }
                }
                // The dialog text is unmute when mute is 1 and mute otherwise. On confirm, the
                // flag flips with the same 0-to-1, else-to-0 rule.
                KEY_UNMUTE -> {
                    CustomDialogChat.showCustomDialog(
                        this@SingleChatFragment.context,
                        when (it.mute) {
                            1 -> {
                                resources.getString(R.string.lb_chat_unmute)
                            }
                            else -> {
                                resources.getString(R.string.lb_text_mute)
                            }
                        },
                        null
                    ) {
                        it.mute = if (it.mute == 0) 1 else 0

                        when (it.mute) {
                            0 -> {
                                // Both the mute and unmute requests carry the conversation uuid
                                // and the literal 0. Only the presenter method differs.
                                presenter.pPerformServerPostUnMuteConversation(
                                    ChatConversationRequest.ModifiedConversation(
                                        it.uuid,
                                        0
                                    )
                                )
                            }
                            1 -> {
                                presenter.pPerformServerPostMuteConversation(
                                    ChatConversationRequest.ModifiedConversation(
                                        it.uuid,
                                        0
                                    )
                                )
                            }
                        }

                        // Updates the icon and label to match the new flag. The success toast
                        // comes later from vRefreshApiResponse.
                        updateMuteLocal(it.mute)
                    }
                }
                // Same flow as mute, applied to the pin flag and the pin and unpin endpoints.
                KEY_UNPIN -> {
                    CustomDialogChat.showCustomDialog(
                        this@SingleChatFragment.context,
                        when (it.pin) {
                            1 -> {
                                resources.getString(R.string.lb_chat_unpin)
                            }
                            else -> {
                                resources.getString(R.string.lb_text_pin)
                            }
                        },
                        null
                    ) {
                        it.pin = if (it.pin == 0) 1 else 0

                        when (it.pin) {
                            0 -> {
                                presenter.pPerformServerPostUnPinConversation(
                                    ChatConversationRequest.ModifiedConversation(
                                        it.uuid,
                                        0
                                    )
                                )
                            }
                            1 -> {
                                presenter.pPerformServerPostPinConversation(
                                    ChatConversationRequest.ModifiedConversation(
                                        it.uuid,
                                        0
                                    )
                                )
                            }
                        }

                        updatePinLocal(it.pin)
                    }
                }
                // Same flow again for is_hidden. No success notification is handled for hide in
                // either callback below.
                KEY_HIDE -> {
                    CustomDialogChat.showCustomDialog(
                        this@SingleChatFragment.context,
                        when (it.is_hidden) {
                            1 -> {
                                resources.getString(R.string.lb_chat_unhide)
                            }
                            else -> {
                                resources.getString(R.string.lb_chat_hide)
                            }
                        },
                        null
                    ) {
                        it.is_hidden = if (it.is_hidden == 0) 1 else 0

                        when (it.is_hidden) {
                            0 -> {
                                presenter.pPerformServerPostUnHideConversation(
                                    ChatConversationRequest.ModifiedConversation(
                                        it.uuid,
                                        0
                                    )
                                )
                            }
                            1 -> {
                                presenter.pPerformServerPostHideConversation(
                                    ChatConversationRequest.ModifiedConversation(
                                        it.uuid,
                                        0
                                    )
                                )
                            }
                        }

                        updateHiddenLocal(it.is_hidden)
                    }
                }
                // Delete has no flag to flip. It only sends the uuid after confirmation, and the
                // vOnCallApiSuccess delete branch reacts to the result.
                KEY_DELETE -> {
                    CustomDialogChat.showCustomDialog(
                        this@SingleChatFragment.context,
                        getString(R.string.lb_desc_dialog_remove_favorite_place_name),
                        null
                    ) {
                        presenter.pPerformServerDeleteSingleConversation(
                            SingleChatRequest.DeleteConversation(
                                it.uuid
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The message bytes are not read. Each branch shows an auto-hiding notification built from the
     * cached avatar and name, and shows nothing if the details are not cached.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_POST_SEND_BLOCK_THIS_USER" -> {
                validMainActivity {
                    getChatDetailData()?.let { modifyData ->
                        it.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            modifyData.getRawStringImage(
                                modifyData.avatar ?: ""
                            ),
                            modifyData.name,
                            getString(R.string.lb_description_blocked_conversation)
                        ) {

                        }
                    }
                }
            }
            "ENDPOINT_SERVER_POST_SEND_UNBLOCK_THIS_USER" -> {
                validMainActivity {
                    getChatDetailData()?.let { modifyData ->
                        it.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            modifyData.getRawStringImage(
                                modifyData.avatar ?: ""
                            ),
                            modifyData.name,
                            getString(R.string.lb_description_unblocked_conversation)
                        ) {

                        }
                    }
                }
            }
            "ENDPOINT_SERVER_DELETE_SINGLE_CONVERSATION" -> {
                validMainActivity {
                    // Refreshes bottom tab index 2 before the notification, and does this even
                    // when the cached details are missing.
                    it.refreshRootBottomTab(2)
                    getChatDetailData()?.let { modifyData ->
                        it.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            modifyData.getRawStringImage(
                                modifyData.avatar ?: ""
                            ),
                            modifyData.name,
                            getString(R.string.lb_description_deleted_conversation)
                        ) {

                        }
                    }
                }
            }
        }
    }

    /**
     * The settings branch stores the response under the endpoint name before building the view.
     * getChatDetailData reads exactly that key, so every later click depends on this write.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_SINGLE_CHAT_SETTING" -> {
                val responseData = result as? SingleDetailChat
                responseData?.let {
                    updateCurrentData(
                        method,
                        it
                    )
                    initView(it)
                } ?: return
            }

            "ENDPOINT_SERVER_POST_MUTE_CONVERSATION" -> {
                // The action branches continue only when the result is an Int equal to
                // API_SUCCESS. A non-matching code returns from inside let. A null or non-Int
                // result makes let yield null, so the elvis return fires. Either way the method
                // exits silently.
                val code = result as? Int

                code?.let {
                    if (it != AppConstants.CodeActionActivityResult.API_SUCCESS.code) return
                } ?: return

                validMainActivity {
                    getChatDetailData()?.let { modifyData ->
                        it.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            modifyData.getRawStringImage(
                                modifyData.avatar ?: ""
                            ),
                            modifyData.name,
                            getString(R.string.lb_you_mute_conversation)
                        ) {

                        }
                    }
                }
            }

            "ENDPOINT_SERVER_POST_UNMUTE_CONVERSATION" -> {
                val code = result as? Int

                code?.let {
                    if (it != AppConstants.CodeActionActivityResult.API_SUCCESS.code) return
                } ?: return

                validMainActivity {
                    getChatDetailData()?.let { modifyData ->
                        it.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            modifyData.getRawStringImage(
                                modifyData.avatar ?: ""
                            ),
                            modifyData.name,
                            getString(R.string.lb_you_unmute_conversation)
                        ) {

                        }
                    }
                }
            }

            "ENDPOINT_SERVER_PUT_EDIT_CONTACT" -> {
                val code = result as? Int

                code?.let {
                    if (it != AppConstants.CodeActionActivityResult.API_SUCCESS.code) return
                } ?: return

                // Shows the cached name, which updateNicknameLocal has already replaced. If that
                // name is null, the label keeps its old text. The return leaves the method from
                // inside let.
                getChatDetailData()?.let { modifyData ->
                    modifyData.name?.let { nameUpdate ->
                        tvSingleName.text = nameUpdate
                    }

                    return
                } ?: return
            }

            "ENDPOINT_SERVER_POST_PIN_CONVERSATION" -> {
                val code = result as? Int

                code?.let {
                    if (it != AppConstants.CodeActionActivityResult.API_SUCCESS.code) return
                } ?: return

                validMainActivity {
                    getChatDetailData()?.let { modifyData ->
                        it.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            modifyData.getRawStringImage(
                                modifyData.avatar ?: ""
                            ),
                            modifyData.name,
                            getString(R.string.lb_you_pin_conversation)
                        ) {

                        }
                    }
                }
            }
            "ENDPOINT_SERVER_POST_UNPIN_CONVERSATION" -> {
                val code = result as? Int

                code?.let {
                    if (it != AppConstants.CodeActionActivityResult.API_SUCCESS.code) return
                } ?: return

                validMainActivity {
                    getChatDetailData()?.let { modifyData ->
                        it.showNotificationViewWithAutoHide(
                            TypeNotificationView.TypeActionApi,
                            modifyData.getRawStringImage(
                                modifyData.avatar ?: ""
                            ),
                            modifyData.name,
                            getString(R.string.lb_you_unpin_conversation)
                        ) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Relabels the block control and stores the value in the cached details. If the details are
     * not cached, only the label changes.
     */
    internal fun updateBlockedUser(newData: Int) {
        processStateBlockUser(newData)
        getChatDetailData()?.let {
            it.is_blocked = newData
        }
    }

    /**
     * Unlike the other process methods, this one tests for 0. Any nonzero value, such as 1 or 2,
     * shows the unblock label.
     */
    private fun processStateBlockUser(newData: Int) {
        when (newData) {
            0 -> {
                csBlockUser?.let {
                    it.updateTitle(
                        getString(R.string.lb_block_user)
                    )
                }
            }
            else -> {
                csBlockUser?.let {
                    it.updateTitle(
                        getString(R.string.lb_unblock_user)
                    )
                }
            }
        }
    }

    /**
     * Like updateBlockedUser: the UI changes first, then the cached flag is written if the details
     * are present.
     */
    internal fun updateHiddenLocal(newData: Int) {
        processStateHide(newData)
        getChatDetailData()?.let {
            it.is_hidden = newData
        }
    }

    internal fun updatePinLocal(newData: Int) {
        processStatePin(newData)
        getChatDetailData()?.let {
            it.pin = newData
        }
    }

    internal fun updateMuteLocal(newData: Int) {
        processStateMute(newData)
        getChatDetailData()?.let {
            it.mute = newData
        }
    }

    /**
     * Changes only the cached name. The visible label waits for the edit-contact success branch.
     */
    private fun updateNicknameLocal(newName: String) {
        getChatDetailData()?.let {
            it.name = newName
        }
    }

    companion object {
        val TAG: String = SingleChatFragment::class.java.simpleName
        /**
         * Builds the fragment with no arguments. The caller must supply arguments with
         * KEY_MEMBER_ID before getPassData runs, or getMemberId will throw.
         */
        fun newInstance(): SingleChatFragment {
            return SingleChatFragment()
        }

        /**
         * These are the dispatch values for displayDialogByType. They must stay distinct, since
         * the when matches the first equal constant.
         */
        const val KEY_BLOCK = 0
        private const val KEY_NICKNAME = 1
        private const val KEY_UNMUTE = 2
        private const val KEY_UNPIN = 3
        private const val KEY_HIDE = 4
        private const val KEY_DELETE = 5
    }
}
