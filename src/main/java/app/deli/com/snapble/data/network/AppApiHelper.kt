/*
 * Builds every HTTP call the app makes to its backends and returns each one as an RxJava
 * Observable that parses the JSON reply into a response class. Each endpoint method starts a
 * Rx2AndroidNetworking builder and adds the header maps from getBaseHeader (or
 * getBaseHeaderSPartner), usually followed by getTokenHeader. It then fills path, query and body
 * values from its arguments, attaches one of three preconfigured OkHttp clients and a thread pool
 * from the file-level Executors cache, and builds the request. Header maps are rebuilt from
 * AppConstants on every call, so tokens, device ids and request_time reflect the moment a request
 * is built. Property order matters: the logging interceptor must exist before the clients that
 * read it are created.
 */
package app.deli.com.snapble.data.network

import android.annotation.SuppressLint
import android.content.Context
import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.ChangePasswordRequest
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.CreatePostAudioRequest
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.CreatePostVideoRequest
import app.deli.com.snapble.data.network.param.IndexingRequest
import app.deli.com.snapble.data.network.param.ListForVotingRequest
import app.deli.com.snapble.data.network.param.ListMapEventRequest
import app.deli.com.snapble.data.network.param.ListPostByEventIdRequest
import app.deli.com.snapble.data.network.param.ListPostOfUserRequest
import app.deli.com.snapble.data.network.param.MissionRequest
import app.deli.com.snapble.data.network.param.NotificationRequest
import app.deli.com.snapble.data.network.param.RegisterRequest
import app.deli.com.snapble.data.network.param.SearchEventRequest
import app.deli.com.snapble.data.network.param.SearchFriendRequest
import app.deli.com.snapble.data.network.param.SharingRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.param.UpdateSettingRequest
import app.deli.com.snapble.data.network.param.UploadImageAvatarRequest
import app.deli.com.snapble.data.network.param.UploadImageCoverRequest
import app.deli.com.snapble.data.network.param.UploadImagePostRequest
import app.deli.com.snapble.data.network.param.UploadMediaRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.param.chat.MessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.QuickReplyRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppAddMemberRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.param.client_partner.ClientPartnerRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.param.detail_post.PostReactRequest
import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.param.home.IndexHomeRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.data.network.param.login.LoginRequest
import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.data.network.param.suggestion_video.SuggestionVideoRequest
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.CreateGroupResponse
import app.deli.com.snapble.data.network.response.DeviceResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.FindFriendResponse
import app.deli.com.snapble.data.network.response.FollowResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.ImageResponse
import app.deli.com.snapble.data.network.response.LastestMessageThreadResponse
import app.deli.com.snapble.data.network.response.ListLocationResponse
import app.deli.com.snapble.data.network.response.ListMessagesGroupResponse
import app.deli.com.snapble.data.network.response.ListRoomResponse
import app.deli.com.snapble.data.network.response.ListSuggestionFriendResponse
import app.deli.com.snapble.data.network.response.ListThreadResponse
import app.deli.com.snapble.data.network.response.ListUserVotedResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.MemberResponse
import app.deli.com.snapble.data.network.response.MissionResponse
import app.deli.com.snapble.data.network.response.MyMediaImageResponse
import app.deli.com.snapble.data.network.response.MyPromotionResponse
import app.deli.com.snapble.data.network.response.ParentFilterResponse
import app.deli.com.snapble.data.network.response.PromotionResponse
import app.deli.com.snapble.data.network.response.ShareLinkResponse
import app.deli.com.snapble.data.network.response.SharingResponse
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentAudioResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentPhotoResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.data.network.response.challenges.ChallengeRankingResponse
import app.deli.com.snapble.data.network.response.challenges.ChallengeResponse
import app.deli.com.snapble.data.network.response.challenges.SPartnerRedeemVoucherResponse
import app.deli.com.snapble.data.network.response.challenges.SPartnerVoucherCodeResponse
import app.deli.com.snapble.data.network.response.chat.PinMessageRes
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationLastMessageResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationMemberResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppCredentialsResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppListPinMessageResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.data.network.response.client_partner.SPartnerLoginResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListReplyResponse
import app.deli.com.snapble.data.network.response.deal.DealLocationResponse
import app.deli.com.snapble.data.network.response.deal.DealResponse
import app.deli.com.snapble.data.network.response.deal.DealSuggestionResponse
import app.deli.com.snapble.data.network.response.detail.ListDetailPostResponse
import app.deli.com.snapble.data.network.response.explore.ExploreBannerResponse
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExploreEventResponse
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePartnerResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.data.network.response.explore.ExploreShoppingResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventBlogResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventContentResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventJoinedResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventLocationResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventPostsResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventSuggestionResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVoteResultResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVotingGroupResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVotingResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBallResultResponse
import app.deli.com.snapble.data.network.response.home.IndexHomeResponse
import app.deli.com.snapble.data.network.response.home.SearchingSuggestionResponse
import app.deli.com.snapble.data.network.response.home.TypeSearchingResponse
import app.deli.com.snapble.data.network.response.register.RegisterNewResponse
import app.deli.com.snapble.data.network.response.video.SuggestionVideoData
import app.deli.com.snapble.ui.login.data.VerifyCodeForgotPwdResponse
import app.deli.com.snapble.ui.main.add_member.data.response.MembersResponse
import app.deli.com.snapble.ui.main.cart_detail.data.request.EcomFollowRequest
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductResponse
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailResponse
import app.deli.com.snapble.ui.main.ecom_info.data.request.EcomCountryRequest
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressResponse
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomCountryResponse
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomMyOrderResponse
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomOrderDetailResponse
import app.deli.com.snapble.ui.main.ecom_order.data.response.EcomCheckOutResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventDaysExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.CategoryFilterResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.FavoriteLocationResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.PartnerExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.SearchPlaceLocationResponse
import app.deli.com.snapble.ui.main.explore_all_list.param.ModifiedFavoriteRequest
import app.deli.com.snapble.ui.main.explore_all_list.param.SearchPlaceLocationRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListSubCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomShoppingPageResponse
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventVote
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerDetailResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerEventResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerLocationResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerPromotionResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerRatingResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PostRatingResponse
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddListMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.ProfileCodeRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAddListMediaResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumAddResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProChallengesResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealsResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProEventResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProMediaAddResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPartnersResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPostsResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyPromoCodeResponse
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProAlbumResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProChallengesResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProEventResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPartnersResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPostsResp
import app.deli.com.snapble.ui.main.frg_share.data.response.SearchAllConversationResponse
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.DetailGroupNameResponse
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChatResponse
import app.deli.com.snapble.ui.main.my_profile_notification.data.request.NotificationsRequest
import app.deli.com.snapble.ui.main.my_profile_notification.data.response.MyProfileNotificationsResponse
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.response.BlockListResponse
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.response.ReportReasonResponse
import app.deli.com.snapble.ui.main.search_user.data.request.SearchUserRequest
import app.deli.com.snapble.ui.main.search_user.data.response.SuggestUserResponse
import app.deli.com.snapble.ui.main.share_challenge.param.ShareChallengeRequest
import app.deli.com.snapble.ui.main.share_challenge.response.DetailMiniChallengeResponse
import app.deli.com.snapble.ui.main.share_event.param.ShareEventRequest
import app.deli.com.snapble.ui.main.share_event.response.DetailMiniEventResponse
import app.deli.com.snapble.ui.main.share_partner.param.SharePartnerRequest
import app.deli.com.snapble.ui.main.share_partner.response.DetailMiniPartnerResponse
import app.deli.com.snapble.ui.main.share_promotion.param.SharePromotionRequest
import app.deli.com.snapble.ui.main.share_promotion.response.DetailMiniPromotionResponse
import app.deli.com.snapble.ui.main.shopping_category.data.request.EcomFilterRequest
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomListProductResponse
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomShoppingFilterResponse
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main.single_chat_setting.data.response.SingleDetailChatResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.CommonReactDataResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ReactPostDataResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.RelatedPostResponse
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLinkResponse
import app.deli.com.snapble.ui.main_chat.chat_manager.param.AllEventRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.param.FetchLinkRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeTotalResponse
import app.deli.com.snapble.util.constants.AppConstants
import com.androidnetworking.common.Priority
import com.androidnetworking.interceptors.GzipRequestInterceptor
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.rx2androidnetworking.Rx2ANRequest
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.json.JSONException
import org.json.JSONObject

/**
 * Root URL for the chat, follow and block calls that append a relative path to it with string
 * concatenation. Most other methods write their full URL inline, so changing this value moves only
 * the calls that concatenate onto it.
 */
private const val BASE_URL = "https://api.backend.example/"

/**
 * Hands out one fixed pool per thread count, shared by every request built in this file, so
 * repeated calls reuse the same threads.
 */
private object Executors {
    /**
     * Cache of pools keyed by the requested thread count. Key 10 (numThreads) and key 3 (the
     * voting calls) give two separate pools. The first request for a count creates its pool, and
     * every later request with that count gets the same instance back. Nothing here removes or
     * shuts down a pool.
     */
    private val pools = HashMap<Int, ExecutorService>()

    /**
     * Synchronized on the object, so two threads asking for the same count at once cannot both
     * miss the cache and each create a pool. A plain HashMap with getOrPut gives no such guarantee
     * when called from several threads.
     */
    @Synchronized
    fun newFixedThreadPool(nThreads: Int): ExecutorService =
        pools.getOrPut(nThreads) { java.util.concurrent.Executors.newFixedThreadPool(nThreads) }
}

