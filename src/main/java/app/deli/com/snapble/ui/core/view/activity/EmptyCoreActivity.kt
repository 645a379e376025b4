/*
 * Supplies an abstract activity that meets the core view, fragment callback and navigation
 * contracts with empty bodies, so a concrete screen overrides only the callbacks it actually
 * reacts to. Fragments and presenters can call any of these methods on the hosting activity
 * without a type check, and a call the subclass does not override silently does nothing. Only two
 * members carry behaviour. Showing the keyboard goes through the platform input method service.
 * The ranking-detail navigation forwards to the default body declared on ICoreNavigationView.
 * initSplash is an extra open hook that is not part of those contracts.
 */
package app.deli.com.snapble.ui.core.view.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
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
import app.deli.com.snapble.ui.core.sub.navigation.ICoreNavigationView
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.data.SlideData
import com.google.gson.JsonObject
import com.skydoves.transformationlayout.TransformationLayout
import io.reactivex.Observable
import java.io.File

/**
 * Because it is abstract, it is never shown on its own; each screen extends it and inherits the
 * AppCompatActivity lifecycle plus the no-op defaults for all three interfaces.
 */
abstract class EmptyCoreActivity : AppCompatActivity(), ICoreView, CoreFragment.CallBack,
        ICoreNavigationView {
    override fun chooseFavoriteEvent() {

    }

    override fun displaySendCodeDialog() {

    }

    override fun hideBottom() {

    }

    override fun openSearchAllEventViaCategory(categoryId: String) {

    }

    override fun showLoadingInit() {

    }

    override fun vOnClickShareMemberAttachment(data: ContactData, isShareContact: Boolean) {

    }

    /**
     * This body never invokes the callback, so a subclass that offers downloads has to override it
     * and call the callback itself once the file is ready or has failed.
     */
    override fun vDownloadFile(link: String, fileName: String?, fileExt: String?, callback: (Any?) -> Unit) {

    }

    override fun vOnClickJoinEvent(data: EventData) {

    }

    override fun vRequestVerifyPhone() {

    }

    /**
     * This is a separate member from vRefreshListPartners below, and both are no-ops here, so a
     * subclass must override whichever one its caller uses.
     */
    override fun vRefreshListPartner(list: MutableList<PartnerData>) {

    }

    override fun vRefreshListUserVotedEvent(list: MutableList<TopJoinedUserDetailResponse>) {

    }

    override fun vRefreshNumbFilter(json: JsonObject?) {

    }

    override fun vSwitchVideo(switchVideo: Boolean) {

    }

    override fun destroyAllVideos() {

    }

    override fun resumeAllVideos() {

    }

    override fun getPassKeyData() {

    }

    override fun vRefreshListPartners(list: MutableList<PartnerData>) {
    }

    override fun shareInternalPost() {

    }

    /**
     * Gets the InputMethodManager from the activity's system services and toggles the soft
     * keyboard, so if the keyboard is already open this call hides it instead of keeping it shown.
     */
    override fun vShowKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
    }

    override fun showHintCamera() {

    }

    override fun vUploadNewPostSuccess(hasEvent: Boolean, eventId: String?) {

    }

    override fun chooseProfile(tab: Int) {

    }

    override fun vCheckExistedTask(result: Boolean) {

    }

    override fun vOnFragmentChanged(tagLoaded: String) {

    }

    override fun pauseAllVideo() {

    }

    override fun hideLoadingInit() {

    }

    override fun vRefreshListFollow(
        method: String,
        list: MutableList<UserPost>?,
        voted: Int,
        postId: String?,
        numVoted: Int
    ) {

    }

    override fun enableSlidingMenu(isEnable: Boolean) {

    }

    override fun vUpdateMaxPaging(method: String, maxPage: Int) {

    }

    /**
     * It is generic over the element type, so one override can handle lists for any method key;
     * extra options arrive as a nullable vararg array.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {

    }

    override fun vHideShimmerAnimation() {

    }

    override fun shareExternalPost() {

    }

    override fun showProgress() {

    }

    override fun vHideAutoCompleteSearchFragment() {

    }

    override fun vOpenListFollow(tag: String) {

    }

    override fun vReplaceFragment(
        fragment: Fragment,
        transformView: TransformationLayout?
    ) {

    }

    override fun vOpenAutoCompleteSearchFragment() {

    }

    override fun vRefreshApiResponse(method: String, result: Any?) {

    }

    /**
     * This overload takes an extra options argument, and overriding one of the two does not cover
     * calls made to the other.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {

    }

    override fun vCreateMessageState(localId: String?, state: Int) {

    }

    override fun vRefreshGenericUI(data: PostDetail) {

    }

    override fun vOpenCameraOption() {

    }

    /**
     * The observable is neither subscribed nor disposed here, so no request runs unless a subclass
     * overrides this to subscribe to it.
     */
    override fun <T : Any> vRunApi(method: String, disposable: Observable<T>?) {

    }

    override fun vUpdateNumbNotification(numbUnreadMessage: Int, numbUnreadNoti: Int) {

    }

    override fun vOnClickedBack() {

    }

    override fun vCloseSlideRotatedFullMedia() {

    }

    override fun vDisplayDialogDetailContent(content: String?, title: String?) {

    }

    override fun vResumeFetchData() {

    }

    override fun vOpenFullScreen(urlVideo: String) {

    }

    override fun vRequestLoadmore(size: Int) {

    }

    override fun vAuthenticationSuccess() {

    }

    override fun showBottom() {

    }

    override fun vOpenCameraForUploadImageUser(tag: String) {

    }

    override fun vCreateMessage(message: LastMessageData) {

    }

    override fun vRefreshListMemberInGroup() {

    }

    override fun vActionAfterCreateMessageSuccess(item: LastMessageData) {

    }

    override fun vSynchronizeLocalMessageDataFromServer(
        localId: String?,
        chatId: String,
        refId: String?,
        dateCreate: Long?
    ) {

    }

    /**
     * This method is overloaded with the next one by item type, and the compiler picks the
     * overload from the static type of item, so ChatData and ChildLastMessageThreadData need
     * separate overrides.
     */
    override fun vRequestSaveDbLocal(item: ChatData, id: String) {

    }

    override fun vRequestSaveDbLocal(
        item: ChildLastMessageThreadData,
        id: String
    ) {

    }

    override fun vRefreshListCategoryEvent(result: MutableList<CategoryResponse>) {

    }

    override fun vRefreshListMyMedia(list: List<ImageChildData>?) {

    }

    override fun vForceResetProcessApi() {

    }

    override fun vOnDoneUpdateUserFromRegister() {

    }

    override fun hideProgressBar() {

    }

    override fun vOpenMapFragmentWithSearchEvent() {

    }

    override fun vOpenFileByDefaultApp(file: File) {

    }

    override fun vRefreshListData(method: String, list: List<EventData>?) {

    }

    /**
     * It is open rather than override, so it belongs to this class alone and not to the
     * implemented interfaces; subclasses may override it, and nothing in this class calls it.
     */
    open fun initSplash() {

    }

    /**
     * This is one of three empty-check callbacks that differ only by how the local chat record was
     * looked up (ID, UUID or chat ID); in each of them chatData is nullable.
     */
    override fun vLocalDbIsEmptyViaID(
        isEmpty: Boolean,
        chatData: ChatData?
    ) {

    }

    override fun vStatusMenuLeft(isOpen: Boolean) {

    }

    override fun vOpenSlideRotatedFullMedia(
        position: Int,
        list: List<SlideData>,
        isShowMenu: Boolean?,
        isShowDownload: Boolean?
    ) {

    }

    override fun vOpenMyPromotion(tag: String) {

    }

    override fun vOpenListEventLocations(eventId: String) {

    }

    override fun vOnOpenSettingDialog(result: Any?) {

    }

    override fun updateSelectViewMode(viewMode: Int) {
        //do nothing
    }

    override fun vLocalDbIsEmptyViaUUID(
        isEmpty: Boolean,
        chatData: ChatData?
    ) {

    }

    override fun vLocalDbIsEmptyViaChatID(
        isEmpty: Boolean,
        chatData: ChatData?
    ) {

    }

    override fun showViewAccount() {

    }

    override fun vPushFragment(fragment: Fragment, transformView: TransformationLayout?) {

    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {

    }

    override fun vRefreshPaginationChat(
        method: String,
        pagination: Pagination,
        key: String?,
        lastTime: Long
    ) {

    }

    override fun vOpenListRequestFollow(tag: String) {

    }

    override fun vOpenDetailRankingListBaseOnType(
        lastTag: String,
        rankingId: String,
        type: String,
        data: String
    ) {
        // The qualified super call runs the default body that ICoreNavigationView declares, so
        // subclasses get that navigation without reimplementing it and can still override it to
        // replace it.
        super<ICoreNavigationView>.vOpenDetailRankingListBaseOnType(lastTag, rankingId, type, data)
    }

    override fun vRefreshUI(data: LoginData) {

    }

    override fun vProcessVerifyCodeSuccess(fromForgotPwd: Boolean) {

    }

    override fun hideProgress() {

    }

    override fun vRefreshSettingMenuLeft(accept_noti: Int, public_follow: Int) {

    }

    override fun vRefreshParentCategory(list: MutableList<ParentCategory>?) {

    }

    override fun refreshDetailInfo(result: EventData) {

    }
}
