package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.SearchEventRequest
import app.deli.com.snapble.data.network.param.SearchFriendRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView

/**
 * Base presenter for the shared server calls. Every method has the same shape: initApi gets an
 * endpoint key string, and its lambda passes that key plus the interactor's call to runApi. The
 * keys are all distinct string literals here, so renaming one changes which key that call carries.
 */
@Suppress("UNCHECKED_CAST")
abstract class CorePresenter<V: ICoreView, I: ICoreInteractor> : ICorePresenter<V, I> {

    
    override fun pPerformServerGetListSuggestionFriend(request: SearchFriendRequest.SearchSuggestionFriend) {
        // The interactor call is evaluated as an argument, so it runs inside the lambda before
        // runApi is entered.
        initApi("ENDPOINT_SERVER_GET_GET_LIST_SUGGESTION_FRIENDS") {key, interactor ->
            runApi(key, interactor.iPerformServerGetListSuggestionFriend(
                    request
            ))
        }
    }

    /**
     * userId goes to runApi as an extra argument. Methods without one pass only the key and the
     * call.
     */
    override fun pSendFollowingUser(userId: String, follow: Int) {
        initApi("ENDPOINT_SERVER_FOLLOW_USER"){key, interactor ->
            runApi(key, interactor.iSendFollowingUser(userId, follow), userId)
        }
    }

    override fun pServerGetListRequestFollowing(limit:Int, page:Int) {
        initApi("ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING"){key, interactor ->
            runApi(key, interactor.iServerGetListRequestFollowing(limit, page))
        }
    }

    /**
     * The whole request goes to the interactor, but only group_id is passed to runApi.
     */
    override fun pPerformServerGetListThread(request: ThreadRequest.GetListThreadParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_THREAD"){key, interactor ->
            runApi(key, interactor.iPerformServerGetListThread(
                    request
            ), request.group_id)
        }
    }

    override fun pServerSendBookmarkEvent(request: BookmarkRequest.BookmarkParam) {
        initApi("ENDPOINT_SERVER_GET_BOOKMARK_EVENT"){key, interactor ->
            runApi(key, interactor.iSendBookmarkEvent(request))
        }
    }

    override fun pPerformServerGetListEventLocations(request: SearchEventRequest.ListEventLocation) {
        initApi("ENDPOINT_SERVER_GET_LIST_EVENT_LOCATION"){key, interactor ->
            runApi(key, interactor.iPerformServerGetListEventLocations(request))
        }
    }

    /**
     * display_name, not the whole request, is the extra argument here.
     */
    override fun pServerPutEditContact(request: GroupRequest.EditContactRequest) {
        initApi("ENDPOINT_SERVER_PUT_EDIT_CONTACT"){key, interactor ->
            runApi(key, interactor.iServerPutEditContact(request), request.display_name)
        }
    }

    /**
     * uuid is passed twice, once to the interactor and once to runApi.
     */
    override fun pServerDeleteMedia(uuid: String) {
        initApi("ENDPOINT_SERVER_DELETE_MEDIA"){key, interactor ->
            runApi(key, interactor.iServerDeleteMedia(uuid), uuid)
        }
    }

    override fun pServerPerformRequestBlockThisUser(param: ChatRequest.BlockUserParam) {
        initApi("ENDPOINT_SERVER_POST_SEND_BLOCK_THIS_USER"){key, interactor ->
            runApi(key, interactor.iServerPerformRequestBlockThisUser(param))
        }
    }

    override fun pServerPerformRequestUnBlockThisUser(param: ChatRequest.BlockUserParam) {
        initApi("ENDPOINT_SERVER_POST_SEND_UNBLOCK_THIS_USER"){key, interactor ->
            runApi(key, interactor.iServerPerformRequestUnBlockThisUser(param))
        }
    }

    override fun pServerPerformGetSubscribe() {
        initApi("ENDPOINT_SERVER_GET_SUBSCRIBE_DEVICE_ID"){key, interactor ->
            runApi(key, interactor.iServerPerformGetSubcribe())
        }
    }
    override fun pPerformServerGetListOpeningChallenges(request: ChallengeRequest.GetOpeningChallenges) {
        initApi("ENDPOINT_SERVER_GET_LIST_OPENING_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetListOpeningChallenges(request))
        }
    }

    /**
     * This reuses the GetOpeningChallenges request type, so only the key and the interactor method
     * differ from the opening-challenges call.
     */
    override fun pPerformServerGetListMyChallenges(request: ChallengeRequest.GetOpeningChallenges) {
        initApi("ENDPOINT_SERVER_GET_LIST_MY_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetListMyChallenges(request))
        }
    }

    override fun pPerformServerGetListEndChallenges(request: ChallengeRequest.GetOpeningChallenges) {
        initApi("ENDPOINT_SERVER_GET_LIST_END_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetListEndChallenges(request))
        }
    }

    override fun pPerformServerGetDetailChallenges(request: ChallengeRequest.ActionChallenges) {
        initApi("ENDPOINT_SERVER_GET_DETAIL_CHALLENGES_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetDetailChallenges(request))
        }
    }

    /**
     * Unlike the other challenge actions, this passes the full request to runApi as well.
     */
    override fun pPerformServerPostAcceptChallenges(request: ChallengeRequest.ActionChallenges) {
        initApi("ENDPOINT_SERVER_POST_ACCEPT_CHALLENGES_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerPostAcceptChallenges(request), request)
        }
    }

    /**
     * The four PassChallenges calls below differ only in endpoint key and interactor method.
     */
    override fun pPerformServerGetPassStep(request: ChallengeRequest.PassChallenges) {
        initApi("ENDPOINT_SERVER_GET_PASS_STEP_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetPassStep(request))
        }
    }

    override fun pPerformServerGetResetStep(request: ChallengeRequest.PassChallenges) {
        initApi("ENDPOINT_SERVER_GET_RESET_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetResetStep(request))
        }
    }

    override fun pPerformServerGetCompleteAllStep(request: ChallengeRequest.PassChallenges) {
        initApi("ENDPOINT_SERVER_GET_COMPLETE_ALL_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetCompleteAllStep(request))
        }
    }

    override fun pPerformServerGetClaimRewardChallenge(request: ChallengeRequest.PassChallenges) {
        initApi("ENDPOINT_SERVER_GET_CLAIM_REWARD_CHALLENGES"){key, interactor ->
            runApi(key, interactor.iPerformServerGetClaimRewardChallenge(request))
        }
    }
}
