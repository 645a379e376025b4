/*
 * Interactor for the full-action screen. It adds nothing of its own and gets preference and API
 * access from CoreInteractor, and Dagger builds it through the @Inject constructor.
 */
package app.deli.com.snapble.ui.full_action.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class FullActionContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IFullActionContract
