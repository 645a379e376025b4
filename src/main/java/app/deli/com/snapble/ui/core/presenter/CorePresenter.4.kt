package app.deli.com.snapble.ui.core.presenter

import android.content.Context
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UploadMediaRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.util.constants.AppConstants
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import java.io.File
import java.util.Locale

/**
 * Base presenter: each p* method hands an endpoint or database key to initApi together with the
 * matching interactor call, or with an upload init built from this presenter.
 */
open abstract class CorePresenter<V : ICoreView, I : ICoreInteractor> : ICorePresenter<V, I> {

    /**
     * Both stay null until assigned, so every use goes through a safe call.
     */
    private var view: V? = null
    private var contract: I? = null


    override fun pServerGetListCategoryEvent() {
        initApi("ENDPOINT_SERVER_GET_CATEGORY_EVENT") { method, interactor ->
            runApi(method, interactor.iServerGetListCategoryEvent())
        }
    }

    override fun pServerGetListCategoryPartner() {
        initApi("ENDPOINT_SERVER_GET_CATEGORY_PARTNER") { method, interactor ->
            runApi(method, interactor.iServerGetListCategoryPartner())
        }
    }

    override fun pServerGetListParentCategoryEvent() {
        initApi("ENDPOINT_SERVER_GET_PARENT_CATEGORY_EVENT") { method, interactor ->
            runApi(method, interactor.iServerGetListParentCategoryEvent())
        }
    }

    override fun pServerGetListParentCategoryPartner() {
        initApi("ENDPOINT_SERVER_GET_PARENT_CATEGORY_PARTNER") { method, interactor ->
            runApi(method, interactor.iServerGetListParentCategoryPartner())
        }
    }

    override fun pServerUploadFileVideoPost(context: Context, file: File, tmpDataChat: String?) {
        initApi(
            "ENDPOINT_SERVER_UPLOAD_VIDEO_POST", uploadFileVideoPostInit(
                file,
                context,
                this,
                tmpDataChat
            )
        )
    }


    /**
     * Values are nullable. device_id is null while contract is unset, and the user token, access
     * key and device token are sent as whatever AppConstants holds at call time.
     */
    fun getHeaderMultipart(): Map<String, String?> {
        return mapOf(
            "token" to AppConstants.currentUserToken,
            "accessKey" to AppConstants.currentAccessKey,
            "app_version" to "1.0.4",
            "lang" to Locale.getDefault().language,
            "device_type" to "0",
            "device_id" to contract?.iGetDeviceId(),
            "device_token" to AppConstants.currentDeviceToken)
    }


    override fun pServerUploadFileChatAttachmentPhoto(
        context: Context,
        file: File,
        tmpDataChat: String?
    ) {
        initApi(
            "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_PHOTO",
            chatAttachmentPhotoInit(tmpDataChat, context, file, this)
        )

    }

    override fun pServerUploadFileChatAttachmentAudio(
        context: Context,
        file: File,
        tmpDataChat: String?
    ) {
        initApi(
            "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_AUDIO",
            chatAttachmentAudioInit(file, context, this, tmpDataChat)
        )
    }

    /**
     * Null, empty and whitespace-only input are all skipped, so no message state is changed for
     * them. Malformed JSON makes Gson throw, and nothing here catches it.
     */
    fun handleFailUploadChatAttachment(tmpDataChat: String?){
        if (!tmpDataChat.isNullOrEmpty() && tmpDataChat.isNotBlank()) {
            val chatData = Gson().fromJson(tmpDataChat, ChatData::class.java)
            // Only chat_id is read from the parsed data. The state code 5 is passed through
            // unchanged.
            getView()?.vCreateMessageState(chatData.chat_id, 5)
        }
    }


    override fun pServerGetSearchingPromotions(page: Int, search: String) {
        initApi("ENDPOINT_SERVER_GET_SEARCHING_PROMOTION") { method, interactor ->
            runApi(method, interactor.iServerGetSearchingPromotion(page, search))
        }
    }

    /**
     * chatData travels with the lookup result to runDb, so the caller's message is still available
     * once the check finishes.
     */
    override fun pCheckListDbLocalIsEmptyViaUUID(uuidChat: String?, chatData: ChatData) {
        initApi("DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_UIID") { method, interactor ->
            runDb(method, interactor.iCheckListDbLocalIsEmptyViaUUID(uuidChat), chatData)
        }
    }

