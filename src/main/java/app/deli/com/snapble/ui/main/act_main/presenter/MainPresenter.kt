/*
 * Presenter for the main screen that starts server calls through the interactor and routes their
 * results to the view or to app-wide state. Each pPerform/iServer method gives initApi a string
 * key naming the call, and the block passes runApi that key, the interactor's request and
 * sometimes an extra value. executeResponse is the single entry point for results: it runs
 * CorePresenter's handling first, then switches on the same key strings, casts the untyped
 * response and options, and calls the matching view callback. Some branches also write
 * AppConstants, EasySharedPreference or the interactor's XMPP cache, so later calls can read
 * values stored there.
 */
package app.deli.com.snapble.ui.main.act_main.presenter

import android.annotation.SuppressLint
import android.os.AsyncTask

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.SharingRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.param.suggestion_video.SuggestionVideoRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.ChildLastMessageThreadData
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.DeviceResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.LastestMessageThreadResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.ShareLinkResponse
import app.deli.com.snapble.data.network.response.SharingResponse
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentAudioResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentPhotoResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppCredentialsResponse
import app.deli.com.snapble.data.network.response.video.ChildSuggestionVideoData
import app.deli.com.snapble.data.network.response.video.SuggestionVideoData
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor
import app.deli.com.snapble.ui.main.act_main.interactor.MainInteractor
import app.deli.com.snapble.ui.main.act_main.view.IMainView
import app.deli.com.snapble.ui.main_chat.exts.processGetAllUserMessages
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Generic over the view and interactor contracts. Results for every call started here come back
 * through executeResponse below, keyed by the string each method passes to initApi.
 */
class MainPresenter<V : IMainView, I : IMainInteractor> @Inject internal constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IMainPresenter<V, I> {

