package app.deli.com.snapble.ui.main.act_main.view

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.SharingRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleCurrentFragment
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.CommonLogUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import com.ncapdevi.fragnav.FragNavController
import dagger.android.support.HasSupportFragmentInjector

class MainActivity : MainRoomChatActivity(), IMainView, HasSupportFragmentInjector, FragNavController.TransactionListener,
    FragNavController.RootFragmentListener {

    override fun vRefreshListMessage(response: ChatResponse, currentId: String, time: Long, page: Int) {
        Log.d("LOCAL_DB", "vRefreshListMessage 1 currentId= $currentId time= $time page= $page")
        AppConstants.actionWithConversationType({ userId ->
            callApiFetchingLastestChangedSingleMessage(
                userId = userId,
                target_type = 0,
                time = time,
                page = page,
                key = ""
            )
        }, { groupId, threadId ->
            callApiFetchingLastestChangedThread(
                groupId = groupId,
                threadId = threadId,
                time = time,
                page = page,
                key = ""
            )
        }, { userId ->
            callApiFetchingLastestChangedSingleMessage(
                userId = userId,
                target_type = 2,
                time = time,
                page = page,
                key = ""
            )
        })
    }

    override fun callApiFetchingLastestChangedThread(groupId: String?, threadId: String?, time: Long, page: Int, key: String?) {
        CommonLogUtils.printLogTimingRefreshListMessage("callApiFetchingLastestChangedThread groupId= $groupId threadId= $threadId time= $time page= $page key= $key", "TAG_LOG_CALL_LASTEST_CHANGE_FLOW")
        callApiGetLastestMessage(request = ThreadRequest.GetLastestMessagesThreadParam("1", groupId, time, threadId, page, key))
        let {
            groupId?.let { requestUpdateViewData(it) }
            return@let
        }
    }

    override fun callApiFetchingLastestChangedSingleMessage(userId: String?, target_type: Int, time: Long, page: Int, key: String?) {
        CommonLogUtils.printLogTimingRefreshListMessage("callApiFetchingLastestChangedSingleMessage userId= $userId time= $time page= $page key= $key", "TAG_LOG_CALL_LASTEST_CHANGE_FLOW")
        callApiGetLastestMessage(request = ThreadRequest.GetLastestMessagesThreadParam(target_type.toString(), userId, time, null, page, key))
        let {
            userId?.let { requestUpdateViewData(it) }
            return@let
        }
    }

    override fun requestUpdateViewData(id: String) {
        Log.d("LOAD_DB_TASK", "LoadDbListMessageTask requestUpdateViewData")
        handleCurrentFragment { listener ->
            listener.requestUpdateViewData(id)
        }
    }

    override fun vUpdateNumbNotification(numbUnreadMessage: Int, numbUnreadNoti: Int) {
        if (numbUnreadMessage > 0) findViewById<AppCompatImageView>(R.id.ivUnreadMessageBottom)?.toVisible() else findViewById<AppCompatImageView>(R.id.ivUnreadMessageBottom)?.toGone()
        val currentUserUnreadNoti = AppConstants.currentUserUnreadNoti
        if (currentUserUnreadNoti > 0) findViewById<AppCompatImageView>(R.id.ivUnreadNotiBottom)?.toVisible() else findViewById<AppCompatImageView>(R.id.ivUnreadNotiBottom)?.toGone()
        val currentFragment = currentFragment
        if (currentFragment is FrgMyProfile) {
            currentFragment.vUpdateNumbNotification(0, currentUserUnreadNoti)
        }
    }

    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when(method){
            "ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES" -> {

            }
            "ENDPOINT_SERVER_GET_SHARING_GROUP" -> {
                if(list is MutableList<*>){
                    Log.v("SLIDE_UP_SHARING", "ENDPOINT_SERVER_GET_SHARING_GROUP ${list.size}")
                }
            }
            "ENDPOINT_SERVER_GET_SHARING_MEMBER" -> {
                if(list is MutableList<*>){
                    Log.v("SLIDE_UP_SHARING", "ENDPOINT_SERVER_GET_SHARING_MEMBER ${list.size}")
                }
            }
        }
    }

    private fun openStorePlayNew() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=app.deli.com.snapble")
        startActivity(intent)
    }
    private fun showViewForceUpdateScreen() {
        findViewById<View>(R.id.viewForceUpdateApp)?.toVisible()
    }

    private fun hideViewForceUpdateScreen() {
        findViewById<View>(R.id.viewForceUpdateApp)?.toGone()
    }

    override fun statusForceUpdateVersion() {
        showViewForceUpdateScreen()
        findViewById<CustomTouchableView>(R.id.ibCloseForceUpdate)?.toGone()
    }

    private fun statusRecommendUpdateVersion() {
        showViewForceUpdateScreen()
        findViewById<CustomTouchableView>(R.id.ibCloseForceUpdate)?.toVisible()
        findViewById<CustomTouchableView>(R.id.ibCloseForceUpdate)?.setOnClickListener {
            hideViewForceUpdateScreen()
        }
    }

    private fun getListSharingMember(keyword: String, page: Int) {
        presenter.pPerformServerGetListSharingMember(SharingRequest.SharingConnectParam(keyword, page))
    }

    private fun getListSharingGroup(keyword: String, page: Int) {
        presenter.pPerformServerGetListSharingGroup(SharingRequest.SharingConnectParam(keyword, page))
    }

    fun getGeneratedContent(content: String?): String {
        if(content.isNullOrBlank()) return ""
        if(content.length >= 100)
            return content.substring(0, 100)
        return content
    }

    override fun isUserLoggedIn(): Boolean {
        return presenter.prCheckUserLogined()
    }

    fun processDisplayNewSharingConnect(param: SharingConnectModel, typeOption: TypeListGeneralOptionChild? = null) {
        Log.d("MainActivity", "processDisplayNewSharingConnect${Gson().toJson(param)}")
        when{
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.USER.value, param.attachment?.member ?: "", param.title ?: "", param.background ?: "", param.phone ?: "", param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.EVENT.value, param.attachment?.event ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.POST.value, param.attachment?.post ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.PROMOTION.value, param.attachment?.promotion ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.PARTNER.value, param.attachment?.partner ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.CHALLENGE.value, param.attachment?.challenge ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
            param.type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_GROUP.type -> {
                generateFirebaseLink(ConstantsValue.ShareType.CONVERSATION.value, param.attachment?.group_id ?: "", param.title ?: "", param.background ?: "", getGeneratedContent(content = param.content), param) { }
            }
        }
    }
}
