/*
 * Preview-video interactor that Dagger builds through its @Inject constructor, passing the
 * preference and API helpers straight to CoreInteractor and adding no behaviour of its own.
 */
package app.deli.com.snapble.ui.main.fr_preview_video.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class PreviewVideoContract
@Inject constructor(preferenceHelper: PreferenceHelper,
                    apiHelper: AppApiHelper)
    : CoreInteractor(preferenceHelper, apiHelper), IPreviewVideoContract {
}