    /**
     * The group id passed to runApi is the extra value, but this key's branch in executeResponse
     * does nothing with it.
     */
    override fun pPerformServerGetDetailGroup(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_GET_DETAIL_GROUP"){ method,interactor ->
            runApi(method, interactor.iPerformServerGetDetailGroup(request), request.group_id)
        }
    }

    /**
     * The result comes back as a SharingResponse whose members list is handed to the view, unless
     * data or members is null.
     */
    override fun pPerformServerGetListSharingMember(request: SharingRequest.SharingConnectParam) {
        initApi("ENDPOINT_SERVER_GET_SHARING_MEMBER"){ method,interactor ->
            runApi(method, interactor.iPerformServerGetListSharingMember(request))
        }
    }

    /**
     * Handled like the member call above, but the view gets the response's groups list.
     */
    override fun pPerformServerGetListSharingGroup(request: SharingRequest.SharingConnectParam) {
        initApi("ENDPOINT_SERVER_GET_SHARING_GROUP"){ method,interactor ->
            runApi(method, interactor.iPerformServerGetListSharingGroup(request))
        }
    }

    /**
     * listChat is passed to runApi because the mark-read branch casts options back to a
     * MutableList<ChatData> and gives it to updateListMarkAsRead. A list that is not mutable at
     * run time would fail that cast.
     */
    override fun pPerformServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam, listChat: List<ChatData>) {
        initApi("ENDPOINT_SERVER_POST_MARK_READ_MESSAGES"){method,interactor ->
            runApi(method, interactor.iPerformServerMakeMessageAsRead(request), listChat)
        }
    }

    /**
     * No branch in this class's executeResponse matches this key, so only CorePresenter's handling
     * sees the result.
     */
    override fun pPerformServerGetMessagesInThread(request: ThreadRequest.GetAllMessagesThreadParam) {
        initApi("ENDPOINT_SERVER_GET_MESSAGES_THREAD"){ method,interactor ->
            runApi(method, interactor.iPerformServerGetMessagesInThread(request))
        }
    }

    /**
     * tmpMessage goes along as the extra value, but this key falls in the branch that does
     * nothing.
     */
    override fun pServerPutEditingMessage(request: ChatRequest.EditMessageParam, tmpMessage: String?) {
        initApi("ENDPOINT_SERVER_PUT_EDITING_MESSAGE"){ method, interactor ->
            runApi(method, interactor.iServerPutEditingMessageText(request),tmpMessage)
        }
    }

    override fun pPerformServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_GET_MESSAGES_GROUP"){ method, interactor ->
            runApi(method, interactor.iPerformServerGetMessagesGroup(request))
        }
    }

    /**
     * The message id is passed along, but this key is also in the no-op branch.
     */
    override fun pServerDeleteMessage(request: ChatRequest.DeleteMessageParam) {
        initApi("ENDPOINT_SERVER_DELETE_REMOVING_MESSAGE"){ method, interactor ->
            runApi(method, interactor.iServerDeleteMessageText(request), request.messageId)
        }
    }

    /**
     * Calls CorePresenter's implementation directly. The ENDPOINT_SERVER_POST_UPDATE_FIREBASE_LINK
     * branch below expects a ShareLinkResponse and passes on only its link.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) =
        super<CorePresenter>.pPerformServerPostUpdateFirebaseLink(request)

    /**
     * userId is both a request argument and the extra value. The result branch wraps the view, the
     * raw response and this userId into an InputMainContractParam for processGetAllUserMessages.
     * index is only forwarded to the interactor.
     */
    override fun iServerGetAllMessagesUser(userId: String?, index: Int) {
        initApi("ENDPOINT_SERVER_GET_ALL_USERS_MESSAGE"){ method, interactor ->
            runApi(method, interactor.iServerGetAllMessages(userId, index),userId)
        }
    }

    /**
     * localId is the extra value. It lets the result branch find the local copy of the message and
     * update it with the server's chat id, ref and creation date.
     */
    override fun iServerPostCreateNewMessage(request: ChatRequest.CreateNewMessageParam) {
        initApi("ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE"){ method, interactor ->
            runApi(method, interactor.iServerPostCreateMessage(request), request.localId)
        }
    }

    /**
     * No branch below matches this key, so the result is left to CorePresenter.
     */
    override fun pPerformServerPutUserActivity(request: UserRequest.RequestUserActivity) {
        initApi("ENDPOINT_SERVER_UPDATE_USER_ACTIVE"){ method, interactor ->
            runApi(method, interactor.iServerPutUserActivity(request))
        }
    }

    /**
     * As with user activity, this class's executeResponse has no branch for this key.
     */
    override fun pPerformServerCreateXmppConversation(param: CreateXmppRoom) {
        initApi("ENDPOINT_SERVER_XMPP_POST_CONVERSATION"){ method, interactor ->
            runApi(method, interactor.iPerformServerCreateXmppConversation(param))
        }
    }
    /**
     * The result branch caches the returned jid and credentials in the interactor and in
     * AppConstants before notifying the view.
     */
    override fun pPerformServerGetXmppCredentials() {
        initApi("ENDPOINT_SERVER_XMPP_GET_CREDENTIALS"){ method, interactor ->
            runApi(method, interactor.iPerformServerGetXmppCredentials())
        }
    }

    /**
     * No branch below handles this key.
     */
    override fun pPerformServerPostCreatingThread(request: ThreadRequest.CreateNewThreadParam) {
        initApi("ENDPOINT_SERVER_POST_CREATE_THREAD"){ method, interactor ->
            runApi(method, interactor.iPerformServerPostCreatingThread(request))
        }
    }

    /**
     * The result branch reads a SuggestionVideoData, sends the pagination first and then the list
     * to the view.
     */
    override fun pPerformServerGetSuggestionVideos(request: SuggestionVideoRequest.SuggestionVideoParam) {
        initApi("ENDPOINT_SERVER_GET_SUGGESTION_VIDEOS"){ method, interactor ->
            runApi(method, interactor.iPerformServerGetSuggestionVideos(request))
        }
    }

    /**
     * No branch in this class handles this key.
     */
    override fun pPerformServerGetTotalConversation() {
        initApi("ENDPOINT_SERVER_GET_TOTAL_CONVERSATION"){ method, interactor ->
            runApi(method, interactor.iPerformServerGetTotalConversation())
        }
    }

    /**
     * The request itself is passed as the extra value; no branch here reads it.
     */
    override fun pPerformServerXmppMessageMarkReceived(request: XmppMessageRequest) {
        initApi("ENDPOINT_SERVER_XMPP_MESSAGE_MARK_RECEIVED"){ method, interactor ->
            runApi(method, interactor.iPerformServerXmppMessageMarkReceived(request), request)
        }
    }

    /**
     * Being inner, it holds a reference to the enclosing presenter, which lets it call getView().
     * The annotation silences the lint warning about that reference. The last-message response and
     * its query parameters are given at construction; nothing in this class starts it.
     */
    @SuppressLint("StaticFieldLeak")
    inner class FetchGetLastestChangedMessageBackground(
        val method: String,
        val response: LastestMessageThreadResponse,
        val options: ThreadRequest.GetLastestMessagesThreadParam,
        val view: ICoreView?
    ) :
        AsyncTask<Void, Void, List<ChildLastMessageThreadData>>() {
        /**
         * For each last message, the save key is chosen from target_type: "0" and "2" use
         * target_id, and "1" uses threadId. Any other type saves nothing. If the needed id is
         * null, only that message is skipped, through return@forEach. The same list is returned
         * unchanged.
         */
        override fun doInBackground(vararg p0: Void?): List<ChildLastMessageThreadData> {
            Log.d(
                "TEST_API",
                "ENDPOINT_SERVER_GET_LIST_THREAD in MainRoomChatPresenter starting FetchGetLastestChangedMessageBackground doInBackground ${response.data.last_messages.size}"
            )
            val listMessages = response.data.last_messages
            listMessages.let { it ->
                it.forEach {

                    when (options.target_type) {
                        "0" -> {
                            val userId: String = options.target_id ?: return@forEach
                            getView()?.vRequestSaveDbLocal(it, userId)
                        }
                        "2" -> {
                            val userId: String = options.target_id ?: return@forEach
                            getView()?.vRequestSaveDbLocal(it, userId)
                        }
                        "1" -> {
                            val thread = options.threadId ?: return@forEach
                            getView()?.vRequestSaveDbLocal(it, thread)
                        }
                    }
                }
            }
            return listMessages
        }

        /**
         * Does nothing with the result beyond logging.
         */
        override fun onPostExecute(result: List<ChildLastMessageThreadData>) {
            super.onPostExecute(result)
            Log.d(
                "TEST_API",
                "ENDPOINT_SERVER_GET_LIST_THREAD in MainRoomChatPresenter starting FetchGetLastestChangedMessageBackground onPostExecute"
            )
        }
    }

    /**
     * The super call runs first, so CorePresenter's shared handling happens before any branch
     * here. Keys that match no branch fall through the when with no effect. Most branches cast
     * response and options without a check, so a result of the wrong type throws instead of being
     * skipped.
     */
    override fun <T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        super.executeResponse(method, response, options, isFromPush, *arr)
        when (method) {
            "ENDPOINT_SERVER_GET_DETAIL_GROUP", "ENDPOINT_SERVER_DELETE_REMOVING_MESSAGE",
            "ENDPOINT_SERVER_GET_LIST_COMMENT", "ENDPOINT_SERVER_POST_NEW_COMMENT",
            "ENDPOINT_SERVER_CHAT_DETAIL_MEMBER", "ENDPOINT_SERVER_PUT_EDITING_MESSAGE" -> {
                // Nothing to handle for these responses
            }

            "DATABASE_LOAD_LIST_CHAT_DATA_VIA_ID", "DATABASE_LOAD_LIST_CHAT_DATA_VIA_UUID" -> {
            }

            "ENDPOINT_SERVER_POST_MARK_READ_MESSAGES" -> {
                // options is the listChat given to pPerformServerMakeMessageAsRead.
                val listChat = options as MutableList<ChatData>
                getView()?.updateListMarkAsRead(listChat)
            }

            "DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_ID" -> {
                // The response is read as an Int count, and 0 means empty. A count of 0 gives true
                // and 3 gives false. options must be the ChatData being checked.
                val remoteHasData = response as Int
                getView()?.vLocalDbIsEmptyViaID(remoteHasData == 0, options as ChatData)
            }
            "DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_CHAT_ID" -> {
                // Same count rule as above, reported through the chat-id callback.
                val remoteHasData = response as Int
                getView()?.vLocalDbIsEmptyViaChatID(remoteHasData == 0, options as ChatData)
            }
            "DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_UIID" -> {
                // Same count rule again, for the UUID lookup.
                val remoteHasData = response as Int
                getView()?.vLocalDbIsEmptyViaUUID(remoteHasData == 0, options as ChatData)
            }

            "ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE" -> {
                // Each step returns early if a piece is missing, so a partial response leaves the
                // view and the local message untouched.
                val chatResponse = response as? ChatResponse ?: return
                val data = chatResponse.data ?: return
                val message = data.message ?: return
                val chatId = message.chat_id ?: return
                // options is the localId string from iServerPostCreateNewMessage. The local record
                // is synced with the server's fields before its state changes.
                getView()?.vSynchronizeLocalMessageDataFromServer(
                    options as String,
                    chatId = chatId,
                    refId = message.ref,
                    dateCreate = message.date_created
                )
                // State code 2 is set on the message with this localId only after the sync call
                // above.
                getView()?.vCreateMessageState(options as String, 2)
                getView()?.vCreateMessage(message)
                Log.d(
                    "CREATE_MESSAGE",
                    "ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE chat_id= ${message.chat_id} localId= ${options as String}"
                )
            }

            "ENDPOINT_SERVER_GET_ALL_USERS_MESSAGE" -> {
                getNoneNullContract {
                    // The view, the raw response and the userId options are bundled together so
                    // processGetAllUserMessages can handle the result outside this class.
                    val param = MainInteractor.InputMainContractParam(this.getView(), response, options)
                    processGetAllUserMessages(param)
                }
            }
            "ENDPOINT_SERVER_POST_CREATE_MESSAGE_FOR_SHARING" -> {
                // A response of another type ends handling silently; otherwise the response and
                // options go back to the view unchanged.
                val result = response as? CoreResponse ?: return
                getView()?.vRefreshApiResponse(method, result, options)
            }

            "ENDPOINT_SERVER_GET_MEMBERS_GROUP" -> {
                // The view is told to refresh only when the members list is non-null; the members
                // themselves are not passed.
                val groupMemberData = (response as GroupResponse).data
                groupMemberData?.members?.let {
                    getView()?.vRefreshListMemberInGroup()
                }
            }

            "ENDPOINT_SERVER_PUT_MODIFIED_THREAD_NAME"->{
                val groupMemberData = (response as ThreadResponse).data
                groupMemberData?.let {

                }
            }

            "ENDPOINT_SERVER_PUT_EDIT_CONTACT" -> {
                // options must be a String; the view receives it after CommonStringUtils.compress,
                // not the raw response.
                getView()?.vOnCallApiSuccess(method, CommonStringUtils.compress(options as String))
            }

            "ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES" -> {
                Log.d(
                    "TEST_API",
                    "ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES in MainRoomChatPresenter starting FetchGetLastestChangedMessageBackground"
                )
                // Saves messages inline with the same target_type rules as
                // FetchGetLastestChangedMessageBackground, instead of running that task.
                val lastestThread = response as? LastestMessageThreadResponse ?: return
                val list = lastestThread.data.last_messages
                // If options is not this param type, queryParam is null, the when matches nothing
                // and no message is saved, but pagination is still reported.
                val queryParam = options as? ThreadRequest.GetLastestMessagesThreadParam
                list.forEach {
                    when (queryParam?.target_type) {
                        "0" -> {
                            val userId: String = queryParam.target_id ?: return@forEach
                            getView()?.vRequestSaveDbLocal(it, userId)
                        }
                        "2" -> {
                            val userId: String = queryParam.target_id ?: return@forEach
                            getView()?.vRequestSaveDbLocal(it, userId)
                        }
                        "1" -> {
                            val thread = queryParam.threadId ?: return@forEach
                            getView()?.vRequestSaveDbLocal(it, thread)
                        }
                    }
                }
                // The view gets the action_time of the last element in the list, not the largest
                // one. For items with action_time 100, 200 and 300 in that order it gets 300. An
                // empty list gives 0L, and a null pagination skips the refresh.
                val pagination = lastestThread.data.pagination
                pagination?.also {
                    if (list.isNotEmpty()) {
                        getView()?.vRefreshPaginationChat(
                            method,
                            it,
                            (options as? ThreadRequest.GetLastestMessagesThreadParam)?.key,
                            list[list.size - 1].action_time
                        )
                    } else {
                        getView()?.vRefreshPaginationChat(
                            method,
                            it,
                            (options as? ThreadRequest.GetLastestMessagesThreadParam)?.key,
                            0L
                        )
                    }
                }
            }
            "ENDPOINT_SERVER_UPLOAD_VIDEO_POST" -> {
                Log.d("SERVICE", "ENDPOINT_SERVER_UPLOAD_VIDEO_POST 2 $options")
                // The uploaded path comes from UploadResponse.data; it is null when data is null.
                // options carries the caller's identifier back as a nullable String.
                getView()?.vUploadFileChatAttachmentSuccess(
                    method,
                    (response as UploadResponse).data?.path,
                    options as String?
                )
            }

            "DATABASE_DELETE_ITEM_CHAT" -> {
                // Only logs; the view is not called for deletions.
                Log.d("DB", "DATABASE_DELETE_ITEM_CHAT $response")
            }

            "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_AUDIO" -> {
                // Same callback as the other uploads, with the audio field as the path.
                getView()?.vUploadFileChatAttachmentSuccess(
                    method,
                    (response as UploadImageChatAttachmentAudioResponse).data?.audio,
                    options as String?
                )
            }

            "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_PHOTO" -> {
                Log.d("SERVICE", "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_PHOTO 1 $response")
                // Same callback, with the image field as the path.
                getView()?.vUploadFileChatAttachmentSuccess(
                    method,
                    (response as UploadImageChatAttachmentPhotoResponse).data?.image,
                    options as String?
                )
            }

            "ENDPOINT_SERVER_POST_SET_SECRET_CHAT" -> {
                // The view is notified with no payload.
                getView()?.vOnCallApiSuccess(method)
            }

            "ENDPOINT_SERVER_UPDATE_FIREBASE" -> {
                // Returns early if data or version_update is null; otherwise the view gets the
                // compressed version_update string.
                val mResponse = response as DeviceResponse
                val data = mResponse.data ?: return
                val version_update = data.version_update ?: return
                Log.d("CHECK_VERSION", "ENDPOINT_SERVER_UPDATE_FIREBASE 1 resposne= $version_update")
                val src = CommonStringUtils.compress(version_update)
                Log.d("CHECK_VERSION", "ENDPOINT_SERVER_UPDATE_FIREBASE 2 src= $src")
                getView()?.vOnCallApiSuccess(method, src)
            }

            "ENDPOINT_SERVER_POST_UPDATE_FIREBASE_LINK" -> {
                // The is check smart-casts response, so data can be read without a separate cast.
                if (response !is ShareLinkResponse) return
                val data = response.data ?: return
                data.link?.also {
                    getView()?.vRefreshApiResponse(method, it, options)
                }
            }

            "ENDPOINT_SERVER_UPLOAD_COMMON_FILES" -> {
                Log.d("SERVICE", "ENDPOINT_SERVER_UPLOAD_COMMON_FILES 1 $response")
                // Video wins over sound, because it is assigned last. For path "a", sound "b" and
                // no video, the result is "b"; with video "c" it is "c". A null data gives a null
                // path.
                val mUploadData = response as UploadFileMediaResponse
                // A sound or video path takes precedence over the plain path
                var pathEndpoint = mUploadData.data?.let {
                    var source = it.path
                    it.sound?.also { item ->
                        source = item
                    }
                    it.video?.also { item ->
                        source = item
                    }
                    source
                }
                getView()?.vUploadFileChatAttachmentSuccess(
                    method,
                    pathEndpoint,
                    options as String?
                )
            }

            "ENDPOINT_SERVER_GET_SUGGESTION_VIDEOS" -> {
                // Returns early when data is null. Pagination is sent before the list, and the
                // list is cast to a MutableList, which throws if it is not one at run time.
                val result = response as SuggestionVideoData
                val data = result.data ?: return
                data.pagination?.also {
                    getView()?.vRefreshPagination(method, it)
                }
                getView()?.vRefreshGeneralData(method, data.list as MutableList<ChildSuggestionVideoData>)
            }

            "ENDPOINT_SERVER_GET_DETAIL_MESSAGE" -> {
                // The response must be a ChatResponse; its message goes to the view.
                getView()?.vGetMessageDetailSuccess((response as ChatResponse).data.message)
            }

            "LOCAL_TASK_CHECK_EXISTED" -> {
                // The response must be a Boolean.
                getView()?.vCheckExistedTask(response as Boolean)
            }
            
            "ENDPOINT_SERVER_GET_SUBSCRIBE_DEVICE_ID" -> {
                // The access key is updated only when the id is non-null, but
                // vForceResetProcessApi runs in either case.
                val mResponse = response as SubcribeResponse
                val data = mResponse.data
                data?.id?.also {
                    Log.d("CHECK_VERSION", "ENDPOINT_SERVER_GET_SUBSCRIBE_DEVICE_ID $it")
                    AppConstants.updateCurrentAccessKey(it)
                }
                getView()?.vForceResetProcessApi()
            }
            
            "ENDPOINT_SERVER_XMPP_GET_CREDENTIALS" -> {
                // The interactor cache is written first, then AppConstants, and the view is
                // notified last. Code that reacts to the view callback can then already read the
                // new jid and credentials.
                val mResponse = response as? XmppCredentialsResponse ?: return
                val data = mResponse.data ?: return
                contract?.iCachedXmppUser(data.jid, data.credentials)
                AppConstants.updateCurrentJid(data.jid)
                AppConstants.updateCurrentCredentials(data.credentials)
                getView()?.vOnCallApiSuccess(method)
            }

            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                // The user data goes to AppConstants, and its _id is stored under
                // KEY_GET_CURRENT_USERID. A null data changes neither.
                val result = response as LoginResponse
                result.data?.also {
                    AppConstants.updateInfoUser(it)
                    EasySharedPreference.putString(
                        "KEY_GET_CURRENT_USERID",
                        it._id
                    )
                }
            }

            "ENDPOINT_SERVER_GET_SHARING_GROUP" -> {
                Log.d("CHECK_VERSION", "ENDPOINT_SERVER_GET_SHARING_GROUP")
                // Returns early without notifying the view if data or groups is null.
                val result = response as SharingResponse
                val data = result.data ?: return
                val mListSharingGroup = data.groups ?: return
                getView()?.vRefreshGeneralData(method, mListSharingGroup)
            }
            "ENDPOINT_SERVER_GET_SHARING_MEMBER" -> {
                Log.d("CHECK_VERSION", "ENDPOINT_SERVER_GET_SHARING_MEMBER")
                // Same as the group branch, but with the members list.
                val result = response as SharingResponse
                val data = result.data ?: return
                val mListSharingMember = data.members ?: return
                getView()?.vRefreshGeneralData(method, mListSharingMember)
            }
        }
    }
}
