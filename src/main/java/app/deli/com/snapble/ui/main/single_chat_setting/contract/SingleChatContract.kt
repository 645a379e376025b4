/*
 * Dagger builds this through its @Inject constructor and hands the preference and API helpers to
 * CoreInteractor. It adds no behaviour of its own.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import javax.inject.Inject

class SingleChatContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper)
    : CoreInteractor(preferenceHelper, apiHelper), ISingleChatContract
