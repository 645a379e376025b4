/*
 * Tab screen interactor that passes the preference and network helpers to CoreInteractor and adds
 * no members of its own.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract

import app.deli.com.snapble.data.network.ApiHelper
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class FrgTabsContract @Inject
/**
 * If the injected helper were not an ApiHelper, this cast would throw at runtime.
 */
constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(
    preferenceHelper, apiHelper as ApiHelper
), IFrgTabsContract {}
