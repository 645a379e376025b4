package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListReplyResponse
import app.deli.com.snapble.data.network.response.deal.DealLocationResponse
import app.deli.com.snapble.data.network.response.deal.DealResponse
import app.deli.com.snapble.data.network.response.deal.DealSuggestionResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerDetailResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerEventResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerLocationResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerPromotionResponse
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealRequest
import app.deli.com.snapble.ui.main.share_challenge.param.ShareChallengeRequest
import app.deli.com.snapble.ui.main.share_challenge.response.DetailMiniChallengeResponse
import app.deli.com.snapble.ui.main.share_event.param.ShareEventRequest
import app.deli.com.snapble.ui.main.share_event.response.DetailMiniEventResponse
import app.deli.com.snapble.ui.main.share_partner.param.SharePartnerRequest
import app.deli.com.snapble.ui.main.share_partner.response.DetailMiniPartnerResponse
import app.deli.com.snapble.ui.main.share_promotion.param.SharePromotionRequest
import app.deli.com.snapble.ui.main.share_promotion.response.DetailMiniPromotionResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Every request here carries both baseHeader and tokenHeader, goes through the shared
 * okHttpClient, and runs on a fixed thread pool of numThreads threads created for that single
 * call. Responses are parsed into the class passed to getObjectObservable.
 */
