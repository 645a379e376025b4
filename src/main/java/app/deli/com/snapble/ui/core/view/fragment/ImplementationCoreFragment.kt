/*
 * Provides an abstract base for the app's fragments, built so that screens can call view and
 * navigation actions without reaching the hosting activity directly. Most interface callbacks are
 * forwarded unchanged to the hosting CoreActivity through the nullable coreActivity property, so a
 * call made while the fragment is detached does nothing. A few callbacks and several open hooks
 * have empty bodies for subclasses to fill in. Two helpers do local work: one maps a validation
 * result to a string resource, and one builds a custom dialog. The dialog helper keeps one shared
 * dialog field, so building a new dialog dismisses the previous one first.
 */
package app.deli.com.snapble.ui.core.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import app.deli.com.snapble.R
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
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.ICoreNavigationView
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.core.view.activity.CoreActivity
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick

import com.google.gson.JsonObject
import com.skydoves.transformationlayout.TransformationLayout

import io.reactivex.Observable

import java.io.File

/**
 * Implements both ICoreView and ICoreNavigationView and delegates nearly all of them to the
 * activity. Concrete fragments extend it and override only the callbacks they handle themselves.
 * Every override here is still open, so a subclass can replace a forwarding body with its own
 * logic.
 */
abstract class ImplementationCoreFragment : Fragment(),
    ICoreView, ICoreNavigationView {
    /**
     * Holds the most recent dialog built by generateCustomDialog. It is reassigned on every call,
     * so only one custom dialog per fragment is tracked at a time. Dismissing or showing it from
     * outside affects the same instance that the next generateCustomDialog call will dismiss.
     */
    var dialog: AlertDialog? = null

    /**
     * Maps a validation result to a string resource id that callers can pass to getString or a
     * dialog. It depends only on its argument and touches no fragment state, so it is safe to call
     * before the view exists.
     */
    fun getDynamicStringIdByValidate(type: TypeValidationInput): Int {
        // MissingOldPassword and MissingNewPassword share one message. Any subtype not listed
        // falls to the else branch, which gives R.string.lb_error. For example, MissingInputPhone
        // yields R.string.lb_missing_phone, while an unlisted subtype yields R.string.lb_error. A
        // new subtype therefore shows the generic error until a branch is added for it.
        return when (type) {
            is TypeValidationInput.MissingOldPassword,
            is TypeValidationInput.MissingNewPassword -> R.string.lb_missing_password
            is TypeValidationInput.MissingConfirmPassword -> R.string.lb_missing_confirm_password
            is TypeValidationInput.MissingInputPhone -> R.string.lb_missing_phone
            is TypeValidationInput.NewPasswordNotEqual -> R.string.lb_missing_password_not_equal
            else -> R.string.lb_error
        }
    }

    /**
     * This is the first of several empty open hooks. Subclasses override the ones they need, and
     * the base class never calls them itself, so the subclass must decide when each one runs.
     */
    open fun notifyAdapterChanged() {

    }

    /**
     * Both arguments are nullable, so an override has to handle a call that carries no callback
     * data or no action.
     */
    open fun doingActionClick(callback: CallBackData?, action: ActionClick?) {

    }

    /**
     * This is an empty default. A subclass that wires click or text listeners overrides it and
     * calls it from its own lifecycle code.
     */
    open fun initListener() {

    }

    /**
     * This is an empty default for reading the values passed in when the fragment is opened. The
     * base class does not call it.
     */
    open fun getPassData() {

    }

    /**
     * This is an empty default. Fragments that show the user profile override it to start the
     * request.
     */
    open fun callApiLoadUserProfile() {

    }

    /**
     * This is an empty default for setting up list adapters in subclasses.
     */
    open fun initAdapter() {}

    /**
     * This is an empty default for requesting the unread notification count.
     */
    open fun callApiGetNumbNotification() {}

    /**
     * This is re-evaluated on every access by casting the current host activity. Before attach or
     * after detach, activity is null and the property is null, so every coreActivity?. call below
     * becomes a no-op. If the host is a different Activity type, the cast throws
     * ClassCastException instead.
     */
    val coreActivity: CoreActivity?
        get() = activity as CoreActivity?

    override fun vRequestSaveDbLocal(item: ChildLastMessageThreadData, id: String) {
        // Unlike the ChatData overload below, this overload forwards to the activity.
        coreActivity?.vRequestSaveDbLocal(item, id)
    }

    /**
     * This ChatData overload is intentionally empty here. A subclass must override it if saving
     * chat data locally should do anything.
     */
    override fun vRequestSaveDbLocal(item: ChatData, id: String) {

    }

    /**
     * The isEmpty flag and the possibly null chatData pass through unchanged. The activity decides
     * what to do when chatData is null.
     */
    override fun vLocalDbIsEmptyViaUUID(isEmpty: Boolean, chatData: ChatData?) {
        coreActivity?.vLocalDbIsEmptyViaUUID(isEmpty, chatData)
    }

    override fun vLocalDbIsEmptyViaID(isEmpty: Boolean, chatData: ChatData?) {
        coreActivity?.vLocalDbIsEmptyViaID(isEmpty, chatData)
    }

    /**
     * This forwards the optional TransformationLayout so the activity can use it for the
     * transition. A null transformView is passed through as null.
     */
    override fun vReplaceFragment(fragment: Fragment, transformView: TransformationLayout?) {
        coreActivity?.vReplaceFragment(fragment, transformView)
    }

    /**
     * This is a no-op by default and is not forwarded to the activity.
     */
    override fun vOnDoneUpdateUserFromRegister() {

    }

    override fun vUpdateNumbNotification(numbUnreadMessage: Int, numbUnreadNoti: Int) {
        coreActivity?.vUpdateNumbNotification(numbUnreadMessage, numbUnreadNoti)
    }

    override fun vRefreshListCategoryEvent(result: MutableList<CategoryResponse>) {
        coreActivity?.vRefreshListCategoryEvent(result)
    }

    override fun vOpenAutoCompleteSearchFragment() {
        coreActivity?.vOpenAutoCompleteSearchFragment()
    }

    override fun vHideAutoCompleteSearchFragment() {
        coreActivity?.vHideAutoCompleteSearchFragment()
    }

    override fun vOnClickedBack() {
        coreActivity?.vOnClickedBack()
    }

    override fun destroyAllVideos() {
        coreActivity?.destroyAllVideos()
    }

    override fun vOpenDetailMyPostScreen(currentTag: String, postId: String) {
        coreActivity?.vOpenDetailMyPostScreen(currentTag, postId)
    }

    override fun vOpenSettingSingleChat(conversionId: String?) {
        coreActivity?.vOpenSettingSingleChat(conversionId)
    }

    override fun vOpenSettingGroupChat(conversionId: String?, isOwer: Boolean) {
        coreActivity?.vOpenSettingGroupChat(conversionId, isOwer)
    }

    override fun vOpenGroupMember(conversionId: String?, mucRoomId: String?, isOwner: Boolean) {
        coreActivity?.vOpenGroupMember(conversionId, mucRoomId, isOwner)
    }

    /**
     * reopen is a nullable Boolean and firstOpen is not, so callers must always state firstOpen
     * but may leave reopen unset.
     */
    override fun openChatManager(tag: String, bundle: Bundle?, reopen: Boolean?, firstOpen: Boolean) {
        coreActivity?.openChatManager(tag, bundle, reopen, firstOpen)
    }

    // Delegates to the UUID lookup on the activity
    override fun vLocalDbIsEmptyViaChatID(isEmpty: Boolean, chatData: ChatData?) {
        coreActivity?.vLocalDbIsEmptyViaUUID(isEmpty, chatData)
    }

    override fun vCheckExistedTask(result: Boolean) {
        coreActivity?.vCheckExistedTask(result)
    }

    override fun displaySendCodeDialog() {
        coreActivity?.displaySendCodeDialog()
    }

    override fun vResumeFetchData() {
        coreActivity?.vResumeFetchData()
    }

    override fun vUploadNewPostSuccess(hasEvent: Boolean, eventId: String?) {
        coreActivity?.vUploadNewPostSuccess(hasEvent, eventId)
    }

    override fun showViewAccount() {
        coreActivity?.showViewAccount()
    }

    override fun vSwitchVideo(switchVideo: Boolean) {
        coreActivity?.vSwitchVideo(switchVideo)
    }

    override fun vOnFragmentChanged(tagLoaded: String) {
        coreActivity?.vOnFragmentChanged(tagLoaded)
    }

    /**
     * This is a no-op in the base class and is not forwarded, unlike destroyAllVideos above. A
     * fragment that plays video must override it to pause playback.
     */
    override fun pauseAllVideo() {

    }

    /**
     * This is also a no-op. It pairs with pauseAllVideo, so both need overriding together to keep
     * playback state consistent.
     */
    override fun resumeAllVideos() {

    }

    /**
     * The type parameter T is kept through the call, so the activity receives the same typed
     * Observable. A null disposable is passed on as is.
     */
    override fun <T : Any> vRunApi(method: String, disposable: Observable<T>?) {
        coreActivity?.vRunApi(method, disposable)
    }

    override fun hideLoadingInit() {
        coreActivity?.hideLoadingInit()
    }

    override fun showLoadingInit() {
        coreActivity?.showLoadingInit()
    }

    override fun hideProgress() {
        coreActivity?.hideProgress()
    }

    override fun showProgress() {
        coreActivity?.showProgress()
    }

    override fun hideProgressBar() {
        coreActivity?.hideProgressBar()
    }

    override fun showProgressBar() {
        coreActivity?.showProgressBar()
    }

    /**
     * The error code, the API message and the method name are handed over together with the
     * original Observable, so the activity can show the error and retry with the same request.
     */
    override fun showErrorRequest(errorCode: Int, messageFromApi: String?, method: String, disposable: Observable<Any>?) {
        coreActivity?.showErrorRequest(errorCode, messageFromApi, method, disposable)
    }

    override fun vOpenVerifyCodeScreen(isFinish: Boolean, phoneNumber: String?) {
        coreActivity?.vOpenVerifyCodeScreen(isFinish, phoneNumber)
    }

    override fun vOpenRegister(isFinish: Boolean, tag: String) {
        coreActivity?.vOpenRegister(isFinish, tag)
    }

    override fun vOpenLoginScreen(isFinish: Boolean, tag: String) {
        coreActivity?.vOpenLoginScreen(isFinish, tag)
    }

    override fun chooseProfile(tab: Int) {
        coreActivity?.chooseProfile(tab)
    }

    /**
     * This does not forward to the activity, so asking a fragment to open the main screen does
     * nothing unless a subclass overrides it.
     */
    override fun vOpenMainScreen(isFinish: Boolean) {

    }

    override fun vOpenCreatePostScreen(currentTag: String) {
        coreActivity?.vOpenCreatePostScreen(currentTag)
    }

    override fun vRefreshListPartners(list: MutableList<PartnerData>) {
        coreActivity?.vRefreshListPartners(list)
    }

    override fun vOnClickJoinEvent(data: EventData) {
        coreActivity?.vOnClickJoinEvent(data)
    }

    override fun vOpenCameraForUploadImageUser(tag: String) {
        coreActivity?.vOpenCameraForUploadImageUser(tag)
    }

    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        coreActivity?.vOnCallApiSuccess(method, message)
    }

    override fun vOpenCameraOption() {
        coreActivity?.vOpenCameraOption()
    }

    /**
     * This is not an interface override. The title has a default value, so callers can pass only
     * the message by name or position.
     */
    fun showDialogMessage(title: String = "", message: String) {
        coreActivity?.showDialogMessage(title, message)
    }

    override fun vOpenSharePostScreen(currentTag: String, postId: String, isEditMode: Boolean) {
        coreActivity?.vOpenSharePostScreen(currentTag, postId, isEditMode)
    }

    override fun vOpenShareEventScreen(
        currentTag: String,
        eventId: String,
        data: String,
        isEditPostMode: Boolean,
        postId: String?
    ) {
        coreActivity?.vOpenShareEventScreen(currentTag, eventId, data, isEditPostMode, postId)
    }

    override fun vOpenProfileOtherScreen(lastTag: String, userId: String?) {
        coreActivity?.vOpenProfileOtherScreen(lastTag, userId)
    }

    /**
     * This forwards the check and returns the activity's answer. The !! means it must only be
     * called while the fragment is attached to a CoreActivity, because with no activity the chain
     * yields null and !! throws NullPointerException.
     */
    override fun vCheckInvalidData(tag: String, value: String?): Boolean {
        return coreActivity?.vCheckInvalidData(tag, value)!!
    }

    /**
     * This Double overload has the same attachment precondition as the String version above.
     */
    override fun vCheckInvalidData(tag: String, value: Double?): Boolean {
        return coreActivity?.vCheckInvalidData(tag, value)!!
    }

    override fun vShowDialogNullData() {
        coreActivity?.vShowDialogNullData()
    }

    override fun vOpenFullScreen(urlVideo: String) {
        coreActivity?.vOpenFullScreen(urlVideo)
    }

    /**
     * This is a no-op by default. The list is nullable, so an override must handle null as well as
     * an empty list for a given method name.
     */
    override fun vRefreshListData(
        method: String,
        list: List<EventData>?
    ) {

    }

    override fun chooseFavoriteEvent() {
        coreActivity?.chooseFavoriteEvent()
    }

    override fun vHideShimmerAnimation() {
        coreActivity?.vHideShimmerAnimation()
    }

    override fun refreshDetailInfo(result: EventData) {
        coreActivity?.refreshDetailInfo(result)
    }

    override fun vOpenMapFragmentWithSearchEvent() {
        coreActivity?.vOpenMapFragmentWithSearchEvent()
    }

    /**
     * All five values, including the vote state and the post id, go to the activity in the same
     * order.
     */
    override fun vRefreshListFollow(
        method: String,
        list: MutableList<UserPost>?,
        voted: Int,
        postId: String?,
        numVoted: Int
    ) {
        coreActivity?.vRefreshListFollow(method, list, voted, postId, numVoted)
    }

    override fun vStatusMenuLeft(isOpen: Boolean) {
        coreActivity?.vStatusMenuLeft(isOpen)
    }

    /**
     * This has the same signature as vReplaceFragment, but it calls the activity's push method
     * instead. Which one a caller picks decides how the activity places the fragment.
     */
    override fun vPushFragment(fragment: Fragment, transformView: TransformationLayout?) {
        coreActivity?.vPushFragment(fragment, transformView)
    }

    override fun vAuthenticationSuccess() {
        coreActivity?.vAuthenticationSuccess()
    }

    override fun showBottom() {
        coreActivity?.showBottom()
    }

    override fun hideBottom() {
        coreActivity?.hideBottom()
    }

    override fun showHintCamera() {
        coreActivity?.showHintCamera()
    }

    override fun vRefreshSettingMenuLeft(accept_noti: Int, public_follow: Int) {
        coreActivity?.vRefreshSettingMenuLeft(accept_noti, public_follow)
    }

    override fun enableSlidingMenu(isEnable: Boolean) {
        coreActivity?.enableSlidingMenu(isEnable)
    }

    /**
     * This is empty in the base class. Fragments that show a PostDetail override it to redraw
     * their views.
     */
    override fun vRefreshGenericUI(data: PostDetail) {

    }

    override fun vRefreshParentCategory(list: MutableList<ParentCategory>?) {
        coreActivity?.vRefreshParentCategory(list)
    }

    override fun vRefreshNumbFilter(json: JsonObject?) {
        coreActivity?.vRefreshNumbFilter(json)
    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {
        coreActivity?.vRefreshPagination(method, pagination)
    }

    /**
     * There are two overloads. This one carries only the result, and the next also carries an
     * options value. Each forwards to the activity overload with the same arity.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        coreActivity?.vRefreshApiResponse(method, result)
    }

    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        coreActivity?.vRefreshApiResponse(method, result, options)
    }

    override fun vRefreshUI(data: LoginData) {
        coreActivity?.vRefreshUI(data)
    }

    override fun getPassKeyData() {
        coreActivity?.getPassKeyData()
    }

    override fun vOpenMainRoomChatScreen(tag: String?, bundle: Bundle?) {
        coreActivity?.vOpenMainRoomChatScreen(tag, bundle)
    }

    override fun vDisplayDialogDetailContent(content: String?, title: String?) {
        coreActivity?.vDisplayDialogDetailContent(content, title)
    }

    /**
     * The result lambda is handed over unchanged. The activity decides when, and whether, it is
     * invoked with the chosen list.
     */
    override fun vDisplayDialogListContent(
        tag: String,
        list: Map<String, List<*>>,
        title: String?,
        result: (List<*>) -> Unit
    ) {
        coreActivity?.vDisplayDialogListContent(tag, list, title, result)
    }

    /**
     * The method name and list are passed to the activity's vRefreshGeneralData.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        coreActivity?.vRefreshGeneralData(method, list)
    }

    override fun vOpenShareOutsideScreen(bundle: Bundle) {
        coreActivity?.vOpenShareOutsideScreen(bundle)
    }

    override fun openSearchAllEventViaCategory(categoryId: String) {
        coreActivity?.openSearchAllEventViaCategory(categoryId)
    }

    override fun vRefreshListMemberInGroup() {
        coreActivity?.vRefreshListMemberInGroup()
    }

    override fun vProcessVerifyCodeSuccess(fromForgotPwd: Boolean) {
        coreActivity?.vProcessVerifyCodeSuccess(fromForgotPwd)
    }

    override fun vOpenListEventLocations(eventId: String) {
        coreActivity?.vOpenListEventLocations(eventId)
    }

    override fun shareExternalPost() {
        coreActivity?.shareExternalPost()
    }

    override fun shareInternalPost() {
        coreActivity?.shareInternalPost()
    }

    override fun vActionAfterCreateMessageSuccess(item: LastMessageData) {
        coreActivity?.vActionAfterCreateMessageSuccess(item)
    }

    /**
     * defaultDelayAction passes only the callback, so the activity decides when it runs.
     * defaultDelayActionWithDelay also passes the caller's timeDelay.
     */
    override fun defaultDelayAction(callback: () -> Unit) {
        coreActivity?.defaultDelayAction(callback)
    }

    override fun defaultDelayActionWithDelay(timeDelay: Long?, callback: () -> Unit) {
        // timeDelay is passed to the activity.
        coreActivity?.defaultDelayActionWithDelay(timeDelay, callback)
    }

    /**
     * Only the callback is passed, so any delay comes from the activity, as with
     * defaultDelayAction.
     */
    override fun defaultDelayRefreshViews(callback: () -> Unit) {
        coreActivity?.defaultDelayRefreshViews(callback)
    }

    /**
     * Like defaultDelayActionWithDelay, this forwards the caller's timeDelay.
     */
    override fun defaultDelayProcessing(callback: () -> Unit, timeDelay: Long) {
        // The parameter order here is callback first and delay second. That is the reverse of
        // defaultDelayActionWithDelay, so named arguments help avoid mixing them up. The timeDelay
        // here is non-null.
        coreActivity?.defaultDelayProcessing(callback, timeDelay)
    }

    override fun vRefreshListMyMedia(list: List<ImageChildData>?) {
        coreActivity?.vRefreshListMyMedia(list)
    }

    override fun vForceResetProcessApi() {
        coreActivity?.vForceResetProcessApi()
    }

    override fun vRequestVerifyPhone() {
        coreActivity?.vRequestVerifyPhone()
    }

    override fun vCreateMessage(message: LastMessageData) {
        coreActivity?.vCreateMessage(message)
    }

    override fun vRequestLoadmore(size: Int) {
        coreActivity?.vRequestLoadmore(size)
    }

    override fun vOnClickShareMemberAttachment(data: ContactData, isShareContact: Boolean) {
        coreActivity?.vOnClickShareMemberAttachment(data, isShareContact)
    }

    override fun vOpenVerifyPhoneFragment(phoneNumber: String?) {
        coreActivity?.vOpenVerifyPhoneFragment(phoneNumber)
    }

    override fun vOpenMyPromotion(tag: String) {
        coreActivity?.vOpenMyPromotion(tag)
    }

    override fun vOpenListFollow(tag: String) {
        coreActivity?.vOpenListFollow(tag)
    }

    override fun vOpenListRequestFollow(tag: String) {
        coreActivity?.vOpenListRequestFollow(tag)
    }

    override fun vRefreshListPartner(list: MutableList<PartnerData>) {
        coreActivity?.vRefreshListPartner(list)
    }

    /**
     * The callback receives an untyped result. The activity decides what value it gets and when it
     * is called.
     */
    override fun vDownloadFile(link: String, fileName: String?, fileExt: String?, callback: (Any?) -> Unit) {
        coreActivity?.vDownloadFile(link, fileName, fileExt, callback)
    }

    override fun vOpenFileByDefaultApp(file: File) {
        coreActivity?.vOpenFileByDefaultApp(file)
    }

    /**
     * postId is nullable alongside isEditMode. The same pattern repeats for the partner and
     * promotion share screens below.
     */
    override fun vOpenShareChallengeScreen(challengeId: String, isEditMode: Boolean, postId: String?) {
        coreActivity?.vOpenShareChallengeScreen(challengeId, isEditMode, postId)
    }

    override fun vOpenSharePartnerScreen(partnerId: String, isEditMode: Boolean, postId: String?) {
        coreActivity?.vOpenSharePartnerScreen(partnerId, isEditMode, postId)
    }

    override fun vOpenSharePromotionScreen(promotionId: String, isEditMode: Boolean, postId: String?) {
        coreActivity?.vOpenSharePromotionScreen(promotionId, isEditMode, postId)
    }

    override fun vOpenRegisterUpdateAvatar() {
        coreActivity?.vOpenRegisterUpdateAvatar()
    }

    override fun vOpenRegisterUpdateBackground(avatarTag: String) {
        coreActivity?.vOpenRegisterUpdateBackground(avatarTag)
    }

    override fun vOpenRegisterUpdateInfo() {
        coreActivity?.vOpenRegisterUpdateInfo()
    }

    override fun vOpenDetailRankingListBaseOnType(lastTag: String, rankingId: String, type: String, data: String) {
        coreActivity?.vOpenDetailRankingListBaseOnType(lastTag, rankingId, type, data)
    }

    override fun vResetRootMenuTab(tab: Int) {
        coreActivity?.vResetRootMenuTab(tab)
    }

    override fun vOpenCallActivity(callerId: String?, receive: String?) {
        coreActivity?.vOpenCallActivity(callerId, receive)
    }

    /**
     * typeClick and the numeric objId are passed through as given, and categoryId may be null.
     */
    override fun vOpenExploreAllListExploreFragment(current: String, objId: Int, typeClick: TypeExploreClick, categoryId: String?) {
        coreActivity?.vOpenExploreAllListExploreFragment(current, objId, typeClick, categoryId)
    }

    override fun vOpenExploreEventFragment(eventId: String) {
        coreActivity?.vOpenExploreEventFragment(eventId)
    }

    override fun vOpenChallengeFromExplore(challengeId: String) {
        coreActivity?.vOpenChallengeFromExplore(challengeId)
    }

    override fun vOpenExploreMerchantFragment(partnerId: String) {
        coreActivity?.vOpenExploreMerchantFragment(partnerId)
    }

    override fun vOpenExploreDealDetail(dealId: String) {
        coreActivity?.vOpenExploreDealDetail(dealId)
    }

    override fun vOpenNewChatFragment(currentTab: Int) {
        coreActivity?.vOpenNewChatFragment(currentTab)
    }

    override fun vOpenAlbumDetail(lastTag: String, albumId: String) {
        coreActivity?.vOpenAlbumDetail(lastTag, albumId)
    }

    override fun vOpenChoosePeopleFragment(groupId: String?, isInviteXmppGroup: Boolean) {
        coreActivity?.vOpenChoosePeopleFragment(groupId, isInviteXmppGroup)
    }

    /**
     * This builds an AlertDialog around a layout inflated from layoutId, replacing any dialog this
     * fragment made before. It returns null when the fragment has no context, because the builder
     * is then null. The caller is responsible for calling show on the result.
     */
    fun generateCustomDialog(layoutId: Int): AlertDialog? {
        // Initialize a new instance of alert dialog builder object
        val builder: AlertDialog.Builder? = context?.let { AlertDialog.Builder(it, R.style.MyAlertDialogTheme) }

        // Layout inflater that describes how to inflate the layout
        val layoutInflater: LayoutInflater = this.layoutInflater

        // Create a custom view dialog from the xml file
        val v: View = layoutInflater.inflate(layoutId, null)

        // Set the custom layout as the view of the builder
        builder?.setView(v)

        // Dismiss the previous dialog before creating a new one
        if (dialog != null) {
            // A previous dialog is dismissed and cleared before the new one is created. Without
            // this, the old window could stay on screen with no field holding it.
            dialog?.dismiss()
            // The field is cleared here so that, if builder is null, dialog ends up null rather
            // than pointing at the dismissed instance.
            dialog = null
        }
        // create only builds the dialog and does not show it. When builder is null this stores
        // null, and every later dialog?. line becomes a no-op.
        dialog = builder?.create()

        // Back press and touches outside the dialog may close it.
        dialog?.setCancelable(true)
        // The title bar is removed so the inflated layout fills the dialog. Window features must
        // be requested before the dialog content is installed, which is why this is done before
        // the dialog is shown.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the custom layout's own background and rounded
        // shapes show, without the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The same instance is stored in the dialog field and returned. A caller that dismisses it
        // and a later call to this method therefore act on one object.
        return dialog
    }

    override fun vOpenEditInfoFragment(userData: LoginData?) {
        coreActivity?.vOpenEditInfoFragment(userData)
    }

    override fun vOpenProfileNotificationFragment() {
        coreActivity?.vOpenProfileNotificationFragment()
    }

    override fun vOpenProfileSettingFragment() {
        coreActivity?.vOpenProfileSettingFragment()
    }

    override fun vOpenProfileAppSettingFragment() {
        coreActivity?.vOpenProfileAppSettingFragment()
    }

    override fun vOpenProfileAccountSettingFragment() {
        coreActivity?.vOpenProfileAccountSettingFragment()
    }

    override fun vOpenRequestFollowingFragment() {
        coreActivity?.vOpenRequestFollowingFragment()
    }

    override fun vOpenLovedListFragment() {
        coreActivity?.vOpenLovedListFragment()
    }

    override fun vOpenGoldenBallResultFragment(eventId: String) {
        coreActivity?.vOpenGoldenBallResultFragment(eventId)
    }

    override fun vOpenProfileSearchFragment(mode: Int, userId: String?) {
        coreActivity?.vOpenProfileSearchFragment(mode, userId)
    }

    /**
     * position indexes into list, and the two nullable flags are passed on without a default. The
     * activity decides what null means for showing the menu or the download option.
     */
    override fun vOpenSlideRotatedFullMedia(position: Int, list: List<SlideData>, isShowMenu: Boolean?, isShowDownload: Boolean?) {
        coreActivity?.vOpenSlideRotatedFullMedia(position, list, isShowMenu, isShowDownload)
    }

    override fun vCloseSlideRotatedFullMedia() {
        coreActivity?.vCloseSlideRotatedFullMedia()
    }

    override fun vOpenFragmentShare() {
        coreActivity?.vOpenFragmentShare()
    }

    override fun vOnOpenSettingDialog(result: Any?) {
        coreActivity?.vOnOpenSettingDialog(result)
    }

    override fun vOpenSearchUserFragment() {
        coreActivity?.vOpenSearchUserFragment()
    }

    override fun vOpenSingleChatFragment(memberId: String) {
        coreActivity?.vOpenSingleChatFragment(memberId)
    }

    override fun vOpenDetailGroupChatFragment(groupId: String) {
        coreActivity?.vOpenDetailGroupChatFragment(groupId)
    }

    override fun vOpenForwardAttachmentChatFragment(bundle: Bundle?) {
        coreActivity?.vOpenForwardAttachmentChatFragment(bundle)
    }

    override fun vOpenAddMemberFragment(groupId: String) {
        coreActivity?.vOpenAddMemberFragment(groupId)
    }

    override fun vOpenSelectAdminFragment(groupId: String) {
        coreActivity?.vOpenSelectAdminFragment(groupId)
    }

    override fun vCreateMessageState(localId: String?, state: Int) {
        coreActivity?.vCreateMessageState(localId, state)
    }

    override fun vOpenContactListFragment(uuid: String) {
        coreActivity?.vOpenContactListFragment(uuid)
    }

    /**
     * The local id and the server chat id, reference id and creation time travel together. This
     * lets the activity match a locally created message with its server copy.
     */
    override fun vSynchronizeLocalMessageDataFromServer(localId: String?, chatId: String, refId: String?, dateCreate: Long?) {
        coreActivity?.vSynchronizeLocalMessageDataFromServer(localId, chatId, refId, dateCreate)
    }

    override fun vOpenMyProfile() {
        coreActivity?.vOpenMyProfile()
    }

    override fun vOpenMyFollower() {
        coreActivity?.vOpenMyFollower()
    }

    override fun vOpenTabConversation() {
        coreActivity?.vOpenTabConversation()
    }

    override fun vOpenAppInfoFragment() {
        coreActivity?.vOpenAppInfoFragment()
    }

    override fun vOpenDetailPostFragment(postId: String) {
        coreActivity?.vOpenDetailPostFragment(postId)
    }

    override fun vOpenEcommerceFragment() {
        coreActivity?.vOpenEcommerceFragment()
    }

    override fun vOpenShoppingCategoryFragment(categoryId: String, name: String) {
        coreActivity?.vOpenShoppingCategoryFragment(categoryId, name)
    }

    override fun vOpenCartDetailFragment(productId: String) {
        coreActivity?.vOpenCartDetailFragment(productId)
    }

    override fun vOpenEcomInfoFragment() {
        coreActivity?.vOpenEcomInfoFragment()
    }

    override fun vOpenEcomOrderFragment() {
        coreActivity?.vOpenEcomOrderFragment()
    }

    override fun vOpenEcomMyOrderFragment() {
        coreActivity?.vOpenEcomMyOrderFragment()
    }

    override fun vGoBackEcomFragment() {
        coreActivity?.vGoBackEcomFragment()
    }

    override fun vOpenSearchFindFriendFragment(isHeader: Boolean) {
        coreActivity?.vOpenSearchFindFriendFragment(isHeader)
    }

    override fun vOpenGhostChat() {
        coreActivity?.vOpenGhostChat()
    }

    override fun vOpenPreviewMultiImage(links: Array<String>) {
        coreActivity?.vOpenPreviewMultiImage(links)
    }

    override fun vOpenEditorPhoto(links: Array<String>, isEditAvatarOrCover: Boolean?) {
        // This is the last forwarding method. isEditAvatarOrCover stays nullable when it reaches
        // the activity.
        coreActivity?.vOpenEditorPhoto(links, isEditAvatarOrCover)
    }
}
