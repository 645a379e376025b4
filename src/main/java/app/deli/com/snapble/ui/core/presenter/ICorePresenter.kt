package app.deli.com.snapble.ui.core.presenter

import android.content.Context

import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.CreatePostRequest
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
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.preferences.AppPreferenceHelper
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.explore_all_list.param.SearchPlaceLocationRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.param.AllEventRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.param.FetchLinkRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest

import com.google.android.gms.maps.model.LatLng

import java.io.File

interface ICorePresenter<V : ICoreView, I : ICoreInteractor> {

    /**
     * The parameter is V?, so the type system lets a caller pass null here.
     */
    fun onAttach(view: V?)

    /**
     * Takes no argument, so the presenter has to know for itself which view to drop.
     */
    fun onDetach()

    /**
     * Nullable result: callers must handle null rather than assume a view is attached.
     */
    fun getView(): V?

    fun prCheckUserLogined(): Boolean

    fun iPerformServerGetMessageHistoryConversation(request: ChatConversationRequest.MessageHistoryConversation)

    /**
     * Synchronous read keyed by TYPE_KEYWORD, unlike the server calls, which hand nothing back.
     */
    fun pGetListLastSearchKeyword(type: AppPreferenceHelper.Companion.TYPE_KEYWORD): List<String>
    /**
     * Takes a whole list for one keyword type rather than a single keyword, so adding a term means
     * passing the full list for that type.
     */
    fun pSaveListLastSearchKeyword(type: AppPreferenceHelper.Companion.TYPE_KEYWORD, list: List<String>)

    /**
     * stateFollow is a raw Int; its allowed values are not defined in this contract.
     */
    fun pServerPostFollowPartner(partnerId: String, stateFollow:Int)

    /**
     * Pages by page number only, while the event variant below also takes a limit.
     */
    fun pGetListUserVotedPost(postId: String, page:Int)
    fun pGetListUserVotedEvent(eventId: String, limit: Int, page:Int)

    //voting
    fun pGetHeaderVotingEvents(limit: Int, page: Int)
    /**
     * eventId may be null, but search may not, so a caller always supplies some search text.
     */
    fun pGetListVotingEventsChild(eventId: String?, limit: Int, page: Int, search: String)

    fun pSendListForVotingPost(params: ListForVotingRequest.ListForVotingParam)
    fun pSearchEventsByKeyWord(keyword: String, limit: Int, page: Int, categoryId: String)

    //partner
    fun pGetListPartner(limit: Int, page: Int)
    fun pForceUserLogout()

    //App cache
    fun pCacheUserPhone(phone: String)
    fun pGetUserPhone(): Boolean

    // Firebase Cache Token
    fun pCacheFirebaseToken(newToken: String)
    fun pGetCacheFirebaseToken()

    // User info in local
    fun pGetUserInfo()


    // Server get info Subscribe
    fun pServerPerformGetSubscribe()

    fun pPerformServerGetEcomKeyword()

    /**
     * Takes two callbacks instead of returning a Boolean; nothing in the signature forces exactly
     * one of them to run.
     */
    fun validRequestApi(valid: () -> Unit, notValid: () -> Unit)

    /**
     * Overloaded by a three-argument pServerUploadFileMedia that adds an option of type Any?;
     * Kotlin picks the overload by argument count.
     */
    fun pServerUploadFileMedia(context: Context, file: File)

    /**
     * tmpDataChat defaults to null; an override inherits this default and may not restate it.
     */
    fun pServerUploadFilePhotoPost(context: Context, file: File, tmpDataChat: String? = null)

    fun pServerUploadFileVideoPost(context: Context, file: File, tmpDataChat: String? = null)

    // New APIs
    fun pServerGetListCategoryEvent()

    fun pServerGetListParentCategoryEvent()

    /**
     * Takes latitude and longitude as two Doubles, while pServerGetListAllNormalEvent takes a
     * single LatLng.
     */
    fun pServerNormalEvent(limit: Int, page: Int, latitude: Double, longitude: Double)

