/*
 * Data access for the register image-selection screen. It reuses the my-profile contract's
 * preference and API behaviour with the same two helpers and adds nothing of its own.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.main.frg_my_profile.contract.FrgMyProfileContract
import javax.inject.Inject

class FrgRegisterSelectImageContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper)
    : FrgMyProfileContract(preferenceHelper, apiHelper),
        IFrgRegisterSelectImageContract
