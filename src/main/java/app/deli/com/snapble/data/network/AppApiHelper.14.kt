package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.MyPromotionResponse
import app.deli.com.snapble.data.network.response.PromotionResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerRatingResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PostRatingResponse
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyPromoCodeResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Each method builds one request on the shared OkHttpClient and returns it as an Observable of the
 * parsed response type. numThreads must be at least 1, or Executors.newFixedThreadPool throws
 * IllegalArgumentException when a request is built.
 */
class AppApiHelper(private val numThreads: Int, private val okHttpClient : OkHttpClient)  : ApiHelper {

    /**
     * Every "{name}" in the URL must match an addPathParameter key exactly, or the placeholder is
     * sent literally. getTokenHeader() runs each time a request is built, so a token change
     * applies to the next call.
     */
    override fun performServerGetPartnerBlogDetail(request: PartnerRequest.PartnerParam): Observable<PartnerBlogDetailResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/partner/blog_detail/{blog_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("blog_id", request.blogId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerBlogDetailResponse::class.java)

    /**
     * The page number is sent as its decimal string, for example 2 becomes "page=2".
     */
    override fun performServerGetPartnerListRating(request: PartnerRequest.PartnerParam): Observable<PartnerRatingResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/partner/rating/{partner_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("partner_id", request.partnerId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerRatingResponse::class.java)

    /**
     * Gson drops null fields by default, so unset members of ratingParam are left out of the body
     * rather than sent as JSON null.
     */
    override fun performServerPostPartnerRating(request: PartnerRequest.PartnerParam): Observable<PostRatingResponse> =
        Rx2AndroidNetworking.post("https://api.dealapp.example/partner/rating/{partner_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request.ratingParam)))
            .addPathParameter("partner_id", request.partnerId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PostRatingResponse::class.java)

    /**
     * This is the same path pattern as the rating GET and POST, but here the segment carries a
     * rating id, not a partner id.
     */
    override fun performServerDeletePartnerRating(request: PartnerRequest.PartnerParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.delete("https://api.dealapp.example/partner/rating/{rating_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("rating_id", request.ratingId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)

    /**
     * postId fills the promotion slot. The challenge variant below uses the same field for the
     * challenge id.
     */
    override fun performServerGetListDealComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/comment/list/promotion/{promotion_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("promotion_id", request.postId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListCommentResponse::class.java)

    /**
     * commentId goes into the "uuid" segment, giving ".../promotion/{postId}/{commentId}" for the
     * replies under one comment.
     */
    override fun performServerGetListDealReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListCommentResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/comment/list/promotion/{promotion_id}/{uuid}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("promotion_id", request.postId)
            .addPathParameter("uuid", request.commentId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListCommentResponse::class.java)

    /**
     * The whole request is serialized as the body, so postId travels both in the path and in the
     * JSON.
     */
    override fun performServerPostDealNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> =
        Rx2AndroidNetworking.post("https://api.dealapp.example/comment/promotion/{promotion_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("promotion_id", request.postId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CreateCommentResponse::class.java)

    /**
     * The path pattern matches the create call, but for PUT the segment is the comment's own id,
     * not a promotion id.
     */
    override fun performServerPutDealEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> =
        Rx2AndroidNetworking.put("https://api.dealapp.example/comment/promotion/{comment_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("comment_id", request.id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(EditCommentResponse::class.java)

    /**
     * This sends a DELETE with no body, and only the comment id identifies what is removed.
     */
    override fun performServerPostDealDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> =
        Rx2AndroidNetworking.delete("https://api.dealapp.example/comment/promotion/{comment_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("comment_id", request.id)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(DeleteCommentResponse::class.java)

    /**
     * limit and page are passed through unchecked as strings, and zero or negative values reach
     * the server as given.
     */
    override fun performServerMyPromotion(limit: Int, page: Int): Observable<MyPromotionResponse> {
        return Rx2AndroidNetworking.get("https://api.dealapp.example/user/myPromotion")
            .addHeaders(baseHeader)
            .addHeaders(getTokenHeader())
            .addQueryParameter("limit", limit.toString())
            .addQueryParameter("page", page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(MyPromotionResponse::class.java)
    }

    /**
     * The bare id is wrapped in UserRequest.RequestBuyPromotion, so the body field names come from
     * that class's Gson serialization.
     */
    override fun performServerBuyPromotion(promotionId: String): Observable<PromotionResponse> {
        return Rx2AndroidNetworking.post("https://api.dealapp.example/user/buyPromotion")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestBuyPromotion(promotionId))))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(PromotionResponse::class.java)
    }

    /**
     * Category listings are parsed as EventResponse, the same type used for promotions by
     * category.
     */
    override fun performServerGetListPromotionCategories(): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.dealapp.example/promotion/categories")
            .addHeaders(baseHeader)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * This targets the caller's own copy of the promotion under /user, unlike
     * performServerGetDetailPromotion, which uses the public promotion path.
     */
    override fun performServerGetDetailMyPromotion(promotionId: String): Observable<PromotionResponse> {
        return Rx2AndroidNetworking.get("https://api.dealapp.example/user/detail_my_promotion/{promotion_id}")
            .addHeaders(baseHeader)
            .addPathParameter("promotion_id", promotionId)
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PromotionResponse::class.java)
    }

    override fun performServerGetDetailPromotion(promotionId: String): Observable<PromotionResponse> {
        return Rx2AndroidNetworking.get("https://api.dealapp.example/promotion/{promotion_id}")
            .addHeaders(baseHeader)
            .addPathParameter("promotion_id", promotionId)
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PromotionResponse::class.java)
    }

    /**
     * An empty categoryId leaves an empty path segment in the URL.
     */
    override fun performServerGetListPromotionByCategory(categoryId: String): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.dealapp.example/promotion/category/{category_id}")
            .addHeaders(baseHeader)
            .addPathParameter("category_id", categoryId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Gson serializes the full BookmarkParam, so its field names must match what the endpoint
     * expects.
     */
    override fun performServerPostBookmarkPromotion(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.dealapp.example/user/my/bookmark_promotion")
            .addHeaders(baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * dealId from DealRequest is the value used as the promotion id in the path.
     */
    override fun performServerGetUseMyPromotionCode(request: DealRequest): Observable<MyPromoCodeResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/user/my/promotion/default_code/{promotion_id}")
            .addHeaders(baseHeader)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .addPathParameter("promotion_id", request.dealId)
            .build()
            .getObjectObservable(MyPromoCodeResponse::class.java)

    /**
     * This mirrors performServerGetListDealComment, but postId is placed under the challenge path.
     */
    override fun performServerGetListChallengeComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/comment/list/challenge/{challenge_id}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("challenge_id", request.postId)
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ListCommentResponse::class.java)

    /**
     * This mirrors performServerGetListDealReply, with commentId in the "uuid" segment under a
     * challenge.
     */
    override fun performServerGetListChallengeReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListCommentResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/comment/list/challenge/{challenge_id}/{uuid}")
            .addHeaders(baseHeader)
            .setOkHttpClient(okHttpClient)
            .addPathParameter("challenge_id", request.postId)
            .addPathParameter("uuid", request.commentId)
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ListCommentResponse::class.java)
}
