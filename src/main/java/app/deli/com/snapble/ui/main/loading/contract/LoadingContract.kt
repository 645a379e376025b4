/*
 * Loading screen interactor whose behaviour all comes from CoreInteractor, built from the injected
 * PreferenceHelper and AppApiHelper; LoadingModule binds it as ILoadingContract.
 */
package app.deli.com.snapble.ui.main.loading.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import javax.inject.Inject

class LoadingContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), ILoadingContract {
}
