/*
 * Shows a screen for sharing an event as a new post, or for editing an already shared post, with a
 * comment, an audience and a view mode. getPassData copies the fragment arguments into the core
 * fragment's local data store, and the private getters read them back from there. initData asks
 * the presenter for the event's mini detail, and vRefreshApiResponse binds that reply into the
 * event card. The post button runs shareEvent, and vOnCallApiSuccess closes the screen after each
 * successful call.
 */
package app.deli.com.snapble.ui.main.share_event.view

import android.app.Activity
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.post_detail.CustomChildEventPost
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostAudience
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostCheckInEvent
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostViewMode
import app.deli.com.snapble.ui.main.share_event.interactor.IShareEventInteractor
import app.deli.com.snapble.ui.main.share_event.param.ShareEventRequest
import app.deli.com.snapble.ui.main.share_event.presenter.ShareEventPresenter
import app.deli.com.snapble.ui.main.share_event.response.DetailMiniEventObj
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.LockableNestedScrollView
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log

import javax.inject.Inject

class ShareEventFragment : CoreFragment(),IShareEventView {

    override fun getTagFragment(): String {
        return TAG
    }

    companion object {
        val TAG = "ShareEventFragment"

        /**
         * Attaches no arguments, and getPassData reads the ids only from arguments set on the
         * fragment.
         */
        fun newInstance(): ShareEventFragment {
            return ShareEventFragment()
        }

        /**
         * Keys for the local data store, separate from the AppConstants keys used to read the
         * arguments.
         */
        private const val KEY_GET_EVENT_ID = "KEY_GET_EVENT_ID"
        private const val KEY_GET_EVENT_OBJ = "KEY_GET_EVENT_OBJ"
        private const val KEY_GET_IS_EDIT_POST = "KEY_GET_IS_EDIT_POST"
        private const val KEY_GET_POST_ID = "KEY_GET_POST_ID"
        private const val KEY_VIEW_MODE = "KEY_VIEW_MODE"
    }

    override fun getInflateView(): Int {
        return R.layout.view_share_event
    }

    override fun getPassData() {
        arguments?.apply {
            // A missing id is stored as an empty string rather than null, so eventId and
            // postShareId still return a non-null value.
            updateCurrentData(KEY_GET_EVENT_ID, getString(AppConstants.KeyPassData.KEY_EVENT_ID.name, ""))
            updateCurrentData(KEY_GET_IS_EDIT_POST, getBoolean(AppConstants.KeyPassData.KEY_IS_EDIT_POST.name, false))
            updateCurrentData(KEY_GET_POST_ID, getString(AppConstants.KeyPassData.KEY_POST_ID.name, ""))
            // The view mode comes from the last choice saved in preferences, not from the arguments
            updateCurrentData(KEY_VIEW_MODE, EasySharedPreference.getInt("snapble.last_key_post_view_most", 0))
            Log.d(TAG, "getPassData eventId= ${getCurrentLocalData(KEY_GET_EVENT_ID)}, data= ")
            Log.d(TAG, "getPassData postId= ${getCurrentLocalData(KEY_GET_POST_ID)}, data= ")
            Log.d(TAG, "getPassData isEditPost= ${getCurrentLocalData(KEY_GET_IS_EDIT_POST)}, data= ")
        }
    }

    @Inject
    lateinit var presenter: ShareEventPresenter<IShareEventView, IShareEventInteractor>

    private val eventId: String? get() = getCurrentLocalData(KEY_GET_EVENT_ID) as? String

    private val postShareId: String? get() = getCurrentLocalData(KEY_GET_POST_ID) as? String

    /**
     * Uses a plain cast, so it relies on getPassData having stored the flag; the other getters
     * return null when a value is missing or has another type.
     */
    private val isEditPostMode: Boolean get() = getCurrentLocalData(KEY_GET_IS_EDIT_POST) as Boolean

    private val keyViewMode: Int? get() = getCurrentLocalData(KEY_VIEW_MODE) as? Int

    /**
     * Filled only by refreshDetailInfo, so it stays null until that runs.
     */
    private val eventObj: EventData? get() = getCurrentLocalData(KEY_GET_EVENT_OBJ) as? EventData

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override suspend fun initApi() {}

    // Runs the block only once an event id has been passed in
    private fun doingInitializedEventId(valid: (String) -> Unit) {
        // An empty id stored by getPassData is still non-null, so the block runs with "".
        eventId?.apply {
            valid.invoke(this)
        }
    }

    /**
     * Runs the block only after refreshDetailInfo has stored an EventData.
     */
    private fun doingInitializedEventData(valid: (EventData) -> Unit) {
        eventObj?.apply {
            valid.invoke(this)
        }
    }

    private fun callApiGetListUserVoted() {
        doingInitializedEventId {
            presenter.pGetListUserVotedEvent(it, 5, 1)
        }
    }

