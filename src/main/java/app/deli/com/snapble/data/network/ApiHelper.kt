/*
 * Declares the app's contract for server calls: each method takes plain ids, paging numbers, files
 * or nested request-parameter objects and returns an RxJava Observable typed to one response
 * model, so callers compose and subscribe to it rather than receive a value. Many request types
 * are shared by several methods, so it is often the method name, not the argument, that chooses
 * the call, and a shared type can still lead to different response models. Some names are
 * overloaded, and resolution follows the static type or number of arguments. The interface holds
 * no state, and nothing in it fixes an order of calls.
 */
package app.deli.com.snapble.data.network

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

import io.reactivex.Observable

import java.io.File

import org.json.JSONException

interface ApiHelper {

    /**
     * Has the same signature as performServerGetDetailMyPromotion and
     * performServerGetDetailPromotion: one promotionId string in, PromotionResponse out. The
     * compiler cannot catch a call to the wrong one of the three, so the name is the only guard.
     */
    fun performServerBuyPromotion(promotionId: String): Observable<PromotionResponse>

    /**
     * CoreResponse is the shared result model for many write calls here, so a caller checks its
     * fields rather than relying on a call-specific type.
     */
    fun performServerChangePassword(request: ChangePasswordRequest.ChangePasswordParam): Observable<CoreResponse>

    /**
     * Takes a bare id. performServerGetXmppConversationDetail and
     * performServerGetConversationMucDetail take an XmppRoomRequest, and
     * performServerPostXmppConversation takes a CreateXmppRoom, yet all four emit
     * XmppConversationDetailResponse, so one handler can serve them.
     */
    fun performServerCheckXmppConversationDetail(id: String): Observable<XmppConversationDetailResponse>

    @Throws(JSONException::class)
    fun performServerCreateAudioPost(eventId: String, request: CreatePostAudioRequest.CreatePostAudioParam): Observable<CoreResponse>

    /**
     * Uses CreatePostParam, the same type that performServerCreateNoneMediaPost and
     * performServerEditImagePost take. The leading String is an eventId here but a postId in the
     * edit variant, and the compiler cannot tell the two apart.
     */
    @Throws(JSONException::class)
    fun performServerCreateImagePost(eventId: String, request: CreatePostRequest.CreatePostParam): Observable<CoreResponse>

    /**
     * Takes the same CreateNewMessageParam as performServerCreateMessageForSharing but emits
     * ChatResponse instead of CoreResponse. The method picked decides which model the subscriber
     * must parse.
     */
    fun performServerCreateMessage(request: ChatRequest.CreateNewMessageParam): Observable<ChatResponse>

    /**
     * The sharing variant emits the generic CoreResponse, so it gives no ChatResponse payload even
     * though the argument type matches performServerCreateMessage.
     */
    fun performServerCreateMessageForSharing(request: ChatRequest.CreateNewMessageParam): Observable<CoreResponse>

    /**
     * Like the image, audio and video variants, the eventId fills {event_id}.
     */
    @Throws(JSONException::class)
    fun performServerCreateNoneMediaPost(eventId: String, request: CreatePostRequest.CreatePostParam): Observable<CoreResponse>

    /**
     * CreatePostVideoParam is also the argument of performServerEditVideoPost. The video file goes
     * in through performServerUploadVideoPost, which takes a File and emits UploadResponse; this
     * signature takes no file.
     */
    @Throws(JSONException::class)
    fun performServerCreateVideoPost(eventId: String, request: CreatePostVideoRequest.CreatePostVideoParam): Observable<CoreResponse>

    /**
     * The same kind of plain addressId string is taken by performServerPutAddressUser and
     * performServerPutSetDefaultAddress.
     */
    fun performServerDeleteAddressUser(addressId: String): Observable<CoreResponse>

    /**
     * Takes a raw albumId. Editing goes through performServerEditAlbum with an AddAlbumRequest,
     * the same type that performServerPostCurrentUserAddAlbum takes.
     */
    fun performServerDeleteAlbum(albumId: String): Observable<CoreResponse>

    /**
     * DeleteCommentParam is shared with the challenge, deal and event delete variants, and all
     * four emit DeleteCommentResponse, so only the method name tells them apart.
     */
    fun performServerDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse>

    /**
     * A conversation is deleted here through a SingleChatRequest.DeleteConversation object, while
     * performServerDeleteXmppConversationDetail takes a bare id string.
     */
    fun performServerDeleteConversation(request: SingleChatRequest.DeleteConversation): Observable<CoreResponse>

    /**
     * Emits FavoriteLocationResponse, the same model as the list and add calls for favorite
     * locations, so one parser covers read and write results.
     */
    fun performServerDeleteFavoriteLocation(param: ModifiedFavoriteRequest.ModifiedFavoriteParam): Observable<FavoriteLocationResponse>

    /**
     * This group call takes GroupSettingRequest.ModifiedGroupSetting and emits CoreResponse.
     * performServerPostDeleteGroup takes GroupRequest.BehaviorGroupParam and emits GroupResponse
     * instead; the two request families do not mix.
     */
    fun performServerDeleteGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse>

    /**
     * The create, edit, delete and mark-as-read calls for ChatRequest messages all emit
     * ChatResponse. Each takes its own nested param type, so a wrong argument fails to compile.
     */
    fun performServerDeleteMessage(request: ChatRequest.DeleteMessageParam): Observable<ChatResponse>

    /**
     * The id here is named uuid, while performServerPutDeleteMedia takes a mediaId; both are plain
     * Strings.
     */
    fun performServerDeleteMyMedia(uuid: String): Observable<CoreResponse>

    fun performServerDeleteNotifications(request: NotificationsRequest.NotificationsParam): Observable<CoreResponse>

    fun performServerDeletePartnerRating(request: PartnerRequest.PartnerParam): Observable<CoreResponse>

    fun performServerDeletePost(postId: String): Observable<CoreResponse>

    /**
     * Takes the same EcomProductParam as the two quantity calls and performServerPutProductInCart
     * but emits EcomAddProductResponse, the model performServerPostProductToCart also emits; the
     * others emit CoreResponse.
     */
    fun performServerDeleteProductInCart(request: EcomRequest.EcomProductParam): Observable<EcomAddProductResponse>

    fun performServerDeleteXmppConversationDetail(id: String): Observable<CoreResponse>

    /**
     * XmppMessageRequest is the argument of six methods: delete, edit, add and remove react, mark
     * read and mark receive. All six emit CoreResponse, so the method name picks the action.
     */
    fun performServerDeleteXmppMessage(request: XmppMessageRequest): Observable<CoreResponse>

    fun performServerEditAlbum(param: AddAlbumRequest): Observable<CoreResponse>

    /**
     * The leading String is a postId. performServerCreateImagePost takes the same param type with
     * an eventId first, so swapped strings compile without warning.
     */
    @Throws(JSONException::class)
    fun performServerEditImagePost(postId: String, request: CreatePostRequest.CreatePostParam): Observable<CoreResponse>

    fun performServerEditMessage(request: ChatRequest.EditMessageParam): Observable<ChatResponse>

    @Throws(JSONException::class)
    fun performServerEditVideoPost(postId: String, request: CreatePostVideoRequest.CreatePostVideoParam): Observable<CoreResponse>

