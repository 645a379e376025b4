/*
 * Gives the edit-images screen an interactor with no members of its own; the injected preference
 * and API helpers go straight to CoreInteractor.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import javax.inject.Inject

class FrgEditImagesContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper):
    CoreInteractor(preferenceHelper, apiHelper), IFrgEditImagesContract