    /**
     * Hides the keyboard, then closes the screen on every branch, including unknown method names;
     * only a successful post edit also shows a toast.
     */
    override fun vOnCallApiSuccess(method: String, message:ByteArray?) {
        vHideKeyboard()
        when (method) {
            "ENDPOINT_SERVER_SHARE_EVENT" -> {
                vOnClickedBack()
            }
            "ENDPOINT_SERVER_PUT_MODIFIED_POST" -> {
                Toast.makeText(context,resources.getString(R.string.lb_upload_new_post_success),Toast.LENGTH_LONG).show()
                vOnClickedBack()
            }
            else -> {
                vOnClickedBack()
            }
        }
    }

    /**
     * Handles only the mini-detail reply; any other method, or a result of another type, is
     * dropped by the when and the safe cast.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_DETAIL_MINI_EVENT" -> {
                (result as? DetailMiniEventObj)?.apply {
                    requireView().findViewById<CustomChildEventPost>(R.id.customLayoutEventPost)?.bindingView(this)
                }
            }
        }
    }

    override fun initData() {
        requireView().findViewById<EditText>(R.id.edPostComment).apply {
            scrollEditText(this, requireView().findViewById<LockableNestedScrollView>(R.id.nestedScroll))
        }
        requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewShareEventCheckInEvent).disableSelect()
        // Falls back to mode 0 when no saved mode was stored, for example when arguments were null
        // and getPassData stored nothing.
        updateSelectViewMode(keyViewMode ?: 0)
        doingInitializedEventId {
            // Sends the request only when an event id was stored in getPassData.
            presenter.pPerformServerGetDetailMiniEvent(ShareEventRequest.DetailMiniEventParam(it))
        }
    }

    /**
     * Stores the event first so that eventObj can read it, then binds it into the same card the
     * mini detail uses, passing false as the second argument.
     */
    override fun refreshDetailInfo(result: EventData) {
        updateCurrentData(KEY_GET_EVENT_OBJ, result)
        refreshDetailEventInfo()
    }

    override fun initMenuTop() {

    }

    private fun refreshDetailEventInfo() {
        doingInitializedEventData {
            requireView().findViewById<CustomChildEventPost>(R.id.customLayoutEventPost).bindingView(it, false)
        }
    }

    override fun initShrinkClick() { }

    override fun refreshLayout() { }

    override fun initListener() {
        // Cancel goes back without sending anything.
        requireView().findViewById<AppCompatTextView>(R.id.tvCrePosMenuCancel).setOnClickListener {
            vOnClickedBack()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvCrePosMenuPost).setOnClickListener {
            shareEvent()
        }
    }

    override fun updateSelectViewMode(newViewMode: Int) {
    }

    /**
     * Checks in order that an event id exists, the user is logged in and the phone is verified; a
     * failed login check opens registration, a failed phone check shows the verify dialog, and
     * nothing is sent in either case.
     */
    private fun shareEvent(){
        doingInitializedEventId {
            if (presenter.prCheckUserLogined()){
                if(AppConstants.currentUserIsVerifyPhone == ConstantsValue.BooleanValue.TRUE.value) {
                    // Edit mode updates the post named by postShareId instead of sharing again,
                    // and the event id is not sent in this branch.
                    if (isEditPostMode){
                        // A null post id sends nothing, while the empty default from getPassData
                        // is still sent.
                        postShareId?.apply {
                            presenter.pServerPutModifiedPost(
                                    CreatePostRequest.ModifiedPostParam(
                                            requireView().findViewById<EditText>(R.id.edPostComment)?.text.toString(),
                                            requireView().findViewById<ViewCreatePostAudience>(R.id.viewShareEventAudience).selectPosition.id,
                                            this,
                                            requireView().findViewById<ViewCreatePostViewMode>(R.id.viewShareEventViewMode).selectPosition.id
                                    )
                            )
                        }
                    }else {
                        // A new share sends the event id, the comment text and the ids of the
                        // chosen audience and view mode.
                        presenter.pSendSharingEvent(
                                "event",
                                "snapble",
                                UserRequest.RequestSendSharingEvent(
                                        it,
                                        requireView().findViewById<EditText>(R.id.edPostComment)?.text.toString(),
                                        requireView().findViewById<ViewCreatePostAudience>(R.id.viewShareEventAudience).selectPosition.id,
                                        requireView().findViewById<ViewCreatePostViewMode>(R.id.viewShareEventViewMode).selectPosition.id
                                )
                        )
                    }
                }else {
                    // The core activity is cast to Activity for the dialog, and the current user's
                    // phone is passed along.
                    CustomDialogChat.showPhoneVerifyConfirm(coreActivity as Activity, AppConstants.currentUserPhone)
                }
            }else {
                // Opens registration with false and an empty string when the login check fails.
                vOpenRegister(false,"")
            }
        }
    }

    override fun onDestroyView() {
        // Clears focus while the view still exists, before super.onDestroyView runs.
        requireView().findViewById<EditText>(R.id.edPostComment)?.clearFocus()
        super.onDestroyView()
    }
}
