/*
 * Lets the user re-share an existing post with a comment, or edit an earlier share, then submits
 * it through the presenter. The arguments supply the post id and the edit flag. initData then
 * requests the post detail and its voter list, and those responses arrive in vRefreshGenericUI and
 * vRefreshListData. vRefreshGenericUI caches the post so refreshLayout can redraw it later.
 * Tapping post checks login and phone verification, then sends either a modify request or a share
 * request. A success from either request leads to vUploadNewPostSuccess.
 */
package app.deli.com.snapble.ui.main.share_post.view

import android.app.Activity
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.post_detail.CustomLayoutChildHeaderInfoPost
import app.deli.com.snapble.ui.custom.post_detail.CustomLayoutInfoSharePost
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostAudience
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostCheckInEvent
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostViewMode
import app.deli.com.snapble.ui.main.share_post.interactor.ISharePostInteractor
import app.deli.com.snapble.ui.main.share_post.presenter.SharePostPresenter
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log

import javax.inject.Inject

class SharePostFragment : CoreFragment(), ISharePostView {
    companion object {
        val TAG = "SharePostFragment"

        fun newInstance() = SharePostFragment()

        private const val KEY_VIEW_MODE = "KEY_VIEW_MODE"
    }

    // ================ DATA ===============
    private var postId: String? = null
    /**
     * Set in getPassData. When true, vRefreshGenericUI prefills the comment box and sharePost
     * sends a modify request instead of a new share.
     */
    private var isEditPost: Boolean = false
    /**
     * Assigned only when the detail response arrives, so reads go through
     * doingInitializedPostDetail to avoid touching it before then.
     */
    private lateinit var postDetail: PostDetail

    /**
     * Holds the most recent voter list, which vRefreshListData replaces as a whole.
     */
    private val listUserVoted = mutableListOf<EventData>()

    override fun getTagFragment(): String = TAG

    override fun getInflateView(): Int = R.layout.view_share_post

    override fun initMenuTop() {
    }

    override fun initShrinkClick() {
    }

    /**
     * Falls back to 0 when nothing is stored under the key or the stored value is not an Int.
     */
    private fun getKeyViewMode() = (getCurrentLocalData(KEY_VIEW_MODE) as? Int) ?: 0

    override fun getPassData() {
        arguments?.let {
            // A missing id becomes an empty string, which doingInitializedPostId treats as absent,
            // so neither the API calls nor a submission happen.
            postId = it.getString(AppConstants.KeyPassData.KEY_POST_ID.name) ?: ""
            isEditPost = it.getBoolean(AppConstants.KeyPassData.KEY_IS_EDIT_POST.name)
        }
    }

    override fun vRefreshGenericUI(data: PostDetail) {
        try {
            postDetail = data
            // If this post wraps another post, the header shows that inner post's owner and the
            // inner attachment's content is filled from the inner post's text. Otherwise the
            // header is hidden and the attachment shows this post's own text.
            if (postDetail.attachment?.post != null) {
                // A re-shared post shows the original post's text inside its attachment
                postDetail.attachment?.post?.attachment?.content = postDetail.attachment?.post?.content ?: ""
                requireView().findViewById<CustomLayoutChildHeaderInfoPost>(R.id.custSharePostHeader)?.toVisible()
                if (isEditPost) requireView().findViewById<EditText>(R.id.edPostComment).setText(postDetail.content ?: "")
                requireView().findViewById<CustomLayoutChildHeaderInfoPost>(R.id.custSharePostHeader)?.bindHeaderInfoOwnedSharedPost(postDetail.attachment?.post)
            } else {
                requireView().findViewById<CustomLayoutChildHeaderInfoPost>(R.id.custSharePostHeader)?.toGone()
                postDetail.attachment?.content = postDetail.content ?: ""
            }
            // The click callback ignores all three arguments, so the preview only displays the
            // post.
            requireView().findViewById<CustomLayoutInfoSharePost>(R.id.custSharePost)?.bindingView(data) { _, _, _ -> }
        } catch (e : Exception) {
            // Any exception, including requireView throwing when the view is gone, is only logged,
            // and the UI is left as it was.
            Log.d(TAG, "vRefreshGenericUI $e")
        }
    }

