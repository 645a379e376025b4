/*
 * Share-outside contract that takes all its behaviour from CoreGroupContract, built with the
 * injected preferences and API helpers.
 */
package app.deli.com.snapble.ui.main.share_outside.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.main_chat.core_chat.contract.CoreGroupContract
import javax.inject.Inject

class ShareOutsideContract @Inject constructor(
        preferenceHelper: PreferenceHelper,
        apiHelper: AppApiHelper
) : CoreGroupContract(preferenceHelper, apiHelper), IShareOutsideContract