    fun pServerGetListCategoryPartner()

    fun pServerGetListParentCategoryPartner()

    fun pServerGetListAllNormalEvent(categoryId: String, limit: Int, page: Int, latLng: LatLng)

    fun pGetListActiveEvent()

    fun pPerformServerGetListRelatedPost(postId: String, page: Int)

    fun pGetNumbNotification()

    /**
     * notificationId is nullable, so the contract allows a call with no id.
     */
    fun pServerPutOneNotification(notificationId: String?)

    fun pPostNoti(params: PostNotiParam)

    // Firebase Update
    fun pUpdateFirebase(deviceToken: String, deviceId: String)

    // Generate new device_id
    fun pGenerateNewDeviceId()

    // Send SMS
    fun pSendVerifyPhone(phone: String, code: String)

    // Send Verify Code
    fun pSendVerifyCode(phone: String)

    // Force Logout
    fun pPerformServerPostLogout()

    // Change Password
    fun pPerformServerChangePassword(oldPassword: String, password: String, passwordConfirm: String)

    // Upload File
    fun pServerUploadFileMedia(context: Context, file: File, option: Any?)

    // Upload common files
    fun pServerUploadCommonFiles(context: Context, file: File, option: Any?)

    /**
     * Accepts a null uuid and still returns a Boolean; what null yields is left to the
     * implementation.
     */
    fun pIsCurrentUserId(uuid: String?): Boolean

    // check LIST has data via uuid
    fun pCheckListDbLocalIsEmptyViaUUID(uuid: String?, recentChatData: ChatData)

    // check LIST has data via ID
    fun pCheckListDbLocalIsEmptyViaID(id: String?, recentChatData: ChatData)

    // check LIST has data via Chat_ID
    fun pCheckListDbLocalIsEmptyViaChatID(chat_id: String?, recentChatData: ChatData)

    //Load LIST chat data DB via UUID
    fun pLoadListDbChatData(uuid: String, messageTime: Long, page: Int)

    /**
     * Same shape as pLoadListDbChatData but keyed by id; messageTime is a Long alongside the page
     * number.
     */
    fun pLoadListDbChatDataViaID(id: String, messageTime: Long, page: Int)

    /**
     * Hide, unhide, mute, unmute, pin and unpin all share ModifiedConversation, so the action is
     * chosen by which method is called, not by the request type.
     */
    fun pPerformServerPostHideConversation(request: ChatConversationRequest.ModifiedConversation)

    fun pPerformServerPostUnHideConversation(request: ChatConversationRequest.ModifiedConversation)

    fun pPerformServerGetChatFindingFriend(request: ContactRequest.GetChatFindingFriend)

    fun pPerformServerGetChatDetailMember(request: ContactRequest.GetChatDetailMember)

    fun pPerformServerGetListSuggestionFriend(request: SearchFriendRequest.SearchSuggestionFriend)

    fun pPerformServerPostCreateSingleConversation(request: ChatConversationRequest.CreateSingleConversation)

    fun pPerformServerGetMembersGroup(request: GroupRequest.BehaviorGroupParam)

    fun pPerformServerPostMuteConversation(request: ChatConversationRequest.ModifiedConversation)

    fun pPerformServerPostUnMuteConversation(request: ChatConversationRequest.ModifiedConversation)

    fun pPerformServerPostPinConversation(request: ChatConversationRequest.ModifiedConversation)

    fun pPerformServerPostUnPinConversation(request: ChatConversationRequest.ModifiedConversation)

    /**
     * Uses GroupRequest.BehaviorGroupParam, the same type as pPerformServerGetMembersGroup.
     */
    fun pPerformServerPostSetSecretConversationGroup(request: GroupRequest.BehaviorGroupParam)

    /**
     * Leave and auto-join both take ModifiedGroupSetting, so one request object serves both
     * actions.
     */
    fun pPerformServerPostLeaveGroup(request: GroupSettingRequest.ModifiedGroupSetting)

