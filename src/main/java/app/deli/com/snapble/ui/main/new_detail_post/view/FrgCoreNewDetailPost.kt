/*
 * Shared behaviour for fragments that show a post's full detail in a CustomDetailPostView. It
 * turns the view's click callbacks into work, leaves every server call to subclasses through the
 * abstract callApi methods, and applies the server results back to the view. initDetailPostView
 * must run once the layout exists, because every access to the detail view looks it up in the
 * fragment's current view and does nothing while that view is null. A tap reaches the callback
 * registered in initDetailPostView, which handles most actions itself and passes the rest to
 * doingActionClick. The calls it starts answer through vRefreshGeneralData, vOnCallApiSuccess,
 * vRefreshApiResponse and the success overrides. State shared across these paths includes the edit
 * flag and edit-post id that onHiddenChanged reads again, the followed user id kept through
 * updateCurrentData, and the queue of removed posts that onDetailClosed hands to onHidePost.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.FollowResponse
import app.deli.com.snapble.data.network.response.FollowUserData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.SentRequestFollowData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.comment.data.ItemListCommentData
import app.deli.com.snapble.data.network.response.detail.DetailPostDataSharing
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomWebView
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProPostType
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.response.ReportReasonData
import app.deli.com.snapble.ui.main.personal_home.custom.CustomDetailPostView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.InfoReaction
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.LocalConstant

import com.github.dhl.linkablelog.Log
import com.skydoves.transformationlayout.TransformationLayout

/**
 * Subclasses must implement every abstract callApi and refresh method below. The open hooks
 * requestLoadmoreRelatedPost, hideDetailPostView and onHidePost only log or do nothing here unless
 * a subclass overrides them.
 */
abstract class FrgCoreNewDetailPost : CoreFragment(), IFrgCoreNewDetailPost {
    companion object {
        const val KEY_PEOPLE = 1
        const val KEY_MERCHANT = 2
        const val KEY_FOLLOWING = 3
        const val KEY_FOLLOWER = 4
        const val KEY_DETAIL_OTHER = 5
    }

    /**
     * Changed only through updateDisplayedDetailPost and read through displayedDetailPost; this
     * class never sets it on its own.
     */
    private var isDisplayDetailPost = false
    /**
     * Holds whatever layout the caller registered through updateCurrentTransformView, so that
     * getCurrentTransformView can hand it back; this class does not otherwise read it.
     */
    private var transformationLayout: TransformationLayout? = null
    /**
     * This is the simple name of this abstract class, not of the subclass, so every subclass
     * builds the same key strings and passes the same tag to the screens it opens.
     */
    private val TAG = FrgCoreNewDetailPost::class.java.simpleName
    /**
     * Resolves to "FrgCoreNewDetailPost_KEY_USER_ID". The three follow actions write the target
     * user's id here before they call the server.
     */
    val KEY_USER_ID = TAG + "_" + "KEY_USER_ID"
    /**
     * Resolves to "FrgCoreNewDetailPost_KEY_FOLLOW". The follow actions store -1 under this key.
     */
    val KEY_FOLLOW_ACTION = TAG + "_" + "KEY_FOLLOW"
    /**
     * Resolves to "FrgCoreNewDetailPostKEY_CURRENT_POST_DETAIL". doEditPost stores the edited
     * post's uuid here, and onHiddenChanged sets it back to an empty string after the refresh.
     */
    val KEY_CURRENT_EDIT_POST_ID = TAG + "KEY_CURRENT_POST_DETAIL"
    /**
     * Set by doEditPost only when the post opens the plain edit screen. onHiddenChanged reads it
     * and resets it after reloading that post.
     */
    var isEdit = false

    /** The posts hidden, reported or deleted in the open detail, each with a related post, for onHidePost. */
    private val hiddenPosts = mutableListOf<Pair<String?, PersonalHomeData?>>()

    /**
     * Looked up on each read, as the layout is inflated from a stub after the view exists.
     */
    val customDetailPostView : CustomDetailPostView? get() = view?.findViewById(R.id.customDetailPostView)

    /**
     * Returns the id stored by the last follow action, or an empty string when nothing is stored
     * or the stored value is not a String.
     */
    fun getUserId(): String {
        return getCurrentLocalData(KEY_USER_ID) as? String ?: ""
    }

    /**
     * Returns the stored follow key, or -1 when nothing is stored or the value is not an Int. Each
     * follow action here also stores -1.
     */
    fun getCurrentKey(): Int{
        return getCurrentLocalData(KEY_FOLLOW_ACTION) as? Int ?: -1
    }

    /**
     * Returns the uuid stored by doEditPost, or an empty string when nothing is stored or after
     * onHiddenChanged has cleared it.
     */
    fun getCurrentEditPostId(): String {
        return getCurrentLocalData(KEY_CURRENT_EDIT_POST_ID) as? String ?: ""
    }

    fun getCurrentTransformView(): TransformationLayout? = transformationLayout

    fun updateCurrentTransformView(view: TransformationLayout?) {
        transformationLayout = view
    }

    /**
     * Called with the watched post id when the detail view asks for more related posts. This
     * version only logs, so more related posts load only if a subclass overrides it.
     */
    open fun requestLoadmoreRelatedPost(idPost: String){
        Log.v("CustomDetailPostView", "rvDetailPost SCROLL_STATE_IDLE requestLoadmoreRelatedPost")
    }

    /**
     * Fragment.getView returns null once onDestroyView has run, so by this point
     * customDetailPostView is null and the reset does nothing. The reset that takes effect runs in
     * onDestroyView.
     */
    override fun onDestroy() {
        resetMediaItem()
        super.onDestroy()
    }

    /**
     * Runs before super, while the detail view can still be found. Playback therefore stops and
     * the adapter is cleared before the view is torn down.
     */
    override fun onDestroyView() {
        resetMediaItem()
        super.onDestroyView()
    }

    fun updateDisplayedDetailPost(isDisplay: Boolean) {
        isDisplayDetailPost = isDisplay
    }

    /**
     * When the fragment is shown again after doEditPost opened the plain edit screen, this reloads
     * that post once and clears both the flag and the stored id. If the stored id is blank, isEdit
     * stays true and the check repeats the next time the fragment is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden && isEdit){
            getCurrentEditPostId().apply {
                if(!isBlank()){
                    callApiRefreshEditPost(this)
                    isEdit = false
                    updateCurrentData(KEY_CURRENT_EDIT_POST_ID, "")
                }
            }
        }
    }

    /**
     * The back action calls this with an empty lambda. The base version does nothing, so closing
     * the detail depends on the subclass.
     */
    open fun hideDetailPostView(finish: () -> Unit) {}

