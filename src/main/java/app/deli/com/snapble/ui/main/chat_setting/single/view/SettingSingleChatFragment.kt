/*
 * Runs the settings screen for a one-to-one chat. initData asks the presenter for the conversation
 * detail using the id from the arguments. The reply in vRefreshApiResponse stores the conversation
 * and the peer jid, wires the mute, pin, hide and delete icons, and draws the peer info and toggle
 * icons. Each icon opens a confirmation dialog; a confirmed edit goes to the server, and on
 * success the local flag is flipped, the icon redrawn and the local store updated. Block state
 * goes over XMPP instead: a check is sent after the detail loads, and the answer arrives through
 * the local broadcast receiver registered in onResume.
 */
package app.deli.com.snapble.ui.main.chat_setting.single.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.services.db.ConvRealmDb
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.data.TabData
import app.deli.com.snapble.ui.main.chat_setting.adapter.TabViewPagerAdapter
import app.deli.com.snapble.ui.main.chat_setting.single.contact.ISettingSingleChatContact
import app.deli.com.snapble.ui.main.chat_setting.single.presenter.SettingSingleChatPresenter
import app.deli.com.snapble.ui.main.data.param.ShareDataRequest
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomWebView
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomGroupChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconToolChat
import app.deli.com.snapble.ui.main_chat.dialog.DialogMultiLinkBottomSheet
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import com.google.android.material.tabs.TabLayout
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import javax.inject.Inject

class SettingSingleChatFragment : CoreFragment(), ISettingSingleChatView {
    override fun initMenuTop() {}
    override fun initShrinkClick() {}
    /**
     * Error fallback: draws the avatar and name from the shared main conversation object, which is
     * treated as CoreData. It then disables the four tool icons and hides the loading layer.
     */
    override fun showErrorRequest(errorCode: Int, messageFromServer: String?, method: String, disposable: Observable<Any>?) {
        AppConstants.getMainConversationObj {obj->
            (obj as CoreData).let {
                setUserInfo(obj.getRawStringImage(obj.avatar ?: ""),obj.name,obj.user_id)
                // On this path conversationData stays null and the icon listeners from the detail
                // reply are never attached, so the icons are also shown as inactive.
                disableClick(requireView().findViewById(R.id.icUnMute))
                disableClick(requireView().findViewById(R.id.icUnPin))
                disableClick(requireView().findViewById(R.id.icHide))
                disableClick(requireView().findViewById(R.id.icDelete))

                // Keeping the jid lets the block dialog still send its XMPP action when the detail
                // request failed.
                jid=obj.user_id
            }
        }
        requireView().findViewById<View>(R.id.layoutStateLoading)?.toGone()
    }
    /**
     * Only the link-preview action is handled. The DataMessage body and value1 are each checked on
     * their own, so when both hold text, openWebView runs twice.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        if (callback != null) {
            if (action == ActionClick.CHAT_REQUEST_OPEN_LINK_PREVIEW) {
                if (callback.data != null) {
                    openWebView((callback.data as? DataMessage)?.body)
                }
                if (!callback.value1.isNullOrBlank()) {
                    openWebView(callback.value1)
                }
            }
        }
    }

    override fun getTagFragment(): String {
        return TAG
    }

    private fun disableClick(view: View){
        view.isClickable = false
        view.isEnabled=false
    }

    @Inject
    lateinit var presenter: SettingSingleChatPresenter<ISettingSingleChatView,ISettingSingleChatContact>

    override fun getInflateView(): Int {
        return R.layout.fragment_setting_single_chat
    }

    /**
     * Stays null until the detail reply arrives. The dialogs and the local update methods read and
     * change its isMute, isPin, isHidden and isBlock flags.
     */
    private var conversationData: Conversation? = null
    /**
     * Taken from the arguments. The edit dialogs unwrap it with !!, so the screen must be opened
     * with KEY_MEMBER_ID set.
     */
    private var conversationId: String? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * The peer's XMPP id. It is needed to send the block check and the block toggle, and comes
     * from the detail reply or from the error fallback.
     */
    private var jid: String? = null
    /**
     * If the argument is missing, the request is still sent, with a null id.
     */
    override fun initData() {
        hideBottom()
        conversationId = arguments?.getString(AppConstants.KeyPassData.KEY_MEMBER_ID.name)
        presenter.pPerformServerGetXmppConversationDetail(
            XmppRoomRequest(
                conversationId
            )
        )
    }

