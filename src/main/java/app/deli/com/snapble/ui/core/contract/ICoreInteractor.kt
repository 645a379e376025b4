/*
 * Declares the contract for a core interactor that offers two kinds of access: synchronous access
 * to cached session values, and server or local-store requests that return RxJava Observables. On
 * the cache side, setters take plain values, many of them non-null, and getters return String?,
 * Int, Boolean or List<String> directly rather than as streams. Each request method takes either
 * primitive arguments or a nested request param object and delivers a typed response to its
 * subscribers. Several request methods share the same param class, so one built object can drive
 * sibling calls. An ANError can be reduced to an Int and a String through iGetErrorCode and
 * iGetErrorMessage.
 */
package app.deli.com.snapble.ui.core.contract

import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.ChangePasswordRequest
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.IndexingRequest
import app.deli.com.snapble.data.network.param.ListForVotingRequest
import app.deli.com.snapble.data.network.param.SearchEventRequest
import app.deli.com.snapble.data.network.param.SearchFriendRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UpdateSettingRequest
import app.deli.com.snapble.data.network.param.UploadMediaRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.data.network.param.explore.ExploreNearbyRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.DeviceResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.FindFriendResponse
import app.deli.com.snapble.data.network.response.FollowResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.ImageResponse
import app.deli.com.snapble.data.network.response.LastestMessageThreadResponse
import app.deli.com.snapble.data.network.response.ListLocationResponse
import app.deli.com.snapble.data.network.response.ListSuggestionFriendResponse
import app.deli.com.snapble.data.network.response.ListThreadResponse
import app.deli.com.snapble.data.network.response.ListUserVotedResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.MyMediaImageResponse
import app.deli.com.snapble.data.network.response.ParentFilterResponse
import app.deli.com.snapble.data.network.response.ShareLinkResponse
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentAudioResponse
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentPhotoResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.data.network.response.challenges.ChallengeResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListReplyResponse
import app.deli.com.snapble.data.network.response.detail.ListDetailPostResponse
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponse
import app.deli.com.snapble.data.network.response.home.SearchingSuggestionResponse
import app.deli.com.snapble.data.network.response.home.TypeSearchingResponse
import app.deli.com.snapble.data.preferences.AppPreferenceHelper
import app.deli.com.snapble.ui.main.add_member.data.response.MembersResponse
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.SearchPlaceLocationResponse
import app.deli.com.snapble.ui.main.explore_all_list.param.SearchPlaceLocationRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListSubCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchResponse
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddListMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAddListMediaResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProMediaAddResp
import app.deli.com.snapble.ui.main.frg_share.data.response.SearchAllConversationResponse
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChatResponse
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.response.ReportReasonResponse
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

import com.androidnetworking.error.ANError

import io.reactivex.Observable

import java.io.File

/**
 * No member here has a default body, so every implementing class must define all of them. Members
 * returning Observable hand back a stream that the caller subscribes to, while the rest return
 * their value directly to the caller.
 */
interface ICoreInteractor {

    /**
     * uuid, token and fullname are non-null. Username, jid, credentials and avatar may be passed
     * as null.
     */
    fun iCachedInfoUser(uuid: String, token: String, fullname: String, username: String?, jid: String?, credentials: String?, avatar: String?)

    /**
     * Both jid and credentials may be null.
     */
    fun iCachedXmppUser(jid: String?, credentials: String?)

    /**
     * Both arguments are non-null Strings. A caller holding the String? from iGetDeviceId or
     * iGetDeviceToken must resolve null before calling, and the DeviceResponse arrives only
     * through the returned Observable.
     */
    fun iUpdateFirebase(deviceToken: String, deviceId: String): Observable<DeviceResponse>

    /**
     * Returns Unit, unlike iPerformServerPostLogout, which yields an Observable<CoreResponse>. A
     * caller that needs a CoreResponse for logout has to subscribe to that method instead.
     */
    fun performUserLogout()