    /**
     * Fills a new DisplayMetrics from the activity's default display. With no activity the metrics
     * stay unfilled, and the height returned is 0.
     */
    fun getHeightScreenView(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    val displayedDetailPost: Boolean get() = isDisplayDetailPost


    /**
     * Pauses audio and video in the detail view but keeps its adapter, unlike resetMediaItem.
     */
    internal fun stopMediaPlaying() {
        customDetailPostView?.apply {
            pauseAudioPlayer()
            pauseVideoItemPost()
        }
    }

    /**
     * Works in this order: reset the warning state, pause playback, clear the adapter. It runs on
     * the back action, in onDestroyView and in onDestroy.
     */
    fun resetMediaItem() {
        customDetailPostView?.apply {
            resetWarningValues()
            stopMediaPlaying()
            clearAdapter()
        }
    }

    /**
     * When there is no view, the call is skipped and no callback is registered. The adapter gets
     * the screen height and the tag. The lambda receives the tapped view, its CallBackData and the
     * action.
     */
    fun initDetailPostView(tag: String) {
        val height = getHeightScreenView()
        customDetailPostView?.initAdapterDetailPost(height, tag) { view, callBackData, action ->
            Log.d("MainActivity", "initAdapterDetailPost callback action= $action")
            // Every callback brings the top menu back first, whatever the action.
            customDetailPostView?.animateToggleMenuTop(true)
            // When CallBackData is null, no action is handled at all, not even by
            // doingActionClick.
            callBackData?.apply {
                when (action) {
                    ActionClick.REQUEST_LOADMORE_RELATED_POSTS -> {
                        // Uses the post the view is currently watching, not value1. Nothing
                        // happens while no post is being watched.
                        customDetailPostView?.watchingPostId?.let {
                            requestLoadmoreRelatedPost(it)
                        }
                    }

                    ActionClick.CHAT_REQUEST_OPEN_DETAIL_EVENT -> {
                        value1?.apply {
                            vOpenExploreEventFragment(this)
                        }
                    }

                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL -> {
                        value1?.apply {
                            vOpenDetailPostFragment(this)
                        }
                    }

                    // value1 is the post id. It is stored as the latest modified post, so the
                    // later menu actions act on it. value2 is compared with the current user's
                    // uuid to choose between the menu for another user's post and the owner's
                    // menu.
                    ActionClick.REQUEST_POPUP_MENU_POST -> {
                        value1?.apply {
                            customDetailPostView?.updateLatestModifiedPostId(this)
                            if (value2 != AppConstants.currentUserUUID) {
                                showPopupMenuOtherPost(view)
                            } else {
                                // Example: off_noti 0 opens frg_my_pro_menu_post_off. An off_noti
                                // of 1 or null, or no current post data, opens
                                // frg_my_pro_menu_post_on.
                                val isShowOff = customDetailPostView?.let {
                                    it.currentPersonalHomeData?.off_noti == 0
                                } ?: false
                                if (isShowOff)
                                    showPopupMenuOwnedPost(R.menu.frg_my_pro_menu_post_off, view)
                                else
                                    showPopupMenuOwnedPost(R.menu.frg_my_pro_menu_post_on, view)
                            }
                        }
                    }

                    // Pauses the inline video first, then opens a one-item slide list at position
                    // 0 that holds value1 as a video.
                    ActionClick.REQUEST_VIDEO_FULL_SCREEN -> {
                        customDetailPostView?.pauseVideoItemPost()
                        value1?.apply {
                            val listItems = mutableListOf<SlideData>()
                            listItems.add(SlideData("", CustomSlideShowView.SlideType.VIDEO, this, "", ""))
                            vOpenSlideRotatedFullMedia(0, listItems)
                        }
                    }

                    // Slides are built only when value2 is "CustomChildImagePost" and list is not
                    // null. In every other case an empty list opens at position 0.
                    ActionClick.REQUEST_FULL_SLIDE_SHOW -> {
                        value1?.apply {
                            val listItems = mutableListOf<SlideData>()
                            var position = 0
                            when (value2) {
                                "CustomChildImagePost" -> {
                                    list?.apply {
                                        listItems.addAll(this.map { slided ->
                                            SlideData(
                                                slided,
                                                CustomSlideShowView.SlideType.IMAGE, slided, "", ""
                                            )
                                        })
                                        this@FrgCoreNewDetailPost.apply {
                                            // Uses the last slide whose path equals value1.
                                            // Example: paths [a, b, a] with value1 a give position
                                            // 2. A value that is not found gives -1, which the
                                            // next line turns into 0.
                                            position = listItems.indexOfLast { it.path == value1 }
                                            if (position < 0) position = 0
                                        }

                                    }
                                }
                            }
                            vOpenSlideRotatedFullMedia(position, listItems)
                        }
                    }

                    // In this action and the next two, value1 is the post id. data is passed on
                    // only when it is a PersonalHomeData; otherwise null is passed.
                    ActionClick.REQUEST_OPEN_COMMENT_POST -> {
                        value1?.apply {
                            customDetailPostView?.requestOpenListComment(this, data as? PersonalHomeData)
                        }

                    }

                    ActionClick.REQUEST_OPEN_LIST_POST_SHARE -> {
                        value1?.apply {
                            customDetailPostView?.requestOpenListSharedPost(this, data as? PersonalHomeData)
                        }
                    }

                    ActionClick.REQUEST_OPEN_LIST_REACT -> {
                        value1?.apply {
                            customDetailPostView?.requestOpenListReaction(this, data as? PersonalHomeData)
                        }
                    }


                    // After the default delay, sends value1 as the post id, value2 as the reaction
                    // id (an empty string when null) and type (0 when null), always with position
                    // 0.
                    ActionClick.REQUEST_CHOICE_REACTION -> {
                        defaultDelayAction {
                            value1?.let { postId ->
                                callApiReactThisPost(postId, value2 ?: "", type ?: 0, 0)
                            }
                        }
                    }

                    // A user who is not logged in goes to registration. A logged-in user with
                    // isVerifyPhone 0 sees the verify-phone dialog when no phone is stored, or the
                    // OTP dialog when one is. Only the value 1 sends the vote, and any other
                    // value does nothing.
                    ActionClick.REQUEST_LIKE_POST -> {
                        val isVerifyPhoneNumber = AppConstants.currentUserIsVerifyPhone
                        val phoneNumber = AppConstants.currentUserPhone
                        val isLoggedIn = callApiCheckLogin()

                        if (isLoggedIn) {
                            when (isVerifyPhoneNumber) {
                                0 -> {
                                    if (phoneNumber.isNullOrBlank())
                                        CustomDialogChat.showVerifyPhoneNumberDialog(
                                            context,
                                            resources.getString(R.string.lb_verify_your_phone_number),
                                            resources.getString(R.string.lb_text_verify_phone_before_action)
                                        ) {
                                            vOpenRegister(false, this@FrgCoreNewDetailPost.TAG)
                                        }
                                    else
                                        CustomDialogChat.showReceiveOTPDialog(
                                            context,
                                            resources.getString(R.string.lb_title_forgot_password_dialog),
                                            resources.getString(R.string.lb_text_send_phone_number_to_xx).replace(
                                                "xx",
                                                phoneNumber
                                            ),
                                            resources.getString(R.string.lb_action_yes_dialog),
                                            resources.getString(R.string.lb_action_edit_phone_number_dialog),
                                            resources.getString(R.string.lb_cancel),
                                            { vOpenRegister(false, this@FrgCoreNewDetailPost.TAG) },
                                            { vOpenRegister(false, this@FrgCoreNewDetailPost.TAG) },
                                            {}
                                        )
                                }

                                1 -> {

                                    defaultDelayAction(VoteThisPostAction(this, this@FrgCoreNewDetailPost))

                                }

                                else -> {

                                }
                            }
                        } else {
                            vOpenRegister(false, this@FrgCoreNewDetailPost.TAG)
                        }
                    }

                    // Stops the media before the share screen opens. The share data reaches that
                    // screen only after two delays: one here and a second inside doingActionClick,
                    // which then runs ValidateMainActivityAction.
                    ActionClick.REQUEST_SHARE_POST_DETAIL -> {
                        stopMediaPlaying()
                        vOpenFragmentShare()
                        defaultDelayAction {
                            doingActionClick(this, ActionClick.REQUEST_SHARE_POST_DETAIL)
                        }
                    }

                    ActionClick.ON_CLICK_BACK -> {
                        // Clears the media and the adapter before asking the subclass to hide the
                        // detail.
                        resetMediaItem()
                        hideDetailPostView {}
                    }

                    ActionClick.DETAIL_OPEN_PROFILE_OTHER -> {
                        value1?.apply {
                            // value1 is passed to requestOpenProfileOther after the default delay.
                            defaultDelayAction {
                                requestOpenProfileOther(this)
                            }
                        }
                    }


                    ActionClick.REQUEST_DELETE_COMMENT -> {
                        value1?.apply {
                            // value1 is the comment id. The view changes only when
                            // vDeleteCommentSuccess arrives.
                            callApiDeleteComment(this)
                        }
                    }

                    ActionClick.REQUEST_ADD_COMMENT -> {
                        // Reloads page 1 of the comments for the latest modified post after the
                        // delay, rather than inserting the new comment locally.
                        defaultDelayAction {
                            customDetailPostView?.latestModifiedPostId?.let {
                                callApiFetchListCommentPost(it, 1)
                            }
                        }
                    }

                    // value1 is the comment being replied to, and sharingData must be a ReplyData
                    // that carries the text. Nothing is sent without a latest modified post id.
                    // The reply mode comes from the view's current comment mode.
                    ActionClick.REQUEST_ADD_REPLY -> {
                        value1?.apply {
                            val comment = sharingData as? ReplyData
                            comment?.let { data ->
                                customDetailPostView?.latestModifiedPostId?.let {
                                    callApiCreateNewReply(
                                        it,
                                        this,
                                        data.description,
                                        customDetailPostView?.currentModeComment?.mode
                                    )
                                }
                            }
                        }
                    }

                    // value1 is the parent comment id. The ReplyData in sharingData supplies the
                    // reply's uuid.
                    ActionClick.REQUEST_DELETE_REPLY -> {
                        value1?.apply {
                            val comment = sharingData as? ReplyData
                            comment?.let {
                                callApiDeleteReply(it.uuid, this)
                            }
                        }
                    }

                    // This action and REQUEST_EDIT_REPLY only switch the view into edit mode. The
                    // edited text is sent to the server by ACTION_EDIT_COMMENT and
                    // REQUEST_UPDATE_REPLY.
                    ActionClick.REQUEST_EDIT_COMMENT -> {
                        value1?.apply {
                            customDetailPostView?.refreshEditComment(this)
                        }
                    }

                    ActionClick.REQUEST_EDIT_REPLY -> {
                        value1?.apply {
                            customDetailPostView?.refreshEditReply(this, sharingData as? ReplyData)
                        }
                    }

                    ActionClick.REQUEST_DELETE_OWNED_POST -> {

                    }

                    // value1 is the parent comment id. The ReplyData supplies the reply's uuid and
                    // its new description.
                    ActionClick.REQUEST_UPDATE_REPLY -> {
                        value1?.apply {
                            val reply = sharingData as? ReplyData
                            reply?.let {
                                callApiUpdateReply(it.uuid, it.description, this)
                            }

                        }
                    }

                    ActionClick.REQUEST_ACTION_REPLY -> {
                        value1?.apply {
                            customDetailPostView?.refreshActionReplyInComment(this, callBackData.type)
                        }
                    }

                    // Needs both value1 and value2. The view is told to show all replies, and page
                    // 1 is requested at once, before the reply list comes back through
                    // vRefreshGeneralData.
                    ActionClick.REQUEST_GET_LIST_REPLY -> {
                        value1?.let { commentId ->
                            value2?.let {
                                customDetailPostView?.getListReplySeeAllInComment(commentId, it)
                                callApiGetListReplyOfComment(commentId, it, 1)
                            }
                        }
                    }

                    ActionClick.REQUEST_TUNROFF_NOTI_OWNED_POST -> {

                    }

                    // value1 is the comment id and value2 the new text. If either is null, the
                    // call is skipped.
                    ActionClick.ACTION_EDIT_COMMENT -> {
                        value1?.let { id ->
                            value2?.let { content ->
                                callApiEditComment(id, content)
                            }
                        }
                    }

                    ActionClick.REQUEST_GET_LIST_ALL_REACTION,
                    ActionClick.REQUEST_GET_LIST_TYPE_REACTION -> {
                        // value1 is the reaction id. The view marks it as selected before the list
                        // request goes out. Both steps need a latest modified post id.
                        value1?.run {
                            Log.d(this@FrgCoreNewDetailPost.TAG, "REQUEST_GET_LIST_TYPE_REACTION reactId= $this")
                            customDetailPostView?.latestModifiedPostId?.let {
                                customDetailPostView?.refreshClickedOtherReaction(this, callBackData.type)
                                callApiGetListReactViaPost(it, this)
                            }
                        }

                    }

                    // value1 is the post id and value2 the text. The CallBackData type is passed
                    // on as the comment mode.
                    ActionClick.ACTION_NEW_COMMENT -> {
                        value1?.let { postId ->
                            value2?.let { content ->
                                callApiCreateNewComment(
                                    postId,
                                    content,
                                    callBackData.type
                                )
                            }
                        }
                    }

                    ActionClick.REQUEST_CANCEL_OTHER_AUDIO_PLAYING -> {
                        stopMediaPlaying()
                    }

                    ActionClick.REQUEST_VIEW_WARNING_POST -> {
                        value1?.apply {
                            customDetailPostView?.updateWarningPost(this)
                        }
                    }

                    // This fetch and the next two act on the latest modified post id, not on
                    // value1. The reactions fetch also needs value1 as the reaction id. The
                    // comment fetch always starts from page 1.
                    ActionClick.REQUEST_FETCH_LIST_SHARED_POST -> {
                        customDetailPostView?.apply {
                            latestModifiedPostId?.let {
                                callApiFetchListSharedPost(it)
                            }
                        }
                    }

                    ActionClick.REQUEST_FETCH_LIST_COMMENT_POST -> {
                        customDetailPostView?.apply {
                            latestModifiedPostId?.let {
                                callApiFetchListCommentPost(it, 1)
                            }
                        }
                    }

                    ActionClick.REQUEST_FETCH_LIST_REACTIONS_POST -> {
                        value1?.let { reactId ->
                            customDetailPostView?.latestModifiedPostId?.let {
                                callApiGetListReactViaPost(it, reactId)
                            }
                        }
                    }

                    ActionClick.REQUEST_OPEN_WEBVIEW_CONTENT -> {
                        // Adds a full-size web view, loaded with value1, on top of the detail
                        // view's content. Its onClose callback removes it from the detail view
                        // again. Nothing opens without a context.
                        value1?.let { url ->
                            context?.let { ctx ->
                                CustomWebView(ctx).also {
                                    it.layoutParams = ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                                        ConstraintLayout.LayoutParams.MATCH_PARENT
                                    )
                                    it.initWebView(url)
                                    customDetailPostView?.addView(it)

                                    it.onClose {
                                        customDetailPostView?.removeView(it)
                                    }
                                }
                            }
                        }
                    }

                    ActionClick.REQUEST_CHANGED_STATE_INFO_DETAIL_POST -> {
                        // A false condition hides the soft keyboard after the default delay, using
                        // the window token of the activity's decor view. A true condition does
                        // nothing.
                        condition.let{ result ->
                            if(!result){
                                activity?.let { action ->
                                    defaultDelayAction {
                                        val inputManager = action.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                                        inputManager?.hideSoftInputFromWindow(action.window?.decorView?.windowToken, 0)
                                    }
                                }
                            }
                        }
                    }

                    ActionClick.REQUEST_HIDE_NEW_POST -> {

                    }

                    ActionClick.REQUEST_REPORT_NEW_POST -> {

                    }

                    ActionClick.REQUEST_SELECT_REASON -> {
                        (sharingData as? ReportReasonData)?.apply {
                            customDetailPostView?.updateReportData(this)
                        }
                    }

                    ActionClick.REQUEST_MODIFIED_OWNED_POST -> {

                    }

                    ActionClick.ACTION_POST_REPORT -> {
                        value1?.apply {
                            // Sends the report for the latest modified post, with value1 as the
                            // second field of the request.
                            callApiPostReportDetailPost(DetailPostRequest.DetailPostParam(customDetailPostView?.latestModifiedPostId, this))
                        }
                    }

                    // The three follow actions share these steps: store value1 as the target user
                    // id, store -1 as the follow key, mark the user in the view, then call the
                    // server after the default delay. The answers are handled in
                    // vRefreshApiResponse.
                    ActionClick.SEND_REQUEST_FOLLOW,
                    -> {
                        value1?.apply {
                            this@FrgCoreNewDetailPost.updateCurrentData(KEY_USER_ID, this)
                            updateCurrentData(KEY_FOLLOW_ACTION, -1)
                            customDetailPostView?.updateLatestModifiedFollowUser(this)
                            defaultDelayAction {
                                callApiFollowingThisUser(this)
                            }
                        }
                    }

                    ActionClick.REQUEST_CANCEL_REQUEST_FOLLOW,
                    -> {
                        value1?.apply {
                            this@FrgCoreNewDetailPost.updateCurrentData(KEY_USER_ID, this)
                            updateCurrentData(KEY_FOLLOW_ACTION, -1)
                            customDetailPostView?.updateLatestModifiedFollowUser(this)
                            defaultDelayAction {
                                callApiCancelRequestFollow(this)
                            }
                        }
                    }

                    ActionClick.SEND_UNFOLLOW_USER,
                    -> {
                        value1?.apply {
                            this@FrgCoreNewDetailPost.updateCurrentData(KEY_USER_ID, this)
                            updateCurrentData(KEY_FOLLOW_ACTION, -1)
                            customDetailPostView?.updateLatestModifiedFollowUser(this)
                            // Unlike the two actions above, unfollow sets the view's follow state
                            // for this user to 0 at once, before the server answers.
                            customDetailPostView?.updateStateFollowSameUser(this, 0, null)
                            defaultDelayAction {
                                callApiUnfollowThisUser(this)
                            }
                        }
                    }

                    else -> {
                        // Every action not matched above goes to doingActionClick, which handles
                        // the menu and share actions and ignores the rest.
                        doingActionClick(this, action)
                    }
                }
            }
        }
    }