    /**
     * Draws the peer info and the three toggle icons from the loaded conversation, then drops the
     * loading layer.
     */
    private fun setView(data:Conversation) {
        setUserInfo(data.to?.avatar, data.to?.name,data.to?.userId)

        this.processStateMute(data.isMute)
        this.processStatePin(data.isPin)
        this.processStateHide(data.isHidden)

        requireView().findViewById<View>(R.id.layoutStateLoading)?.toGone()
    }
    /**
     * Both the avatar and the profile row go through presenter.validRequestApi. Its first callback
     * opens the peer profile and its second opens login. The share row passes no banner.
     */
    private fun setUserInfo(avatar:String?,name:String?,userId:String?) {
        requireView().findViewById<CircleImageView>(R.id.civSingleAvatar)
            ?.loadAvatarThumb(
                avatar,
                TypeImageSize.Value240.size
            )
        requireView().findViewById<CircleImageView>(R.id.civSingleAvatar)
            ?.setOnClickListener {
                presenter.validRequestApi(
                    {
                        vOpenProfileOtherScreen(SingleChatFragment.TAG, userId)
                    }, {
                        vOpenLoginScreen(false, SingleChatFragment.TAG)
                    })
            }
        requireView().findViewById<AppCompatTextView>(R.id.tvSingleName)?.text = name

        requireView().findViewById<CustomGroupChat>(R.id.csGoToProfile)?.onClickListener {
            presenter.validRequestApi(
                {
                    vOpenProfileOtherScreen(SingleChatFragment.TAG, userId)
                }, {
                    vOpenLoginScreen(false, SingleChatFragment.TAG)
                })
        }

        requireView().findViewById<CustomGroupChat>(R.id.csShareUser)?.onClickListener {
            validMainActivity {
                it.shareProfileExternal(
                    ShareDataRequest.ShareProfileParam(
                        name=name,
                        avatar=avatar,
                        banner=null,
                        id=userId
                    )
                )
            }

        }
    }

    /**
     * The active state shows the reversing action: a muted chat shows the unmute label and the
     * notification icon.
     */
    private fun stateActiveMute(){
        requireView().findViewById<CustomIconToolChat>(R.id.icUnMute)?.customTool(
            R.drawable.bg_icon_tool_chat,
            R.drawable.ic_notification_chat,
            resources.getString(R.string.lb_chat_unmute)
        )
    }

    private fun stateUnActiveMute(){
        requireView().findViewById<CustomIconToolChat>(R.id.icUnMute)?.customTool(
            R.drawable.bg_icon_tool_chat,
            R.drawable.ic_mute_chat,
            resources.getString(R.string.lb_text_mute)
        )
    }

    /**
     * The pin icons alone use the blue background; the mute and hide icons share
     * bg_icon_tool_chat.
     */
    private fun stateActivePin(){
        requireView().findViewById<CustomIconToolChat>(R.id.icUnPin)?.customTool(
            R.drawable.bg_icon_blue,
            R.drawable.ic_unpin_chat,
            resources.getString(R.string.lb_chat_unpin)
        )
    }

    private fun stateUnActivePin(){
        requireView().findViewById<CustomIconToolChat>(R.id.icUnPin)?.customTool(
            R.drawable.bg_icon_blue,
            R.drawable.ic_pin_chat,
            resources.getString(R.string.lb_text_pin)
        )
    }

    private fun stateActiveHidden(){
        requireView().findViewById<CustomIconToolChat>(R.id.icHide)?.customTool(
            R.drawable.bg_icon_tool_chat,
            R.drawable.ic_unhide_chat,
            getString(R.string.lb_chat_unhide)
        )
    }

