/*
 * Interactor for the app info screen that adds nothing of its own and gets preferences and API
 * access through CoreInteractor's constructor.
 */
package app.deli.com.snapble.ui.main.app_info.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import javax.inject.Inject

class AppInfoContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper)
        : CoreInteractor(preferenceHelper, apiHelper), IAppInfoContract {
}