    override fun initData() {
        requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewSharePostCheckInEvent).disableSelect()
        doingInitializedPostId {
            callApiGetDetailPost()
            callApiGetListUserVoted()
        }
        // The view mode last saved in shared preferences, defaulting to 0, is stored as the
        // screen's current local value and then applied.
        updateCurrentData(KEY_VIEW_MODE, EasySharedPreference.getInt("snapble.last_key_post_view_most", 0))
        updateSelectViewMode(getKeyViewMode())
    }

    override fun updateSelectViewMode(viewMode: Int) {
    }

    override fun refreshLayout() = doingInitializedPostDetail { vRefreshGenericUI(it) }

    private fun doingInitializedPostDetail(valid : (PostDetail) -> Unit) {
        if (::postDetail.isInitialized) valid(postDetail)
    }

    override fun removePresenter() = presenter.onDetach()

    override fun initPresenter() = presenter.onAttach(this)

    private fun doingInitializedPostId(valid : (String) -> Unit) {
        // Runs the action only for a non-null, non-empty id, so an id of "" skips it.
        postId?.let { if (it.isNotEmpty()) valid(it) }
    }

    private fun callApiGetDetailPost() = doingInitializedPostId { presenter.pGetDetailPostByUserId(it, AppConstants.currentUserUUID)}

    private fun callApiGetListUserVoted() = doingInitializedPostId { presenter.pGetListUserVotedPost(it, 1) }

    @Inject
    lateinit var presenter: SharePostPresenter<ISharePostView, ISharePostInteractor>

    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        vHideKeyboard()
        // Both submit endpoints end in the upload-success flow, and any other endpoint just
        // navigates back.
        if (method == "ENDPOINT_SERVER_PUT_MODIFIED_POST" || method == "ENDPOINT_SERVER_SHARE_POST") {
            vUploadNewPostSuccess()
        } else {
            vOnClickedBack()
        }
    }

    override fun initListener() {
        requireView().findViewById<AppCompatTextView>(R.id.tvCrePosMenuCancel).setOnClickListener {
            vOnClickedBack()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvCrePosMenuPost).setOnClickListener {
            sharePost()
        }
    }


    private fun sharePost() {
        doingInitializedPostId {
            // A user who is not logged in is sent to registration. A logged-in user with an
            // unverified phone sees the verification dialog, and only a verified user submits.
            if (presenter.prCheckUserLogined()) {
                if (AppConstants.currentUserIsVerifyPhone == ConstantsValue.BooleanValue.TRUE.value) {
                    if (isEditPost)
                        // Sends the comment text, the audience and view-mode ids, and the post id.
                        // The non-null assertion relies on doingInitializedPostId having already
                        // checked postId.
                        presenter.pServerPutModifiedPost(CreatePostRequest.ModifiedPostParam(requireView().findViewById<EditText>(R.id.edPostComment)?.text.toString(),
                                requireView().findViewById<ViewCreatePostAudience>(R.id.viewSharePostAudience).selectPosition.id, postId!!, requireView().findViewById<ViewCreatePostViewMode>(R.id.viewSharePostViewMode).selectPosition.id))
                    else
                        presenter.pSendSharingPost("post",
                                "snapble", UserRequest.RequestSendSharing(it, requireView().findViewById<EditText>(R.id.edPostComment)?.text.toString(),
                                        requireView().findViewById<ViewCreatePostAudience>(R.id.viewSharePostAudience).selectPosition.id, requireView().findViewById<ViewCreatePostViewMode>(R.id.viewSharePostViewMode).selectPosition.id))
                }
                else CustomDialogChat.showPhoneVerifyConfirm(coreActivity as Activity, AppConstants.currentUserPhone)
            }
            else vOpenRegister(isFinish = false,tag = "")
        }
    }

    override fun vRefreshListData(method: String, list: List<EventData>?) {
        // A null list keeps the existing entries. A non-null list, even an empty one, replaces
        // them.
        list?.let { data ->
            listUserVoted.clear()
            listUserVoted.addAll(data)
        }
    }
}