    fun performServerEditXmppMessage(request: XmppMessageRequest): Observable<CoreResponse>

    /**
     * The id comes before the Int flag here, but performServerFollowUser puts the flag first.
     * Positional calls that copy one into the other still compile, because the types differ and
     * would be rejected only if both were swapped.
     */
    fun performServerFollowPartner(partnerId: String, follow: Int): Observable<CoreResponse>

    /**
     * The flag comes first and otherId second; the order is the reverse of
     * performServerFollowPartner.
     */
    fun performServerFollowUser(follow: Int, otherId: String): Observable<FollowResponse>

    /**
     * Takes only a phone string. performServerVerifyCodeForgotPwd and performServerResetPassword
     * take the same phone plus a code, so a caller must keep those values between calls.
     */
    fun performServerForgotPassword(phone: String): Observable<CoreResponse>

    /**
     * Emits MyMediaImageResponse, as performServerGetOtherUserMedia does with
     * GetListOtherMediaParam, so both screens can share one parser.
     */
    fun performServerGetAddMedia(request: UploadMediaRequest.GetListMediaParam): Observable<MyMediaImageResponse>

    /**
     * ExploreNearbyParam is shared by five map and nearby methods, and all of them emit
     * ExploreNearbyResponse.
     */
    fun performServerGetAllListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse>

    /**
     * ExploreFilterParam serves many explore lists. This one and
     * performServerGetListPartnerFollowing emit PartnerExploreResponse; the others emit event,
     * challenge or promotion models.
     */
    fun performServerGetAllListPartner(param: ExploreFilterRequest.ExploreFilterParam): Observable<PartnerExploreResponse>

    /**
     * The paging argument is named index here, unlike the page used elsewhere. userId is nullable,
     * so a Kotlin caller can pass an unset id without a null check.
     */
    fun performServerGetAllMessagesOfUser(userId: String?, index: Int): Observable<ChatResponse>

    /**
     * performServerGetHotEvent and performServerGetNormalEvent have the same signature, categoryId
     * plus IndexingParam to EventResponse, so the three are told apart only by name.
     */
    fun performServerGetAllNormalEvent(categoryId: String, request: IndexingRequest.IndexingParam): Observable<EventResponse>

    /**
     * performServerGetReactPost adds a reactId after the postId and emits the same
     * ReactPostDataResponse.
     */
    fun performServerGetAllReactPost(postId: String): Observable<ReactPostDataResponse>

