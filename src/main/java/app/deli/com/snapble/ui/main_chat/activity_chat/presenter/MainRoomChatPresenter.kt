/*
 * Presenter for the chat room screen: it sends chat, thread and group requests and passes their
 * results back to the view. Each request method gives initApi an endpoint key string, and its
 * lambda passes that key and the interactor's call to runApi. executeResponse takes a method
 * string from the same set of keys. It first lets CorePresenter handle the result, then switches
 * on the key. Server, local-database and upload keys each cast response (and sometimes options) to
 * a fixed type and call one view callback, which is skipped whenever the current view is not an
 * IMainRoomChatView.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.presenter

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentAudioResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentPhotoResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main_chat.activity_chat.contract.IMainRoomChatContract
import app.deli.com.snapble.ui.main_chat.activity_chat.view.IMainRoomChatView
import app.deli.com.snapble.util.SchedulerProvider
import com.github.dhl.linkablelog.Log
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Open and generic over the view type V and contract type I, both passed through to CorePresenter
 * unchanged.
 */
open class MainRoomChatPresenter<V : IMainRoomChatView, I : IMainRoomChatContract>
/**
 * All three dependencies come from javax.inject constructor injection and go straight to
 * CorePresenter; this class declares no fields of its own.
 */
@Inject
constructor(
    contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IMainRoomChatPresenter<V, I> {

    /**
     * The qualified super call picks CorePresenter's implementation among the supertypes and
     * forwards the request unchanged.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) =
        super<CorePresenter>.pPerformServerPostUpdateFirebaseLink(request)

    ////////////////////// SERVER INTERACTIONS ////////////////////
    override fun iServerPostCreateNewMessage(request: ChatRequest.CreateNewMessageParam) {
        // The key given to initApi comes back as apiKey and is handed on, with the interactor's
        // call, to runApi; each request method below follows the same pattern.
        initApi("ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE") { apiKey, interactor ->
            run { runApi(apiKey, interactor.iServerPostCreateMessage(request)) }
        }
    }

    /**
     * userId may be null and, like index, is passed to the interactor as is.
     */
    override fun iServerGetAllMessagesUser(userId: String?, index: Int) {
        initApi("ENDPOINT_SERVER_GET_ALL_USERS_MESSAGE") { apiKey, interactor ->
            run { runApi(apiKey, interactor.iServerGetAllMessages(userId, index)) }
        }
    }
    ///////// Chat Service Server //////////////////

    ///////// Group Service Server //////////////////
    override fun pPerformServerGetDetailGroup(request: GroupRequest.BehaviorGroupParam) {
        // group_id goes to runApi as a third argument, next to the key and the interactor call.
        initApi("ENDPOINT_SERVER_GET_DETAIL_GROUP") { apiKey, interactor ->
            run { runApi(apiKey, interactor.iPerformServerGetDetailGroup(request), request.group_id) }
        }
    }

    override fun pPerformServerPostCreatingThread(request: ThreadRequest.CreateNewThreadParam) {
        initApi("ENDPOINT_SERVER_POST_CREATE_THREAD") { apiKey, interactor ->
            run { runApi(apiKey, interactor.iPerformServerPostCreatingThread(request)) }
        }
    }

    override fun pPerformServerGetListThread(request: ThreadRequest.GetListThreadParam) {
        // As with the group detail call, group_id is the extra runApi argument.
        initApi("ENDPOINT_SERVER_GET_LIST_THREAD") { apiKey, interactor ->
            run { runApi(apiKey, interactor.iPerformServerGetListThread(request), request.group_id) }
        }
    }

    override fun pPerformServerGetMessagesInThread(request: ThreadRequest.GetAllMessagesThreadParam) {
        initApi("ENDPOINT_SERVER_GET_MESSAGES_THREAD") { apiKey, interactor ->
            run { runApi(apiKey, interactor.iPerformServerGetMessagesInThread(request)) }
        }
    }

    override fun pServerPutEditingMessage(request: ChatRequest.EditMessageParam, tmpMessage: String?) {
        // tmpMessage, which may be null, is the extra runApi argument here rather than part of the
        // request.
        initApi("ENDPOINT_SERVER_PUT_EDITING_MESSAGE") { apiKey, interactor ->
            run { runApi(apiKey, interactor.iServerPutEditingMessageText(request), tmpMessage) }
        }
    }

    override fun pServerDeleteMessage(request: ChatRequest.DeleteMessageParam) {
        // The request's messageId is the extra runApi argument here.
        initApi("ENDPOINT_SERVER_DELETE_REMOVING_MESSAGE") { apiKey, interactor ->
            run { runApi(apiKey, interactor.iServerDeleteMessageText(request), request.messageId) }
        }
    }

    override fun pPerformServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_GET_MESSAGES_GROUP") { apiKey, interactor ->
            run { runApi(apiKey, interactor.iPerformServerGetMessagesGroup(request)) }
        }
    }

    override fun pPerformServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam, listChat: MutableList<ChatData>) {
        initApi("ENDPOINT_SERVER_POST_MARK_READ_MESSAGES") { apiKey, interactor ->
            run { runApi(apiKey, interactor.iPerformServerMakeMessageAsRead(request)) }
        }
    }

    ///////// Group Service Server //////////////////

    ////////////////////// END SERVER INTERACTIONS ////////////////////
    override fun <T> executeResponse(method: String,
                                     response: T,
                                     options: Any?,
                                     isFromPush: Boolean?,
                                     vararg arr: String) {

        // CorePresenter handles the result first for every key, so its shared handling runs even
        // when no branch below matches.
        super.executeResponse(method, response, options, isFromPush, *arr)

        // Keys not listed here have no further effect. The first three listed keys are matched but
        // do nothing beyond the super call.
        when (method) {

            //================================================= FETCH SUCCESS ================================================
            "ENDPOINT_SERVER_DELETE_REMOVING_MESSAGE",
            "ENDPOINT_SERVER_PUT_EDITING_MESSAGE",
            "ENDPOINT_SERVER_GET_DETAIL_GROUP" -> {
            }

            "ENDPOINT_SERVER_GET_DETAIL_MESSAGE"->{
                // The is-check also returns when view is null. Past it, response must be a
                // ChatResponse, or the cast throws.
                if (view !is IMainRoomChatView) return
                (view as IMainRoomChatView).vGetMessageDetailSuccess((response as ChatResponse).data.message)
            }

            //============================================== END FETCH SUCCESS ================================================


            //================================================= FETCH DATABASE ================================================
            "DATABASE_DELETE_ITEM_CHAT" -> {
                Log.d("DB", "DATABASE_DELETE_ITEM_CHAT $response")
            }

            "DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_CHAT_ID" -> {
                // response is read as an Int row count, and only 0 counts as empty: 0 gives true,
                // 3 gives false. options must be the ChatData being checked.
                val count = response as Int
                if (view !is IMainRoomChatView) return
                (view as IMainRoomChatView).vLocalDbIsEmptyViaChatID(count == 0, options as ChatData)
            }

            "DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_UIID" -> {
                // Same count test as the chat ID case, but it calls the UUID variant of the view
                // callback.
                val count = response as Int
                if (view !is IMainRoomChatView) return
                (view as IMainRoomChatView).vLocalDbIsEmptyViaUUID(count == 0, options as ChatData)
            }

            "DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_ID" -> {
                // Same count test again, for the ID variant.
                val count = response as Int
                if (view !is IMainRoomChatView) return
                (view as IMainRoomChatView).vLocalDbIsEmptyViaID(count == 0, options as ChatData)
            }

            "LOCAL_TASK_CHECK_EXISTED" -> {
                // response must be a Boolean that says whether the task exists; it goes to the
                // view unchanged.
                if (view !is IMainRoomChatView) return
                (view as IMainRoomChatView).vCheckExistedTask(response as Boolean)
            }

            //============================================== END FETCH DATABASE ================================================

            ////////// Object Storage /////////////////////////////////
            "ENDPOINT_SERVER_UPLOAD_VIDEO_POST" -> {
                // For video uploads the view gets the path field of UploadResponse; if data is
                // null, the path passed on is null.
                Log.d("SERVICE", "ENDPOINT_SERVER_UPLOAD_VIDEO_POST 2 $options")
                // options, when present, must be a String; a null options is passed on as null,
                // not cast.
                if (view !is IMainRoomChatView) return
                (view as IMainRoomChatView).vUploadFileChatAttachmentSuccess(method,
                    (response as UploadResponse).data?.path,
                    if (options != null) options as String else null)
            }

            "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_AUDIO" -> {
                // Audio uploads report data.audio through the same view callback, and the method
                // key tells the view which kind of upload finished.
                if (view !is IMainRoomChatView) return
                (view as IMainRoomChatView).vUploadFileChatAttachmentSuccess(method,
                    (response as UploadImageChatAttachmentAudioResponse).data?.audio,
                    if (options != null) options as String else null)
            }

            "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_PHOTO" -> {
                Log.d("SERVICE", "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_PHOTO 1 $response")
                // Photo uploads report data.image; if data is null, the view receives null.
                if (view !is IMainRoomChatView) return
                (view as IMainRoomChatView).vUploadFileChatAttachmentSuccess(method,
                    (response as UploadImageChatAttachmentPhotoResponse).data?.image,
                    if (options != null) options as String else null)
            }
            ////////// Object Storage /////////////////////////////////

        }
    }
}