    /**
     * The subclass implements these hooks. The dispatch above calls them with ids taken from the
     * CallBackData or from the detail view's latest modified post.
     */
    abstract fun requestOpenProfileOther(id: String)

    /**
     * Returns whether a user is logged in. REQUEST_LIKE_POST and the comment-list refresh both
     * read it.
     */
    abstract fun callApiCheckLogin(): Boolean

    abstract fun callApiDeleteComment(commentId: String)

    abstract fun callApiCreateNewComment(currentPostId: String?, currentContentComment: String?, mode: Int?)

    abstract fun callApiEditComment(id: String, content: String)

    abstract fun callApiReactThisPost(postId: String, reactId: String, type: Int, pos: Int)

    abstract fun callApiGetListReactViaPost(postId: String, reactId: String)

    abstract fun callApiGetListReplyOfComment(postId: String, commentId: String, page: Int)

    abstract fun callApiFetchListSharedPost(id: String)

    abstract fun callApiFetchListCommentPost(id: String, page: Int)

    abstract fun callApiRefreshEditPost(id: String)

    abstract fun callApiDeleteDetailPost(postId: String)

    abstract fun callApiPostNotiDetailPost(request: PostNotiParam)

    abstract fun callApiPutHideDetailPost(request: DetailPostRequest.DetailPostParam)

