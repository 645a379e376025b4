package app.deli.com.snapble.data.network

import android.annotation.SuppressLint
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.param.client_partner.ClientPartnerRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.LastestMessageThreadResponse
import app.deli.com.snapble.data.network.response.ListMessagesGroupResponse
import app.deli.com.snapble.data.network.response.ListThreadResponse
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.data.network.response.challenges.ChallengeRankingResponse
import app.deli.com.snapble.data.network.response.challenges.SPartnerRedeemVoucherResponse
import app.deli.com.snapble.data.network.response.challenges.SPartnerVoucherCodeResponse
import app.deli.com.snapble.data.network.response.client_partner.SPartnerLoginResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Chat, user and challenge calls send baseHeader followed by the token header. Partner-app calls
 * send baseHeaderSPartner and add the token header only in the subscribe call. Every request goes
 * through the same okHttpClient.
 */
class AppApiHelper : ApiHelper {
    private val numThreads: Int
    private val okHttpClient: OkHttpClient
    @SuppressLint("CheckResult")
    override fun performServerPostSetSecretConversationGroup(request: GroupRequest.BehaviorGroupParam): Observable<CoreResponse> {
        // The body is the Gson form of the whole request, and Gson leaves null fields out by
        // default. The type field is also placed in the path, so the server receives it twice.
        return Rx2AndroidNetworking.post("https://api.host.example/chat/set_secret_chat/{type}")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("type", request.type.toString())
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerPostUnPinGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return Rx2AndroidNetworking.post("https://api.host.example/chat/unpin_group/{type}")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("type", request.type.toString())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(GroupResponse::class.java)
    }


