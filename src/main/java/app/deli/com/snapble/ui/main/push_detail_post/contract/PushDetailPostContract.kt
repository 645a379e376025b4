/*
 * Injectable push detail post contract that passes its PreferenceHelper and AppApiHelper to
 * CoreInteractor and adds no behaviour of its own.
 */
package app.deli.com.snapble.ui.main.push_detail_post.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class PushDetailPostContract @Inject constructor(
    preferencesHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(
    preferencesHelper, apiHelper
), IPushDetailPostContract
