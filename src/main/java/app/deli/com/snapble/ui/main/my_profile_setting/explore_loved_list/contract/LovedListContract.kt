/*
 * Loved-list interactor that Dagger builds with the preference and API helpers. It passes both
 * helpers to CoreInteractor and adds no behaviour of its own.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import javax.inject.Inject

class LovedListContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), ILovedListContract {

}
