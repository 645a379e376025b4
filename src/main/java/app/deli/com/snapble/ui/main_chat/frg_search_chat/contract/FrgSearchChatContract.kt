package app.deli.com.snapble.ui.main_chat.frg_search_chat.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class FrgSearchChatContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IFrgSearchChatContract
