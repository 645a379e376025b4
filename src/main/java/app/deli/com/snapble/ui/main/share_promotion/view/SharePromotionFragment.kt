/*
 * Screen where a logged-in user shares a promotion as a new post, or edits an already shared post,
 * with a comment, audience and view mode. getPassData copies the fragment arguments into the core
 * fragment's local data, and the private getters read those values back by key. initData asks the
 * presenter for the mini promotion detail, which returns through vRefreshApiResponse to fill the
 * preview. The Post button runs sharePromotion, and server successes arrive in vOnCallApiSuccess,
 * which closes the screen.
 */
package app.deli.com.snapble.ui.main.share_promotion.view

import android.app.Activity
import android.widget.Toast

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.PromotionData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.share_promotion.contract.ISharePromotionContract
import app.deli.com.snapble.ui.main.share_promotion.param.SharePromotionRequest
import app.deli.com.snapble.ui.main.share_promotion.presenter.SharePromotionPresenter
import app.deli.com.snapble.ui.main.share_promotion.response.DetailMiniPromotionObj
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_share_promotion_post.view.*

import javax.inject.Inject

class SharePromotionFragment: CoreFragment(), ISharePromotionView {

    /**
     * Keys under which getPassData stores argument values; the getters below read them back with
     * the same keys.
     */
    companion object {
        val TAG = "SharePromotionFragment"
        private val KEY_GET_PROMOTION_ID = "KEY_GET_PROMOTION_ID"
        private val KEY_GET_IS_EDIT_POST = "KEY_GET_IS_EDIT_POST"
        private val KEY_GET_POST_ID = "KEY_GET_POST_ID"
        private val KEY_VIEW_MODE = "KEY_VIEW_MODE"

        fun newInstance(): SharePromotionFragment {
            return SharePromotionFragment()
        }
    }

    @Inject
    lateinit var presenter: SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>

    /**
     * Stores nothing when arguments are null. A missing promotion id is saved as an empty string,
     * so getKey returns "" rather than null and doingInitializedShare still runs. The view mode
     * comes from a shared preference, defaulting to 0, rather than from the arguments.
     */
    override fun getPassData() {
        val data = arguments
        if (data != null) {
            val id = data.getString(AppConstants.KeyPassData.KEY_EVENT_ID.name)
            updateCurrentData(KEY_GET_PROMOTION_ID, id ?: "")
            updateCurrentData(KEY_VIEW_MODE, EasySharedPreference.getInt("snapble.last_key_post_view_most", 0))
            updateCurrentData(KEY_GET_IS_EDIT_POST, data.getBoolean(AppConstants.KeyPassData.KEY_IS_EDIT_POST.name, false))
            updateCurrentData(KEY_GET_POST_ID, data.getString(AppConstants.KeyPassData.KEY_POST_ID.name, ""))
        }
    }

    /**
     * The safe casts in these getters give null when the key was never stored or holds another
     * type.
     */
    private fun getPostShareId(): String? {
        return getCurrentLocalData(KEY_GET_POST_ID) as? String
    }

    private fun isEditPostMode(): Boolean {
        return getCurrentLocalData(KEY_GET_IS_EDIT_POST) as Boolean
    }

    private fun getKey(): String? {
        return getCurrentLocalData(KEY_GET_PROMOTION_ID) as? String
    }

    private fun getKeyViewMode(): Int? {
        return getCurrentLocalData(KEY_VIEW_MODE) as? Int
    }

    /**
     * Disables selection on the check-in event view. When a promotion id is present, it then
     * requests the mini promotion detail, whose answer arrives in vRefreshApiResponse.
     */
    override fun initData() {
        requireView().viewSharePromotionCheckInEvent.disableSelect()
        doingInitializedShare {
            presenter.performServerGetDetailMiniPromotion(SharePromotionRequest.DetailMiniPromotionParam(it))
        }
    }

    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_DETAIL_MINI_PROMOTION" -> {
                // A null result also passes this nullable type check, but the let below skips it,
                // so the preview stays unchanged.
                if (result is DetailMiniPromotionObj?) {
                    result?.let {
                        requireView().customLayoutPromotionPost?.bindingView(it)
                    }
                }
            }
        }
    }

    /**
     * Runs the block with the stored promotion id only when getKey is non-null; otherwise both
     * loading and sharing are skipped without notice.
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
            sharePromotion()
        }
    }

    /**
     * Checks run in order: login, then phone verification, then edit or create mode. A logged-out
     * user is sent to registration and an unverified user gets the verify dialog. Edit mode sends
     * a modify request for the stored post id and does nothing if that id is null.
     */
    private fun sharePromotion() {
        doingInitializedShare {
            if (presenter.prCheckUserLogined()) {
                // The flag is compared with a constant value rather than a Boolean, so any other
                // stored value counts as unverified.
                if (AppConstants.currentUserIsVerifyPhone == ConstantsValue.BooleanValue.TRUE.value) {
                    if (isEditPostMode()) {
                        //Modified post share
                        getPostShareId()?.let { idPost ->
                            val meComment = requireView().edPostComment?.text.toString()
                            // Audience and view mode are sent as the ids of the items currently
                            // selected in the two picker views.
                            val audienceID = requireView().viewSharePromotionAudience.selectPosition.id
                            val viewMode = requireView().viewSharePromotionViewMode.selectPosition.id
                            presenter.pServerPutModifiedPost(CreatePostRequest.ModifiedPostParam(meComment, audienceID, idPost, viewMode))
                        }
                    } else {
                        // Create post share
                        val meComment = requireView().edPostComment?.text.toString()
                        val audienceID = requireView().viewSharePromotionAudience.selectPosition.id
                        val viewMode = requireView().viewSharePromotionViewMode.selectPosition.id
                        presenter.pSendSharingPromotion(
                            "promotion", "snapble",
                            UserRequest.RequestSendSharingPromotion(
                                it, meComment, audienceID, viewMode
                            )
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
     * Success callbacks are dispatched by method name, and any method not listed here also closes
     * the screen.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_GET_DETAIL_PROMOTION" -> {
                // This payload arrives compressed: it is decompressed to JSON text and then parsed
                // by Gson into PromotionData before filling the preview.
                val data: PromotionData = Gson().fromJson(CommonStringUtils.decompress(message), PromotionData::class.java)
                updateView(data)
            }
            "ENDPOINT_SERVER_SHARE_PROMOTION" -> {
                // For a new share, the keyboard is hidden before leaving and the toast is shown
                // after navigating back. An edit shows the toast first.
                vHideKeyboard()
                vOnClickedBack()
                Toast.makeText(context, resources.getString(R.string.lb_upload_new_post_success), Toast.LENGTH_LONG).show()
            }
            "ENDPOINT_SERVER_PUT_MODIFIED_POST" -> {
                Toast.makeText(context, resources.getString(R.string.lb_upload_new_post_success), Toast.LENGTH_LONG).show()
                vOnClickedBack()
            }
            else -> {
                vOnClickedBack()
            }
        }
    }

    private fun updateView(data: PromotionData) {
        requireView().customLayoutPromotionPost.bindingView(data, false)
    }

    override fun getInflateView(): Int {
        return R.layout.fragment_share_promotion_post
    }

    override fun initMenuTop() {

    }

    override fun initShrinkClick() {

    }

    override fun refreshLayout() {

    }
}
