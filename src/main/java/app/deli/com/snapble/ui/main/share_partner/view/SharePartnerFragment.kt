/*
 * Screen that shares a partner as a post, or edits an already shared post. getPassData stores the
 * arguments and a saved view-mode preference as local data, and the private getters read them
 * back. initData asks the presenter for the partner summary, and vRefreshApiResponse binds the
 * returned DetailMiniPartnerObj into the layout. The post button checks login and phone
 * verification, then either modifies the post or sends a new share. vOnCallApiSuccess leaves the
 * screen after each successful call.
 */
package app.deli.com.snapble.ui.main.share_partner.view

import android.app.Activity
import android.widget.Toast

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.share_partner.contract.ISharePartnerContract
import app.deli.com.snapble.ui.main.share_partner.param.SharePartnerRequest
import app.deli.com.snapble.ui.main.share_partner.presenter.SharePartnerPresenter
import app.deli.com.snapble.ui.main.share_partner.response.DetailMiniPartnerObj
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.brilemex.easysharedpreferences.EasySharedPreference

import kotlinx.android.synthetic.main.fragment_share_partner_post.*

import javax.inject.Inject

class SharePartnerFragment : CoreFragment(), ISharePartnerView {

    @Inject
    lateinit var presenter : SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>

    /**
     * Falls back to 0 when no view mode is stored or the stored value is not an Int.
     */
    private fun getKeyViewMode() = (getCurrentLocalData(KEY_VIEW_MODE) as? Int) ?: 0

    /**
     * The KEY_ constants name slots in the fragment's local data store, not argument keys.
     */
    companion object {
        private const val KEY_VIEW_MODE = "KEY_VIEW_MODE"
        private const val KEY_GET_PARTNER_ID = "KEY_GET_PARTNER_ID"
        private const val KEY_GET_POST_ID = "KEY_GET_POST_ID"
        private const val KEY_GET_IS_EDIT_POST = "KEY_GET_IS_EDIT_POST"

        fun newInstance() = SharePartnerFragment()
        val TAG: String = SharePartnerFragment::class.java.simpleName
    }

    override fun getTagFragment(): String {
       return TAG
    }

    /**
     * Nothing is stored when there are no arguments. Missing argument values fall back to an empty
     * partner id, a false edit flag and an empty post id. The view mode always comes from shared
     * preferences, defaulting to 0.
     */
    override fun getPassData() {
        if (getArguments() != null ) {
            updateCurrentData(KEY_GET_PARTNER_ID, getArguments() !!.getString(AppConstants.KeyPassData.KEY_EVENT_ID.name) ?: "")
            updateCurrentData(KEY_VIEW_MODE, EasySharedPreference.getInt("snapble.last_key_post_view_most", 0))
            updateCurrentData(KEY_GET_IS_EDIT_POST, getArguments() !!.getBoolean(AppConstants.KeyPassData.KEY_IS_EDIT_POST.name, false))
            updateCurrentData(KEY_GET_POST_ID, getArguments() !!.getString(AppConstants.KeyPassData.KEY_POST_ID.name,""))
        }
    }

    /**
     * The hard casts assume getPassData stored these values. If it stored nothing, reading the
     * partner id or the edit flag throws instead of returning null.
     */
    private fun getKey() = getCurrentLocalData(KEY_GET_PARTNER_ID) as String
    private fun getPostShareId() = getCurrentLocalData(KEY_GET_POST_ID) as? String
    private fun isEditPostMode() = getCurrentLocalData(KEY_GET_IS_EDIT_POST) as Boolean
    override fun initData() {
        viewSharePartnerCheckInEvent.disableSelect()
        // Loads the partner summary for the stored partner id; the reply arrives in
        // vRefreshApiResponse under the detail endpoint name.
        doingInitializedShare {

                presenter.pPerformServerGetDetailMiniPartner(SharePartnerRequest.DetailMiniPartnerParam(it))


        }
    }

    /**
     * Passes the stored partner id to the given block; initData and sharePartner both go through
     * it.
     */
    private fun doingInitializedShare(valid : (String) -> Unit){
        valid(getKey())
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initListener() {
        tvCrePosMenuCancel.setOnClickListener {
            vOnClickedBack()
        }
        tvCrePosMenuPost.setOnClickListener {
            sharePartner()
        }
    }

    /**
     * Gates run in order: a logged-out user is sent to registration, and an unverified phone opens
     * the verify dialog. Only then is the post either modified or newly shared.
     */
    private fun sharePartner(){
        doingInitializedShare { key ->
            if(presenter.prCheckUserLogined()){
                if(AppConstants.currentUserIsVerifyPhone == ConstantsValue.BooleanValue.TRUE.value){
                    // In edit mode, the tap does nothing when no post id is stored.
                    if(isEditPostMode()){
                        getPostShareId()?.let {
                            val text = edPostComment?.text.toString()
                            // Arguments are the comment, the audience id, the stored post id and
                            // the view-mode id, all taken from the current selections.
                            presenter.pServerPutModifiedPost(
                                CreatePostRequest.ModifiedPostParam(
                                    text,
                                    viewSharePartnerAudience.selectPosition.id,
                                    it,
                                    viewSharePartnerViewMode.selectPosition.id
                                )
                            )
                        }
                    }else{
                        // A new share sends the fixed "partner" and "snapble" strings, the partner
                        // id, the comment, and the audience and view-mode ids.
                        presenter.pSendSharingPartner(
                            "partner",
                            "snapble",
                            UserRequest.RequestSendSharingPartner(
                                key,
                                edPostComment?.text.toString(),
                                viewSharePartnerAudience.selectPosition.id,
                                viewSharePartnerViewMode.selectPosition.id
                            )
                        )
                    }
                }else{
                    CustomDialogChat.showPhoneVerifyConfirm(coreActivity as Activity, AppConstants.currentUserPhone)
                }
            }else{
                vOpenRegister(false,"")
            }
        }
    }

    override fun initMenuTop() {
    }

    override fun initShrinkClick() {}

    override fun refreshLayout() {
    }

    /**
     * Only the detail endpoint is handled. Other method names, a result that is not a
     * DetailMiniPartnerObj, and a missing layout are all ignored.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when(method){
            "ENDPOINT_SERVER_GET_DETAIL_MINI_PARTNER" ->{
                (result as? DetailMiniPartnerObj)?.let { obj ->
                    customLayoutMerchantPost?.bindingView(obj)
                }
            }
        }
    }

    /**
     * A share success hides the keyboard before leaving and then shows the toast. An edit success
     * shows the toast first. Any other method name just goes back.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when(method){
            "ENDPOINT_SERVER_SHARE_PARTNER" ->{
                vHideKeyboard()
                vOnClickedBack()
                Toast.makeText(context, resources.getString(R.string.lb_upload_new_post_success), Toast.LENGTH_LONG).show()
            }
            "ENDPOINT_SERVER_PUT_MODIFIED_POST" ->{
                Toast.makeText(context, resources.getString(R.string.lb_upload_new_post_success), Toast.LENGTH_LONG).show()
                vOnClickedBack()
            }
            else -> vOnClickedBack()
        }
    }

    override fun getInflateView() = R.layout.fragment_share_partner_post

    override fun updateSelectViewMode(mode: Int) {

    }

    /**
     * A null result is ignored; the layout is bound with null as its second argument.
     */
    override fun updateView(result: PartnerData?) {
        result?.let {
            customLayoutMerchantPost.bindingView(it,null)
        }
    }
}
