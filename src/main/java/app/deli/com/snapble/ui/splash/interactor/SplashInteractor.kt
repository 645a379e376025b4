/*
 * A splash interactor that receives preferences and API access through injection and passes them
 * to CoreInteractor. It adds no behaviour of its own.
 */
package app.deli.com.snapble.ui.splash.interactor

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class SplashInteractor @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) :
        CoreInteractor(preferenceHelper, apiHelper), ISplashInteractor
