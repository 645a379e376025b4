/*
 * Reads the challenge id, the edit flag and the post id from the arguments into the fragment's
 * local data store, then loads the challenge detail and draws it in the challenge layout. Tapping
 * "post" either sends a new sharing of the challenge or edits an existing post. The presenter's
 * answers come back by endpoint name through vRefreshApiResponse and vOnCallApiSuccess, which
 * close the screen on success. Check-in selection is disabled as soon as data is initialised.
 */
package app.deli.com.snapble.ui.main.share_challenge.view

import android.app.Activity
import android.widget.Toast

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.share_challenge.contract.IShareChallengeContract
import app.deli.com.snapble.ui.main.share_challenge.param.ShareChallengeRequest
import app.deli.com.snapble.ui.main.share_challenge.presenter.ShareChallengePresenter
import app.deli.com.snapble.ui.main.share_challenge.response.DetailMiniChallengeObj
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.brilemex.easysharedpreferences.EasySharedPreference

import kotlinx.android.synthetic.main.fragment_share_challenge_post.view.*

import javax.inject.Inject

/**
 * Shares a challenge as a post (or edits such a post), opened by vOpenShareChallengeScreen with the
 * challenge id under KEY_EVENT_ID, the post id and the edit flag.
 */
class ShareChallengeFragment : CoreFragment(), IShareChallengeView {

    /**
     * These are keys of the fragment's local data store, read back with getCurrentLocalData; they
     * are not keys of the arguments bundle.
     */
    companion object {
        val TAG = "ShareChallengeFragment"
        private val KEY_GET_CHALLENGE_ID = "KEY_GET_CHALLENGE_ID"
        private val KEY_GET_IS_EDIT_POST = "KEY_GET_IS_EDIT_POST"
        private val KEY_GET_POST_ID = "KEY_GET_POST_ID"
        private val KEY_VIEW_MODE = "KEY_VIEW_MODE"

        fun newInstance(): ShareChallengeFragment {
            return ShareChallengeFragment()
        }
    }

    /**
     * The presenter is attached in initPresenter and detached in removePresenter.
     */
    @Inject
    lateinit var presenter: ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>

    /**
     * Without arguments nothing is stored. A missing challenge id is stored as "", so getKey then
     * returns "" rather than null, and a missing post id is also stored as "".
     */
    override fun getPassData() {
        val data = arguments
        if (data != null) {
            updateCurrentData(KEY_GET_CHALLENGE_ID, data.getString(AppConstants.KeyPassData.KEY_EVENT_ID.name) ?: "")
            // The view mode comes from shared preferences and is 0 when the preference is absent.
            updateCurrentData(KEY_VIEW_MODE, EasySharedPreference.getInt("snapble.last_key_post_view_most", 0))
            updateCurrentData(KEY_GET_IS_EDIT_POST, data.getBoolean(AppConstants.KeyPassData.KEY_IS_EDIT_POST.name, false))
            updateCurrentData(KEY_GET_POST_ID, data.getString(AppConstants.KeyPassData.KEY_POST_ID.name, ""))
        }
    }

    /**
     * The safe cast gives null when nothing is stored under the key, and callers then skip the
     * edit call.
     */
    private fun getPostShareId(): String? {
        return getCurrentLocalData(KEY_GET_POST_ID) as? String
    }

    /**
     * Returns the flag that getPassData stored from KEY_IS_EDIT_POST, which is false when the
     * argument is absent.
     */
    private fun isEditPostMode(): Boolean {
        return getCurrentLocalData(KEY_GET_IS_EDIT_POST) as Boolean
    }

    private fun getKey(): String? {
        return getCurrentLocalData(KEY_GET_CHALLENGE_ID) as? String
    }

    /**
     * The detail request goes out only when a challenge id is stored.
     */
    override fun initData() {
        requireView().viewShareChallengeCheckInEvent.disableSelect()
        doingInitializedShare {
            presenter.pPerformServerGetDetailMiniChallenge(ShareChallengeRequest.DetailMiniChallengeParam(it))
        }
    }

    /**
     * Only the challenge detail answer is handled here; a result of any other type is ignored.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_DETAIL_MINI_CHALLENGE" -> {
                (result as? DetailMiniChallengeObj)?.let {
                    requireView().customLayoutChallengePost?.bindingView(it)
                }
            }
        }
    }

    /**
     * Runs the block with the stored challenge id, including an empty one, and skips it only when
     * no id is stored.
     */
    private fun doingInitializedShare(valid: (String) -> Unit) {
        getKey()?.run {
            valid.invoke(this)
        }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initListener() {
        requireView().tvCrePosMenuCancel.setOnClickListener {
            vOnClickedBack()
        }
        requireView().tvCrePosMenuPost.setOnClickListener {
            shareChallenge()
        }
    }

    /**
     * Login, then phone verification, then edit versus create, as on the other share screens.
     */
    private fun shareChallenge() {
        // The checks run in order: not logged in opens registration, an unverified phone opens the
        // verify dialog, and only then is a post sent.
        doingInitializedShare {
            if (presenter.prCheckUserLogined()) {
                if (AppConstants.currentUserIsVerifyPhone == ConstantsValue.BooleanValue.TRUE.value) {
                    val meComment = requireView().edPostComment?.text.toString()
                    // The audience and the view mode are the ids of the current selections in
                    // their pickers.
                    val audienceID = requireView().viewShareChallengeAudience.selectPosition.id
                    val viewMode = requireView().viewShareChallengeViewMode.selectPosition.id
                    // In edit mode with no post id stored, nothing is sent.
                    if (isEditPostMode()) {
                        getPostShareId()?.let { idPost ->
                            presenter.pServerPutModifiedPost(CreatePostRequest.ModifiedPostParam(meComment, audienceID, idPost, viewMode))
                        }
                    } else {
                        // A new sharing carries the challenge id, the comment, the audience and
                        // the view mode.
                        presenter.pSendSharingChallenge(
                            "challenge", "snapble",
                            UserRequest.RequestSendSharingChallenge(it, meComment, audienceID, viewMode)
                        )
                    }
                } else {
                    CustomDialogChat.showPhoneVerifyConfirm(coreActivity as Activity, AppConstants.currentUserPhone)
                }
            } else {
                vOpenRegister(false, "")
            }
        }
    }

    /**
     * Both success answers show the same toast. A new sharing also hides the keyboard before going
     * back, while an edit goes back after the toast.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_SHARE_CHALLENGE" -> {
                vHideKeyboard()
                vOnClickedBack()
                Toast.makeText(context, resources.getString(R.string.lb_upload_new_post_success), Toast.LENGTH_LONG).show()
            }
            "ENDPOINT_SERVER_PUT_MODIFIED_POST" -> {
                Toast.makeText(context, resources.getString(R.string.lb_upload_new_post_success), Toast.LENGTH_LONG).show()
                vOnClickedBack()
            }
        }
    }

    override fun getInflateView(): Int {
        return R.layout.fragment_share_challenge_post
    }

    override fun initMenuTop() {
    }

    override fun initShrinkClick() {
    }

    override fun refreshLayout() {
    }
}
