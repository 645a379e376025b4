package app.deli.com.snapble.ui.main.act_main.view

import android.net.ConnectivityManager
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleChooseOptionUploadImageGroup
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleChooseOptionUploadImageUser
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleCurrentFragment
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleShowChooseGenderOption
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleShowModifiedPostLayout
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter
import app.deli.com.snapble.ui.main.app_info.view.AppInfoFragment
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment
import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment
import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment
import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment
import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.ForwardAttachmentChatFragment
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail
import app.deli.com.snapble.ui.main.fr_camera.view.CameraFragment
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import app.deli.com.snapble.ui.main.fr_preview_image.view.PreviewImageFragment
import app.deli.com.snapble.ui.main.fr_preview_video.view.PreviewVideoFragment
import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.FrgGoldenBallResult
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile
import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare
import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment
import app.deli.com.snapble.ui.main.group_member.view.GroupMemberFragment
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment
import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment
import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.ProfileAppSettingFragment
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.LovedListFragment
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.RequestFollowingFragment
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment
import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment
import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment
import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment
import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment
import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment
import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment
import app.deli.com.snapble.ui.main.verify_phone_number.view.VerifyPhoneFragment
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment
import app.deli.com.snapble.ui.main_chat.main_room_chat.view.MainRoomChatFragment
import app.deli.com.snapble.ui.main_chat.thread.view.ThreadFragment
import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity
import app.deli.com.snapble.util.TypeUploadFileChatAttachment
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import com.hold1.keyboardheightprovider.KeyboardHeightProvider
import com.ncapdevi.fragnav.FragNavController
import dagger.android.support.HasSupportFragmentInjector
import java.io.File
import javax.inject.Inject

