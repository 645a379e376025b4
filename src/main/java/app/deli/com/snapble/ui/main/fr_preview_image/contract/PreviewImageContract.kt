/*
 * Concrete interactor for image preview. Dagger injects the preference and API helpers, which are
 * passed straight to CoreInteractor, and this class adds no behavior of its own.
 */
package app.deli.com.snapble.ui.main.fr_preview_image.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class PreviewImageContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IPreviewImageContract {

}
