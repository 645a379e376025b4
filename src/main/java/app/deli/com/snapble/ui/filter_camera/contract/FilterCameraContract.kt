/*
 * Binds the filter camera screen to the shared core interactor by passing the injected preference
 * and API helpers to its base class, adding no behaviour of its own.
 */
package app.deli.com.snapble.ui.filter_camera.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import javax.inject.Inject

class FilterCameraContract @Inject constructor(
        preferenceHelper: PreferenceHelper,
        apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper),
        IFilterCameraContract
