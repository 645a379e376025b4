/*
 * Settings screen with a notification switch and a ghost-chat switch. The notification state
 * starts from EasySharedPreference and is sent to the server through the presenter after a
 * one-second debounce. It is cached again only once the update-settings response reports success.
 * The ghost-chat switch is read and written locally through the presenter, with no server call.
 * initData and initListener reach views through requireView, so they need the inflated layout.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view

import android.os.Handler

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UpdateSettingRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.IAppSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter.AppSettingPresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomGroupChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.brilemex.easysharedpreferences.EasySharedPreference

import javax.inject.Inject

class ProfileAppSettingFragment : CoreFragment(), IProfileAppSettingView {

    companion object {
        val TAG: String = ProfileAppSettingFragment::class.java.simpleName
        fun newInstance(): ProfileAppSettingFragment {
            return ProfileAppSettingFragment()
        }
    }

    @Inject
    lateinit var presenter: AppSettingPresenter<IProfileAppSettingView, IAppSettingContract>

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; it holds at most one pending settings post.
     */
    private var handlerNoti = Handler()
    private var acceptNoti = 0
    /**
     * Read from the cache in initData and sent back as is with each settings update.
     */
    private var publicFollow = 0

    override fun getInflateView(): Int = R.layout.layout_app_setting_fragment
    override fun refreshLayout() {

    }

    override fun getTagFragment(): String = TAG
    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        // Dropping the pending post first keeps a queued update from calling the presenter after
        // onDetach.
        handlerNoti.removeCallbacksAndMessages(null)
        presenter.onDetach()
    }

    override fun initData() {
        // Both values default to 0 when absent; the notification key is the one
        // vRefreshApiResponse rewrites after a successful update.
        acceptNoti = EasySharedPreference.getInt("KEY_CACHED_CURRENT_ACCEPT_NOTIFICATION", 0)
        publicFollow = EasySharedPreference.getInt("KEY_CACHED_CURRENT_PUBLIC_PRIVACY", 0)

        vRefreshSettingMenuLeft(acceptNoti, publicFollow)
        // The ghost-chat state comes from the presenter, not from EasySharedPreference.
        requireView().findViewById<CustomGroupChat?>(R.id.csShowGhostChat)?.getSwitchNotification(presenter.getGhostSetting())
    }

    override fun vRefreshSettingMenuLeft(accept_noti: Int, public_follow: Int) {
        requireView().findViewById<CustomGroupChat?>(R.id.csNotification)?.getSwitchNotification(accept_noti)
    }

    override fun initMenuTop() {

    }

    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_POST_UPDATE_SETTINGS" -> {
                val responseCustom = result as CoreResponse
                // On any other code the cached value keeps its old value, while acceptNoti keeps
                // the new switch state.
                if (responseCustom.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    EasySharedPreference.putInt("KEY_CACHED_CURRENT_ACCEPT_NOTIFICATION", acceptNoti)
                }
            }
        }
    }

    override fun initShrinkClick() {

    }

    override fun initListener() {
        requireView().findViewById<CustomExploreDetailHeader?>(R.id.headerAppSetting)?.onBackPress {
            vOnClickedBack()
        }

        requireView().findViewById<CustomGroupChat?>(R.id.csNotification)?.onSwitch {
            updateAppSetting(if (it) 1 else 0)
        }

        requireView().findViewById<CustomGroupChat?>(R.id.csNotification)?.onClickListener {
            requireView().findViewById<CustomGroupChat?>(R.id.csNotification)?.setSwitchNotification()
        }

        // Applied at once with no debounce or request; the TRUE and FALSE constant values stand
        // for on and off.
        requireView().findViewById<CustomGroupChat?>(R.id.csShowGhostChat)?.onSwitch {
            presenter.setGhostSetting(if (it) ConstantsValue.BooleanValue.TRUE.value else ConstantsValue.BooleanValue.FALSE.value)
        }

        requireView().findViewById<CustomGroupChat?>(R.id.csShowGhostChat)?.onClickListener {
            requireView().findViewById<CustomGroupChat?>(R.id.csShowGhostChat)?.setSwitchNotification()
        }
    }

    // Debounces quick toggles so only the last state is posted to the server
    private fun updateAppSetting(type: Int) {
        // Set before the delay so both the delayed request and the success handler use the newest
        // value. For example, switching on at 0 s and off at 0.4 s cancels the first post and
        // sends acceptNoti 0 once, at 1.4 s.
        acceptNoti = type
        handlerNoti.removeCallbacksAndMessages(null)
        handlerNoti.postDelayed({
            presenter.pPostUpdateSettings(
                UpdateSettingRequest.UpdateSettingParam(
                    acceptNoti, publicFollow
                )
            )
        }, 1000)
    }

}
