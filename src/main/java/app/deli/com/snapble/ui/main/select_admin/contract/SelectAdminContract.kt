/*
 * Concrete interactor that hands its injected preference and API helpers to CoreInteractor and
 * adds no behaviour of its own.
 */
package app.deli.com.snapble.ui.main.select_admin.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import javax.inject.Inject

class SelectAdminContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), ISelectAdminContract