    /**
     * These getters return String? even though iCachedInfoUser takes uuid, token and fullname as
     * non-null, so every caller must handle a null result.
     */
    fun iGetUserId(): String?

    fun iGetUserToken(): String?

    fun iGetUserFullname(): String?

    fun iGetUserPhone(): String?

    fun iCacheUserPhone(userPhone: String)

    /**
     * Callers must be ready for null here, since both iCachedInfoUser and iCachedXmppUser accept
     * null for jid and credentials.
     */
    fun iGetJid(): String?

    fun iGetCredentials(): String?

    fun iGetDeviceToken(): String?

    fun iClearDataUser()

    /**
     * Takes no argument, so any user context the request needs must come from the implementation's
     * own state rather than from the caller.
     */
    fun iGetProfileApi(): Observable<LoginResponse>

    /**
     * Accepts only a non-null id, yet the matching getter below still returns String?, so readers
     * handle null regardless of whether this was called.
     */
    fun iCacheDeviceId(deviceId: String)

    fun iGetDeviceId(): String?

    fun iCachedFirebaseToken(newToken: String)

    fun iGetCachedFirebaseToken()

    /**
     * Maps an ANError from the Android Networking library to a non-null Int, which a subscriber's
     * error handler for the Observables below can branch on.
     */
    fun iGetErrorCode(error: ANError): Int

    /**
     * Takes the same ANError as iGetErrorCode, and its return type is a non-null String, so the
     * result can be shown without a null check.
     */
    fun iGetErrorMessage(error: ANError): String

    /**
     * Answers synchronously with a plain Boolean rather than through an Observable.
     */
    fun isUserLogged(): Boolean

    /**
     * Takes only the phone and replies with a plain CoreResponse; iSendVerifyPhone takes the same
     * phone plus a code and returns the same type.
     */
    fun iSendVerifyCode(phone: String): Observable<CoreResponse>

    fun iSendVerifyPhone(phone: String, code: String): Observable<CoreResponse>

    /**
     * The getter below returns a non-null MutableList. Both take the same TYPE_KEYWORD, so a read must use the type the list was stored under.
     */
    fun iCacheListLastSearchKeyword(type: AppPreferenceHelper.Companion.TYPE_KEYWORD, list: List<String>)

    fun iGetListLastSearchKeyword(type: AppPreferenceHelper.Companion.TYPE_KEYWORD): List<String>

    /**
     * Five sharing calls share this shape: type, on, a payload, and an Observable<CoreResponse>
     * result. Only the nested UserRequest payload class differs, so the payload a caller holds
     * decides which variant it can invoke.
     */
    fun iSendSharingPost(type: String, on: String, param: UserRequest.RequestSendSharing): Observable<CoreResponse>

    fun iSendSharingChallenge(type: String, on: String, param: UserRequest.RequestSendSharingChallenge): Observable<CoreResponse>

    fun iSendSharingEventId(type: String, on: String, param: UserRequest.RequestSendSharingEvent): Observable<CoreResponse>

    fun iSendSharingPromotion(type: String, on: String, param: UserRequest.RequestSendSharingPromotion): Observable<CoreResponse>

    /**
     * Unlike the other four sharing calls, this one names its payload request rather than param,
     * so a caller using Kotlin named arguments must write request = here.
     */
    fun iSendSharingPartner(type: String, on: String, request: UserRequest.RequestSendSharingPartner): Observable<CoreResponse>

    /**
     * This and the next four follow calls take a nullable userId, so each implementation must
     * accept null; the compiler will not stop a caller from passing it.
     */
    fun iServerPostCancelRequestFollow(userId: String?): Observable<CoreResponse>

    fun iServerPostUnfollowRequestFollow(userId: String?): Observable<CoreResponse>

    fun iServerPostRejectRequestFollow(userId: String?): Observable<CoreResponse>

    fun iServerPostAcceptRequestFollow(userId: String?): Observable<CoreResponse>

    fun iServerPostRemoveFollower(userId: String?): Observable<CoreResponse>

    /**
     * The ghost setting is stored and read back as a plain Int; nothing in the signature restricts
     * its range.
     */
    fun iCacheGhostSetting(show: Int)

