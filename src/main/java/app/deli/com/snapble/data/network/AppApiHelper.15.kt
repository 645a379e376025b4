package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventBlogResponse
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogResponse
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProAlbumResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProChallengesResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProEventResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPartnersResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPostsResp
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.RelatedPostResponse
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Each method builds one request to a fixed endpoint, adds getBaseHeader() and then
 * getTokenHeader(), and reuses okHttpClient. Each call also creates its own fixed pool of
 * numThreads threads, so no pool is shared between requests. A brace placeholder in a URL must
 * match its addPathParameter key exactly.
 */
class AppApiHelper : ApiHelper {

    /**
     * One OkHttpClient serves every request here, while numThreads only sizes the executor each
     * call creates for itself.
     */
    private val okHttpClient: OkHttpClient
    private val numThreads: Int




    /* ================== Profile Comment Challenge ================= */


    override fun performServerPostChallengeNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> {
        // The {challenge_id} slot is filled from request.postId, and the serialized request is
        // also sent as the JSON body.
        return Rx2AndroidNetworking.post("https://api.backend.example/comment/challenge/{challenge_id}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("challenge_id", request.postId)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(CreateCommentResponse::class.java)
    }

    /**
     * The {comment_id} slot comes from request.id, and the serialized request is sent as the JSON
     * body.
     */
    override fun performServerPutChallengeEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> {
        return Rx2AndroidNetworking.put("https://api.backend.example/comment/challenge/{comment_id}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("comment_id", request.id)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(EditCommentResponse::class.java)
    }

    override fun performServerPostChallengeDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> {
        // This DELETE sends no body, so request.id alone identifies the comment.
        return Rx2AndroidNetworking.delete("https://api.backend.example/comment/challenge/{comment_id}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("comment_id", request.id)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(DeleteCommentResponse::class.java)
    }




    /* ================= Partner Blog & Event Both Blog ================== */




    override fun performServerGetPartnerListBlogSuggestions(request: PartnerRequest.PartnerParam): Observable<PartnerBlogResponse> {
        // addPathParameter(request) takes placeholder values from the request object's serialized
        // field names, so PartnerParam must yield keys named exactly partner_id and blog_id.
        return Rx2AndroidNetworking.get("https://api.backend.example/partner/blog/{partner_id}/suggestion/{blog_id}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter(request)
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(PartnerBlogResponse::class.java)
    }

    /**
     * The event blog detail is parsed into the partner blog detail type, so this endpoint's JSON
     * has to fit PartnerBlogDetailResponse.
     */
    override fun performServerGetEventBlogDetail(request: EventRequest.EventParam): Observable<PartnerBlogDetailResponse> {
        // EventParam must yield keys named exactly event_id and blog_id to fill both placeholders.
        return Rx2AndroidNetworking.get("https://api.backend.example/event/detail/{event_id}/blog/{blog_id}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter(request)
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(PartnerBlogDetailResponse::class.java)
    }

    override fun performServerGetListEventBlogSuggestions(request: EventRequest.EventParam): Observable<EventBlogResponse> {
        // Same EventParam keys as the detail call; only the path segment differs, blog_suggestion
        // instead of blog.
        return Rx2AndroidNetworking.get("https://api.backend.example/event/detail/{event_id}/blog_suggestion/{blog_id}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter(request)
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(EventBlogResponse::class.java)
    }

    /* =============== Bookmark Challenge ============= */

    override fun performServerPostBookmarkChallenge(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse> {
        // There are no path or query parameters, so the bookmark data travels only in the JSON
        // body.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/bookmark_challenge")
                .addHeaders(getBaseHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    /* ================== Related Post ================= */




    override fun performServerGetListRelatedPost(postId: String, page: Int): Observable<RelatedPostResponse> {
        // page goes in the query string, e.g. page 2 with post id "p1" gives
        // /post/related/p1?page=2.
        return Rx2AndroidNetworking.get("https://api.backend.example/post/related/{post_id}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter("post_id", postId)
                .addQueryParameter("page", page.toString())
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(RelatedPostResponse::class.java)
    }





    /* ================= screen create post =================*/


    override fun performServerPostCreatePost(request: NewCreatePostParam): Observable<CoreResponse> {
        // request.eventId fills {event_id}, and the serialized request is also the body.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/create_post/{event_id}")
                .addHeaders(getBaseHeader())
                .addPathParameter("event_id", request.eventId)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }





    /**
     * Gson leaves out null fields by default, so a plain edit sends only the fields that are set.
     * When isDelete is true, null fields are also written, e.g. a cleared field goes out as
     * "field": null instead of being dropped.
     */
    override fun performServerPutEditPost(request: NewCreatePostParam): Observable<CoreResponse> {
        val builder = GsonBuilder()
        // Deleting fields needs explicit nulls in the body
        if (request.isDelete){
            builder.serializeNulls()
        }
        return Rx2AndroidNetworking.put("https://api.backend.example/user/my/post/{post_id}")
                .addHeaders(getBaseHeader())
                .addPathParameter("post_id", request.postId)
                .addJSONObjectBody(JSONObject(builder.create().toJson(request)))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }




    /* ================== Screen other profile ======================= */

    override fun performServerGetUserPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<OthProPostsResp> {
       // The result of getUserIdHeader is passed as path parameters, so it has to supply the
       // user_id key for {user_id}. The other user endpoints below rely on the same rule.
       return Rx2AndroidNetworking.get("https://api.backend.example/user/{user_id}/posts")
               .addHeaders(getBaseHeader())
               .setOkHttpClient(okHttpClient)
               .setExecutor(Executors.newFixedThreadPool(numThreads))
               .addHeaders(getTokenHeader())
               .addPathParameter(getUserIdHeader(request.userId))
               .addQueryParameter("page",request.page.toString())
               .addQueryParameter("search", request.search)
               .build()
               .getObjectObservable(OthProPostsResp::class.java)
    }

    override fun performServerGetUserAlbum(userId: String, page: Int): Observable<OthProAlbumResp> {
        return Rx2AndroidNetworking
                .get("https://api.backend.example/user/{user_id}/album")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter(getUserIdHeader(userId))
                .addQueryParameter("page", page.toString())
                .build()
                .getObjectObservable(OthProAlbumResp::class.java)
    }

    override fun performServerGetUserEvents(userId: String, lat: Double, lng: Double, page: Int): Observable<OthProEventResp> {
       // location is built from Kotlin's Double text, e.g. 10.5 and 106.7 give "10.5,106.7". A
       // value smaller than 0.001 in size prints in exponent form, such as 1.0E-4.
       return Rx2AndroidNetworking.get("https://api.backend.example/user/{user_id}/events")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter(getUserIdHeader(userId))
               .addQueryParameter("location", "$lat,$lng")
               .addQueryParameter("page", page.toString())
                .build()
                .getObjectObservable(OthProEventResp::class.java)
    }

    override fun performServerGetUserChallenges(userId: String, lat: Double, lng: Double, page: Int): Observable<OthProChallengesResp> {
        return Rx2AndroidNetworking
                .get("https://api.backend.example/user/{user_id}/challenges")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter(getUserIdHeader(userId))
                .addQueryParameter("location", "$lat,$lng")
                .addQueryParameter("page", page.toString())
                .build()
                .getObjectObservable(OthProChallengesResp::class.java)
    }

    override fun performServerGetUserPartners(userId: String, page: Int): Observable<OthProPartnersResp> {
        return Rx2AndroidNetworking
                .get("https://api.backend.example/user/{user_id}/partners")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter(getUserIdHeader(userId))
                .addQueryParameter("page", page.toString())
                .build()
                .getObjectObservable(OthProPartnersResp::class.java)
    }




    /**
     * The placeholder is {album}, so the path key here must stay "album".
     */
    override fun performServerGetUserAlbumDetail(albumId: String, page: Int): Observable<ResponseAlbumDetail> {
        return Rx2AndroidNetworking
                .get("https://api.backend.example/user/album/{album}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter("album", albumId)
                .addQueryParameter("page", page.toString())
                .build()
                .getObjectObservable(ResponseAlbumDetail::class.java)

    }





    override fun performServerPutUserActivity(request: UserRequest.RequestUserActivity): Observable<CoreResponse> {

        // The user's activity data travels only in the JSON body.
        return Rx2AndroidNetworking.put("https://api.backend.example/user/activity")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(CoreResponse::class.java)

    }

    override fun performServerGetListUnreadChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse> {
        // Only page is read from FetchConversation, and no other field of it reaches the request.
        return Rx2AndroidNetworking.get("https://api.backend.example/chat/conversation/ghost/unread")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("page", request.page.toString())
                .build()
                .getObjectObservable(HomeChatResponse::class.java)
    }
}
