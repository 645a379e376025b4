/*
 * Presenter interface for the app-setting screen; it adds no members to ICorePresenter and narrows
 * its view and contract types.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.IAppSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.IProfileAppSettingView

interface IAppSettingPresenter<V : IProfileAppSettingView, I : IAppSettingContract>
    : ICorePresenter<V, I>
