package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.CreateGroupResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.util.constants.AppConstants
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Endpoint paths are appended with no leading slash, so this base must keep its trailing slash.
 * For example, "chat/list_rooms" becomes the base URL followed directly by chat/list_rooms.
 */
private const val BASE_URL = "https://api.backend.example/"

/**
 * Every request builds its own fixed pool of numThreads threads and hands it to the library as
 * that call's executor. Each call also reads the token through tokenHeader when the request is
 * built.
 */
class AppApiHelper(
    private val numThreads: Int,
    private val okHttpClient: OkHttpClient
) : ApiHelper {

    /**
     * Only the content goes into the body. The message id travels in the {message_id} path
     * segment, and the name in addPathParameter must match that placeholder.
     */
    override fun performServerEditMessage(request: ChatRequest.EditMessageParam): Observable<ChatResponse> {
        return try {
            Rx2AndroidNetworking.put(BASE_URL + "chat/message/{message_id}")
                .addHeaders(Companion.baseHeader)
                .setOkHttpClient(okHttpClient)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addPathParameter("message_id", request.message_id)
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestEditMessage(request.content))))
                .build()
                .getObjectObservable(ChatResponse::class.java)
        } catch (th: Throwable) {
            // Only failures while building the request land here, such as Gson or the JSONObject
            // constructor rejecting the body. They are thrown to the caller right away instead of
            // arriving through the Observable's onError. Network errors come later through the
            // Observable.
            throw rethrow(th)
        }
    }

    /**
     * targetId and targetType fill the path, and the whole request is also serialized as the JSON
     * body. If targetType is 2, the URL segment becomes "2".
     */
    override fun performServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam): Observable<ChatResponse> {
        return try {
            Rx2AndroidNetworking.post(BASE_URL + "chat/message/make_as_read/{target_type}/{target_id}")
                .addHeaders(Companion.baseHeader)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addPathParameter("target_id", request.targetId)
                .addPathParameter("target_type", request.targetType.toString())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addHeaders(tokenHeader)
                .build()
                .getObjectObservable(ChatResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerCreateMessage(request: ChatRequest.CreateNewMessageParam): Observable<ChatResponse> {
        return try {
            Rx2AndroidNetworking.post(BASE_URL + "chat/message/save")
                .addHeaders(Companion.baseHeader)
                .setOkHttpClient(okHttpClient)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .build()
                .getObjectObservable(ChatResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    /**
     * Both values go in the query string. The search text is passed through as given, so an empty
     * string still sends search= with no value.
     */
    override fun performServerGetSearchingPromotion(page: Int, search: String): Observable<EventResponse> {
        return Rx2AndroidNetworking.get(BASE_URL + "promotion/list")
            .addHeaders(Companion.baseHeader)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .addHeaders(tokenHeader)
            .addQueryParameter("page", page.toString())
            .addQueryParameter("search", search)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * userId is wrapped in RequestFollowParam before serialization, so the body has that class's
     * shape rather than a bare id.
     */
    override fun performServerPostRemoveFollowing(userId: String?): Observable<CoreResponse> {
        return try {
            Rx2AndroidNetworking.post(BASE_URL + "user/my/remove_follower")
                .addHeaders(Companion.baseHeader)
                .setOkHttpClient(okHttpClient)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestFollowParam(userId))))
                .build()
                .getObjectObservable(CoreResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    /**
     * A DELETE with no body, where the message id in the path alone identifies the message.
     */
    override fun performServerDeleteMessage(request: ChatRequest.DeleteMessageParam): Observable<ChatResponse> {
        return Rx2AndroidNetworking.delete(BASE_URL + "chat/message/{message_id}")
            .addHeaders(Companion.baseHeader)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .addHeaders(tokenHeader)
            .addPathParameter("message_id", request.messageId)
            .build()
            .getObjectObservable(ChatResponse::class.java)
    }

    /**
     * index is sent as the "page" query value in decimal form, so index 3 sends page=3. The user
     * id fills the {user_id} path segment.
     */
    override fun performServerGetAllMessagesOfUser(userId: String?, index: Int): Observable<ChatResponse> {
        return Rx2AndroidNetworking.get(BASE_URL + "chat/messages_user/{user_id}")
            .addHeaders(Companion.baseHeader)
            .setOkHttpClient(okHttpClient)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .addQueryParameter("page", index.toString())
            .addPathParameter(getUserIdHeader(userId))
            .build()
            .getObjectObservable(ChatResponse::class.java)
    }

    override fun performServerGetDetailMessage(request: ChatRequest.GetAllMessageParam): Observable<ChatResponse> {
        return Rx2AndroidNetworking.get(BASE_URL + "chat/message/{message_id}")
            .addHeaders(Companion.baseHeader)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .addHeaders(tokenHeader)
            .addPathParameter("message_id", request.messageId)
            .build()
            .getObjectObservable(ChatResponse::class.java)
    }

    /**
     * This is a POST with no body, so the server can only tell whose rooms to list from the
     * headers.
     */
    override fun performServerGetListRoom(): Observable<ChatResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "chat/list_rooms")
            .addHeaders(Companion.baseHeader)
            .setOkHttpClient(okHttpClient)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .build()
            .getObjectObservable(ChatResponse::class.java)
    }

    override fun performServerPostBlockThisUser(request: ChatRequest.BlockUserParam): Observable<CoreResponse> {
        return try {
            Rx2AndroidNetworking.post(BASE_URL + "user/block/member")
                .addHeaders(Companion.baseHeader)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addHeaders(tokenHeader)
                .build()
                .getObjectObservable(CoreResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerPostUnBlockThisUser(request: ChatRequest.BlockUserParam): Observable<CoreResponse> {
        return try {
            Rx2AndroidNetworking.post(BASE_URL + "user/unblock/member")
                .addHeaders(Companion.baseHeader)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addHeaders(tokenHeader)
                .build()
                .getObjectObservable(CoreResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    private val currentUserIdHeader: Map<String, String>
        get() = kotlin.collections.mapOf("user_id" to AppConstants.currentUserUUID)

    /**
     * This is a getter, not a stored map, so each request reads AppConstants.currentUserToken at
     * build time. A token that changes after this helper is created still reaches later calls.
     */
    private val tokenHeader: Map<String, String>
        get() = kotlin.collections.mapOf("token" to AppConstants.currentUserToken)

    /**
     * The "user_id" key is used as a path-parameter map, so it must match the {user_id}
     * placeholder in the messages_user URL.
     */
    private fun getUserIdHeader(userId: String?): Map<String, String?> {
        return kotlin.collections.mapOf("user_id" to userId)
    }

    /**
     * JSONObject(String) declares JSONException. This annotation exposes it to Java callers, since
     * Kotlin does not check exceptions.
     */
    @Throws(JSONException::class)
    override fun performServerPostCreatingGroup(request: GroupRequest.ModifiedGroupParam): Observable<CreateGroupResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "chat/conversation/create_group")
            .addHeaders(Companion.baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .build()
            .getObjectObservable(CreateGroupResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun performServerPutEditingGroup(request: GroupRequest.ModifiedGroupParam): Observable<GroupResponse> {
        // group_id from the request fills the path, and the full request, including group_id, is
        // also sent as the JSON body.
        return Rx2AndroidNetworking.put(BASE_URL + "chat/group/{group_id}")
            .addHeaders(Companion.baseHeader)
            .addPathParameter("group_id", request.group_id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .build()
            .getObjectObservable(GroupResponse::class.java)
    }

    override fun performServerPostAddMemberToGroup(request: GroupRequest.ModifiedMemberGroupParam): Observable<GroupResponse> {
        return try {
            Rx2AndroidNetworking.post(BASE_URL + "chat/add_member_to_group")
                .addHeaders(Companion.baseHeader)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addHeaders(tokenHeader)
                .build()
                .getObjectObservable(GroupResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerPostRemoveMemberGroup(request: GroupRequest.RemoveMemberGroupParam): Observable<GroupResponse> {
        return try {
            Rx2AndroidNetworking.post(BASE_URL + "chat/remove_member_from_group")
                .addHeaders(Companion.baseHeader)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .build()
                .getObjectObservable(GroupResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    /**
     * Unlike the other group calls, this one sends the request's fields with addBodyParameter
     * rather than as a serialized JSON object body.
     */
    override fun performServerPostLeaveGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "chat/leave_group")
            .addHeaders(Companion.baseHeader)
            .addBodyParameter(request)
            .setOkHttpClient(okHttpClient)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .build()
            .getObjectObservable(GroupResponse::class.java)
    }

    /**
     * The type value appears twice, in the {type} path segment and inside the serialized body.
     * Mute, unmute and pin all follow this shape.
     */
    override fun performServerPostMuteGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return try {
            Rx2AndroidNetworking.post(BASE_URL + "chat/mute_group/{type}")
                .addHeaders(Companion.baseHeader)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addPathParameter("type", request.type.toString())
                .setOkHttpClient(okHttpClient)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .build()
                .getObjectObservable(GroupResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerPostUnMuteGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return try {
            Rx2AndroidNetworking.post(BASE_URL + "chat/unmute_group/{type}")
                .addHeaders(Companion.baseHeader)
                .addPathParameter("type", request.type.toString())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .build()
                .getObjectObservable(GroupResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerPostPinGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return try {
            Rx2AndroidNetworking.post(BASE_URL + "chat/pin_group/{type}")
                .addHeaders(Companion.baseHeader)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addPathParameter("type", request.type.toString())
                .setOkHttpClient(okHttpClient)
                .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .build()
                .getObjectObservable(GroupResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }
}