// Calls the remote API over HTTP. Holds the shared client fields, their setup,
// and the endpoint calls that build each request and return it as an observable.
class AppApiHelper @Inject constructor(private val apiHeader: ApiHeader?, private val context: Context) :
    ApiHelper {
    /**
     * Like interceptor, this must stay above the clients. Every call passes it to
     * Executors.newFixedThreadPool, which hands back one shared pool of up to 10 threads.
     */
    private val numThreads = 10
    /**
     * Declared above the clients because Kotlin runs property initializers from top to bottom and
     * initOkHttp reads this field. Moved below okHttpClient, it would still be unset when that
     * client is built. BASIC level limits logging to request and response lines.
     */
    private val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
    /**
     * The client used by nearly every JSON call: it logs, gzips request bodies and keeps no pooled
     * connections, as set up in initOkHttp.
     */
    private val okHttpClient = initOkHttp()
    /**
     * Built the same way as okHttpClient but without the logging interceptor, so calls routed
     * through it leave no request or status lines in the log.
     */
    private val okHttpClientNoLog = initOkHttpNoLog()
    /**
     * The client for the multipart upload methods. It sets no connection pool, so OkHttp's default
     * pool applies and upload connections can be reused between calls. The other two clients keep
     * no idle connections at all.
     */
    private val okHttpClientFile = initOkHttpFile()

    /**
     * Logout sends only headers. The token it ends is read from AppConstants when the header maps
     * are built, so AppConstants must still hold the token when this method is called, not only
     * when the observable is subscribed.
     */
    override fun performServerPostLogout(): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/user/auth/logout")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Deletes one of the user's media items. The uuid replaces the {uuid} placeholder in the path,
     * and the DELETE carries no body.
     */
    override fun performServerDeleteMyMedia(uuid: String): Observable<CoreResponse> {
        return Rx2AndroidNetworking.delete("https://api.service.example/user/my/media/{uuid}")
            .addHeaders(getBaseHeader())
            .addPathParameter("uuid", uuid)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * addBodyParameter(request) turns the request object's fields into form-encoded body fields.
     * thread_id is read from the same object to fill the {thread_id} placeholder in the path.
     */
    override fun performServerPutModifiedThreadName(request: ThreadRequest.ModifiedThreadName): Observable<ThreadResponse> {
        return Rx2AndroidNetworking.put("https://api.service.example/chat/edit_thread/{thread_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("thread_id", request.thread_id)
            .addBodyParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ThreadResponse::class.java)
    }

    /**
     * Application interceptors run in the order added, so logging sits before gzip. It logs only
     * the request line and response status, never headers or bodies. The pool keeps 0 idle connections with a 1 ns
     * keep-alive, so no connection is reused and each call opens a new one. All three timeouts are
     * 5 minutes. OkHttp requires the protocol list to include HTTP_1_1.
     */
    private fun initOkHttp(): OkHttpClient {
        // OkHttpClient().newBuilder() starts from a fresh default client, so this client gets its
        // own dispatcher and pool. The only thing it shares with the other clients in this class
        // is the interceptor instance.
        return OkHttpClient().newBuilder()
            .connectTimeout(5L, TimeUnit.MINUTES)
            .readTimeout(5L, TimeUnit.MINUTES)
            .writeTimeout(5L, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .addInterceptor(GzipRequestInterceptor())
            .connectionPool(
                ConnectionPool(
                    0,
                    1,
                    TimeUnit.NANOSECONDS
                )
            )
            .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            .build()
    }

    /**
     * Mirrors initOkHttp step for step except that the logging interceptor is left out. Timeouts,
     * the gzip request interceptor, the zero-idle connection pool and the protocol list are
     * identical.
     */
    private fun initOkHttpNoLog(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .connectTimeout(5L, TimeUnit.MINUTES)
            .readTimeout(5L, TimeUnit.MINUTES)
            .writeTimeout(5L, TimeUnit.MINUTES)
            .addInterceptor(GzipRequestInterceptor())
            .connectionPool(
                ConnectionPool(
                    0,
                    1,
                    TimeUnit.NANOSECONDS
                )
            )
            .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            .build()
    }

    /**
     * Upload client: the same 5-minute connect, read and write timeouts and the gzip request
     * interceptor, but no logging. Because connectionPool is never called, OkHttp keeps its
     * default pool, so upload connections can be reused between calls.
     */
    private fun initOkHttpFile(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .connectTimeout(5L, TimeUnit.MINUTES)
            .readTimeout(5L, TimeUnit.MINUTES)
            .writeTimeout(5L, TimeUnit.MINUTES)
            .addInterceptor(GzipRequestInterceptor())
            .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            .build()
    }

    /**
     * Deletes a comment by its own id. The comment id fills {uuid}, while
     * performServerPostCreateNewComment puts a post id into the same comment/post/{uuid} template.
     */
    override fun performServerDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> {
        return Rx2AndroidNetworking.delete("https://api.service.example/comment/post/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.id)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(DeleteCommentResponse::class.java)
    }

    /**
     * PUT on the same path as the delete call, with the comment id in {uuid}. Gson turns the whole
     * request object into a JSON string, and org.json parses it back into a JSONObject for
     * addJSONObjectBody. JSONObject's constructor throws JSONException if that string is not a
     * JSON object.
     */
    override fun performServerPutEditOldComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> {
        return Rx2AndroidNetworking.put("https://api.service.example/comment/post/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(EditCommentResponse::class.java)
    }

    /**
     * Creates a comment. Here postId fills {uuid}, so the same comment/post template names a post
     * for POST and a comment for PUT and DELETE. The full request is also sent as the JSON body.
     */
    override fun performServerPostCreateNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/comment/post/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.postId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CreateCommentResponse::class.java)
    }

    /**
     * Home feed page: the session id and page number go into the query string. page is an Int
     * turned into text, so page 2 is sent as page=2.
     */
    override fun performServerGetListHomeNew(request: IndexHomeRequest.IndexHomeParam): Observable<IndexHomeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/home/index")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("session", request.sessionId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(IndexHomeResponse::class.java)
    }

    /**
     * Pins a message. target_type is converted to text for the path and target_id is used as is;
     * for example, type 1 and id abc give chat/pin-message/1/abc. The whole request is also
     * serialized into the JSON body.
     */
    override fun performServerPostPinMessage(request: ThreadRequest.PinMessage): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/chat/pin-message/{target_type}/{target_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("target_type", request.target_type.toString())
            .addPathParameter("target_id", request.target_id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Reads pinned messages for the same target pair and reuses the PinMessage request type. Only
     * the path carries the target, and no body is sent with this GET.
     */
    override fun performServerGetPinMessage(request: ThreadRequest.PinMessage): Observable<PinMessageRes> {
        return Rx2AndroidNetworking.get("https://api.service.example/chat/messages/pined/{target_type}/{target_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("target_type", request.target_type.toString())
            .addPathParameter("target_id", request.target_id)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PinMessageRes::class.java)
    }

    /**
     * Replies under one comment: postId fills {post_id} and commentId fills {uuid}, and page
     * selects which page of replies comes back.
     */
    override fun performServerGetListReplyViaComment(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/comment/post/{post_id}/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("post_id", request.postId)
            .addPathParameter("uuid", request.commentId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListReplyResponse::class.java)
    }

    /**
     * Top-level comments of a post, one page at a time, parsed into ListCommentResponse.
     */
    override fun performServerGetListComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/comment/list/post/{post_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("post_id", request.postId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListCommentResponse::class.java)
    }

    /**
     * Locations of an event, paged. eventId fills {event_id} and page goes in the query string as
     * text.
     */
    override fun performServerGetListEventLocations(request: SearchEventRequest.ListEventLocation): Observable<ListLocationResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/event/{event_id}/locations")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("event_id", request.eventId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListLocationResponse::class.java)
    }

    /**
     * Videos suggested from a given post: the post id fills {uuid} and page goes in the query.
     */
    override fun performServerGetSuggestionVideos(request: SuggestionVideoRequest.SuggestionVideoParam): Observable<SuggestionVideoData> {
        return Rx2AndroidNetworking.get("https://api.service.example/post/suggest_video/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.postId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(SuggestionVideoData::class.java)
    }

    /**
     * Opening challenges: page is turned into text with a string template and search is passed as
     * given. The my and ended variants below take the same request type but send only page.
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
     * The current user's challenges. It takes the same GetOpeningChallenges type as the opening
     * list, but only page is read from it.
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
     * Ended challenges, paged, parsed into the same ChallengeResponse as the other challenge
     * lists.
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
     * Challenge detail by uuid. The ActionChallenges type also drives the accept and QR reward
     * calls below.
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
     * Marks a step as passed: uuid and step fill {uuid}/{type}, and numb becomes the num query
     * value. For example, uuid c1, step 2 and numb 3 give complete/c1/2?num=3.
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
     * Fetches the list of reactions. It takes no arguments, so only the header maps differ from
     * one call to the next.
     */
    override fun performServerGetListCommonReact(): Observable<CommonReactDataResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/common/react")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build().getObjectObservable<CommonReactDataResponse>(CommonReactDataResponse::class.java)
    }

    /**
     * Reward QR code for a challenge: the challenge uuid fills user/my_promotion_code/{uuid}, and
     * the reply is parsed as a ChallengeResponse.
     */
    override fun performServerGetQrCodeReward(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/user/my_promotion_code/{uuid}")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * Claims a reward with a POST that has no body. Only uuid is read from PassChallenges here.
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
     * Resets every step of the challenge given by uuid. It is a GET with no query values.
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
     * Completes every step of the challenge given by uuid, using the same GET pattern as the reset
     * call.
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
     * Sets a reaction on a chat message: the message id and the reaction id fill the two
     * placeholders, and the whole request is also sent as JSON.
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

    /**
     * Accepts a challenge with a POST that has no body. The uuid fills the path.
     */
    override fun performServerPostAcceptChallenges(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse> {
        return Rx2AndroidNetworking.post("https://api.service.example/challenge/accept_challenge/{uuid}")
            .addHeaders(getBaseHeader()).setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build().getObjectObservable<ChallengeResponse>(ChallengeResponse::class.java)
    }

    /**
     * Missions by page and type, both turned into text with string templates; for example, page 1
     * and type 2 give page=1&type=2.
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

    /**
     * Friend suggestions filtered by search, one page at a time.
     */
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
     * addPathParameter(request) maps the request object's serialized fields onto placeholders by
     * name. {phone} is filled only if the request has a field serialized as phone, and fields with
     * no matching placeholder leave the URL unchanged.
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

    /**
     * Subscribes this device. There is no body: the device id and device token reach the server
     * only through getBaseHeader.
     */
    override fun performServerGetSubscribeDeviceId(): Observable<SubcribeResponse> {
        return Rx2AndroidNetworking.get("https://api.service.example/device/subscribe")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build().getObjectObservable<SubcribeResponse>(SubcribeResponse::class.java)
    }

    /**
     * addQueryParameter(request) adds every serialized field of the request as a query value.
     * page, which is also a property of the request, is then added again explicitly.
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
     * Chat member detail. {member_id} is filled from the request's serialized field of that name.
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

    /**
     * Invites a contact from chat: phone fills the path, and the whole request is also the JSON
     * body.
     */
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
     * Saves a phone contact with a PUT whose JSON body is built from the request.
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

    /**
     * Room list by page and search key. Both are plain arguments rather than a request object, and
     * page is turned into text.
     */
    override fun performServerGetListRoom(page: Int, key: String): Observable<ListRoomResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/chat/list_rooms")
            .addHeaders(getBaseHeader())
            .addQueryParameter("page",page.toString())
            .addQueryParameter("search",key)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ListRoomResponse::class.java)
    }

    /**
     * Placeholder avatars, paged. Unlike the cover variant below, no optional tag filter is sent.
     */
    override fun performServerGetListPlaceHolderAvatar(param: RegisterNewRequest.GetPhotoParam): Observable<RegisterNewResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/placeholder/avatar")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("page",param.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(RegisterNewResponse::class.java)
    }

    override fun performServerGetListPlaceHolderCover(param: RegisterNewRequest.GetPhotoParam): Observable<RegisterNewResponse> {
        // The builder is kept in a variable so the optional tag can be added before build(). Query
        // values added after setOkHttpClient still end up on the same request.
        val request = Rx2AndroidNetworking.get("https://api.app.example/placeholder/cover")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("page",param.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
        // The tag filter is only sent when one is set
        if (!param.tag.isNullOrEmpty()){
            request.addQueryParameter("tag",param.tag)
        }
        // build() fixes the request as configured so far, and getObjectObservable parses the reply
        // into RegisterNewResponse.
        return request.build()
            .getObjectObservable(RegisterNewResponse::class.java)
    }

    /**
     * Saves the avatar chosen during registration; the param object is the entire JSON body.
     */
    override fun performServerPostRegisterUpdateAvatar(param: RegisterNewRequest.UpdateAvatarParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/update_avatar")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Cover counterpart of the avatar update, with the same shape: the param object is sent as
     * JSON.
     */
    override fun performServerPostRegisterUpdateCover(param: RegisterNewRequest.UpdateCoverParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/update_cover")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * getUserIdHeader(userId) yields a one-entry map that fills {user_id}; page is the only query
     * value.
     */
    override fun performServerGetListMedia(page: Int, userId: String): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/user/{user_id}/list_media")
            .addHeaders(getBaseHeader())
            .addPathParameter(getUserIdHeader(userId))
            .addQueryParameter("page",page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Saves user settings with a POST. The body is the Gson form of the settings param.
     */
    override fun performServerPostUpdateSetting(request: UpdateSettingRequest.UpdateSettingParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/update_setting")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Marks one notification as read: the id is sent as the read query value on a PUT with no
     * body. The all variant below sends read=all to the same URL.
     */
    override fun performServerPutReadOneNotification(request: NotificationRequest.NotificationParam): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.app.example/user/notifications")
            .addHeaders(getBaseHeader())
            .addQueryParameter("read", request.NOTIFICATION_ID)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Same PUT and URL as the single-read call, with the literal value all in place of a
     * notification id.
     */
    override fun performServerPutReadAllNotification(): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.app.example/user/notifications")
                .addHeaders(getBaseHeader())
                .addQueryParameter("read", "all")
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * currentUserIdHeader is a getter, so the user id is taken from AppConstants when this request
     * is built. No body is sent; the only language value in the request is the lang header, which
     * getBaseHeader takes from the device's default Locale.
     */
    override fun performServerPutUserLanguage(): Observable<CoreResponse> {
        return Rx2AndroidNetworking.put("https://api.app.example/user/{user_id}/language")
                .addHeaders(getBaseHeader())
                .addPathParameter(currentUserIdHeader)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * follow is turned into text and sent inside RequestFollowPartner together with partnerId. For
     * example, follow 1 becomes "1" in the body.
     */
    override fun performServerFollowPartner(partnerId: String, follow:Int): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/follow_partner")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(
                UserRequest.RequestFollowPartner(follow.toString(),partnerId))
            ))
            .addPathParameter(currentUserIdHeader)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Partner list: limit and page go in the query string as text, for example limit=20&page=1.
     */
    override fun performServerGetListPartner(limit: Int, page: Int): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/partner/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addQueryParameter("limit",limit.toString())
            .addQueryParameter("page",page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Count of unread notifications. It takes no parameters and sends no query values.
     */
    override fun performServerGetNumbNotification(): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/user/noti_unread")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Partners in one category: categoryId fills {category_id}.
     */
    override fun performServerGetListPartnerByCategory(categoryId: String): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/partners/category/{category_id}")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addPathParameter("category_id",categoryId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Partner search: keyword goes in search and the category id goes in cat.
     */
    override fun performServerSearchPartnerByKeyword(keyword: String,categoryId:String): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/partner/search")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addQueryParameter("search",keyword)
            .addQueryParameter("cat",categoryId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Event categories. This call has no parameters.
     */
    override fun performServerGetListCategoryEvent(): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/category/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(EventResponse::class.java)

    }

    /**
     * Parent filters for partners; the event variant below returns the same ParentFilterResponse
     * type.
     */
    override fun performServerGetListParentCategoryPartner(): Observable<ParentFilterResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/filter/partner/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ParentFilterResponse::class.java)
    }

    /**
     * Parent filters for events, with the same header-only GET as the partner version.
     */
    override fun performServerGetListParentCategoryEvent(): Observable<ParentFilterResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/filter/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ParentFilterResponse::class.java)
    }

    /**
     * Partner categories, parsed into the shared EventResponse type.
     */
    override fun performServerGetListCategoryPartner(): Observable<EventResponse> {
        return Rx2AndroidNetworking.get("https://api.app.example/event/partner/category/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    /**
     * Starts password recovery: the phone number is wrapped in RequestForgotPassword and sent as
     * JSON.
     */
    override fun performServerForgotPassword(phone: String): Observable<CoreResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/user/forgotPassword")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(
                UserRequest.RequestForgotPassword(phone)
            )))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerResetPassword(
        phone: String,
        code: String,
        newPassword: String,
        confirmPassword: String,
    ): Observable<CoreResponse> {
        // All four values go into RequestResetPassword in the order they are declared, and the
        // result is sent as one JSON body.
        return Rx2AndroidNetworking.post("https://api.app.example/user/resetPassword")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(
                UserRequest.RequestResetPassword(phone, code, newPassword, confirmPassword)
            )))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * Registers the push token. DeviceTokenParam takes deviceId first and deviceToken second, the
     * reverse of this method's parameter order. No getTokenHeader is added; the only token entry
     * comes from getBaseHeader.
     */
    override fun performServerUpdateFirebase(deviceToken: String, deviceId: String): Observable<DeviceResponse> {
        return Rx2AndroidNetworking.post("https://api.app.example/device")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.DeviceTokenParam(deviceId, deviceToken))))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(DeviceResponse::class.java)
    }

    override fun performServerSendSharing(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharing
    ): Observable<CoreResponse> {
        // The four share methods all post to user/my/share with type and on as query values; only
        // the class of the JSON body differs.
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/share")
            .addHeaders(getBaseHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("on", on)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerSendSharingChallenge(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharingChallenge
    ): Observable<CoreResponse> {
        // Challenge share: same URL and type/on query pair as the other share methods, with a
        // RequestSendSharingChallenge body.
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/share")
            .addHeaders(getBaseHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("on", on)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerSendSharingPromotion(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharingPromotion
    ): Observable<CoreResponse> {
        // Promotion share: same URL and query pair, with a RequestSendSharingPromotion body.
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/share")
            .addHeaders(getBaseHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("on", on)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerSendSharingPartner(
        type: String,
        on: String,
        request: UserRequest.RequestSendSharingPartner
    ): Observable<CoreResponse> {
        // Partner share: same URL and query pair, with a RequestSendSharingPartner body.
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/share")
            .addHeaders(getBaseHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("on", on)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetListNewfeeds(
        page: Int
    ): Observable<EventResponse> {
        // The current user's news feed: currentUserIdHeader fills {user_id} and page goes in the
        // query.
        return Rx2AndroidNetworking.get("https://api.app.example/user/{user_id}/newfeeds")
            .addHeaders(getBaseHeader())
            .addPathParameter(currentUserIdHeader)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("page", page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerSendSharingEvent(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharingEvent
    ): Observable<CoreResponse> {
        // Event share: the same user/my/share URL and type/on pair, with a RequestSendSharingEvent
        // body.
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/share")
            .addHeaders(getBaseHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("on", on)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetListUsersVotedPost(
        postId: String,
        page: Int
    ): Observable<ListUserVotedResponse> {
        // Users who voted for a post, one page at a time; postId fills {post_id}.
        return Rx2AndroidNetworking.get("https://api.app.example/post/{post_id}/user_voted")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("post_id", postId)
            .addQueryParameter("page", page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ListUserVotedResponse::class.java)
    }

    override fun performServerGetListSharingMember(request: SharingRequest.SharingConnectParam): Observable<SharingResponse> {
        // Members that can receive a share, filtered by keyword and paged.
        return Rx2AndroidNetworking.get("https://api.app.example/chat/sharing/member")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("page", request.page.toString())
            .addQueryParameter("keyword", request.keyword)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(SharingResponse::class.java)
    }

    override fun performServerGetListSharingGroup(request: SharingRequest.SharingConnectParam): Observable<SharingResponse> {
        // Groups that can receive a share, with the same page and keyword query as the member
        // call.
        return Rx2AndroidNetworking.get("https://api.app.example/chat/sharing/group")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("page", request.page.toString())
            .addQueryParameter("keyword", request.keyword)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(SharingResponse::class.java)
    }

    override fun performServerGetListActiveEvents(): Observable<EventResponse> {
        // Events open for posting. performServerGetListActiveEventsWithPage uses the same path but
        // turns its request fields into query values.
        return Rx2AndroidNetworking.get("https://api.app.example/event/available")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListNotifications(page: Int): Observable<EventResponse> {
        // A page of notifications from user/notifications, parsed into EventResponse.
        return Rx2AndroidNetworking.get("https://api.app.example/user/notifications")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("page", page.toString())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetHistoriesEvents(
        userId: String?,
        page: Int
    ): Observable<EventResponse> {
        // userId may be null; getUserIdHeader then puts a null value into the {user_id} map entry
        // instead of leaving it out.
        return Rx2AndroidNetworking.get("https://api.app.example/user/{user_id}/events")
            .addHeaders(getBaseHeader())
            .addQueryParameter("page", page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter(getUserIdHeader(userId))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListBookmarks(page: Int): Observable<EventResponse> {
        // Bookmarked items of the current user, paged.
        return Rx2AndroidNetworking.get("https://api.app.example/user/my/bookmark")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("page", page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerDeletePost(postId: String): Observable<CoreResponse> {
        // Deletes one of the user's posts; postId fills the path and no body is sent.
        return Rx2AndroidNetworking.delete("https://api.app.example/user/my/post/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("post_id", postId)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerEditImagePost(
        postId: String,
        request: CreatePostRequest.CreatePostParam
    ): Observable<CoreResponse> {
        // Edits an image post with a PUT on user/my/post/{post_id}, using the create param as the
        // body. The video and ModifiedPost edits share this URL and differ only in the class of
        // the body.
        return Rx2AndroidNetworking.put("https://api.app.example/user/my/post/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", postId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerEditVideoPost(
        postId: String,
        request: CreatePostVideoRequest.CreatePostVideoParam
    ): Observable<CoreResponse> {
        // Video post edit: same URL as the image edit, with a CreatePostVideoParam body.
        return Rx2AndroidNetworking.put("https://api.app.example/user/my/post/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", postId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPutModifiedPost(request: CreatePostRequest.ModifiedPostParam): Observable<CoreResponse> {
        // Generic post edit: the post id is read from the request itself, and the whole request is
        // also the body.
        return Rx2AndroidNetworking.put("https://api.app.example/user/my/post/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", request.postId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetBookmarkEvents(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse> {
        // Bookmarks an event with a POST whose body is the bookmark param.
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/bookmark_event")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetPostDetail(
        postId: String,
        userId: String
    ): Observable<EventResponse> {
        // An empty userId skips the user id map. A non-empty one adds it, but the URL only has
        // {post_id}, so that entry fills nothing and both branches request the same path.
        if (userId.isEmpty()) {
            return Rx2AndroidNetworking.get("https://api.app.example/post/detail/{post_id}")
                .addHeaders(getBaseHeader())
                .addPathParameter("post_id", postId)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(EventResponse::class.java)
        } else {
            return Rx2AndroidNetworking.get("https://api.app.example/post/detail/{post_id}")
                .addHeaders(getBaseHeader())
                .addPathParameter("post_id", postId)
                .addPathParameter(getUserIdHeader(userId))
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(EventResponse::class.java)
        }
    }

    override fun performServerGetPostDetail(postId: String): Observable<EventResponse> {
        // Single-argument overload. It always adds the current user's id map, and
        // post/detail/{post_id} has no placeholder for it either.
        return Rx2AndroidNetworking.get("https://api.photoapp.example/post/detail/{post_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("post_id", postId)
            .addPathParameter(currentUserIdHeader)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetPostDetailPersonal(postId: String): Observable<PostDetailDataResponse> {
        // Sends the same request as the overload above, but parses the reply into
        // PostDetailDataResponse.
        return Rx2AndroidNetworking.get("https://api.photoapp.example/post/detail/{post_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("post_id", postId)
            .addPathParameter(currentUserIdHeader)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(PostDetailDataResponse::class.java)
    }

    override fun performServerGetListEventMap(request: ListMapEventRequest.ListMapEventParam): Observable<EventResponse> {
        // Map events: screen is fixed to map, the centre goes as one lat,lon string and the
        // visible box as four separate values. For example, a centre at 1.5, 2.5 gives
        // location=1.5,2.5.
        return Rx2AndroidNetworking.get("https://api.photoapp.example/event/list")
            .addHeaders(getTokenHeader())
            .addHeaders(getBaseHeader())
            .addQueryParameter("screen", "map")
            .addQueryParameter("location","${request.location.latitude},${request.location.longitude}")
            .addQueryParameter("max_lat", request.locationMax.latitude.toString())
            .addQueryParameter("max_lon", request.locationMax.longitude.toString())
            .addQueryParameter("min_lat", request.locationMin.latitude.toString())
            .addQueryParameter("min_lon", request.locationMin.longitude.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListPostOfUser(userId: String, request: ListPostOfUserRequest.ListPostOfUserParam): Observable<EventResponse> {
        // Posts of a given user: the request fields become query values and userId fills the path.
        // The overload below uses the current user instead.
        return Rx2AndroidNetworking.get("https://api.photoapp.example/user/{user_id}/posts")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter(getUserIdHeader(userId))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListPostOfUser(request: ListPostOfUserRequest.ListPostOfUserParam): Observable<EventResponse> {
        // Same request as above, with currentUserIdHeader filling {user_id}.
        return Rx2AndroidNetworking.get("https://api.photoapp.example/user/{user_id}/posts")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter(currentUserIdHeader)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListPostByEventId(eventId: String?, request: ListPostByEventIdRequest.ListPostByEventIdParam): Observable<EventResponse> {
        // Posts of one event: limit, page and is_detail are turned into text and search is sent as
        // given. eventId may be null and fills {event_id}.
        return Rx2AndroidNetworking.get("https://api.photoapp.example/event/{event_id}/posts")
            .addHeaders(getBaseHeader())
            .addQueryParameter("limit", request.limit.toString())
            .addQueryParameter("page", request.page.toString())
            .addQueryParameter("is_detail", request.isDetail.toString())
            .addQueryParameter("search", request.search)
            .addPathParameter("event_id", eventId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerSearchEvents(request: SearchEventRequest.SearchEventParam): Observable<EventResponse> {
        // Event list with only limit and page; performServerSearchEventsByKeyword below adds
        // search and cat.
        return Rx2AndroidNetworking.get("https://api.photoapp.example/event/list")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("limit", request.limit.toString())
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerPostAddMedia(request: UploadMediaRequest.UploadMediaParam): Observable<ImageResponse> {
        // Registers media with a JSON body built from the upload param.
        return Rx2AndroidNetworking.post("https://api.photoapp.example/user/my/media")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ImageResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun performServerPostHideGroup(request: GroupRequest.HideGroupRequest): Observable<CoreResponse> {
        // Hides a chat group with a JSON body built from the request.
        return Rx2AndroidNetworking.post("https://api.photoapp.example/chat/hide_group")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetAddMedia(request: UploadMediaRequest.GetListMediaParam): Observable<MyMediaImageResponse> {
        // The user's own media by offset and page, both turned into text.
        return Rx2AndroidNetworking.get("https://api.photoapp.example/user/my/media")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("offset", request.offset.toString())
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(MyMediaImageResponse::class.java)
    }

    override fun performServerGetOtherUserMedia(request: UploadMediaRequest.GetListOtherMediaParam): Observable<MyMediaImageResponse> {
        // Another user's media: uuid fills the path, which ends with a slash.
        return Rx2AndroidNetworking.get("https://api.photoapp.example/user/{uuid}/media/")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("page", request.page.toString())
            .addPathParameter("uuid", request.uuid)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(MyMediaImageResponse::class.java)
    }

    override fun performServerSearchEventsByKeyword(request: SearchEventRequest.SearchEventParam): Observable<EventResponse> {
        // Keyword search adds search and cat to the paging values; categoryId is turned into text
        // with toString.
        return Rx2AndroidNetworking.get("https://api.photoapp.example/event/list")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("search", request.search)
            .addQueryParameter("limit", request.limit.toString())
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("cat", request.categoryId.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    // MARK: =========================UPLOAD URL===========================

    override fun performServerUploadImagePost(file: File, request: UploadImagePostRequest.UploadImagePostParam): Observable<UploadImageResponse> {
        // Multipart upload through okHttpClientFile, with the file sent under the part name
        // image_post. Uploads use a multipart body, so no Gson conversion takes place.
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/post")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClientFile)
            .addMultipartFile("image_post", file)
            .build()
            .getObjectObservable(UploadImageResponse::class.java)

    }

    override fun performServerUploadMedia(file: File, request: UploadMediaRequest.UploadMediaParam):
            Observable<UploadFileMediaResponse> {
        // Media upload, sent under the part name media.
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/media")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClientFile)
            .addMultipartFile("media", file)
            .build()
            .getObjectObservable(UploadFileMediaResponse::class.java)

    }

    override fun performServerUploadVideoPost(file: File): Observable<UploadResponse> {
        // Video upload, sent under the part name video through the upload client.
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/video")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClientFile)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addMultipartFile("video", file)
            .build()
            .getObjectObservable(UploadResponse::class.java)
    }

    override fun performServerUploadChatAttachmentPhoto(file: File): Observable<UploadImageChatAttachmentPhotoResponse> {
        // Chat photo attachment, sent under the part name chat.
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/chat")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClientFile)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addMultipartFile("chat", file)
            .build()
            .getObjectObservable(UploadImageChatAttachmentPhotoResponse::class.java)
    }

    override fun performServerUploadChatAttachmentAudio(file: File): Observable<UploadImageChatAttachmentAudioResponse> {
        // Chat audio attachment, sent under the part name audio.
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/audio")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClientFile)
            .addMultipartFile("audio", file)
            .build()
            .getObjectObservable(UploadImageChatAttachmentAudioResponse::class.java)
    }

    override fun performServerUploadImageAvatar(
        file: File,
        request: UploadImageAvatarRequest.UploadImageAvatarParam
    ): Observable<UploadImageResponse> {
        // Avatar image upload, sent under the part name avatar.
        return Rx2AndroidNetworking.upload("https://upload.photoapp.example/avatar")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClientFile)
            .addMultipartFile("avatar", file)
            .build()
            .getObjectObservable(UploadImageResponse::class.java)
    }

	override fun performServerUploadImageCover(
            file: File,
            request: UploadImageCoverRequest.UploadImageCoverParam
    ): Observable<UploadImageResponse> {
        // Cover image upload, sent under the part name cover through the upload client.
        return Rx2AndroidNetworking.upload("https://upload.app.example/cover")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClientFile)
                .addMultipartFile("cover", file)
                .build()
                .getObjectObservable(UploadImageResponse::class.java)
    }

    override fun performServerVote(request: ListForVotingRequest.ListForVotingParam): Observable<EventResponse> {
        // Submits votes from the voting param as JSON and parses the reply into EventResponse.
        return Rx2AndroidNetworking.post("https://api.app.example/user/my/votes")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun performServerCreateNoneMediaPost(eventId: String, request: CreatePostRequest.CreatePostParam): Observable<CoreResponse> {
        // {user_id} gets no explicit value here, so it is filled only from currentUserIdHeader.
        return Rx2AndroidNetworking.post("https://api.app.example/user/{user_id}/event/{event_id}/post")
                .addHeaders(getBaseHeader())
                .addPathParameter(currentUserIdHeader)
                .addPathParameter("event_id", eventId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun performServerCreateImagePost(
            eventId: String,
            request: CreatePostRequest.CreatePostParam
    ): Observable<CoreResponse> {
        // Image post creation: the same URL and header setup as the other create calls, with a
        // CreatePostParam body.
        return Rx2AndroidNetworking.post("https://api.app.example/user/{user_id}/event/{event_id}/post")
                .addHeaders(getBaseHeader())
                .addPathParameter(currentUserIdHeader)
                .addPathParameter("event_id", eventId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun performServerCreateVideoPost(
            eventId: String,
            request: CreatePostVideoRequest.CreatePostVideoParam
    ): Observable<CoreResponse> {
        // Video post creation on the same URL, with a CreatePostVideoParam body.
        return Rx2AndroidNetworking.post("https://api.app.example/user/{user_id}/event/{event_id}/post")
                .addHeaders(getBaseHeader())
                .addPathParameter(currentUserIdHeader)
                .addPathParameter("event_id", eventId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun performServerCreateAudioPost(
            eventId: String,
            request: CreatePostAudioRequest.CreatePostAudioParam
    ): Observable<CoreResponse> {
        // Audio post creation on the same URL, with a CreatePostAudioParam body.
        return Rx2AndroidNetworking.post("https://api.app.example/user/{user_id}/event/{event_id}/post")
                .addHeaders(getBaseHeader())
                .addPathParameter(currentUserIdHeader)
                .addPathParameter("event_id", eventId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerChangePassword(request: ChangePasswordRequest.ChangePasswordParam): Observable<CoreResponse> {
        // Changes the password with a PUT whose JSON body is the password param.
        return Rx2AndroidNetworking.put("https://api.app.example/user/my/change-password")
                .addHeaders(getTokenHeader())
                .addHeaders(getBaseHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetFeatureEvent(): Observable<EventResponse> {
        // Featured events. This call has no parameters.
        return Rx2AndroidNetworking.get("https://api.app.example/event/feature")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetRecommendEvent(): Observable<EventResponse> {
        // Builds the headers inline instead of calling getBaseHeader. It adds Content-Type but
        // leaves out device_token, lat, lon, request_time and the token entry, so the token comes
        // only from getTokenHeader. Changes to getBaseHeader do not reach this call.
        return Rx2AndroidNetworking.get("https://api.app.example/event/recommend")
                .addHeaders("accessKey", AppConstants.getCurrentAccessKey())
                .addHeaders("Content-Type", "application/json")
                .addHeaders("app_version", "1.0.27")
                .addHeaders("lang", Locale.getDefault().language)
                .addHeaders("device_type", "0")
                .addHeaders("device_id", AppConstants.currentDeviceId)
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetHotEvent(categoryId: String, request: IndexingRequest.IndexingParam): Observable<EventResponse> {
        // With a category such as c1 the path is event/hot/category/c1. With an empty id the
        // template has no {uuid}, so the uuid entry added below fills nothing.
        val path = if (categoryId.isNotEmpty()) "https://api.app.example/event/hot/category/{uuid}" else "https://api.app.example/event/hot/category"

        // The request's fields are added as query values first, and then limit, page and location
        // are added explicitly. No getTokenHeader is added, so the token comes only from
        // getBaseHeader.
        return Rx2AndroidNetworking.get(path)
                .addHeaders(getBaseHeader())
                .addQueryParameter(request)
                .addQueryParameter("limit", request.limit.toString())
                .addQueryParameter("page", request.page.toString())
                .addQueryParameter("location", "${request.location.latitude},${request.location.longitude}")
                .addPathParameter("uuid", categoryId)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetNormalEvent(categoryId: String, request: IndexingRequest.IndexingParam): Observable<EventResponse> {
        // Both branches use the same endpoint
        val path = if (categoryId.isNotEmpty()) "https://api.app.example/event/normal/group_by_category" else "https://api.app.example/event/normal/group_by_category"

        // The chosen path has no {uuid} placeholder, so categoryId does not change the URL. Like
        // the hot and all variants, this call takes its token only from getBaseHeader.
        return Rx2AndroidNetworking.get(path)
                .addHeaders(getBaseHeader())
                .addQueryParameter("limit", request.limit.toString())
                .addQueryParameter("page", request.page.toString())
                .addQueryParameter("location", "${request.location.latitude},${request.location.longitude}")
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", categoryId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetAllNormalEvent(categoryId: String, request: IndexingRequest.IndexingParam): Observable<EventResponse> {
        // With a category such as c1 the path is event/normal/category/c1. With an empty id the
        // {uuid} slot is absent, so the uuid entry fills nothing.
        val path = if (categoryId.isNotEmpty()) "https://api.app.example/event/normal/category/{uuid}" else "https://api.app.example/event/normal/category"

        // Limit, page and location go in the query; no getTokenHeader is added here.
        return Rx2AndroidNetworking.get(path)
                .addHeaders(getBaseHeader())
                .addQueryParameter("limit", request.limit.toString())
                .addQueryParameter("page", request.page.toString())
                .addQueryParameter("location", "${request.location.latitude},${request.location.longitude}")
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", categoryId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetDetailEvent(uuid : String, request: ListMapEventRequest.LocationMap): Observable<EventResponse> {
        // Event detail, with the viewer's location sent as a lat,lon string in the query.
        return Rx2AndroidNetworking.get("https://api.app.example/event/{uuid}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addQueryParameter("location", "${request.latitude},${request.longitude}")
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", uuid)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetDetailPartner(partnerId: String): Observable<EventResponse> {
        // Events of a partner; partnerId fills the path.
        return Rx2AndroidNetworking.get("https://api.app.example/event/partner/{partner_id}/event")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("partner_id", partnerId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListUserVotedEvent(uuid: String, limit: Int, page: Int): Observable<EventResponse> {
        // Images of an event by limit and page. Only getBaseHeader is added, so its token entry is
        // the one sent.
        return Rx2AndroidNetworking.get("https://api.app.example/event/{uuid}/images")
                .addHeaders(getBaseHeader())
                .addQueryParameter("limit", limit.toString())
                .addQueryParameter("page", page.toString())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", uuid)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListRecentJoinedEvent(uuid: String): Observable<EventResponse> {
        // Users who recently joined an event; uuid fills the path.
        return Rx2AndroidNetworking.get("https://api.app.example/event/{uuid}/users")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter("uuid", uuid)
                .build()
                .getObjectObservable(EventResponse::class.java)
    }

    // auth
    override fun performServerLogin(request: LoginRequest.ServerLoginRequest): Observable<LoginResponse> {
        // The login body is form-encoded from the request fields by addBodyParameter, not sent as
        // JSON. No getTokenHeader is added.
        return Rx2AndroidNetworking.post("https://api.app.example/user/auth/login")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addBodyParameter(request)
                .build()
                .getObjectObservable(LoginResponse::class.java)
    }

    override fun performServerRegister(request: RegisterRequest.ServerRegisterParam): Observable<LoginResponse> {
        // Registration, also sent as a form-encoded body built from the request fields.
        return Rx2AndroidNetworking.post("https://api.app.example/user/auth/register")
                .addHeaders(getBaseHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(LoginResponse::class.java)
    }

    //region User
    override fun performServerGetUserDetail(userId : String): Observable<LoginResponse> {
        // This branch returns Observable.empty() straight out of the method, so with no stored
        // token or a blank userId the caller gets an observable that completes without emitting
        // anything.
        val token = if (AppConstants.currentUserToken.isNullOrEmpty() || userId.isBlank())
            return Observable.empty()
        else if (userId == AppConstants.currentUserUUID)
            // A request for the current user's own uuid goes to the no-argument overload and its
            // my/profile endpoint.
            performServerGetUserDetail()
        else {
            // Any other user is fetched through user/profile/{user_id}, which getUserIdHeader
            // fills.
            Rx2AndroidNetworking.get("https://api.backend.example/user/profile/{user_id}")
                    .addHeaders(getBaseHeader())
                    .setOkHttpClient(okHttpClient)
                    .addHeaders(getTokenHeader())
                    .addPathParameter(getUserIdHeader(userId))
                    .setExecutor(Executors.newFixedThreadPool(numThreads))
                    .build().getObjectObservable(LoginResponse::class.java)
        }
        return token
    }

    override fun performServerGetUserDetail(): Observable<LoginResponse> {
        // Without both a stored token and a current uuid the result is Observable.empty():
        // subscribers get onComplete and never onNext.
        val token = if (AppConstants.currentUserToken.isNullOrEmpty() || AppConstants.currentUserUUID.isNullOrBlank())
            Observable.empty()
        else {
            Rx2AndroidNetworking.get("https://api.backend.example/user/my/profile")
                    .addHeaders(getBaseHeader())
                    .setOkHttpClient(okHttpClient)
                    .addHeaders(getTokenHeader())
                    .setExecutor(Executors.newFixedThreadPool(numThreads))
                    .build().getObjectObservable(LoginResponse::class.java)
        }
        return token
    }

    override fun performServerUpdateUserDetail(avatar: UploadImageResponse?, request : UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse> {
        // JSON body built from the profile param; currentUserIdHeader fills {user_id}.
        return Rx2AndroidNetworking.put("https://api.backend.example/user/profile/{user_id}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addPathParameter(currentUserIdHeader)
                .build().getObjectObservable(LoginResponse::class.java)
    }

    override fun performServerUpdateUserDetailNoneAvatar(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse> {
        // Same URL as performServerUpdateUserDetail, but the body is form-encoded from the request
        // fields.
        return Rx2AndroidNetworking.put("https://api.backend.example/user/profile/{user_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addBodyParameter(request)
            .addPathParameter(currentUserIdHeader)
            .build().getObjectObservable(LoginResponse::class.java)
    }

    override fun performServerSendCodeToPhone(phone : String): Observable<CoreResponse> {
        // Callers with no stored token get the request without getTokenHeader; callers with one
        // get it added. Both branches post the same RequestVerifyPhoneCode body.
        return if (AppConstants.currentUserToken.isNullOrEmpty())
            Rx2AndroidNetworking.post("https://api.backend.example/user/sendCode")
                    .addHeaders(getBaseHeader())
                    .setOkHttpClient(okHttpClient)
                    .setExecutor(Executors.newFixedThreadPool(numThreads))
                    .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestVerifyPhoneCode(phone = phone))))
                    .build().getObjectObservable(CoreResponse::class.java)
        else Rx2AndroidNetworking.post("https://api.backend.example/user/sendCode")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestVerifyPhoneCode(phone = phone))))
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerVerifyPhone(phone : String,code : String): Observable<CoreResponse> {
        // Checks a phone code: the phone and code are sent together as RequestVerifyPhone JSON.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/verifyCode")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestVerifyPhone(phone = phone, code = code))))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerVerifyCodeForgotPwd(phone: String, code: String): Observable<VerifyCodeForgotPwdResponse> {
        // Uses the same RequestVerifyPhone body as verifyCode but a different endpoint, and parses
        // the reply into VerifyCodeForgotPwdResponse.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/verifyForgotPassword")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestVerifyPhone(phone = phone, code = code))))
                .build().getObjectObservable(VerifyCodeForgotPwdResponse::class.java)
    }

    override fun performServerFollowUser(follow : Int,otherId : String) : Observable<FollowResponse>{
        // follow is an Int sent as text inside RequestFollowUser, together with the other user's
        // id.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/follow")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestFollowUser(userId = otherId, follow = follow.toString()))))
                .build().getObjectObservable(FollowResponse::class.java)
    }

//endregion

    override fun performServerLoginFacebook(accessToken: String, email: String, deviceToken : String, deviceId : String): Observable<LoginResponse> {
        // The body carries the access token and email; the device id and device token reach the
        // server through getBaseHeader.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/auth/facebook")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestLoginFacebook(accessToken = accessToken, email = email))))
                .build().getObjectObservable(LoginResponse::class.java)
    }

    override fun performServerLoginGoogle(code: String, deviceToken: String,deviceId: String): Observable<LoginResponse> {
        // The body carries only the sign-in code, wrapped in RequestLoginGoogle.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/auth/google")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestLoginGoogle(code = code))))
                .build().getObjectObservable(LoginResponse::class.java)
    }

    //region Follow

    override fun performServerGetListFollowing(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        // Accounts the user follows; the search param's fields become query values.
        return Rx2AndroidNetworking.get("https://api.backend.example/user/my/following")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addQueryParameter(request)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build().getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListFollowers(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        // The user's followers, with the same query handling as the following list.
        return Rx2AndroidNetworking.get("https://api.backend.example/user/my/followers")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addQueryParameter(request)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build().getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListRequestFollowing(limit: Int,page: Int): Observable<EventResponse> {
        // Pending follow requests at follow_request, by limit and page.
        return Rx2AndroidNetworking.get("https://api.backend.example/user/my/follow_request")
                .addHeaders(getBaseHeader())
                .addQueryParameter("limit",limit.toString())
                .addQueryParameter("page",page.toString())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build().getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListRequestFollowers(limit: Int,page: Int): Observable<EventResponse> {
        // Pending follow requests at my_follow_request, with the same paging as above.
        return Rx2AndroidNetworking.get("https://api.backend.example/user/my/my_follow_request")
                .addHeaders(getBaseHeader())
                .addQueryParameter("limit",limit.toString())
                .addQueryParameter("page",page.toString())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build().getObjectObservable(EventResponse::class.java)
    }

    override fun performServerPostAcceptRequestFollow(param: UserRequest.RequestFollowParam): Observable<CoreResponse> {
        // Accepts a follow request with a RequestFollowParam body.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/accept_follow_request")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostRejectRequestFollow(param: UserRequest.RequestFollowParam): Observable<CoreResponse> {
        // Rejects a follow request with the same body shape as accept.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/reject_follow_request")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostCancelRequestFollow(userId: String?): Observable<CoreResponse> {
        // userId may be null. Gson's default leaves null fields out, so a null id gives a JSON
        // body without user_id.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/cancel_follow_request")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestFollowParam(user_id = userId))))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostUnFollow(userId: String?): Observable<CoreResponse> {
        // Unfollows a user; the body has the same null handling as the cancel call.
        return Rx2AndroidNetworking.post("https://api.backend.example/user/my/unfollow")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestFollowParam(user_id = userId))))
                .build().getObjectObservable(CoreResponse::class.java)
    }

    //endregion

    override fun performServerGetSearchMember(search: String): Observable<EventResponse> {
        // Member search with the search text as the only query value.
        return Rx2AndroidNetworking.get("https://api.backend.example/user/my/search_user")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("search", search)
                .build().getObjectObservable(EventResponse::class.java)
    }

    override fun performServerEditMessage(request: ChatRequest.EditMessageParam): Observable<ChatResponse> {
        // The try covers only building the request. Network failures arrive later through the
        // observable's onError, not through this catch.
        return try {
            Rx2AndroidNetworking.put(BASE_URL + "chat/message/{message_id}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addPathParameter("message_id", request.message_id)
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestEditMessage(request.content))))
                .build()
                .getObjectObservable(ChatResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam): Observable<ChatResponse> {
        return try {
            // The whole request is the JSON body, and targetType (as text) and targetId fill the
            // path. For example, type 2 and id g1 give make_as_read/2/g1.
            Rx2AndroidNetworking.post(BASE_URL + "chat/message/make_as_read/{target_type}/{target_id}")
                .addHeaders(getBaseHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addPathParameter("target_id", request.targetId)
                .addPathParameter("target_type", request.targetType.toString())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(ChatResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerCreateMessage(request: ChatRequest.CreateNewMessageParam): Observable<ChatResponse> {
        return try {
            // Saves a new message, with the whole request as JSON.
            Rx2AndroidNetworking.post(BASE_URL + "chat/message/save")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .build()
                .getObjectObservable(ChatResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerGetSearchingPromotion(page: Int, search: String): Observable<EventResponse> {
        // Promotion search by page and keyword on BASE_URL.
        return Rx2AndroidNetworking.get(BASE_URL + "promotion/list")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .addHeaders(getTokenHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("search", search)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerPostRemoveFollowing(userId: String?): Observable<CoreResponse> {
        return try {
            // Wraps the nullable userId in RequestFollowParam. A null id is left out of the JSON
            // by Gson's default null handling.
            Rx2AndroidNetworking.post(BASE_URL + "user/my/remove_follower")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestFollowParam(userId))))
                .build()
                .getObjectObservable(CoreResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerDeleteMessage(request: ChatRequest.DeleteMessageParam): Observable<ChatResponse> {
        // Deletes a message; messageId fills the path and no body is sent.
        return Rx2AndroidNetworking.delete(BASE_URL + "chat/message/{message_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .addHeaders(getTokenHeader())
            .addPathParameter("message_id", request.messageId)
            .build()
            .getObjectObservable(ChatResponse::class.java)
    }

    override fun performServerGetAllMessagesOfUser(userId: String?, index: Int): Observable<ChatResponse> {
        // Messages exchanged with a user: index is the page number. A null userId gives a null map
        // value for {user_id}.
        return Rx2AndroidNetworking.get(BASE_URL + "chat/messages_user/{user_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .addQueryParameter("page", index.toString())
            .addPathParameter(getUserIdHeader(userId))
            .build()
            .getObjectObservable(ChatResponse::class.java)
    }

    override fun performServerGetDetailMessage(request: ChatRequest.GetAllMessageParam): Observable<ChatResponse> {
        // Detail of one message, looked up by messageId.
        return Rx2AndroidNetworking.get(BASE_URL + "chat/message/{message_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .addHeaders(getTokenHeader())
            .addPathParameter("message_id", request.messageId)
            .build()
            .getObjectObservable(ChatResponse::class.java)
    }

    override fun performServerGetListRoom(): Observable<ChatResponse> {
        // Room list as a POST with no body, on BASE_URL; the paged GET variant above uses another
        // host and response type.
        return Rx2AndroidNetworking.post(BASE_URL + "chat/list_rooms")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .build()
            .getObjectObservable(ChatResponse::class.java)
    }

    override fun performServerPostBlockThisUser(request: ChatRequest.BlockUserParam): Observable<CoreResponse> {
        return try {
            // Blocks a user, sending the request as JSON.
            Rx2AndroidNetworking.post(BASE_URL + "user/block/member")
                .addHeaders(getBaseHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(CoreResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerPostUnBlockThisUser(request: ChatRequest.BlockUserParam): Observable<CoreResponse> {
        return try {
            // Unblocks a user with the same body shape as the block call.
            Rx2AndroidNetworking.post(BASE_URL + "user/unblock/member")
                .addHeaders(getBaseHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(CoreResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    /**
     * A getter, not a stored map: each use reads AppConstants.currentUserUUID at that moment, so
     * requests built after login or logout carry the current id.
     */
    private val currentUserIdHeader: Map<String, String?>
        get() = kotlin.collections.mapOf("user_id" to AppConstants.currentUserUUID)

    /**
     * This is a function, not a stored map, so each request reads AppConstants.currentUserToken at
     * build time. A token that changes after this helper is created still reaches later calls.
     */
    private fun getTokenHeader(): Map<String, String> =
        kotlin.collections.mapOf("token" to AppConstants.currentUserToken)

    /**
     * Wraps any id, null included, in a one-entry map for addPathParameter. A null id is kept as a
     * null value rather than dropped.
     */
    private fun getUserIdHeader(userId: String?): Map<String, String?> {
        return kotlin.collections.mapOf("user_id" to userId)
    }

    /**
     * Returns its argument unchanged, so throw rethrow(th) behaves the same as throw th and keeps
     * the original stack trace.
     */
    private fun rethrow(th: Throwable): Throwable = th

    @Throws(JSONException::class)
    override fun performServerPostCreatingGroup(request: GroupRequest.ModifiedGroupParam): Observable<CreateGroupResponse> {
        // Creates a group, sending the request as JSON, and parses the reply into
        // CreateGroupResponse.
        return Rx2AndroidNetworking.post(BASE_URL + "chat/conversation/create_group")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .build()
            .getObjectObservable(CreateGroupResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun performServerPutEditingGroup(request: GroupRequest.ModifiedGroupParam): Observable<GroupResponse> {
        // Edits a group: group_id fills the path and the whole request is the body.
        return Rx2AndroidNetworking.put(BASE_URL + "chat/group/{group_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("group_id", request.group_id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .build()
            .getObjectObservable(GroupResponse::class.java)
    }

    override fun performServerPostAddMemberToGroup(request: GroupRequest.ModifiedMemberGroupParam): Observable<GroupResponse> {
        return try {
            // Adds members to a group, sending the request as JSON.
            Rx2AndroidNetworking.post(BASE_URL + "chat/add_member_to_group")
                .addHeaders(getBaseHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(GroupResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerPostRemoveMemberGroup(request: GroupRequest.RemoveMemberGroupParam): Observable<GroupResponse> {
        return try {
            // Removes a member from a group, sending the request as JSON.
            Rx2AndroidNetworking.post(BASE_URL + "chat/remove_member_from_group")
                .addHeaders(getBaseHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .build()
                .getObjectObservable(GroupResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerPostLeaveGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        // Leaves a group with a form-encoded body built from the request fields.
        return Rx2AndroidNetworking.post(BASE_URL + "chat/leave_group")
            .addHeaders(getBaseHeader())
            .addBodyParameter(request)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(this.numThreads))
            .build()
            .getObjectObservable(GroupResponse::class.java)
    }

    override fun performServerPostMuteGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return try {
            // Mutes a group: type, turned into text, fills {type}, and the request is also the
            // JSON body.
            Rx2AndroidNetworking.post(BASE_URL + "chat/mute_group/{type}")
                .addHeaders(getBaseHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addPathParameter("type", request.type.toString())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .build()
                .getObjectObservable(GroupResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerPostUnMuteGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return try {
            // Unmutes a group, with the same type-in-path and JSON-body pattern as mute.
            Rx2AndroidNetworking.post(BASE_URL + "chat/unmute_group/{type}")
                .addHeaders(getBaseHeader())
                .addPathParameter("type", request.type.toString())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .build()
                .getObjectObservable(GroupResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    override fun performServerPostPinGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return try {
            // Pins a group, with the same pattern as the mute calls.
            Rx2AndroidNetworking.post(BASE_URL + "chat/pin_group/{type}")
                .addHeaders(getBaseHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(request)))
                .addPathParameter("type", request.type.toString())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(this.numThreads))
                .build()
                .getObjectObservable(GroupResponse::class.java)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    @SuppressLint("CheckResult")
    override fun performServerPostSetSecretConversationGroup(request: GroupRequest.BehaviorGroupParam): Observable<CoreResponse> {
        // Secret conversation toggle: type goes in the path and the request is sent as JSON. The
        // CheckResult suppressions only silence an Android lint check and do nothing at runtime.
        return Rx2AndroidNetworking.post("https://api.host.example/chat/set_secret_chat/{type}")
            .addHeaders(getBaseHeader())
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
        // Unpins a group, with the type-in-path pattern.
        return Rx2AndroidNetworking.post("https://api.host.example/chat/unpin_group/{type}")
            .addHeaders(getBaseHeader())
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
        // Deletes a group. {group_id} is filled from the request's serialized fields.
        return Rx2AndroidNetworking.delete("https://api.host.example/chat/group/{group_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(GroupResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam): Observable<ListMessagesGroupResponse> {
        // Messages of a group; the path is filled from the request's fields.
        return Rx2AndroidNetworking.get("https://api.host.example/chat/messages_group/{group_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ListMessagesGroupResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerGetListThread(request: ThreadRequest.GetListThreadParam): Observable<ListThreadResponse> {
        // Threads of a group. {group_id} is filled by field name from the request.
        return Rx2AndroidNetworking.get("https://api.host.example/chat/thread_list/{group_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ListThreadResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerGetGroupDetail(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        // Group detail, with {group_id} filled by field name from the request.
        return Rx2AndroidNetworking.get("https://api.host.example/chat/group/{group_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(GroupResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerGetGroupMembers(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        // Group members: the path is filled from the request's fields, and page is also added
        // explicitly to the query.
        return Rx2AndroidNetworking.get("https://api.host.example/chat/group/{group_id}/members")
            .addHeaders(getBaseHeader())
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
        // Messages of a thread: thread_id fills the path and every request field, thread_id
        // included, becomes a query value.
        return Rx2AndroidNetworking.get("https://api.host.example/chat/messages_thread/{thread_id}")
            .addHeaders(getBaseHeader())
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
        // Creates a thread with the request as its JSON body.
        return Rx2AndroidNetworking.post("https://api.host.example/chat/create_thread")
            .addHeaders(getBaseHeader())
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
        // Selects an avatar from the images the server already has, sending the choice as JSON.
        return Rx2AndroidNetworking.post("https://api.host.example/user/my/select_avatar")
            .addHeaders(getBaseHeader())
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
        // Selects a cover image, with the same request shape as the avatar selection.
        return Rx2AndroidNetworking.post("https://api.host.example/user/my/select_cover")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerPutEditContact(request: GroupRequest.EditContactRequest): Observable<CoreResponse> {
        // Edits a contact with a PUT whose JSON body is the request.
        return Rx2AndroidNetworking.put("https://api.host.example/chat/conversation/edit_contact")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerGetLastestMessagesThread(request: ThreadRequest.GetLastestMessagesThreadParam): Observable<LastestMessageThreadResponse> {
        // The only difference between the branches is the thread_id query value, which is added
        // only when threadId is not null.
        return if (request.threadId == null)
            // {target_type}, {target_id} and {last_time} are filled from the request's serialized
            // fields by name.
            Rx2AndroidNetworking.get("https://api.host.example/chat/message/fetch/{target_type}/{target_id}/{last_time}")
                .addHeaders(getBaseHeader())
                .addQueryParameter("page", request.page.toString())
                .addPathParameter(request)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(LastestMessageThreadResponse::class.java)
        else
            Rx2AndroidNetworking.get("https://api.host.example/chat/message/fetch/{target_type}/{target_id}/{last_time}")
                .addHeaders(getBaseHeader())
                .addQueryParameter("page", request.page.toString())
                .addQueryParameter("thread_id", request.threadId)
                .addPathParameter(request)
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(LastestMessageThreadResponse::class.java)

    }

    override fun performServerGetSPartnerSubscribeDeviceId(): Observable<SubcribeResponse> {
        // Partner-app subscription. getBaseHeaderSPartner already carries the partner token under
        // token, and getTokenHeader then adds the user token under the same header name.
        return Rx2AndroidNetworking.get("https://api.host.example/partner_app/device/subscribe")
            .addHeaders(getBaseHeaderSPartner())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(SubcribeResponse::class.java)

    }

    override fun performServerGetSPartnerVoucherCode(request: ClientPartnerRequest.SPartnerGetVoucherCodeParam): Observable<SPartnerVoucherCodeResponse> {
        // Voucher lookup. Only the partner header map is added, so the token sent is the partner
        // access token.
        return Rx2AndroidNetworking.get("https://api.host.example/partner_app/voucher/get_voucher/{uuid}")
            .addHeaders(getBaseHeaderSPartner())
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(SPartnerVoucherCodeResponse::class.java)
    }

    override fun performServerPostSPartnerLogin(request: ClientPartnerRequest.SPartnerLoginParam): Observable<SPartnerLoginResponse> {
        // Partner-app login with a form-encoded body built from the request.
        return Rx2AndroidNetworking.post("https://api.host.example/partner_app/auth/login")
            .addHeaders(getBaseHeaderSPartner())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addBodyParameter(request)
            .build()
            .getObjectObservable(SPartnerLoginResponse::class.java)
    }

    override fun performServerGetSPartnerGetProfile(): Observable<SPartnerLoginResponse> {
        // Partner profile, requested with partner headers only.
        return Rx2AndroidNetworking.get("https://api.host.example/partner_app/auth/get_profile")
            .addHeaders(getBaseHeaderSPartner())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(SPartnerLoginResponse::class.java)
    }

    override fun performServerPostSPartnerLogout(): Observable<CoreResponse> {
        // Partner logout, a header-only POST.
        return Rx2AndroidNetworking.post("https://api.host.example/partner_app/auth/logout")
            .addHeaders(getBaseHeaderSPartner())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    @SuppressLint("CheckResult")
    override fun performServerPostSPartnerRedeemCode(request: ClientPartnerRequest.SPartnerPostRedeemCodeParam): Observable<SPartnerRedeemVoucherResponse> {
        // Redeems a voucher, sending the request as JSON with partner headers.
        return Rx2AndroidNetworking.post("https://api.host.example/partner_app/voucher/redeem_voucher")
            .addHeaders(getBaseHeaderSPartner())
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
        // Challenge ranking: challenge id and ranking type fill the path, and params is sent as
        // one query value.
        return Rx2AndroidNetworking.get("https://api.host.example/challenge/ranking/{challenge_id}/{ranking_type}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("challenge_id", challengeId)
            .addQueryParameter("params", params)
            .addPathParameter("ranking_type", rankType)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ChallengeRankingResponse::class.java)
    }

    override fun performServerGetWinnerChallenge(
        challengeId: String,
        rankType: String,
        params: String
    ): Observable<ChallengeRankingResponse> {
        // Winners of a challenge, with the same path and query layout as the ranking call.
        return Rx2AndroidNetworking
            .get("https://api.app.example/challenge/winner/{challenge_id}/{ranking_type}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("challenge_id", challengeId)
            .addQueryParameter("params", params)
            .addPathParameter("ranking_type", rankType)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ChallengeRankingResponse::class.java)
    }

    override fun performServerGetListNewComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> {
        // Comment list on a different host, with the same path shape as
        // performServerGetListComment.
        return Rx2AndroidNetworking
            .get("https://api.app.example/comment/list/post/{post_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("post_id", request.postId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListCommentResponse::class.java)
    }

    override fun performServerGetListReplyViaNewComment(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse> {
         // Replies via the comment/new path; postId and commentId fill the path.
         return Rx2AndroidNetworking
            .get("https://api.app.example/comment/new/post/{post_id}/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("post_id", request.postId)
            .addPathParameter("uuid", request.commentId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListReplyResponse::class.java)
    }

    override fun performServerGetListPostShareDetail(request: ListSharingPostDetailRequest.ListSharingPostDetailParam): Observable<ListDetailPostResponse> {
        // Shares of a post, paged.
        return Rx2AndroidNetworking
            .get("https://api.app.example/post/share_list/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", request.postId)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListDetailPostResponse::class.java)
    }

    override fun performServerPostReactForPost(param: PostReactRequest.PostReactRequestParam): Observable<CoreResponse> {
        // Reacts to a post: the post and reaction ids fill the path, and the param is also sent as
        // JSON.
        return Rx2AndroidNetworking
            .post("https://api.app.example/post/react/{post_id}/{react_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", param.postId)
            .addPathParameter("react_id", param.reactId)
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    }

    override fun performServerGetAllReactPost(postId: String): Observable<ReactPostDataResponse> {
        // All reactions on a post.
        return Rx2AndroidNetworking
            .get("https://api.app.example/post/react/{post_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", postId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ReactPostDataResponse::class.java)
    }

    override fun performServerGetReactPost(
        postId: String,
        reactId: String
    ): Observable<ReactPostDataResponse> {
        // Reactions of one kind on a post; reactId fills the second placeholder.
        return Rx2AndroidNetworking
            .get("https://api.app.example/post/react/{post_id}/{react_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("post_id", postId)
            .addPathParameter("react_id", reactId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ReactPostDataResponse::class.java)
    }

    override fun performServerGetExploreListBanner(): Observable<ExploreBannerResponse> {
        // Explore banners, from a header-only GET.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/index")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreBannerResponse::class.java)
    }

    override fun performServerGetExploreListEvent(): Observable<ExploreEventResponse> {
        // Explore events, from a header-only GET.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreEventResponse::class.java)
    }

    override fun performServerGetExploreListPromotion(): Observable<ExplorePromotionResponse> {
        // Explore promotions, from a header-only GET.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/promotion")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExplorePromotionResponse::class.java)
    }

    override fun performServerGetExploreListChallenge(): Observable<ExploreChallengeResponse> {
        // Explore challenges, from a header-only GET.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/challenge")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreChallengeResponse::class.java)
    }

    override fun performServerGetExploreListNearby(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        // Sends headers only; the on-map variants below send the param's coordinates as location.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/near_by")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreNearbyResponse::class.java)
    }

    override fun performServerGetExploreListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        // Events near a point: latitude and longitude are joined as lat,lon in location.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event/nearby")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("location", "${request.latitude},${request.longitude}")
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreNearbyResponse::class.java)
    }

    override fun performServerGetExploreListPromotionNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        // Promotions near a point, with the same lat,lon query.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/promotion/nearby")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("location", "${request.latitude},${request.longitude}")
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreNearbyResponse::class.java)
    }

    override fun performServerGetExploreListPartnerNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        // Partners near a point, with the same lat,lon query.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/partner/nearby")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("location", "${request.latitude},${request.longitude}")
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreNearbyResponse::class.java)
    }

    override fun performServerGetAllListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse> {
        // Combined nearby list, with the same lat,lon query.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/near_by/list")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("location", "${request.latitude},${request.longitude}")
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ExploreNearbyResponse::class.java)
    }

    override fun performServerGetExploreListPartner(): Observable<ExplorePartnerResponse> {
        // Explore partners, from a header-only GET.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/partner")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExplorePartnerResponse::class.java)
    }

    override fun performServerGetExploreAllListEvent(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse> {
        // All explore events: the filter param's fields become query values.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event/list")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(AllEventExploreResponse::class.java)
    }

    override fun performServerGetExploreListTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse> {
        // Trending events, with the filter fields as query values.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event/trending")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(AllEventExploreResponse::class.java)
    }

    override fun performServerGetListEventCalendar(page: Int, time: Long): Observable<AllEventExploreResponse> {
        // Calendar events: time fills {last_time} as text and page goes in the query.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event/calendar/{last_time}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("last_time", time.toString())
            .addQueryParameter("page", page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(AllEventExploreResponse::class.java)
    }

    override fun performServerGetListEventLoved(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse> {
        // Loved events, with the filter fields as query values.
        return Rx2AndroidNetworking
            .get("https://api.app.example/explore/event/loved")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(AllEventExploreResponse::class.java)

    }

    /**
     * Each call takes the shared fixed pool of numThreads threads, so concurrent calls run on the
     * same pool.
     */
    override fun performServerGetListPromotionLoved(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse> {
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/loved")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addQueryParameter(param)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(ExplorePromotionResponse::class.java)
    }

    override fun performServerGetListChallengeLoved(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        // Loved challenges, with the filter fields as query values.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/challenge/loved")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addQueryParameter(param)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(ExploreChallengeResponse::class.java)
    }

    override fun performServerGetListEventCategory(): Observable<CategoryFilterResponse> {
        // Event categories for the explore filters.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/event/category_list")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CategoryFilterResponse::class.java)
    }

    override fun performServerGetListPromotionCategory(): Observable<CategoryFilterResponse> {
        // Promotion categories for the explore filters.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/category_list")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CategoryFilterResponse::class.java)
    }

    override fun performServerGetListPromotionAllList(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse> {
        // All promotions, with the filter fields as query values.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/list")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addQueryParameter(param)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(ExplorePromotionResponse::class.java)
    }

    override fun performServerGetListPromotionCalendarList(page: Int, time: Long): Observable<ExplorePromotionResponse> {
        // Promotion calendar: time fills {last_time} and page goes in the query.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/calendar/{last_time}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("last_time",time.toString())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addQueryParameter("page", page.toString())
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(ExplorePromotionResponse::class.java)
    }

    override fun performServerGetListPromotionTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse> {
        // Trending promotions, with the filter fields as query values.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/trending")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addQueryParameter(param)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(ExplorePromotionResponse::class.java)
    }

    override fun performServerGetCategoryListPartner(): Observable<CategoryFilterResponse> {
        // Partner categories for the explore filters.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/partner/category_list")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CategoryFilterResponse::class.java)
    }

    override fun performServerGetAllListPartner(param: ExploreFilterRequest.ExploreFilterParam): Observable<PartnerExploreResponse> {
        // All partners, with the filter fields as query values.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/partner/list")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addQueryParameter(param)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(PartnerExploreResponse::class.java)
    }

    override fun performServerGetListPartnerFollowing(param: ExploreFilterRequest.ExploreFilterParam): Observable<PartnerExploreResponse> {
        // Followed partners, with the filter fields as query values.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/partner/following")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addQueryParameter(param)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(PartnerExploreResponse::class.java)
    }

    override fun performServerGetHomeSearchingSuggestion(param: SearchingHomeRequest.SearchingHomeParam): Observable<SearchingSuggestionResponse>{
        // Keyword suggestions for the home search box; only the keyword is sent.
        return Rx2AndroidNetworking.get("https://api.deals.example/home/suggest_keyword")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("search", param.keyword)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(SearchingSuggestionResponse::class.java)
    }

    override fun performServerGetHomeSearchingSuggestionAll(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        // Mixed search results across all types: the keyword and page are sent.
        return Rx2AndroidNetworking.get("https://api.deals.example/home/search")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("search", param.keyword)
            .addQueryParameter("page", param.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(TypeSearchingResponse::class.java)
    }

    override fun performServerGetHomeSearchingSuggestionEvent(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        // Event search results, with keyword and page.
        return Rx2AndroidNetworking.get("https://api.deals.example/home/search/event")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("search", param.keyword)
            .addQueryParameter("page", param.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(TypeSearchingResponse::class.java)
    }

    override fun performServerGetHomeSearchingSuggestionPeople(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        // Member search results, with keyword and page.
        return Rx2AndroidNetworking.get("https://api.deals.example/home/search/member")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("search", param.keyword)
            .addQueryParameter("page", param.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(TypeSearchingResponse::class.java)
    }

    override fun performServerGetHomeSearchingSuggestionPartner(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        // Partner search results, with keyword and page.
        return Rx2AndroidNetworking.get("https://api.deals.example/home/search/partner")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("search", param.keyword)
            .addQueryParameter("page", param.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(TypeSearchingResponse::class.java)
    }

    override fun performServerGetHomeSearchingSuggestionChallenge(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        // Challenge search results, with keyword and page.
        return Rx2AndroidNetworking.get("https://api.deals.example/home/search/challenge")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("search", param.keyword)
            .addQueryParameter("page", param.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(TypeSearchingResponse::class.java)
    }

    override fun performServerGetHomeSearchingSuggestionPromotion(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        // Promotion search results, with keyword and page.
        return Rx2AndroidNetworking.get("https://api.deals.example/home/search/promotion")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("search", param.keyword)
            .addQueryParameter("page", param.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(TypeSearchingResponse::class.java)
    }

    override fun performServerGetHomeSearchingSuggestionPosts(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
        // Post search results, with keyword and page.
        return Rx2AndroidNetworking.get("https://api.deals.example/home/search/post")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("search", param.keyword)
            .addQueryParameter("page", param.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(TypeSearchingResponse::class.java)
    }

    override fun performServerGetListEventDaysCalendar(second: Long): Observable<AllEventDaysExploreResponse>{
        // Event counts for a week: second fills {last_time} as text.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/event/in_week/{last_time}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("last_time",second.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(AllEventDaysExploreResponse::class.java)
    }

    override fun performServerGetListPromotionDaysCalendar(second: Long): Observable<AllEventDaysExploreResponse> {
        // Promotion counts for a week, filled the same way.
        return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/in_week/{last_time}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("last_time",second.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(AllEventDaysExploreResponse::class.java)
    }

    override fun performServerGetListEventDetail(request: EventRequest.EventParam): Observable<EventDetailResponse> {
        // Event detail; eventId fills the path.
        return Rx2AndroidNetworking.get("https://api.deals.example/event/detail/{event_id}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter("event_id",request.eventId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(EventDetailResponse::class.java)
    }

    override fun performServerGetListEventGalleries(request: EventRequest.EventParam): Observable<EventGalleryResponse> {
        // Event galleries, paged.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/galleries")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("event_id", request.eventId)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventGalleryResponse::class.java)
    }

    override fun performServerGetListEventJoined(request: EventRequest.EventParam): Observable<EventJoinedResponse> {
        // Users who joined an event, with search and page in the query.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/joined")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("event_id", request.eventId)
            .addQueryParameter("search", request.search)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventJoinedResponse::class.java)
    }

    override fun performServerGetListEventLocations(request: EventRequest.EventParam): Observable<EventLocationResponse> {
        // Event locations, paged, parsed into EventLocationResponse.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/locations")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("event_id", request.eventId)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventLocationResponse::class.java)
    }

    override fun performServerGetListEventContent(eventId: String): Observable<EventContentResponse> {
        // Event content by event id.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/content")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("event_id", eventId)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventContentResponse::class.java)
    }

    override fun performServerGetListEventSuggestion(request: EventRequest.EventParam): Observable<EventSuggestionResponse> {
        // Event suggestions; the path is filled from the request's fields.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/suggestion")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventSuggestionResponse::class.java)
    }

    override fun performServerGetListEventRanking(
        eventId: String,
        params: String?
    ): Observable<EventRankingResponse> {
        // Event ranking: params is nullable and is sent as the params query value.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/ranking")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("params", params)
            .addPathParameter("event_id", eventId)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventRankingResponse::class.java)
    }

    override fun performServerGetListEventPosts(request: EventRequest.EventParam): Observable<EventPostsResponse> {
        // Event posts: {event_id} and {user_id} are both filled from the request's serialized
        // fields, and page is added explicitly.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/posts/{user_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter(request)
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventPostsResponse::class.java)
    }

    override fun performServerGetListEventBlogs(request: EventRequest.EventParam): Observable<EventBlogResponse> {
        // Event blog posts, with search and page in the query.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/detail/{event_id}/blog")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("event_id", request.eventId)
            .addQueryParameter("search", request.search)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventBlogResponse::class.java)
    }

    override fun performServerGetListEventVoting(request: EventSimple): Observable<EventVotingResponse> {
        // Uses a pool of 3 threads, which the Executors cache keeps separate from the 10-thread
        // pool used elsewhere. All five voting calls share it.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/{event_id}/voting")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(3))
            .addPathParameter("event_id", request.id)
            .addQueryParameter("search", request.searchKey)
            .addQueryParameter("filter", request.filterKey)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventVotingResponse::class.java)
    }

    override fun performServerGetListEventVotingResult(request: EventSimple): Observable<EventVoteResultResponse> {
        // Voting results, paged, on the 3-thread pool.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/{event_id}/voting_result")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(3))
            .addPathParameter("event_id", request.id)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventVoteResultResponse::class.java)
    }

    override fun performServerGetListEventVotedResult(request: EventSimple): Observable<GoldenBallResultResponse> {
        // Voted results, parsed into GoldenBallResultResponse.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/{event_id}/voted_result")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(3))
            .addPathParameter("event_id", request.id)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(GoldenBallResultResponse::class.java)
    }

    override fun performServerGetListEventVotingGroupItem(request: EventSimple): Observable<EventVotingGroupResponse> {
        // Items of a voting group: event and group ids fill the path.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/{event_id}/voting_group/{group_id}/items")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(3))
            .addPathParameter("event_id", request.id)
            .addPathParameter("group_id", request.groupId)
            .addQueryParameter("page", request.page.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventVotingGroupResponse::class.java)
    }

    override fun performServerPostEventVoteItem(request: EventVote): Observable<CoreResponse> {
        // Casts a vote: eventId fills the path and the whole vote is sent as JSON.
        return Rx2AndroidNetworking.post("https://api.eventapp.example/event/{event_id}/vote")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(3))
            .addPathParameter("event_id", request.eventId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostCTAEmptyExplore(param: ExploreCTAEmptyRequest.ExploreCTAEmptyParam): Observable<CoreResponse> {
        // Subscribes the user to a type shown on an empty explore screen; type fills the path and
        // no body is sent.
        return Rx2AndroidNetworking.post("https://api.eventapp.example/user/subscribe/{type}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("type", param.type)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetListChallengeCategory(): Observable<CategoryFilterResponse> {
        // Challenge categories for the explore filters.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/explore/challenge/category_list")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CategoryFilterResponse::class.java)
    }

    override fun performServerGetListChallengeAllList(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        // All challenges, with the filter fields as query values.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/explore/challenge/list")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreChallengeResponse::class.java)
    }

    override fun performServerGetListChallengeTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        // Trending challenges, with the filter fields as query values.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/explore/challenge/trending")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreChallengeResponse::class.java)
    }

    override fun performServerGetListChallengeCalendarList(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
        // Challenge calendar, with the filter fields as query values.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/explore/challenge/calendar")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreChallengeResponse::class.java)
    }

    override fun performServerGetListActiveEventsWithPage(request: AvailableEventRequest.AvailableEventParam): Observable<EventResponse> {
        // Paged events open for posting; the request fields become query values.
        return Rx2AndroidNetworking.get("https://api.eventapp.example/event/available")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(request)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetDetailMiniEvent(request: ShareEventRequest.DetailMiniEventParam): Observable<DetailMiniEventResponse> {
        // Compact event detail for sharing; uuid fills the path.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/event/detail_mini/{uuid}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("uuid", request.uuid)
                .setOkHttpClient(okHttpClient)
                .build()
            .getObjectObservable(DetailMiniEventResponse::class.java)
    }

    override fun performServerGetDetailMiniPartner(request: SharePartnerRequest.DetailMiniPartnerParam): Observable<DetailMiniPartnerResponse> {
        // Compact partner detail for sharing.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/detail_mini/{uuid}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("uuid", request.uuid)
                .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(DetailMiniPartnerResponse::class.java)
    }

    override fun performServerGetDetailMiniChallenge(request: ShareChallengeRequest.DetailMiniChallengeParam): Observable<DetailMiniChallengeResponse> {
        // Compact challenge detail for sharing.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/challenge/detail_mini/{uuid}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("uuid", request.uuid)
                .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(DetailMiniChallengeResponse::class.java)
    }

    override fun performServerGetDetailMiniPromotion(request: SharePromotionRequest.DetailMiniPromotionParam): Observable<DetailMiniPromotionResponse> {
        // Compact promotion detail for sharing.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/promotion/detail_mini/{uuid}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addPathParameter("uuid", request.uuid)
                .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(DetailMiniPromotionResponse::class.java)
    }

    override fun performServerGetListEventComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> {
        // Event comments: the request's postId field holds the event id here.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/comment/list/event/{event_id}")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
            .addPathParameter("event_id", request.postId)
            .addQueryParameter("page", request.page.toString())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ListCommentResponse::class.java)
    }

    override fun performServerGetListEventReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse> {
        // Replies under an event comment: postId holds the event id and commentId fills {uuid}.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/comment/new/event/{event_id}/{uuid}")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("event_id", request.postId)
                .addPathParameter("uuid", request.commentId)
                .addQueryParameter("page", request.page.toString())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build()
            .getObjectObservable(ListReplyResponse::class.java)
    }

    override fun performServerPostEventNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> {
        // New comment on an event, sent as JSON.
        return Rx2AndroidNetworking.post("https://api.dealsapp.example/comment/event/{uuid}")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", request.postId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CreateCommentResponse::class.java)
    }

    override fun performServerPutEventEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> {
        // Edits an event comment; the comment id fills {uuid}.
        return Rx2AndroidNetworking.put("https://api.dealsapp.example/comment/event/{uuid}")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", request.id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(EditCommentResponse::class.java)
    }

    override fun performServerPostEventDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> {
        // Deletes an event comment, using DELETE despite the Post prefix in the method name.
        return Rx2AndroidNetworking.delete("https://api.dealsapp.example/comment/event/{uuid}")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("uuid", request.id)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(DeleteCommentResponse::class.java)
    }

    override fun performServerGetDetailDeal(deal: DealRequest): Observable<DealResponse> {
        // Promotion detail; dealId fills {promotion_id}.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/promotion/detail/{promotion_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("promotion_id",deal.dealId)
            .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(DealResponse::class.java)
    }

    override fun performServerGetDetailDealEventSuggestion(deal: DealRequest): Observable<DealSuggestionResponse> {
        // Suggestions for a promotion, with lat,lon location and page in the query.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/promotion/detail/{promotion_id}/suggestion")
            .addHeaders(getBaseHeader())
            .addPathParameter("promotion_id",deal.dealId)
            .addHeaders(getTokenHeader())
            .addQueryParameter("location", "${deal.lat},${deal.lng}")
                .addQueryParameter("page", deal.page.toString())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
            .getObjectObservable(DealSuggestionResponse::class.java)
    }

    override fun performServerGetDetailDealLocation(deal: DealRequest): Observable<DealLocationResponse> {
        // Locations of a promotion, with the same location and page query.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/promotion/detail/{promotion_id}/locations")
            .addHeaders(getBaseHeader())
            .addPathParameter("promotion_id",deal.dealId)
            .addHeaders(getTokenHeader())
            .addQueryParameter("location", "${deal.lat},${deal.lng}")
                .addQueryParameter("page", deal.page.toString())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .build()
            .getObjectObservable(DealLocationResponse::class.java)
    }

    override fun performServerGetPartnerDetail(request: PartnerRequest.PartnerParam): Observable<PartnerDetailResponse> {
        // Partner detail by partner id.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/detail/{partner_id}")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
            .addPathParameter("partner_id", request.partnerId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerDetailResponse::class.java)
    }

    override fun performServerGetPartnerListLocation(request: PartnerRequest.PartnerParam): Observable<PartnerLocationResponse> {
        // Partner locations.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/detail/{partner_id}/locations")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("partner_id", request.partnerId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerLocationResponse::class.java)
    }

    override fun performServerGetPartnerListEvent(request: PartnerRequest.PartnerParam): Observable<PartnerEventResponse> {
        // Partner events.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/event/{partner_id}")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("partner_id", request.partnerId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerEventResponse::class.java)
    }

    override fun performServerGetPartnerListChallenge(request: PartnerRequest.PartnerParam): Observable<PartnerChallengeResponse> {
        // Partner challenges, paged.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/challenge/{partner_id}")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addPathParameter("partner_id", request.partnerId)
                .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerChallengeResponse::class.java)
    }

    override fun performServerGetPartnerListPromotion(request: PartnerRequest.PartnerParam): Observable<PartnerPromotionResponse> {
        // Partner promotions, paged.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/promotion/{partner_id}")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
            .addPathParameter("partner_id", request.partnerId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerPromotionResponse::class.java)
    }

    override fun performServerGetPartnerListBlog(request: PartnerRequest.PartnerParam): Observable<PartnerBlogResponse> {
        // Partner blog posts, with search and page in the query.
        return Rx2AndroidNetworking.get("https://api.dealsapp.example/partner/blog/{partner_id}")
            .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
            .addPathParameter("partner_id", request.partnerId)
            .addQueryParameter("search", request.search)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerBlogResponse::class.java)
    }

    /**
     * Blog detail; this call reads blogId from PartnerParam instead of partnerId.
     */
    override fun performServerGetPartnerBlogDetail(request: PartnerRequest.PartnerParam): Observable<PartnerBlogDetailResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/partner/blog_detail/{blog_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("blog_id", request.blogId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerBlogDetailResponse::class.java)

    /**
     * Partner ratings, paged.
     */
    override fun performServerGetPartnerListRating(request: PartnerRequest.PartnerParam): Observable<PartnerRatingResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/partner/rating/{partner_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("partner_id", request.partnerId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PartnerRatingResponse::class.java)

    /**
     * Posts a rating: only ratingParam is serialized as the body, and partnerId fills the path.
     */
    override fun performServerPostPartnerRating(request: PartnerRequest.PartnerParam): Observable<PostRatingResponse> =
        Rx2AndroidNetworking.post("https://api.dealapp.example/partner/rating/{partner_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request.ratingParam)))
            .addPathParameter("partner_id", request.partnerId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PostRatingResponse::class.java)

    /**
     * Deletes a rating; ratingId fills the path.
     */
    override fun performServerDeletePartnerRating(request: PartnerRequest.PartnerParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.delete("https://api.dealapp.example/partner/rating/{rating_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("rating_id", request.ratingId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CoreResponse::class.java)

    /**
     * Promotion comments: the request's postId holds the promotion id.
     */
    override fun performServerGetListDealComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/comment/list/promotion/{promotion_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("promotion_id", request.postId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListCommentResponse::class.java)

    /**
     * Promotion comment replies; the reply comes back as a ListCommentResponse.
     */
    override fun performServerGetListDealReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListCommentResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/comment/list/promotion/{promotion_id}/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("promotion_id", request.postId)
            .addPathParameter("uuid", request.commentId)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ListCommentResponse::class.java)

    /**
     * New comment on a promotion, sent as JSON.
     */
    override fun performServerPostDealNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> =
        Rx2AndroidNetworking.post("https://api.dealapp.example/comment/promotion/{promotion_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("promotion_id", request.postId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(CreateCommentResponse::class.java)

    /**
     * Edits a promotion comment; the comment id fills the path.
     */
    override fun performServerPutDealEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> =
        Rx2AndroidNetworking.put("https://api.dealapp.example/comment/promotion/{comment_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("comment_id", request.id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(EditCommentResponse::class.java)

    /**
     * Deletes a promotion comment.
     */
    override fun performServerPostDealDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> =
        Rx2AndroidNetworking.delete("https://api.dealapp.example/comment/promotion/{comment_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("comment_id", request.id)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(DeleteCommentResponse::class.java)

    override fun performServerMyPromotion(limit: Int, page: Int): Observable<MyPromotionResponse> {
        // The user's promotions by limit and page.
        return Rx2AndroidNetworking.get("https://api.dealapp.example/user/myPromotion")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("limit", limit.toString())
            .addQueryParameter("page", page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(MyPromotionResponse::class.java)
    }

    override fun performServerBuyPromotion(promotionId: String): Observable<PromotionResponse> {
        // Buys a promotion: the id is wrapped in RequestBuyPromotion and sent as JSON.
        return Rx2AndroidNetworking.post("https://api.dealapp.example/user/buyPromotion")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(UserRequest.RequestBuyPromotion(promotionId))))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(PromotionResponse::class.java)
    }

    override fun performServerGetListPromotionCategories(): Observable<EventResponse> {
        // Promotion categories.
        return Rx2AndroidNetworking.get("https://api.dealapp.example/promotion/categories")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetDetailMyPromotion(promotionId: String): Observable<PromotionResponse> {
        // Detail of a promotion the user owns.
        return Rx2AndroidNetworking.get("https://api.dealapp.example/user/detail_my_promotion/{promotion_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("promotion_id", promotionId)
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PromotionResponse::class.java)
    }

    override fun performServerGetDetailPromotion(promotionId: String): Observable<PromotionResponse> {
        // Public promotion detail by id.
        return Rx2AndroidNetworking.get("https://api.dealapp.example/promotion/{promotion_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("promotion_id", promotionId)
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(PromotionResponse::class.java)
    }

    override fun performServerGetListPromotionByCategory(categoryId: String): Observable<EventResponse> {
        // Promotions in one category.
        return Rx2AndroidNetworking.get("https://api.dealapp.example/promotion/category/{category_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("category_id", categoryId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerPostBookmarkPromotion(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse> {
        // Bookmarks a promotion with the bookmark param as JSON.
        return Rx2AndroidNetworking.post("https://api.dealapp.example/user/my/bookmark_promotion")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * The default code of a promotion the user owns; dealId fills the path.
     */
    override fun performServerGetUseMyPromotionCode(request: DealRequest): Observable<MyPromoCodeResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/user/my/promotion/default_code/{promotion_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .addPathParameter("promotion_id", request.dealId)
            .build()
            .getObjectObservable(MyPromoCodeResponse::class.java)

    /**
     * Challenge comments: postId holds the challenge id.
     */
    override fun performServerGetListChallengeComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/comment/list/challenge/{challenge_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("challenge_id", request.postId)
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ListCommentResponse::class.java)

    /**
     * Challenge comment replies, returned as a ListCommentResponse.
     */
    override fun performServerGetListChallengeReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListCommentResponse> =
        Rx2AndroidNetworking.get("https://api.dealapp.example/comment/list/challenge/{challenge_id}/{uuid}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter("challenge_id", request.postId)
            .addPathParameter("uuid", request.commentId)
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(ListCommentResponse::class.java)

    /* ================== Profile Comment Challenge ================= */


    override fun performServerPostChallengeNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> {
        // New challenge comment: postId fills {challenge_id}.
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

    override fun performServerPutChallengeEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> {
        // Edits a challenge comment; the comment id fills the path.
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
        // Deletes a challenge comment.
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
        // Blog suggestions: {partner_id} and {blog_id} are filled from the request's serialized
        // fields.
        return Rx2AndroidNetworking.get("https://api.backend.example/partner/blog/{partner_id}/suggestion/{blog_id}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter(request)
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(PartnerBlogResponse::class.java)
    }

    override fun performServerGetEventBlogDetail(request: EventRequest.EventParam): Observable<PartnerBlogDetailResponse> {
        // Event blog detail: both placeholders are filled from the request's fields.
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
        // Event blog suggestions, with the path filled from the request's fields.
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
        // Bookmarks a challenge with the bookmark param as JSON.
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
        // Posts related to a post, paged.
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
        // Creates a post under an event: eventId fills the path and the whole param is the JSON
        // body.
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

    override fun performServerPutEditPost(request: NewCreatePostParam): Observable<CoreResponse> {
        // Gson normally leaves null fields out of the JSON. For an ordinary edit, a null field in
        // request is therefore missing from the body rather than sent as null.
        val builder = GsonBuilder()
        // Deleting fields needs explicit nulls in the body
        if (request.isDelete){
            builder.serializeNulls()
        }
        // Same URL as performServerEditImagePost, with the body produced by the configured
        // builder.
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
       // Another user's posts: userId fills the path, and page and search go in the query.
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
        // Another user's albums, paged.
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
       // Another user's events, with a lat,lon location and page in the query.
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
        // Another user's challenges, with the same location and page query.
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
        // Another user's partners, paged.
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

    override fun performServerGetUserAlbumDetail(albumId: String, page: Int): Observable<ResponseAlbumDetail> {
        // Album contents: albumId fills {album}.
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

        // Reports user activity with a PUT whose JSON body is the request.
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
        // Unread chat conversations, paged.
        return Rx2AndroidNetworking.get("https://api.backend.example/chat/conversation/ghost/unread")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("page", request.page.toString())
                .build()
                .getObjectObservable(HomeChatResponse::class.java)
    }

    override fun performServerGetListLastestChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse> {
        // Latest chat conversations. page plus an empty string is the same text as page alone.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/chat/conversation/list")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("page", request.page.toString() + "")
                .build()
                .getObjectObservable(HomeChatResponse::class.java)
    }

    override fun performServerGetListPartnerChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse> {
        // Partner chat conversations, paged.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/chat/conversation/partner")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("page", request.page.toString() + "")
                .build()
                .getObjectObservable(HomeChatResponse::class.java)
    }

    override fun performServerGetSearchingAllConversation(param: ChatConversationRequest.SearchConversation): Observable<SearchAllConversationResponse> {
        // Searches all conversations, with the param fields as query values.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/chat/conversation/recent")
                .addHeaders(getBaseHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .addQueryParameter(param)
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(SearchAllConversationResponse::class.java)
    }

    override fun performServerGetTotalConversation(): Observable<HomeTotalResponse> {
        // Total room count, from a header-only GET.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/chat/conversation/total_rooms")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .build()
                .getObjectObservable(HomeTotalResponse::class.java)
    }

    override fun performServerGetCurrentUserPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp> {
        // The user's own posts, with the request fields as query values.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/posts")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addQueryParameter(request)
                .build()
                .getObjectObservable(MyProPostsResp::class.java)
    }

    override fun performServerGetCurrentUserFollowingPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp> {
        // Posts from followed accounts, with the request fields as query values.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/following_post")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter(request)
                .build().getObjectObservable(MyProPostsResp::class.java)
    }

    override fun performServerGetCurrentUserAlbum(page: Int): Observable<MyProAlbumResp> {
        // The user's albums, paged.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/album")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("page", page.toString())
                .build().getObjectObservable(MyProAlbumResp::class.java)
    }

    override fun performServerGetCurrentUserAlbumMin(param: MyProfileRequestParam): Observable<MyProAlbumResp> {
        // Compact album list, paged from the param.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/album_min")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("page", param.page.toString())
                .build()
                .getObjectObservable(MyProAlbumResp::class.java)
    }

    override fun performServerGetUserAlbumDetailFilter(param: AlbumRequestParam): Observable<ResponseAlbumDetail> {
        // Album contents of one media type: albumId and mediaType fill the path.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/album/{album_id}/{media_type}")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addPathParameter("album_id", param.albumId)
                .addPathParameter("media_type", param.mediaType.toString())
                .addQueryParameter("page", param.page.toString())
                .build()
                .getObjectObservable(ResponseAlbumDetail::class.java)
    }

    override fun performServerGetCurrentUserEvents(lat: Double, lng: Double, page: Int): Observable<MyProEventResp> {
        // The user's events, with a lat,lon location and page.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/events")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("location", "$lat,$lng")
                .addQueryParameter("page", page.toString())
                .build().getObjectObservable(MyProEventResp::class.java)
    }

    override fun performServerGetCurrentUserChallenges(lat: Double, lng: Double, page: Int): Observable<MyProChallengesResp> {
        // The user's challenges, with the same location and page.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/challenges")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("location", "$lat,$lng")
                .addQueryParameter("page", page.toString())
                .build().getObjectObservable(MyProChallengesResp::class.java)
    }

    override fun performServerGetCurrentUserPartners(page: Int): Observable<MyProPartnersResp> {
        // The user's partners, paged.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/partners")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("page", page.toString())
                .build().getObjectObservable(MyProPartnersResp::class.java)
    }

    override fun performServerGetCurrentUserDeals(params: MyProfileRequestParam): Observable<MyProDealsResp> {
        // The user's promotions, paged from the param.
        return Rx2AndroidNetworking.get("https://api.mediashare.example/user/my/promotion")
                .addHeaders(getBaseHeader())
                .setOkHttpClient(okHttpClient)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .addQueryParameter("page", params.page.toString())
                .build()
                .getObjectObservable(MyProDealsResp::class.java)
    }

    override fun performServerPostCurrentUserAddAlbum(param: AddAlbumRequest): Observable<MyProAlbumAddResp> {
        // Creates an album, with the param as JSON.
        return Rx2AndroidNetworking.post("https://api.mediashare.example/user/my/album")
                .addHeaders(getBaseHeader())
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(MyProAlbumAddResp::class.java)
    }

    override fun performServerPostCurrentUserAddMedia(param: AddMediaRequest): Observable<MyProMediaAddResp> {
        // Adds a media item to an album: album_id fills the path and the param is the body.
        return Rx2AndroidNetworking.post("https://api.mediashare.example/user/album/{album_id}")
                .addHeaders(getBaseHeader())
                .addPathParameter("album_id", param.album_id)
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(MyProMediaAddResp::class.java)
    }

    override fun performServerPostCurrentUserAddListMedia(param: AddListMediaRequest): Observable<MyProAddListMediaResp> {
        // Adds several media items on the same URL, parsed into MyProAddListMediaResp.
        return Rx2AndroidNetworking.post("https://api.mediashare.example/user/album/{album_id}")
                .addHeaders(getBaseHeader())
                .addPathParameter("album_id", param.album_id)
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(MyProAddListMediaResp::class.java)
    }

    override fun performServerPutDeleteMedia(mediaId: String): Observable<CoreResponse> {
        // Deletes a media item by id.
        return Rx2AndroidNetworking.delete("https://api.mediashare.example/user/media/{media}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("media", mediaId)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerDeleteAlbum(albumId: String): Observable<CoreResponse> {
        // Deletes an album by id.
        return Rx2AndroidNetworking.delete("https://api.mediashare.example/user/album/{album_id}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addPathParameter("album_id", albumId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerEditAlbum(param: AddAlbumRequest): Observable<CoreResponse> {
        // Edits an album with a PUT: albumId fills the path and the param is the body.
        return Rx2AndroidNetworking.put("https://api.mediashare.example/user/album/{album_id}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .addPathParameter("album_id", param.albumId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerUpdatNotiPost(param: PostNotiParam): Observable<CoreResponse> {
        // Notification setting for a post: postId fills the path and the param is sent as JSON.
        return Rx2AndroidNetworking.post("https://api.mediashare.example/post/noti_setting/{post_id}")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addJSONObjectBody(JSONObject(Gson().toJson(param)))
                .addPathParameter("post_id", param.postId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPutUpdateMyPhone(param: AccountSettingRequest.UpdatePhoneParam): Observable<CoreResponse> {
        // Updates the phone number with a PUT whose JSON body is the param.
        return Rx2AndroidNetworking.put("https://api.example/user/my/phone")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetSearchingSuggestionPlaceLocation(param: SearchPlaceLocationRequest.SearchPlaceLocationParam): Observable<SearchPlaceLocationResponse> {
        // Place text search on a public maps web service. The param's fields become the query
        // values, and the app's own headers are sent along as well.
        return Rx2AndroidNetworking.get("https://maps.googleapis.com/maps/api/place/textsearch/json")
            .addHeaders(getBaseHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(param)
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(SearchPlaceLocationResponse::class.java)
    }

    override fun performServerGetListFavoriteLocation(param: ModifiedFavoriteRequest.GetListFavoriteParam): Observable<FavoriteLocationResponse> {
        // Saved favourite locations, from a header-only GET.
        return Rx2AndroidNetworking.get("https://api.example/explore/near_by/favorite_location")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(FavoriteLocationResponse::class.java)
    }

    override fun performServerDeleteFavoriteLocation(param: ModifiedFavoriteRequest.ModifiedFavoriteParam): Observable<FavoriteLocationResponse> {
        // Deletes a favourite; {uuid} is filled from the param's fields.
        return Rx2AndroidNetworking.delete("https://api.example/explore/near_by/favorite_location/{uuid}")
                .addHeaders(getBaseHeader())
                .addPathParameter(param)
                .setExecutor(Executors.newFixedThreadPool(numThreads))
                .addHeaders(getTokenHeader())
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(FavoriteLocationResponse::class.java)
    }

    override fun performServerPostAddNewFavoriteLocation(param: ModifiedFavoriteRequest.AddNewFavoriteParam): Observable<FavoriteLocationResponse> {
        // Adds a favourite location, with the param as JSON.
        return Rx2AndroidNetworking.post("https://api.example/explore/near_by/favorite_location")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(FavoriteLocationResponse::class.java)
    }

    override fun performServerGetListNotificationsYourPlanet(request: NotificationsRequest.ListNotificationsParam): Observable<MyProfileNotificationsResponse> {
        // Notifications, with the request fields as query values.
        return Rx2AndroidNetworking.get("https://api.example/user/notifications")
            .addHeaders(getBaseHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .addQueryParameter(request)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(MyProfileNotificationsResponse::class.java)
    }

    override fun performServerGetListNotificationsUniverse(request: NotificationsRequest.ListNotificationsParam): Observable<MyProfileNotificationsResponse> {
        // Explore notifications, with the request fields as query values.
        return Rx2AndroidNetworking.get("https://api.example/user/notifications/explore")
            .addHeaders(getBaseHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .addQueryParameter(request)
            .build()
            .getObjectObservable(MyProfileNotificationsResponse::class.java)
    }

    override fun performServerDeleteNotifications(request: NotificationsRequest.NotificationsParam): Observable<CoreResponse> {
        // Deletes a notification by id.
        return Rx2AndroidNetworking.delete("https://api.example/user/notifications/{notification_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("notification_id", request.notification_id)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetListBlock(): Observable<BlockListResponse> {
        // The block list.
        return Rx2AndroidNetworking.get("https://api.example/user/block/list")
            .addHeaders(getBaseHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(BlockListResponse::class.java)
    }

    override fun performServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam): Observable<ShareLinkResponse> {
        // Posts a share link with Priority.HIGH and no getTokenHeader, so the token comes only
        // from getBaseHeader.
        return Rx2AndroidNetworking.post("https://api.example/user/my/share_link")
            .addHeaders(getBaseHeader())
            .setPriority(Priority.HIGH)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .build()
            .getObjectObservable(ShareLinkResponse::class.java)
    }

    override fun performServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse> {
        // Updates the profile with a JSON body; the URL has no {user_id}, so the user id map fills
        // nothing.
        return Rx2AndroidNetworking.put("https://api.example/user/my/profile")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter(currentUserIdHeader)
            .build()
            .getObjectObservable(LoginResponse::class.java)
    }

    override fun performServerGetPromotionCode(request: ProfileCodeRequest.ProfileCodeParam): Observable<MyPromoCodeResponse> {
        // Promotion code by uuid.
        return Rx2AndroidNetworking.get("https://api.example/user/my/promotion/code/{uuid}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .addPathParameter("uuid", request.uuid)
            .build()
            .getObjectObservable(MyPromoCodeResponse::class.java)
    }

    override fun performServerGetListOtherFollowers(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        // Followers of another user: userId fills the path, and page and search go in the query.
        return Rx2AndroidNetworking.get("https://api.example/user/{user_id}/followers")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("page", request.page.toString())
            .addPathParameter("user_id", request.userId)
            .addQueryParameter("search", request.search)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListOtherFollowings(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse> {
        // Accounts another user follows, with the same path and query as the followers call.
        return Rx2AndroidNetworking.get("https://api.example/user/{user_id}/following")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("page", request.page.toString())
            .addPathParameter("user_id", request.userId)
            .addQueryParameter("search", request.search)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(EventResponse::class.java)
    }

    override fun performServerGetListSearchUserNewsFeed(request: SearchUserRequest.SearchUserParam): Observable<SuggestUserResponse> {
        // Friend suggestions for the news feed, with page and search.
        return Rx2AndroidNetworking.get("https://api.example/user/suggest/friend")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("page", request.page.toString())
            .addQueryParameter("search", request.search)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(SuggestUserResponse::class.java)
    }

    override fun performServerGetListSearchUserOtherProfile(request: SearchUserRequest.SearchUserParam): Observable<SuggestUserResponse> {
        // Friend suggestions for another profile; {user_id} is filled from the request's fields.
        return Rx2AndroidNetworking.get("https://api.example/user/suggest/friend/{user_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addQueryParameter("page", request.page.toString())
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(SuggestUserResponse::class.java)
    }

    override fun performServerPostCreateSingleConversation(request: ChatConversationRequest.CreateSingleConversation): Observable<CoreResponse> {
        // Creates a one-to-one conversation from the request JSON.
        return Rx2AndroidNetworking.post("https://api.example/chat/conversation/create_chat")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetMessageHistoryConversation(request: ChatConversationRequest.MessageHistoryConversation): Observable<HomeChatResponse> {
        // Message history: target_type, target_id and last_time are filled from the request's
        // fields, and page is added to the query.
        return Rx2AndroidNetworking.get("https://api.example/chat/message/history/{target_type}/{target_id}/{last_time}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter(request)
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(HomeChatResponse::class.java)
    }

    override fun performServerPostPinConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        // Pins a conversation, sending the request as JSON.
        return Rx2AndroidNetworking.post("https://api.example/chat/conversation/pin")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("type", request.type.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostUnPinConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        // Unpins a conversation, sending the request as JSON.
        return Rx2AndroidNetworking.post("https://api.example/chat/conversation/unpin")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("type", request.type.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    /**
     * CONVERSATION CHAT
     */
    override fun performServerPostMuteConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        // Mutes a conversation, sending the request as JSON.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/mute")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("type", request.type.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostUnMuteConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        // Unmutes a conversation, sending the request as JSON.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/unmute")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addPathParameter("type", request.type.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostHideConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        // Hides a conversation, sending the request as JSON.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/hide")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostUnHideConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse> {
        // Unhides a conversation, sending the request as JSON.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/unhide")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetSingleChatSetting(request: SingleChatRequest.SingleChatParam): Observable<SingleDetailChatResponse> {
        // One-to-one chat settings; {member_id} is filled from the request's fields.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/chat/conversation/member/{member_id}")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(SingleDetailChatResponse::class.java)
    }

    override fun performServerGetGroupChatSetting(request: SingleChatRequest.SingleChatParam): Observable<GroupDetailChatResponse> {
        // Group chat settings; {group_id} is filled from the request's fields.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/chat/conversation/group/{group_id}")
            .addHeaders(getBaseHeader())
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
        // Partner chat settings, parsed into CoreResponse.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/chat/conversation/partner/{member_id}")
            .addHeaders(getBaseHeader())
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
        // All events, with the request fields as query values.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/event/all")
            .addHeaders(getBaseHeader())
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
        // Renames a group: the path is filled from the request's fields and the same request is
        // sent as JSON.
        return Rx2AndroidNetworking.put("https://api.chat-service.example/chat/conversation/group/{group_id}")
            .addHeaders(getBaseHeader())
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
        // Changes the group avatar on the same URL as the rename; here groupId is set explicitly.
        return Rx2AndroidNetworking.put("https://api.chat-service.example/chat/conversation/group/{group_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("group_id", request.groupId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(DetailGroupNameResponse::class.java)
    }

    override fun performServerDeleteConversation(request: SingleChatRequest.DeleteConversation): Observable<CoreResponse> {
        // Removes a conversation; {conversation_id} is filled from the request's fields.
        return Rx2AndroidNetworking.delete("https://api.chat-service.example/chat/conversation/remove/{conversation_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPutChangeShareableGroup(request: GroupSettingRequest.ModifiedShareableGroupSetting): Observable<CoreResponse> {
        // Toggles group sharing: the path is filled from the request's fields and the request is
        // also sent as JSON.
        return Rx2AndroidNetworking.put("https://api.chat-service.example/chat/conversation/group/{group_id}/can_share")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPutAutoJoinGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse> {
        // Toggles auto-join with a PUT that sends no body.
        return Rx2AndroidNetworking.put("https://api.chat-service.example/chat/conversation/group/{group_id}/auto_join")
            .addHeaders(getBaseHeader())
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
        // Group members: page and search are turned into text for the query.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/chat/conversation/group/{group_id}/members")
            .addHeaders(getBaseHeader())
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
        // Adds members to a conversation, sending the request as JSON.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/member/add")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostRemoveMemberInGroup(request: GroupSettingRequest.RemoveMemberInGroup): Observable<CoreResponse> {
        // Removes a member from a conversation, sending the request as JSON.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/member/remove")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerDeleteGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse> {
        // Deletes a group, with the path filled from the request's fields.
        return Rx2AndroidNetworking.delete("https://api.chat-service.example/chat/conversation/group/{group_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerPostLeaveGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse> {
        // Leaves a conversation, sending the request as JSON.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/conversation/leave")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerCreateMessageForSharing(request: ChatRequest.CreateNewMessageParam): Observable<CoreResponse> {
        // Saves a shared message, with the request as JSON.
        return Rx2AndroidNetworking.post("https://api.chat-service.example/chat/message/save_share")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .build()
            .getObjectObservable(CoreResponse::class.java)
    }

    override fun performServerGetFetchingMetadataLink(request: FetchLinkRequest.FetchLinkParam): Observable<MetaDataLinkResponse> {
        // Link preview: the param's fields become query values.
        return Rx2AndroidNetworking.get("https://api.chat-service.example/common/fetch_url")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter(request)
            .build()
            .getObjectObservable(MetaDataLinkResponse::class.java)
    }

    /**
     * Report reasons, from a header-only GET.
     */
    override fun performServerGetListReportPostDetail(): Observable<ReportReasonResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/user/post/report")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ReportReasonResponse::class.java)

    /**
     * Function for POST API with Post ID
     */
    override fun performServerPostReportPostDetail(request: DetailPostRequest.DetailPostParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/user/post/report")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .build()
            .getObjectObservable(CoreResponse::class.java)

    /**
     * Function for PUT API with Post ID
     */
    override fun performServerPutHidePostDetail(request: DetailPostRequest.DetailPostParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.put("https://api.shopapp.example/user/post/hide")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .build()
            .getObjectObservable(CoreResponse::class.java)

    /**
     * Function for GET API home ads
     */
    override fun performServerGetNewsfeedAds(request: IndexHomeRequest.IndexHomeParam): Observable<IndexHomeResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/home/ads")
            .addHeaders(getBaseHeader())
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("page", request.page.toString())
            .build()
            .getObjectObservable(IndexHomeResponse::class.java)

    /**
     * Function for GET API ecom feed
     */
    override fun performServerGetShoppingPage(request: EcomRequest.EcomParam): Observable<EcomShoppingPageResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/feed")
            .addHeaders(getBaseHeader())
            .addQueryParameter(request)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomShoppingPageResponse::class.java)

    /**
     * Product categories, with the request fields as query values.
     */
    override fun performServerGetListCategories(request: EcomRequest.EcomParam): Observable<EcomListCategoriesResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/categories")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomListCategoriesResponse::class.java)

    /**
     * Subcategories: {category_id} comes from the request's fields and page is added explicitly.
     */
    override fun performServerGetListSubCategories(request: EcomRequest.EcomParam): Observable<EcomListSubCategoriesResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/category/{category_id}/sub_categories")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomListSubCategoriesResponse::class.java)

    /**
     * Products in a category, with the same path and page handling.
     */
    override fun performServerGetListProducts(request: EcomRequest.EcomParam): Observable<EcomListProductResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/category/{category_id}/products")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomListProductResponse::class.java)

    /**
     * Product detail; {product_id} is filled from the request's fields.
     */
    override fun performServerGetProductDetail(request: EcomRequest.EcomParam): Observable<EcomProductDetailResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/product/{product_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter(request)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomProductDetailResponse::class.java)

    /**
     * Adds products to the cart, with the request as JSON.
     */
    override fun performServerPostProductToCart(request: EcomRequest.ListProductParam): Observable<EcomAddProductResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/ecom/product/add_cart")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomAddProductResponse::class.java)

    /**
     * The cart at a given step, turned into text for the query.
     */
    override fun performServerGetMyCart(step: Int): Observable<EcomMyCartResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/cart")
            .addHeaders(getBaseHeader())
            .addQueryParameter("step", step.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomMyCartResponse::class.java)

    /**
     * Updates a product in the cart: cartId fills the path and the whole request is the body.
     */
    @Throws(JSONException::class)
    override fun performServerPutProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.put("https://api.shopapp.example/ecom/cart/{cart_id}/update_product")
            .addHeaders(getBaseHeader())
            .addPathParameter("cart_id", request.cartId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    /**
     * Removes a product line from the cart; both ids fill the path.
     */
    override fun performServerDeleteProductInCart(request: EcomRequest.EcomProductParam): Observable<EcomAddProductResponse> =
        Rx2AndroidNetworking.delete("https://api.shopapp.example/ecom/cart/{cart_id}/product/{product_cart_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("cart_id", request.cartId)
            .addPathParameter("product_cart_id", request.productCartId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomAddProductResponse::class.java)

    /**
     * The body is a new EcomProductParam built with only quantity passed, while the cart and
     * product ids go in the path.
     */
    override fun performServerPostQuantityProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/ecom/cart/{cart_id}/product/{product_id}/add")
            .addHeaders(getBaseHeader())
            .addPathParameter("cart_id", request.cartId)
            .addPathParameter("product_id", request.productId)
            .addJSONObjectBody(JSONObject(Gson().toJson(
                EcomRequest.EcomProductParam(quantity = request.quantity))))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    /**
     * Same as the add-quantity call, but on the sub path.
     */
    override fun performServerPostSubQuantityProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/ecom/cart/{cart_id}/product/{product_id}/sub")
            .addHeaders(getBaseHeader())
            .addPathParameter("cart_id", request.cartId)
            .addPathParameter("product_id", request.productId)
            .addJSONObjectBody(JSONObject(Gson().toJson(
                EcomRequest.EcomProductParam(quantity = request.quantity))))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    /**
     * Delivery addresses of the user.
     */
    override fun performServerGetListAddressUser(): Observable<EcomAddressResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/user/delivery_address")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomAddressResponse::class.java)

    /**
     * Adds a delivery address, sent as JSON.
     */
    override fun performServerPostAddressUser(request: EcomRequest.EcomUserParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/ecom/user/add_delivery_address")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    /**
     * Edits an address: addressId fills the path and the request is the JSON body.
     */
    override fun performServerPutAddressUser(addressId: String, request: EcomRequest.EcomUserParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.put("https://api.shopapp.example/ecom/user/delivery_address/{address_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("address_id", addressId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    /**
     * Deletes an address by id.
     */
    override fun performServerDeleteAddressUser(addressId: String): Observable<CoreResponse> =
        Rx2AndroidNetworking.delete("https://api.shopapp.example/ecom/user/delivery_address/{address_id}")
            .addHeaders(getBaseHeader())
            .addPathParameter("address_id", addressId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    /**
     * Likes a product, with the request as JSON.
     */
    override fun performServerPostLikeProduct(request: EcomRequest.LikeProductParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/ecom/user/like_product")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    override fun performServerPostCheckout(cartId: String, note: String): Observable<EcomCheckOutResponse> {
        // Checks out a cart: cartId fills the path and note is sent as a form-encoded body field.
        val observable = Rx2AndroidNetworking.post("https://api.shop.example/ecom/cart/{cart_id}/check_out")
            .addHeaders(getBaseHeader())
            .addPathParameter("cart_id", cartId)
            .addBodyParameter("note", note)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomCheckOutResponse::class.java)
        return observable
    }

    override fun performServerGetMyOrder(page: Int): Observable<EcomMyOrderResponse> {
        // The user's orders, paged.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/user/orders")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("page", page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomMyOrderResponse::class.java)
        return observable
    }

    override fun performServerGetListCountries(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse> {
        // Country list; the request object is not read here.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/countries")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomCountryResponse::class.java)
        return observable
    }

    override fun performServerGetListCities(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse> {
        // Cities of a country; {country_id} is filled from the request's fields.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/country/{country_id}/cities")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomCountryResponse::class.java)
        return observable
    }

    override fun performServerGetListDistricts(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse> {
        // Districts of a city, with the path filled by field name.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/city/{city_id}/districts")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomCountryResponse::class.java)
        return observable
    }

    override fun performServerGetListWards(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse> {
        // Wards of a district, with the path filled by field name.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/district/{district_id}/wards")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomCountryResponse::class.java)
        return observable
    }

    override fun performServerPutSetDefaultAddress(addressId: String): Observable<CoreResponse> {
        // Sets the default address with a PUT that sends no body.
        val observable = Rx2AndroidNetworking.put("https://api.shop.example/ecom/user/delivery_address/{address_id}/set_default")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("address_id", addressId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
        return observable
    }

    override fun performServerPostFollowShop(request: EcomFollowRequest.EcomFollowParam): Observable<CoreResponse> {
        // Follows a shop, with the request as JSON.
        val observable = Rx2AndroidNetworking.post("https://api.shop.example/ecom/user/follow_shop")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
        return observable
    }

    override fun performServerGetOrderDetail(orderId: String): Observable<EcomOrderDetailResponse> {
        // Order detail by id.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/user/order/{order_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("order_id", orderId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomOrderDetailResponse::class.java)
        return observable
    }

    override fun performServerGetListExploreProduct(): Observable<ExploreShoppingResponse> {
        // Products shown on the explore page.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/explore/products")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreShoppingResponse::class.java)
        return observable
    }

    override fun performServerGetFilterProperty(): Observable<EcomShoppingFilterResponse> {
        // Product filter options.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/filter_properties")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomShoppingFilterResponse::class.java)
        return observable
    }

    override fun performServerPostFilterProperty(request: EcomFilterRequest.FilterParam): Observable<EcomListProductResponse> {
        // Filters products, with the filter as the JSON body.
        val observable = Rx2AndroidNetworking.post("https://api.shop.example/ecom/product/filters")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomListProductResponse::class.java)
        return observable
    }

    override fun performServerGetEcomKeyword(): Observable<CoreResponse> {
        // Shop keywords.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/keywords")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
        return observable
    }

    override fun performServerGetHomeSearchingSuggestionShopping(
        request: SearchingHomeRequest.SearchingHomeParam
    ): Observable<EcomSearchResponse> {
        // Shop search, with keyword and page in the query.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/search")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("search", request.keyword)
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomSearchResponse::class.java)
        return observable
    }

    override fun performServerPostXmppConversation(param: CreateXmppRoom): Observable<XmppConversationDetailResponse> {
        // Creates an XMPP room from the param JSON.
        val observable = Rx2AndroidNetworking.post("https://api.shop.example/xmpp/conversation")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(XmppConversationDetailResponse::class.java)
        return observable
    }

    override fun performServerGetXmppConversations(request: XmppRoomRequest): Observable<XmppConversationResponse> {
        // search, include_hidden and page are always added. The builder is kept in a variable so
        // type can be added afterwards.
        val requestBuilder = Rx2AndroidNetworking.get("https://api.shop.example/xmpp/conversations")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("search", request.search)
            .addQueryParameter("include_hidden", request.include_hidden.toString())
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)

        // type is added only when it is not null, so leaving type null leaves the filter out of
        // the query.
        request.type?.let {
            requestBuilder.addQueryParameter("type", it.toString())
        }

        // Builds the request once any optional type has been added.
        val observable = requestBuilder
            .build()
            .getObjectObservable(XmppConversationResponse::class.java)
        return observable
    }

    override fun performServerGetXmppConversationDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse> {
        // Room detail; the room id fills {group_id}.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/xmpp/conversation/{group_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("group_id", request.id)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(XmppConversationDetailResponse::class.java)
        return observable
    }

    override fun performServerPutXmppConversationDetail(request: XmppRoomEdit): Observable<CoreResponse> {
        // Edits a room: the id fills the path and the edit request is the JSON body.
        val observable = Rx2AndroidNetworking.put("https://api.shop.example/xmpp/conversation/{group_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("group_id", request.id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
        return observable
    }

    override fun performServerDeleteXmppConversationDetail(id: String): Observable<CoreResponse> {
        // Deletes a room by id.
        val observable = Rx2AndroidNetworking.delete("https://api.shop.example/xmpp/conversation/{group_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("group_id", id)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
        return observable
    }

    override fun performServerCheckXmppConversationDetail(id: String): Observable<XmppConversationDetailResponse> {
        // Checks a room by id.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/xmpp/conversation/check/{group_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("group_id", id)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(XmppConversationDetailResponse::class.java)
        return observable
    }

    override fun performServerGetXmppCredentials(): Observable<XmppCredentialsResponse> {
        // XMPP login credentials for the current user.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/xmpp/credentials")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(XmppCredentialsResponse::class.java)
        return observable
    }

    /**
     * Companion members let other classes build the same header maps without an instance of this
     * helper.
     */
    companion object {

        /**
         * chuẩn bị các headers để chuẩn bị cho các request api
         */
        fun getBaseHeader() : Map<String,String> {
            // Every call reads AppConstants anew, so request_time is the current milliseconds and
            // the ids and tokens are whatever is stored at that moment. lat and lon come from
            // DEFAULT_LOCATION, not from a live position.
            return mapOf(

                    Pair("accessKey", AppConstants.getCurrentAccessKey()),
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
            // Partner-app counterpart of getBaseHeader: it uses the partner access key, device id
            // and access token, and a different device_type value.
            return mapOf(

                    Pair("accessKey", AppConstants.getCurrentAccessKeySPartner()),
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

    override fun performServerGetConversationLastMessage(page: Int): Observable<XmppConversationLastMessageResponse> {
        // Last message of each conversation; page is turned into text with a string template.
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
        // A DELETE that also carries a JSON body: both ids fill the path and the whole request is
        // serialized.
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
        // Group room detail; the room id fills {muc_room_uuid}.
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
        // Room members: page goes in the query and the room id in the path.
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
        // Removes a user from a room; both nullable ids fill the path.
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
        // Adds members: the room id fills the path and the request is the JSON body.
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
        // Leaves a room with a POST that sends no body.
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
        // Edits a message: both ids fill the path and the request is the body. No setExecutor call
        // is made, so neither shared pool is attached to this request.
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
        // Marks a message as read with a POST that sends no body.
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
        // Marks a message as received with a POST that sends no body.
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
        // Adds a reaction: both ids fill the path and the request is sent as JSON.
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
        // Removes a reaction, with the same shape as adding one.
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
        // Rejects a conversation with a user; userId fills the path.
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
        // request may be null. Gson().toJson(null) gives the text null, which JSONObject cannot
        // parse, so a null request throws JSONException while the body is being built.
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
        // Unpins a message, with the same path and body handling as the pin call, including the
        // null request case.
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
        // Pinned messages of a room; the conversation id fills the path.
        return Rx2AndroidNetworking.get("https://api.chat.example/xmpp/conversation/{conversation_id}/messages/pinned")
                .addHeaders(getBaseHeader())
                .addHeaders(getTokenHeader())
                .addPathParameter("conversation_id", conversationId)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectObservable(XmppListPinMessageResponse::class.java)
    }

    override fun performServerXmppQuickReply(request: QuickReplyRequest): Observable<CoreResponse> {
        // Quick reply: the conversation id fills the path and the request is the JSON body.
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
        // Quick acceptance, built the same way as a quick reply but on send_acceptance.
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
