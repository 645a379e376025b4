/*
 * A camera-screen interactor that adds nothing of its own: Dagger builds it and passes the
 * preference and API helpers up to CoreInteractor.
 */
package app.deli.com.snapble.ui.main.fr_camera.interactor

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import javax.inject.Inject

class CameraInteractor  @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), ICameraInteractor