class MainActivity : MainRoomChatActivity(), IMainView, HasSupportFragmentInjector,
        FragNavController.TransactionListener, FragNavController.RootFragmentListener {

    /**
     * Stays null until initDetectKeyboardHeight runs.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    @Inject
    lateinit var presenter: MainPresenter<IMainView, IMainInteractor>

    private lateinit var fragNavController: FragNavController

    /**
     * Returned to FragNavController through getNumberOfRootFragments; it starts at 0.
     */
    private var numberOfRootFragments: Int = 0

    private var managerConnection: ConnectivityManager? = null

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback


    /**
     * Unregisters before super.onDestroy so the network callback stops firing for this activity.
     * Skipped when managerConnection was never set.
     */
    override fun onDestroy() {
        Log.d("MainActivity", "onDestroy")
        managerConnection?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * Keyboard height changes are reported to the listener from getKeyboardListener.
     */
    private fun initDetectKeyboardHeight() {
        keyboardHeightProvider = KeyboardHeightProvider(this)
        keyboardHeightProvider?.addKeyboardListener(getKeyboardListener())

    }

    fun getFragNavController(): FragNavController {
        return fragNavController
    }

    override fun getNumberOfRootFragments(): Int {
        return numberOfRootFragments
    }

    /**
     * The menu is updated first, then message fetching, then the chat top menu, then videos.
     */
    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        Log.v("TEST", "FragNavController----> onFragmentTransaction")
        handleBottomFragment(fragment)
        handleLoopPush(fragment)
        handleMenuTopChat(fragment)
        handlePauseVideo(fragment)
    }

    /**
     * Despite the name, this resumes videos when Explore or its event detail comes to the front.
     * Other fragments and null leave playback as is.
     */
    private fun handlePauseVideo(fragment: Fragment?) {
        if (fragment != null) {
            when (fragment) {
                is ExploreFragment -> {
                    fragment.resumeAllVideos()
                }
                is ExploreEventFragment -> {
                    fragment.resumeAllVideos()
                }

            }
        }
    }

    private fun handleBottomFragment(fragment: Fragment?) {
        // A null fragment leaves the bottom menu as it was.
        if (fragment != null) {
            if ((fragment is CreatePostNewDesignFragment ||
                    fragment is CameraFragment ||
                    fragment is ChatManagerFragment ||
                    fragment is VerifyCodeActivity ||
                    fragment is RegisterSelectAvatarFragment ||
                    fragment is RegisterSelectBackgroundFragment ||
                    fragment is RegisterUpdateInfoFragment ||
                    fragment is ExploreAllListFragment ||
                    fragment is ExploreEventFragment ||
                    fragment is ExploreMerchantFragment ||
                    fragment is ShareOutsideFragment ||
                    fragment is PreviewVideoFragment ||
                    fragment is PreviewImageFragment ||
                    fragment is SharePromotionFragment ||
                    fragment is ShareChallengeFragment ||
                    fragment is SharePartnerFragment ||
                    fragment is ShareEventFragment ||
                    fragment is SharePostFragment ||
                    fragment is FrgDealDetail ||
                    fragment is FrgOtherProfile ||
                    fragment is FrgAlbumDetail ||
                    fragment is FrgGoldenBallResult ||
                    fragment is EditInfoFragment ||
                    fragment is ProfileNotificationFragment ||
                    fragment is ProfileSettingFragment ||
                    fragment is ProfileAccountSettingFragment ||
                    fragment is ProfileAppSettingFragment ||
                    fragment is RequestFollowingFragment ||
                    fragment is LovedListFragment ||
                    fragment is ProfileSearchFragment ||
                    fragment is FrgShare ||
                    fragment is FrgRegisterSelectImage ||
                    fragment is FrgChallengeDetail ||
                    fragment is ChoosePeopleFragment ||
                    fragment is FrgEditPost ||
                    fragment is SearchUserFragment ||
                    fragment is SingleChatFragment ||
                    fragment is SettingSingleChatFragment ||
                    fragment is SettingGroupChatFragment ||
                    fragment is GroupMemberFragment ||
                    fragment is DetailGroupChatFragment ||
                    fragment is ForwardAttachmentChatFragment ||
                    fragment is VerifyPhoneFragment ||
                    fragment is AppInfoFragment ||
                    fragment is EcommerceFragment ||
                    fragment is ShoppingCategoryFragment ||
                    fragment is CartDetailFragment ||
                    fragment is EcomInfoFragment ||
                    fragment is EcomOrderFragment) && fragment !is EcomMyOrderFragment) {
                // Shown fragments in this list hide the bottom menu, and every other fragment
                // shows it. The EcomMyOrderFragment check only matters if it is also one of the
                // listed types; it then keeps the menu visible.
                findViewById<Group>(R.id.groupMenuBottom)?.toGone()
            } else {
                findViewById<Group>(R.id.groupMenuBottom)?.toVisible()
            }
        }
    }

    override fun showBottom() {
        statusBottomMenu(true)
    }

    /**
     * The hint is shown once. The flag is stored after showing, so later calls do nothing.
     */
    override fun showHintCamera() {
        if (!preferenceHelper.hintCamera) {
            hintCamera()
            preferenceHelper.hintCamera = true
        }
    }

    override fun hideBottom() {
        statusBottomMenu(false)
    }

    private fun statusBottomMenu(isDisplay: Boolean) {
        if (isDisplay)
            findViewById<Group>(R.id.groupMenuBottom)?.toVisible()
        else findViewById<Group>(R.id.groupMenuBottom)?.toGone()
    }

    /**
     * Unlike onFragmentTransaction, switching tabs does not resume Explore videos.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        Log.v("TEST", "FragNavController----> onTabTransaction")
        handleBottomFragment(fragment)
        handleMenuTopChat(fragment)
        handleLoopPush(fragment)
    }


    /**
     * Any fragment other than ChatManagerFragment stops the message fetching, so it only keeps
     * running while the chat manager is on top. Null does nothing.
     */
    private fun handleLoopPush(fragment: Fragment?) {
        fragment?.let {
            if (it is ChatManagerFragment) {
                Log.v("TEST", "handleLoopPush----> ChatManagerFragment ${it.tag}")
            } else {
                Log.v("TEST", "handleLoopPush----> cancelFetchingMessage ${it.tag}")
                cancelFetchingMessage()
            }
        }

    }

    /**
     * Only the current tab's stack is searched, returning the first match in iteration order.
     * Returns null when there is no current stack or no chat manager in it.
     */
    fun getChatManagerFragment(): ChatManagerFragment? {
        fragNavController.currentStack?.let {
            for (fragment: Fragment in it) {
                when (fragment) {
                    is ChatManagerFragment -> {
                        return fragment
                    }

                }
            }
        }
        return null
    }


    /**
     * The cast throws when no fragment is current, so call this only once a fragment is shown.
     */
    fun getCurrentFragment(): Fragment {
        return fragNavController.currentFrag as Fragment
    }

    fun getCurrentStack(): Int {
        return fragNavController.currentStackIndex
    }


    fun showModifiedPostLayout() {
        handleShowModifiedPostLayout(this)
    }

    fun showOptionUploadUserImage() {
        this.handleChooseOptionUploadImageUser()
    }

    fun showOptionUploadGroupImage() {
        this.handleChooseOptionUploadImageGroup()
    }

    fun showChoosenGenderOption() {
        this.handleShowChooseGenderOption()
    }

    /**
     * A null group id sends no request.
     */
    override fun callApiDetailGroup(groupId: String?) {
        groupId?.let {
            presenter.pServerGetGroupChatSetting(SingleChatRequest.SingleChatParam(toId = groupId))
        }

    }

    override fun callApiCreateNewThead(groupId: String?, threadName: String) {
        presenter.pPerformServerPostCreatingThread(ThreadRequest.CreateNewThreadParam(groupId, threadName))
    }

    override fun callApiEditContact(uuid: String, newName: String) {
        presenter.pServerPutEditContact(GroupRequest.EditContactRequest(uuid, newName))
    }

    override fun callApiDeleteMessage(messageId: String) {
        presenter.pServerDeleteMessage(ChatRequest.DeleteMessageParam(messageId))
    }

    /**
     * EditMessageParam takes the content first and the id second, the reverse of this method's
     * parameters.
     */
    override fun callApiEditMessage(messagetId: String, content: String) {
        presenter.pServerPutEditingMessage(ChatRequest.EditMessageParam(content, messagetId))
    }

    /**
     * Only the room chat and thread screens update their read marks; any other current fragment
     * ignores the list.
     */
    override fun updateListMarkAsRead(list: MutableList<ChatData>) {
        handleCurrentFragment {
            when (this) {
                is MainRoomChatFragment -> {
                    updateListReadMessage(list)
                }
                is ThreadFragment -> {
                    updateListReadMessage(list)
                }
            }
        }
    }

    /**
     * super runs first. The temporary message is then looked up by its createdAt in the current
     * chat screen. If no temporary message matches (index below 0), nothing is updated and nothing
     * is sent.
     */
    override fun vUploadFileChatAttachmentSuccess(method: String, url: String?, tmpDataChat: String?) {
        super.vUploadFileChatAttachmentSuccess(method, url, tmpDataChat)
        handleCurrentFragment {
            when (this) {
                is MainRoomChatFragment -> {
                    // tmpDataChat is the temporary message serialized as JSON; it is rebuilt here
                    // to carry the uploaded url.
                    var chat = Gson().fromJson(tmpDataChat, ChatData::class.java)
                    var index = findIndexOfTmpData(chat.createdAt, chat)
                    if (index >= 0) {
                        chat.url = url
                        // The status is stored as the enum ordinal, so reordering
                        // TypeUploadFileChatAttachment changes the stored values.
                        chat.status = TypeUploadFileChatAttachment.SUCCESSFULLY.ordinal
                        updateTmpMessageSending(index, chat)
                        // A missing read-only flag is sent as 0 and a missing group id as an empty
                        // string.
                        callApiShareMessage(chat.toCreateNewMessageParams(isReadonly ?: 0, groupId ?: "", false))

                    }
                }
                is ThreadFragment -> {
                    var chat = Gson().fromJson(tmpDataChat, ChatData::class.java)
                    var index = findIndexOfTmpData(chat.createdAt, chat)
                    if (index >= 0) {
                        chat.url = url
                        chat.status = TypeUploadFileChatAttachment.SUCCESSFULLY.ordinal
                        updateTmpMessageSending(index, chat)
                        // In a thread, the group id comes from the thread data rather than the
                        // fragment.
                        callApiShareMessage(chat.toCreateNewMessageParams(isReadonly ?: 0, dataThread?.groupId
                                ?: "", false))
                    }
                }
            }
        }
    }

    override fun callApiModifiedTheadName(threadId: String, threadName: String) {
        presenter.pPerformServerPutModifiedThreadName(ThreadRequest.ModifiedThreadName(threadId, threadName))
    }

    override fun callApiUploadFileChatAttachmentAudio(file: File, data: String?) {
        // Uploads get the application context, so the request holds no reference to this activity
        // through that argument.
        presenter.pServerUploadFileChatAttachmentAudio(applicationContext, file, data)
    }

    override fun callApiUploadFileChatAttachmentVideo(file: File, data: String?) {
        presenter.pServerUploadFileVideoPost(applicationContext, file, data)
    }

    override fun callApiUploadFileChatAttachmentPhoto(file: File, data: String?) {
        presenter.pServerUploadFileChatAttachmentPhoto(applicationContext, file, data)
    }

    override fun callApiUploadFileChatAttachmentFile(file: File, data: Any?) {
        presenter.pServerUploadCommonFiles(applicationContext, file, data)
    }

    /**
     * The ids go into the request, while listChat is handed to the presenter with it.
     */
    override fun callApiMakeMessageAsRead(list: MutableList<String>, listChat: MutableList<ChatData>, targetType: Int, targetId: String) {
        presenter.pPerformServerMakeMessageAsRead(ChatRequest.MakeAsReadParam(targetType, targetId, list), listChat)
    }

    override fun callApiGetLastestMessage(request: ThreadRequest.GetLastestMessagesThreadParam) {
        presenter.pPerformServerGetLastestMessagesThread(request)
    }

    /**
     * Loads stored thread messages by id with time and page, without a server call.
     */
    override fun callDbGetListMessageThread(threadId: String, time: Long, page: Int) {
        presenter.pLoadListDbChatDataViaID(threadId, time, page)
    }

    /**
     * Loads stored one-to-one messages by uuid with time and page, without a server call.
     */
    override fun callDbGetListMessageSingle(uuid: String, time: Long, page: Int) {
        presenter.pLoadListDbChatData(uuid, time, page)
    }

    /**
     * Messages that are not normal are created through the server API; normal ones go out over
     * XMPP.
     */
    override fun callApiShareMessage(request: ChatRequest.CreateNewMessageParam) {
        if (!request.isNormal()) {
            presenter.pPerformServerCreateMessageForSharing(request)
        } else {
            sendXmppShareMessage(request)
        }

    }

}
