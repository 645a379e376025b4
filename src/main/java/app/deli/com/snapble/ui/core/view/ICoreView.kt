/*
 * Declares the full set of callbacks a screen implements so non-UI code can drive it: progress and
 * loading indicators, list and pagination refreshes, navigation to screens and fragments,
 * keyboard, media and chat-message hooks, and delayed actions. Many refresh methods take a method
 * string alongside their payload, letting one implementation branch on which request produced it.
 * Results usually reach the view as call arguments, but file download, attachment picking, photo
 * choosing and list dialogs hand a value back through a lambda instead. Only two members carry
 * bodies, so an implementer must override every other one.
 */
package app.deli.com.snapble.ui.core.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.deli.com.snapble.data.network.response.CategoryResponse
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ChildLastMessageThreadData
import app.deli.com.snapble.data.network.response.ContactData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.ImageChildData
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.ParentCategory
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.data.network.response.TopJoinedUserDetailResponse
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.util.constants.AppConstants

import com.google.gson.JsonObject
import com.skydoves.transformationlayout.TransformationLayout

import io.reactivex.Observable

import java.io.File

interface ICoreView {
    fun showProgress()
    fun showProgressBar()
    fun hideProgressBar()
    fun showLoadingInit()
    fun hideLoadingInit()

    fun vRefreshListCategoryEvent(result: MutableList<CategoryResponse>)
    fun vRefreshListPartners(list: MutableList<PartnerData>)
    /**
     * Defaults declared here, such as postId = null, are inherited by every override, and Kotlin
     * forbids an override from restating them, so a caller passing only the other four arguments
     * gets null for postId.
     */
    fun vRefreshListFollow(method: String, list: MutableList<UserPost>?, voted: Int, postId: String? = null, numVoted: Int)
    fun vRefreshSettingMenuLeft(accept_noti: Int, public_follow: Int)
    fun vRefreshNumbFilter(json: JsonObject?)
    fun vUpdateNumbNotification(numbUnreadMessage: Int, numbUnreadNoti: Int)
    fun vAuthenticationSuccess()

    /**
     * Two overloads instead of a default for options, so a two-argument call and a three-argument
     * call with options = null reach different implementations.
     */
    fun vRefreshApiResponse(method: String, result: Any?)
    fun vRefreshApiResponse(method: String, result: Any?, options: Any?)
    fun vRefreshPagination(method: String, pagination: Pagination)
    fun vRefreshPaginationChat(method: String, pagination: Pagination, key: String?, lastTime: Long)

    fun vResumeFetchData()
    fun vDismissFetchMessage()
    fun vHideShimmerAnimation()
    fun vUpdateMaxPaging(method: String, maxPage: Int)

    fun vRequestLoadmore(size: Int)
    fun vRefreshListData(method: String, list: List<EventData>?)