class AppApiHelper(
    private val numThreads: Int,
    private val okHttpClient: OkHttpClient
) : ApiHelper {

    /**
     * Fetches the short event detail for sharing. request.uuid fills the {uuid} path segment.
     */
    override fun performServerGetDetailMiniEvent(request: ShareEventRequest.DetailMiniEventParam): Observable<DetailMiniEventResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/event/detail_mini/{uuid}")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("uuid", request.uuid)
                .setOkHttpClient(okHttpClient)
                .build()
            .getObjectObservable(DetailMiniEventResponse::class.java)
    }

    /**
     * Same pattern as the event variant, against the partner detail_mini path.
     */
    override fun performServerGetDetailMiniPartner(request: SharePartnerRequest.DetailMiniPartnerParam): Observable<DetailMiniPartnerResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/detail_mini/{uuid}")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("uuid", request.uuid)
                .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(DetailMiniPartnerResponse::class.java)
    }

    /**
     * Same pattern as the event variant, against the challenge detail_mini path.
     */
    override fun performServerGetDetailMiniChallenge(request: ShareChallengeRequest.DetailMiniChallengeParam): Observable<DetailMiniChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/challenge/detail_mini/{uuid}")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("uuid", request.uuid)
                .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(DetailMiniChallengeResponse::class.java)
    }

    /**
     * Same pattern as the event variant, against the promotion detail_mini path.
     */
    override fun performServerGetDetailMiniPromotion(request: SharePromotionRequest.DetailMiniPromotionParam): Observable<DetailMiniPromotionResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/promotion/detail_mini/{uuid}")
            .addHeaders(baseHeader)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("uuid", request.uuid)
                .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(DetailMiniPromotionResponse::class.java)
    }

    /**
     * Comments are paged: page is sent as its decimal string, e.g. page 2 becomes page=2. event_id
     * is filled from postId.
     */
    override fun performServerGetListEventComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/comment/list/event/{event_id}")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
            .addPathParameter("event_id", request.postId)
            .addQueryParameter("page", request.page.toString())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .build()
            .getObjectObservable(ListCommentResponse::class.java)
    }

    /**
     * Two path segments are filled: event_id from postId and uuid from commentId. Swapping them
     * still builds a valid URL but asks for the wrong thread.
     */
    override fun performServerGetListEventReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/comment/new/event/{event_id}/{uuid}")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addPathParameter("event_id", request.postId)
                .addPathParameter("uuid", request.commentId)
                .addQueryParameter("page", request.page.toString())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(tokenHeader)
                .build()
            .getObjectObservable(ListReplyResponse::class.java)
    }

    /**
     * The JSON body is the whole request serialized by Gson, so postId is sent in the body as well
     * as filling the uuid path segment. Gson leaves null fields out of the body by default.
     */
    override fun performServerPostEventNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> {
        return Rx2AndroidNetworking.post("https://api.dealsapp.example/comment/event/{uuid}")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", request.postId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CreateCommentResponse::class.java)
    }

    /**
     * Sent as PUT; the path uses request.id, not a post id. The body is the full request
     * serialized by Gson, so id appears in both places.
     */
    override fun performServerPutEventEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> {
        return Rx2AndroidNetworking.put("https://api.dealsapp.example/comment/event/{uuid}")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", request.id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(EditCommentResponse::class.java)
    }

    /**
     * Sent as HTTP DELETE with no body; the comment is identified only by request.id in the path.
     */
    override fun performServerPostEventDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> {
        return Rx2AndroidNetworking.delete("https://api.dealsapp.example/comment/event/{uuid}")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", request.id)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(tokenHeader)
            .build()
            .getObjectObservable(DeleteCommentResponse::class.java)
    }

    /**
     * Only dealId is read; the lat, lng and page on the same DealRequest are not sent by this
     * call.
     */
    override fun performServerGetDetailDeal(deal: DealRequest): Observable<DealResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/promotion/detail/{promotion_id}")
            .addHeaders(baseHeader)
            .addPathParameter("promotion_id",deal.dealId)
            .addHeaders(tokenHeader)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(DealResponse::class.java)
    }

    /**
     * The location query joins lat and lng with a comma and no space, e.g. lat 1.5 and lng 103.8
     * give location=1.5,103.8. The page is sent as its decimal string.
     */
    override fun performServerGetDetailDealEventSuggestion(deal: DealRequest): Observable<DealSuggestionResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/promotion/detail/{promotion_id}/suggestion")
            .addHeaders(baseHeader)
            .addPathParameter("promotion_id",deal.dealId)
            .addHeaders(tokenHeader)
            .addQueryParameter("location", "${deal.lat},${deal.lng}")
                .addQueryParameter("page", deal.page.toString())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
            .getObjectObservable(DealSuggestionResponse::class.java)
    }

    /**
     * Same promotion_id, location and page encoding as the suggestion call, so both lists can be
     * driven from one DealRequest.
     */
    override fun performServerGetDetailDealLocation(deal: DealRequest): Observable<DealLocationResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/promotion/detail/{promotion_id}/locations")
            .addHeaders(baseHeader)
            .addPathParameter("promotion_id",deal.dealId)
            .addHeaders(tokenHeader)
            .addQueryParameter("location", "${deal.lat},${deal.lng}")
                .addQueryParameter("page", deal.page.toString())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
            .getObjectObservable(DealLocationResponse::class.java)
    }

    /**
     * Sends only partnerId; the page and search on the same PartnerParam are not sent.
     */
    override fun performServerGetPartnerDetail(request: PartnerRequest.PartnerParam): Observable<PartnerDetailResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/detail/{partner_id}")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
            .addPathParameter("partner_id", request.partnerId)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerDetailResponse::class.java)
    }

    /**
     * No page query is added, so the location list comes back in a single request.
     */
    override fun performServerGetPartnerListLocation(request: PartnerRequest.PartnerParam): Observable<PartnerLocationResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/detail/{partner_id}/locations")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addPathParameter("partner_id", request.partnerId)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerLocationResponse::class.java)
    }

    /**
     * No page query is added, even though the same PartnerParam carries a page.
     */
    override fun performServerGetPartnerListEvent(request: PartnerRequest.PartnerParam): Observable<PartnerEventResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/event/{partner_id}")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addPathParameter("partner_id", request.partnerId)
            .addHeaders(tokenHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerEventResponse::class.java)
    }

    /**
     * Unlike the detail, location and event calls for a partner, this list is paged through
     * request.page.
     */
    override fun performServerGetPartnerListChallenge(request: PartnerRequest.PartnerParam): Observable<PartnerChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/challenge/{partner_id}")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
                .addPathParameter("partner_id", request.partnerId)
                .addQueryParameter("page", request.page.toString())
            .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerChallengeResponse::class.java)
    }

    /**
     * Paged through request.page, in the same way as the partner challenge list.
     */
    override fun performServerGetPartnerListPromotion(request: PartnerRequest.PartnerParam): Observable<PartnerPromotionResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/promotion/{partner_id}")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
            .addPathParameter("partner_id", request.partnerId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerPromotionResponse::class.java)
    }

    /**
     * Both search and page go into the query string, so a search term and a page number combine in
     * one call.
     */
    override fun performServerGetPartnerListBlog(request: PartnerRequest.PartnerParam): Observable<PartnerBlogResponse> {
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/blog/{partner_id}")
            .addHeaders(baseHeader)
                .setOkHttpClient(okHttpClient)
            .addPathParameter("partner_id", request.partnerId)
            .addQueryParameter("search", request.search)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(tokenHeader)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerBlogResponse::class.java)
    }


}
