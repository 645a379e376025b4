/*
 * Declares the presenter contract for the profile setting screen: the core presenter operations
 * tied to its view and contract types, plus sending a user activity update to the server.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter

import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.IProfileSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.IProfileSettingView

interface IProfileSettingPresenter<V : IProfileSettingView, I : IProfileSettingContract> : ICorePresenter<V, I> {
    fun pPerformServerPutUserActivity(request: UserRequest.RequestUserActivity)
}