    override fun pCheckListDbLocalIsEmptyViaChatID(idChat: String?, chatData: ChatData) {
        initApi("DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_CHAT_ID") { method, interactor ->
            runDb(method, interactor.iCheckListDbLocalIsEmptyViaChatID(idChat), chatData)
        }
    }

    override fun pCheckListDbLocalIsEmptyViaID(idChat: String?, chatData: ChatData) {
        initApi("DATABASE_CHECK_LOCAL_IS_EMPTY_VIA_ID") { method, interactor ->
            runDb(method, interactor.iCheckListDbLocalIsEmptyViaID(idChat), chatData)
        }
    }


    /**
     * group_id is passed again alongside the call, so the result can be tied to its group.
     */
    override fun pPerformServerGetMembersGroup(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_GET_MEMBERS_GROUP") { method, interactor ->
            runApi(method, interactor.iPerformServerGetMembersGroup(request), request.group_id)
        }
    }

    override fun pGetUserInfo() {
        initApi("ENDPOINT_SERVER_GET_USER_DETAIL") { method, interactor ->
            runApi(method, interactor.iGetProfileApi())
        }
    }

    override fun pPerformServerGetLastestMessagesThread(request: ThreadRequest.GetLastestMessagesThreadParam) {
        // Logs last_time before the request starts, for comparison with the response.
        Log.d("TEST_API",
            "ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES start " + request.last_time)
        initApi("ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES") { method, interactor ->
            runApi(method, interactor.iPerformServerGetLastestMessagesThread(request), request)
        }
    }

    override fun prServerGetDetailInfo(eventId: String, latitude: Double, longitude: Double) {
        initApi("ENDPOINT_SERVER_DETAIL_EVENT") { method, interactor ->
            runApi(method, interactor.itServerGetDetailInfo(eventId, latitude, longitude))
        }
    }

    /**
     * Like the other upload methods, this passes this presenter into the init helper instead of a
     * lambda.
     */
    override fun pServerUploadFilePhotoPost(context: Context, file: File, tmpDataChat: String?) {
        initApi(
            "ENDPOINT_SERVER_UPLOAD_IMAGE",
            uploadFilePhotoPostInit(context, file, this, tmpDataChat)
        )
    }

    override fun pGetListActiveEvent() {
        initApi("ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT") { method, interactor ->
            runApi(method, interactor.iGetListActiveEvents())
        }
    }

    override fun pGetListPartner(limit: Int, page: Int) {
        initApi("ENDPOINT_SERVER_GET_LIST_PARTNER") { method, interactor ->
            runApi(method, interactor.iGetListPartner(limit, page))
        }
    }

    override fun pServerGetListMedia(page: Int, userId: String) {
        initApi("ENDPOINT_SERVER_GET_LIST_MEDIA") { method, interactor ->
            runApi(method, interactor.iServerGetListMedia(page, userId))
        }
    }

    override fun pServerPostAddMedia(request: UploadMediaRequest.UploadMediaParam) {
        initApi("ENDPOINT_SERVER_POST_ADD_MEDIA") { method, interactor ->
            runApi(method, interactor.iServerPostAddMedia(request))
        }
    }

    override fun pServerGetAddMedia(request: UploadMediaRequest.GetListMediaParam) {
        initApi("ENDPOINT_SERVER_GET_MY_ADD_MEDIA") { method, interactor ->
            runApi(method, interactor.iPerformServerGetAddMedia(request))
        }
    }


    override fun pServerUploadFileMedia(context: Context?, file: File) {
        initApi("ENDPOINT_SERVER_UPLOAD_MEDIA", uploadFileMediaInit(context, file, this)
        )
    }

    /**
     * This overload differs only by option. A null option is logged as "null".
     */
    override fun pServerUploadFileMedia(context: Context?, file: File, option: Any?) {
        Log.d("CorePresent", Gson().toJson(option))
        initApi("ENDPOINT_SERVER_UPLOAD_MEDIA", uploadFileMediaWithOptionInit(context, file, this,option)
        )
    }

    override fun pServerUploadCommonFiles(context: Context, file: File, option: Any?) {
        initApi("ENDPOINT_SERVER_UPLOAD_COMMON_FILES", uploadCommonFilesInit(context, file, this, option)
        )
    }


}