    abstract fun callApiGetListReportDetailPost()

    abstract fun callApiPostReportDetailPost(request: DetailPostRequest.DetailPostParam)

    abstract fun callApiFollowingThisUser(id: String)

    abstract fun callApiCancelRequestFollow(id: String)

    abstract fun callApiUnfollowThisUser(id: String)

    abstract fun callApiUpdateReply(uuid: String?, description: String?, commentId: String)

    abstract fun callApiCreateNewReply(postId: String, commentId: String, description: String?, mode: Int?)

    abstract fun callApiDeleteReply(uuid: String?, commentId: String)

    abstract fun fetchPostData(id: String)

    /**
     * Called once for each related post as it arrives, and for the latest modified post after a
     * reaction succeeds.
     */
    abstract fun requestFetchDetailPost(postId: String)

    abstract fun callApiVoteThisPost(voted: Int, postId: String)

    abstract fun refreshSearchResultUnFollowState()

    abstract fun refreshSearchResultFollowState(result: Int)

    abstract fun refreshSearchResultCancelRequestFollowState()

    abstract fun onFollowUserSuccess(follow: Int)

    abstract fun onCancelRequestFollowSuccess()

    /**
     * onDetailClosed calls this with the id of a removed post and a random related post. It does
     * nothing unless overridden, and either argument may be null.
     */
    open fun onHidePost(postId: String?, otherPost: PersonalHomeData?) {}