    fun iGetGhostSetting(): Int

    fun iPostUpdateSettings(request: UpdateSettingRequest.UpdateSettingParam): Observable<CoreResponse>

    /**
     * iPerformServerGetListMyChallenges and iPerformServerGetListEndChallenges reuse this same
     * GetOpeningChallenges param and ChallengeResponse, so one request shape serves all three
     * listings.
     */
    fun iPerformServerGetListOpeningChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse>

    fun iGetNumbNotification(): Observable<EventResponse>

    fun iPostNoti(params: PostNotiParam): Observable<CoreResponse>

    /**
     * notificationId is nullable, so a caller may pass null and the implementation must deal with
     * it.
     */
    fun iServerPutOneNotification(notificationId: String?): Observable<CoreResponse>

    fun iPerformServerGetListMyChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse>

    fun iPerformServerGetListEndChallenges(request: ChallengeRequest.GetOpeningChallenges): Observable<ChallengeResponse>

    /**
     * The same BookmarkRequest.BookmarkParam type also drives iPerformServerPostBookmarkPromotion
     * and iSendBookmarkEvent, all three returning Observable<CoreResponse>.
     */
    fun iPerformServerPostBookmarkChallenge(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse>

    fun iPerformServerGetDetailChallenges(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse>

    fun iPerformServerPostAcceptChallenges(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse>

    /**
     * This and the next three step calls take PassChallenges, while the detail, accept and QR code
     * calls take ActionChallenges. All of them return ChallengeResponse, so the param class, not
     * the response, separates the two groups.
     */
    fun iPerformServerGetCompleteAllStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse>

    fun iPerformServerGetPassStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse>

    fun iPerformServerGetResetStep(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse>

    fun iPerformServerGetClaimRewardChallenge(request: ChallengeRequest.PassChallenges): Observable<ChallengeResponse>

    fun iPerformServerGetQrCodeMyReward(request: ChallengeRequest.ActionChallenges): Observable<ChallengeResponse>

    fun iPerformServerGetAllReactPost(postId: String): Observable<ReactPostDataResponse>

    /**
     * Unlike iPerformServerGetAllReactPost, this one needs a reactId beside the postId; both are
     * non-null and both return ReactPostDataResponse.
     */
    fun iPerformServerGetTypeReact(postId: String, reactId: String): Observable<ReactPostDataResponse>

    fun iPerformServerGetListPostDetailPersonal(postId: String): Observable<PostDetailDataResponse>

    fun iPerformServerGetListPostShareDetail(request: ListSharingPostDetailRequest.ListSharingPostDetailParam): Observable<ListDetailPostResponse>

    /**
     * isReact is an Int rather than a Boolean, so the signature lets any integer through.
     */
    fun iPerformServerPostReactPost(postId: String, reactId: String, isReact: Int): Observable<CoreResponse>

    fun iPerformServerFetListCommonReact(): Observable<CommonReactDataResponse>

    /**
     * page is a plain Int with no lower bound in the signature.
     */
    fun iPerformServerGetListRelatedPost(postId: String, page: Int): Observable<RelatedPostResponse>

    fun iPerformServerPostBookmarkPromotion(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse>

    /**
     * This is one of five upload methods that take a java.io.File; the others are the photo and
     * video post uploads and the two chat attachment uploads. Each returns its own response type,
     * so callers cannot swap them without changing their result handling.
     */
    fun iServerUploadFileMedia(file: File): Observable<UploadFileMediaResponse>

    fun iPerformServerGetAddMedia(request: UploadMediaRequest.GetListMediaParam): Observable<MyMediaImageResponse>

    /**
     * Takes an UploadMediaParam and returns ImageResponse, while iPerformServerGetAddMedia takes
     * the GetListMediaParam of the same UploadMediaRequest and returns MyMediaImageResponse.
     */
    fun iServerPostAddMedia(request: UploadMediaRequest.UploadMediaParam): Observable<ImageResponse>

    fun iPerformServerGetListComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse>

    fun iPerformServerPostCreateNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse>

    fun iPerformServerGetListReplyViaComment(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse>

    fun iPerformServerGetFetchingMetadataLink(request: FetchLinkRequest.FetchLinkParam): Observable<MetaDataLinkResponse>

    fun iPerformServerGetListReportPostDetail(): Observable<ReportReasonResponse>

    fun iPerformServerPostReportPostDetail(request: DetailPostRequest.DetailPostParam): Observable<CoreResponse>

    fun iPerformServerPutHidePostDetail(request: DetailPostRequest.DetailPostParam): Observable<CoreResponse>

    /**
     * Takes the same ListCommentParam and returns the same ListCommentResponse as
     * iPerformServerGetListComment. Likewise, iPerformServerGetListReplyViaNewComment mirrors
     * iPerformServerGetListReplyViaComment.
     */
    fun iPerformServerGetListNewComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse>

    fun iPerformServerPutEditOldComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse>

    /**
     * Edit and delete each return their own response type (EditCommentResponse,
     * DeleteCommentResponse), unlike the CoreResponse used by most write calls here.
     */
    fun iPerformServerDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse>

    fun iPerformServerGetListReplyViaNewComment(request: CommentRequest.ListReplyViaCommentParam): Observable<ListReplyResponse>

    /**
     * The only argument is an Int step, so any other context the request needs comes from the
     * implementation.
     */
    fun iPerformSeverGetEcomMyCart(step: Int): Observable<EcomMyCartResponse>

    fun iPerformServerGetEcomKeyword(): Observable<CoreResponse>

    /**
     * Both category calls take the same EcomRequest.EcomParam but return different list response
     * types.
     */
    fun iPerformServerGetListCategories(request: EcomRequest.EcomParam): Observable<EcomListCategoriesResponse>

    fun iPerformServerGetListSubCategories(request: EcomRequest.EcomParam): Observable<EcomListSubCategoriesResponse>

    fun iPerformServerPostLogout(): Observable<CoreResponse>

    fun iPerformServerPostQuantityProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse>

    fun iPerformServerPostSubQuantityProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse>

    /**
     * The two quantity calls above share the same EcomProductParam but return CoreResponse, while
     * this delete returns EcomAddProductResponse.
     */
    fun iPerformServerDeleteProductInCart(request: EcomRequest.EcomProductParam): Observable<EcomAddProductResponse>

    fun iPerformServerGetListSuggestionFriend(request: SearchFriendRequest.SearchSuggestionFriend): Observable<ListSuggestionFriendResponse>

    /**
     * Reading members and setting a secret conversation both take GroupRequest.BehaviorGroupParam,
     * so one built object can serve either call.
     */
    fun iPerformServerGetMembersGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    fun iPerformServerPostSetSecretConversationGroup(request: GroupRequest.BehaviorGroupParam): Observable<CoreResponse>

    fun iPerformServerPostCreateSingleConversation(request: ChatConversationRequest.CreateSingleConversation): Observable<CoreResponse>

    fun iPerformServerGetChatFindingFriend(request: ContactRequest.GetChatFindingFriend): Observable<FindFriendResponse>

    fun iPerformServerGetChatDetailMember(request: ContactRequest.GetChatDetailMember): Observable<GroupResponse>

    /**
     * Mute, unmute, pin, unpin, hide and unhide all take the same ModifiedConversation param and
     * return CoreResponse, so one object built for a conversation can feed any of the six.
     */
    fun iPerformServerPostMuteConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    fun iPerformServerPostUnMuteConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    fun iPerformServerPostPinConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    fun iPerformServerPostUnPinConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    fun iPerformServerPostHideConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    fun iPerformServerPostUnHideConversation(request: ChatConversationRequest.ModifiedConversation): Observable<CoreResponse>

    /**
     * Deletion takes SingleChatRequest.DeleteConversation rather than the ModifiedConversation
     * used by the toggles above.
     */
    fun iPerformServerDeleteSingleConversation(request: SingleChatRequest.DeleteConversation): Observable<CoreResponse>

    /**
     * Returns EventResponse, the type shared by many other lookups in this interface, so callers
     * tell results apart by which method they subscribed to, not by response type.
     */
    fun iGetDetailPostByUserId(postId: String, userId: String): Observable<EventResponse>

    fun iPerformServerPutModifiedThreadName(request: ThreadRequest.ModifiedThreadName): Observable<ThreadResponse>

    fun iPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam): Observable<ShareLinkResponse>

    fun iPerformServerCreateMessageForSharing(request: ChatRequest.CreateNewMessageParam): Observable<CoreResponse>

    fun iSendBookmarkEvent(request: BookmarkRequest.BookmarkParam): Observable<CoreResponse>

    /**
     * Auto-join and leave both take GroupSettingRequest.ModifiedGroupSetting and return
     * CoreResponse.
     */
    fun iPerformServerPutAutoJoinGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse>

    fun iPerformServerPostLeaveGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse>

    fun iServerGetGroupChatSetting(request: SingleChatRequest.SingleChatParam): Observable<GroupDetailChatResponse>

    fun iServerPutEditContact(request: GroupRequest.EditContactRequest): Observable<CoreResponse>

    /**
     * Takes the same SingleChatParam as iServerGetGroupChatSetting but yields
     * SingleDetailChatResponse instead of GroupDetailChatResponse.
     */
    fun iServerGetSingleChatSetting(request: SingleChatRequest.SingleChatParam): Observable<SingleDetailChatResponse>

    /**
     * Block and unblock take the same BlockUserParam, so one built object can serve both calls.
     */
    fun iServerPerformRequestBlockThisUser(param: ChatRequest.BlockUserParam): Observable<CoreResponse>

    fun iServerPerformRequestUnBlockThisUser(param: ChatRequest.BlockUserParam): Observable<CoreResponse>

    fun iPerformServerGetListEventLocations(request: SearchEventRequest.ListEventLocation): Observable<ListLocationResponse>

    fun iPerformServerGetExploreListNearby(request: ExploreNearbyRequest.ExploreNearbyParam): Observable<ExploreNearbyResponse>

    fun iPerformServerGetListAllEvent(request: AllEventRequest.SearchAllEvent): Observable<EventResponse>

    /**
     * This method and the followings variant below share ProfileSearchPostRequest.SearchPostParam
     * with iServerGetListFollowers and iServerGetListFollowing. All four return EventResponse.
     */
    fun iPerformServerGetListOtherFollowers(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse>

    fun iPerformServerGetListOtherFollowings(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse>

    fun iPerformServerPostCTAEmptyExplore(request: ExploreCTAEmptyRequest.ExploreCTAEmptyParam): Observable<CoreResponse>

    /**
     * This method and iServerRejectRequest take a RequestFollowParam object, while
     * iServerPostAcceptRequestFollow and iServerPostRejectRequestFollow take a bare nullable
     * userId. Both routes return CoreResponse.
     */
    fun iServerAcceptRequest(param: UserRequest.RequestFollowParam): Observable<CoreResponse>

    fun iServerRejectRequest(param: UserRequest.RequestFollowParam): Observable<CoreResponse>

    fun iPerformServerGetListRecentChat(param: ChatConversationRequest.SearchConversation): Observable<SearchAllConversationResponse>

    /**
     * Takes MessageHistoryConversation from the same ChatConversationRequest that supplies the
     * SearchConversation param of iPerformServerGetListRecentChat.
     */
    fun iPerformServerGetMessageHistoryConversation(request: ChatConversationRequest.MessageHistoryConversation): Observable<HomeChatResponse>

    fun iPerformServerChangePassword(request: ChangePasswordRequest.ChangePasswordParam): Observable<CoreResponse>

    /**
     * Listing members returns MembersResponse, while adding a member takes AddMemberInGroup and
     * returns only CoreResponse.
     */
    fun iPerformServerGetListMemberInGroup(request: GroupSettingRequest.GetListMemberInGroup): Observable<MembersResponse>

    fun iPerformServerPostAddMemberToGroup(request: GroupSettingRequest.AddMemberInGroup): Observable<CoreResponse>

    /**
     * categoryId is a non-null String.
     */
    fun iGetPromotionByCategory(categoryId: String): Observable<EventResponse>

    /**
     * The result comes as Observable<Int> rather than a plain Int, so it arrives only after the
     * caller subscribes. The id may be null.
     */
    fun iCheckItemChatExistedLocal(idChat: String?): Observable<Int>

    /**
     * This method and the next two also take a nullable id and emit an Int, so callers must
     * interpret the Int the same way the implementation produces it.
     */
    fun iCheckListDbLocalIsEmptyViaUUID(uuidChat: String?): Observable<Int>

    fun iCheckListDbLocalIsEmptyViaID(idChat: String?): Observable<Int>

    fun iCheckListDbLocalIsEmptyViaChatID(idChat: String?): Observable<Int>

    //================================================================= Search ============================================

    fun iPerformServerGetHomeSearchingSuggestion(param: SearchingHomeRequest.SearchingHomeParam): Observable<SearchingSuggestionResponse>

    /**
     * This and the next six suggestion calls share SearchingHomeParam and return
     * TypeSearchingResponse. iPerformServerGetHomeSearchingSuggestion takes the same param but
     * returns SearchingSuggestionResponse.
     */
    fun iPerformServerGetHomeSearchingSuggestionAll(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun iPerformServerGetHomeSearchingSuggestionPromotion(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun iPerformServerGetHomeSearchingSuggestionPartner(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun iPerformServerGetHomeSearchingSuggestionPeople(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun iPerformServerGetHomeSearchingSuggestionEvent(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun iPerformServerGetHomeSearchingSuggestionChallenge(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    fun iPerformServerGetHomeSearchingSuggestionPosts(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse>

    /**
     * Uses the same SearchingHomeParam as the suggestion calls above but returns
     * EcomSearchResponse. Its parameter is named request, not param, which matters for callers
     * using named arguments.
     */
    fun iPerformServerGetHomeSearchingSuggestionShopping(request: SearchingHomeRequest.SearchingHomeParam): Observable<EcomSearchResponse>

    fun iPerformServerGetListThread(request: ThreadRequest.GetListThreadParam): Observable<ListThreadResponse>

    /**
     * Both thread calls take nested ThreadRequest params, one for the list and one for the latest
     * messages, and each returns its own response type.
     */
    fun iPerformServerGetLastestMessagesThread(request: ThreadRequest.GetLastestMessagesThreadParam): Observable<LastestMessageThreadResponse>

    fun iServerUploadFilePhotoPost(file: File): Observable<UploadImageResponse>

    /**
     * Photo and video post uploads both take a File but return different types,
     * UploadImageResponse and UploadResponse.
     */
    fun iServerUploadFileVideoPost(file: File): Observable<UploadResponse>

    fun iServerPutModifiedPost(request: CreatePostRequest.ModifiedPostParam): Observable<CoreResponse>

    fun iServerGetListCategoryEvent(): Observable<EventResponse>

    /**
     * Event and partner categories each come in two no-argument forms: one returns EventResponse
     * and a parent form returns ParentFilterResponse.
     */
    fun iServerGetListParentCategoryEvent(): Observable<ParentFilterResponse>

    fun iServerGetListCategoryPartner(): Observable<EventResponse>

    fun iServerGetListParentCategoryPartner(): Observable<ParentFilterResponse>

    /**
     * categoryId travels as a separate argument beside the IndexingParam object, and both are
     * non-null.
     */
    fun iServerGetListAllNormalEvent(categoryId: String, request: IndexingRequest.IndexingParam): Observable<EventResponse>

    /**
     * latitude and longitude are non-null Doubles, so a caller without a location must still pass
     * some value.
     */
    fun itServerGetAllNormalEvent(limit: Int, page: Int, latitude: Double, longitude: Double): Observable<EventResponse>

    /**
     * The argument order is keyword, limit, page, categoryId; all are non-null, so an unfiltered
     * search still needs a categoryId String.
     */
    fun iSearchEventByKeyword(keyword: String, limit: Int, page: Int, categoryId: String): Observable<EventResponse>

    fun itServerGetDetailInfo(uuid: String, latitude: Double, longitude: Double): Observable<EventResponse>

    /**
     * The argument order is page first, then search, unlike iSearchEventByKeyword, which puts the
     * keyword first; positional calls must follow each order.
     */
    fun iServerGetSearchingPromotion(page: Int, search: String): Observable<EventResponse>

    fun iPerformServerGetSearchingSuggestionPlaceLocation(param: SearchPlaceLocationRequest.SearchPlaceLocationParam): Observable<SearchPlaceLocationResponse>

    /**
     * The follow flag is an Int. iServerPostFollowPartner takes the same Int pair shape but
     * returns CoreResponse instead of FollowResponse.
     */
    fun iSendFollowingUser(userId: String, follow: Int): Observable<FollowResponse>

    fun iGetListTopUserVotedEvent(userId: String, limit: Int, page: Int): Observable<EventResponse>

    /**
     * eventId is nullable while search is a non-null String, so a caller with no search text
     * passes a String anyway. isDetail is an unrestricted Int.
     */
    fun iGetListVotingEventsChild(eventId: String?, limit: Int, page: Int, search: String, isDetail: Int): Observable<EventResponse>

    fun iGetListHeaderVotingEvent(limit: Int, page: Int): Observable<EventResponse>

    fun iGetListActiveEvents(): Observable<EventResponse>

    fun iServerPerformGetSubcribe(): Observable<SubcribeResponse>

    /**
     * Returns ListUserVotedResponse rather than EventResponse, paged by an Int.
     */
    fun iGetListUserVotedPost(postId: String, page: Int): Observable<ListUserVotedResponse>

    fun iGetListPartner(limit: Int, page: Int): Observable<EventResponse>

    fun iSendListForVotingPost(request: ListForVotingRequest.ListForVotingParam): Observable<EventResponse>

    /**
     * Paged only by limit and page, with no user argument, so the subject of the list comes from
     * the implementation.
     */
    fun iServerGetListRequestFollowing(limit: Int, page: Int): Observable<EventResponse>

    fun iServerGetListFollowers(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse>

    fun iServerGetListFollowing(request: ProfileSearchPostRequest.SearchPostParam): Observable<EventResponse>

    /**
     * page comes before userId here and in iServerGetListMedia, which is the reverse of
     * iGetListTopUserVotedEvent.
     */
    fun iGetJoinedHistories(page: Int, userId: String): Observable<EventResponse>

    fun iServerDeleteMedia(uuid: String): Observable<CoreResponse>

    fun iServerGetListMedia(page: Int, userId: String): Observable<EventResponse>

    /**
     * The single add takes AddMediaRequest and returns MyProMediaAddResp, while the list add takes
     * AddListMediaRequest and returns MyProAddListMediaResp.
     */
    fun iServerAddMediaToAlbum(params: AddMediaRequest): Observable<MyProMediaAddResp>

    fun iServerAddListMediaToAlbum(params: AddListMediaRequest): Observable<MyProAddListMediaResp>

    fun iDeletePost(postId: String): Observable<CoreResponse>

    fun iServerUploadFileChatAttachmentPhoto(file: File): Observable<UploadImageChatAttachmentPhotoResponse>

    /**
     * The audio and photo chat attachment uploads both take a File but return different response
     * types.
     */
    fun iServerUploadFileChatAttachmentAudio(file: File): Observable<UploadImageChatAttachmentAudioResponse>

    fun iServerPostFollowPartner(partnerId: String, follow: Int): Observable<CoreResponse>

    /**
     * This is the only member returning Observable<Boolean>; taskId may be null, so the
     * implementation must handle a null id.
     */
    fun pCheckExistedTask(taskId: String?): Observable<Boolean>
}