    @SuppressLint("CheckResult")
    override fun performServerPostDeleteGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        // The request object is flattened into path values by its serialized field names. Only a
        // field named group_id fills the placeholder, and other fields of the request do not
        // appear in the URL.
        return Rx2AndroidNetworking.delete("https://api.host.example/chat/group/{group_id}")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(GroupResponse::class.java)
    }


    @SuppressLint("CheckResult")
    override fun performServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam): Observable<ListMessagesGroupResponse> {
        return Rx2AndroidNetworking.get("https://api.host.example/chat/messages_group/{group_id}")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ListMessagesGroupResponse::class.java)
    }


    @SuppressLint("CheckResult")
    override fun performServerGetListThread(request: ThreadRequest.GetListThreadParam): Observable<ListThreadResponse> {
        // thread_list is keyed by group_id, so the thread-list request must serialize a field with
        // exactly that name.
        return Rx2AndroidNetworking.get("https://api.host.example/chat/thread_list/{group_id}")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ListThreadResponse::class.java)
    }


    @SuppressLint("CheckResult")
    override fun performServerGetGroupDetail(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return Rx2AndroidNetworking.get("https://api.host.example/chat/group/{group_id}")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(GroupResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerGetGroupMembers(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        // group_id fills the path from the request's fields. page is sent separately as a query
        // value through its string form.
        return Rx2AndroidNetworking.get("https://api.host.example/chat/group/{group_id}/members")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(GroupResponse::class.java)
    }


    @SuppressLint("CheckResult")
    override fun performServerGetMessagesThread(request: ThreadRequest.GetAllMessagesThreadParam): Observable<ThreadResponse> {
        // thread_id is set in the path explicitly. addQueryParameter(request) then turns every
        // field of the request into a query value, so thread_id is sent in the query as well.
        return Rx2AndroidNetworking.get("https://api.host.example/chat/messages_thread/{thread_id}")
            .addHeaders(baseHeader)
            .addPathParameter("thread_id", request.thread_id)
            .addQueryParameter(request)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ThreadResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerPostCreatingThread(request: ThreadRequest.CreateNewThreadParam): Observable<ThreadResponse> {
        return Rx2AndroidNetworking.post("https://api.host.example/chat/create_thread")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ThreadResponse::class.java)
    }

    @SuppressLint("CheckResult")
    @Throws(JSONException::class)
    override fun performServerPostSelectAvatar(request: UserRequest.RequestSelectImage): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.host.example/user/my/select_avatar")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    @SuppressLint("CheckResult")
    @Throws(JSONException::class)
    override fun performServerPostSelectCover(request: UserRequest.RequestSelectImage): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.host.example/user/my/select_cover")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerPutEditContact(request: GroupRequest.EditContactRequest): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.host.example/chat/conversation/edit_contact")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerGetLastestMessagesThread(request: ThreadRequest.GetLastestMessagesThreadParam): Observable<LastestMessageThreadResponse> {
        // Both branches hit the same URL and differ only in the thread_id query value. When
        // threadId is null that key is left out of the query entirely. The target_type, target_id
        // and last_time placeholders are filled from the request's own fields, so those serialized
        // names must match them.
        return if (request.threadId == null)
            Rx2AndroidNetworking.get("https://api.host.example/chat/message/fetch/{target_type}/{target_id}/{last_time}")
                .addHeaders(baseHeader)
                .addQueryParameter("page", request.page.toString())
                .addPathParameter(request)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(LastestMessageThreadResponse::class.java)
        else
            Rx2AndroidNetworking.get("https://api.host.example/chat/message/fetch/{target_type}/{target_id}/{last_time}")
                .addHeaders(baseHeader)
                .addQueryParameter("page", request.page.toString())
                .addQueryParameter("thread_id", request.threadId)
                .addPathParameter(request)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(LastestMessageThreadResponse::class.java)

    }

    /**
     * This is the only partner-app call that also carries the token header.
     */
    override fun performServerGetSPartnerSubscribeDeviceId(): Observable<SubcribeResponse> {
        return Rx2AndroidNetworking.get("https://api.host.example/partner_app/device/subscribe")
            .addHeaders(baseHeaderSPartner)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(SubcribeResponse::class.java)

    }

    override fun performServerGetSPartnerVoucherCode(request: ClientPartnerRequest.SPartnerGetVoucherCodeParam): Observable<SPartnerVoucherCodeResponse> {
        // The uuid placeholder is filled from the request's field of that name. This call and the
        // profile and logout calls send only baseHeaderSPartner, with no token header.
        return Rx2AndroidNetworking.get("https://api.host.example/partner_app/voucher/get_voucher/{uuid}")
            .addHeaders(baseHeaderSPartner)
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(SPartnerVoucherCodeResponse::class.java)
    }

    override fun performServerPostSPartnerLogin(request: ClientPartnerRequest.SPartnerLoginParam): Observable<SPartnerLoginResponse> {
        // The login fields are sent as form-encoded body parameters, taken from the request's
        // fields by name. This differs from the redeem call, which sends a JSON body. No token
        // header is sent here.
        return Rx2AndroidNetworking.post("https://api.host.example/partner_app/auth/login")
            .addHeaders(baseHeaderSPartner)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addBodyParameter(request)
            .build()
            .getObjectObservable(SPartnerLoginResponse::class.java)
    }

    override fun performServerGetSPartnerGetProfile(): Observable<SPartnerLoginResponse> {
        return Rx2AndroidNetworking.get("https://api.host.example/partner_app/auth/get_profile")
            .addHeaders(baseHeaderSPartner)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(SPartnerLoginResponse::class.java)
    }

    override fun performServerPostSPartnerLogout(): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.host.example/partner_app/auth/logout")
            .addHeaders(baseHeaderSPartner)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerPostSPartnerRedeemCode(request: ClientPartnerRequest.SPartnerPostRedeemCodeParam): Observable<SPartnerRedeemVoucherResponse> {
        // The redeem body is the Gson JSON of the request, so null fields are absent rather than
        // sent as null.
        return Rx2AndroidNetworking.post("https://api.host.example/partner_app/voucher/redeem_voucher")
            .addHeaders(baseHeaderSPartner)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .build()
            .getObjectObservable(SPartnerRedeemVoucherResponse::class.java)
    }

    override fun performServerGetRankChallenge(
        challengeId: String,
        rankType: String,
        params: String
    ): Observable<ChallengeRankingResponse> {
        // params is passed through as a single query value, exactly as the caller built it.
        // challenge_id and ranking_type fill the two path placeholders in any order of calls.
        return Rx2AndroidNetworking.get("https://api.host.example/challenge/ranking/{challenge_id}/{ranking_type}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("challenge_id", challengeId)
            .addQueryParameter("params", params)
            .addPathParameter("ranking_type", rankType)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ChallengeRankingResponse::class.java)
    }
}