    /**
     * Hands the hidden posts on to onHidePost and clears them. The home feed, another user's profile
     * and the profile search run it from their hideDetailPostView, once the detail has closed.
     */
    fun onDetailClosed() = hiddenPosts.onEach { onHidePost(it.first, it.second) }.clear()

    // Menu actions on the detail post, run after the default delay
    override fun doingActionClick(callBackData: CallBackData?, action: ActionClick?) {
        // Each action here waits for the default delay, so the share action, which arrives already
        // delayed, waits twice in total.
        defaultDelayAction {
            when (action) {
                ActionClick.REQUEST_DISPLAY_ON_OFF_NOTI -> {
                    // Uses the post data currently shown rather than the CallBackData. The popup
                    // menus create that CallBackData with no arguments.
                    customDetailPostView?.currentPersonalHomeData?.let {
                        displayDialogOnOff(it)
                    }
                }

                ActionClick.ACTION_MY_PROFILE_MENU_EDIT -> {
                    customDetailPostView?.currentPersonalHomeData?.let {
                        doEditPost(it)
                    }
                }

                ActionClick.ACTION_MY_PROFILE_MENU_DELETE -> {
                    // Acts on the latest modified post id, which REQUEST_POPUP_MENU_POST set when
                    // the menu opened.
                    customDetailPostView?.latestModifiedPostId?.let {
                        callApiDeleteDetailPost(it)
                    }
                }

                ActionClick.REQUEST_OPEN_HIDE_POST -> {
                    // The popup menu passes a new CallBackData, so the second request field is its
                    // value1, or an empty string when value1 is null.
                    callApiPutHideDetailPost(
                        DetailPostRequest.DetailPostParam(
                            customDetailPostView?.latestModifiedPostId,
                            callBackData?.value1 ?: ""
                        )
                    )
                }

                ActionClick.REQUEST_OPEN_LIST_REPORT -> {
                    // Fetches the report reasons. The report dialog opens when the list arrives
                    // under ENDPOINT_SERVER_GET_REPORT_POST_DETAIL in vRefreshGeneralData.
                    callApiGetListReportDetailPost()
                }

                // The share screen opened with the tap gets the post's share data.
                ActionClick.REQUEST_SHARE_POST_DETAIL -> {
                    callBackData?.let { ValidateMainActivityAction(this@FrgCoreNewDetailPost, it).invoke() }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Returns the user last marked by a follow action in the detail view, or null when the view is
     * absent.
     */
    fun getCurrentModifiedFollowUser(): String? {
        return customDetailPostView?.latestModifiedFollowUser
    }

    /**
     * A follow of 0 sets view state 0 with a SentRequestFollowData for the id. A follow of 1 sets
     * state 1 with no data. Any other value changes nothing.
     */
    fun updateStateFollowInDetailPost(id: String, follow: Int) {
        if (follow == 0) {
            val sendValues = SentRequestFollowData(id)
            customDetailPostView?.updateStateFollowSameUser(
                id,
                0,
                sendValues
            )
        } else if (follow == 1) {
            customDetailPostView?.updateStateFollowSameUser(
                id,
                1,
                null
            )
        }
    }

    /**
     * Menu for another user's post: hide asks the server to hide the latest modified post, and
     * report first loads the list of reasons. Every item returns true, so each selection counts as
     * handled.
     */
    private fun showPopupMenuOtherPost(view: View) {
        val wrapper = ContextThemeWrapper(context, R.style.popup_menu_themes)
        val popupMenu = MenuBuilder(wrapper)
        MenuInflater(wrapper).inflate(R.menu.detail_post_menu_other, popupMenu)

        val menuHelper = MenuPopupHelper(wrapper, popupMenu, view, false, 0, R.style.popup_menu_themes)
        menuHelper.setGravity(Gravity.END)
        menuHelper.show()

        popupMenu.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menuItemDetailPostHide -> {
                        doingActionClick(
                            CallBackData(),
                            ActionClick.REQUEST_OPEN_HIDE_POST
                        )
                        Log.d("MainActivity", "menuItemDetailPostHide")
                    }

                    R.id.menuItemDetailPostReport -> {
                        doingActionClick(
                            CallBackData(),
                            ActionClick.REQUEST_OPEN_LIST_REPORT
                        )
                        Log.d("MainActivity", "menuItemDetailPostReport")
                    }
                }

                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {
            }

        })

        menuHelper.show()
    }

    /**
     * idMenu is the off or on variant chosen from off_noti. The matching off and on item ids lead
     * to the same action, so both variants drive the same three actions.
     */
    private fun showPopupMenuOwnedPost(idMenu: Int, view: View) {
        val wrapper = ContextThemeWrapper(context, R.style.popup_menu_themes)
        val popupMenu = MenuBuilder(wrapper)
        MenuInflater(wrapper).inflate(idMenu, popupMenu)

        val menuHelper =
            MenuPopupHelper(wrapper, popupMenu, view, false, 0, R.style.popup_menu_themes)
        menuHelper.setGravity(Gravity.END)
        menuHelper.show()

        popupMenu.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {

                when (item.itemId) {
                    R.id.menuItemFrgMyProPostOffNoti,
                    R.id.menuItemFrgMyProPostOnNoti -> {
                        doingActionClick(
                            CallBackData(),
                            ActionClick.REQUEST_DISPLAY_ON_OFF_NOTI
                        )
                        Log.d("MainActivity", "menuItemFrgMyProPostOffNoti")
                    }

                    R.id.menuItemFrgMyProPostOffEdit,
                    R.id.menuItemFrgMyProPostOnEdit -> {
                        doingActionClick(
                            CallBackData(),
                            ActionClick.ACTION_MY_PROFILE_MENU_EDIT
                        )
                        Log.d("MainActivity", "menuItemFrgMyProPostOffEdit")
                    }
                    R.id.menuItemFrgMyProPostOffDelete,
                    R.id.menuItemFrgMyProPostOnDelete -> {
                        doingActionClick(
                            CallBackData(),
                            ActionClick.ACTION_MY_PROFILE_MENU_DELETE
                        )
                        Log.d("MainActivity", "menuItemFrgMyProPostOffDelete")
                    }
                }
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {
            }

        })
        menuHelper.show()
    }

