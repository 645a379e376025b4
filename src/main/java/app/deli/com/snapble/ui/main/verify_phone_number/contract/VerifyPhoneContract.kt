/*
 * Concrete verify phone interactor: Dagger injects the preference and API helpers, which are
 * handed straight to CoreInteractor, and no behaviour is added here.
 */
package app.deli.com.snapble.ui.main.verify_phone_number.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class VerifyPhoneContract @Inject internal constructor(preferenceHelper: PreferenceHelper,
                                                           apiHelper: AppApiHelper): CoreInteractor(preferenceHelper, apiHelper), IVerifyPhoneContract {

}
