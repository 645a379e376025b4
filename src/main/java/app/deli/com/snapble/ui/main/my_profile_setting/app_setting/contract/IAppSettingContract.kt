/*
 * Contract type for the app-setting screen; it adds nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IAppSettingContract : ICoreInteractor {

}