    internal fun displayDialogOnOff(data: PersonalHomeData) {
        // Reuses the delete dialog layout and stores the dialog in the shared dialog field, which
        // both buttons dismiss. The text and the value sent depend on whether off_noti equals
        // BooleanValue.TRUE.
        dialog = generateCustomDialog(R.layout.view_dialog_delete)
        dialog?.run {

            this.show()
            this.setCancelable(true)

            val tvOk = this.findViewById<AppCompatTextView>(R.id.tvAlbumDeleOk)
            val tvCancel = this.findViewById<AppCompatTextView>(R.id.tvAlbumDeleCancel)
            val tvDialogDelete = this.findViewById<AppCompatTextView>(R.id.tvDialogDelete)
            if (data.off_noti == ConstantsValue.BooleanValue.TRUE.value) {
                tvDialogDelete?.text = "${getString(R.string.lb_turn_on_notifications)}?"
                tvOk?.text = getString(R.string.lb_turn_on)
            } else {
                tvDialogDelete?.text = "${getString(R.string.lb_turn_off_notifications)}?"
                tvOk?.text = getString(R.string.lb_turn_off)
            }

            tvCancel?.setOnClickListener {
                this@FrgCoreNewDetailPost.dialog?.dismiss()
            }

            tvOk?.setOnClickListener {
                this@FrgCoreNewDetailPost.dialog?.dismiss()

                // The noti value sent is the opposite of off_noti: an off_noti of TRUE sends
                // FALSE, and anything else sends TRUE. The related post view gets the new value
                // before the server call, without waiting for the answer.
                val param = PostNotiParam(data.uuid)
                if (data.off_noti == ConstantsValue.BooleanValue.TRUE.value) {
                    param.noti = ConstantsValue.BooleanValue.FALSE.value
                } else {
                    param.noti = ConstantsValue.BooleanValue.TRUE.value
                }
                customDetailPostView?.updateOffNotiInRelatedPost(param.noti)
                callApiPostNotiDetailPost(param)
            }

        }
    }

    /**
     * Picks the edit screen from the attachment's post type. Event, challenge, deal and partner
     * posts open their own share screen in edit mode with the post uuid. The share types open the
     * share post screen with false. Every other type opens the plain edit screen and arms the
     * refresh in onHiddenChanged.
     */
    internal open fun doEditPost(post: PersonalHomeData) {

        post.attachmentData?.apply {
            val key = MyProPostType.getPostType(this)
            if (key == MyProPostType.Event.type) {
                vOpenShareEventScreen(
                    this@FrgCoreNewDetailPost.TAG,
                    this.event?.uuid ?: "",
                    "",
                    true,
                    post.uuid
                )
            } else if (key == MyProPostType.Challenge.type) {
                vOpenShareChallengeScreen(
                    this.challenge?.uuid ?: "",
                    true,
                    post.uuid
                )
            } else if (key == MyProPostType.Deal.type) {
                vOpenSharePromotionScreen(
                    this.promotion?.uuid ?: "",
                    true,
                    post.uuid
                )
            } else if (key == MyProPostType.Partner.type) {
                vOpenSharePartnerScreen(
                    this.partner?.uuid ?: "",
                    true,
                    post.uuid
                )
            } else if (key == MyProPostType.ShareContent.type ||
                key == MyProPostType.ShareImage.type ||
                key == MyProPostType.ShareVideo.type ||
                key == MyProPostType.ShareAlbum.type ||
                key == MyProPostType.ShareLink.type ||
                key == MyProPostType.ShareAudio.type
            ) {
                vOpenSharePostScreen(this@FrgCoreNewDetailPost.TAG, post.uuid ?: "", false)
            } else {
                this@FrgCoreNewDetailPost.isEdit = true
                updateCurrentData(KEY_CURRENT_EDIT_POST_ID, post.uuid)
                vOpenDetailMyPostScreen(this@FrgCoreNewDetailPost.TAG, post.uuid ?: "")
            }
        } ?: run {
            // apply returns its receiver, so this branch runs only when attachmentData is null.
            // The post then takes the same plain-edit path as an unknown type.
            isEdit = true
            updateCurrentData(KEY_CURRENT_EDIT_POST_ID, post.uuid)
            vOpenDetailMyPostScreen(this@FrgCoreNewDetailPost.TAG, post.uuid ?: "")
        }

    }

