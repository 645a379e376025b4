/*
 * Interactor for the find-friends screen; it adds nothing of its own and passes the preference and
 * API helpers on to CoreInteractor.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import javax.inject.Inject

class FrgFindFriendsContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper),IFrgFindFriendsContract {
}
