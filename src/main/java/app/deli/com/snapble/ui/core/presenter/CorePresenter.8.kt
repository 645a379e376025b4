package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.param.AllEventRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest

// Server API entry points: each one registers its endpoint through initApi and runs
// the interactor's request through runApi.
abstract class CorePresenter<V : ICoreView, I : ICoreInteractor> : ICorePresenter<V, I> {


    /**
     * The four home-search suggestion calls take the same param type, so only the endpoint key and
     * the interactor method tell them apart. Partner suggestions are registered under the MERCHANT
     * key.
     */
    override fun pPerformServerGetHomeSearchingSuggestionPartner(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT") { method, it ->
            runApi(method, it.iPerformServerGetHomeSearchingSuggestionPartner(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionChallenge(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE") { method, it ->
            runApi(method, it.iPerformServerGetHomeSearchingSuggestionChallenge(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionPromotion(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION") { method, it ->
            runApi(method, it.iPerformServerGetHomeSearchingSuggestionPromotion(param))
        }
    }

    override fun pPerformServerGetHomeSearchingSuggestionPosts(param: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS") { method, it ->
            runApi(method, it.iPerformServerGetHomeSearchingSuggestionPosts(param))
        }
    }

    /**
     * Followers and followings both reuse the profile post-search param, so only the endpoint key
     * and the interactor method differ between them.
     */
    override fun pPerformServerGetListOtherFollowers(request: ProfileSearchPostRequest.SearchPostParam) {
        initApi("ENDPOINT_SERVER_GET_OTHER_FOLLOWERS") { method, it ->
            runApi(method, it.iPerformServerGetListOtherFollowers(request))
        }
    }

    override fun pPerformServerGetListOtherFollowings(request: ProfileSearchPostRequest.SearchPostParam) {
        initApi("ENDPOINT_SERVER_GET_OTHER_FOLLOWINGS") { method, it ->
            runApi(method, it.iPerformServerGetListOtherFollowings(request))
        }
    }

    /**
     * Only this call also passes the request itself to runApi as a third argument; every other
     * entry point passes just the method and the interactor call.
     */
    override fun pPerformServerPostCreateSingleConversation(request: ChatConversationRequest.CreateSingleConversation) {
        initApi("ENDPOINT_SERVER_POST_CREATE_SINGLE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostCreateSingleConversation(request), request)
        }
    }

    /**
     * This override goes through the same initApi and runApi path as the p-prefixed ones.
     */
    override fun iPerformServerGetMessageHistoryConversation(request: ChatConversationRequest.MessageHistoryConversation) {
        initApi("ENDPOINT_SERVER_GET_MESSAGE_HISTORY_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerGetMessageHistoryConversation(request))
        }
    }

    override fun pServerGetListRecentChat(param: ChatConversationRequest.SearchConversation) {
        initApi("ENDPOINT_SERVER_GET_LIST_RECENT_CHAT") { method, it ->
            runApi(method, it.iPerformServerGetListRecentChat(param))
        }
    }

    /**
     * Pin, mute and hide each have an un- counterpart that takes the same ModifiedConversation
     * request. Within each pair, only the endpoint key and the interactor method differ.
     */
    override fun pPerformServerPostPinConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_PIN_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostPinConversation(request))
        }
    }

    override fun pPerformServerPostUnPinConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_UNPIN_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostUnPinConversation(request))
        }
    }

    override fun pPerformServerPostMuteConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_MUTE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostMuteConversation(request))
        }
    }

    override fun pPerformServerPostUnMuteConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_UNMUTE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostUnMuteConversation(request))
        }
    }

    override fun pPerformServerPostHideConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_HIDE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostHideConversation(request))
        }
    }

    override fun pPerformServerPostUnHideConversation(request: ChatConversationRequest.ModifiedConversation) {
        initApi("ENDPOINT_SERVER_POST_UNHIDE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerPostUnHideConversation(request))
        }
    }

    override fun pPerformServerGetListAllEvent(request: AllEventRequest.SearchAllEvent) {
        initApi("ENDPOINT_SERVER_GET_ALL_EVENT") { method, it ->
            runApi(method, it.iPerformServerGetListAllEvent(request))
        }
    }

    override fun pPerformServerGetChatFindingFriend(request: ContactRequest.GetChatFindingFriend) {
        initApi("ENDPOINT_SERVER_GET_FIND_FRIEND") { method, it ->
            runApi(method, it.iPerformServerGetChatFindingFriend(request))
        }
    }

    override fun pPerformServerDeleteSingleConversation(request: SingleChatRequest.DeleteConversation) {
        initApi("ENDPOINT_SERVER_DELETE_SINGLE_CONVERSATION") { method, it ->
            runApi(method, it.iPerformServerDeleteSingleConversation(request))
        }
    }

    override fun pPerformServerPutAutoJoinGroup(request: GroupSettingRequest.ModifiedGroupSetting) {
        initApi("ENDPOINT_SERVER_PUT_AUTO_JOIN_GROUP") { method, it ->
            runApi(method, it.iPerformServerPutAutoJoinGroup(request))
        }
    }

}