    /**
     * After the view adds the reply, page 1 of that comment's replies is fetched again, but only
     * when the view reports a comment id.
     */
    override fun vCreateReplySuccess(response: ReplyData?, commentId: String?) {
        customDetailPostView?.apply {
            actionCreatedReplySuccess(response, commentId) { postId, id ->
                id?.let {
                    callApiGetListReplyOfComment(postId, it, 1)
                }
            }
        }
    }

    /**
     * Stamps the new comment with the current user's id, name and avatar before the view shows it.
     * A null response is still passed to the view.
     */
    override fun vCreateCommentSuccess(response: CommentData?) {
        response?.apply {
            val id = AppConstants.currentUserUUID
            val avatar = AppConstants.currentUserAvatar
            val name = AppConstants.currentUserName
            this.member = TargetData(id, name, avatar)
        }
        customDetailPostView?.actionCreatedCommentSuccess(response)
    }

    override fun vDeleteCommentSuccess(response: CommentData?) {
        customDetailPostView?.actionDeleteCommentSuccess(response)
    }

    override fun vDeleteReplySuccess(response: CommentData?, commentId: String?) {
        customDetailPostView?.actionDeleteReplySuccess(response, commentId)
    }

    override fun vEditCommentSuccess(response: CommentData?) {
        customDetailPostView?.actionEditedCommentSuccess(response)
    }

    override fun vEditReplySuccess(response: CommentData?, commentId: String?) {
        customDetailPostView?.actionEditedReplySuccess(response, commentId)
    }

