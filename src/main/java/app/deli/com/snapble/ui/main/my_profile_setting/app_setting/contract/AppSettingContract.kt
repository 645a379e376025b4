/*
 * Interactor for the app-setting screen: Dagger builds it from the preference and API helpers,
 * which it passes to CoreInteractor, and it adds no behaviour of its own.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class AppSettingContract @Inject constructor(
    preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper,
) : CoreInteractor(preferenceHelper, apiHelper), IAppSettingContract
