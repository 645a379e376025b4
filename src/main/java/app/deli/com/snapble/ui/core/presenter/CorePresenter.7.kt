package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UpdateSettingRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddListMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MediaRequestItem
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

/**
 * Each p-method pairs an endpoint key with the matching interactor i-method and hands both to
 * runApi. The key string is the only thing that tells the calls apart, so two methods must not
 * share one.
 */
abstract class CorePresenter<V : ICoreView, I : ICoreInteractor> : ICorePresenter<V, I> {
    override fun pPerformServerGetListReplyViaComment(request: CommentRequest.ListReplyViaCommentParam) {
        // The third runApi argument is the comment id here. Other methods pass a post id, a user
        // id, the request itself or the local media, and some pass nothing.
        initApi("ENDPOINT_SERVER_GET_LIST_COMMENT_OF_REPLY") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetListReplyViaComment(request), request.commentId)
        }
    }

    override fun pPerformServerPostCreateNewComment(request: CommentRequest.CreateNewCommentParam) {
        initApi("ENDPOINT_SERVER_POST_NEW_COMMENT") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerPostCreateNewComment(request), request.commentId)
        }
    }

    override fun pPerformServerPutEditOldComment(request: CommentRequest.ModifiedNewCommentParam) {
        initApi("ENDPOINT_SERVER_POST_EDIT_COMMENT") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerPutEditOldComment(request), request.commentId)
        }
    }

    override fun pPerformServerDeleteComment(request: CommentRequest.DeleteCommentParam) {
        initApi("ENDPOINT_SERVER_POST_DELETE_COMMENT") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerDeleteComment(request), request.commentId)
        }
    }

    override fun pPerformServerGetListNewComment(request: CommentRequest.ListCommentParam) {
        // Unlike the reply lists, this list is keyed by postId.
        initApi("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetListNewComment(request), request.postId)
        }
    }

    override fun pPerformServerGetListReplyViaNewComment(request: CommentRequest.ListReplyViaCommentParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT_OF_REPLY") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iPerformServerGetListReplyViaNewComment(request),
                request.commentId
            )
        }
    }

    override fun pPerformServerGetListRelatedPost(postId: String, page: Int) {
        initApi("ENDPOINT_SERVER_GET_RELATED_POST") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetListRelatedPost(postId, page), postId)
        }
    }

    override fun pSendVerifyPhone(phone: String, code: String) {
        // Nothing beyond the call is passed, so the handler gets no phone or code with the result.
        initApi("ENDPOINT_SERVER_VERIFY_PHONE") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iSendVerifyPhone(phone, code))
        }
    }

    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        // The whole request object goes to runApi as the extra value, not a single id.
        initApi("ENDPOINT_SERVER_POST_UPDATE_FIREBASE_LINK") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerPostUpdateFirebaseLink(request), request)
        }
    }

    /**
     * Xu li requests
     */
    override fun pServerGetListFollowers(request: ProfileSearchPostRequest.SearchPostParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_FOLLOWER") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iServerGetListFollowers(request)
            )
        }
    }

    override fun pServerGetListFollowing(request: ProfileSearchPostRequest.SearchPostParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_FOLLOWING") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iServerGetListFollowing(request)
            )
        }
    }

    override fun pServerAcceptRequest(param: UserRequest.RequestFollowParam) {
        // The user_id of the follow request is passed with the call, and reject does the same.
        initApi("ENDPOINT_SERVER_POST_ACCEPT_REQUEST_FOLLOW") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iServerAcceptRequest(param),
                param.user_id
            )
        }
    }

    override fun pServerRejectRequest(param: UserRequest.RequestFollowParam) {
        initApi("ENDPOINT_SERVER_POST_REJECT_REQUEST_FOLLOW") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iServerRejectRequest(param),
                param.user_id
            )
        }
    }

    override fun pPostUpdateSettings(request: UpdateSettingRequest.UpdateSettingParam) {
        initApi("ENDPOINT_SERVER_POST_UPDATE_SETTINGS") { inputMethod: String, it: I ->
            runApi(
                inputMethod,
                it.iPostUpdateSettings(request)
            )
        }
    }


    override fun pServerAddMediaToAlbum(params: AddMediaRequest, localMediaData: LocalMediaData) {
        // localMediaData is handed to runApi next to the call, while params only goes to the
        // interactor.
        initApi("ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM") {
            inputMethod, it ->
            runApi(inputMethod, it.iServerAddMediaToAlbum(params), localMediaData)
        }
    }

    /**
     * The request is built from the local items before the call. An empty list still sends a
     * request with no media entries.
     */
    override fun pServerAddListMediaToAlbum(albumId: String, localMediaData: List<LocalMediaData>) {
        val request = AddListMediaRequest()
        request.album_id = albumId

        localMediaData.forEach {
            // Each item keeps serverPath, the type as its string form, and uploadThumbImage, in
            // the order the local list gives them.
            request.media.add(
                MediaRequestItem(it.serverPath, it.type.toString(), it.uploadThumbImage)
            )
        }

        // The whole request is serialized to JSON and logged on every call, including every media
        // path.
        Log.d("pServerAddListMediaToAlbum" , Gson().toJson(request))

        // runApi gets the original local list rather than the built request, so the handler sees
        // the same LocalMediaData objects the caller passed in.
        initApi("ENDPOINT_SERVER_POST_ADD_LIST_MEDIA_TO_MY_ALBUM") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iServerAddListMediaToAlbum(request), localMediaData)
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestion(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SUGGEST_KEYWORD") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetHomeSearchingSuggestion(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionEvent(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetHomeSearchingSuggestionEvent(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionPeople(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE") { inputMethod: String, it: I ->
            runApi(inputMethod, it.iPerformServerGetHomeSearchingSuggestionPeople(param))
        }
    }

}