    fun vRefreshParentCategory(list: MutableList<ParentCategory>?)
    fun vCloseSlideRotatedFullMedia()
    fun vOpenFullScreen(urlVideo: String)
    fun vProcessVerifyCodeSuccess(fromForgotPwd: Boolean)
    fun vRefreshListMemberInGroup()
    fun vRefreshGenericUI(data: PostDetail)
    /**
     * The three vLocalDbIsEmpty callbacks share one shape and differ only in name; chatData
     * defaults to null, so callers reporting emptiness may omit it.
     */
    fun vLocalDbIsEmptyViaID(isEmpty: Boolean, chatData: ChatData? = null)
    fun vLocalDbIsEmptyViaChatID(isEmpty: Boolean, chatData: ChatData? = null)
    fun vLocalDbIsEmptyViaUUID(isEmpty: Boolean, chatData: ChatData? = null)
    fun vCheckExistedTask(result: Boolean)
    fun vRefreshListPartner(list: MutableList<PartnerData>)
    /**
     * Generic over the item type; options is a vararg of nullable values, so callers may pass none
     * and the implementation then sees an empty array, and it must cast each entry itself since
     * its type is Any?.
     */
    fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?)
    /**
     * The result comes back through callback rather than a return value; fileName and fileExt may
     * be null.
     */
    fun vDownloadFile(link: String, fileName: String?, fileExt: String?, callback: (Any?) -> Unit)
    fun vOnDoneUpdateUserFromRegister()
    fun vRefreshUI(data: LoginData)

    fun vShowKeyboard()
    fun vHideKeyboard()
    fun vShowDialogNullData()
    fun vForceResetProcessApi()
    fun vOpenMainScreen(isFinish: Boolean)
    fun vOpenVerifyCodeScreen(isFinish: Boolean, phoneNumber: String? = null)
    fun vOpenGroupMember(conversionId: String?, mucRoomId: String?, isOwner: Boolean)
    fun vOpenSettingSingleChat(conversionId: String?)
    fun vOpenSettingGroupChat(conversionId: String?, isOwer: Boolean)
    fun vOpenMyPromotion(tag: String)
    fun vOpenListFollow(tag: String)
    fun vOpenListRequestFollow(tag: String)
    /**
     * transformView defaults to null, so a plain call omits it; vReplaceFragment below follows the
     * same rule.
     */
    fun vPushFragment(fragment: Fragment, transformView: TransformationLayout? = null)
    fun vReplaceFragment(fragment: Fragment, transformView: TransformationLayout? = null)
    fun vRefreshListMyMedia(list: List<ImageChildData>?)
    fun vOpenSlideRotatedFullMedia(
        position: Int, list: List<SlideData>, isShowMenu: Boolean? = null,
        isShowDownload: Boolean? = null
    )

    /**
     * Overloads are chosen by the static type of value; a bare null literal matches both Double?
     * and String?, so such a call does not compile without a cast or a typed variable.
     */
    fun vCheckInvalidData(tag: String, value: Double?): Boolean
    fun vCheckInvalidData(tag: String, value: String?): Boolean

    fun vOpenMapFragmentWithSearchEvent()

    fun vRefreshListUserVotedEvent(list: MutableList<TopJoinedUserDetailResponse>)
    fun vOpenDetailMyPostScreen(currentTag: String, postId: String)
    fun vOpenCreatePostScreen(currentTag: String)
    fun vOnClickJoinEvent(data: EventData)
    fun vStatusMenuLeft(isOpen: Boolean)
    /**
     * message defaults to null, letting callers report success with only the method string.
     */
    fun vOnCallApiSuccess(method: String, message: ByteArray? = null)

    fun vCreateMessage(message: LastMessageData)
    fun vRequestFilesAttachment(type: Int, callback: (Any?) -> Unit)
    /**
     * Overloaded on the item type; the call picks the ChildLastMessageThreadData or ChatData
     * version at compile time.
     */
    fun vRequestSaveDbLocal(item: ChildLastMessageThreadData, id: String)
    fun vRequestSaveDbLocal(item: ChatData, id: String)
    fun vRequestChooseLibraryPhotosAttachment(callback: (String) -> Unit)
    fun vOnClickShareMemberAttachment(data: ContactData, isShareContact: Boolean)
    fun vCreateMessageState(localId: String?, state: Int)
    fun vOpenCameraForUploadImageUser(tag: String)
    fun vActionAfterCreateMessageSuccess(item: LastMessageData)

    fun vSwitchVideo(switchVideo: Boolean)
    fun vOnFragmentChanged(tagLoaded: String)
    fun vSynchronizeLocalMessageDataFromServer(
        localId: String?, chatId: String, refId: String?, dateCreate: Long?
    )

    fun vHideAutoCompleteSearchFragment()
    fun vOpenAutoCompleteSearchFragment()
    /**
     * The map's values are lists of any element type, and result receives a List<*>, so the
     * element type is lost and the caller must cast what comes back.
     */
    fun vDisplayDialogListContent(
        tag: String,
        list: Map<String, List<*>>, title: String? = null,
        result: (List<*>) -> Unit
    )

    fun updateSelectViewMode(viewMode: Int)
    fun vOpenCameraOption()
    fun vOpenFileByDefaultApp(file: File)
    fun vRequestChooseLibraryPhotos(callback: (String) -> Unit)
    fun vDisplayDialogDetailContent(content: String?, title: String? = null)
    fun vRequestVerifyPhone()

    /**
     * callback comes before timeDelay, so trailing-lambda syntax cannot supply it;
     * defaultDelayActionWithDelay below puts callback last and accepts a nullable delay.
     */
    fun defaultDelayProcessing(callback: () -> Unit, timeDelay: Long)

    fun defaultDelayAction(callback: () -> Unit)
    fun defaultDelayActionWithDelay(timeDelay: Long?, callback: () -> Unit)

    fun defaultDelayRefreshViews(callback: () -> Unit)

    fun enableSlidingMenu(isEnable: Boolean)

    fun chooseProfile(tab: Int)
    fun showViewAccount()


    fun hideBottom()



    fun showHintCamera()
    fun refreshDetailInfo(result: EventData)

    fun getPassKeyData()

    /**
     * Empty default body, so implementers that do not share posts may leave it out;
     * shareExternalPost below works the same way.
     */
    fun shareInternalPost() {

    }

    fun shareExternalPost() {

    }

    fun showBottom()

    fun displaySendCodeDialog()
    /**
     * Every parameter has a default, so showErrorRequest() with no arguments is valid and uses the
     * API_ERROR code, a null message, an empty method and no observable.
     */
    fun showErrorRequest(
        errorCode: Int = AppConstants.CodeActionActivityResult.API_ERROR.code,
        messageFromApi: String? = null,
        method: String = "",
        disposable: io.reactivex.Observable<Any>? = null
    )

    fun openSearchAllEventViaCategory(categoryId: String = "")
    fun chooseFavoriteEvent()

    fun vOnClickedBack()
    fun hideProgress()

    fun pauseAllVideo()
    fun destroyAllVideos()
    fun resumeAllVideos()

    fun vOnOpenSettingDialog(result: Any?)

    /**
     * reopen is a nullable Boolean defaulting to false, so an implementation must still handle
     * null when a caller passes it explicitly; firstOpen defaults to false.
     */
    fun openChatManager(tag: String, bundle: Bundle?, reopen: Boolean? = false, firstOpen: Boolean = false)
    fun vUploadNewPostSuccess(hasEvent: Boolean = false, eventId: String? = null)
    /**
     * T is bounded by Any, so the observable's item type cannot be nullable, while disposable
     * itself may be null.
     */
    fun <T : Any> vRunApi(method: String, disposable: Observable<T>?)
}