    /**
     * BookmarkParam is shared with performServerPostBookmarkChallenge and
     * performServerPostBookmarkPromotion, and all three emit CoreResponse.
     */
    fun performServerGetBookmarkEvents(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse>

    /**
     * Emits CategoryFilterResponse, whereas performServerGetListCategoryPartner, with a similar
     * name and no arguments, emits EventResponse. The two are not interchangeable.
     */
    fun performServerGetCategoryListPartner(): Observable<CategoryFilterResponse>

    /**
     * The three ContactRequest read calls each take their own nested type and emit GroupResponse,
     * FindFriendResponse or MemberResponse.
     */
    fun performServerGetChatDetailMember(request: ContactRequest.GetChatDetailMember): Observable<GroupResponse>

    fun performServerGetChatFindingFriend(request: ContactRequest.GetChatFindingFriend): Observable<FindFriendResponse>

    /**
     * ChallengeRequest.PassChallenges is the argument of four step calls: claim reward, complete
     * all, pass and reset. All four emit ChallengeResponse.
     */
    fun performServerGetClaimRewardStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse>

    fun performServerGetCompleteAllStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse>

    fun performServerGetContactInfo(request: ContactRequest.GetInfoMemberRequest): Observable<MemberResponse>

    /**
     * Paging is a single Int. No conversation or user id is passed.
     */
    fun performServerGetConversationLastMessage(page: Int): Observable<XmppConversationLastMessageResponse>

    /**
     * XmppRoomRequest also drives performServerGetConversationMucDetail,
     * performServerGetXmppConversationDetail and performServerGetXmppConversations, each with its
     * own response model.
     */
    fun performServerGetConversationMembers(request: XmppRoomRequest): Observable<XmppConversationMemberResponse>

    fun performServerGetConversationMucDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse>

    /**
     * Takes a page number, while performServerGetCurrentUserAlbumMin takes a
     * MyProfileRequestParam. Both emit MyProAlbumResp.
     */
    fun performServerGetCurrentUserAlbum(page: Int): Observable<MyProAlbumResp>

    fun performServerGetCurrentUserAlbumMin(param: MyProfileRequestParam): Observable<MyProAlbumResp>

    /**
     * lat and lng are both Double, so passing them in the wrong order compiles silently. Latitude
     * comes first, then longitude, then the Int page.
     */
    fun performServerGetCurrentUserChallenges(lat: Double, lng: Double, page: Int): Observable<MyProChallengesResp>

    fun performServerGetCurrentUserDeals(params: MyProfileRequestParam): Observable<MyProDealsResp>

    fun performServerGetCurrentUserEvents(lat: Double, lng: Double, page: Int): Observable<MyProEventResp>

    /**
     * SearchPostParam is shared with the current user's posts, four follower and following lists
     * that emit EventResponse, and performServerGetUserPosts, which emits OthProPostsResp.
     */
    fun performServerGetCurrentUserFollowingPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp>

    fun performServerGetCurrentUserPartners(page: Int): Observable<MyProPartnersResp>

    fun performServerGetCurrentUserPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp>

    /**
     * ActionChallenges is also the argument of performServerGetQrCodeReward and
     * performServerPostAcceptChallenges, and all three emit ChallengeResponse.
     */
    fun performServerGetDetailChallenges(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse>

    /**
     * DealRequest serves this call, the deal event suggestion and deal location calls, and
     * performServerGetUseMyPromotionCode, each with a different response model.
     */
    fun performServerGetDetailDeal(deal: DealRequest): Observable<DealResponse>

    fun performServerGetDetailDealEventSuggestion(deal: DealRequest): Observable<DealSuggestionResponse>

    fun performServerGetDetailDealLocation(deal: DealRequest): Observable<DealLocationResponse>

    /**
     * uuid is the leading string, and the location comes in a ListMapEventRequest.LocationMap.
     */
    fun performServerGetDetailEvent(uuid: String, request: ListMapEventRequest.LocationMap): Observable<EventResponse>

    fun performServerGetDetailMessage(request: ChatRequest.GetAllMessageParam): Observable<ChatResponse>

    /**
     * The four DetailMini calls each pair their own share param type with their own response
     * model, so a mismatched argument fails to compile.
     */
    fun performServerGetDetailMiniChallenge(request: ShareChallengeRequest.DetailMiniChallengeParam): Observable<DetailMiniChallengeResponse>

    fun performServerGetDetailMiniEvent(request: ShareEventRequest.DetailMiniEventParam): Observable<DetailMiniEventResponse>

    fun performServerGetDetailMiniPartner(request: SharePartnerRequest.DetailMiniPartnerParam): Observable<DetailMiniPartnerResponse>

    fun performServerGetDetailMiniPromotion(request: SharePromotionRequest.DetailMiniPromotionParam): Observable<DetailMiniPromotionResponse>

    fun performServerGetDetailMyPromotion(promotionId: String): Observable<PromotionResponse>

    /**
     * Emits EventResponse from a bare partnerId. performServerGetPartnerDetail takes PartnerParam
     * and emits PartnerDetailResponse.
     */
    fun performServerGetDetailPartner(partnerId: String): Observable<EventResponse>

    fun performServerGetDetailPromotion(promotionId: String): Observable<PromotionResponse>

    /**
     * Takes nothing and emits the generic CoreResponse, so any keyword data must be read from that
     * shared model.
     */
    fun performServerGetEcomKeyword(): Observable<CoreResponse>

    /**
     * Event blog detail is typed as PartnerBlogDetailResponse, the same model that
     * performServerGetPartnerBlogDetail emits.
     */
    fun performServerGetEventBlogDetail(request: EventRequest.EventParam): Observable<PartnerBlogDetailResponse>

    /**
     * This and performServerGetExploreListTrending share both the ExploreFilterParam argument and
     * the AllEventExploreResponse result.
     */
    fun performServerGetExploreAllListEvent(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse>

    /**
     * The explore banner, challenge, event, partner and promotion lists take no arguments. Each
     * has its own model, and none of them takes a page.
     */
    fun performServerGetExploreListBanner(): Observable<ExploreBannerResponse>

    fun performServerGetExploreListChallenge(): Observable<ExploreChallengeResponse>

    fun performServerGetExploreListEvent(): Observable<ExploreEventResponse>

    fun performServerGetExploreListNearby(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse>

    fun performServerGetExploreListNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse>

    fun performServerGetExploreListPartner(): Observable<ExplorePartnerResponse>

    fun performServerGetExploreListPartnerNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse>

    fun performServerGetExploreListPromotion(): Observable<ExplorePromotionResponse>

    fun performServerGetExploreListPromotionNearbyOnMap(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse>

    /**
     * Despite the generic name, this emits AllEventExploreResponse, like the event lists, not a
     * challenge or promotion model.
     */
    fun performServerGetExploreListTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse>

    fun performServerGetFeatureEvent(): Observable<EventResponse>

    fun performServerGetFetchingMetadataLink(request: FetchLinkRequest.FetchLinkParam): Observable<MetaDataLinkResponse>

    /**
     * The read side takes no argument and emits EcomShoppingFilterResponse.
     * performServerPostFilterProperty takes a FilterParam and emits EcomListProductResponse, the
     * same model as performServerGetListProducts.
     */
    fun performServerGetFilterProperty(): Observable<EcomShoppingFilterResponse>

    /**
     * SingleChatParam is shared by five chat-setting methods with four different response models,
     * so the method name fixes the type the subscriber gets.
     */
    fun performServerGetGroupChatSetting(request: SingleChatRequest.SingleChatParam): Observable<GroupDetailChatResponse>

    /**
     * BehaviorGroupParam is the argument of ten group methods. Most emit GroupResponse;
     * performServerGetMessagesGroup emits ListMessagesGroupResponse and
     * performServerPostSetSecretConversationGroup emits CoreResponse.
     */
    fun performServerGetGroupDetail(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    fun performServerGetGroupMembers(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    /**
     * userId is nullable and page is an Int.
     */
    fun performServerGetHistoriesEvents(userId: String?, page: Int): Observable<EventResponse>

    /**
     * SearchingHomeParam feeds nine search methods. This one emits SearchingSuggestionResponse,
     * the shopping variant emits EcomSearchResponse, and the other seven emit
     * TypeSearchingResponse.
     */
    fun performServerGetHomeSearchingSuggestion(param: SearchingHomeRequest.SearchingHomeParam): Observable<SearchingSuggestionResponse>

    fun performServerGetHomeSearchingSuggestionAll(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun performServerGetHomeSearchingSuggestionChallenge(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun performServerGetHomeSearchingSuggestionEvent(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun performServerGetHomeSearchingSuggestionPartner(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun performServerGetHomeSearchingSuggestionPeople(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun performServerGetHomeSearchingSuggestionPosts(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun performServerGetHomeSearchingSuggestionPromotion(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    /**
     * Unlike its siblings, the parameter here is named request and the result is
     * EcomSearchResponse.
     */
    fun performServerGetHomeSearchingSuggestionShopping(request: SearchingHomeRequest.SearchingHomeParam): Observable<EcomSearchResponse>

    fun performServerGetHotEvent(categoryId: String, request: IndexingRequest.IndexingParam): Observable<EventResponse>

    fun performServerGetLastestMessagesThread(request: ThreadRequest.GetLastestMessagesThreadParam): Observable<LastestMessageThreadResponse>

    /**
     * The version without arguments and performServerGetListActiveEventsWithPage both emit
     * EventResponse; paging exists only through AvailableEventParam.
     */
    fun performServerGetListActiveEvents(): Observable<EventResponse>

    fun performServerGetListActiveEventsWithPage(request: AvailableEventRequest.AvailableEventParam): Observable<EventResponse>

    fun performServerGetListAddressUser(): Observable<EcomAddressResponse>

    fun performServerGetListAllEvents(request: AllEventRequest.SearchAllEvent): Observable<EventResponse>

    fun performServerGetListBlock(): Observable<BlockListResponse>

    fun performServerGetListBookmarks(page: Int): Observable<EventResponse>

    /**
     * EcomParam serves five e-commerce reads: categories, products, sub-categories, product detail
     * and shopping page. Each emits a distinct model.
     */
    fun performServerGetListCategories(request: EcomRequest.EcomParam): Observable<EcomListCategoriesResponse>

    fun performServerGetListCategoryEvent(): Observable<EventResponse>

    fun performServerGetListCategoryPartner(): Observable<EventResponse>

    /**
     * The challenge all-list, calendar, loved and trending calls all take ExploreFilterParam and
     * emit ExploreChallengeResponse. In contrast, the promotion calendar takes page and time.
     */
    fun performServerGetListChallengeAllList(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse>

    fun performServerGetListChallengeCalendarList(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse>

    fun performServerGetListChallengeCategory(): Observable<CategoryFilterResponse>

    /**
     * Five comment-list methods share ListCommentParam and emit ListCommentResponse.
     */
    fun performServerGetListChallengeComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse>

    fun performServerGetListChallengeLoved(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse>

    /**
     * The challenge and deal reply lists emit ListCommentResponse, while the event, via-comment
     * and via-new-comment reply lists emit ListReplyResponse, even though all five take
     * ListReplyViaCommentParam.
     */
    fun performServerGetListChallengeReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListCommentResponse>

    fun performServerGetListChallengeTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse>

    /**
     * EcomCountryParam is shared by the country, city, district and ward lists, and all four emit
     * EcomCountryResponse.
     */
    fun performServerGetListCities(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse>

    fun performServerGetListComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse>

    fun performServerGetListCommonReact(): Observable<CommonReactDataResponse>

    fun performServerGetListCountries(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse>

    fun performServerGetListDealComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse>

    fun performServerGetListDealReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListCommentResponse>

    fun performServerGetListDistricts(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse>

    /**
     * GetOpeningChallenges is also the argument of the my-challenges and opening-challenges lists,
     * and all three emit ChallengeResponse.
     */
    fun performServerGetListEndChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse>

    fun performServerGetListEventBlogSuggestions(request: EventRequest.EventParam): Observable<EventBlogResponse>

    fun performServerGetListEventBlogs(request: EventRequest.EventParam): Observable<EventBlogResponse>

    /**
     * page is an Int and time a Long, so these two cannot be swapped by mistake, unlike the limit
     * and page pairs elsewhere.
     */
    fun performServerGetListEventCalendar(page: Int, time: Long): Observable<AllEventExploreResponse>

    fun performServerGetListEventCategory(): Observable<CategoryFilterResponse>

    fun performServerGetListEventComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse>

    fun performServerGetListEventContent(eventId: String): Observable<EventContentResponse>

    /**
     * Takes a single Long named second and no page. The promotion days calendar has the same
     * shape.
     */
    fun performServerGetListEventDaysCalendar(second: Long): Observable<AllEventDaysExploreResponse>

    fun performServerGetListEventDetail(request: EventRequest.EventParam): Observable<EventDetailResponse>

    fun performServerGetListEventGalleries(request: EventRequest.EventParam): Observable<EventGalleryResponse>

    fun performServerGetListEventJoined(request: EventRequest.EventParam): Observable<EventJoinedResponse>

    /**
     * An overload: a SearchEventRequest.ListEventLocation argument selects this version, which
     * emits ListLocationResponse. The next overload takes EventParam and emits
     * EventLocationResponse. The argument's static type decides which model arrives.
     */
    fun performServerGetListEventLocations(request: SearchEventRequest.ListEventLocation): Observable<ListLocationResponse>

    fun performServerGetListEventLocations(request: EventRequest.EventParam): Observable<EventLocationResponse>

    fun performServerGetListEventLoved(param: ExploreFilterRequest.ExploreFilterParam): Observable<AllEventExploreResponse>

    fun performServerGetListEventMap(request: ListMapEventRequest.ListMapEventParam): Observable<EventResponse>

    fun performServerGetListEventPosts(request: EventRequest.EventParam): Observable<EventPostsResponse>

    /**
     * params is nullable here, while the challenge rank and winner calls take a non-null params
     * string.
     */
    fun performServerGetListEventRanking(eventId: String, params: String?): Observable<EventRankingResponse>

    fun performServerGetListEventReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse>

    fun performServerGetListEventSuggestion(request: EventRequest.EventParam): Observable<EventSuggestionResponse>

    /**
     * EventSimple is the argument of four voting reads, each emitting a different model:
     * GoldenBallResultResponse here, then EventVotingResponse, EventVotingGroupResponse and
     * EventVoteResultResponse.
     */
    fun performServerGetListEventVotedResult(request: EventSimple): Observable<GoldenBallResultResponse>

    fun performServerGetListEventVoting(request: EventSimple): Observable<EventVotingResponse>

    fun performServerGetListEventVotingGroupItem(request: EventSimple): Observable<EventVotingGroupResponse>

    fun performServerGetListEventVotingResult(request: EventSimple): Observable<EventVoteResultResponse>

    fun performServerGetListExploreProduct(): Observable<ExploreShoppingResponse>

    fun performServerGetListFavoriteLocation(param: ModifiedFavoriteRequest.GetListFavoriteParam): Observable<FavoriteLocationResponse>

    fun performServerGetListFollowers(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse>

    fun performServerGetListFollowing(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse>

    /**
     * IndexHomeParam and IndexHomeResponse are shared with performServerGetNewsfeedAds, so the two
     * differ only by name.
     */
    fun performServerGetListHomeNew(request: IndexHomeRequest.IndexHomeParam): Observable<IndexHomeResponse>

    /**
     * FetchConversation drives the latest, partner and unread chat lists. Those three and
     * performServerGetMessageHistoryConversation all emit HomeChatResponse.
     */
    fun performServerGetListLastestChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse>

    /**
     * page comes before userId here, the reverse of performServerGetUserAlbum(userId, page). Since
     * one is Int and one String, a swap fails to compile.
     */
    fun performServerGetListMedia(page: Int, userId: String): Observable<EventResponse>

    fun performServerGetListMemberInGroup(request: GroupSettingRequest.GetListMemberInGroup): Observable<MembersResponse>

    fun performServerGetListMission(request: MissionRequest.MissionParam): Observable<MissionResponse>

    fun performServerGetListMyChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse>

    fun performServerGetListNewComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse>

    fun performServerGetListNewfeeds(page: Int): Observable<EventResponse>

    fun performServerGetListNotifications(page: Int): Observable<EventResponse>

    /**
     * ListNotificationsParam and MyProfileNotificationsResponse are shared with the YourPlanet
     * variant.
     */
    fun performServerGetListNotificationsUniverse(request: NotificationsRequest.ListNotificationsParam): Observable<MyProfileNotificationsResponse>

    fun performServerGetListNotificationsYourPlanet(request: NotificationsRequest.ListNotificationsParam): Observable<MyProfileNotificationsResponse>

    fun performServerGetListOpeningChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse>

    fun performServerGetListOtherFollowers(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse>

    fun performServerGetListOtherFollowings(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse>

    fun performServerGetListParentCategoryEvent(): Observable<ParentFilterResponse>

    fun performServerGetListParentCategoryPartner(): Observable<ParentFilterResponse>

    /**
     * limit and page are both Int, so a positional swap compiles silently. The same holds for the
     * follower request lists and performServerMyPromotion.
     */
    fun performServerGetListPartner(limit: Int, page: Int): Observable<EventResponse>

    fun performServerGetListPartnerByCategory(categoryId: String): Observable<EventResponse>

    fun performServerGetListPartnerChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse>

    fun performServerGetListPartnerFollowing(param: ExploreFilterRequest.ExploreFilterParam): Observable<PartnerExploreResponse>

    /**
     * The placeholder avatar and cover calls take the same GetPhotoParam and emit
     * RegisterNewResponse.
     */
    fun performServerGetListPlaceHolderAvatar(param: RegisterNewRequest.GetPhotoParam): Observable<RegisterNewResponse>

    fun performServerGetListPlaceHolderCover(param: RegisterNewRequest.GetPhotoParam): Observable<RegisterNewResponse>

    /**
     * eventId is nullable, unlike most event ids in this interface, which are non-null Strings.
     */
    fun performServerGetListPostByEventId(eventId: String?, request: ListPostByEventIdRequest.ListPostByEventIdParam): Observable<EventResponse>

    /**
     * An overload: this one takes only the param object, and the next adds a leading userId
     * string. Both emit EventResponse.
     */
    fun performServerGetListPostOfUser(request: ListPostOfUserRequest.ListPostOfUserParam): Observable<EventResponse>

    fun performServerGetListPostOfUser(userId: String, request: ListPostOfUserRequest.ListPostOfUserParam): Observable<EventResponse>

    fun performServerGetListPostShareDetail(request: ListSharingPostDetailRequest.ListSharingPostDetailParam): Observable<ListDetailPostResponse>

    fun performServerGetListProducts(request: EcomRequest.EcomParam): Observable<EcomListProductResponse>

    fun performServerGetListPromotionAllList(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse>

    fun performServerGetListPromotionByCategory(categoryId: String): Observable<EventResponse>

    /**
     * Takes page and time directly instead of ExploreFilterParam, unlike the other promotion lists
     * around it.
     */
    fun performServerGetListPromotionCalendarList(page: Int, time: Long): Observable<ExplorePromotionResponse>

    fun performServerGetListPromotionCategories(): Observable<EventResponse>

    fun performServerGetListPromotionCategory(): Observable<CategoryFilterResponse>

    fun performServerGetListPromotionDaysCalendar(second: Long): Observable<AllEventDaysExploreResponse>

    fun performServerGetListPromotionLoved(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse>

    fun performServerGetListPromotionTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse>

    fun performServerGetListRecentJoinedEvent(uuid: String): Observable<EventResponse>

    fun performServerGetListRelatedPost(postId: String, page: Int): Observable<RelatedPostResponse>

    fun performServerGetListReplyViaComment(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse>

    fun performServerGetListReplyViaNewComment(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse>

    /**
     * The reasons list takes nothing. Reporting and hiding a post both take DetailPostParam.
     */
    fun performServerGetListReportPostDetail(): Observable<ReportReasonResponse>

    fun performServerGetListRequestFollowers(limit: Int, page: Int): Observable<EventResponse>

    fun performServerGetListRequestFollowing(limit: Int, page: Int): Observable<EventResponse>

    /**
     * An overload by arity: no arguments gives ChatResponse, while page plus key gives
     * ListRoomResponse.
     */
    fun performServerGetListRoom(): Observable<ChatResponse>

    fun performServerGetListRoom(page: Int, key: String): Observable<ListRoomResponse>

    /**
     * SearchUserParam and SuggestUserResponse are shared by the news-feed and other-profile
     * searches.
     */
    fun performServerGetListSearchUserNewsFeed(request: SearchUserRequest.SearchUserParam): Observable<SuggestUserResponse>

    fun performServerGetListSearchUserOtherProfile(request: SearchUserRequest.SearchUserParam): Observable<SuggestUserResponse>

    /**
     * SharingConnectParam and SharingResponse are shared by the group and member sharing lists.
     */
    fun performServerGetListSharingGroup(request: SharingRequest.SharingConnectParam): Observable<SharingResponse>

    fun performServerGetListSharingMember(request: SharingRequest.SharingConnectParam): Observable<SharingResponse>

    fun performServerGetListSubCategories(request: EcomRequest.EcomParam): Observable<EcomListSubCategoriesResponse>

    fun performServerGetListSuggestionFriend(request: SearchFriendRequest.SearchSuggestionFriend): Observable<ListSuggestionFriendResponse>

    fun performServerGetListThread(request: ThreadRequest.GetListThreadParam): Observable<ListThreadResponse>

    fun performServerGetListUnreadChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse>

    /**
     * Three arguments of which two are Ints: uuid, then limit, then page. Swapping limit and page
     * compiles silently.
     */
    fun performServerGetListUserVotedEvent(uuid: String, limit: Int, page: Int): Observable<EventResponse>

    fun performServerGetListUsersVotedPost(postId: String, page: Int): Observable<ListUserVotedResponse>

    fun performServerGetListWards(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse>

    fun performServerGetMessageHistoryConversation(request: ChatConversationRequest.MessageHistoryConversation): Observable<HomeChatResponse>

    fun performServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam): Observable<ListMessagesGroupResponse>

    fun performServerGetMessagesThread(request: ThreadRequest.GetAllMessagesThreadParam): Observable<ThreadResponse>

    /**
     * The cart takes an Int named step and no cart id.
     */
    fun performServerGetMyCart(step: Int): Observable<EcomMyCartResponse>

    fun performServerGetMyOrder(page: Int): Observable<EcomMyOrderResponse>

    fun performServerGetNewsfeedAds(request: IndexHomeRequest.IndexHomeParam): Observable<IndexHomeResponse>

    fun performServerGetNormalEvent(categoryId: String, request: IndexingRequest.IndexingParam): Observable<EventResponse>

    /**
     * Takes no argument and returns the broad EventResponse model.
     */
    fun performServerGetNumbNotification(): Observable<EventResponse>

    fun performServerGetOrderDetail(orderId: String): Observable<EcomOrderDetailResponse>

    fun performServerGetOtherUserMedia(request: UploadMediaRequest.GetListOtherMediaParam): Observable<MyMediaImageResponse>

    /**
     * PartnerParam is shared by eleven partner methods, covering detail, blog, lists, rating and
     * rating deletion, with several different response models.
     */
    fun performServerGetPartnerBlogDetail(request: PartnerRequest.PartnerParam): Observable<PartnerBlogDetailResponse>

    fun performServerGetPartnerChatSetting(request: SingleChatRequest.SingleChatParam): Observable<CoreResponse>

    fun performServerGetPartnerDetail(request: PartnerRequest.PartnerParam): Observable<PartnerDetailResponse>

    fun performServerGetPartnerListBlog(request: PartnerRequest.PartnerParam): Observable<PartnerBlogResponse>

    fun performServerGetPartnerListBlogSuggestions(request: PartnerRequest.PartnerParam): Observable<PartnerBlogResponse>

    fun performServerGetPartnerListChallenge(request: PartnerRequest.PartnerParam): Observable<PartnerChallengeResponse>

    fun performServerGetPartnerListEvent(request: PartnerRequest.PartnerParam): Observable<PartnerEventResponse>

    fun performServerGetPartnerListLocation(request: PartnerRequest.PartnerParam): Observable<PartnerLocationResponse>

    fun performServerGetPartnerListPromotion(request: PartnerRequest.PartnerParam): Observable<PartnerPromotionResponse>

    fun performServerGetPartnerListRating(request: PartnerRequest.PartnerParam): Observable<PartnerRatingResponse>

    fun performServerGetPassStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse>

    /**
     * ThreadRequest.PinMessage is also the argument of performServerPostPinMessage, which emits
     * CoreResponse instead of PinMessageRes.
     */
    fun performServerGetPinMessage(request: ThreadRequest.PinMessage): Observable<PinMessageRes>

    /**
     * An overload: one postId string, or postId plus userId. Both emit EventResponse.
     * performServerGetPostDetailPersonal takes one postId but emits PostDetailDataResponse.
     */
    fun performServerGetPostDetail(postId: String): Observable<EventResponse>

    fun performServerGetPostDetail(postId: String, userId: String): Observable<EventResponse>

    fun performServerGetPostDetailPersonal(postId: String): Observable<PostDetailDataResponse>

    fun performServerGetProductDetail(request: EcomRequest.EcomParam): Observable<EcomProductDetailResponse>

    fun performServerGetPromotionCode(request: ProfileCodeRequest.ProfileCodeParam): Observable<MyPromoCodeResponse>

    fun performServerGetQrCodeReward(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse>

    /**
     * Three String arguments in a fixed order: challengeId, rankType, params.
     * performServerGetWinnerChallenge has the same shape, so a reordered call still compiles.
     */
    fun performServerGetRankChallenge(challengeId: String, rankType: String, params: String): Observable<ChallengeRankingResponse>

    fun performServerGetReactPost(postId: String, reactId: String): Observable<ReactPostDataResponse>

    fun performServerGetRecommendEvent(): Observable<EventResponse>

    fun performServerGetResetStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse>

    /**
     * The SPartner profile, subscribe and voucher calls form their own group. Login and logout for
     * it sit among the Post methods.
     */
    fun performServerGetSPartnerGetProfile(): Observable<SPartnerLoginResponse>

    /**
     * This and performServerGetSubscribeDeviceId both take nothing and emit SubcribeResponse.
     */
    fun performServerGetSPartnerSubscribeDeviceId(): Observable<SubcribeResponse>

    fun performServerGetSPartnerVoucherCode(request: ClientPartnerRequest.SPartnerGetVoucherCodeParam): Observable<SPartnerVoucherCodeResponse>

    fun performServerGetSearchMember(search: String): Observable<EventResponse>

    fun performServerGetSearchingAllConversation(param: ChatConversationRequest.SearchConversation): Observable<SearchAllConversationResponse>

    /**
     * page comes first, then the search string.
     */
    fun performServerGetSearchingPromotion(page: Int, search: String): Observable<EventResponse>

    fun performServerGetSearchingSuggestionPlaceLocation(param: SearchPlaceLocationRequest.SearchPlaceLocationParam): Observable<SearchPlaceLocationResponse>

    fun performServerGetShoppingPage(request: EcomRequest.EcomParam): Observable<EcomShoppingPageResponse>

    fun performServerGetSingleChatSetting(request: SingleChatRequest.SingleChatParam): Observable<SingleDetailChatResponse>

    fun performServerGetSubscribeDeviceId(): Observable<SubcribeResponse>

    fun performServerGetSuggestionVideos(request: SuggestionVideoRequest.SuggestionVideoParam): Observable<SuggestionVideoData>

    fun performServerGetTotalConversation(): Observable<HomeTotalResponse>

    fun performServerGetUseMyPromotionCode(request: DealRequest): Observable<MyPromoCodeResponse>

    /**
     * userId comes first, then page. performServerGetUserAlbumDetail follows the same order with
     * an albumId.
     */
    fun performServerGetUserAlbum(userId: String, page: Int): Observable<OthProAlbumResp>

    fun performServerGetUserAlbumDetail(albumId: String, page: Int): Observable<ResponseAlbumDetail>

    fun performServerGetUserAlbumDetailFilter(param: AlbumRequestParam): Observable<ResponseAlbumDetail>

    /**
     * userId, then lat and lng as Doubles, then page. The events variant has the same order, and a
     * lat/lng swap compiles silently.
     */
    fun performServerGetUserChallenges(userId: String, lat: Double, lng: Double, page: Int): Observable<OthProChallengesResp>

    /**
     * An overload by arity: no argument, or a uuid string. Both emit LoginResponse, the same model
     * as the login, register and profile-update calls.
     */
    fun performServerGetUserDetail(): Observable<LoginResponse>

    fun performServerGetUserDetail(uuid: String): Observable<LoginResponse>

    fun performServerGetUserEvents(userId: String, lat: Double, lng: Double, page: Int): Observable<OthProEventResp>

    fun performServerGetUserPartners(userId: String, page: Int): Observable<OthProPartnersResp>

    fun performServerGetUserPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<OthProPostsResp>

    fun performServerGetWinnerChallenge(challengeId: String, rankType: String, params: String): Observable<ChallengeRankingResponse>

    fun performServerGetXmppConversationDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse>

    fun performServerGetXmppConversations(request: XmppRoomRequest): Observable<XmppConversationResponse>

    /**
     * Takes nothing; the result is XmppCredentialsResponse.
     */
    fun performServerGetXmppCredentials(): Observable<XmppCredentialsResponse>

    fun performServerLogin(request: LoginRequest.ServerLoginRequest): Observable<LoginResponse>


    /**
     * email is the only parameter here with a default, and it is not last. A Kotlin caller that
     * omits it must name deviceToken and deviceId. Java callers see no defaults and must pass all
     * four.
     */
    fun performServerLoginFacebook(
        accessToken: String,
        email: String = "",
        deviceToken: String,
        deviceId: String
    ): Observable<LoginResponse>

    /**
     * This variant has no email parameter. Three strings come in the order code, deviceToken,
     * deviceId.
     */
    fun performServerLoginGoogle(
        code: String,
        deviceToken: String,
        deviceId: String
    ): Observable<LoginResponse>

    fun performServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam): Observable<ChatResponse>

    fun performServerMyPromotion(limit: Int, page: Int): Observable<MyPromotionResponse>

    fun performServerPostAcceptChallenges(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse>

    /**
     * Accept and reject follow-request both take RequestFollowParam. Cancel, remove-following and
     * unfollow take a nullable userId instead.
     */
    fun performServerPostAcceptRequestFollow(param: UserRequest.RequestFollowParam): Observable<CoreResponse>

    fun performServerPostAddMedia(request: UploadMediaRequest.UploadMediaParam): Observable<ImageResponse>

    /**
     * An overload by argument type: GroupRequest.ModifiedMemberGroupParam emits GroupResponse,
     * while GroupSettingRequest.AddMemberInGroup emits CoreResponse.
     */
    fun performServerPostAddMemberToGroup(request: GroupRequest.ModifiedMemberGroupParam): Observable<GroupResponse>

    fun performServerPostAddMemberToGroup(request: GroupSettingRequest.AddMemberInGroup): Observable<CoreResponse>

    fun performServerPostAddNewFavoriteLocation(param: ModifiedFavoriteRequest.AddNewFavoriteParam): Observable<FavoriteLocationResponse>

    fun performServerPostAddressUser(request: EcomRequest.EcomUserParam): Observable<CoreResponse>

    /**
     * BlockUserParam is shared with performServerPostUnBlockThisUser, so both directions build the
     * same argument type.
     */
    fun performServerPostBlockThisUser(param: ChatRequest.BlockUserParam): Observable<CoreResponse>

    fun performServerPostBookmarkChallenge(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse>

    fun performServerPostBookmarkPromotion(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse>

    fun performServerPostCTAEmptyExplore(param: ExploreCTAEmptyRequest.ExploreCTAEmptyParam): Observable<CoreResponse>

    fun performServerPostCancelRequestFollow(userId: String?): Observable<CoreResponse>

    fun performServerPostChallengeDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse>

    /**
     * CreateNewCommentParam is shared by four create-comment methods, and all of them emit
     * CreateCommentResponse.
     */
    fun performServerPostChallengeNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse>

    /**
     * cartId and note are both Strings, so their order matters and the compiler cannot check it.
     */
    fun performServerPostCheckout(cartId: String, note: String): Observable<EcomCheckOutResponse>

    fun performServerPostCreateNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse>

    /**
     * NewCreatePostParam is also the argument of performServerPutEditPost, and both emit
     * CoreResponse.
     */
    fun performServerPostCreatePost(request: NewCreatePostParam): Observable<CoreResponse>

    fun performServerPostCreateSingleConversation(request: ChatConversationRequest.CreateSingleConversation): Observable<CoreResponse>

    /**
     * Shares ModifiedGroupParam and the declared JSONException with performServerPutEditingGroup,
     * but emits CreateGroupResponse where editing emits GroupResponse.
     */
    @Throws(JSONException::class)
    fun performServerPostCreatingGroup(request: GroupRequest.ModifiedGroupParam): Observable<CreateGroupResponse>

    fun performServerPostCreatingThread(request: ThreadRequest.CreateNewThreadParam): Observable<ThreadResponse>

    fun performServerPostCurrentUserAddAlbum(param: AddAlbumRequest): Observable<MyProAlbumAddResp>

    fun performServerPostCurrentUserAddListMedia(param: AddListMediaRequest): Observable<MyProAddListMediaResp>

    fun performServerPostCurrentUserAddMedia(param: AddMediaRequest): Observable<MyProMediaAddResp>

    fun performServerPostDealDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse>

    fun performServerPostDealNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse>

    fun performServerPostDeleteGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    fun performServerPostEventDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse>

    fun performServerPostEventNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse>

    fun performServerPostEventVoteItem(request: EventVote): Observable<CoreResponse>

    fun performServerPostFilterProperty(request: EcomFilterRequest.FilterParam): Observable<EcomListProductResponse>

    fun performServerPostFollowShop(request: EcomFollowRequest.EcomFollowParam): Observable<CoreResponse>

    /**
     * ModifiedConversation is shared by six methods: hide, mute and pin and their reverses. All
     * emit CoreResponse.
     */
    fun performServerPostHideConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    @Throws(JSONException::class)
    fun performServerPostHideGroup(request: GroupRequest.HideGroupRequest): Observable<CoreResponse>

    /**
     * An overload: BehaviorGroupParam emits GroupResponse, while
     * GroupSettingRequest.ModifiedGroupSetting emits CoreResponse.
     */
    fun performServerPostLeaveGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    fun performServerPostLeaveGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse>

    fun performServerPostLikeProduct(request: EcomRequest.LikeProductParam): Observable<CoreResponse>

    fun performServerPostLogout(): Observable<CoreResponse>

    fun performServerPostMuteConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    fun performServerPostMuteGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    fun performServerPostPartnerRating(request: PartnerRequest.PartnerParam): Observable<PostRatingResponse>

    fun performServerPostPinConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    fun performServerPostPinGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    fun performServerPostPinMessage(request: ThreadRequest.PinMessage): Observable<CoreResponse>

    /**
     * Adding to the cart takes a ListProductParam, not the EcomProductParam that the other cart
     * calls use.
     */
    fun performServerPostProductToCart(request: EcomRequest.ListProductParam): Observable<EcomAddProductResponse>

    fun performServerPostQuantityProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse>

    fun performServerPostReactForPost(param: PostReactRequest.PostReactRequestParam): Observable<CoreResponse>

    /**
     * The register avatar and cover updates take their own params and emit CoreResponse. The
     * select-avatar and select-cover calls take RequestSelectImage and declare JSONException.
     */
    fun performServerPostRegisterUpdateAvatar(param: RegisterNewRequest.UpdateAvatarParam): Observable<CoreResponse>

    fun performServerPostRegisterUpdateCover(param: RegisterNewRequest.UpdateCoverParam): Observable<CoreResponse>

    fun performServerPostRejectRequestFollow(param: UserRequest.RequestFollowParam): Observable<CoreResponse>

    fun performServerPostRemoveFollowing(userId: String?): Observable<CoreResponse>

    /**
     * Two remove-member calls exist: GroupRequest.RemoveMemberGroupParam emits GroupResponse, and
     * performServerPostRemoveMemberInGroup with GroupSettingRequest emits CoreResponse.
     */
    fun performServerPostRemoveMemberGroup(request: GroupRequest.RemoveMemberGroupParam): Observable<GroupResponse>

    fun performServerPostRemoveMemberInGroup(request: GroupSettingRequest.RemoveMemberInGroup): Observable<CoreResponse>

    fun performServerPostReportPostDetail(request: DetailPostRequest.DetailPostParam): Observable<CoreResponse>

    fun performServerPostSPartnerLogin(request: ClientPartnerRequest.SPartnerLoginParam): Observable<SPartnerLoginResponse>

    fun performServerPostSPartnerLogout(): Observable<CoreResponse>

    fun performServerPostSPartnerRedeemCode(request: ClientPartnerRequest.SPartnerPostRedeemCodeParam): Observable<SPartnerRedeemVoucherResponse>

    @Throws(JSONException::class)
    fun performServerPostSelectAvatar(request: UserRequest.RequestSelectImage): Observable<CoreResponse>

    @Throws(JSONException::class)
    fun performServerPostSelectCover(request: UserRequest.RequestSelectImage): Observable<CoreResponse>

    fun performServerPostSetSecretConversationGroup(request: GroupRequest.BehaviorGroupParam): Observable<CoreResponse>

    fun performServerPostSubQuantityProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse>

    fun performServerPostUnBlockThisUser(param: ChatRequest.BlockUserParam): Observable<CoreResponse>

    fun performServerPostUnFollow(userId: String?): Observable<CoreResponse>

    fun performServerPostUnHideConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    fun performServerPostUnMuteConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    fun performServerPostUnMuteGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    fun performServerPostUnPinConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    fun performServerPostUnPinGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    /**
     * Emits ShareLinkResponse, the only use of that model in this interface.
     */
    fun performServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam): Observable<ShareLinkResponse>

    fun performServerPostUpdateSetting(request: UpdateSettingRequest.UpdateSettingParam): Observable<CoreResponse>

    /**
     * conversationId is nullable here and in the leave, remove-member and pin-message XMPP calls.
     */
    fun performServerPostXmppAddMembers(conversationId: String?, request: XmppAddMemberRequest): Observable<CoreResponse>

    fun performServerPostXmppConversation(param: CreateXmppRoom): Observable<XmppConversationDetailResponse>

    fun performServerPostXmppLeave(conversationId: String?): Observable<CoreResponse>

    fun performServerPostXmppRemoveMember(conversationId: String?, userId: String?): Observable<CoreResponse>

    fun performServerPutAddressUser(addressId: String, request: EcomRequest.EcomUserParam): Observable<CoreResponse>

    fun performServerPutAutoJoinGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse>

    /**
     * ModifiedNewCommentParam is shared by four edit-comment methods, and all of them emit
     * EditCommentResponse.
     */
    fun performServerPutChallengeEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse>

    fun performServerPutChangeGroupAvatar(request: SingleChatRequest.SingleChatParam): Observable<DetailGroupNameResponse>

    fun performServerPutChangeGroupName(request: SingleChatRequest.SingleChatParam): Observable<DetailGroupNameResponse>

    fun performServerPutChangeShareableGroup(request: GroupSettingRequest.ModifiedShareableGroupSetting): Observable<CoreResponse>

    fun performServerPutDealEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse>

    fun performServerPutDeleteMedia(mediaId: String): Observable<CoreResponse>

    fun performServerPutEditContact(request: GroupRequest.EditContactRequest): Observable<CoreResponse>

    fun performServerPutEditOldComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse>

    fun performServerPutEditPost(request: NewCreatePostParam): Observable<CoreResponse>

    @Throws(JSONException::class)
    fun performServerPutEditingGroup(request: GroupRequest.ModifiedGroupParam): Observable<GroupResponse>

    fun performServerPutEventEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse>

    fun performServerPutHidePostDetail(request: DetailPostRequest.DetailPostParam): Observable<CoreResponse>

    /**
     * The inviting-contact and saving-phone-contact calls declare JSONException. The attachment
     * invite takes a different param type and does not.
     */
    @Throws(JSONException::class)
    fun performServerPutInvitingContact(request: ContactRequest.InvitePhoneRequest): Observable<CoreResponse>

    fun performServerPutInvitingContactAttachment(request: ContactRequest.InviteContactChatRequest): Observable<CoreResponse>

    fun performServerPutModifiedPost(request: CreatePostRequest.ModifiedPostParam): Observable<CoreResponse>

    fun performServerPutModifiedThreadName(request: ThreadRequest.ModifiedThreadName): Observable<ThreadResponse>

    @Throws(JSONException::class)
    fun performServerPutProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse>

    fun performServerPutReactMessage(request: MessageRequest.ReactMessageParam): Observable<CoreResponse>

    /**
     * The read-all call takes no argument. The single read call takes NotificationParam from a
     * different package than NotificationsRequest.
     */
    fun performServerPutReadAllNotification(): Observable<CoreResponse>

    fun performServerPutReadOneNotification(request: NotificationRequest.NotificationParam): Observable<CoreResponse>

    @Throws(JSONException::class)
    fun performServerPutSavingPhoneContact(request: ContactRequest.SavePhoneContactRequest): Observable<CoreResponse>

    fun performServerPutSetDefaultAddress(addressId: String): Observable<CoreResponse>

    fun performServerPutUpdateMyPhone(param: AccountSettingRequest.UpdatePhoneParam): Observable<CoreResponse>

    fun performServerPutUserActivity(request: UserRequest.RequestUserActivity): Observable<CoreResponse>

    /**
     * Takes no argument, so any language value has to come from the implementation's own state.
     */
    fun performServerPutUserLanguage(): Observable<CoreResponse>

    fun performServerPutXmppConversationDetail(request: XmppRoomEdit): Observable<CoreResponse>

    fun performServerRegister(request: RegisterRequest.ServerRegisterParam): Observable<LoginResponse>

    /**
     * Four Strings in a row, so positional calls must keep the order phone, code, newPassword,
     * confirmPassword. Naming the arguments avoids a silent swap.
     */
    fun performServerResetPassword(
        phone: String,
        code: String,
        newPassword: String,
        confirmPassword: String
    ): Observable<CoreResponse>

    /**
     * SearchEventParam and EventResponse are shared with performServerSearchEventsByKeyword.
     */
    fun performServerSearchEvents(request: SearchEventRequest.SearchEventParam): Observable<EventResponse>

    fun performServerSearchEventsByKeyword(request: SearchEventRequest.SearchEventParam): Observable<EventResponse>

    fun performServerSearchPartnerByKeyword(keyword: String, categoryId: String): Observable<EventResponse>

    fun performServerSendCodeToPhone(phone: String): Observable<CoreResponse>

    /**
     * The five sharing methods each take String type and on first, then a per-kind
     * RequestSendSharing param. A wrong param kind fails to compile, but swapped strings do not.
     */
    fun performServerSendSharing(type: String, on: String, param: UserRequest.RequestSendSharing): Observable<CoreResponse>

    fun performServerSendSharingChallenge(type: String, on: String, param: UserRequest.RequestSendSharingChallenge): Observable<CoreResponse>

    fun performServerSendSharingEvent(type: String, on: String, param: UserRequest.RequestSendSharingEvent): Observable<CoreResponse>

    fun performServerSendSharingPartner(type: String, on: String, request: UserRequest.RequestSendSharingPartner): Observable<CoreResponse>

    fun performServerSendSharingPromotion(type: String, on: String, param: UserRequest.RequestSendSharingPromotion): Observable<CoreResponse>

    fun performServerUpdatNotiPost(param: PostNotiParam): Observable<CoreResponse>

    /**
     * deviceToken comes before deviceId, the same order as the trailing parameters of the Facebook
     * and Google login calls.
     */
    fun performServerUpdateFirebase(deviceToken: String, deviceId: String): Observable<DeviceResponse>

    fun performServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse>

    /**
     * avatar is nullable with a default of null, and it comes first. A Kotlin caller that omits it
     * must name the request argument. Its type matches what the image upload calls emit.
     */
    fun performServerUpdateUserDetail(
        avatar: UploadImageResponse? = null,
        request: UpdateProfileRequest.UpdateProfileParam
    ): Observable<LoginResponse>

    fun performServerUpdateUserDetailNoneAvatar(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse>

    /**
     * The chat audio and photo uploads take a File and emit separate models.
     */
    fun performServerUploadChatAttachmentAudio(file: File): Observable<UploadImageChatAttachmentAudioResponse>

    fun performServerUploadChatAttachmentPhoto(file: File): Observable<UploadImageChatAttachmentPhotoResponse>

    /**
     * The File comes first, then a param object. The avatar, cover and post image uploads all emit
     * UploadImageResponse.
     */
    fun performServerUploadImageAvatar(
        file: File,
        request: UploadImageAvatarRequest.UploadImageAvatarParam
    ): Observable<UploadImageResponse>

    fun performServerUploadImageCover(
        file: File,
        request: UploadImageCoverRequest.UploadImageCoverParam
    ): Observable<UploadImageResponse>

    fun performServerUploadImagePost(
        file: File,
        request: UploadImagePostRequest.UploadImagePostParam
    ): Observable<UploadImageResponse>

    /**
     * UploadMediaParam is shared with performServerPostAddMedia, which takes no File and emits
     * ImageResponse instead of UploadFileMediaResponse.
     */
    fun performServerUploadMedia(file: File, request: UploadMediaRequest.UploadMediaParam): Observable<UploadFileMediaResponse>

    fun performServerUploadVideoPost(file: File): Observable<UploadResponse>

    /**
     * Emits VerifyCodeForgotPwdResponse, while performServerVerifyPhone takes the same phone and
     * code strings and emits CoreResponse.
     */
    fun performServerVerifyCodeForgotPwd(phone: String, code: String): Observable<VerifyCodeForgotPwdResponse>

    fun performServerVerifyPhone(phone: String, code: String): Observable<CoreResponse>

    fun performServerVote(request: ListForVotingRequest.ListForVotingParam): Observable<EventResponse>

    fun performServerXmppListPinMessage(conversationId: String?): Observable<XmppListPinMessageResponse>

    fun performServerXmppMessageAddReact(request: XmppMessageRequest): Observable<CoreResponse>
    fun performServerXmppMessageMarkRead(request: XmppMessageRequest): Observable<CoreResponse>
    fun performServerXmppMessageMarkReceive(request: XmppMessageRequest): Observable<CoreResponse>
    fun performServerXmppMessageRemoveReact(request: XmppMessageRequest): Observable<CoreResponse>
    /**
     * Pin and unpin take two nullable ids and a nullable XmppPinMessageRequest. All three are
     * optional at compile time.
     */
    fun performServerXmppPinMessage(conversationId: String?, messageId: String?, request: XmppPinMessageRequest?): Observable<CoreResponse>
    fun performServerXmppQuickAcceptance(request: QuickReplyRequest): Observable<CoreResponse>
    fun performServerXmppQuickReply(request: QuickReplyRequest): Observable<CoreResponse>
    /**
     * Takes only a nullable userId. The quick acceptance and quick reply calls above take a
     * QuickReplyRequest.
     */
    fun performServerXmppRejectConversation(userId: String?): Observable<CoreResponse>

    fun performServerXmppUnPinMessage(conversationId: String?, messageId: String?, request: XmppPinMessageRequest?): Observable<CoreResponse>
}