    fun pPerformServerPutAutoJoinGroup(request: GroupSettingRequest.ModifiedGroupSetting)

    fun pPerformServerGetListMemberInGroup(request: GroupSettingRequest.GetListMemberInGroup)

    fun pPerformServerPostAddMemberToGroup(request: GroupSettingRequest.AddMemberInGroup)

    fun pServerPutEditContact(request: GroupRequest.EditContactRequest)

    fun pPerformServerDeleteSingleConversation(request: SingleChatRequest.DeleteConversation)

    // Search Home
    fun pPerformServerGetSearchingSuggestionPlaceLocation(param: SearchPlaceLocationRequest.SearchPlaceLocationParam)

    /**
     * Every home-search suggestion method takes the same SearchingHomeParam; the category searched
     * is chosen only by the method called.
     */
    fun pPerformServerGetHomeSearchingSuggestionShopping(param: SearchingHomeRequest.SearchingHomeParam)

    fun pPerformServerGetHomeSearchingSuggestionAll(param: SearchingHomeRequest.SearchingHomeParam)

    fun pPerformServerGetHomeSearchingSuggestionEvent(param: SearchingHomeRequest.SearchingHomeParam)

    fun pPerformServerGetHomeSearchingSuggestionPeople(param: SearchingHomeRequest.SearchingHomeParam)

    fun pPerformServerGetHomeSearchingSuggestionPosts(param: SearchingHomeRequest.SearchingHomeParam)

    fun pPerformServerGetHomeSearchingSuggestionChallenge(param: SearchingHomeRequest.SearchingHomeParam)

    fun pPerformServerGetHomeSearchingSuggestionPartner(param: SearchingHomeRequest.SearchingHomeParam)

    fun pPerformServerGetHomeSearchingSuggestionPromotion(param: SearchingHomeRequest.SearchingHomeParam)

    //Modify Post
    fun pServerPutModifiedPost(request: CreatePostRequest.ModifiedPostParam)

    fun pPerformServerGetListOtherFollowers(request: ProfileSearchPostRequest.SearchPostParam)
    fun pPerformServerGetListOtherFollowings(request: ProfileSearchPostRequest.SearchPostParam)

    /**
     * Takes coordinates as two Doubles beside the event id.
     */
    fun prServerGetDetailInfo(eventId: String, latitude: Double, longitude: Double)

    fun pPerformServerPostReportPostDetail(request: DetailPostRequest.DetailPostParam)

    fun pPerformServerPutHidePostDetail(request: DetailPostRequest.DetailPostParam)

    /**
     * Like the other chat attachment upload, tmpDataChat defaults to null.
     */
    fun pServerUploadFileChatAttachmentPhoto(context: Context, file: File, tmpDataChat: String? = null)

    fun pServerUploadFileChatAttachmentAudio(context: Context, file: File, tmpDataChat: String? = null)

    fun pPerformServerGetListOpeningChallenges(request: ChallengeRequest.GetOpeningChallenges)

    /**
     * Block and unblock take the same BlockUserParam.
     */
    fun pServerPerformRequestBlockThisUser(request: ChatRequest.BlockUserParam)

    fun pServerPerformRequestUnBlockThisUser(request: ChatRequest.BlockUserParam)

    //New Chat
    fun pPerformServerGetListThread(param: ThreadRequest.GetListThreadParam)

    /**
     * Renames a thread through ThreadRequest.ModifiedThreadName.
     */
    fun pPerformServerPutModifiedThreadName(param: ThreadRequest.ModifiedThreadName)

    //Get List Search Chat Option
    fun pPerformServerGetHomeSearchingSuggestion(param: SearchingHomeRequest.SearchingHomeParam)

    //Start New Chat
    fun pPerformServerCreateMessageForSharing(param: ChatRequest.CreateNewMessageParam)

    /**
     * Takes GetLastestMessagesThreadParam, separate from the thread-list request.
     */
    fun pPerformServerGetLastestMessagesThread(param: ThreadRequest.GetLastestMessagesThreadParam)

