/*
 * Builds an account-settings screen out of four custom setting panels that are added at runtime
 * into one container and then found again by view tag. The CoreFragment hook overrides attach the
 * presenter, load cached privacy values, request the block list and wire panel callbacks. Server
 * results come back through vRefreshApiResponse, keyed by endpoint name, and update panels or
 * cached preferences. The panels act like an accordion, so opening one collapses the others.
 * Privacy changes are debounced on a Handler, and an unblock saves the target id first so that it
 * can be read back when the server answers.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view

import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.UpdateSettingRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.activity.CoreActivity
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.IAccountSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom.CustomAccountPhoneNumberSetting
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom.CustomBlockListSetting
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom.CustomChangePasswordSetting
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom.CustomCreateAccountSetting
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom.CustomPrivacySetting
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.response.BlockListData
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter.AccountSettingPresenter
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import com.brilemex.easysharedpreferences.EasySharedPreference
import javax.inject.Inject

class ProfileAccountSettingFragment : CoreFragment(), IProfileAccountSettingView {

    companion object {
        private val TAG = ProfileAccountSettingFragment::class.java.simpleName
        /**
         * Each key is set as a panel's tag in initDynamicView and used again by the matching
         * getter, so the two places must use the same string or the getter returns null.
         */
        private const val KEY_CUSTOM_PRIVACY = "KEY_CUSTOM_PRIVACY"
        private const val KEY_CUSTOM_BLOCK_LIST_SETTING = "KEY_CUSTOM_BLOCK_LIST_SETTING"
        private const val KEY_CUSTOM_CREATE_ACCOUNT = "KEY_CUSTOM_CREATE_ACCOUNT"
        private const val KEY_CUSTOM_CHANGE_PASSWORD = "KEY_CUSTOM_CHANGE_PASSWORD"
        private const val KEY_CUSTOM_CHANGE_PHONE_NUMBER = "KEY_CUSTOM_CHANGE_PHONE_NUMBER"

        fun getTAG(): String = TAG
        fun newInstance(): ProfileAccountSettingFragment {
            return ProfileAccountSettingFragment()
        }
    }

    @Inject
    lateinit var presenter: AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>

    /**
     * Loaded from preferences in initData and sent unchanged with every settings update; nothing
     * in this class changes it after loading.
     */
    private var acceptNoti = 0
    /**
     * Holds the latest privacy choice; it is both sent to the server and written to the cache once
     * the server reports success.
     */
    private var publicFollow = 0
    /**
     * The no-argument Handler uses the Looper of the thread that builds the fragment; it holds the
     * pending debounced settings post so that the post can be cancelled.
     */
    private var handlerNoti = Handler()

    override fun getInflateView(): Int {
        return R.layout.layout_account_setting_fragment
    }

    /**
     * Shrinks the root layout so it ends above the keyboard, for example screen height 2000 px and
     * keyboard 800 px gives 1200 px, and restores the full screen height when the keyboard hides.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        if (isDisplay) {
            requireView().findViewById<ConstraintLayout>(R.id.clAccountSetting)?.layoutParams?.height =
                height - heightKeyboard
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clAccountSetting)?.layoutParams?.height = height
        }

        // Changing layoutParams.height alone does not trigger a new layout pass, so the request is
        // needed for the new height to show.
        requireView().findViewById<ConstraintLayout>(R.id.clAccountSetting)?.requestLayout()
    }

    // region block list
    private fun getBlockUserId(): String? {
        // Reads the user id that doingActionClick stored under the unblock endpoint key before the
        // confirm dialog; any non-String value yields null.
        val blockId = getCurrentLocalData("ENDPOINT_SERVER_POST_UNBLOCK_MEMBER")
        return if (blockId is String) blockId else null
    }
    // endregion

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        // Drops any pending debounced post first, so a delayed pPostUpdateSettings cannot run
        // after the presenter is detached.
        handlerNoti.removeCallbacksAndMessages(null)
        presenter.onDetach()
    }

    override fun refreshLayout() {}
    override fun initMenuTop() {}
    override fun initShrinkClick() {}

    override suspend fun initApi() {
        // The result comes back through vRefreshApiResponse under
        // "ENDPOINT_SERVER_GET_LIST_BLOCK".
        presenter.pPerformServerGetListBlock()
    }

    override fun initAdapter() {
        // Needs the block-list panel to already be in the container; if the tag lookup finds none,
        // the ?. call skips wiring. The item position is ignored.
        getBlockListSettingView()?.initView { pos, callbackResult, action ->
            doingActionClick(callbackResult, action)
        }
    }

    override fun initData() {
        // Both values default to 0 when nothing has been cached yet.
        acceptNoti =
            EasySharedPreference.getInt("KEY_CACHED_CURRENT_ACCEPT_NOTIFICATION", 0)
        publicFollow =
            EasySharedPreference.getInt("KEY_CACHED_CURRENT_PUBLIC_PRIVACY", 0)
        vRefreshSettingMenuLeft(acceptNoti, publicFollow)
    }

    override fun vRefreshSettingMenuLeft(accept_noti: Int, public_follow: Int) {

        // Only the privacy value reaches a view; accept_noti is not used here.
        getPrivacyView()?.changeTypeIcon(public_follow)

    }

    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        when (method) {
            // region update setting
            "ENDPOINT_SERVER_POST_UPDATE_SETTINGS" -> {
                val rs = result as? CoreResponse ?: return
                if (rs.code != AppConstants.CodeActionActivityResult.API_SUCCESS.code) return
                // The cache is updated only after a success code, so a failed request leaves the
                // previous stored privacy value in place.
                EasySharedPreference.putInt("KEY_CACHED_CURRENT_PUBLIC_PRIVACY", publicFollow)
            }
            // endregion

            // region get block list
            "ENDPOINT_SERVER_GET_LIST_BLOCK" -> {
                val rs = result as? BlockListData ?: return
                // The block list replaces the panel's list only when the result really is a
                // BlockListData.
                getBlockListSettingView()?.updateBlockList(rs) ?: return
            }
            // endregion

            // region unblock
            "ENDPOINT_SERVER_POST_UNBLOCK_MEMBER" -> {
                val data = result as? CoreResponse ?: return
                if (data.code != AppConstants.CodeActionActivityResult.API_SUCCESS.code) return
                // Needs both a success code and the id stored before the dialog; if either is
                // missing, the row stays in the panel.
                val id = getBlockUserId() ?: return
                getBlockListSettingView()?.unBlockUser(id) ?: return
            }
            // endregion

            // region change password
            "ENDPOINT_SERVER_CHANGE_PASSWORD" -> {
                val rs = result as? CoreResponse ?: return
                if (rs.code != AppConstants.CodeActionActivityResult.API_SUCCESS.code) return
                Toast.makeText(context, resources.getString(R.string.lb_text_update_password_done), Toast.LENGTH_SHORT)
                    .show()
            }

            // endregion

            "ENDPOINT_SERVER_PUT_UPDATE_MY_PHONE" -> {
                // Opens the verify screen with the new phone number taken from the request
                // options; this branch does not check a response code.
                vOpenVerifyCodeScreen(
                    false,
                    (options as? AccountSettingRequest.UpdatePhoneParam)?.newPhone
                )
            }
        }
    }

    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            if (callback == null) return@defaultDelayAction
            when (action) {
                ActionClick.ACTION_UNBLOCK -> {
                    // A null value1 ends the action with no request.
                    val userId = callback.value1 ?: return@defaultDelayAction
                    // Stores the id before the dialog so that the unblock response handler can
                    // tell which row to remove.
                    updateCurrentData(
                        "ENDPOINT_SERVER_POST_UNBLOCK_MEMBER",
                        userId
                    )
                    showUnblockDialog(userId)
                }
                else -> {

                }
            }
        }
    }

    override fun initListener() {
        // Must run first, because every getter below finds its panel by tag inside the container
        // it fills.
        initDynamicView()
        requireView().findViewById<CustomExploreDetailHeader>(R.id.headerAccountSetting)?.onBackPress {
            vOnClickedBack()
        }

        // Toggles the privacy panel and closes the other three. The other panels get
        // hideAllViews(true), while privacy uses the no-argument form.
        getPrivacyView()?.onClickListener {
            if (getPrivacyView()?.isShowSetting == true) {
                getPrivacyView()?.hideAllViews()
            } else {
                getPrivacyView()?.showSetting()
            }
            // The privacy callback is registered again on every header click, each time routing
            // the chosen value into the debounce.
            getPrivacyView()?.initListener { public ->
                updateAccountSetting(public)
            }

            getBlockListSettingView()?.hideAllViews(true)
            getChangePasswordSettingView()?.hideAllViews(true)
            getAccountPhoneNumberSettingView()?.hideAllViews(true)
        }
        // Same accordion rule: the block list opens if closed or closes if open, and the other
        // panels close.
        getBlockListSettingView()?.onClickListener {
            if (getBlockListSettingView()?.isSettingShow() == false) {
                getBlockListSettingView()?.showSetting()
            } else {
                getBlockListSettingView()?.hideAllViews(true)
            }
            getPrivacyView()?.hideAllViews()
            getChangePasswordSettingView()?.hideAllViews(true)
            getAccountPhoneNumberSettingView()?.hideAllViews(true)
        }
        getChangePasswordSettingView()?.onClickListener {
            if (getChangePasswordSettingView()?.isSettingShow() == false) {
                getChangePasswordSettingView()?.showSetting()
            } else {
                getChangePasswordSettingView()?.hideAllViews(true)
            }
            getPrivacyView()?.hideAllViews()
            getBlockListSettingView()?.hideAllViews(true)
            getAccountPhoneNumberSettingView()?.hideAllViews(true)
        }

        // The phone panel uses showView to open, unlike the showSetting call used by the other
        // panels.
        getAccountPhoneNumberSettingView()?.onClickListener {
            if (getAccountPhoneNumberSettingView()?.isSettingShow() == true) {
                getAccountPhoneNumberSettingView()?.hideAllViews(true)
            } else {
                getAccountPhoneNumberSettingView()?.showView()
            }
            getPrivacyView()?.hideAllViews()
            getBlockListSettingView()?.hideAllViews(true)
            getChangePasswordSettingView()?.hideAllViews(true)
        }

        getAccountPhoneNumberSettingView()?.onVerifyPhoneErrorClick {
            vOpenVerifyCodeScreen(false)
        }

        // The phone comes from the panel's input and may be null; the server reply arrives under
        // "ENDPOINT_SERVER_PUT_UPDATE_MY_PHONE".
        getAccountPhoneNumberSettingView()?.onChangePhoneClick {
            presenter.pPerformServerPutNewPhone(
                AccountSettingRequest.UpdatePhoneParam(
                    getAccountPhoneNumberSettingView()?.getPhone()
                )
            )
        }

        // A password change is sent only after the confirm dialog returns OK.
        getChangePasswordSettingView()?.updatePassword {
            showConfirmChangePassword(it)
        }
    }

    private fun getPrivacyView(): CustomPrivacySetting? {
        // Each call searches the view tree again; findViewWithTag casts to the declared return
        // type and yields null when no child carries the tag.
        return requireView().findViewById<LinearLayoutCompat>(R.id.containerSetting)
            ?.findViewWithTag(KEY_CUSTOM_PRIVACY)
    }

    private fun getBlockListSettingView(): CustomBlockListSetting? {
        return requireView().findViewById<LinearLayoutCompat>(R.id.containerSetting)
            ?.findViewWithTag(KEY_CUSTOM_BLOCK_LIST_SETTING)
    }

    private fun getCreateAccountSettingView(): CustomCreateAccountSetting? {
        return requireView().findViewById<LinearLayoutCompat>(R.id.containerSetting)
            ?.findViewWithTag(KEY_CUSTOM_CREATE_ACCOUNT)
    }

    private fun getChangePasswordSettingView(): CustomChangePasswordSetting? {
        return requireView().findViewById<LinearLayoutCompat>(R.id.containerSetting)
            ?.findViewWithTag(KEY_CUSTOM_CHANGE_PASSWORD)
    }

    private fun getAccountPhoneNumberSettingView(): CustomAccountPhoneNumberSetting? {
        return requireView().findViewById<LinearLayoutCompat>(R.id.containerSetting)
            ?.findViewWithTag(KEY_CUSTOM_CHANGE_PHONE_NUMBER)
    }

    private fun initDynamicView() {
        context?.let {
            // Clearing first keeps repeated calls from adding duplicate panels, which would make
            // each tag lookup match only the first copy.
            requireView().findViewById<LinearLayoutCompat>(R.id.containerSetting).removeAllViews()
            val privacy = CustomPrivacySetting(it)
            privacy.tag = KEY_CUSTOM_PRIVACY
            // The order of the addView calls sets the on-screen order: privacy, block list, change
            // password, phone number.
            requireView().findViewById<LinearLayoutCompat>(R.id.containerSetting)?.addView(privacy)


            val blockList = CustomBlockListSetting(it)
            blockList.tag = KEY_CUSTOM_BLOCK_LIST_SETTING
            requireView().findViewById<LinearLayoutCompat>(R.id.containerSetting)?.addView(blockList)

            val changePassword = CustomChangePasswordSetting(it)
            changePassword.tag = KEY_CUSTOM_CHANGE_PASSWORD
            requireView().findViewById<LinearLayoutCompat>(R.id.containerSetting)
                ?.addView(changePassword)

            val changePhoneNumber = CustomAccountPhoneNumberSetting(it)
            changePhoneNumber.tag = KEY_CUSTOM_CHANGE_PHONE_NUMBER
            requireView().findViewById<LinearLayoutCompat>(R.id.containerSetting)
                ?.addView(changePhoneNumber)
        }

        // Runs even when context is null and no panels were added, so the loading layer always
        // goes away.
        requireView().findViewById<View>(R.id.layoutStateLoading)?.toGone()
    }

    // Debounces privacy changes so only the last choice within a second is sent
    internal fun updateAccountSetting(settingType: Int) {
        publicFollow = settingType
        // Example: choosing 1 at t=0 s and then 0 at t=0.5 s cancels the first post, so one
        // request carrying 0 is sent at t=1.5 s.
        handlerNoti.removeCallbacksAndMessages(null)
        handlerNoti.postDelayed({
            // Reads publicFollow when the post fires, not when it was queued, so the latest value
            // is what gets sent.
            presenter.pPostUpdateSettings(
                UpdateSettingRequest.UpdateSettingParam(acceptNoti, publicFollow)
            )
        }, 1000)
    }

    internal fun showUnblockDialog(userId: String) {
        (activity as CoreActivity).showCustomDialog(
            strTitle = activity?.resources?.getString(
                R.string.lb_text_confirm_unblock
            ) ?: "",
            strMessage = activity?.resources?.getString(R.string.lb_text_ask_unblock),
            strBtnOk = activity?.resources?.getString(R.string.lb_confirm) ?: ""
        ) { selected ->
            if (selected == CoreActivity.CLICKED_DIALOG_OK) {
                // The unblock request takes a list of ids, so the single user is wrapped in a
                // one-element list.
                val ids = ArrayList<String>()
                ids.add(userId)
                presenter.pPerformServerPostUnblock(ChatRequest.BlockUserParam(ids))
            }
        }
    }

    private fun showConfirmChangePassword(changePassInputData: AccountSettingRequest.UpdatePasswordParam) {
        validMainActivity { main ->
            (main as CoreActivity).showCustomDialog(
                strTitle = resources.getString(R.string.lb_change_password_ask)
            ) { selected ->
                if (selected == CoreActivity.CLICKED_DIALOG_OK) {
                    // Null password fields are sent as empty strings rather than skipping the
                    // request.
                    presenter.pPerformServerChangePassword(
                        changePassInputData.currentPass ?: "",
                        changePassInputData.newPass ?: "",
                        changePassInputData.confirmNewPass ?: ""
                    )
                }
            }
        }
    }
}
