package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.MissionRequest
import app.deli.com.snapble.data.network.param.SearchFriendRequest
import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.param.chat.MessageRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.FindFriendResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.ListSuggestionFriendResponse
import app.deli.com.snapble.data.network.response.MemberResponse
import app.deli.com.snapble.data.network.response.MissionResponse
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.data.network.response.challenges.ChallengeResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.CommonReactDataResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * Each endpoint is exposed as an Observable built with Rx2AndroidNetworking, and every call is
 * sent through the shared okHttpClient. numThreads sizes the fixed pool that each call creates for
 * itself. Executors.newFixedThreadPool throws IllegalArgumentException when numThreads is zero or
 * negative, and this happens when a call is built, not when the class is constructed.
 */
class AppApiHelper(private val numThreads: Int, private val okHttpClient: OkHttpClient) : ApiHelper {

    /**
     * The page is converted to text through a string template, and the search text is passed
     * through unchanged.
     */
    override fun performServerGetListOpeningChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/challenge/list_challenge")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addQueryParameter("page", "${request.page}")
            .addQueryParameter("search", request.search)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * This takes the same request type as the opening list, but only page is sent. Any search
     * value on the request has no effect here.
     */
    override fun performServerGetListMyChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/challenge/my_challenge")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addQueryParameter("page", "${request.page}")
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * Only page is read from the request here, just as for the user's own challenges.
     */
    override fun performServerGetListEndChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/challenge/pass_challenge")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addQueryParameter("page", "${request.page}")
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * The request's uuid replaces the {uuid} placeholder in the path.
     */
    override fun performServerGetDetailChallenges(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/challenge/detail/{uuid}")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * The step value fills the {type} path segment, and numb is sent as the num query parameter.
     */
    override fun performServerGetPassStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/complete/{uuid}/{type}")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .addPathParameter("type", request.step)
            .addQueryParameter("num", request.numb)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * This call takes no input and sends only the base and token headers.
     */
    override fun performServerGetListCommonReact(): Observable<CommonReactDataResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/common/react")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build().getObjectObservable<CommonReactDataResponse>(CommonReactDataResponse::class.java)
    }

    override fun performServerGetQrCodeReward(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/user/my_promotion_code/{uuid}")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * This POST carries no body. Of the request, only uuid is used, in the path.
     */
    override fun performServerGetClaimRewardStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/challenge/claim_reward/{uuid}")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * Only uuid is read from the request. The step and numb fields have no effect on this call.
     */
    override fun performServerGetResetStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/complete_reset_all/{uuid}")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * Only uuid is read from the request here, as with the reset call.
     */
    override fun performServerGetCompleteAllStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/complete_all/{uuid}")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * The message and react ids go into the path, and the whole request is also serialized by Gson
     * and sent as the JSON body. This means those ids travel twice.
     */
    override fun performServerPutReactMessage(request: MessageRequest.ReactMessageParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.service.example/chat/message/react/{message_id}/{react_id}")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addPathParameter("message_id", request.messageId)
            .addPathParameter("react_id", request.reactId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<CoreResponse>(CoreResponse::class.java)
    }

    override fun performServerPostAcceptChallenges(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/challenge/accept_challenge/{uuid}")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * Both page and type are converted to text through string templates before being added as
     * query parameters.
     */
    override fun performServerGetListMission(request: MissionRequest.MissionParam): Observable<MissionResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/mission/mission_list")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addQueryParameter("page", "${request.page}")
            .addQueryParameter("type", "${request.type}")
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<MissionResponse>(MissionResponse::class.java)
    }

    override fun performServerGetListSuggestionFriend(request: SearchFriendRequest.SearchSuggestionFriend): Observable<ListSuggestionFriendResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/user/suggest/friend")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addQueryParameter("page", "${request.page}")
            .addQueryParameter("search", request.search)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ListSuggestionFriendResponse>(ListSuggestionFriendResponse::class.java)
    }

    /**
     * The phone value comes from the request object's own fields rather than a named parameter, so
     * the request must carry a field that maps to the name phone. Otherwise the {phone}
     * placeholder is not filled.
     */
    override fun performServerGetContactInfo(request: ContactRequest.GetInfoMemberRequest): Observable<MemberResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/user/get_member/{phone}")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build().getObjectObservable<MemberResponse>(MemberResponse::class.java)
    }

    override fun performServerGetSubscribeDeviceId(): Observable<SubcribeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/device/subscribe")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build().getObjectObservable<SubcribeResponse>(SubcribeResponse::class.java)
    }

    /**
     * Every field of the request becomes a query parameter. The page value is then added a second
     * time under its own name.
     */
    override fun performServerGetChatFindingFriend(request: ContactRequest.GetChatFindingFriend): Observable<FindFriendResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/chat/conversation/find_friend")
            .addHeaders(getBaseHeader())
            .addQueryParameter(request)
            .addHeaders(getTokenHeader())
            .addQueryParameter("page", "${request.page}")
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<FindFriendResponse>(FindFriendResponse::class.java)
    }

    /**
     * As with the member lookup by phone, the {member_id} placeholder is filled from the request's
     * fields, so a field must map to member_id.
     */
    override fun performServerGetChatDetailMember(request: ContactRequest.GetChatDetailMember): Observable<GroupResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/chat/member/{member_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build().getObjectObservable<GroupResponse>(GroupResponse::class.java)
    }

    /**
     * JSONObject throws JSONException if Gson's output is not a JSON object. The annotation only
     * surfaces this to Java callers, because Kotlin does not enforce checked exceptions.
     */
    @Throws(JSONException::class)
    override fun performServerPutInvitingContact(request: ContactRequest.InvitePhoneRequest): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/user/invite")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build().getObjectObservable<CoreResponse>(CoreResponse::class.java)
    }

    override fun performServerPutInvitingContactAttachment(request: ContactRequest.InviteContactChatRequest): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/user/invite/{phone}")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("phone", request.phone)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build().getObjectObservable<CoreResponse>(CoreResponse::class.java)
    }

    /**
     * The request is serialized through Gson and then parsed into a JSONObject, which can throw
     * JSONException, and the result is sent as the body of a PUT.
     */
    @Throws(JSONException::class)
    override fun performServerPutSavingPhoneContact(request: ContactRequest.SavePhoneContactRequest): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.service.example/chat/phone_contact")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build().getObjectObservable<CoreResponse>(CoreResponse::class.java)
    }
}