    //New Activation
    fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {}

    //New Main Support
    fun pServerGetListRecentChat(param: ChatConversationRequest.SearchConversation)

    /**
     * Adds media through UploadMediaParam, the same request class family as pServerGetAddMedia.
     */
    fun pServerPostAddMedia(request: UploadMediaRequest.UploadMediaParam)

    // Join Post Detail
    fun pSendSharingPost(type: String, pageSource: String, param: UserRequest.RequestSendSharing)

    /**
     * The sharing methods all take type and pageSource as Strings and differ only in the param
     * class for the shared item.
     */
    fun pSendSharingChallenge(type: String, pageSource: String, param: UserRequest.RequestSendSharingChallenge)

    fun pSendSharingEvent(type: String, pageSource: String, param: UserRequest.RequestSendSharingEvent)

    fun pSendSharingPartner(type: String, pageSource: String, param: UserRequest.RequestSendSharingPartner)

    fun pSendSharingPromotion(type: String, pageSource: String, param: UserRequest.RequestSendSharingPromotion)

    fun pGetDetailPostByUserId(postId: String, userId: String)

    fun pGetPostDetailViewPersonal(postId: String)

    fun pGetReactPost(postUid: String)

    fun pGetTypeReactPost(postId: String, reactId: String)

    fun pGetListCommonReact()

    /**
     * type is a raw Int beside the react code; its values are not defined here.
     */
    fun pPostReactForPost(postUid: String, reactCode: String, type: Int)

    fun pServerGetListFollowers(param: ProfileSearchPostRequest.SearchPostParam)

    fun pServerGetListFollowing(param: ProfileSearchPostRequest.SearchPostParam)

    /**
     * Accept and reject both take RequestFollowParam.
     */
    fun pServerAcceptRequest(param: UserRequest.RequestFollowParam)

    fun pServerRejectRequest(param: UserRequest.RequestFollowParam)

    fun pServerGetListRequestFollowing(limit: Int, page: Int)

    /**
     * partnerId is nullable in the accept, cancel, reject, remove and unfollow calls, while
     * pSendFollowingUser requires a non-null id.
     */
    fun pServerPostAcceptRequestFollow(partnerId: String?)

    fun pServerPostCancelRequestFollow(partnerId: String?)

    fun pServerPostRejectRequestFollow(partnerId: String?)

    fun pServerPostRemoveFollower(partnerId: String?)

    fun pServerPostUnfollowRequestFollow(partnerId: String?)

    fun pSendFollowingUser(partnerId: String, statusType: Int)

    fun pServerGetListMedia(pageNumber: Int, userId: String)

    /**
     * Adds one LocalMediaData described by AddMediaRequest; the list variant below takes a bare
     * albumId instead.
     */
    fun pServerAddMediaToAlbum(params: AddMediaRequest, localMediaData: LocalMediaData)

    /**
     * Takes the album id and a list, so several items go in one call.
     */
    fun pServerAddListMediaToAlbum(albumId: String, localMediaData: List<LocalMediaData>)

    fun pServerDeleteMedia(mediaId: String)

    /**
     * Takes the same SingleChatParam as pServerGetSingleChatSetting.
     */
    fun pServerGetGroupChatSetting(request: SingleChatRequest.SingleChatParam)

    fun pServerGetAddMedia(request: UploadMediaRequest.GetListMediaParam)

    fun pDeletePost(postId: String)

    fun pServerGetSearchingPromotions(page: Int, search: String)

    fun pServerGetSingleChatSetting(request: SingleChatRequest.SingleChatParam)

    fun pPostUpdateSettings(request: UpdateSettingRequest.UpdateSettingParam)

    //================================ Ecom ======================================================
    fun pPerformSeverGetEcomMyCart(step: Int)

    /**
     * Raising, lowering and deleting a cart product all take EcomProductParam.
     */
    fun pPerformServerPostQuantityProductInCart(param: EcomRequest.EcomProductParam)

