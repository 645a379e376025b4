package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.ui.main.add_member.data.response.MembersResponse
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.DetailGroupNameResponse
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChatResponse
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main.single_chat_setting.data.response.SingleDetailChatResponse
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLinkResponse
import app.deli.com.snapble.ui.main_chat.chat_manager.param.AllEventRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.param.FetchLinkRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Each call builds its own fixed thread pool of numThreads threads, so numThreads must be at least
 * 1; Executors.newFixedThreadPool throws IllegalArgumentException for zero or less. The shared
 * okHttpClient carries the connection settings for every request.
 */
class AppApiHelper private constructor(private val numThreads : Int, private val okHttpClient: OkHttpClient) : ApiHelper {

    /**
     * CONVERSATION CHAT
     */
    override fun performServerPostMuteConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        // The body is converted with Gson and then parsed into a JSONObject when this method is
        // called, so later changes to the request object do not reach the body. Base headers are
        // added first and the token headers last in every request here. Failures reach the caller
        // through the Observable's error path, not as a thrown exception.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/mute")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("type", request.type.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * This is built the same way as the mute call; only the endpoint differs.
     */
    override fun performServerPostUnMuteConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/unmute")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("type", request.type.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Unlike mute and unmute, no "type" parameter is added here; the whole request is sent as the
     * JSON body.
     */
    override fun performServerPostHideConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/hide")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostUnHideConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/unhide")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetSingleChatSetting(request: SingleChatRequest.SingleChatParam): Observable<SingleDetailChatResponse> {
        // No explicit value is given for {member_id}; it comes from the fields of the request
        // object, so the request must carry a matching member_id field.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/chat/conversation/member/{member_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(SingleDetailChatResponse::class.java)
    }
    /**
     * This takes the same request type as the single chat call, but its fields must supply
     * group_id instead of member_id.
     */
    override fun performServerGetGroupChatSetting(request: SingleChatRequest.SingleChatParam): Observable<GroupDetailChatResponse> {
        return Rx2AndroidNetworking.get("https://api.chat-service.example/chat/conversation/group/{group_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(GroupDetailChatResponse::class.java)
    }

    /**
     * PARTNER CHAT SETTING
     */
    override fun performServerGetPartnerChatSetting(request: SingleChatRequest.SingleChatParam): Observable<CoreResponse> {
        // This is parsed only as a CoreResponse, so any partner-specific data in the reply is not
        // mapped.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/chat/conversation/partner/{member_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * LIST EVENTS
     */
    override fun performServerGetListAllEvents(request: AllEventRequest.SearchAllEvent): Observable<EventResponse> {
        // Every field of the request object becomes a query parameter; there is no path
        // placeholder here.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/event/all")
            .addHeaders(baseHeader)
            .addQueryParameter(request)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * UPDATE GROUP NAME
     */
    override fun performServerPutChangeGroupName(request: SingleChatRequest.SingleChatParam): Observable<DetailGroupNameResponse> {
        // The same request object fills {group_id} and is also sent in full as the body, so the
        // group id appears in both the path and the JSON.
        return Rx2AndroidNetworking.put("https://api.chat-service.example/chat/conversation/group/{group_id}")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(DetailGroupNameResponse::class.java)
    }

    /**
     * UPDATE GROUP IMAGE
     */
    override fun performServerPutChangeGroupAvatar(request: SingleChatRequest.SingleChatParam): Observable<DetailGroupNameResponse> {
        // This is the same endpoint as the group name change, but group_id is set from
        // request.groupId directly instead of from the object's fields. Which change applies
        // depends only on the body contents.
        return Rx2AndroidNetworking.put("https://api.chat-service.example/chat/conversation/group/{group_id}")
            .addHeaders(baseHeader)
            .addPathParameter("group_id", request.groupId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(DetailGroupNameResponse::class.java)
    }

    override fun performServerDeleteConversation(request: SingleChatRequest.DeleteConversation): Observable<CoreResponse> {
        // {conversation_id} is filled from the request's fields, and no body is sent with this
        // DELETE.
        return Rx2AndroidNetworking.delete("https://api.chat-service.example/chat/conversation/remove/{conversation_id}")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPutChangeShareableGroup(request: GroupSettingRequest.ModifiedShareableGroupSetting): Observable<CoreResponse> {
        // The request fills {group_id} and is also sent as the body, which carries the new sharing
        // value.
        return Rx2AndroidNetworking.put("https://api.chat-service.example/chat/conversation/group/{group_id}/can_share")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPutAutoJoinGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse> {
        // Only {group_id} is sent; there is no body, so the endpoint alone decides the resulting
        // auto-join state.
        return Rx2AndroidNetworking.put("https://api.chat-service.example/chat/conversation/group/{group_id}/auto_join")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * GET LIST MEMBER IN GROUP
     */
    override fun performServerGetListMemberInGroup(request: GroupSettingRequest.GetListMemberInGroup): Observable<MembersResponse> {
        // Page and search are sent as strings from toString(), alongside the {group_id} taken from
        // the request's fields.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/chat/conversation/group/{group_id}/members")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .addQueryParameter("page", request.page.toString())
            .addQueryParameter("search", request.search.toString())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(MembersResponse::class.java)
    }

    override fun performServerPostAddMemberToGroup(request: GroupSettingRequest.AddMemberInGroup): Observable<CoreResponse> {
        // The target group and members are sent only in the JSON body; this URL has no
        // placeholder.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/member/add")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostRemoveMemberInGroup(request: GroupSettingRequest.RemoveMemberInGroup): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/member/remove")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerDeleteGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse> {
        return Rx2AndroidNetworking.delete("https://api.chat-service.example/chat/conversation/group/{group_id}")
            .addHeaders(baseHeader)
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostLeaveGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse> {
        // The group to leave is identified only by the serialized body, not by a path parameter.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/leave")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerCreateMessageForSharing(request: ChatRequest.CreateNewMessageParam): Observable<CoreResponse> {
        // The message is sent only as the JSON body, and the reply is parsed as a generic
        // CoreResponse.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/message/save_share")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetFetchingMetadataLink(request: FetchLinkRequest.FetchLinkParam): Observable<MetaDataLinkResponse> {
        // The request's fields become query parameters, so any link value is URL-encoded as a
        // query string rather than sent in a body.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/common/fetch_url")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(request)
            .build()
            .getObjectObservable(MetaDataLinkResponse::class.java)
    }
}
