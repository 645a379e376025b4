/*
 * Shows the profile settings menu, where each row opens another screen through the host activity
 * or the fragment's own navigation helper. The log-out row asks for confirmation before ending the
 * session. The injected presenter is attached in initPresenter, detached in removePresenter, and
 * used here only by log-out. refreshLayout reads the locally stored login data and puts the
 * pending follow request count into that row's title.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting.view

import android.content.Intent
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.ui.core.view.activity.CoreActivity
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.IProfileSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter.ProfileSettingPresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomGroupChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import javax.inject.Inject

class ProfileSettingFragment : CoreFragment(), IProfileSettingView {

    companion object {
        val TAG: String = ProfileSettingFragment::class.java.simpleName

        fun newInstance(): ProfileSettingFragment {
            return ProfileSettingFragment()
        }
    }

    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * Must be injected before initPresenter or the log-out callback runs, or lateinit access
     * throws.
     */
    @Inject
    lateinit var presenter: ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initShrinkClick() {}

    override fun initMenuTop() {}

    /**
     * Anything other than LoginData under that key, null included, leaves the row title unchanged.
     */
    override fun refreshLayout() {
        val data = getCurrentLocalData(FrgMyProfile.KEY_GET_CURRENT_DATA)
        if (data is LoginData) {
            updateData(data)
        }
    }

    private fun updateData(data: LoginData) {
        val numRequest = data.num_request_follow
        // A count of 3 gives the label, a space, then "(3)"; a count of 0 gives an empty suffix,
        // leaving the label with a trailing space.
        val _unreadNumberFormat = if (numRequest != 0) {
            "($numRequest)"
        } else {
            ""
        }
        // Nothing is updated when the fragment has no view yet or the row is not found.
        view?.findViewById<CustomGroupChat>(R.id.csRequestFollowing)?.updateTitle(
            "${resources.getString(R.string.lb_text_request_following)} " + _unreadNumberFormat
        )
    }

    override fun initData() {
    }

    override fun initListener() {
        view?.findViewById<CustomExploreDetailHeader>(R.id.headerSetting)?.onBackPress { vOnClickedBack() }

        view?.findViewById<CustomGroupChat>(R.id.csAccountSetting)?.onClickListener {
            coreActivity?.vOpenProfileAccountSettingFragment()
        }

        view?.findViewById<CustomGroupChat>(R.id.csAppSetting)?.onClickListener {
            coreActivity?.vOpenProfileAppSettingFragment()
        }

        view?.findViewById<CustomGroupChat>(R.id.csRequestFollowing)?.onClickListener {
            coreActivity?.vOpenRequestFollowingFragment()
        }

        view?.findViewById<CustomGroupChat>(R.id.csExploreLovedList)?.onClickListener {
            coreActivity?.vOpenLovedListFragment()
        }

        // This row navigates through the fragment's own helper, passing true, rather than through
        // coreActivity.
        view?.findViewById<CustomGroupChat>(R.id.csSettingFindFriendsList)?.onClickListener {
            vOpenSearchFindFriendFragment(true)
        }

        view?.findViewById<CustomGroupChat>(R.id.csLogOut)?.onClickListener {
            displayDialogLogout()
        }

        view?.findViewById<CustomGroupChat>(R.id.csAboutSnapble)?.onClickListener {
            coreActivity?.vOpenAppInfoFragment()
        }

        // The invite friends row is hidden and gets no listener.
        view?.findViewById<CustomGroupChat>(R.id.csInviteFriends)?.toGone()
    }

    override fun getInflateView(): Int {
        return R.layout.layout_profile_setting_fragment
    }

    /**
     * Uses a plain cast, so the host activity must be a CoreActivity; missing strings fall back to
     * empty text.
     */
    private fun displayDialogLogout() {
        (activity as CoreActivity).showCustomDialog(
            activity?.resources?.getString(R.string.lb_notification) ?: "",
            activity?.resources?.getString(R.string.lb_confirm_logout) ?: "",
            activity?.resources?.getString(R.string.lb_confirm) ?: ""
        ) {
            // Only the OK result runs the log-out sequence; any other result does nothing.
            if (it == CoreActivity.CLICKED_DIALOG_OK) {
                // Server log-out and local forced log-out are requested first, then the user's
                // status is sent as inactive.
                presenter.pPerformServerPostLogout()
                presenter.pForceUserLogout()
                presenter.pPerformServerPutUserActivity(
                    UserRequest.RequestUserActivity(ConstantsValue.UserStatus.INACTIVE.status)
                )

                // Leaves this screen and, only when hosted by MainActivity, selects the main tab
                // at index 0.
                vOnClickedBack()
                (activity as? MainActivity)?.switchTabMain(0, true)

                // Resets the stored unread notification count and the activity's notification
                // numbers to zero.
                AppConstants.updateCurrentUserUnreadNoti(0)
                coreActivity?.vUpdateNumbNotification(0, 0)

                // Finally opens the login screen and stops the XMPP connection service.
                vOpenLoginScreen(false, "")
                activity?.stopService(Intent(context, SnapleXmppConnectService::class.java))
            }
        }
    }
}
