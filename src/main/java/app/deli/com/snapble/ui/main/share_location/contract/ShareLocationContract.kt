/*
 * Injectable share-location interactor that passes the preference and API helpers straight to
 * CoreInteractor and adds no members. ShareLocationModule binds it to IShareLocationContract.
 */
package app.deli.com.snapble.ui.main.share_location.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import javax.inject.Inject

class ShareLocationContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper),
    IShareLocationContract