    private fun stateUnActiveHidden(){
        requireView().findViewById<CustomIconToolChat>(R.id.icHide)?.customTool(
            R.drawable.bg_icon_tool_chat,
            R.drawable.ic_hide_chat,
            getString(R.string.lb_chat_hide)
        )
    }

    /**
     * A value equal to TRUE shows the block label; any other value shows the unblock label.
     */
    private fun processStateBlockUser(newData:Int){
        if(newData==ConstantsValue.BooleanValue.TRUE.value){
            requireView().findViewById<CustomGroupChat>(R.id.csBlockUser)?.updateTitle(getString(R.string.lb_block_user))
        }else{
            requireView().findViewById<CustomGroupChat>(R.id.csBlockUser)?.updateTitle(getString(R.string.lb_unblock_user))
        }
    }
    /**
     * Any value other than TRUE, including ones outside 0 and 1, falls to the visible (unhidden)
     * state. The same holds for mute and pin below.
     */
    private fun processStateHide(hide:Int){
        if (hide==ConstantsValue.BooleanValue.TRUE.value){
            stateActiveHidden()
        }else{
            stateUnActiveHidden()
        }
    }
    private fun processStateMute(mute:Int){
        if (mute==ConstantsValue.BooleanValue.TRUE.value){
            stateActiveMute()
        }else{
            stateUnActiveMute()
        }
    }
    private fun processStatePin(pin:Int){
        if (pin==ConstantsValue.BooleanValue.TRUE.value){
            stateActivePin()
        }else{
            stateUnActivePin()
        }
    }

    /**
     * When conversationData is null, as on the error path, only the label changes.
     */
    private fun updateBlockedUser(newData: Int){
       this.processStateBlockUser(newData)
        this.conversationData?.isBlock=newData
    }

    /**
     * Hiding only writes the flag to Realm by id. Unhiding re-inserts the whole conversation, so
     * it needs a non-null id and, when lastMessage is null, a non-null peer jid.
     */
    private fun updateHiddenLocal(newData: Int) {
        this.processStateHide(newData)
        this.conversationData?.isHidden = newData
        this.conversationData?.also {
            if (newData == ConstantsValue.BooleanValue.TRUE.value) {
                ConvRealmDb.updateConversationHidden(it.id!!, newData)
            } else {
                // A conversation being unhidden needs its peer status and last message before it is stored again
                if (it.lastMessage == null) {
                    // The peer's activity status is fetched only in this same case, when no last
                    // message is held yet.
                    it.to?.also { user ->
                        user.activityStatus = SnapXmppUtilExt.getUserActivityStatus(
                            SnapleXmppConnection.connection,
                            SnapbleXmppUtil.createSmackJid(it.to!!.jid)
                        )
                    }
                    it.lastMessage = SnapXmppUtilExt.getUserLastMessage(
                        SnapleXmppConnection.connection,
                        SnapbleXmppUtil.createSmackJid(it.to!!.jid)
                    )
                }
                ConvRealmDb.insertOrUpdateConversation(it)
            }
        }
    }

    /**
     * Redraws the icon and stores the flag, then routes to the pin or unpin helper by value; it.id
     * must not be null.
     */
    private fun updatePinLocal(newData: Int) {
        this.processStatePin(newData)
        this.conversationData?.isPin = newData
        this.conversationData?.also {
            if (newData == ConstantsValue.BooleanValue.TRUE.value) {
                ChatUtils.updatePinConversation(it.id!!)
            } else {
                ChatUtils.updateUnPinConversation(it.id!!)
            }
        }
    }

    /**
     * Writes the mute flag through ChatUtils before redrawing the icon. The stored and drawn
     * values are the same, so the order does not change the result.
     */
    private fun updateMuteLocal(newData: Int) {
        this.conversationData?.also {
            ChatUtils.updateMuteConversation(it.id!!, newData)
        }
        this.processStateMute(newData)
        this.conversationData?.isMute = newData
    }

