/*
 * Concrete share-chat interactor that Dagger builds with the shared preference and API helpers,
 * which it passes straight on to CoreInteractor.
 */
package app.deli.com.snapble.ui.main.share_chat.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class ShareChatContract @Inject constructor(
        preferenceHelper: PreferenceHelper,
        apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IShareChatContract