    /**
     * Caches the whole response under a key built from the post uuid, then shows the post and
     * makes the view visible. Nothing happens when data or post is null.
     */
    override fun vGetDataPostDetailSuccess(data: PostDetailDataResponse) {
        data.data?.apply {
            post?.apply {
                updateCurrentData(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_POST_DETAIL", uuid), data)

                customDetailPostView?.updateDetailPostViaPostId(this)
                customDetailPostView?.toVisible()
            }
        }
    }

    /**
     * Routes list results by endpoint name. Each branch returns when list is not a MutableList;
     * element types are erased, so they are not checked at run time. validRefresh takes a
     * different number in each branch: 1 for comments, 2 for shares, 0 for reactions.
     */
    override fun <T> vRefreshGeneralData(
        method: String,
        list: List<T>,
        vararg options: Any?
    ) {
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT" -> {
                Log.d("TRACE_INTERACT_POST", "refresh ENDPOINT_SERVER_GET_LIST_NEW_COMMENT init")
                val listComment = list as? MutableList<CommentData> ?: return

                customDetailPostView?.apply {
                    // This returns only from the apply block, so a rejected refresh skips the
                    // pagination, list and login steps together.
                    if (!validRefresh(1)) return@apply

                    Log.d("TRACE_INTERACT_POST", "refresh ENDPOINT_SERVER_GET_LIST_NEW_COMMENT start")

                    // The post id comes first in options, so options must not be empty.
                    val postId = options[0] as? String
                    val currentPage = this@FrgCoreNewDetailPost.getCurrentPage(method)
                    val maxPage = this@FrgCoreNewDetailPost.getCurrentMaxPage(method)

                    // Example: page 1 of 3 shows the previous-comments control, which fetches page
                    // 2 when used, while page 3 of 3 hides it. The page values come from
                    // vRefreshPagination, stored under the same endpoint name.
                    if(currentPage < maxPage){
                        customDetailPostView?.togglePreviousComments(true){
                            customDetailPostView?.latestModifiedPostId?.let {
                                this@FrgCoreNewDetailPost.callApiFetchListCommentPost(it, currentPage + 1)
                            }
                        }
                    } else {
                        customDetailPostView?.togglePreviousComments(false) {}
                    }


                    // Without a post id the list is not refreshed, but the login check below still
                    // runs.
                    postId?.let {
                        customDetailPostView?.refreshListComments(it, currentPage, listComment)
                    }

                    validateLogin(this@FrgCoreNewDetailPost.callApiCheckLogin()){ value ->
                        updateComment(value)
                    }
                }

            }
            "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL" -> {
                Log.d("TRACE_INTERACT_POST", "refresh ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL init")
                val listSharedOfPost = list as? MutableList<DetailPostDataSharing> ?: return

                customDetailPostView?.apply {
                    if (!validRefresh(2)) return@apply

                    Log.d("TRACE_INTERACT_POST", "refresh ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL start")
                    // A share list is ignored when the first option is not a String post id.
                    val postId = options[0] as? String ?: return@apply
                    refreshListSharedOfPost(postId, listSharedOfPost)
                }
            }
            "ENDPOINT_SERVER_GET_ALL_REACT_POST",
            "ENDPOINT_SERVER_GET_TYPE_REACT_POST" -> {
                val listReaction = list as? MutableList<InfoReaction> ?: return
                Log.d("TRACE_INTERACT_POST", "refresh ENDPOINT_SERVER_GET_TYPE_REACT_POST init")

                // When options[0] is a String, the matched reactions are stored under that key.
                // When it is not, nothing is stored, but the adapter is still refreshed if
                // validRefresh(0) passes.
                val ll = options[0] as? String
                if (ll != null) {
                    // pair each reaction with its matching reaction type from the server
                    val listReactionsPost = mutableListOf<ItemListCommentData.ItemListReaction>()
                    // Each reaction is paired with the first server reaction type that has the
                    // same uuid, and reactions with no match are dropped. Example: reactions x and
                    // y, with server types only for x, give one item.
                    listReaction.forEach nextReact@ { value ->
                        MainActivity.listReactFromServer.forEach { item ->
                            if (value.reactId == item.uuid) {
                                listReactionsPost.add(ItemListCommentData.ItemListReaction(item, value))
                                return@nextReact
                            }
                        }
                    }
                    LocalConstant.updateCurrentLocal(ll, listReactionsPost)
                }


                customDetailPostView?.apply {
                    if (!validRefresh(0)) return@apply
                    Log.d(
                        "TRACE_INTERACT_POST",
                        "refresh ENDPOINT_SERVER_GET_TYPE_REACT_POST start"
                    )
                    refreshAdapterListReactions()
                }
            }

            "ENDPOINT_SERVER_GET_RELATED_POST" -> {
                // Appends the related posts and requests each one's detail separately. Ten related
                // posts with uuids start ten detail requests; posts without a uuid are skipped.
                val relats = list as? MutableList<PersonalHomeData> ?: return
                customDetailPostView?.addRelatedPost(relats)
                relats.forEach { it.uuid?.let { id -> requestFetchDetailPost(id) } }
            }

            "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT_OF_REPLY" -> {
                val listReplyComment = list as? MutableList<ReplyData> ?: return

                // The parent comment id must be the first option and a String, or the cast throws.
                val parentId = options[0] as String
                customDetailPostView?.apply {
                    refreshListReplyOfComment(listReplyComment, parentId)
                }
            }

            "ENDPOINT_SERVER_GET_REPORT_POST_DETAIL" -> {
                val listReport = list as? MutableList<ReportReasonData> ?: return
                // The reason list is stored under the endpoint name before the report dialog is
                // shown.
                updateCurrentLocal("ENDPOINT_SERVER_GET_REPORT_POST_DETAIL", listReport)
                customDetailPostView?.showReportPostDialog()
            }

            "ENDPOINT_SERVER_GET_LIST_COMMON_REACT" -> {
                val listReaction = (list as? MutableList<ChildReactionData>) ?: return
                // Stored under the endpoint name. The log prints the size of
                // MainActivity.listReactFromServer, not the size of this list.
                updateCurrentLocal("ENDPOINT_SERVER_GET_LIST_COMMON_REACT", listReaction)
                Log.d(
                    "ENDPOINT_SERVER_GET_POST_DETAIL",
                    "ENDPOINT_SERVER_GET_LIST_COMMON_REACT ${MainActivity.listReactFromServer.count()}"
                )
            }
        }
    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {
        // Pagination is stored per endpoint name. The comment branch of vRefreshGeneralData reads
        // the current and max page back from it.
        updateLocalPagination(method, pagination)
    }

    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_POST_REACT_FOR_POST" -> {
                // After a reaction succeeds, the latest modified post is fetched again.
                customDetailPostView?.latestModifiedPostId?.let {
                    requestFetchDetailPost(it)
                }
            }

            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> {
                validMainActivity {
                    it.showNotificationViewWithAutoHide(
                        TypeNotificationView.TypeNoti,
                        AppConstants.currentUserAvatar,
                        AppConstants.currentUserName,
                        getString(R.string.lb_send_notify_success),
                        {}
                    )
                }
            }

            "ENDPOINT_SERVER_POST_REPORT_POST_DETAIL" -> {
                validMainActivity {
                    it.showNotificationViewWithAutoHide(
                        TypeNotificationView.TypeActionApi,
                        AppConstants.currentUserAvatar,
                        AppConstants.currentUserName,
                        getString(R.string.lb_you_report_this_post),
                        {}
                    )
                }
                // Report, hide and delete all remove the post from the view and keep its id and a
                // random related post for onHidePost, once the detail has closed (onDetailClosed).
                customDetailPostView?.hideOrDeleteDetailPost()
                // Read after hideOrDeleteDetailPost, so both values are the ones the view holds
                // once the post has been removed.
                val postId = customDetailPostView?.latestModifiedPostId
                val relatedPost = customDetailPostView?.getRandomRelatedPost()
                hiddenPosts += postId to relatedPost
            }

            "ENDPOINT_SERVER_POST_HIDE_POST_DETAIL" -> {
                // Hiding shows no notice. Like delete below, it only removes the post and queues
                // it for onDetailClosed.
                customDetailPostView?.hideOrDeleteDetailPost()
                val postId = customDetailPostView?.latestModifiedPostId
                val relatedPost = customDetailPostView?.getRandomRelatedPost()
                hiddenPosts += postId to relatedPost

            }

            "ENDPOINT_SERVER_DELETE_POST" -> {
                customDetailPostView?.hideOrDeleteDetailPost()
                hiddenPosts += customDetailPostView?.latestModifiedPostId to customDetailPostView?.getRandomRelatedPost()
            }

            "ENDPOINT_SERVER_POST_ON_OFF_NOTI" -> {
                // The notice reads the current post's off_noti when the success arrives. A value
                // of 0 gives the turn-on text; any other value, or no post data, gives the
                // turn-off text.
                validMainActivity {
                    it.showNotificationViewWithAutoHide(
                        TypeNotificationView.TypeActionApi,
                        AppConstants.currentUserAvatar,
                        AppConstants.currentUserName,
                        if (customDetailPostView?.currentPersonalHomeData?.off_noti == 0) this@FrgCoreNewDetailPost.resources.getString(
                            R.string.lb_text_you_turn_on_this_post
                        ) else this@FrgCoreNewDetailPost.resources.getString(R.string.lb_text_you_turn_off_this_post),
                        {}
                    )
                }

            }
        }
    }

    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_LIST_VOTE" -> {
                (result as? EventResponse)?.apply {
                    // Only the first entry of result is used, and it must be a VotingChild. An
                    // empty result is ignored.
                    val data = this.data.result.firstOrNull() ?: return@apply
                    customDetailPostView?.updateRankingPost(data)
                }
            }

            "ENDPOINT_SERVER_FOLLOW_USER" -> {
                Log.d(
                    PersonalHomeFragment.TAG,
                    "ENDPOINT_SERVER_FOLLOW_USER ${(result as? FollowUserData)?.follow}"
                )
                // The follow result may come wrapped in a FollowResponse or as a plain
                // FollowUserData. Either way its follow value goes to
                // refreshSearchResultFollowState. The log above reads it only as a FollowUserData.
                if (result is FollowResponse) {
                    result.data?.apply {
                        refreshSearchResultFollowState(this.follow)
                    }
                } else {
                    (result as? FollowUserData)?.apply {
                        refreshSearchResultFollowState(this.follow)
                    }
                }
            }

            "ENDPOINT_SERVER_POST_CANCEL_REQUEST_FOLLOW" -> {
                // Here and for unfollow below, the search state is refreshed only for a
                // CoreResponse carrying the success code. Any other result is ignored.
                if (result as? CoreResponse != null && result.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    refreshSearchResultCancelRequestFollowState()
                }
            }

            "ENDPOINT_SERVER_POST_UNFOLLOW" -> {
                if (result as? CoreResponse != null && result.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    refreshSearchResultUnFollowState()
                }
            }
        }
    }

}