    companion object {
        const val TAG = "SettingSingleChatFragment"

        fun newInstance(): SettingSingleChatFragment {
            return SettingSingleChatFragment()
        }

        /**
         * Dialog selectors passed to displayDialogByType. The values are only compared there; no
         * value 1 is defined.
         */
        const val KEY_BLOCK = 0
        const val KEY_UNMUTE = 2
        const val KEY_UNPIN = 3
        const val KEY_HIDE = 4
        const val KEY_DELETE = 5
    }
    /**
     * The toolbar tap goes through closeBeforeExit, so an open web view is closed before the
     * screen is left.
     */
    override fun initListener() {
        requireView().findViewById<Toolbar>(R.id.toolSingleChatSetting)?.setOnClickListener {
            closeBeforeExit()
        }
        requireView().findViewById<CustomGroupChat>(R.id.csBlockUser)?.onClickListener {
            displayDialogByType(KEY_BLOCK)
        }
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * Hides the nickname and create-chat rows. The media tabs are built only when the shared main
     * conversation is a normal chat.
     */
    override fun refreshLayout() {
        requireView().findViewById<CustomGroupChat>(R.id.csCustomNickName)?.toGone()
        requireView().findViewById<CustomGroupChat>(R.id.csCreateChat)?.toGone()
        AppConstants.getMainConversationObj{obj->
            if (obj.isNormalChat){
                initTabView()
            }
        }


    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    /**
     * Detail reply: the result is cast to Conversation, stored, and its peer jid is kept. The
     * block check is then sent, and the tool icons are wired only while a context exists. Delete
     * reply: only a success code removes the local conversation and returns to the conversation
     * tab. Every call is also passed to super.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        if (method == "ENDPOINT_SERVER_XMPP_GET_CONVERSATION_DETAIL") {
            with((result as Conversation)) {
                conversationData = this
                jid = to?.jid
                context?.also { ct ->
                    jid?.apply {
                        // The answer comes back as the XMPP_ACTION_RECEIVE_BLOCK_ID broadcast
                        // handled by the receiver built in onResume.
                        SnapbleXmppUtil.sendXmppAction(ct, jid!!, "XMPP_CHECK_BLOCK_ID")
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
                    requireView().findViewById<CustomIconToolChat>(R.id.icDelete)?.setOnClickListener {
                        displayDialogByType(KEY_DELETE)
                    }
                }
                // setView runs even when no context was found, so the icons are drawn but have no
                // click handlers.
                this@SettingSingleChatFragment.setView(this)
            }
        }
        else if (method == "ENDPOINT_SERVER_XMPP_DELETE_CONVERSATION_DETAIL") {
            if (AppConstants.CodeActionActivityResult.API_SUCCESS.code == (result as CoreResponse).code) {
                conversationData?.also {
                    ChatUtils.deleteNormalConversation(it.id!!)
                }
                validMainActivity {
                    it.vOpenTabConversation()
                }
            }
        }
        super.vRefreshApiResponse(method, result)
    }

    /**
     * This endpoint carries all three edits; the non-null field in the XmppRoomEdit options tells
     * which one was sent. On success, the local flag is flipped instead of copied from the
     * request. For example, isMute 0 becomes 1 and updateMuteLocal(1) stores it. Any value other
     * than 0 becomes 0, and a null conversationData changes nothing.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        if (method == "ENDPOINT_SERVER_XMPP_PUT_PIN_CONVERSATION_DETAIL") {
            //refresh data local
            if (AppConstants.CodeActionActivityResult.API_SUCCESS.code == (result as CoreResponse).code) {
                with((options as XmppRoomEdit)) {
                    if (isMute != null) {
                        this@SettingSingleChatFragment.conversationData?.isMute =
                            if (this@SettingSingleChatFragment.conversationData?.isMute == 0) 1 else 0
                        this@SettingSingleChatFragment.conversationData?.also{
                            this@SettingSingleChatFragment.updateMuteLocal(it.isMute)
                        }
                    }
                    if (is_pin != null) {
                        this@SettingSingleChatFragment.conversationData?.isPin =
                            if (this@SettingSingleChatFragment.conversationData?.isPin == 0) 1 else 0
                        this@SettingSingleChatFragment.conversationData?.also{
                            this@SettingSingleChatFragment.updatePinLocal(it.isPin)
                        }
                    }
                    if (isHidden != null) {
                        this@SettingSingleChatFragment.conversationData?.isHidden =
                            if (this@SettingSingleChatFragment.conversationData?.isHidden == 0) 1 else 0
                        this@SettingSingleChatFragment.conversationData?.also{
                            this@SettingSingleChatFragment.updateHiddenLocal(it.isHidden)
                        }
                    }
                }
            }
        }
        super.vRefreshApiResponse(method, result, options)
    }

    /**
     * Any earlier receiver is unregistered and replaced, so at most one instance from this
     * fragment is registered at a time.
     */
    override fun onResume() {
        super.onResume()
        if(broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(broadcastReceiver!!)
            broadcastReceiver=null
        }
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "XMPP_ACTION_RECEIVE_BLOCK_ID" -> {
                       // A true BLOCK_ID_STATUS stores 0, and a false or missing one stores 1.
                       // processStateBlockUser and the block dialog read that inverted value.
                       if(intent.getBooleanExtra("BLOCK_ID_STATUS",false)){
                           updateBlockedUser(0)
                       }else{
                           updateBlockedUser(1)
                       }
                    }
                }
            }
        }
        val intentFilter = IntentFilter().apply {
            addAction("XMPP_ACTION_RECEIVE_BLOCK_ID")
        }

