package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.chat.xmpp.QuickReplyRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppAddMemberRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationLastMessageResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationMemberResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppListPinMessageResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.util.constants.AppConstants
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.Executors

/**
 * numThreads sizes the executor given to the requests that call setExecutor. Requests without
 * setExecutor run on the library's default executor. Every request goes through the injected
 * okHttpClient.
 */
class AppApiHelper(
    private val numThreads: Int,
    private val okHttpClient: OkHttpClient
) : ApiHelper {

    /**
     * Declared in the companion so headers can be built without an AppApiHelper instance.
     */
    companion object {

        /**
         * chuẩn bị các headers để chuẩn bị cho các request api
         */
        fun getBaseHeader() : Map<String,String> {
            // The map is rebuilt on every call, so a token, access key or locale changed in
            // AppConstants takes effect on the next request. request_time is the moment the
            // headers were built, in epoch milliseconds. lat and lon always carry
            // DEFAULT_LOCATION, never a live position.
            return mapOf(

                    Pair("accessKey", AppConstants.currentAccessKey),
                    Pair("app_version", "1.0.27"),
                    Pair("lang", Locale.getDefault().language),
                    Pair("device_type", "0"),
                    Pair("device_id", AppConstants.currentDeviceId),
                    Pair("device_token", AppConstants.currentDeviceToken),
                Pair("lat", AppConstants.DEFAULT_LOCATION.latitude.toString()),
                Pair("lon", AppConstants.DEFAULT_LOCATION.longitude.toString()),
                    Pair("request_time",  System.currentTimeMillis().toString()),
                Pair("token", AppConstants.currentUserToken)
            );
        }

        /**
         * chuẩn bị các headers cho các request api của SPartner
         */
        fun getBaseHeaderSPartner() : Map<String,String> {
            // Same keys as getBaseHeader, but device_type is "2" instead of "0", and accessKey,
            // device_id and token come from the SPartner values. device_token and app_version are
            // shared by both header sets.
            return mapOf(

                    Pair("accessKey", AppConstants.currentAccessKeySPartner),
                    Pair("app_version", "1.0.27"),
                    Pair("lang", Locale.getDefault().language),
                    Pair("device_type", "2"),
                    Pair("device_id", AppConstants.currentDeviceIdSPartner),
                    Pair("device_token", AppConstants.currentDeviceToken),
                Pair("lat", AppConstants.DEFAULT_LOCATION.latitude.toString()),
                Pair("lon", AppConstants.DEFAULT_LOCATION.longitude.toString()),
                    Pair("request_time",  System.currentTimeMillis().toString()),
                Pair("token", AppConstants.currentAccessTokenSPartner)
            );
        }
    }

    /**
     * Nothing is sent until the returned Observable is subscribed. page goes out as its decimal
     * string, e.g. page 2 becomes ?page=2.
     */
    override fun performServerGetConversationLastMessage(page: Int): Observable<XmppConversationLastMessageResponse> {
        return Rx2AndroidNetworking.get("https://api.chat.example/xmpp/conversations/last_message")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addQueryParameter("page", "$page")
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(XmppConversationLastMessageResponse::class.java)
    }


    override fun performServerDeleteXmppMessage(request: XmppMessageRequest): Observable<CoreResponse> {
        // Each {name} placeholder in the URL is filled by the addPathParameter with the same name,
        // so the two must be renamed together. The whole request is also serialized by Gson as the
        // JSON body, so conversationId and messageId travel both in the path and in the body.
        return Rx2AndroidNetworking.delete("https://api.chat.example/xmpp/conversation/{conversation_id}/{message_id}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", request.conversationId)
                .addPathParameter("message_id", request.messageId)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetConversationMucDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse> {
        // Only request.id is used here; request.page is ignored for the detail call.
        return Rx2AndroidNetworking.get("https://api.chat.example/xmpp/conversation/muc/{muc_room_uuid}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("muc_room_uuid", request.id)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(XmppConversationDetailResponse::class.java)
    }

    override fun performServerGetConversationMembers(request: XmppRoomRequest): Observable<XmppConversationMemberResponse> {
        // The room comes from request.id and the page from request.page, so one XmppRoomRequest
        // carries both.
        return Rx2AndroidNetworking.get("https://api.chat.example/xmpp/conversation/{conversation_id}/members")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addQueryParameter("page", "${request.page}")
                .addPathParameter("conversation_id", request.id)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(XmppConversationMemberResponse::class.java)
    }

    override fun performServerPostXmppRemoveMember(
        conversationId: String?,
        userId: String?
    ): Observable<CoreResponse> {
        // No body is sent; both ids go in the path.
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/remove/{user_id}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", conversationId)
                .addPathParameter("user_id", userId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostXmppAddMembers(
        conversationId: String?,
        request: XmppAddMemberRequest
    ): Observable<CoreResponse> {
        // The conversation id comes from the separate parameter; the members to add travel only in
        // the serialized body.
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/add")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", conversationId)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostXmppLeave(conversationId: String?): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/leave")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", conversationId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerEditXmppMessage(request: XmppMessageRequest): Observable<CoreResponse> {
        // Same path as the delete call; only the HTTP method, PUT here, makes the server edit
        // instead of remove.
        return Rx2AndroidNetworking.put("https://api.chat.example/xmpp/conversation/{conversation_id}/{message_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("conversation_id", request.conversationId)
            .addPathParameter("message_id", request.messageId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerXmppMessageMarkRead(request: XmppMessageRequest): Observable<CoreResponse> {
        // No body is sent; the read mark is identified only by the two ids in the path.
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/{message_id}/read")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", request.conversationId)
                .addPathParameter("message_id", request.messageId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerXmppMessageMarkReceive(request: XmppMessageRequest): Observable<CoreResponse> {
        // Same shape as the read mark, with no body; only the last path segment differs.
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/{message_id}/received")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", request.conversationId)
                .addPathParameter("message_id", request.messageId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerXmppMessageAddReact(request: XmppMessageRequest): Observable<CoreResponse> {
        // Add and remove react post the same serialized request and differ only in the final path
        // segment.
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/{message_id}/add_react")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", request.conversationId)
                .addPathParameter("message_id", request.messageId)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerXmppMessageRemoveReact(request: XmppMessageRequest): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/{message_id}/remove_react")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", request.conversationId)
                .addPathParameter("message_id", request.messageId)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerXmppRejectConversation(userId: String?): Observable<CoreResponse> {
        // Keyed by user id, not by conversation id.
        return Rx2AndroidNetworking.delete("https://api.chat.example/xmpp/conversation/user/{user_id}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("user_id", userId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerXmppPinMessage(
        conversationId: String?,
        messageId: String?,
        request: XmppPinMessageRequest?
    ): Observable<CoreResponse> {
        // The path ids come from the separate parameters, not from the request object, which is
        // sent only as the body.
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/{message_id}/pin")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", conversationId)
                .addPathParameter("message_id", messageId)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerXmppUnPinMessage(
        conversationId: String?,
        messageId: String?,
        request: XmppPinMessageRequest?
    ): Observable<CoreResponse> {
        // Mirrors the pin call; only the last path segment differs.
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/{message_id}/unpin")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", conversationId)
                .addPathParameter("message_id", messageId)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerXmppListPinMessage(conversationId: String?): Observable<XmppListPinMessageResponse> {
        // No body and no paging parameter; the whole pinned list for the conversation is
        // requested.
        return Rx2AndroidNetworking.get("https://api.chat.example/xmpp/conversation/{conversation_id}/messages/pinned")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", conversationId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(XmppListPinMessageResponse::class.java)
    }

    override fun performServerXmppQuickReply(request: QuickReplyRequest): Observable<CoreResponse> {
        // Reply and acceptance send the same QuickReplyRequest shape and differ only in the final
        // path segment.
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/send_message")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", request.conversationId)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerXmppQuickAcceptance(request: QuickReplyRequest): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.chat.example/xmpp/conversation/{conversation_id}/send_acceptance")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", request.conversationId)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }
}