    fun pPerformServerDeleteProductInCart(param: EcomRequest.EcomProductParam)

    /**
     * Categories and subcategories share EcomParam.
     */
    fun pPerformServerGetListCategories(request: EcomRequest.EcomParam)

    fun pPerformServerGetListSubCategories(request: EcomRequest.EcomParam)
    /**
     * Counterpart of pPerformServerPostQuantityProductInCart with the same request type.
     */
    fun pPerformServerPostSubQuantityProductInCart(param: EcomRequest.EcomProductParam)

    //================================ Explore ======================================================
    fun pPerformServerGetExploreListNearby(param: ExploreNearbyRequest.ExploreNearbyParam)

    fun pPerformServerPostCTAEmptyExplore(request: ExploreCTAEmptyRequest.ExploreCTAEmptyParam)

    //================================ Event nearby ======================================================
    fun pPerformServerGetListEventLocations(param: SearchEventRequest.ListEventLocation)

    fun pPerformServerGetListAllEvent(param: AllEventRequest.SearchAllEvent)

    fun pPerformServerPostBookmarkPromotion(request: BookmarkRequest.BookmarkParam)

    fun pServerSendBookmarkEvent(request: BookmarkRequest.BookmarkParam)

    /**
     * The plain and new comment lists share ListCommentParam.
     */
    fun pPerformServerGetListComment(request: CommentRequest.ListCommentParam)

    fun pPerformServerGetListNewComment(request: CommentRequest.ListCommentParam)

    fun pPerformServerPostCreateNewComment(request: CommentRequest.CreateNewCommentParam)

    /**
     * The plain and new reply lists share ListReplyViaCommentParam.
     */
    fun pPerformServerGetListReplyViaComment(request: CommentRequest.ListReplyViaCommentParam)

    fun pPerformServerGetListReplyViaNewComment(request: CommentRequest.ListReplyViaCommentParam)

    fun pPerformServerGetListPostShareDetail(request: ListSharingPostDetailRequest.ListSharingPostDetailParam)

    /**
     * Takes no parameters, unlike the other post-detail calls.
     */
    fun pPerformServerGetListReportPostDetail()

    fun pPerformServerPutEditOldComment(request: CommentRequest.ModifiedNewCommentParam)

    fun pPerformServerGetFetchingMetadataLink(request: FetchLinkRequest.FetchLinkParam)

    fun pPerformServerDeleteComment(request: CommentRequest.DeleteCommentParam)

    fun pGetJoinedHistories(page: Int, userId: String)

    //============================== Event challenge =========================================================
    fun pPerformServerGetListEndChallenges(request: ChallengeRequest.GetOpeningChallenges)
    /**
     * Reuses GetOpeningChallenges for my challenges, as the end-challenges call does.
     */
    fun pPerformServerGetListMyChallenges(request: ChallengeRequest.GetOpeningChallenges)
    /**
     * Complete-all, pass, reset and claim-reward all take PassChallenges.
     */
    fun pPerformServerGetCompleteAllStep(request: ChallengeRequest.PassChallenges)
    fun pPerformServerGetPassStep(request: ChallengeRequest.PassChallenges)
    fun pPerformServerGetResetStep(request: ChallengeRequest.PassChallenges)
    /**
     * QR code, accept and detail all take ActionChallenges.
     */
    fun pPerformServerGetQrCodeMyReward(request: ChallengeRequest.ActionChallenges)
    fun pPerformServerPostAcceptChallenges(request: ChallengeRequest.ActionChallenges)
    fun pPerformServerGetDetailChallenges(request: ChallengeRequest.ActionChallenges)
    fun pPerformServerGetClaimRewardChallenge(request: ChallengeRequest.PassChallenges)
    /**
     * Takes the same BookmarkParam as the promotion and event bookmark calls.
     */
    fun pPerformServerPostBookmarkChallenge(request: BookmarkRequest.BookmarkParam)

}