        broadcastReceiver?.also {
            LocalBroadcastManager.getInstance(context!!).registerReceiver(it,intentFilter)
        }
    }

    // A screen left stops taking block answers, which then reach only the settings screen that asked.
    override fun onPause() {
        super.onPause()
        broadcastReceiver?.also { LocalBroadcastManager.getInstance(context!!).unregisterReceiver(it) }
    }

    /**
     * Each case shows a confirmation dialog whose title names the action that confirming will
     * take. Confirming block sends an XMPP action, and the label only changes when the broadcast
     * answer arrives. Confirming an edit asks the server for the opposite of the current flag:
     * isPin 1 sends is_pin 0, and a null conversationData counts as 0, so it sends 1. Delete goes
     * through the server, and its reply is handled in vRefreshApiResponse.
     */
    private fun displayDialogByType(type: Int) {
        when (type) {
            KEY_BLOCK -> {
                CustomDialogChat.showCustomDialog(
                    context,
                    if (conversationData?.isBlock==1) getString(R.string.lb_text_block) else getString(R.string.lb_text_un_block),
                    null
                ) {
                    context?.also { ct ->
                         jid?.apply {
                            SnapbleXmppUtil.sendXmppAction(ct, jid!!, "XMPP_SEND_BLOCK_ID")
                        }
                    }
                }
            }
            KEY_UNMUTE -> {
                CustomDialogChat.showCustomDialog(
                    context,
                    if(conversationData?.isMute==1) getString(R.string.lb_chat_unmute)else getString(R.string.lb_text_mute),
                    null
                ) {
                    if(this@SettingSingleChatFragment.conversationData?.isMute==1){
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationId!!,
                                isMute = 0
                            )
                        )
                    }else{
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationId!!,
                                isMute = 1
                            )
                        )
                    }

                }
            }
            KEY_DELETE -> {
                CustomDialogChat.showCustomDialog(
                    context,
                    getString(R.string.lb_desc_dialog_remove_favorite_place_name),
                    null
                ) {
                    conversationId?.also {
                        presenter.pPerformServerDeleteConversation(
                            it
                        )
                    }
                }

            }
            KEY_UNPIN -> {
                CustomDialogChat.showCustomDialog(
                    context,
                    getString(if (conversationData?.isPin==1) R.string.lb_chat_unpin else R.string.lb_text_pin),
                    null
                ) {
                    if (this@SettingSingleChatFragment.conversationData?.isPin==1){
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationId!!,
                                is_pin = 0
                            )
                        )
                    }else{
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationId!!,
                                is_pin = 1
                            )
                        )
                    }
                }
            }
            KEY_HIDE -> {
                CustomDialogChat.showCustomDialog(
                    context,
                    getString(if (conversationData?.isHidden==1) R.string.lb_chat_unhide else R.string.lb_chat_hide),
                    null
                ) {

                    if (this@SettingSingleChatFragment.conversationData?.isHidden==1){
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationId!!,
                                isHidden = 0
                            )
                        )
                    }else{
                        presenter.pPerformServerPutEditConversation(
                            XmppRoomEdit(
                                conversationId!!,
                                isHidden = 1
                            )
                        )
                    }
                }
            }

        }
    }

    /**
     * Builds six tabs. Each tab has a key, a label and the content types it gathers; the links tab
     * gives no type list. Clicks inside a tab come back to doingActionClick, so link previews
     * there also open on this screen.
     */
    private fun initTabView() {
        val listTabData = arrayListOf<TabData>()
        listTabData.add(
            TabData(
                "snapble/media",
                resources.getString(R.string.lb_media),
                arrayOf("snapble/photos", "snapble/video", "snapble/audio")
            )
        )
        listTabData.add(
            TabData(
                "snapble/links", resources.getString(R.string.lb_links)
            )
        )
        listTabData.add(
            TabData(
                "snapble/files",
                resources.getString(R.string.lb_files),
                arrayOf("snapble/file")
            )
        )
        listTabData.add(
            TabData(
                "snapble/contacts",
                resources.getString(R.string.lb_contact),
                arrayOf("snapble/contact")
            )
        )
        listTabData.add(
            TabData(
                "snapble/location",
                resources.getString(R.string.lb_location),
                arrayOf("snapble/location")
            )
        )
        listTabData.add(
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

        val adapter =
            TabViewPagerAdapter(listTabData, childFragmentManager) { _: View, data: CallBackData?, action: ActionClick ->
                doingActionClick(data, action)
            }
        requireView().findViewById<ViewPager>(R.id.pagerGroupSetting)?.adapter = adapter
        requireView().findViewById<TabLayout>(R.id.tabGroupSetting)
            ?.setupWithViewPager(
                requireView().findViewById(R.id.pagerGroupSetting), true
            )


    }

    /**
     * Pulls links out of the text. Two or more links open a bottom sheet to pick one; exactly one
     * opens after defaultDelayAction in a full-size CustomWebView added to containerSingle. For
     * example, text holding two URLs gives a two-item list and so shows the sheet.
     */
    private fun openWebView(text:String?){
        if(text.isNullOrEmpty())return
        val listLink= CommonUtils.extractLinks(text)
         if(listLink.isNullOrEmpty()) return
        if(listLink.size>=2){
            showMultiLinkDialog(listLink)
        }else{
            defaultDelayAction {
                context?.also {
                    val customWebView = CustomWebView(it)
                    // The fixed id is how closeWebView finds this view again.
                    customWebView.id=R.id.custom_web_view
                    customWebView.layoutParams= ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT)
                    customWebView.initWebView(listLink[0])
                    requireView().findViewById<ConstraintLayout>(R.id.containerSingle)?.addView(customWebView)
                    customWebView.onClose {
                        requireView().findViewById<ConstraintLayout>(R.id.containerSingle)?.removeView(customWebView)
                    }
                }

            }
        }

    }
    /**
     * Returns true only when a web view with the fixed id was found and removed, so the caller can
     * stop there.
     */
    private fun closeWebView():Boolean{
        val customWebView= requireView().findViewById<ConstraintLayout>(R.id.containerSingle)?.findViewById<CustomWebView>(R.id.custom_web_view)
        return if(customWebView==null){
            false
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.containerSingle)?.removeView(customWebView)
            true
        }

    }
    /**
     * Called on toolbar taps: the first tap closes an open web view, and only a tap with no web
     * view open runs the back action.
     */
    fun closeBeforeExit() {
        if (closeWebView()) return
        vOnClickedBack()
    }

    /**
     * Picks in the sheet come back through doingActionClick, and so reach openWebView.
     */
    private fun showMultiLinkDialog(links: List<String>){
        DialogMultiLinkBottomSheet(links) { _: View, data: CallBackData?, action: ActionClick ->
            doingActionClick(data, action)
        }.also {
            it.show(childFragmentManager,"DialogMultiLinkBottomSheet")
        }
    }
}
